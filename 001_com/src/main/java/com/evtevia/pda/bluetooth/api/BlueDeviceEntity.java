/*
 * Plain holder for one Bluetooth device as shown to callers: its name, MAC address, link type as
 * classic or BLE, and a connection status, with no logic of its own.
 */
package com.evtevia.pda.bluetooth.api;

/**
 * 蓝牙设备信息: type 1 经典蓝牙, 2 BLE
 */
public class BlueDeviceEntity {
    private String name;
    private String mac;
    private int type;
    private int connStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getConnStatus() {
        return connStatus;
    }

    public void setConnStatus(int connStatus) {
        this.connStatus = connStatus;
    }
}
