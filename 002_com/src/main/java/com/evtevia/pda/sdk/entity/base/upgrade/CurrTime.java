/*
 * Carries a single server time value, CURR_TIME, as raw text; nothing here parses it or applies a
 * time zone.
 */
package com.evtevia.pda.sdk.entity.base.upgrade;

import com.evtevia.pda.sdk.entity.BaseEntity;

/**
 * <p>Description: 服务器时间</p>
 */
public class CurrTime extends BaseEntity{

    /**
     * CURR_TIME : 20180503171346
     * ZKID :
     */

    private String CURR_TIME;

    public String getCURR_TIME() {
        return CURR_TIME;
    }

    public void setCURR_TIME(String CURR_TIME) {
        this.CURR_TIME = CURR_TIME;
    }

}
