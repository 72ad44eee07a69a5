/*
 * Carries the address, mode and postal address of a WsSendHPLCXtqzwxgcsData request as plain
 * get/set fields. address and postalAddress are separate values, each null until set, and mode
 * defaults to 0.
 */
package com.evtevia.pda.model.hardware.request.ws;

public class WsSendHPLCXtqzwxgcsDataParam {
    String address;
    int mode;
    String postalAddress;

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

    public String getPostalAddress() {
        return postalAddress;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }
}
