/*
 * Plain holder for the parts of one RESAM exchange. It only stores what callers set; it does no
 * parsing or checking, and it does not copy the arrays it is given.
 */
package com.evtevia.pda.hardware.resam.beans;

/**
 * RESAM应答: sw1 sw2 | 数据长度(2) | 数据
 */
public class Frame {
    private byte[] downBytes;
    private byte[] downData;
    private int dataLen;
    /**
     * Only the first status byte has a field; nothing here keeps sw2.
     */
    private byte sw1;
    private String upValue;

    public byte[] getDownBytes() {
        return downBytes;
    }

    public void setDownBytes(byte[] downBytes) {
        this.downBytes = downBytes;
    }

    public byte[] getDownData() {
        return downData;
    }

    public void setDownData(byte[] downData) {
        this.downData = downData;
    }

    public int getDataLen() {
        return dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    public byte getSw1() {
        return sw1;
    }

    public void setSw1(byte sw1) {
        this.sw1 = sw1;
    }

    public String getUpValue() {
        return upValue;
    }

    public void setUpValue(String upValue) {
        this.upValue = upValue;
    }
}
