/*
 * Callback that receives one result message of type T.
 */
package com.alnoto.codec.client;

public interface CallbackListener<T> {
    void onMessage(T message);
}
