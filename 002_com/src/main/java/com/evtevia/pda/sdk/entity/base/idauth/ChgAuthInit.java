/*
 * Adds one string, DATA, to BaseEntity; its accessors store and return it unchanged.
 */
package com.evtevia.pda.sdk.entity.base.idauth;

import com.evtevia.pda.sdk.entity.BaseEntity;

public class ChgAuthInit extends BaseEntity {

    private String DATA;

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }
}
