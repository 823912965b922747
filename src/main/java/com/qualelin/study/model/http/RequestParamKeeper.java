/*
 * Builds a query-style string of client values when constructed: app version, platform, device id,
 * a digest, channel, screen density, device name and OS version. It also holds the login token in
 * a static field shared by every instance and by the static helpers. Each construction rewrites
 * the static device fields, so the most recent instance's values win.
 */
package com.qualelin.study.model.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.qualelin.study.util.DeviceUuidFactory;
import com.qualelin.study.util.StringUtil;

public class RequestParamKeeper {

    private static String HOST = "https://api.example/api/";

    private String mCommon;
    private static String mOsv;
    private static String mUdid;
    private static String mDevice;
    private static String mVersion;
    private static String mChannel;
    private static String mToken;

    public RequestParamKeeper(Context context) {
        mUdid = new DeviceUuidFactory(context).getDeviceUuid();
        mOsv = Build.VERSION.RELEASE;
        mDevice = Build.BRAND + " " + Build.MODEL;

        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            mChannel = "elearning";
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        mVersion = "";
        if (packageInfo != null) {
            mVersion = packageInfo.versionName;
        }

        // Values are appended without URL encoding, so the device value keeps the space between
        // brand and model. A null channel or version appends the text null. For example, if the
        // package lookup fails on the first construction, the string contains c_c=null.
        mCommon = new StringBuffer()
                .append("c_v=").append(mVersion).append("&c_p=").append("android")
                .append("&c_u=").append(mUdid).append("&c_s=").append(getChowSecret()).append("&c_c=").append(mChannel)
                .append("&c_d=").append(context.getResources().getDisplayMetrics().density)
                .append("&device=").append(mDevice).append("&os_v=").append(mOsv).append("&app=elearning").toString();
    }

    public String getCommonParams() {
        return mCommon;
    }

    /**
     * Must run after mVersion and mUdid are set, as it does inside the builder. For example,
     * version 1.0 and device id abc hash the string 1.0abcandroid.
     */
    private String getChowSecret() {
        return StringUtil.md5(mVersion + mUdid + "android");
    }

    public String getToken() {
        return mToken;
    }

    public static void initToken(String token) {
        mToken = token;
    }

    public static void clearToken() {
        mToken = null;
    }

    public static boolean checkToken() {
        // Returns the negation of StringUtil.isEmpty applied to the shared token, which initToken
        // sets and clearToken nulls.
        return !(StringUtil.isEmpty(mToken));
    }

}
