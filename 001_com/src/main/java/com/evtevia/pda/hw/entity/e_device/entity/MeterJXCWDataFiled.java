/*
 * Packs a module address and three two-character codes into the calibration-parameter data area
 * string, and into bytes through DataConvert.toBytes. The fields are package-private, so
 * same-package code can set them without the setters.
 */
package com.evtevia.pda.hw.entity.e_device.entity;

import com.evtevia.pda.hardware.util.DataConvert;

/**
 * 校准参数数据域信息
 */

public class MeterJXCWDataFiled {
    /**
     * 模块通信地址
     */
    String meterAddress;

    /**
     * 废值类型
     */
    String fzlx;

    /**
     * 功率因数ABC
     */
    String glys1;

    /**
     * 功率因数N
     */
    String glys2;

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public String getFzlx() {
        return fzlx;
    }

    public void setFzlx(String fzlx) {
        this.fzlx = fzlx;
    }

    public String getGlys1() {
        return glys1;
    }

    public void setGlys1(String glys1) {
        this.glys1 = glys1;
    }

    public String getGlys2() {
        return glys2;
    }

    public void setGlys2(String glys2) {
        this.glys2 = glys2;
    }

    public byte[] fromBytes() {
        return DataConvert.toBytes(fromString());
    }

    /**
     * Builds 18 characters in a fixed order: meterAddress (12, passed through
     * DataConvert.strReverse), then fzlx, glys1 and glys2 (2 each, unchanged). The checks run in
     * that order and the first null or wrong-length field returns null, so a partial string is
     * never returned.
     */
    public String fromString() {
        StringBuffer tempBuffer = new StringBuffer();

        if (null == meterAddress
                || meterAddress.length() != 12) {
            return null;
        }
        String addressTwo = DataConvert.strReverse(meterAddress, 0, meterAddress.length());
        tempBuffer.append(addressTwo);

        if (null == fzlx
                || fzlx.length() != 2) {
            return null;
        }
        String fzlx1 = fzlx;
        tempBuffer.append(fzlx1);

        if (null == glys1
                || glys1.length() != 2) {
            return null;
        }
        String glys1r = glys1;
        tempBuffer.append(glys1r);

        if (null == glys2
                || glys2.length() != 2) {
            return null;
        }
        String glys2w = glys2;
        tempBuffer.append(glys2w);

        return tempBuffer.toString();
    }
}
