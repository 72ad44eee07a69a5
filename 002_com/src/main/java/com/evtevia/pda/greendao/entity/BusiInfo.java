/*
 * Holds one row of the BusiInfo table as seventeen String fields, each with a getter and setter,
 * and does no checking or conversion of its own. BusiInfoDao reads it through the getters when
 * binding statements, builds new objects with the seventeen-argument constructor and refreshes
 * existing ones through the setters. ORDER_FLAG is the table's primary key, so it must be set
 * before the object is stored. Every other field may stay null and is then written as SQL NULL.
 */
package com.evtevia.pda.greendao.entity;

public class BusiInfo {

    /**
     * Leaves every field null. Callers must set ORDER_FLAG before the object is inserted, because
     * the table declares that column NOT NULL.
     */
    public BusiInfo(){

    }

    /**
     * Parameters follow the table's column order 0 to 16, and BusiInfoDao.readEntity passes cursor
     * values by position. Since all are Strings, reordering them here would still compile but
     * silently put each value into the wrong field.
     */
    public BusiInfo(String ORDER_FLAG, String TASK_TYPE, String TASK_DATA, String METER_NO,
                    String TERMINAL_ADDRESS, String READ_DATES, String METER_AGREEMENT,
                    String CUSTOM_ID, String RECHARGE_MONEY, String RECHARGE_TIME,
                    String DEADLY_TIME, String WEEK, String PROTECTED_CODE, String SERVER_DATA,
                    String MAC1, String MAC2, String KEYS) {
        this.ORDER_FLAG = ORDER_FLAG;
        this.TASK_TYPE = TASK_TYPE;
        this.TASK_DATA = TASK_DATA;
        this.METER_NO = METER_NO;
        this.TERMINAL_ADDRESS = TERMINAL_ADDRESS;
        this.READ_DATES = READ_DATES;
        this.METER_AGREEMENT = METER_AGREEMENT;
        this.CUSTOM_ID = CUSTOM_ID;
        this.RECHARGE_MONEY = RECHARGE_MONEY;
        this.RECHARGE_TIME = RECHARGE_TIME;
        this.DEADLY_TIME = DEADLY_TIME;
        this.WEEK = WEEK;
        this.PROTECTED_CODE = PROTECTED_CODE;
        this.SERVER_DATA = SERVER_DATA;
        this.MAC1 = MAC1;
        this.MAC2 = MAC2;
        this.KEYS = KEYS;
    }

    /**
     * BusiInfoDao returns this value as the entity's key in getKey, hasKey and
     * updateKeyAfterInsert.
     */
    public String getORDER_FLAG() {
        return this.ORDER_FLAG;
    }

    public void setORDER_FLAG(String ORDER_FLAG) {
        this.ORDER_FLAG = ORDER_FLAG;
    }

    public String getTASK_TYPE() {
        return this.TASK_TYPE;
    }

    public void setTASK_TYPE(String TASK_TYPE) {
        this.TASK_TYPE = TASK_TYPE;
    }

    public String getMETER_NO() {
        return this.METER_NO;
    }

    public void setMETER_NO(String METER_NO) {
        this.METER_NO = METER_NO;
    }

    public String getTERMINAL_ADDRESS() {
        return this.TERMINAL_ADDRESS;
    }

    public void setTERMINAL_ADDRESS(String TERMINAL_ADDRESS) {
        this.TERMINAL_ADDRESS = TERMINAL_ADDRESS;
    }

    public String getREAD_DATES() {
        return this.READ_DATES;
    }

    public void setREAD_DATES(String READ_DATES) {
        this.READ_DATES = READ_DATES;
    }

    public String getMETER_AGREEMENT() {
        return this.METER_AGREEMENT;
    }

    public void setMETER_AGREEMENT(String METER_AGREEMENT) {
        this.METER_AGREEMENT = METER_AGREEMENT;
    }

    public String getCUSTOM_ID() {
        return this.CUSTOM_ID;
    }

    public void setCUSTOM_ID(String CUSTOM_ID) {
        this.CUSTOM_ID = CUSTOM_ID;
    }

    public String getRECHARGE_MONEY() {
        return this.RECHARGE_MONEY;
    }

    public void setRECHARGE_MONEY(String RECHARGE_MONEY) {
        this.RECHARGE_MONEY = RECHARGE_MONEY;
    }

    public String getRECHARGE_TIME() {
        return this.RECHARGE_TIME;
    }

    public void setRECHARGE_TIME(String RECHARGE_TIME) {
        this.RECHARGE_TIME = RECHARGE_TIME;
    }

    public String getDEADLY_TIME() {
        return this.DEADLY_TIME;
    }

    public void setDEADLY_TIME(String DEADLY_TIME) {
        this.DEADLY_TIME = DEADLY_TIME;
    }

    public String getWEEK() {
        return this.WEEK;
    }

    public void setWEEK(String WEEK) {
        this.WEEK = WEEK;
    }

    public String getPROTECTED_CODE() {
        return this.PROTECTED_CODE;
    }

    public void setPROTECTED_CODE(String PROTECTED_CODE) {
        this.PROTECTED_CODE = PROTECTED_CODE;
    }

    public String getSERVER_DATA() {
        return this.SERVER_DATA;
    }

    public void setSERVER_DATA(String SERVER_DATA) {
        this.SERVER_DATA = SERVER_DATA;
    }

    public String getMAC1() {
        return this.MAC1;
    }

    public void setMAC1(String MAC1) {
        this.MAC1 = MAC1;
    }

    public String getMAC2() {
        return this.MAC2;
    }

    public void setMAC2(String MAC2) {
        this.MAC2 = MAC2;
    }

    public String getKEYS() {
        return this.KEYS;
    }

    public void setKEYS(String KEYS) {
        this.KEYS = KEYS;
    }

    public String getTASK_DATA() {
        return TASK_DATA;
    }

    public void setTASK_DATA(String TASK_DATA) {
        this.TASK_DATA = TASK_DATA;
    }

    /*** 公共参数 ****/
    private String ORDER_FLAG;  //任务唯一标识
    private String TASK_TYPE;   //任务类型
    private String TASK_DATA;   //任务数据
    private String METER_NO;    //电能表编号
    private String TERMINAL_ADDRESS;   //终端地址
    private String READ_DATES;          //测量点抄表日期

    private String METER_AGREEMENT;
    private String CUSTOM_ID;

    /**
     * Amounts and times are stored as text exactly as given. Nothing here parses or validates
     * them, so any number or date format is whatever the caller supplied.
     */
    private String RECHARGE_MONEY;
    private String RECHARGE_TIME;
    private String DEADLY_TIME;
    private String WEEK;
    private String PROTECTED_CODE;

    /**
     * Like the fields above, these are copied into the table unchanged and read back as plain
     * strings.
     */
    private String SERVER_DATA; //发送给服务器的数据
    private String MAC1;
    private String MAC2;
    private String KEYS;
}
