/*
 * Stand-in for FastBle (com.clj.fastble), which no Maven registry serves: only the members this
 * program calls, written over Android's own Bluetooth classes.
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A found BLE device; kept as name and mac so that it survives Gson and Parcel round trips.
 */
public class BleDevice implements Parcelable {
    private String mName;
    private String mMac;
    private int mRssi;

    public BleDevice(BluetoothDevice device, int rssi) {
        mName = device.getName();
        mMac = device.getAddress();
        mRssi = rssi;
    }

    protected BleDevice(Parcel in) {
        mName = in.readString();
        mMac = in.readString();
        mRssi = in.readInt();
    }

    public String getName() {
        return mName;
    }

    public String getMac() {
        return mMac;
    }

    public int getRssi() {
        return mRssi;
    }

    public String getKey() {
        return mName + mMac;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mMac);
        dest.writeInt(mRssi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
