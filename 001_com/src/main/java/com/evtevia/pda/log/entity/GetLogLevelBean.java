/*
 * Extends BaseEntity with a DTS list in which each entry pairs an APP_TYPE with a LOG_LEVEL
 * string.
 */
package com.evtevia.pda.log.entity;

import com.evtevia.pda.sdk.entity.BaseEntity;

import java.util.List;

public class GetLogLevelBean extends BaseEntity {

    private List<DTSBean> DTS;

    public List<DTSBean> getDTS() {
        return DTS;
    }

    public void setDTS(List<DTSBean> DTS) {
        this.DTS = DTS;
    }

    /**
     * Declared as a non-static inner class, so each DTSBean belongs to an enclosing
     * GetLogLevelBean; code outside creates one with outer.new DTSBean().
     */
    public class DTSBean {

        private String APP_TYPE;
        private String LOG_LEVEL;

        public String getAPP_TYPE() {
            return APP_TYPE;
        }

        public void setAPP_TYPE(String APP_TYPE) {
            this.APP_TYPE = APP_TYPE;
        }

        public String getLOG_LEVEL() {
            return LOG_LEVEL;
        }

        public void setLOG_LEVEL(String LOG_LEVEL) {
            this.LOG_LEVEL = LOG_LEVEL;
        }
    }
}
