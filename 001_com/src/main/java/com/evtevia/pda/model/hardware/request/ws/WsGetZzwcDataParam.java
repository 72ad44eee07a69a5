/*
 * Same three fields as the other orderNum holders in this package; each setter stores its value
 * unchanged and each getter returns it, null or 0 until set.
 */
package com.evtevia.pda.model.hardware.request.ws;

public class WsGetZzwcDataParam {
    String address;
    int mode;
    String orderNum;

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

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
