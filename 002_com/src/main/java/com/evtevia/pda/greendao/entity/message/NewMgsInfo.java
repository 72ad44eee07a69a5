/*
 * Holds one message record as five strings and a long, which NewMgsInfoDao reads and writes column
 * by column with MES_ID as the primary key.
 */
package com.evtevia.pda.greendao.entity.message;

/**
 * 新消息
 */
public class NewMgsInfo {

    private String MES_CONTENT;
    private String MES_ID;
    private String MES_TITLE;
    private String MES_TIME;
    private String USER_CODE;
    /**
     * This is a primitive, so it is never null and defaults to 0; the matching column is declared
     * INTEGER NOT NULL.
     */
    private long MES_TIME_LONG;

    /**
     * The argument order matches the column order NewMgsInfoDao.readEntity reads, so reordering
     * these parameters would swap values loaded from the table.
     */
    public NewMgsInfo(String MES_CONTENT, String MES_ID, String MES_TITLE,
            String MES_TIME, String USER_CODE, long MES_TIME_LONG) {
        this.MES_CONTENT = MES_CONTENT;
        this.MES_ID = MES_ID;
        this.MES_TITLE = MES_TITLE;
        this.MES_TIME = MES_TIME;
        this.USER_CODE = USER_CODE;
        this.MES_TIME_LONG = MES_TIME_LONG;
    }

    /**
     * Leaves every string null and MES_TIME_LONG at 0.
     */
    public NewMgsInfo() {
    }

    public String getMES_CONTENT() {
        return this.MES_CONTENT;
    }

    public void setMES_CONTENT(String MES_CONTENT) {
        this.MES_CONTENT = MES_CONTENT;
    }

    public String getMES_ID() {
        return this.MES_ID;
    }

    public void setMES_ID(String MES_ID) {
        this.MES_ID = MES_ID;
    }

    public String getMES_TITLE() {
        return this.MES_TITLE;
    }

    public void setMES_TITLE(String MES_TITLE) {
        this.MES_TITLE = MES_TITLE;
    }

    public String getMES_TIME() {
        return this.MES_TIME;
    }

    public void setMES_TIME(String MES_TIME) {
        this.MES_TIME = MES_TIME;
    }

    public String getUSER_CODE() {
        return this.USER_CODE;
    }

    public void setUSER_CODE(String USER_CODE) {
        this.USER_CODE = USER_CODE;
    }

    public long getMES_TIME_LONG() {
        return this.MES_TIME_LONG;
    }

    public void setMES_TIME_LONG(long MES_TIME_LONG) {
        this.MES_TIME_LONG = MES_TIME_LONG;
    }

}
