/*
 * Holds the RT_F and RT_G strings together with a list of DataBean message entries. Each DataBean
 * has the same four string fields as MessageRemind. Nothing here interprets RT_F or RT_G, and the
 * list is shared by reference.
 */
package com.evtevia.pda.mdrh.entity.msg;

import java.util.List;

public class MsgNewData {

    private String RT_F;//执行状态
    private String RT_G;//提示信息
    /**
     * Null until setData runs; an empty list means no entries, a null list means it was never set.
     */
    private List<DataBean> data;//消息集合

    public String getRT_F() {
        return RT_F;
    }

    public void setRT_F(String RT_F) {
        this.RT_F = RT_F;
    }

    public String getRT_G() {
        return RT_G;
    }

    public void setRT_G(String RT_G) {
        this.RT_G = RT_G;
    }

    /**
     * Returns the stored list itself, so changes through it alter this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry holds plain strings only; the time stays unparsed text.
     */
    public static class DataBean {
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
}
