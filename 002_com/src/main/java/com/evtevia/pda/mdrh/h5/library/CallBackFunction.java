/*
 * Delivers a string result to the other side of the bridge.
 */
package com.evtevia.pda.mdrh.h5.library;

/**
 * 回调：把数据交给对端（JS的回调或Java的回调）
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
