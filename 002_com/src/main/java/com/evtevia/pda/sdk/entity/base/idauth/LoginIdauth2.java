/*
 * Adds three string flags to LoginIdauth, exposed only through getters, with no setters.
 */
package com.evtevia.pda.sdk.entity.base.idauth;

/**
 * 身份认证(二代安全单元)返回: 在 LoginIdauth 之上增加认证、锁定和二次发送标志
 */
public class LoginIdauth2 extends LoginIdauth {

    private String IS_AUTH;
    private String IS_LOCK;
    private String IS_TWO_SENT;

    public String getIS_AUTH() {
        return IS_AUTH;
    }

    public String getIS_LOCK() {
        return IS_LOCK;
    }

    public String getIS_TWO_SENT() {
        return IS_TWO_SENT;
    }
}
