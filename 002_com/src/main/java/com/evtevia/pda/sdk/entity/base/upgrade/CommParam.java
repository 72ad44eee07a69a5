/*
 * Holds shared connection and configuration values as text. The first group of fields sits apart
 * from PTYPE, APN, UNAME, PWD, IP, PORT, MM2 and MM4 below. Values are stored and returned without
 * parsing or validation. A caller must convert PORT or the rate fields to numbers itself, and must
 * handle null when a value was never set.
 */
package com.evtevia.pda.sdk.entity.base.upgrade;

import com.evtevia.pda.sdk.entity.BaseEntity;

/**
 * <p>Description: 公共参数</p>
 */

public class CommParam extends BaseEntity {

    /**
     * PTYPE : 01
     * APN :
     * UNAME :
     * PWD :
     * IP : 203.0.113.25
     * PORT : 8088
     */

    // A特殊要求的新增字段
    private String COLL_RATE;
    private String LOAD_RATE;
    private String LOAD_TYPE;
    private String IS_OPEN;
    private String MOBILESDK_IP;
    private String MOBILESDK_PORT;
    private String MAP_AUTHOR_KEY;
    // A特殊要求的新增字段

    private String PTYPE;
    private String APN;
    private String UNAME;
    private String PWD;
    private String IP;
    /**
     * Stored as text. Integer.parseInt on it throws NumberFormatException when it is empty or not
     * numeric, and a value that was never set is null.
     */
    private String PORT;
    private String MM2;
    private String MM4;
    public String getMAP_AUTHOR_KEY() {
        return MAP_AUTHOR_KEY;
    }

    public void setMAP_AUTHOR_KEY(String MAP_AUTHOR_KEY) {
        this.MAP_AUTHOR_KEY = MAP_AUTHOR_KEY;
    }

    public String getMOBILESDK_PORT() {
        return MOBILESDK_PORT;
    }

    public void setMOBILESDK_PORT(String MOBILESDK_PORT) {
        this.MOBILESDK_PORT = MOBILESDK_PORT;
    }

    public String getMOBILESDK_IP() {
        return MOBILESDK_IP;
    }

    public void setMOBILESDK_IP(String MOBILESDK_IP) {
        this.MOBILESDK_IP = MOBILESDK_IP;
    }

    public String getIS_OPEN() {
        return IS_OPEN;
    }

    public void setIS_OPEN(String IS_OPEN) {
        this.IS_OPEN = IS_OPEN;
    }



    /**
     * Rate values are kept as the text they were set with, and no unit or range is enforced here,
     * so any numeric check belongs to the caller.
     */
    public String getCOLL_RATE() {
        return COLL_RATE;
    }

    public void setCOLL_RATE(String COLL_RATE) {
        this.COLL_RATE = COLL_RATE;
    }

    public String getLOAD_RATE() {
        return LOAD_RATE;
    }

    public void setLOAD_RATE(String LOAD_RATE) {
        this.LOAD_RATE = LOAD_RATE;
    }

    // 返回的是 PTYPE 字段
    public String getLOAD_TYPE() {
        return PTYPE;
    }

    public void setLOAD_TYPE(String LOAD_TYPE) {
        this.LOAD_TYPE = LOAD_TYPE;
    }

    // 返回的是 LOAD_TYPE 字段
    public String getPTYPE() {
        return LOAD_TYPE;
    }

    public void setPTYPE(String PTYPE) {
        this.PTYPE = PTYPE;
    }

    public String getAPN() {
        return APN;
    }

    public void setAPN(String APN) {
        this.APN = APN;
    }

    public String getUNAME() {
        return UNAME;
    }

    public void setUNAME(String UNAME) {
        this.UNAME = UNAME;
    }

    public String getPWD() {
        return PWD;
    }

    public void setPWD(String PWD) {
        this.PWD = PWD;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getPORT() {
        return PORT;
    }

    public void setPORT(String PORT) {
        this.PORT = PORT;
    }

    public String getMM2() {
        return MM2;
    }

    public void setMM2(String MM2) {
        this.MM2 = MM2;
    }

    /**
     * The accessor names use Mm4 while the field is MM4. Tools that map properties from getter
     * names through java.beans therefore see this property as mm4, while getMM2 above maps to MM2.
     */
    public String getMm4() {
        return MM4;
    }

    public void setMm4(String MM4) {
        this.MM4 = MM4;
    }

}
