/*
 * Holds a meter address, a random value, protocol mode and DAR-check flag for one request. The
 * values pass through plain accessors.
 */
package com.evtevia.pda.model.hardware.request.meter698;

/**
 * 请求获取表计终端通信密钥
 * */
public class Meter698InfraGetRandom1CiperParam {
    String meterAddress;// 表地址
    /**
     * Kept as a String and not generated here, so the caller must supply it.
     */
    private String random1;// 随机数1
    int mode;//协议方式 0-13761.0-698  1-DLT645
    /**
     * A primitive boolean, so it is false unless set.
     */
    boolean checkDar;//是否检验DAR

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public String getRandom1() {
        return random1;
    }

    public void setRandom1(String random1) {
        this.random1 = random1;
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
