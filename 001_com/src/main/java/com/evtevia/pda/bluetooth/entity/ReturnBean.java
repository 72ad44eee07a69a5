/*
 * Plain holder for one send or receive result: code, data as hex text or a failure reason, and
 * link type, with no logic.
 */
package com.evtevia.pda.bluetooth.entity;

/**
 * 收发结果: code 0 成功, 其他失败; data 数据(十六进制)或失败原因; type 链路类型
 */
public class ReturnBean {
    private int code;
    private String data;
    private int type;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
