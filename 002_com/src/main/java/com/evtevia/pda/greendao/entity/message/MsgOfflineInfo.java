/*
 * Plain holder for an offline message: its text, topic and acceptance time, all kept as strings.
 */
package com.evtevia.pda.greendao.entity.message;

public class MsgOfflineInfo {
    private String MSG;
    private String TOPIC;
    private String TIME_ACCEPT;

    /**
     * Sets all three fields; the no-argument form below leaves them null.
     */
    public MsgOfflineInfo(String MSG, String TOPIC, String TIME_ACCEPT) {
        super();
        this.MSG = MSG;
        this.TOPIC = TOPIC;
        this.TIME_ACCEPT = TIME_ACCEPT;
    }

    public MsgOfflineInfo() {
        super();
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String mSG) {
        MSG = mSG;
    }

    public String getTOPIC() {
        return TOPIC;
    }

    public void setTOPIC(String tOPIC) {
        TOPIC = tOPIC;
    }

    public String getTIME_ACCEPT() {
        return TIME_ACCEPT;
    }

    public void setTIME_ACCEPT(String tIME_ACCEPT) {
        TIME_ACCEPT = tIME_ACCEPT;
    }
}
