/*
 * Holds a meter address, two strings named m1 and s1, protocol mode and a DAR-check flag for one
 * request. No field is checked or transformed.
 */
package com.evtevia.pda.model.hardware.request.meter698;

/**
 * 密钥协商
 */
public class Meter698MyxzParam {
    String meterAddress;// 表地址
    /**
     * m1 and s1 are private and set independently. Nothing here ties one to the other.
     */
    private String m1;
    private String s1;
    int mode;//协议方式 0-13761.0-698  1-DLT645
    /**
     * A primitive boolean, so it is false unless setCheckDar(true) is called.
     */
    boolean checkDar;//是否检验DAR

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public String getM1() {
        return m1;
    }

    public void setM1(String m1) {
        this.m1 = m1;
    }

    public String getS1() {
        return s1;
    }

    public void setS1(String s1) {
        this.s1 = s1;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isCheckDar() {
        return checkDar;
    }

    public void setCheckDar(boolean checkDar) {
        this.checkDar = checkDar;
    }
}
