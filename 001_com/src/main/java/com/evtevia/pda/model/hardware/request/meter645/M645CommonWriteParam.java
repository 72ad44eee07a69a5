/*
 * Mutable holder for a write request: data with its dataSign and mac, plus key level, meter
 * address, mode, operator and password. Each setter stores its argument unchanged and each getter
 * returns it, so any check on the values happens in whatever code reads this object.
 */
package com.evtevia.pda.model.hardware.request.meter645;

public class M645CommonWriteParam {
    /**
     * The fields have no access modifier, so classes in this package can read or overwrite them
     * directly without going through the setters.
     */
    String data;
    String dataSign;
    String keyLevel;
    String mac;
    String meterAddress;
    int mode;
    String operator;
    String password;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataSign() {
        return dataSign;
    }

    public void setDataSign(String dataSign) {
        this.dataSign = dataSign;
    }

    public String getKeyLevel() {
        return keyLevel;
    }

    public void setKeyLevel(String keyLevel) {
        this.keyLevel = keyLevel;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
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

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
