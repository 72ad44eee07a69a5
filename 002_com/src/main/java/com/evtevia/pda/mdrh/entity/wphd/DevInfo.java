/*
 * Plain mutable bean of five string fields that describe one device record. Each field has a
 * getter and a setter that store the reference without any validation. Fields stay null until they
 * are set, so callers must handle null for any field they read.
 */
package com.evtevia.pda.mdrh.entity.wphd;

public class DevInfo {

    private String sortCode;
    private String appNo;
    private String devType;
    private String devState;
    private String assetNo;

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getDevState() {
        return devState;
    }

    public void setDevState(String devState) {
        this.devState = devState;
    }

    public String getAppNo() {
        return appNo;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    public String getAssetNo() {
        return assetNo;
    }

    public void setAssetNo(String assetNo) {
        this.assetNo = assetNo;
    }


    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

}
