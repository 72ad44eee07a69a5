/*
 * Holds task level codes, safety unit codes and task query type strings, plus a lookup from level
 * code to display name. getTaskLevelName reads that lookup, and setSafeVersioin stores a version
 * through SharepreferenceUtil.
 */
package com.evtevia.pda.mdrh.entity;

import android.annotation.SuppressLint;
import android.content.Context;

import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class BaseConstants {

    /**
     * The level codes 1 to 3 share their digits with the first three query type strings, so level
     * 1 pairs with TASK_SELECT_SQL_TYPE_YQ "1".
     */
    public static final int TASK_LEVEL_YQ = 1;     //逾期
    @SuppressLint("ShiftFlags")
    public static final int TASK_LEVEL_JJ = 2;     //紧急
    public static final int TASK_LEVEL_YB = 3;     //一般

    public static final String TASK_LEVEL_YQ_NAME = "逾期";     //逾期
    public static final String TASK_LEVEL_JJ_NAME = "紧急";     //紧急
    public static final String TASK_LEVEL_YB_NAME = "一般";     //一般

    public static final int SAFE_UNIT_DEFAULT = 0;     //默认
    public static final int SAFE_UNIT1 = 1;            //第1单元
    public static final int SAFE_UNIT2 = 2;            //第2单元


    //逾期任务
    public static final String TASK_SELECT_SQL_TYPE_YQ = "1";
    public static final String TASK_SELECT_SQL_TYPE_ALL = "0";
    public static final String TASK_SELECT_SQL_TYPE_JJ = "2";
    public static final String TASK_SELECT_SQL_TYPE_YB = "3";
    public static final String TASK_SELECT_SQL_TYPE_JJCD = "7";
    public static final String TASK_SELECT_SQL_TYPE_TQMC = "8";
    public static final String TASK_SELECT_SQL_TYPE_DEV_ASSETS = "6";     //采集工单

    public static final String TASK_SELECT_SQL_TYPE_HISTORY = "9";     //历史工单

    public static final String TASK_SELECT_SQL_TYPE_APP_COUNT = "10";     //统计页面数据
    public static final String TASK_SELECT_SQL_TYPE_WAIT_DEAL = "11";     //待处理

    /**
     * Filled once in the static block below. The map is public and mutable, so entries changed
     * elsewhere also change what getTaskLevelName returns.
     */
    public static Map<Integer,String> mapTaskLevel = new HashMap<>();
    static {
        mapTaskLevel.put(TASK_LEVEL_YQ,TASK_LEVEL_YQ_NAME);
        mapTaskLevel.put(TASK_LEVEL_JJ,TASK_LEVEL_JJ_NAME);
        mapTaskLevel.put(TASK_LEVEL_YB,TASK_LEVEL_YB_NAME);
    }

    /**
     * Kept only in source and declaring no allowed values. It marks which parameters take level
     * codes, but the compiler does not check the values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TASK_LEVEL { }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SAFE_VERSION{};

    /**
     * Passes the version straight to SharepreferenceUtil; nothing here checks it against the
     * SAFE_UNIT values.
     */
    public static void setSafeVersioin(Context context,@SAFE_VERSION int version){

        SharepreferenceUtil.setSafeVersion(context,version);
    }

    /**
     * @description: 获取工单级别名称
     * @parm orderLevel
     * @return: java.lang.String
     */
    public static String getTaskLevelName(@TASK_LEVEL int orderLevel){

        // The int is boxed to an Integer key. A code with no entry, such as 0, returns null.
        return mapTaskLevel.get(orderLevel);
    }

}
