/*
 * Carries the password and clearrnm strings for an unlock request, each through a plain getter and
 * setter.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: esam解密安全单元接口参数类
 */
public class Unit2UnlockSafeUnitParam {

    /**
     * 16进制串明文口令（不带0x）
     */
    private String password;


    private String clearrnm;

    public String getPassword() {
        return password;
    }

    /**
     * Stores the string as given; the no-0x rule in the field comment is not enforced here, so
     * callers must strip any prefix first.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getClearrnm() {
        return clearrnm;
    }

    public void setClearrnm(String clearrnm) {
        this.clearrnm = clearrnm;
    }
}
