package com.daltavel.structures;

/**
 * Stand-in for OnRemoteListener of the vendor's UHF RFID SDK: the callback Linkage hands its remote-trigger state to.
 */
public interface OnRemoteListener {
    void getRemoteData(int state);
}
