/*
 * Mutable holder for a single task number, read and written through accessors.
 */
package com.evtevia.pda.mdrh.entity.task;

public class TaskNumInfo {
    public String taskNo;

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }
}
