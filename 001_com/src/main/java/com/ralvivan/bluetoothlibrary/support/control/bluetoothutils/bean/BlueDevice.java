/*
 * Mutable holder for one Bluetooth device address in a public field.
 */
package com.ralvivan.bluetoothlibrary.support.control.bluetoothutils.bean;

/**
 * 蓝牙设备地址
 */
public class BlueDevice {
    public String address;
}
