/*
 * Holds the two strings of a request to encrypt data. Both start null, and the setters store any
 * value without checks.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * 无线加密传输数据参数
 */
public class Unit2WsEncryptDataParam {
    /**
     * Held as a string, so a value other than 1 or 2 is kept as given and nothing here rejects it.
     */
    private String wsType;//sessionkey加密使用秘钥(1-传输密钥;2-主密钥)
    private String data;//待加密数据

    public String getWsType() {
        return wsType;
    }

    public void setWsType(String wsType) {
        this.wsType = wsType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
