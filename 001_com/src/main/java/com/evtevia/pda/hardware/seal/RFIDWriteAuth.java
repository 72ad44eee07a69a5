/*
 * Data holder extending BaseEntity whose list pairs each seal key with a task type, one Auths
 * entry per pair.
 */
package com.evtevia.pda.hardware.seal;

import com.evtevia.pda.sdk.entity.BaseEntity;

import java.util.List;

public class RFIDWriteAuth extends BaseEntity {

    private List<Auths> SealAuths;

    public List<Auths> getSealAuths() {
        return SealAuths;
    }

    public void setSealAuths(List<Auths> Auths) {
        this.SealAuths = Auths;
    }

    /**
     * One authorisation entry, whose two string fields are set and read without any checks.
     */
    public static class Auths {

        private String TaskType;
        private String SealKey;

        public String getTaskType() {
            return TaskType;
        }

        public void setTaskType(String TaskType) {
            this.TaskType = TaskType;
        }

        public String getSealKey() {
            return SealKey;
        }

        public void setSealKey(String SealKey) {
            this.SealKey = SealKey;
        }
    }


}
