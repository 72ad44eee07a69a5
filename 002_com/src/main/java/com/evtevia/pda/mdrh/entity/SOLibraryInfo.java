/*
 * Extends BaseEntity with three string fields, FID_NO, FILE_TYPE and FILE_NAME, each exposed
 * through a plain getter and setter.
 */
package com.evtevia.pda.mdrh.entity;

import com.evtevia.pda.sdk.entity.BaseEntity;

public class SOLibraryInfo extends BaseEntity {

    private String FID_NO;
    /**
     * File type is kept as free text; nothing here restricts it to known values.
     */
    private String FILE_TYPE;
    private String FILE_NAME;

    public String getFID_NO() {
        return FID_NO;
    }

    public void setFID_NO(String FID_NO) {
        this.FID_NO = FID_NO;
    }

    public String getFILE_TYPE() {
        return FILE_TYPE;
    }

    public void setFILE_TYPE(String FILE_TYPE) {
        this.FILE_TYPE = FILE_TYPE;
    }

    public String getFILE_NAME() {
        return FILE_NAME;
    }

    public void setFILE_NAME(String FILE_NAME) {
        this.FILE_NAME = FILE_NAME;
    }
}
