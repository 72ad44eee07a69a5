/*
 * Holds RT_F and RT_D strings plus a single nested DataBean of three integer counts: emergency,
 * general and overdue. All accessors are plain reads and writes.
 */
package com.evtevia.pda.mdrh.entity;

public class TaskNumberInfo {

    private String RT_F;
    private String RT_D;
    /**
     * A single object rather than a list, and null until setData is called, so callers must check
     * it before reading counts.
     */
    private DataBean data;

    public String getRT_F() {
        return RT_F;
    }

    public void setRT_F(String RT_F) {
        this.RT_F = RT_F;
    }

    public String getRT_D() {
        return RT_D;
    }

    public void setRT_D(String RT_D) {
        this.RT_D = RT_D;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive ints default to 0, so an unset count cannot be told apart from a real zero.
         */
        private int emergency;
        private int general;
        private int overdue;

        public int getGeneral() {
            return general;
        }

        public void setGeneral(int general) {
            this.general = general;
        }

        public int getOverdue() {
            return overdue;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public int getEmergency() {
            return emergency;
        }

        public void setEmergency(int emergency) {
            this.emergency = emergency;
        }
    }
}
