/*
 * Backs the device ListView with two lists, one of classic BluetoothDevice objects and one of
 * BleDevice objects; blueType picks which one getCount, getItem and getView read. A value of 2
 * reads the BLE list, 1 reads the classic list, and any other value gives an empty list, including
 * the default 0 before setBlueType is called. Rows turn green when the matching manager reports
 * the device as connected. That check runs on every bind, so calling notifyDataSetChanged after a
 * connect recolours the rows.
 */
package com.evtevia.pda.bluetooth.ui;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.clj.fastble.data.BleDevice;
import com.evtevia.pda.bluetooth.bluetoothmanager.BleBluetoothManager;
import com.evtevia.pda.bluetooth.bluetoothmanager.ClassicBluetoothManager;
import com.evtevia.pda.libtx.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends BaseAdapter {

    //蓝牙扫描结果列表
    private List<BluetoothDevice> clsDevices;
    private List<BleDevice> bleDevices;
    private Context context;
    private int blueType;


    /**
     * The context is kept for inflating rows, reading colours and looking up the Bluetooth
     * managers.
     */
    public DeviceAdapter(Context context) {
        this.context = context;
        clsDevices = new ArrayList<>();
        bleDevices = new ArrayList<>();
    }

    /**
     * 设置蓝牙类型
     *
     * @param type 蓝牙类型
     */
    public void setBlueType(int type) {
        this.blueType = type;
    }

    /**
     * 添加经典蓝牙信息
     *
     * @param device 设备信息
     */
    public void addClsDevice(BluetoothDevice device) {
        // contains relies on BluetoothDevice.equals, which compares addresses, so a device
        // reported twice becomes one row. notifyDataSetChanged runs even when nothing was added.
        if (clsDevices != null && !clsDevices.contains(device)) {
            clsDevices.add(device);
        }
        notifyDataSetChanged();
    }

    public void addBleDevice(BleDevice device) {
        // There is no duplicate check here. Connected devices are skipped because the connected
        // one is added separately through addLastBleDevice. The list is notified only when
        // something is added.
        if (bleDevices != null && !BleBluetoothManager.getInstance(context).isConn(device)) {
            bleDevices.add(device);
            notifyDataSetChanged();
        }
    }

    /**
     * Adds the device with no connection or duplicate check, so the caller must test the
     * connection first.
     */
    public void addLastBleDevice(BleDevice device) {
        if (bleDevices != null) {
            bleDevices.add(device);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空ble蓝牙列表
     */
    public void clearBleScanDevice() {
        // Clears the list without notifying, so the caller must call notifyDataSetChanged
        // afterwards for the rows to disappear.
        if (bleDevices != null && !bleDevices.isEmpty()) {
            bleDevices.clear();
        }
    }

    /**
     * 清空经典蓝牙列表
     */
    public void clearClsScanDevice() {
        if (clsDevices != null && !clsDevices.isEmpty()) {
            clsDevices.clear();
        }
    }

    @Override
    public int getCount() {
        if (2 == blueType) {
            return bleDevices.size();
        } else if (1 == blueType) {
            return clsDevices.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (2 == blueType) {
            // A position past the end returns null instead of throwing, and callers check for that
            // null.
            if (position >= bleDevices.size()) {
                return null;
            }
            return bleDevices.get(position);
        } else if (1 == blueType) {
            if (position >= clsDevices.size()) {
                return null;
            }
            return clsDevices.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the ViewHolder stored in its tag, which avoids repeating
        // findViewById.
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.adapter_bluetooth_device, null);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvMac = convertView.findViewById(R.id.tv_mac);
            convertView.setTag(holder);
        }
        // With these defaults, a null item renders as a blank row in the not-connected colour.
        String name = "";
        String mac = "";
        boolean isConnect = false;
        if (2 == blueType) {
            BleDevice bleDevice = (BleDevice) getItem(position);
            if (bleDevice != null) {
                //是否连接
                isConnect = BleBluetoothManager.getInstance(context).isConn(bleDevice);
                name = (TextUtils.isEmpty(bleDevice.getName()) ? "设备名称为空" : bleDevice.getName());
                mac = bleDevice.getMac();
            }
        } else if (1 == blueType) {
            BluetoothDevice device = (BluetoothDevice) getItem(position);
            if (device != null) {
                //是否连接
                isConnect = ClassicBluetoothManager.getInstance(context).isConnectBlue(device);
                name = (TextUtils.isEmpty(device.getName()) ? "设备名称为空" : device.getName());
                mac = device.getAddress();
            }
        }

        // Both branches set the colour because a recycled row may still carry green from the
        // device it showed before.
        if (isConnect) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.app_green));
            holder.tvMac.setTextColor(context.getResources().getColor(R.color.app_green));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.near_black));
            holder.tvMac.setTextColor(context.getResources().getColor(R.color.near_black));

        }
        holder.tvName.setText(name);
        holder.tvMac.setText(mac);

        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvMac;
    }
}
