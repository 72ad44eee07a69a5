/*
 * Holder for the four strings of an APN entry: name, APN, user name and password. No field is
 * checked or defaulted, so each getter returns null until its setter has run.
 */
package com.evtevia.pda.model.basic.request;

/**
 * 新增APN请求参数
 */
public class AddApnRequest {

    private String apnName;
    private String apn;
    private String userName;
    private String password;

    public String getApnName() {
        return apnName;
    }

    public void setApnName(String apnName) {
        this.apnName = apnName;
    }

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
