/*
 * Names the three link kinds, each printing its short label through toString.
 */
package com.evtevia.pda.api;

public enum TXEnum {

    BLUETOOTH_SPP("SPP"),   //蓝牙SPP
    BLUETOOTH_BLE("BLE"),   //蓝牙BLE
    RS485("485");   //RS485

    private final String value;

    public String toString() {
        return value;
    }

    TXEnum(String value) {
        this.value = value;
    }
}
