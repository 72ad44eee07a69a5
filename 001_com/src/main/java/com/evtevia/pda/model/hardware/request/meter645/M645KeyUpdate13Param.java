/*
 * Plain holder that pairs cipher and datasign with msg, meter address, mode and operator; values
 * go in through the setters and come out through the getters untouched.
 */
package com.evtevia.pda.model.hardware.request.meter645;

public class M645KeyUpdate13Param {
    String cipher;
    /**
     * Spelled datasign, so its accessors are getDatasign and setDatasign, not the getDataSign form
     * used by the write holders in this package.
     */
    String datasign;
    String meterAddress;
    int mode;
    String msg;
    String operator;

    public String getCipher() {
        return cipher;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    public String getDatasign() {
        return datasign;
    }

    public void setDatasign(String datasign) {
        this.datasign = datasign;
    }

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
