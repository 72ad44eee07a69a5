package com.daltavel.structures;

/**
 * Stand-in for OnReadWriteListener of the vendor's UHF RFID SDK: the callback Linkage hands its read/write results to.
 */
public interface OnReadWriteListener {
    void getReadWriteData(RW_Params data);
}
