/*
 * Holds an int mode and a boolean checkDar, which default to 0 and false; isCheckDar follows the
 * JavaBean naming for boolean getters.
 */
package com.evtevia.pda.model.hardware.request.meter698;

public class Meter698CheckTimeParam {
    int mode;
    boolean checkDar;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isCheckDar() {
        return checkDar;
    }

    public void setCheckDar(boolean checkDar) {
        this.checkDar = checkDar;
    }
}
