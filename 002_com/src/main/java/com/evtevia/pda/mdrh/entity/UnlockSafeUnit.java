/*
 * Extends BaseEntity with two string fields, CLEARRNM and PASSWORD, each behind a plain getter and
 * setter with no checks or transformation.
 */
package com.evtevia.pda.mdrh.entity;

import com.evtevia.pda.sdk.entity.BaseEntity;

public class UnlockSafeUnit extends BaseEntity{

    private String CLEARRNM;
    private String PASSWORD;

    public String getCLEARRNM() {
        return CLEARRNM;
    }

    public void setCLEARRNM(String CLEARRNM) {
        this.CLEARRNM = CLEARRNM;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }
}
