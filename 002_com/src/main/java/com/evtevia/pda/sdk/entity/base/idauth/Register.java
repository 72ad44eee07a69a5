/*
 * Holds three strings with plain accessors. Unlike its neighbours in this package it does not
 * extend BaseEntity, so it carries only these fields.
 */
package com.evtevia.pda.sdk.entity.base.idauth;

public class Register {

    private String REG_IDX;
    private String OPT_CODE;
    private String CODE_CIPHER;

    public String getREG_IDX() {
        return REG_IDX;
    }

    public void setREG_IDX(String REG_IDX) {
        this.REG_IDX = REG_IDX;
    }

    public String getOPT_CODE() {
        return OPT_CODE;
    }

    public void setOPT_CODE(String OPT_CODE) {
        this.OPT_CODE = OPT_CODE;
    }

    public String getCODE_CIPHER() {
        return CODE_CIPHER;
    }

    public void setCODE_CIPHER(String CODE_CIPHER) {
        this.CODE_CIPHER = CODE_CIPHER;
    }
}
