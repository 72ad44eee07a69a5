/*
 * Handler for one JS call: it receives the data string and replies through the given function.
 */
package com.evtevia.pda.mdrh.h5.library;

/**
 * JS调用Java的处理者：data为JS传来的数据，function把结果回传给JS
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
