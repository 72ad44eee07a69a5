/*
 * Holds address and data as strings and mode and type as ints. The ints default to 0, so an unset
 * type cannot be told apart from type 0, and nothing limits either int to a range.
 */
package com.evtevia.pda.model.hardware.request.ws;

public class WsGetHPLCDnbXxcxDataParam {
    String address;
    String data;
    int mode;
    int type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
