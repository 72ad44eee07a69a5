/*
 * Plain holder for a failure reply: an int function code and an error text, both public fields
 * that are also reachable through pass-through getters and setters.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 统一失败时参数
 */

public class BaseFailDataBean {
    public int    funCode;
    public String errorInfo;

    public int getFunCode() {
        return funCode;
    }

    public void setFunCode(int funCode) {
        this.funCode = funCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

}
