/*
 * Carries Id, Pn and jzqLogicAddress plus an int getDataType and a chooseDate string for one
 * request.
 */
package com.evtevia.pda.model.hardware.request.protocol376;

public class Protocol376SendData0DParam {
    String Id;
    String Pn;
    String jzqLogicAddress;

    /**
     * As an int this reads 0 until set, so an unset value cannot be told apart from an explicit 0.
     */
    int getDataType;
    String chooseDate;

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

    /**
     * The field name already starts with get, so the bean getter becomes getGetDataType; renaming
     * the field changes this accessor name.
     */
    public int getGetDataType() {
        return getDataType;
    }

    public void setGetDataType(int getDataType) {
        this.getDataType = getDataType;
    }

    public String getChooseDate() {
        return chooseDate;
    }

    public void setChooseDate(String chooseDate) {
        this.chooseDate = chooseDate;
    }
}
