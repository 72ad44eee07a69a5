/*
 * Describes one package by flag, NDV, name, id, size and URL. It mirrors MapPkg field for field,
 * except that NDV stands where MapPkg has NMV.
 */
package com.evtevia.pda.sdk.entity.base.upgrade;

import com.evtevia.pda.sdk.entity.BaseEntity;

/**
 * <p>Description: 待更新的底层软件件包</p>
 */

public class UpdateDev extends BaseEntity {
    /**
     * IS_FILE : 1
     * NDV : 334455
     * FILE_NAME : dev.zip
     * FILE_ID : devxx
     */

    private String IS_FILE;
    private String NDV;
    private String FILE_NAME;
    private String FILE_ID;
    private String FILE_SIZE;
    private String FILE_URL;


    /**
     * IS_FILE is text and is null until set. Calling equals on it would then throw
     * NullPointerException, so compare starting from the literal instead.
     */
    public String getIS_FILE() {
        return IS_FILE;
    }

    public void setIS_FILE(String IS_FILE) {
        this.IS_FILE = IS_FILE;
    }

    public String getNDV() {
        return NDV;
    }

    public void setNDV(String NDV) {
        this.NDV = NDV;
    }

    public String getFILE_NAME() {
        return FILE_NAME;
    }

    public void setFILE_NAME(String FILE_NAME) {
        this.FILE_NAME = FILE_NAME;
    }

    public String getFILE_ID() {
        return FILE_ID;
    }

    public void setFILE_ID(String FILE_ID) {
        this.FILE_ID = FILE_ID;
    }

    /**
     * The size is held as text; parse it before arithmetic.
     */
    public String getFILE_SIZE() {
        return FILE_SIZE;
    }

    public void setFILE_SIZE(String FILE_SIZE) {
        this.FILE_SIZE = FILE_SIZE;
    }

    public String getFILE_URL() {
        return FILE_URL;
    }

    public void setFILE_URL(String FILE_URL) {
        this.FILE_URL = FILE_URL;
    }
}
