/*
 * RT_F is fixed at "0" with no setter, so only the message differs between instances.
 */
package com.evtevia.pda.model.web.response;

/**
 * 本地校验失败时返回的错误体，格式同平台应答（RT_F 0，RT_D 原因）
 */
public class ErrorMsg {
    private String RT_F = "0";
    private String RT_D;

    public ErrorMsg(String msg) {
        this.RT_D = msg;
    }

    public String getRT_F() {
        return RT_F;
    }

    public String getRT_D() {
        return RT_D;
    }
}
