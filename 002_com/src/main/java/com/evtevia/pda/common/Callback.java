/*
 * A single-method listener that receives each result already wrapped as a Value.
 */
package com.evtevia.pda.common;

/**
 * 请求结果的回调（post 的结果、未绑定时的提示）
 */
public interface Callback {
    void callback(Value value);
}
