/*
 * Callback taking a byte array; RequireHandle keeps one instance in a static field.
 */
package com.zalroria.iot.support.util;

public interface OnRequireRefreshListener {
    public void OnRequire(byte[] data);
}
