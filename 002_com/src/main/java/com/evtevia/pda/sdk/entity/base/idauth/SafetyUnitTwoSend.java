/*
 * Extends BaseEntity with four strings whose accessors store and return values unchanged, with no
 * defaults, so unset fields read as null.
 */
package com.evtevia.pda.sdk.entity.base.idauth;

import com.evtevia.pda.sdk.entity.BaseEntity;

public class SafetyUnitTwoSend extends BaseEntity {

    /**
     * NEXT_PROCESS_NO and IS_FINISH are text. Reading either as a number or as true/false is left
     * to the caller, and nothing keeps the two consistent with each other.
     */
    private String NEXT_PROCESS_NO;
    private String OUT_DATA;
    private String IS_FINISH;
    private String ESAM_TYPE;

    public String getNEXT_PROCESS_NO() {
        return NEXT_PROCESS_NO;
    }

    public void setNEXT_PROCESS_NO(String NEXT_PROCESS_NO) {
        this.NEXT_PROCESS_NO = NEXT_PROCESS_NO;
    }

    public String getOUT_DATA() {
        return OUT_DATA;
    }

    public void setOUT_DATA(String OUT_DATA) {
        this.OUT_DATA = OUT_DATA;
    }

    public String getIS_FINISH() {
        return IS_FINISH;
    }

    public void setIS_FINISH(String IS_FINISH) {
        this.IS_FINISH = IS_FINISH;
    }

    public String getESAM_TYPE() {
        return ESAM_TYPE;
    }

    public void setESAM_TYPE(String ESAM_TYPE) {
        this.ESAM_TYPE = ESAM_TYPE;
    }
}
