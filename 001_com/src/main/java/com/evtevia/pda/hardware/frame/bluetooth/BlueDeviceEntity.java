package com.evtevia.pda.hardware.frame.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class BlueDeviceEntity implements Parcelable{
    public String name;
    public String mac;
    public String state;
    public boolean isSelete;
    public BluetoothDevice device;

    public BlueDeviceEntity() {
    }

    /**
     * Reads must follow the exact order of writeToParcel. Any field added to one side must be
     * added to the other at the same position.
     */
    protected BlueDeviceEntity(Parcel in) {
        name = in.readString();
        mac = in.readString();
        state = in.readString();
        // The boolean travels as one byte. Any nonzero value reads as true.
        isSelete = in.readByte() != 0;
        // The device is read with the BluetoothDevice class loader so it can be unparceled.
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mac);
        dest.writeString(state);
        dest.writeByte((byte) (isSelete ? 1 : 0));
        dest.writeParcelable(device, flags);
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so it reports 0.
        return 0;
    }

    public static final Creator<BlueDeviceEntity> CREATOR = new Creator<BlueDeviceEntity>() {
        @Override
        public BlueDeviceEntity createFromParcel(Parcel in) {
            return new BlueDeviceEntity(in);
        }

        @Override
        public BlueDeviceEntity[] newArray(int size) {
            return new BlueDeviceEntity[size];
        }
    };
}
