/*
 * Holds a task configuration unit (6012): the task ID; the run frequency and delay as TimeInterval
 * values; the scheme to run; start and end times; priority; state; script IDs; and the daily run
 * windows, all as text. Only getters exist. The list and the two TimeInterval objects are created
 * eagerly and are never null, but of these only the list can be changed through the shown methods.
 */
package com.evtevia.pda.hardware.protocol.p698.bean698;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务配置单元（6012）：任务 ID、执行频率、方案类型与编号、开始/结束时间、延时、优先级、状态、前后脚本、
 * 运行时段类型与时段（"起始时:起始分:结束时:结束分"）
 */
public class TaskConfUnit {
    private String taskId;
    /**
     * getActionrate never returns null, but the unit and value inside stay null because
     * TimeInterval has no setters.
     */
    private TimeInterval actionrate = new TimeInterval();
    private String schemeType;
    private String schemeCode;
    private String beginTime;
    private String endTime;
    private TimeInterval delay = new TimeInterval();
    private String actionPro;
    private String state;
    private String taskBeginBeforeScriptid;
    private String taskBeginAfterScriptid;
    private String taskRunType;
    /**
     * Each entry is one window, for example "08:00:17:30" for 08:00 to 17:30.
     */
    private List<String> timeBlock = new ArrayList<>();

    public String getTaskId() { return taskId; }
    public TimeInterval getActionrate() { return actionrate; }
    public String getSchemeType() { return schemeType; }
    public String getSchemeCode() { return schemeCode; }
    public String getBeginTime() { return beginTime; }
    public String getEndTime() { return endTime; }
    public TimeInterval getDelay() { return delay; }
    public String getActionPro() { return actionPro; }
    public String getState() { return state; }
    public String getTaskBeginBeforeScriptid() { return taskBeginBeforeScriptid; }
    public String getTaskBeginAfterScriptid() { return taskBeginAfterScriptid; }
    public String getTaskRunType() { return taskRunType; }
    public List<String> getTimeBlock() { return timeBlock; }

    /**
     * TI：时间单位（0 秒、1 分、2 时、3 日、4 月、5 年）与间隔值，十进制
     */
    public static class TimeInterval {
        /**
         * Both values are decimal text. StruUtils.assValue takes a TI as "unit#interval": "1#15"
         * (15 minutes) encodes as 01 00 0F.
         */
        private String timeUnit;
        private String intervalValue;

        public String getTimeUnit() { return timeUnit; }
        public String getIntervalValue() { return intervalValue; }
    }
}
