/*
 * Callback contract for receiving a result as a raw byte array.
 */
package com.zalroria.iot.support.util;

public interface DeviceHandler {
    void onResult(byte[] resultData);
}
