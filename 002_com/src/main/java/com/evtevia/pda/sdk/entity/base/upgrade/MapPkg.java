/*
 * Describes one downloadable package by flag, name, id, NMV, URL and size, all held as text with
 * plain accessors and no checks.
 */
package com.evtevia.pda.sdk.entity.base.upgrade;

import com.evtevia.pda.sdk.entity.BaseEntity;

/**
 * <p>Description:地图底图包 </p>
 */

public class MapPkg extends BaseEntity {

    /**
     * IS_FILE : 1
     * FILE_NAME : map.zip
     * FILE_ID : mapxx
     * NMV : 334455
     */

    private String IS_FILE;
    private String FILE_NAME;
    private String FILE_ID;
    private String NMV;
    private String FILE_URL;
    private String FILE_SIZE;


    /**
     * The flag is a String, so callers must compare it with equals rather than ==. Comparing with
     * == against "1" can fail for strings built at run time.
     */
    public String getIS_FILE() {
        return IS_FILE;
    }

    public void setIS_FILE(String IS_FILE) {
        this.IS_FILE = IS_FILE;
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

    public String getNMV() {
        return NMV;
    }

    public void setNMV(String NMV) {
        this.NMV = NMV;
    }

    public String getFILE_URL() {
        return FILE_URL;
    }

    public void setFILE_URL(String FILE_URL) {
        this.FILE_URL = FILE_URL;
    }

    /**
     * The size is text, so parse it before any arithmetic, and expect null when it was never set.
     */
    public String getFILE_SIZE() {
        return FILE_SIZE;
    }

    public void setFILE_SIZE(String FILE_SIZE) {
        this.FILE_SIZE = FILE_SIZE;
    }
}
