/*
 * Holds an authorization record as plain mutable fields: an authorization number, MAC, key and key
 * type at the top level, a list of AuthInfoBean entries, and a Keys container with task data.
 * Several names match MeterAuthInfoDao columns. AUTH_NUM, MAC, KEY, KEY_TYPE and CODE_IDX match at
 * the top level, and AUTH_TYPE, AUTH_IDX, CODE, IDX, DIS_FACTOR, AUTH_DATA and PERSIST match in
 * AuthInfoBean. Nothing here validates or copies values, and the getters return the stored
 * references, so callers share any list they pass in. TaskData698Info is the only type that
 * defines an ordering, by numeric OPT_TYPE.
 */
package com.evtevia.pda.greendao.entity;

import android.support.annotation.NonNull;

import java.util.List;

public class NewMeterAuth {

    /**
     * AUTH_NUM, MAC, RT_F, RT_D, KEYS and CODE_IDX are public and also have accessors, so code may
     * set them either way; KEY, KEY_TYPE and AUTH_INFO are reached only through their accessors.
     */
    public String AUTH_NUM;
    public String MAC;
    private String KEY;
    private String KEY_TYPE;
    public String RT_F;
    public String RT_D;
    /**
     * Holds the nested task data and stays null until it is set.
     */
    public Keys KEYS;
    public String CODE_IDX;
    /**
     * Each element is an inner AuthInfoBean, so creating one in Java needs an enclosing
     * NewMeterAuth instance (outer.new AuthInfoBean()).
     */
    private List<AuthInfoBean> AUTH_INFO;

    public String getKEY() {
        return KEY;
    }

    public void setKEY(String KEY) {
        this.KEY = KEY;
    }

    public String getKEY_TYPE() {
        return KEY_TYPE;
    }

    public void setKEY_TYPE(String KEY_TYPE) {
        this.KEY_TYPE = KEY_TYPE;
    }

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

    public Keys getKEYS() {
        return KEYS;
    }

    public void setKEYS(Keys KEYS) {
        this.KEYS = KEYS;
    }

    public String getCODE_IDX() {
        return CODE_IDX;
    }

    public void setCODE_IDX(String CODE_IDX) {
        this.CODE_IDX = CODE_IDX;
    }

    public String getAUTH_NUM() {
        return AUTH_NUM;
    }

