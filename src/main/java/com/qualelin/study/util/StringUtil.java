package com.qualelin.study.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class StringUtil {

    // 中国大陆手机号：1 开头的 11 位数字，第二位 3~9
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    // 数字、英文字母和特殊字符中至少两种的组合，不含空白
    private static final Pattern PASSWORD =
            Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)(?![\\p{Punct}]+$)[0-9a-zA-Z\\p{Punct}]+$");

    /**
     * null, "" and text of blanks only are empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Checks the characters of a password; its length is checked by the callers.
     */
    public static boolean isPasswor(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
