/*
 * Holds the meter address, protocol mode and DAR-check flag for one request. Values pass through
 * the accessors unchanged.
 */
package com.evtevia.pda.model.hardware.request.meter698;

/**
 * 透明转发请求参数
 */
public class Meter698GetCurrentIParam {
    String meterAddress;// 表地址
    int mode;//协议方式 0-13761.0-698  1-DLT645
    /**
     * A primitive boolean, so it stays false unless setCheckDar(true) is called.
     */
    boolean checkDar;//是否检验DAR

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

    public boolean isCheckDar() {
        return checkDar;
    }

    public void setCheckDar(boolean checkDar) {
        this.checkDar = checkDar;
    }
}
