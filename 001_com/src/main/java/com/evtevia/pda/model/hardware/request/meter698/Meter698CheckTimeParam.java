package com.evtevia.pda.model.hardware.request.meter698;

public class Meter698CheckTimeParam {
    int mode;
    String checkDar;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getCheckDar() {
        return checkDar;
    }

    public void setCheckDar(String checkDar) {
        this.checkDar = checkDar;
    }
}
