/*
 * Maps a job type code to the single-character label shown in the task list. Each code in the
 * switch gives one fixed character through a plain lookup with no state.
 */
package com.evtevia.pda.mdrh.utils;

public class WorkTypeUtils {
    /**
     * 工作类型替换任务列表样式
     */
    public static String getTypeWork(String jobType) {
        // Any code not matched below, such as "99", keeps this default label.
        String typeJob = "现";
        // jobType must not be null, since a switch on a null String throws NullPointerException;
        // matching is exact, so "4" does not match "04".
        switch (jobType) {
            case "01":
                typeJob = "采";
                break;
            case "04":
                typeJob = "补";
                break;
            case "05":
                typeJob = "费";
                break;
            case "08":
                typeJob = "计";
                break;
            case "16":
                typeJob = "充";
                break;
            case "51":
                typeJob = "单";
                break;
            case "52":
                typeJob = "批";
                break;
            case "53":
                typeJob = "验";
                break;
            case "30":
                typeJob = "参";
                break;
            case "15":
                typeJob = "停";
                break;
            case "17":
                typeJob = "校";
                break;
            case "18":
                typeJob = "密";
                break;
            case "19":
                typeJob = "调";
                break;
            case "60":
                typeJob = "检";
                break;
            case "61":
                typeJob = "核";
                break;
            case "62":
                typeJob = "反";
                break;
            case "66":
                typeJob = "例";
                break;
            case "70":
                typeJob = "巡";
                break;
            case "103":
                typeJob = "电";

                break;
            case "104":
                typeJob = "定";
                break;
            default:
                break;
        }
        return typeJob;
    }
}
