/*
 * Holds one message entry: string ids, content, sender fields, time and title, an int state, and a
 * nested MsgDetailInfo object. MsgInfo keeps lists of these entries. No method derives one field
 * from another.
 */
package com.evtevia.pda.mdrh.entity.msg;

public class MsgListInfo {
    private String MES_ID;
    private String MES_TYPE_ID;
    private String MES_CONTENT;
    private String MES_FROM_NAME;
    private String MES_FROM_CODE;
    private String MES_TIME;
    private String MES_TITLE;
    private String MES_CHILD_TYPE_ID;
    /**
     * If this int is never set it reads as 0, so a caller cannot tell "not provided" from an
     * explicit 0.
     */
    private int MSG_STATE;

    /**
     * A nested object that is null until setMES_DETAIL runs; readers must check it before calling
     * anything on it.
     */
    private MsgDetailInfo MES_DETAIL;

    public String getMES_ID() {
        return MES_ID;
    }

    public void setMES_ID(String MES_ID) {
        this.MES_ID = MES_ID;
    }

    public String getMES_TYPE_ID() {
        return MES_TYPE_ID;
    }

    public void setMES_TYPE_ID(String MES_TYPE_ID) {
        this.MES_TYPE_ID = MES_TYPE_ID;
    }

    public String getMES_CONTENT() {
        return MES_CONTENT;
    }

    public void setMES_CONTENT(String MES_CONTENT) {
        this.MES_CONTENT = MES_CONTENT;
    }

    public String getMES_FROM_NAME() {
        return MES_FROM_NAME;
    }

    public void setMES_FROM_NAME(String MES_FROM_NAME) {
        this.MES_FROM_NAME = MES_FROM_NAME;
    }

    public String getMES_FROM_CODE() {
        return MES_FROM_CODE;
    }

    public void setMES_FROM_CODE(String MES_FROM_CODE) {
        this.MES_FROM_CODE = MES_FROM_CODE;
    }

    public String getMES_TIME() {
        return MES_TIME;
    }

    public void setMES_TIME(String MES_TIME) {
        this.MES_TIME = MES_TIME;
    }

    public String getMES_TITLE() {
        return MES_TITLE;
    }

    public void setMES_TITLE(String MES_TITLE) {
        this.MES_TITLE = MES_TITLE;
    }

    public String getMES_CHILD_TYPE_ID() {
        return MES_CHILD_TYPE_ID;
    }

    public void setMES_CHILD_TYPE_ID(String MES_CHILD_TYPE_ID) {
        this.MES_CHILD_TYPE_ID = MES_CHILD_TYPE_ID;
    }

    public int getMSG_STATE() {
        return MSG_STATE;
    }

    /**
     * Any int is accepted; no set of allowed values is enforced here.
     */
    public void setMSG_STATE(int MSG_STATE) {
        this.MSG_STATE = MSG_STATE;
    }

    public MsgDetailInfo getMES_DETAIL() {
        return MES_DETAIL;
    }

    /**
     * Stores the reference as it is, so later changes to that MsgDetailInfo object show through
     * this entry.
     */
    public void setMES_DETAIL(MsgDetailInfo MES_DETAIL) {
        this.MES_DETAIL = MES_DETAIL;
    }
}
