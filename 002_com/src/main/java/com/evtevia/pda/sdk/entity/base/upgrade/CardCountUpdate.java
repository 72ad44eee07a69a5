/*
 * Holds three text values, IDX, MC and J_MAC, which are set and read through plain accessors with
 * no checks.
 */
package com.evtevia.pda.sdk.entity.base.upgrade;

import com.evtevia.pda.sdk.entity.BaseEntity;

/**
 * <p>Description: 校验卡计数</p>
 */

public class CardCountUpdate extends BaseEntity {

    /**
     * IDX : 524
     * MC : 000000010af7b30d
     * J_MAC : e5a5c886f986a2c49bb3e520ac7991fd
     */

    private String IDX;
    private String MC;
    private String J_MAC;

    public String getIDX() {
        return IDX;
    }

    public void setIDX(String IDX) {
        this.IDX = IDX;
    }

    public String getMC() {
        return MC;
    }

    public void setMC(String MC) {
        this.MC = MC;
    }

    public String getJ_MAC() {
        return J_MAC;
    }

    /**
     * The parameter is j_MAC with a lowercase j, so the bare assignment reaches the field. If the
     * parameter were renamed J_MAC, this line would assign the parameter to itself and the field
     * would stay unset.
     */
    public void setJ_MAC(String j_MAC) {
        J_MAC = j_MAC;
    }
}
