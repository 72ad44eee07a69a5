/*
 * Holds comAddr and dataSpace as two independent strings; the getters return exactly what the
 * setters were given, and null by default.
 */
package com.evtevia.pda.model.hardware.request.meter698;

public class Meter698Build698FrameParam {
    String comAddr;
    String dataSpace;

    public String getComAddr() {
        return comAddr;
    }

    public void setComAddr(String comAddr) {
        this.comAddr = comAddr;
    }

    public String getDataSpace() {
        return dataSpace;
    }

    public void setDataSpace(String dataSpace) {
        this.dataSpace = dataSpace;
    }
}
