/*
 * Carries a set of serial-line settings as plain strings (baud rate, parity, data bits, stop bits
 * and a timeout) through getter and setter pairs, on top of whatever BaseSuccDataBean holds.
 * Nothing converts or checks the values, so each keeps the exact text it was given, such as a unit
 * suffix or a leading zero.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 查询485参数
 */

public class Query485Parameter2801 extends BaseSuccDataBean {
    private String baudRate;
    private String parity;
    private String dataBits;
    private String stopBits;
    private String overTime;

    public String getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(String baudRate) {
        this.baudRate = baudRate;
    }

    public String getParity() {
        return parity;
    }

    public void setParity(String parity) {
        this.parity = parity;
    }

    public String getDataBits() {
        return dataBits;
    }

    public void setDataBits(String dataBits) {
        this.dataBits = dataBits;
    }

    public String getStopBits() {
        return stopBits;
    }

    public void setStopBits(String stopBits) {
        this.stopBits = stopBits;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }
}
