/*
 * Holds the five string fields of one registration row with no checks; each field is null until
 * set, and the accessors pass values through unchanged, so any format or encoding of the stored
 * strings is left to the callers.
 */
package com.evtevia.pda.greendao.entity;

/**
 * 注册信息(上电,MAC地址校验); rows of REGISTER_INFO keyed by REG_IDX.
 */
public class RegisterInfo {
    private String REG_IDX;
    private String OPT_CODE;
    private String CODE_CIPHER;
    private String MAC;
    private String randomM;

    /**
     * Arguments follow field declaration order; since all five are Strings, a swapped pair
     * compiles and lands in the wrong field.
     */
    public RegisterInfo(String REG_IDX, String OPT_CODE, String CODE_CIPHER, String MAC, String randomM) {
        this.REG_IDX = REG_IDX;
        this.OPT_CODE = OPT_CODE;
        this.CODE_CIPHER = CODE_CIPHER;
        this.MAC = MAC;
        this.randomM = randomM;
    }

    public RegisterInfo() {
    }

    public String getREG_IDX() {
        return this.REG_IDX;
    }

    public void setREG_IDX(String REG_IDX) {
        this.REG_IDX = REG_IDX;
    }

    public String getOPT_CODE() {
        return this.OPT_CODE;
    }

    public void setOPT_CODE(String OPT_CODE) {
        this.OPT_CODE = OPT_CODE;
    }

    public String getCODE_CIPHER() {
        return this.CODE_CIPHER;
    }

    public void setCODE_CIPHER(String CODE_CIPHER) {
        this.CODE_CIPHER = CODE_CIPHER;
    }

    public String getMAC() {
        return this.MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public String getRandomM() {
        return this.randomM;
    }

    public void setRandomM(String randomM) {
        this.randomM = randomM;
    }
}
