/*
 * Reply listing people: an execution status, a prompt message and the people themselves, each with
 * a name, operator id and series number. Each person also has a local select flag that is false by
 * default. The status has no getter, so callers read only the prompt and the list.
 */
package com.evtevia.pda.mdrh.entity.msg;

import java.util.List;

public class CardUserDate {

    private String RT_F;//执行状态
    private String RT_G;//提示信息
    private List<DataBean> data;//人员集合

    public String getRT_G() {
        return RT_G;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String operId;
        private String seriesNo;
        private boolean select;

        public String getName() {
            return name;
        }

        public String getOperId() {
            return operId;
        }

        public String getSeriesNo() {
            return seriesNo;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Selection is the only per-person field with a setter, so it is the one value changed
         * after parsing.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
