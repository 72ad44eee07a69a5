/*
 * Mutable progress report for one file in the chunked upload test, filled through setters. The
 * name identifies the file, progress is preformatted text and state is an int code.
 */
package com.evtevia.pda.mdrh.test.entitiy;

/**
 * 分块上传测试: 文件的上传进度(state 1 结束, 2 进行中)
 */
public class UploadEvent {

    private String name;
    private String progress;
    private int state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
