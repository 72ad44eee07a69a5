/*
 * Bundles a meter address, dataSign, keyLevel, password and operator, all Strings that start null,
 * with an int mode that starts at 0.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * 事件纪录清零
 */

public class M645EventClearParam {
    private String meterAddress;
    private String dataSign;
    private String keyLevel;
    /**
     * password is kept as plain text in an ordinary String field, and getPassword returns that
     * same reference. Nothing here copies, masks or clears it.
     */
    private String password;
    private String operator;
    private int mode;

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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
