/*
 * Carries five String values for a client registration message: an index, an operation code, a
 * cipher text, a MAC and randomM. Nothing here checks, encodes or derives any value, so callers
 * must fill and format every field themselves before use.
 */
package com.evtevia.pda.ssallib.entity;

/**
 * @Description: 硬加密客户端注册对象
 */
public class RegisterInfo {
    private String REG_IDX;			//硬加密客户端IDX
    private String OPT_CODE;		//操作代码
    private String CODE_CIPHER;		//交易密种(CE,RE)数据密文
    private String MAC;				//报文校验
    private String randomM;			//随机数M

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

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public String getRandomM() {
        return randomM;
    }

    public void setRandomM(String randomM) {
        this.randomM = randomM;
    }
}
