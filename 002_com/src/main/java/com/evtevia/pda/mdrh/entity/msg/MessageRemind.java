/*
 * Holds four strings for one message entry (time, content, id, title) and nothing else. The same
 * four fields also appear in MsgNewData.DataBean, but no code here converts one into the other.
 */
package com.evtevia.pda.mdrh.entity.msg;

public class MessageRemind {

    private String MES_TIME;//时间
    private String MES_CONTENT;//提示
    private String MES_ID;//id
    private String MES_TITLE;//标题

    public String getMES_TIME() {
        return MES_TIME;
    }

    public void setMES_TIME(String MES_TIME) {
        this.MES_TIME = MES_TIME;
    }

    public String getMES_CONTENT() {
        return MES_CONTENT;
    }

    public void setMES_CONTENT(String MES_CONTENT) {
        this.MES_CONTENT = MES_CONTENT;
    }

    public String getMES_ID() {
        return MES_ID;
    }

    public void setMES_ID(String MES_ID) {
        this.MES_ID = MES_ID;
    }

    public String getMES_TITLE() {
        return MES_TITLE;
    }

    public void setMES_TITLE(String MES_TITLE) {
        this.MES_TITLE = MES_TITLE;
    }
}
