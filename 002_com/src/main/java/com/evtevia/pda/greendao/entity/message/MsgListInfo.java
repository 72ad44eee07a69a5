/*
 * Holds one message record with nine string fields and an int state, which MsgListInfoDao stores
 * in MSG_LIST_INFO and reads back. It also carries a MsgDetailInfo reference that the DAO's
 * columns and its constructor call never include.
 */
package com.evtevia.pda.greendao.entity.message;

public class MsgListInfo {
    private String MES_ID;
    private String MES_TYPE_ID;
    private String MES_CONTENT;
    private String MES_FROM_NAME;
    private String MES_FROM_CODE;

    private String MES_TIME;
    private String MES_TITLE;
    private String MES_CHILD_TYPE_ID;
    private String USER_CODE;
    /**
     * A primitive, so it can never be null; the no-argument constructor leaves it 0.
     */
    private int MSG_STATE;
    /**
     * Not set by the full constructor and not among the DAO's columns, so an entity read from the
     * table has it null until setMES_DETAIL is called.
     */
    private MsgDetailInfo MES_DETAIL;

    /**
     * MSG_STATE comes before USER_CODE here, matching columns 8 and 9 in
     * MsgListInfoDao.readEntity; reordering these parameters would swap values read from the
     * table.
     */
    public MsgListInfo(String MES_ID, String MES_TYPE_ID, String MES_CONTENT,
                       String MES_FROM_NAME, String MES_FROM_CODE, String MES_TIME,
                       String MES_TITLE, String MES_CHILD_TYPE_ID,int MSG_STATE,String USER_CODE) {
        super();
        this.MES_ID = MES_ID;
        this.MES_TYPE_ID = MES_TYPE_ID;
        this.MES_CONTENT = MES_CONTENT;
        this.MES_FROM_NAME = MES_FROM_NAME;
        this.MES_FROM_CODE = MES_FROM_CODE;
        this.MES_TIME = MES_TIME;
        this.MES_TITLE = MES_TITLE;
        this.MES_CHILD_TYPE_ID = MES_CHILD_TYPE_ID;
        this.MSG_STATE = MSG_STATE;
        this.USER_CODE = USER_CODE;
    }

    /**
     * Leaves every string and MES_DETAIL null and MSG_STATE 0.
     */
    public MsgListInfo() {
        super();
    }

    public String getMES_ID() {
        return MES_ID;
    }

    public void setMES_ID(String mES_ID) {
        MES_ID = mES_ID;
    }

    public String getMES_TYPE_ID() {
        return MES_TYPE_ID;
    }

    public void setMES_TYPE_ID(String mES_TYPE_ID) {
        MES_TYPE_ID = mES_TYPE_ID;
    }

    public String getMES_CONTENT() {
        return MES_CONTENT;
    }

    public void setMES_CONTENT(String mES_CONTENT) {
        MES_CONTENT = mES_CONTENT;
    }

    public String getMES_FROM_NAME() {
        return MES_FROM_NAME;
    }

    public void setMES_FROM_NAME(String mES_FROM_NAME) {
        MES_FROM_NAME = mES_FROM_NAME;
    }

    public String getMES_FROM_CODE() {
        return MES_FROM_CODE;
    }

    public void setMES_FROM_CODE(String mES_FROM_CODE) {
        MES_FROM_CODE = mES_FROM_CODE;
    }

    public String getMES_TIME() {
        return MES_TIME;
    }

    public void setMES_TIME(String mES_TIME) {
        MES_TIME = mES_TIME;
    }

    public String getMES_TITLE() {
        return MES_TITLE;
    }

    public void setMES_TITLE(String mES_TITLE) {
        MES_TITLE = mES_TITLE;
    }

    public String getMES_CHILD_TYPE_ID() {
        return MES_CHILD_TYPE_ID;
    }

    public void setMES_CHILD_TYPE_ID(String mES_CHILD_TYPE_ID) {
        MES_CHILD_TYPE_ID = mES_CHILD_TYPE_ID;
    }

    public int getMSG_STATE() {
        return MSG_STATE;
    }

    public void setMSG_STATE(int mSG_STATE) {
        MSG_STATE = mSG_STATE;
    }

    public MsgDetailInfo getMES_DETAIL() {
        return MES_DETAIL;
    }

    public void setMES_DETAIL(MsgDetailInfo mES_DETAIL) {
        MES_DETAIL = mES_DETAIL;
    }

    public String getUSER_CODE() {
        return USER_CODE;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to reach the field.
     */
    public void setUSER_CODE(String USER_CODE) {
        this.USER_CODE = USER_CODE;
    }
}
