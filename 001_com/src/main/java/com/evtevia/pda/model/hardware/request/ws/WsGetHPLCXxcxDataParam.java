/*
 * Holds address, mode, startNum and total. startNum and total are unchecked ints, so a negative
 * total or a startNum past total is stored as given, and all three ints start at 0.
 */
package com.evtevia.pda.model.hardware.request.ws;

public class WsGetHPLCXxcxDataParam {
    String address;
    int mode;
    int startNum;
    int total;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
