/*
 * Holds a device address and turns it into a frame payload. fromString returns the address
 * unchanged only when it is exactly 12 characters long, and null otherwise. fromBytes hands that
 * result to DataConvert.toBytes.
 */
package com.evtevia.pda.business.transformerCalibrator.bean.entity;

import com.evtevia.pda.hardware.util.DataConvert;

public class CtPtOnlineData {
    private String address;//地址; 12位BCD码
    public static final int SEND_DATA_LENGTH = 7;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public byte[] fromBytes() {
        return DataConvert.toBytes(fromString());
    }

    public String fromString() {
        StringBuffer sb = new StringBuffer();
        // Any other length, or an unset address, yields null instead of a malformed payload.
        if (getAddress() == null || getAddress().length() != 12) {
            return null;
        }
        //设置地址
        sb.append(getAddress());
        return sb.toString();
    }
}
