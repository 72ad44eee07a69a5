/*
 * Reply saying whether installed apps must be uploaded: a status RT_F and a data block holding the
 * task number and an integer switch for the task.
 */
package com.evtevia.pda.mdrh.entity;

/**
 * 任务上传的APP信息: 是否需要上传已安装应用
 */
public class UploadAppTask {

    private String RT_F;
    private DataBean data;

    public String getRT_F() {
        return RT_F;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String taskNo;
        private int taskSwitch;

        public String getTaskNo() {
            return taskNo;
        }

        public int getTaskSwitch() {
            return taskSwitch;
        }
    }
}
