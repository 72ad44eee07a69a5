/*
 * Serializes the meter-calibration data area, whose string holds only the two-character data type
 * xbsjlx; testMeterAddress is stored but does not appear in the output.
 */
package com.evtevia.pda.hw.entity.e_device.entity;

import com.evtevia.pda.hardware.util.DataConvert;

/**
 * 校表数据域
 *
 */

public class XBDataFiled {

    //通讯地址
    private String testMeterAddress;

    //数据类型
    private String xbsjlx;

    public String getTestMeterAddress() {
        return testMeterAddress;
    }

    public void setTestMeterAddress(String testMeterAddress) {
        this.testMeterAddress = testMeterAddress;
    }

    public String getXbsjlx() {
        return xbsjlx;
    }

    public void setXbsjlx(String xbsjlx) {
        this.xbsjlx = xbsjlx;
    }


    public byte[] fromBytes() {
        return DataConvert.toBytes(fromString());
    }

    /**
     * Returns null unless xbsjlx is exactly 2 characters, and fromBytes passes that null to
     * DataConvert.toBytes.
     */
    public String fromString() {
        StringBuffer sb = new StringBuffer();

        //数据类型
        if (null == xbsjlx || xbsjlx.length() != 2) {
            return null;
        }
        sb.append(xbsjlx);
        sb.toString();

        return sb.toString();
    }

}
