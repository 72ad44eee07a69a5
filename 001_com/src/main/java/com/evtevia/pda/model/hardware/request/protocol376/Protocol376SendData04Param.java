/*
 * Holds Id, Pn, jzqLogicAddress and a list of afn04num strings as one request object.
 */
package com.evtevia.pda.model.hardware.request.protocol376;

import java.util.List;

public class Protocol376SendData04Param {
    String Id;
    String Pn;
    List<String> afn04num;
    String jzqLogicAddress;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        // The field Id and the parameter id differ only by case, so this bare assignment writes
        // the field; a parameter named Id would assign to itself.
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

    public List<String> getAfn04num() {
        return afn04num;
    }

    /**
     * Keeps the caller's list itself, so edits to that list after this call change this object.
     */
    public void setAfn04num(List<String> afn04num) {
        this.afn04num = afn04num;
    }
}
