/*
 * Lists Bluetooth devices found by a scan, for display in an Android list view. addDevice fills
 * two parallel lists in step: the raw devices and display entities holding name, MAC address and
 * pairing label. Because both lists grow together, a list position picks the same device in each.
 * getView and getItem read the entities, and getDevice returns the raw device. Adding does not
 * refresh the list; clear does.
 */
package com.evtevia.pda.business.transformerCalibrator.adapter;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtevia.pda.business.R;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth.BlueDeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙搜索适配器
 */
@SuppressLint("all")
public class BlueDeviceListAdapter extends BaseAdapter {
    private final ArrayList<BluetoothDevice> mLeDevices;
    private final LayoutInflater mInflator;
    private final List<BlueDeviceEntity> mEntitys;

    public BlueDeviceListAdapter(Context context) {
        super();
        mLeDevices = new ArrayList<BluetoothDevice>();
        mEntitys = new ArrayList<BlueDeviceEntity>();
        mInflator = LayoutInflater.from(context);
    }

    public void addDevice(BluetoothDevice device) {
        // BluetoothDevice equality compares hardware addresses, so a device reported many times
        // during one scan is added only once.
        if (!mLeDevices.contains(device)) {
            mLeDevices.add(device);
            BlueDeviceEntity entity = new BlueDeviceEntity();
            entity.name = device.getName();
            entity.mac = device.getAddress();
            entity.device = device;
            // Any state other than bonded, including a bond still in progress, gets the unpaired
            // label.
            if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                entity.state = "未配对";
            } else {
                entity.state = "已配对";
            }
            mEntitys.add(entity);
        }
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= position < getCount().
     */
    public BluetoothDevice getDevice(int position) {
        return mLeDevices.get(position);
    }

    public void clear() {
        mLeDevices.clear();
        mEntitys.clear();
        // 重要的,没有这个列表将依然显示上一次的列表
        notifyDataSetChanged();
    }

    public int getCount() {
        return mEntitys.size();
    }

    public Object getItem(int position) {
        return mEntitys.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not kept across clear() or reordering.
        return position;
    }

    public View getView(int position, View view, ViewGroup viewgroup) {
        view = mInflator.inflate(R.layout.item_bluetouch, viewgroup, false);
        final BlueDeviceEntity entity = mEntitys.get(position);
        final TextView tvName = (TextView) view.findViewById(R.id.tv_bluetouch_name);
        final TextView tvMac = (TextView) view.findViewById(R.id.tv_bluetouch_mac);
        final TextView tvState = (TextView) view.findViewById(R.id.tv_bluetouch_state);
        tvName.setText(entity.name);
        tvMac.setText(entity.mac);
        tvState.setText(entity.state);
        return view;
    }
}
