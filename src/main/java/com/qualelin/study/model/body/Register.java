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

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
