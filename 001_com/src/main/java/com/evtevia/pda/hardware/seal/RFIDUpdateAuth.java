/*
 * Data holder that extends BaseEntity and carries a list of seal key strings through its getter
 * and setter.
 */
package com.evtevia.pda.hardware.seal;

import com.evtevia.pda.sdk.entity.BaseEntity;

import java.util.List;

public class RFIDUpdateAuth extends BaseEntity {

    private List<String> SealKey;

    public List<String> getSealKey() {
        return SealKey;
    }

    public void setSealKey(List<String> SealKey) {
        this.SealKey = SealKey;
    }
}
