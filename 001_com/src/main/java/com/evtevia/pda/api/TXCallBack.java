/*
 * Receives the outcome of one frame sent through TXManager.sendTxFrme.
 */
package com.evtevia.pda.api;

public interface TXCallBack {
    void onSuccess(String rxData);

    void onFaile(int code, String rxData);
}
