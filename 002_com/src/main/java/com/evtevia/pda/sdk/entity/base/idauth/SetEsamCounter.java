/*
 * Adds one string, DATA, to BaseEntity; same shape as ChgAuthInit but a separate type.
 */
package com.evtevia.pda.sdk.entity.base.idauth;

import com.evtevia.pda.sdk.entity.BaseEntity;

public class SetEsamCounter  extends BaseEntity {

    private String DATA;

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }
}
