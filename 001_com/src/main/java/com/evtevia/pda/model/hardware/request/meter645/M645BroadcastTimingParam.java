/*
 * Holds one integer mode, which is 0 until set; no range is checked here.
 */
package com.evtevia.pda.model.hardware.request.meter645;

public class M645BroadcastTimingParam {
    int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
