/*
 * Holds two string fields, RT_D and RT_F, with plain getters and setters and no other logic.
 */
package com.evtevia.pda.mdrh.entity;

public class RtfInfo {

    private String RT_D;
    private String RT_F;

    public String getRT_D() {
        return RT_D;
    }

    public void setRT_D(String RT_D) {
        this.RT_D = RT_D;
    }

    public String getRT_F() {
        return RT_F;
    }

    public void setRT_F(String RT_F) {
        this.RT_F = RT_F;
    }
}
