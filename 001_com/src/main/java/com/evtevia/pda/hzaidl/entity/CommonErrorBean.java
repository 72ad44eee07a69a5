/*
 * Error value made of a code and a message. It can be built empty (code 0, msg null), from both
 * values, or from an HZErrorCode.
 */
package com.evtevia.pda.hzaidl.entity;

import com.evtevia.pda.hzaidl.error.HZErrorCode;

/**
 * 失败时 ResponseBean.msgJson 中的错误信息
 */
public class CommonErrorBean {

    private int code;
    private String msg;

    public CommonErrorBean() {
    }

    public CommonErrorBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Copies the code and message once at construction; a null errorCode throws
     * NullPointerException.
     */
    public CommonErrorBean(HZErrorCode errorCode) {
        this(errorCode.getCode(), errorCode.getErrMessage());
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
