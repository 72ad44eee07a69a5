/*
 * Holds the device rows for BlueConnectActivity: each new BluetoothDevice is stored as-is and as a
 * BlueDeviceEntity carrying name, address and a pairing label, and rows are drawn from the entity
 * list. getItem returns entities, which is what onItemClick casts to.
 */
package com.evtevia.pda.hw.ui.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth.BlueDeviceEntity;
import com.evtevia.pda.hw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 蓝牙配置适配器 <br>
 */

public class BlueDeviceListAdapter extends BaseAdapter {
    /**
     * mLeDevices and mEntitys grow and clear together, so a position refers to the same device
     * in both.
     */
    private ArrayList<BluetoothDevice> mLeDevices;
    private LayoutInflater mInflator;
    private List<BlueDeviceEntity> mEntitys;

    public BlueDeviceListAdapter(Context context) {
        super();
        mLeDevices = new ArrayList<BluetoothDevice>();
        mEntitys = new ArrayList<BlueDeviceEntity>();
        mInflator = LayoutInflater.from(context);
    }

    public void addDevice(BluetoothDevice device) {
        // BluetoothDevice equality is by hardware address, so one device found by both the bonded
        // list and discovery is added once.
        if (!mLeDevices.contains(device)) {
            mLeDevices.add(device);

            BlueDeviceEntity blueDeviceEntity = new BlueDeviceEntity();
            blueDeviceEntity.name = device.getName();
            blueDeviceEntity.mac = device.getAddress();
            blueDeviceEntity.device = device;
            // Only BOND_BONDED gets the paired label; BOND_BONDING counts as unpaired. The state
            // is read once on add and not refreshed later.
            if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                blueDeviceEntity.state = "未配对";
            } else
                blueDeviceEntity.state = "已配对";

            mEntitys.add(blueDeviceEntity);
        }
    }

    public BluetoothDevice getDevice(int position) {
        return mLeDevices.get(position);
    }

    /**
     * Unlike addDevice, clear notifies the list view itself.
     */
    public void clear() {
        mLeDevices.clear();
        mEntitys.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mEntitys.size();
    }

    @Override
    public Object getItem(int position) {
        return mEntitys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the view passed in is not reused.
        view = mInflator.inflate(R.layout.item_bluetouch, viewGroup, false);
        //取当前的Item的数据显示到Item View中
        BlueDeviceEntity blueDeviceEntity = mEntitys.get(position);
        TextView bname = (TextView) view.findViewById(R.id.tv_bluetouch_name);
        TextView bmac = (TextView) view.findViewById(R.id.tv_bluetouch_mac);
        TextView bstate = (TextView) view.findViewById(R.id.tv_bluetouch_state);
        bname.setText(blueDeviceEntity.name);
        bmac.setText(blueDeviceEntity.mac);
        bstate.setText(blueDeviceEntity.state);

        return view;
    }
}
