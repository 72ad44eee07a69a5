/*
 * Carries the meter address, a ciphertext string, protocol mode and DAR-check flag for one
 * request. The accessors store and return each value as passed.
 */
package com.evtevia.pda.model.hardware.request.meter698;

/**
 * 读取表计终端握手随机数2密文
 * */
public class Meter698InfraCheckRandom2CiperParam {
    String meterAddress;// 表地址
    /**
     * Private, whereas meterAddress, mode and checkDar have package access. It is held as text, so
     * its encoding is the caller's choice.
     */
    private String random2Cipher;// 随机数2密文
    int mode;//协议方式 0-13761.0-698  1-DLT645
    /**
     * A primitive boolean, so it defaults to false.
     */
    boolean checkDar;//是否检验DAR

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public String getRandom2Cipher() {
        return random2Cipher;
    }

    public void setRandom2Cipher(String random2Cipher) {
        this.random2Cipher = random2Cipher;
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
