/*
 * Keeps one listener in a static field, so each new handle replaces the previous listener for all
 * callers, and cancel clears it no matter which handle set it.
 */
package com.ralvivan.bluetoothlibrary.support.utils;

public class RequireHandle {
    public static OnRequireRefreshListener refreshListener = null;

    public RequireHandle(OnRequireRefreshListener listener) {
        refreshListener = listener;
    }

    public static OnRequireRefreshListener getOnlidelistener() {
        return refreshListener;
    }

    public void cancel() {
        refreshListener = null;
    }


}
