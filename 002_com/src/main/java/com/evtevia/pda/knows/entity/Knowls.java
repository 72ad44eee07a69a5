/*
 * Mirrors the downloaded knowledge base for Gson: a result flag and a version at the top, then a
 * list of anomaly types, each holding reasons that carry their check, repair and instruction rows.
 * Gson matches JSON keys to these field names exactly, so spellings such as KNWlS and RESONS must
 * stay as they are, or those lists come back null. Any key missing from the JSON leaves its field
 * null, not empty.
 */
package com.evtevia.pda.knows.entity;

import com.evtevia.pda.greendao.entity.knowls.DiagsInfo;
import com.evtevia.pda.greendao.entity.knowls.InstrsInfo;
import com.evtevia.pda.greendao.entity.knowls.RepairsInfo;

import java.util.List;

/**
 * 知识库下载结果 (downKnowls.do, after gunzip): RT_F "1" = ok, NKV = knowledge-base version code,
 * KNWlS = the typical anomalies, each with its reasons and their checks, repairs and instructions.
 */
public class Knowls {
    /**
     * The field is public, so callers can read it directly as well as through its accessors.
     */
    public String RT_F;
    private String NKV;
    private List<KNWlSBean> KNWlS;

    public String getRT_F() {
        return RT_F;
    }

    public void setRT_F(String RT_F) {
        this.RT_F = RT_F;
    }

    public String getNKV() {
        return NKV;
    }

    public void setNKV(String NKV) {
        this.NKV = NKV;
    }

    public List<KNWlSBean> getKNWlS() {
        return KNWlS;
    }

    public void setKNWlS(List<KNWlSBean> KNWlS) {
        this.KNWlS = KNWlS;
    }

    /** 典型异常: one anomaly type and its reasons. */
    public static class KNWlSBean {
        private String ABN_TYPE;
        private List<REASONBean> RESONS;

        public String getABN_TYPE() {
            return ABN_TYPE;
        }

        public void setABN_TYPE(String ABN_TYPE) {
            this.ABN_TYPE = ABN_TYPE;
        }

        public List<REASONBean> getRESONS() {
            return RESONS;
        }

        public void setRESONS(List<REASONBean> RESONS) {
            this.RESONS = RESONS;
        }

        /** 异常原因: one reason on one device type, with its checks, repairs and instructions. */
        public static class REASONBean {
            /**
             * The three lists hold greenDAO entity types directly, so Gson fills those entities'
             * fields from the nested JSON objects, also by field name.
             */
            private String E_DEV_CODE;
            private String RSON_CODE;
            private String RSON_NAME;
            private List<DiagsInfo> DIAGS;
            private List<RepairsInfo> REPAIRS;
            private List<InstrsInfo> INSTRS;

            public String getE_DEV_CODE() {
                return E_DEV_CODE;
            }

            public void setE_DEV_CODE(String E_DEV_CODE) {
                this.E_DEV_CODE = E_DEV_CODE;
            }

            public String getRSON_CODE() {
                return RSON_CODE;
            }

            public void setRSON_CODE(String RSON_CODE) {
                this.RSON_CODE = RSON_CODE;
            }

            public String getRSON_NAME() {
                return RSON_NAME;
            }

            public void setRSON_NAME(String RSON_NAME) {
                this.RSON_NAME = RSON_NAME;
            }

            public List<DiagsInfo> getDIAGS() {
                return DIAGS;
            }

            public void setDIAGS(List<DiagsInfo> DIAGS) {
                this.DIAGS = DIAGS;
            }

            public List<RepairsInfo> getREPAIRS() {
                return REPAIRS;
            }

            public void setREPAIRS(List<RepairsInfo> REPAIRS) {
                this.REPAIRS = REPAIRS;
            }

            public List<InstrsInfo> getINSTRS() {
                return INSTRS;
            }

            public void setINSTRS(List<InstrsInfo> INSTRS) {
                this.INSTRS = INSTRS;
            }
        }
    }
}
