/*
 * Builds the payload for a carrier check from the master node address, carrier meter address,
 * module type, meter type and an optional date. toString joins these parts, and fromBytes turns
 * that text into bytes with DataConvert.toBytes. Any required part of the wrong width makes
 * toString return null.
 */
package com.evtevia.pda.frme.protocol.ws.sendbean;

import android.text.TextUtils;

import com.evtevia.pda.frme.protocol.ws.DataConvert;

public class ZaiboCheckParams {
    /**
     * Equals 12+12+2+2, the length of the toString result when no date is set.
     */
    public static final int SEND_DATA_LENGTH = 28;


    private String masterNodeAddress;//主节点地址
    private String fromNodeAddress;//载波表地址
    private String moduleType; //模块类型
    private String meter_type;  //表类型
    private String date;

    public ZaiboCheckParams() {
    }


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
    /**
     * toString returns null when a required part has the wrong width, and that null is passed
     * straight to DataConvert.toBytes.
     */
    public byte[] fromBytes() {
        return DataConvert.toBytes(toString());
    }


    @Override
    public String toString() {
        StringBuffer stringBuilder = new StringBuffer();
        if (masterNodeAddress != null && masterNodeAddress.length() == 12)
            stringBuilder.append(masterNodeAddress);
        else return null;
        // The carrier meter address is added after DataConvert.strReverse runs over its full
        // length. The master node address is added in the order it was given.
        if (fromNodeAddress != null && fromNodeAddress.length() == 12)
            stringBuilder.append(DataConvert.strReverse(fromNodeAddress, 0, fromNodeAddress.length()));
        else return null;
        if (moduleType != null && moduleType.length() == 2)
            stringBuilder.append(moduleType);
        else return null;
        if (meter_type != null && meter_type.length() == 2)
            stringBuilder.append(meter_type);
        else return null;
        // The date is optional. If it is null or empty it is left out and the result stays at 28
        // characters. If it is set, it is reversed the same way and appended with no width check.
        if (!TextUtils.isEmpty(date)) {
            stringBuilder.append(DataConvert.strReverse(date, 0, date.length()));
        }

        return stringBuilder.toString();
    }
}
