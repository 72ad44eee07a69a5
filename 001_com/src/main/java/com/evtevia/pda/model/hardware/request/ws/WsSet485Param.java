package com.evtevia.pda.model.hardware.request.ws;

public class WsSet485Param {
    String baudRate;
    String databits;
    String parity;
    String stopbits;

    public String getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(String baudRate) {
        this.baudRate = baudRate;
    }

    public String getDatabits() {
        return databits;
    }

    public void setDatabits(String databits) {
        this.databits = databits;
    }

    public String getParity() {
        return parity;
    }

    public void setParity(String parity) {
        this.parity = parity;
    }

    public String getStopbits() {
        return stopbits;
    }

    public void setStopbits(String stopbits) {
        this.stopbits = stopbits;
    }
}
