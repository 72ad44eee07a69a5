/*
 * Keeps one process-wide object holding a BluetoothSocket and twelve boolean flags, each with a
 * plain setter and getter. Code that configures a device and code that later reads its mode can
 * share this state without passing it around. Every flag starts false and the socket starts null
 * until a setter runs.
 */
package com.ralvivan.bluetoothlibrary.support.control.bluetoothutils.bean;

import android.bluetooth.BluetoothSocket;

public class DeviceModelfuntion {
    /**
     * volatile means a thread that sees a non-null instance in getInstance also sees a fully
     * constructed object, which double-checked locking depends on.
     */
    private static volatile DeviceModelfuntion instance = null;

    private BluetoothSocket socket;
    private boolean ir;
    private boolean laser;
    private boolean howelly3680;
    private boolean devicemode;
    private boolean bluetoothmode;
    private boolean newland3296;
    private boolean luodancheck;
    private boolean noencrypt;
    private boolean nationalencrypt;
    private boolean markingencrypt;
    private boolean kelu2600;
    private boolean ruiXin;

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private DeviceModelfuntion() {
    }

    public static DeviceModelfuntion getInstance() {
        // This first check skips the lock on every call after the instance exists.
        if (instance == null) {
            synchronized (DeviceModelfuntion.class) {
                // This second check, made under the lock, stops two threads that both passed the
                // first check from creating two instances.
                if (instance == null)
                    instance = new DeviceModelfuntion();
            }
        }
        return instance;
    }

    public void setMarkingencrypt(boolean markingencrypt) {
        this.markingencrypt = markingencrypt;
    }

    public boolean getMarkingencrypt() {
        return markingencrypt;
    }

    public void setNationalencrypt(boolean nationalencrypt) {
        this.nationalencrypt = nationalencrypt;
    }

    public boolean getNationalencrypt() {
        return nationalencrypt;
    }

    public void setNoencrypt(boolean noencrypt) {
        this.noencrypt = noencrypt;
    }

    public boolean getNoencrypt() {
        return noencrypt;
    }

    public void setRuiXin(boolean ruiXin) {
        this.ruiXin = ruiXin;
    }

    public boolean getRuiXin() {
        return ruiXin;
    }

    /**
     * Writes the luodancheck field, which getLuoDanM2600status reads back.
     */
    public void setLuoDanM2600status(boolean luodancheck) {
        this.luodancheck = luodancheck;
    }

    public boolean getLuoDanM2600status() {
        return luodancheck;
    }

    public void setKelu2600status(boolean kelu2600) {
        this.kelu2600 = kelu2600;
    }

    public boolean getKelu2600status() {
        return kelu2600;
    }

    /**
     * Stores only the reference; nothing in this class opens or closes the socket.
     */
    public void setSocket(BluetoothSocket socket) {
        this.socket = socket;
    }

    public BluetoothSocket getSocket() {
        return socket;
    }

    public void setIr(boolean ir) {
        this.ir = ir;
    }

    public boolean getIr() {
        return ir;
    }

    public void setLaser(boolean laser) {
        this.laser = laser;
    }

    public boolean getLaser() {
        return laser;
    }

    /**
     * Paired with getHowelly, whose name differs but which reads the same field.
     */
    public void setHowelly3680(boolean howelly) {
        this.howelly3680 = howelly;
    }

    public boolean getHowelly() {
        return howelly3680;
    }
    public void setNewland3296(boolean newland3296) {
        this.newland3296 = newland3296;
    }

    public boolean getNewland3296() {
        return newland3296;
    }


    public void setDeviceMode(boolean devicemode) {
        this.devicemode = devicemode;
    }

    public boolean getDeviceMode() {
        return devicemode;
    }

    /**
     * Spelled setBleutoothMode, while the matching reader is getBluetoothMode.
     */
    public void setBleutoothMode(boolean bluetoothmode) {
        this.bluetoothmode = bluetoothmode;
    }

    public boolean getBluetoothMode() {
        return bluetoothmode;
    }


}