    public void setAUTH_NUM(String AUTH_NUM) {
        this.AUTH_NUM = AUTH_NUM;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    /**
     * Returns the stored list itself, which is null unless setAUTH_INFO has been called.
     */
    public List<AuthInfoBean> getAUTH_INFO() {
        return AUTH_INFO;
    }

    public void setAUTH_INFO(List<AuthInfoBean> AUTH_INFO) {
        this.AUTH_INFO = AUTH_INFO;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing NewMeterAuth;
     * Keys.OUT_DATA holds these even though Keys is static, so whoever fills that list needs a
     * NewMeterAuth to create the elements.
     */
    public class OUT_DATA_BEAN {
        public String OUT_TIME;
        public String ITEM_CODE;
        public String DATA_MAC;

        public String getOUT_TIME() {
            return OUT_TIME;
        }

        public void setOUT_TIME(String OUT_TIME) {
            this.OUT_TIME = OUT_TIME;
        }

        public String getITEM_CODE() {
            return ITEM_CODE;
        }

        public void setITEM_CODE(String ITEM_CODE) {
            this.ITEM_CODE = ITEM_CODE;
        }

        public String getDATA_MAC() {
            return DATA_MAC;
        }

        public void setDATA_MAC(String DATA_MAC) {
            this.DATA_MAC = DATA_MAC;
        }
    }

    /**
     * One entry per authorization. Its seven String fields are private and are reached only
     * through the accessors below, and like OUT_DATA_BEAN it needs an enclosing NewMeterAuth to be
     * created.
     */
    public class AuthInfoBean {

        private String AUTH_TYPE;
        private String AUTH_IDX;
        private String CODE;
        private String IDX;
        private String DIS_FACTOR;
        private String AUTH_DATA;
        private String PERSIST;

        public String getDIS_FACTOR() {
            return DIS_FACTOR;
        }

        public void setDIS_FACTOR(String DIS_FACTOR) {
            this.DIS_FACTOR = DIS_FACTOR;
        }

        public String getAUTH_TYPE() {
            return AUTH_TYPE;
        }

        public void setAUTH_TYPE(String AUTH_TYPE) {
            this.AUTH_TYPE = AUTH_TYPE;
        }

        public String getPERSIST() {
            return PERSIST;
        }

        public void setPERSIST(String PERSIST) {
            this.PERSIST = PERSIST;
        }

        public String getIDX() {
            return IDX;
        }

        public void setIDX(String IDX) {
            this.IDX = IDX;
        }

        public String getAUTH_IDX() {
            return AUTH_IDX;
        }

        public void setAUTH_IDX(String AUTH_IDX) {
            this.AUTH_IDX = AUTH_IDX;
        }

        public String getAUTH_DATA() {
            return AUTH_DATA;
        }

        public void setAUTH_DATA(String AUTH_DATA) {
            this.AUTH_DATA = AUTH_DATA;
        }

        public String getCODE() {
            return CODE;
        }

        public void setCODE(String CODE) {
            this.CODE = CODE;
        }
    }


    /**
     * A static nested class, so it can be created without a NewMeterAuth. READ_TASK_DATA,
     * paramList, DATA698 and DATA645 have no accessors and are read or written only through their
     * public fields.
     */
    public static class Keys {
        public String TASK_DATA;
        public String POWER_MONEY;
        public String POWER_COUNT;
        public String MAC1;
        public String MAC2;
        public String CONS_NO;
        public String PROTECTED_CODE;
        public String DI_TYPE;
        public String DI_NO;
        public String DI_PARA_VALUE;
        public String DI_NAME;
        public String READ_TASK_DATA;
        /**
         * Each param carries the same DI_TYPE, DI_NO, DI_PARA_VALUE and DI_NAME names as the
         * single-value fields above, plus ITEM_LEN and PROTECTED_CODE.
         */
        public List<param> paramList;
        /**
         * Elements can be sorted with Collections.sort or List.sort through their compareTo, which
         * orders them by OPT_TYPE.
         */
        public List<TaskData698Info> DATA698;
        public List<TaskData645Info> DATA645;
        public List<OUT_DATA_BEAN> OUT_DATA;


        public List<OUT_DATA_BEAN> getOUT_DATA() {
            return OUT_DATA;
        }

        public void setOUT_DATA(List<OUT_DATA_BEAN> OUT_DATA) {
            this.OUT_DATA = OUT_DATA;
        }

        public String getTASK_DATA() {
            return TASK_DATA;
        }

        public void setTASK_DATA(String TASK_DATA) {
            this.TASK_DATA = TASK_DATA;
        }

        public String getPOWER_MONEY() {
            return POWER_MONEY;
        }

        public void setPOWER_MONEY(String POWER_MONEY) {
            this.POWER_MONEY = POWER_MONEY;
        }

        public String getPOWER_COUNT() {
            return POWER_COUNT;
        }

        public void setPOWER_COUNT(String POWER_COUNT) {
            this.POWER_COUNT = POWER_COUNT;
        }

        public String getMAC1() {
            return MAC1;
        }

        public void setMAC1(String MAC1) {
            this.MAC1 = MAC1;
        }

        public String getCONS_NO() {
            return CONS_NO;
        }

        public void setCONS_NO(String CONS_NO) {
            this.CONS_NO = CONS_NO;
        }

        public String getMAC2() {
            return MAC2;
        }

        public void setMAC2(String MAC2) {
            this.MAC2 = MAC2;
        }

        public String getPROTECTED_CODE() {
            return PROTECTED_CODE;
        }

        public void setPROTECTED_CODE(String PROTECTED_CODE) {
            this.PROTECTED_CODE = PROTECTED_CODE;
        }

        public String getDI_TYPE() {
            return DI_TYPE;
        }

        public void setDI_TYPE(String DI_TYPE) {
            this.DI_TYPE = DI_TYPE;
        }

        public String getDI_NO() {
            return DI_NO;
        }

        public void setDI_NO(String DI_NO) {
            this.DI_NO = DI_NO;
        }

        public String getDI_PARA_VALUE() {
            return DI_PARA_VALUE;
        }

        public void setDI_PARA_VALUE(String DI_PARA_VALUE) {
            this.DI_PARA_VALUE = DI_PARA_VALUE;
        }

        public String getDI_NAME() {
            return DI_NAME;
        }

        public void setDI_NAME(String DI_NAME) {
            this.DI_NAME = DI_NAME;
        }

        /**
         * A plain record of item fields that defines only toString, so two instances are equal
         * only when they are the same object.
         */
        public static class TaskData645Info {

            public String ITEM_CODE;
            public String ITEM_TYPE;
            public String KEY_CODE;
            public String ITEM_LEN;
            public String PROTECTED_CODE;
            public String ORDER_BY;
            public String OPT_TYPE;

            /**
             * Renders every field as name='value' and prints an unset field as 'null'; for example
             * ITEM_CODE "A" with the rest unset gives TaskData645Info{ITEM_CODE='A',
             * ITEM_TYPE='null', ...}.
             */
            @Override
            public String toString() {
                return "TaskData645Info{" +
                        "ITEM_CODE='" + ITEM_CODE + '\'' +
                        ", ITEM_TYPE='" + ITEM_TYPE + '\'' +
                        ", KEY_CODE='" + KEY_CODE + '\'' +
                        ", ITEM_LEN='" + ITEM_LEN + '\'' +
                        ", PROTECTED_CODE='" + PROTECTED_CODE + '\'' +
                        ", ORDER_BY='" + ORDER_BY + '\'' +
                        ", OPT_TYPE='" + OPT_TYPE + '\'' +
                        '}';
            }
        }

        /**
         * Orders entries by the integer value of OPT_TYPE alone; DATA, RW and ORDER_BY take no
         * part in the comparison.
         */
        public static class TaskData698Info implements Comparable<TaskData698Info> {
            public String DATA;
            public String RW;
            public String OPT_TYPE;
            public String ORDER_BY;

            /**
             * Example: OPT_TYPE "3" against "1" gives 3 - 1 = 2, so the "1" entry sorts first. If
             * either side is null or not a decimal integer, parseInt throws NumberFormatException
             * and the pair is reported as equal.
             */
            @Override
            public int compareTo(@NonNull TaskData698Info o) {
                int valueThis = 0;
                int valueOhter = 0;
                try {
                    valueThis = Integer.parseInt(OPT_TYPE);
                    valueOhter = Integer.parseInt(o.OPT_TYPE);
                } catch (NumberFormatException e) {
                    return 0;
                }
                return valueThis - valueOhter;
            }
        }


    }

    /**
     * A flat holder of DI parameters with public fields and no accessors; being a static nested
     * class, it can be created without an outer instance.
     */
    public static class param {
        public String DI_TYPE;
        public String DI_NO;
        public String DI_PARA_VALUE;
        public String DI_NAME;
        public String ITEM_LEN;
        public String PROTECTED_CODE;

    }
}
