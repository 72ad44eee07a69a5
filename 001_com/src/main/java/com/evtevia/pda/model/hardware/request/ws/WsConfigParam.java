/*
 * Plain mutable settings holder: an auto-reconnect flag, a reconnect count and an int mode, with
 * no validation and no link enforced between them.
 */
package com.evtevia.pda.model.hardware.request.ws;

/**
 * 配置信息封装
 */
public class WsConfigParam {
    /**
     * 是否自动重连
     */
    private boolean isAutoReConn;
    /**
     * 自动重连次数
     */
    private int reConnCount;
    /**
     * 模式
     */
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returns false on a new instance until setAutoReConn is called.
     */
    public boolean isAutoReConn() {
        return isAutoReConn;
    }

    public void setAutoReConn(boolean autoReConn) {
        isAutoReConn = autoReConn;
    }

    public int getReConnCount() {
        return reConnCount;
    }

    public void setReConnCount(int reConnCount) {
        this.reConnCount = reConnCount;
    }
}
