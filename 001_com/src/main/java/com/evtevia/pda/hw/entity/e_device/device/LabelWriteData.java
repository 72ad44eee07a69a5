/*
 * Builds the hex-string and byte payload for a label write from decimal string fields. fromString
 * converts each field with DataConvert.toHexString and appends the results in a fixed order: safe
 * flag, data corner, start flag, password, data length, then data. The start flag, password and
 * data are passed through DataConvert.strReverse before they are appended. fromBytes turns that
 * string into bytes with DataConvert.toBytes. Every field must be set first, because any null
 * field makes fromString return null.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.text.TextUtils;

import com.evtevia.pda.hardware.util.DataConvert;

public class LabelWriteData {

    public static final int SEND_DATA_LENGTH = 18;

    //写入数据
    private String data;
    //安全标志
    private String safeFlag;
    private String dataCorner;
    //起始标志
    private String startFlag;
    //密码
    private String pswd;
    //数据长度
    private String dataLength;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSafeFlag() {
        return safeFlag;
    }

    public void setSafeFlag(String safeFlag) {
        this.safeFlag = safeFlag;
    }

    public String getDataCorner() {
        return dataCorner;
    }

    public void setDataCorner(String dataCorner) {
        this.dataCorner = dataCorner;
    }

    public String getStartFlag() {
        return startFlag;
    }

    public void setStartFlag(String startFlag) {
        this.startFlag = startFlag;
    }

    public String getDataLength() {
        return dataLength;
    }

    public void setDataLength(String dataLength) {
        this.dataLength = dataLength;
    }

    public String getPswd() {
        return pswd;
    }

    public void setPswd(String pswd) {
        this.pswd = pswd;
    }

    public byte[] fromBytes() {
        String str = fromString();
        byte[] buffer = null;
        buffer = DataConvert.toBytes(str);
        return buffer;
    }

    /**
     * Each numeric field is parsed with Integer.valueOf, so a non-decimal value throws
     * NumberFormatException. The width passed to toHexString is 1 for the flag, corner and length,
     * 2 for the start flag and 4 for the password.
     */
    public String fromString() {
        StringBuilder sb = new StringBuilder();
        if (this.safeFlag == null) {
            return null;
        }
        this.safeFlag = DataConvert.toHexString(Integer.valueOf(this.safeFlag), 1);
        //safeFlag
        sb.append(this.safeFlag);
        if (this.dataCorner == null) {
            return null;
        }
        this.dataCorner = DataConvert.toHexString(Integer.valueOf(this.dataCorner), 1);
        //dataCorner
        sb.append(this.dataCorner);
        if (this.startFlag == null) {
            return null;
        }
        this.startFlag = DataConvert.toHexString(Integer.valueOf(this.startFlag), 2);
        String startFlag = DataConvert.strReverse(this.startFlag, 0, this.startFlag.length());
        //起始标志     封装需要反转
        sb.append(startFlag);
        if (this.pswd == null) {
            return null;
        }
        this.pswd = DataConvert.toHexString(Integer.valueOf(this.pswd), 4);
        String pswd = DataConvert.strReverse(this.pswd, 0, this.pswd.length());
        //密码     封装需要反转
        sb.append(pswd);
        if (this.dataLength == null) {
            return null;
        }
        //数据长度     封装不需要反转
        sb.append(DataConvert.toHexString(Integer.valueOf(this.dataLength), 1));
        //写入数据   封装需要反转
        if (this.data == null) {
            return null;
        }
        // Data is expected to be dataLength * 4 hex characters. For example, dataLength "2" gives
        // a target of 8, so data "1A2B" is padded to "00001A2B" before it is reversed.
        if (this.data.length() != (Integer.valueOf(this.dataLength) * 4)) {
            this.data = lengthfilling(this.data, Integer.valueOf(this.dataLength)*4);
        }
        String data = DataConvert.strReverse(this.data, 0, this.data.length());
        sb.append(data);
        return sb.toString();
    }

    /**
     * Left-pads str with '0' characters up to length. It returns an empty string when str is null
     * or empty, or is already at least length characters long.
     */
    public String lengthfilling(String str, int length) {
        if (TextUtils.isEmpty(str) || str.length() >= length) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0;i < (length - str.length());i ++) {
            sb.append("0");
        }
        sb.append(str);
        return sb.toString();
    }
}
