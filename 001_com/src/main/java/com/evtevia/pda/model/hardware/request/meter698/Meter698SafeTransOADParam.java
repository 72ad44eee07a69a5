/*
 * Holds a meter address, an oi string, protocol mode and DAR-check flag for one request. The
 * accessors neither check nor convert any value.
 */
package com.evtevia.pda.model.hardware.request.meter698;

/**
 * 安全传输写(OAD)
 */
public class Meter698SafeTransOADParam {
    String meterAddress;// 表地址
    /**
     * Private, and null until setOi is called.
     */
    private String oi;
    /**
     * Reads as 0 when never set.
     */
    int mode;//协议方式 0-13761.0-698  1-DLT645
    boolean checkDar;//是否检验DAR

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public String getOi() {
        return oi;
    }

    public void setOi(String oi) {
        this.oi = oi;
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
