/*
 * Keeps one shared record of the current Bluetooth connection: a type code, the device serialized
 * as a JSON string, and a connection status. setDeviceInfo must run first; until then, and
 * whenever the string is empty, every getter returns null. getDeviceInfo chooses a path by type:
 * type 1 rebuilds a classic BluetoothDevice from the address in the JSON, type 2 parses the JSON
 * into a BleDevice with ToolGson. Either way it copies the result into a BlueDeviceEntity.
 */
package com.evtevia.pda.bluetooth.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.clj.fastble.data.BleDevice;
import com.evtevia.pda.bluetooth.api.BlueDeviceEntity;

import org.json.JSONObject;

/**
 * description： 蓝牙设备信息工具类
 */
public class BlueDeviceInfoUtil {

    private static BlueDeviceInfoUtil mInstance;

    private int type;//类型
    private String deviceInfo;//蓝牙信息
    private int connStatus;//连接状态

    /**
     * The lock makes creation happen once even if several threads call this at the same moment.
     */
    public static BlueDeviceInfoUtil getInstance() {
        synchronized (BlueDeviceInfoUtil.class){
            if (mInstance == null)
                mInstance = new BlueDeviceInfoUtil();
        }
        return mInstance;
    }

    /**
     * 初始化设备蓝牙信息
     * @param type
     * @param deviceInfo
     * @param connStatus
     */
    public void setDeviceInfo(int type, String deviceInfo, int connStatus) {
        this.type = type;
        this.deviceInfo = deviceInfo;
        this.connStatus = connStatus;
    }

    /**
     * 获取ble连接的蓝牙信息
     * @return
     */
    public BleDevice getBleDevice(){
        // Returns null when the string is empty or when ToolGson.getBean cannot map it onto a
        // BleDevice.
        if(!TextUtils.isEmpty(deviceInfo)){
            BleDevice entity = null;
            try {
                entity = ToolGson.getBean(deviceInfo, BleDevice.class);
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
            if(entity != null){
                return entity;
            }
        }
        return null;
    }

    /**
     * 获取cls方式连接的蓝牙信息
     * @return
     */
    public BluetoothDevice getClsDevice(){
        if(!TextUtils.isEmpty(deviceInfo)){
            BluetoothDevice entity = null;
            try {
                // the saved JSON names the device by its address; Gson cannot rebuild a BluetoothDevice
                entity = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(new JSONObject(deviceInfo).getString("mAddress"));
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
            if(entity != null){
                return entity;
            }
        }
        return null;
    }

    /**
     * 获取蓝牙通用对象 BlueDeviceEntity
     * @return
     */
    public BlueDeviceEntity getDeviceInfo(){
        // Any type other than 1 or 2, or a device that cannot be rebuilt, falls through to null;
        // the name and MAC come from the rebuilt device, not from raw JSON fields.
        if(!TextUtils.isEmpty(deviceInfo)){
            BlueDeviceEntity entity = new BlueDeviceEntity();
            // 1：cls方式连接
            if(1 == type){
                BluetoothDevice bluetoothDevice = getClsDevice();
                if (bluetoothDevice != null){
                    entity.setName(bluetoothDevice.getName());
                    entity.setMac(bluetoothDevice.getAddress());
                    entity.setType(1);
                    entity.setConnStatus(connStatus);
                    return entity;
                }
            // 2：ble方式连接
            }else if(2 == type){
                BleDevice bleDevice = getBleDevice();
                if (bleDevice != null){
                    entity.setName(bleDevice.getName());
                    entity.setMac(bleDevice.getMac());
                    entity.setType(2);
                    entity.setConnStatus(connStatus);
                    return entity;
                }
            }
        }
        return null;
    }

}
