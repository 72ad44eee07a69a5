/*
 * Holds the fields of a carrier test data area and serializes them into one fixed-order string,
 * then bytes. fromString checks each required field's length, appends master address, reversed
 * collector address, module type and meter type, then an optional reversed date; any missing or
 * wrong-length required field makes it return null, and fromBytes hands that result to
 * DataConvert.toBytes unchanged.
 */
package com.evtevia.pda.hw.entity.e_device.entity;

import android.text.TextUtils;

import com.evtevia.pda.hardware.util.DataConvert;

/**
 * 载波数据域信息
 */

public class CarrierData {

    /**
     * Equals 12 + 12 + 2 + 2, the length of the string fromString builds when no date is set.
     */
    public static final int SEND_DATA_LENGTH = 28;
    /**
     * 主节点地址
     */
    private String masterNodeAddress;
    /**
     * 采集器地址
     */
    private String fromNodeAddress;
    /**
     * 需要测试的载波模块类型
     */
    private String moduleType;

    /**
     * 表类型
     */
    private String meter_type;

    /**
     * 日期
     */
    private String date;


    public String getMasterNodeAddress() {
        return masterNodeAddress;
    }

    public void setMasterNodeAddress(String masterNodeAddress) {
        this.masterNodeAddress = masterNodeAddress;
    }

    public String getFromNodeAddress() {
        return fromNodeAddress;
    }

    public void setFromNodeAddress(String fromNodeAddress) {
        this.fromNodeAddress = fromNodeAddress;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getMeter_type() {
        return meter_type;
    }

    public void setMeter_type(String meter_type) {
        this.meter_type = meter_type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public byte[] fromBytes() {
        return DataConvert.toBytes(fromString());
    }

    public String fromString() {
        StringBuffer tempBuffer = new StringBuffer();
        if (null == masterNodeAddress
                || masterNodeAddress.length() != 12) {
            return null;
        }
        tempBuffer.append(masterNodeAddress);
        if (null == fromNodeAddress
                || fromNodeAddress.length() != 12) {
            return null;
        }
        // Unlike the master address, the collector address goes through DataConvert.strReverse
        // over its whole length before it is appended.
        String addrrrr = DataConvert.strReverse(fromNodeAddress, 0, fromNodeAddress.length());
        tempBuffer.append(addrrrr);
        if (null == moduleType
                || moduleType.length() != 2) {
            return null;
        }

        tempBuffer.append(moduleType);

        if (null == meter_type
                || meter_type.length() != 2) {
            return null;
        }
        tempBuffer.append(meter_type);

        // The date is optional and its length is not checked; an empty or null date just leaves
        // the result at 28 characters.
        if (!TextUtils.isEmpty(date)) {
            String dateeee = DataConvert.strReverse(date, 0, date.length());
            tempBuffer.append(dateeee);
        }
        return tempBuffer.toString();
    }

}
