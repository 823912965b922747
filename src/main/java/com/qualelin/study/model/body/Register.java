/*
 * Immutable sign-up data holding the phone number, password and user name exactly as given to the
 * constructor, with no checks on their content.
 */
package com.qualelin.study.model.body;

/**
 * 注册信息
 */
public class Register {

    private String tel;
    private String password;
    private String username;

    public Register(String tel, String password, String username) {
        this.tel = tel;
        this.password = password;
        this.username = username;
    }

    public String getTel() {
        return tel;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }
}
