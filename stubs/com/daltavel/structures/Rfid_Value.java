package com.daltavel.structures;

/**
 * Stand-in for Rfid_Value of the vendor's UHF RFID SDK (native library uhf_sdk): a parameter/result type of
 * com.daltavel.linkage.Linkage's native calls, which nothing in the program calls; no members are used.
 */
public class Rfid_Value {
}
