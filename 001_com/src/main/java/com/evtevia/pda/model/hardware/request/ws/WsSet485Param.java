/*
 * Carries the serial settings of a WsSet485 request (baud rate, data bits, parity and stop bits)
 * as plain ints with getters and setters. Nothing here checks the values, and each reads 0 until
 * it is set.
 */
package com.evtevia.pda.model.hardware.request.ws;

public class WsSet485Param {
    int baudRate;
    int databits;
    int parity;
    int stopbits;

    public int getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public int getDatabits() {
        return databits;
    }

    public void setDatabits(int databits) {
        this.databits = databits;
    }

    public int getParity() {
        return parity;
    }

    public void setParity(int parity) {
        this.parity = parity;
    }

    public int getStopbits() {
        return stopbits;
    }

    public void setStopbits(int stopbits) {
        this.stopbits = stopbits;
    }
}
