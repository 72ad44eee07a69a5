/*
 * Extends BaseEntity and adds one list of MsgInfo categories, stored and returned by reference and
 * null until set.
 */
package com.evtevia.pda.mdrh.entity.msg;

import com.evtevia.pda.sdk.entity.BaseEntity;

import java.util.List;

public class MsgResultInfo extends BaseEntity{
    private List<MsgInfo> MESSAGES;

    public List<MsgInfo> getMESSAGES() {
        return MESSAGES;
    }

    public void setMESSAGES(List<MsgInfo> MESSAGES) {
        this.MESSAGES = MESSAGES;
    }
}
