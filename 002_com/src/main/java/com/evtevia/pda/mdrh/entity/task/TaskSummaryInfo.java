/*
 * Count of work orders at one urgency level, with the level number and its display name. It is
 * filled through setters only.
 */
package com.evtevia.pda.mdrh.entity.task;

/**
 * 按紧急程度汇总的工单数: 级别, 级别名称, 数量
 */
public class TaskSummaryInfo {

    private int level;
    private String levelName;
    private int count;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
