package com.daltavel.structures;

/**
 * Stand-in for OnInventoryListener of the vendor's UHF RFID SDK: the callback Linkage hands its inventory results to.
 */
public interface OnInventoryListener {
    void getInventoryData(InventoryData data);
}
