/*
 * Pairs an esamType string with a data string through plain getters and setters; neither value is
 * checked or converted, so callers supply both ready to use.
 */
package com.evtevia.pda.ssallib.entity;

/**
 * @Description: Unit2TransmitEsamOrderParam
 */
public class Unit2TransmitEsamOrderParam {
    private String esamType;
    private String data;

    public String getEsamType() {
        return esamType;
    }

    public void setEsamType(String esamType) {
        this.esamType = esamType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
