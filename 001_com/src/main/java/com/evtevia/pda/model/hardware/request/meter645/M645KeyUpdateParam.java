/*
 * Holds a meter address, an int mode, datasign, msg, cipher and operator. The String fields start
 * null and mode starts at 0. It matches M645KeyUpdate2Param field for field, and it also spells
 * the property datasign, so its accessors are getDatasign and setDatasign rather than the
 * getDataSign used elsewhere.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * 密钥更新
 */

public class M645KeyUpdateParam {
    private String meterAddress;
    private int mode;
    private String datasign;
    private String msg;
    private String cipher;
    private String operator;

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public String getDatasign() {
        return datasign;
    }

    public void setDatasign(String datasign) {
        this.datasign = datasign;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCipher() {
        return cipher;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
