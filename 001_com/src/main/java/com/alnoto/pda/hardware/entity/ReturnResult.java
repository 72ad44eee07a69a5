/*
 * Plain mutable holder with no logic of its own. Each of the three fields is read and written only
 * through its getter and setter, and nothing checks that code, data and message agree with one
 * another.
 */
package com.alnoto.pda.hardware.entity;

/**
 * Result of the Handset/Tmnl services, sent to the caller as JSON: code (0 success), data (the
 * reply, hex text or a map of decoded values) and message.
 */
public class ReturnResult {

    private int code;
    /**
     * Typed Object so it can hold either hex text or a map of decoded values, so readers must
     * check its runtime type before casting.
     */
    private Object data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
