/*
 * Builds a plain list of Bluetooth devices, first the bonded ones and then those reported by
 * discovery broadcasts, and acts on the row that is tapped. When a caller waits for a result, the
 * device address is returned. Otherwise a background thread opens an RFCOMM socket to the device;
 * on success it gives the socket to ChatThread and marks BluetoothUtil connected, and in either
 * case it reports the outcome through BluetoothUtil's callback. The activity finishes at once in
 * both cases, so the connection thread outlives it.
 */
package galnerix.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import galnerix.ChatThread;
import galnerix.util.BluetoothUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙设备列表: lists the paired devices and those found by discovery. Started for a result, it
 * returns the picked address under "设备地址"; otherwise it connects the picked device for the
 * XJ reader, hands the socket and BluetoothUtil's callback to ChatThread and reports the connection
 * to that callback.
 */
public class DeviceListActivity extends Activity {
    private static final String TAG = "DeviceListActivity";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Kept in the same order as the adapter's rows, because add() appends to both together; the
     * click handler relies on this to map a row position to its device.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private BluetoothAdapter btAdapter;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered in onCreate for ACTION_FOUND only, so each broadcast here carries a
            // device that discovery found.
            add(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> pick(devices.get(position)));
        setContentView(listView);
        btAdapter = BluetoothAdapter.getDefaultAdapter();
        registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        if (btAdapter != null) {
            for (BluetoothDevice device : btAdapter.getBondedDevices()) {
                add(device);
            }
            btAdapter.startDiscovery();
        }
    }

    private void add(BluetoothDevice device) {
        // Skips a missing extra and any device already listed, so a bonded device that discovery
        // finds again appears only once.
        if (device == null || devices.contains(device)) {
            return;
        }
        devices.add(device);
        adapter.add(device.getName() + "\n" + device.getAddress());
    }

    private void pick(final BluetoothDevice device) {
        btAdapter.cancelDiscovery();
        // getCallingActivity() is non-null only when this activity was started for a result.
        if (getCallingActivity() != null) {
            Intent data = new Intent();
            data.putExtra("设备地址", device.getAddress());
            setResult(RESULT_OK, data);
        } else {
            new Thread(() -> {
                try {
                    BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    socket.connect();
                    // The socket is connected before ChatThread gets it; if connect() throws,
                    // nothing reaches ChatThread and the callback is told false.
                    ChatThread.getInstance().setOnBluetoothCallback(BluetoothUtil.getInstance().getOnBluetoothCallback());
                    ChatThread.getInstance().start(socket);
                    BluetoothUtil.getInstance().setIsConnect(true);
                    BluetoothUtil.getInstance().getOnBluetoothCallback().connect(true);
                } catch (IOException e) {
                    Log.e(TAG, "connect: " + e);
                    BluetoothUtil.getInstance().setIsConnect(false);
                    BluetoothUtil.getInstance().getOnBluetoothCallback().connect(false);
                }
            }).start();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
