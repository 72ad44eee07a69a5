/*
 * Holds a 电能表载波模块检测 reply as strings: data type, data length, error data and three separate data
 * values a, b and c, stored as given, with null for any unset field.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 电能表载波模块检测
 */

public class MeterZbModelCheck2104 extends BaseSuccDataBean {
    private String dataType;
    private String dataLength;
    private String errorData;
    private String aData;
    private String bData;
    private String cData;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataLength() {
        return dataLength;
    }

    public void setDataLength(String dataLength) {
        this.dataLength = dataLength;
    }

    public String getErrorData() {
        return errorData;
    }

    public void setErrorData(String errorData) {
        this.errorData = errorData;
    }

    /**
     * Accessor names keep the field's lowercase first letter (getaData and setaData, and the same
     * for b and c), so callers must spell them this way.
     */
    public String getaData() {
        return aData;
    }

    public void setaData(String aData) {
        this.aData = aData;
    }

    public String getbData() {
        return bData;
    }

    public void setbData(String bData) {
        this.bData = bData;
    }

    public String getcData() {
        return cData;
    }

    public void setcData(String cData) {
        this.cData = cData;
    }
}
