/*
 * Serializable base that holds a return code RT_F and a return description RT_D as public strings,
 * with plain getters and setters.
 */
package com.evtevia.pda.sdk.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {
    public String RT_F;// 返回码field
    public String RT_D;// 返回描述data


    public String getRT_F() {
        return RT_F;
    }

    public void setRT_F(String rT_F) {
        this.RT_F = rT_F;
    }


    public String getRT_D() {
        return RT_D;
    }

    public void setRT_D(String rT_D) {
        this.RT_D = rT_D;
    }


}
