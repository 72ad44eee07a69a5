/*
 * Holds the meter address, protocol mode and DAR-check flag for one request. Values go in and out
 * through the accessors unchanged.
 */
package com.evtevia.pda.model.hardware.request.meter698;

/**
 * 透明转发请求参数
 */
public class Meter698GetCurrentEnergyParam {
    /**
     * Package-private, like mode and checkDar, so code in the same package can also bypass the
     * accessors.
     */
    String meterAddress;// 表地址
    int mode;//协议方式 0-13761.0-698  1-DLT645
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
