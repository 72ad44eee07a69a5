/*
 * Holds the Id, Pn and jzqLogicAddress strings for one request; the same three fields and
 * accessors appear in the 04, 05 and 0D parameter classes.
 */
package com.evtevia.pda.model.hardware.request.protocol376;

public class Protocol376SendData0CParam {
    String Id;
    String Pn;
    String jzqLogicAddress;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPn() {
        return Pn;
    }

    public void setPn(String pn) {
        Pn = pn;
    }

    public String getJzqLogicAddress() {
        return jzqLogicAddress;
    }

    public void setJzqLogicAddress(String jzqLogicAddress) {
        this.jzqLogicAddress = jzqLogicAddress;
    }
}
