/*
 * Holds a 采集器整机检测 reply as three strings (data type, data length and data), stored exactly as set,
 * with no parsing and no check that the length agrees with the data.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 采集器整机检测
 */

public class CollectorCheck2102 extends BaseSuccDataBean {
    private String dataType;
    private String dataLength;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
