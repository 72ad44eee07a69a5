/*
 * Stand-in for FastBle (com.clj.fastble), which no Maven registry serves: only the members this
 * program calls, written over Android's own Bluetooth classes (BluetoothLeScanner, BluetoothGatt).
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new HashMap<>();
    private Application context;
    private BluetoothAdapter adapter;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private ScanCallback scanCallback;
    /**
     * This is the piece size for split writes: 20 until setMtu sets it to the requested MTU less
     * 3, so setMtu(185) gives 182-byte pieces. FastBle keeps its split size separate
     * (setSplitWriteNum, default 20).
     */
    private int mtu = 20;

    /** one GATT link with the callbacks waiting on it */
    private class Link extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        BleNotifyCallback notifyCallback;
        BleIndicateCallback indicateCallback;
        BleReadCallback readCallback;
        BleWriteCallback writeCallback;
        BleMtuChangedCallback mtuCallback;

        Link(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connected = true;
                g.discoverServices();
                // onConnectSuccess is posted as soon as discovery starts, not after
                // onServicesDiscovered as in FastBle. A notify or read issued from it can
                // therefore fail, because no service is known yet.
                handler.post(() -> callback.onConnectSuccess(device, g, status));
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                boolean wasConnected = connected;
                connected = false;
                links.remove(device.getMac());
                g.close();
                handler.post(() -> {
                    if (wasConnected) {
                        callback.onDisConnected(activeDisconnect, device, g, status);
                    } else {
                        callback.onConnectFail(device, new BleException(status, "connect fail"));
                    }
                });
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            final byte[] value = c.getValue();
            // Every change on the link goes to both the notify and the indicate callback, whatever
            // the characteristic, whereas FastBle dispatches by characteristic UUID.
            handler.post(() -> {
                if (notifyCallback != null) {
                    notifyCallback.onCharacteristicChanged(value);
                }
                if (indicateCallback != null) {
                    indicateCallback.onCharacteristicChanged(value);
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            final byte[] value = c.getValue();
            final BleReadCallback cb = readCallback;
            if (cb != null) {
                handler.post(() -> {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        cb.onReadSuccess(value);
                    } else {
                        cb.onReadFailure(new BleException(status, "read fail"));
                    }
                });
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            final byte[] value = c.getValue();
            final BleWriteCallback cb = writeCallback;
            if (cb != null) {
                handler.post(() -> {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        // Reports 1 of 1 for every piece, whereas FastBle passes the current and
                        // total packet counts.
                        cb.onWriteSuccess(1, 1, value);
                    } else {
                        cb.onWriteFailure(new BleException(status, "write fail"));
                    }
                });
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            final BleMtuChangedCallback cb = mtuCallback;
            if (cb != null) {
                handler.post(() -> {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        cb.onMtuChanged(newMtu);
                    } else {
                        cb.onSetMTUFailure(new BleException(status, "set mtu fail"));
                    }
                });
            }
        }

        BluetoothGattCharacteristic characteristic(String service, String uuid) {
            if (gatt == null || gatt.getService(UUID.fromString(service)) == null) {
                return null;
            }
            return gatt.getService(UUID.fromString(service)).getCharacteristic(UUID.fromString(uuid));
        }
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    public boolean isSupportBle() {
        return context != null && adapter != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        return adapter != null && adapter.isEnabled();
    }

    /**
     * This setter and the next three ignore their arguments: no logging, reconnect attempts,
     * connect timeout or operation timeout, all of which FastBle applies.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    /**
     * Of the scan rule only the timeout is used here, whereas FastBle also filters results by the
     * rule's service UUIDs, names and MAC.
     */
    public void scan(final BleScanCallback callback) {
        final BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        cancelScan();
        final List<BleDevice> found = new ArrayList<>();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                for (BleDevice d : found) {
                    if (d.getMac().equals(result.getDevice().getAddress())) {
                        return;
                    }
                }
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi());
                found.add(device);
                callback.onLeScan(device);
                callback.onScanning(device);
            }
        };
        scanner.startScan(scanCallback);
        callback.onScanStarted(true);
        final ScanCallback current = scanCallback;
        handler.postDelayed(() -> {
            if (scanCallback == current) {
                cancelScan();
                callback.onScanFinished(found);
            }
        }, scanRule.getScanTimeOut());
    }

    public void cancelScan() {
        if (scanCallback != null && adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
        scanCallback = null;
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        callback.onStartConnect();
        if (adapter == null || !adapter.isEnabled()) {
            callback.onConnectFail(bleDevice, new BleException(-1, "Bluetooth not enable!"));
            return null;
        }
        BluetoothDevice device = adapter.getRemoteDevice(bleDevice.getMac());
        Link link = new Link(bleDevice, callback);
        links.put(bleDevice.getMac(), link);
        link.gatt = device.connectGatt(context, scanRule.isAutoConnect(), link, BluetoothDevice.TRANSPORT_LE);
        return link.gatt;
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && isConnected(bleDevice.getMac());
    }

    public boolean isConnected(String mac) {
        Link link = links.get(mac);
        return link != null && link.connected;
    }

    public void disconnect(BleDevice bleDevice) {
        Link link = links.get(bleDevice.getMac());
        if (link != null && link.gatt != null) {
            link.activeDisconnect = true;
            link.gatt.disconnect();
        }
    }

    private boolean subscribe(BleDevice bleDevice, String service, String uuid, boolean enable, byte[] mode) {
        Link link = links.get(bleDevice.getMac());
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(service, uuid);
        if (c == null || !link.gatt.setCharacteristicNotification(c, enable)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = c.getDescriptor(CCC);
        // A characteristic without this descriptor still counts as subscribed here, whereas
        // FastBle reports a failure.
        if (descriptor != null) {
            descriptor.setValue(enable ? mode : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            link.gatt.writeDescriptor(descriptor);
        }
        return true;
    }

    public void notify(BleDevice bleDevice, String service, String uuid, BleNotifyCallback callback) {
        if (subscribe(bleDevice, service, uuid, true, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            links.get(bleDevice.getMac()).notifyCallback = callback;
            // Success is reported as soon as the descriptor write is issued, not on
            // onDescriptorWrite as in FastBle.
            callback.onNotifySuccess();
        } else {
            callback.onNotifyFailure(new BleException(-1, "this characteristic not support notify!"));
        }
    }

    public void indicate(BleDevice bleDevice, String service, String uuid, BleIndicateCallback callback) {
        if (subscribe(bleDevice, service, uuid, true, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)) {
            links.get(bleDevice.getMac()).indicateCallback = callback;
            callback.onIndicateSuccess();
        } else {
            callback.onIndicateFailure(new BleException(-1, "this characteristic not support indicate!"));
        }
    }

    public boolean stopNotify(BleDevice bleDevice, String service, String uuid) {
        Link link = links.get(bleDevice.getMac());
        if (link != null) {
            link.notifyCallback = null;
        }
        return subscribe(bleDevice, service, uuid, false, null);
    }

    public boolean stopIndicate(BleDevice bleDevice, String service, String uuid) {
        Link link = links.get(bleDevice.getMac());
        if (link != null) {
            link.indicateCallback = null;
        }
        return subscribe(bleDevice, service, uuid, false, null);
    }

    public void read(BleDevice bleDevice, String service, String uuid, BleReadCallback callback) {
        Link link = links.get(bleDevice.getMac());
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(service, uuid);
        if (c == null) {
            callback.onReadFailure(new BleException(-1, "this characteristic not support read!"));
            return;
        }
        // There is one read callback per link, so a second read before the first answers takes
        // over its result. FastBle keys read callbacks by characteristic UUID.
        link.readCallback = callback;
        if (!link.gatt.readCharacteristic(c)) {
            callback.onReadFailure(new BleException(-1, "gatt readCharacteristic fail"));
        }
    }

    public void write(BleDevice bleDevice, String service, String uuid, byte[] data, BleWriteCallback callback) {
        write(bleDevice, service, uuid, data, true, true, 0, callback);
    }

    /**
     * Data longer than the MTU payload is sent in pieces when split is set.
     */
    public void write(BleDevice bleDevice, String service, String uuid, byte[] data, boolean split,
                      boolean sendNextWhenLastSuccess, long interval, BleWriteCallback callback) {
        // sendNextWhenLastSuccess and interval are ignored: all pieces are written in one loop
        // without waiting for each write's callback, which FastBle waits for when asked.
        Link link = links.get(bleDevice.getMac());
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(service, uuid);
        if (c == null) {
            callback.onWriteFailure(new BleException(-1, "this characteristic not support write!"));
            return;
        }
        if (data == null) {
            callback.onWriteFailure(new BleException(-1, "the data to be written is empty"));
            return;
        }
        link.writeCallback = callback;
        int size = split ? mtu : Math.max(data.length, 1);
        for (int off = 0; off < data.length; off += size) {
            byte[] piece = new byte[Math.min(size, data.length - off)];
            System.arraycopy(data, off, piece, 0, piece.length);
            c.setValue(piece);
            if (!link.gatt.writeCharacteristic(c)) {
                callback.onWriteFailure(new BleException(-1, "gatt writeCharacteristic fail"));
                return;
            }
        }
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Link link = links.get(bleDevice.getMac());
        if (link == null || link.gatt == null) {
            callback.onSetMTUFailure(new BleException(-1, "gatt is null"));
            return;
        }
        this.mtu = Math.max(20, mtu - 3);
        link.mtuCallback = callback;
        link.gatt.requestMtu(mtu);
    }
}
