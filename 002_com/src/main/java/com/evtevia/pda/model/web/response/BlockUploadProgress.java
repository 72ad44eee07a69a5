package com.evtevia.pda.model.web.response;

/**
 * 分块上传进度：总块数、已完成块数、状态
 */
public class BlockUploadProgress {
    private int allAlot;
    private int finishedAlot;
    private int state;

    public BlockUploadProgress(int allAlot, int finishedAlot, int state) {
        this.allAlot = allAlot;
        this.finishedAlot = finishedAlot;
        this.state = state;
    }


    public int getCurrent() {
        return finishedAlot;
    }

    public int getTotal() {
        return allAlot;
    }

    public int getStatus() {
        return state;
    }
}
