/*
 * Holds taskSign, authorityData and protectCode as private strings for one request.
 */
package com.evtevia.pda.model.hardware.request.unit1;

public class Unit1DownWorkCardKeyCiphertextParam {
    public String getTaskSign() {
        return taskSign;
    }

    public void setTaskSign(String taskSign) {
        this.taskSign = taskSign;
    }

    private String taskSign;
    private String authorityData;
    private String protectCode;

    public String getAuthorityData() {
        return authorityData;
    }

    public void setAuthorityData(String authorityData) {
        this.authorityData = authorityData;
    }

    /**
     * Shares the taskSign and protectCode property names with other unit1 classes such as
     * Unit1GetChargeDataParam, so values can be copied across through the same accessor names.
     */
    public String getProtectCode() {
        return protectCode;
    }

    public void setProtectCode(String protectCode) {
        this.protectCode = protectCode;
    }
}
