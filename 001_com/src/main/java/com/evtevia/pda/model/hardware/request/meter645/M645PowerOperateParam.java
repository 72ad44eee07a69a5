/*
 * Holder for cipher text, meter address, mode and operator. It differs from
 * M645PowerOperate97Param by carrying operator where that class carries password, and no value is
 * checked or transformed.
 */
package com.evtevia.pda.model.hardware.request.meter645;

public class M645PowerOperateParam {
    String cipherText;
    String meterAddress;
    int mode;
    String operator;

    public String getCipherText() {
        return cipherText;
    }

    /**
     * Stores the reference passed, including null.
     */
    public void setCipherText(String cipherText) {
        this.cipherText = cipherText;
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
}
