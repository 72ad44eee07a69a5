/*
 * Holds one BusiInfo row as seventeen String fields whose order matches the columns that
 * BusiInfoDao creates, binds and reads. BusiInfoDao builds instances with the full constructor
 * when reading a row and fills existing ones through the setters. Money, times and the week are
 * kept as plain text and are never parsed here.
 */
package com.evtevia.pda.business.securityPlugin.greendao.entity;

public class BusiInfo {
    /**
     * This is the primary key column, stored NOT NULL. BusiInfoDBManager forms it as busyId and
     * unionReadId joined by an underscore, so one pair maps to one key string.
     */
    private String ORDER_FLAG; //主键_任务ID
    private String TASK_TYPE; //业务类型
    /**
     * Third column, ordinal 2 in BusiInfoDao, between TASK_TYPE and METER_NO, even though its
     * accessors come last in this class.
     */
    private String TASK_DATA;
    private String METER_NO; //表号
    private String TERMINAL_ADDRESS; //测量点号
    private String READ_DATES; //抄表数据项编号
    private String METER_AGREEMENT; //表计协议
    private String CUSTOM_ID;  //用户号
    /**
     * Kept as text, so any amount arithmetic has to parse it first; a null value goes into the
     * table as SQL NULL.
     */
    private String RECHARGE_MONEY; //充值金额
    private String RECHARGE_TIME; //充值时间
    private String DEADLY_TIME; //下达时间
    private String WEEK; //星期
    private String PROTECTED_CODE; //保护码
    private String SERVER_DATA; //服务器返回的数据
    /**
     * MAC1, MAC2 and KEYS map to ordinals 14 to 16, the last three columns, and like every field
     * here may be null.
     */
    private String MAC1;
    private String MAC2;
    private String KEYS;

    /**
     * Leaves every field null; an entity built this way cannot be inserted until ORDER_FLAG is
     * set, because the key column is NOT NULL.
     */
    public BusiInfo() {
    }

    /**
     * Parameter order is the column order, ordinal 0 to 16. BusiInfoDao's readEntity passes cursor
     * values by position, so swapping two parameters would silently store values in the wrong
     * fields.
     */
    public BusiInfo(String ORDER_FLAG, String TASK_TYPE, String TASK_DATA, String METER_NO, String TERMINAL_ADDRESS, String READ_DATES, String METER_AGREEMENT, String CUSTOM_ID, String RECHARGE_MONEY, String RECHARGE_TIME, String DEADLY_TIME, String WEEK, String PROTECTED_CODE, String SERVER_DATA, String MAC1, String MAC2, String KEYS) {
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
     * BusiInfoDao reads this as the entity key in getKey, hasKey and updateKeyAfterInsert.
     */
    public String getORDER_FLAG() {
        return ORDER_FLAG;
    }

    public void setORDER_FLAG(String ORDER_FLAG) {
        this.ORDER_FLAG = ORDER_FLAG;
    }

    public String getTASK_TYPE() {
        return TASK_TYPE;
    }

    public void setTASK_TYPE(String TASK_TYPE) {
        this.TASK_TYPE = TASK_TYPE;
    }

    public String getMETER_NO() {
        return METER_NO;
    }

    public void setMETER_NO(String METER_NO) {
        this.METER_NO = METER_NO;
    }

    public String getTERMINAL_ADDRESS() {
        return TERMINAL_ADDRESS;
    }

    public void setTERMINAL_ADDRESS(String TERMINAL_ADDRESS) {
        this.TERMINAL_ADDRESS = TERMINAL_ADDRESS;
    }

    public String getREAD_DATES() {
        return READ_DATES;
    }

    public void setREAD_DATES(String READ_DATES) {
        this.READ_DATES = READ_DATES;
    }

    public String getMETER_AGREEMENT() {
        return METER_AGREEMENT;
    }

    public void setMETER_AGREEMENT(String METER_AGREEMENT) {
        this.METER_AGREEMENT = METER_AGREEMENT;
    }

    public String getCUSTOM_ID() {
        return CUSTOM_ID;
    }

    public void setCUSTOM_ID(String CUSTOM_ID) {
        this.CUSTOM_ID = CUSTOM_ID;
    }

    public String getRECHARGE_MONEY() {
        return RECHARGE_MONEY;
    }

    public void setRECHARGE_MONEY(String RECHARGE_MONEY) {
        this.RECHARGE_MONEY = RECHARGE_MONEY;
    }

    public String getRECHARGE_TIME() {
        return RECHARGE_TIME;
    }

    public void setRECHARGE_TIME(String RECHARGE_TIME) {
        this.RECHARGE_TIME = RECHARGE_TIME;
    }

    public String getDEADLY_TIME() {
        return DEADLY_TIME;
    }

    public void setDEADLY_TIME(String DEADLY_TIME) {
        this.DEADLY_TIME = DEADLY_TIME;
    }

    public String getWEEK() {
        return WEEK;
    }

    public void setWEEK(String WEEK) {
        this.WEEK = WEEK;
    }

    public String getPROTECTED_CODE() {
        return PROTECTED_CODE;
    }

    public void setPROTECTED_CODE(String PROTECTED_CODE) {
        this.PROTECTED_CODE = PROTECTED_CODE;
    }

    public String getSERVER_DATA() {
        return SERVER_DATA;
    }

    public void setSERVER_DATA(String SERVER_DATA) {
        this.SERVER_DATA = SERVER_DATA;
    }

    public String getMAC1() {
        return MAC1;
    }

    public void setMAC1(String MAC1) {
        this.MAC1 = MAC1;
    }

    public String getMAC2() {
        return MAC2;
    }

    public void setMAC2(String MAC2) {
        this.MAC2 = MAC2;
    }

    public String getKEYS() {
        return KEYS;
    }

    public void setKEYS(String KEYS) {
        this.KEYS = KEYS;
    }

    /**
     * BusiInfoDao binds this value at parameter 3 and reads it from ordinal 2, despite its place
     * at the end of the class.
     */
    public String getTASK_DATA() {
        return TASK_DATA;
    }

    public void setTASK_DATA(String TASK_DATA) {
        this.TASK_DATA = TASK_DATA;
    }
}
