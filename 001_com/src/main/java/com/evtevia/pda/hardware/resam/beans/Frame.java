package com.evtevia.pda.hardware.resam.beans;

/**
 * A reply of the reader's ESAM (RESAM): the raw bytes, status word, data field and its length,
 * and the data as hex (upValue).
 */
public class Frame {

    private byte[] downBytes;
    private int dataLen;
    private byte[] downData;
    private byte sw1;
    private String upValue;

    public byte[] getDownBytes() {
        return downBytes;
    }

    public void setDownBytes(byte[] downBytes) {
        this.downBytes = downBytes;
    }

    public int getDataLen() {
        return dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    public byte[] getDownData() {
        return downData;
    }

    public void setDownData(byte[] downData) {
        this.downData = downData;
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
