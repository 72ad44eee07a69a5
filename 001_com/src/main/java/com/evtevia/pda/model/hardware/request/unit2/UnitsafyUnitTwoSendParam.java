/*
 * Pairs two strings, fxData and esamType, for one send. Nothing limits esamType to the two kinds
 * its comment names, and either field stays null until set.
 */
package com.evtevia.pda.model.hardware.request.unit2;

public class UnitsafyUnitTwoSendParam {

    private String fxData;  //	是	当前用户的分项认证数据

    private String esamType;    //	是	ESAM类型（主ESAM、副ESAM）

    public String getEsamType() {
        return esamType;
    }

    public void setEsamType(String esamType) {
        this.esamType = esamType;
    }

    public String getFxData() {
        return fxData;
    }


    public void setFxData(String fxData) {
        this.fxData = fxData;
    }
}
