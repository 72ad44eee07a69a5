/*
 * Gathers a meter address, meterNo, operator, cipher, random1 and an int mode into one mutable
 * object. cipher and random1 are Strings that are stored and returned unchanged, and nothing here
 * formats them, checks their length or ties one to the other. Compared with
 * M645InfraIdentityReqParam, it adds meterNo, cipher and mode.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * 身份认证
 */

public class M645IdentityAuthenticationParam {
    private String meterAddress;
    private String meterNo;
    private String operator;
    private String cipher;
    private String random1;
    private int mode;

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public String getCipher() {
        return cipher;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    public String getRandom1() {
        return random1;
    }

    public void setRandom1(String random1) {
        this.random1 = random1;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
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
