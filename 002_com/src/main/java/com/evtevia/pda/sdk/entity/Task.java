/*
 * Carries the fields of one work order as public String fields with no methods, so other code
 * reads and writes them directly and every field starts as null. The fields begin with a group of
 * basic task details followed by file content, and the rest follow with no grouping. Fields whose
 * names point to dates, counts or thresholds are still plain text, so any conversion or validation
 * happens wherever the values are used. The class is not Serializable, unlike BaseEntity.
 */
package com.evtevia.pda.sdk.entity;

/**
 * @description: 工单内容
 */
public class Task {
    // 任务基础信息
    public String TG_NO;
    public String TG_NAME;
    public String PFSJ;
    public String YX_APP_TYPE;
    public String YX_APP_NO;
    // 文件内容
    public String CP_ADDR;
    public String CLIENT_APPLY;
    public String MAC1;
    public String MAC2;
    public String SDRL;
    public String CLR;

    public String SIM_NO;

    public String ARCHIVE_TYPE;

    public String PROTECTED_CODE;

    public String PFR;

    public String TRIP_THRESHOLD;

    public String XCSJ;

    public String REG_IDX;

    public String CONS_NO;

    public String BAR_CODE;

    public String EQUIP_ADDR;

    public String POWER_MONEY;

    public String USER_ADDRESS;

    public String POWER_COUNT;

    public String TAG;

    public String LAT;

    public String BEGIN_DATE;

    public String SBLX;

    public String HH;

    public String TASK_TYPE;

    public String SBBH;

    public String ALARM_THRESHOLD;

    public String END_DATE;

    public String LOT;

    public String HM;

    public String ZDLX;

    public String APP_NO;

    public String OVERDUR_DATE;

    public String HAVE_OWN;

    public String WARNING_DATE;

    public String APP_TYPE;

    public String SEND_PQ;

    public String YHLX;

    public String BAR_CODE_TEAR;

    public String IS_DEBUG;
    public String YHLXBM;
    public String SBLXBM;
    public String GDLXBM;
    public String ZDZCBH;
    public String DATA_UNIT_NO;
    public String DATA_UNIT_ID;
    public String OPT_TYPE;
    public String USER_CODE;
    public String METER_ADDRESS;
    public String FAULT_DIAGNOSIS;
    public String O_TMNL_ADDR;
    public String N_TMNL_ADDR;
    public String O_DEV_CODE;
    public String N_DEV_CODE;
    public String ZDLJDZ;
    public String ABN_TYPE;
    public String ABN_NUM;
    public String YDDZ;
    public String OPT;
    public String XPCS;
    public String YCZS;
    public String YCLXBM;
    public String DJ_OPT;
    public String END_TIME;
    public String TXFS;
    public String YCFSSJ;
    /**
     * isJobFinish is a String like the rest, so no true or false conversion happens in this class.
     */
    public String isJobFinish;
    public String DWMC;
    public String YCLX;
}
