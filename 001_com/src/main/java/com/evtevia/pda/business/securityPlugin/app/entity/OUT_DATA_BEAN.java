/*
 * Holds one output entry of three strings, time, item code and data MAC, each reachable both as a
 * public field and through a getter and setter that neither check nor copy.
 */
package com.evtevia.pda.business.securityPlugin.app.entity;

public class OUT_DATA_BEAN {
    public String OUT_TIME;
    public String ITEM_CODE;
    public String DATA_MAC;

    public String getOUT_TIME() {
        return OUT_TIME;
    }

    public void setOUT_TIME(String OUT_TIME) {
        this.OUT_TIME = OUT_TIME;
    }

    public String getITEM_CODE() {
        return ITEM_CODE;
    }

    public void setITEM_CODE(String ITEM_CODE) {
        this.ITEM_CODE = ITEM_CODE;
    }

    public String getDATA_MAC() {
        return DATA_MAC;
    }

    public void setDATA_MAC(String DATA_MAC) {
        this.DATA_MAC = DATA_MAC;
    }
}
