/*
 * Carries the address and mode of a WsSetFwData request as plain get/set fields; unset fields read
 * null and 0.
 */
package com.evtevia.pda.model.hardware.request.ws;

public class WsSetFwDataParam {
    String address;
    int mode;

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
}
