/*
 * Keeps one listener in a static field: each new instance replaces it, and cancel on any instance
 * clears it for all callers.
 */
package com.zalroria.iot.support.util;

/**
 * 持有全局的刷新请求监听器
 */
public class RequireHandle {
    public static OnRequireRefreshListener refreshListener;
    public RequireHandle(OnRequireRefreshListener listener){
        refreshListener = listener;
    }

    /**
     * Returns null before any instance is built or after cancel.
     */
    public static OnRequireRefreshListener getOnlidelistener() {
        return refreshListener;
    }

    public void cancel() {
        refreshListener = null;
    }
}
