/*
 * Holds Id, Pn, jzqLogicAddress and a status string for one request; all four are package-private
 * Strings that start null.
 */
package com.evtevia.pda.model.hardware.request.protocol376;

public class Protocol376SendData05Param {
    String Id;//中继
    String Pn;//档案
    String jzqLogicAddress;//集中器逻辑地址

    String status;//进行打开关闭控制 type = 0继电器控制，type = 1报警控制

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

    public String getStatus() {
        return status;
    }

    /**
     * Takes the status as text with no check, so a value outside the types named on the field is
     * stored as given.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
