/*
 * Describes a meter authorization payload as a tree of plain holder objects. The outer object
 * carries several strings, a Keys object and a list of auth info. Keys carries purchase values,
 * task data and four DI_ strings, plus lists of 698 task entries, 645 task entries, output entries
 * and param entries. Most fields are public and also have getters and setters, so callers may use
 * either. The only behaviour is ordering 698 entries by numeric OPT_TYPE and a readable toString
 * for 645 entries.
 */
package com.evtevia.pda.business.securityPlugin.app.entity;

import android.support.annotation.NonNull;

import java.util.List;

public class NewMeterAuth {
    private String KEY;
    private String KEY_TYPE;
    /**
     * RT_F, RT_D, KEYS, CODE_IDX, AUTH_NUM and MAC are public as well as having accessors, so a
     * direct field write and a setter call change the same value; no accessor checks its argument.
     */
    public String RT_F, RT_D;
    public Keys KEYS;
    public String CODE_IDX, AUTH_NUM, MAC;
    /**
     * AUTH_INFO, like KEY and KEY_TYPE, is reachable only through its accessors; the getter hands
     * back the stored list itself, so edits made through it change this object.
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

    public List<AuthInfoBean> getAUTH_INFO() {
        return AUTH_INFO;
    }

    public void setAUTH_INFO(List<AuthInfoBean> AUTH_INFO) {
        this.AUTH_INFO = AUTH_INFO;
    }


    /**
     * Static nested holder that keeps no link to an outer NewMeterAuth, so it can be built and
     * filled on its own before being attached with setKEYS.
     */
    public static class Keys {
        public String CONS_NO; //用途编号
        public String POWER_MONEY; //购电金额
        public String POWER_COUNT; //购电次数
        public String MAC1;
        public String MAC2;
        public String TASK_DATA; //下发任务数据
        public String READ_TASK_DATA; //读取任务数据
        public String PROTECTED_CODE; //明文
        public String DI_TYPE;
        public String DI_NO;
        public String DI_PARA_VALUE;
        public String DI_NAME;
        /**
         * Entries here can be sorted with Collections.sort, since TaskData698Info orders itself by
         * OPT_TYPE.
         */
        public List<TaskData698Info> DATA698;
        // DATA698：多个698设置任务参数对象
        public List<TaskData645Info> DATA645;


        /**
         * Among the list fields only OUT_DATA has accessors; DATA698, DATA645 and paramList are
         * reached through their public fields alone.
         */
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
         * Field-only holder for one 645 task entry with no accessors; every value, including
         * length and order number, is kept as a string.
         */
        public static class TaskData645Info {
            public String ITEM_CODE; //数据标识
            public String ITEM_TYPE;
            public String KEY_CODE; //key编号
            public String ITEM_LEN; //数据长度
            public String PROTECTED_CODE; //数据密文
            public String ORDER_BY;  //排序号
            public String OPT_TYPE;  //操作类型
            public TaskData645Info() {

            }

            @Override
            public String toString() {
                // Prints all seven fields, each in single quotes; a null field shows as 'null',
                // e.g. ITEM_CODE='null'.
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
         * The element type is NewMeterAuth.param, declared in the outer class rather than in Keys.
         */
        public List<param> paramList;

        /**
         * Natural order follows OPT_TYPE only, so DATA, ORDER_BY and RW play no part in sorting.
         */
        public static class TaskData698Info implements Comparable<TaskData698Info> {
            public String DATA;
            public String ORDER_BY;
            public String OPT_TYPE;
            public String RW;

            public TaskData698Info() {

            }

            /**
             * Parses both OPT_TYPE strings as decimal ints and returns their difference, so lower
             * values sort first: "1" against "3" gives 1 - 3 = -2.
             */
            @Override
            public int compareTo(@NonNull TaskData698Info o) {
                int MyOpt = 0;
                int OtherOpt = 0;
                try {
                    MyOpt = Integer.parseInt(this.OPT_TYPE);
                    OtherOpt = Integer.parseInt(o.OPT_TYPE);
                } catch (NumberFormatException e) {
                    // If either OPT_TYPE is null or not a decimal number, parseInt throws and the
                    // pair counts as equal, e.g. "A" against "2" returns 0.
                    return 0;
                }
                return MyOpt - OtherOpt;
            }
        }
    }

    /**
     * Flat holder for one entry's strings, with public fields only.
     */
    public static class param {
        public String DI_TYPE;
        public String DI_NO;
        public String DI_PARA_VALUE;
        public String DI_NAME;
        public String PROTECTED_CODE;
        public String ITEM_LEN;
    }

}
