/*
 * Enumerates the platform error codes, each pairing a numeric code with a message that callers
 * read through getCode and getErrMessage.
 */
package com.evtevia.pda.hzaidl.error;

/**
 * 错误码
 */
public enum HZErrorCode {
    // 平台异常
    ERROR_1000(1000,"异常捕获"),
    ERROR_1001(1001,"服务未绑定，请先绑定服务"),
    ERROR_1002(1002,"mainCode参数错误，无法找到对应程序执行"),
    ERROR_1003(1003,""),
    ERROR_1004(1004,""),
    ERROR_1005(1005,"方法名错误"),
    ERROR_1006(1006,"平台转发硬件服务失败"),
    ERROR_1007(1007,"GIS服务请求失败"),
    // 网络问题
    ERROR_2001(2001,"网络异常"),
    // 程序入参问题
    ERROR_3001(3001,"参数为空，请传入参数！");

    /**
     * Set once by the private constructor from the constant's arguments, so ERROR_2001.getCode()
     * returns 2001.
     */
    int code;
    String errMessage;

    private HZErrorCode(int code,String errMessage){
        this.code = code;
        this.errMessage = errMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
