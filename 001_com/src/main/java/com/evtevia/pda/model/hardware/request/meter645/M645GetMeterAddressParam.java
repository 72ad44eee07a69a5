/*
 * Unlike the other meter645 classes it has no meter address field. cover is a String, not a
 * boolean, and mode defaults to 0.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * 读取表地址
 * cover：是否抄集中器地址
 */

public class M645GetMeterAddressParam {
    private String cover;
    private int mode;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
