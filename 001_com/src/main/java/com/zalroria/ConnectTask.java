/*
 * Opens a Bluetooth socket to a device in the background and hands the result to a ConnectListener
 * when the task completes. doInBackground casts its parameters to BluetoothDevice[], and connect
 * uses only the first element. onPostExecute then passes the socket, or null when connecting
 * failed, to the listener together with the address given to the constructor.
 */
package com.zalroria;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.AsyncTask;
import android.util.Log;

import com.ralvivan.bluetoothlibrary.support.control.bluetoothutils.util.BluetoothConnector;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class ConnectTask extends AsyncTask {
    private final static String tag = "BlueConnectTask";
    private String address;
    private ConnectListener listener;

    @Override
    protected Object doInBackground(Object[] objects) {
        return connect((BluetoothDevice[]) objects);
    }

    @Override
    protected void onPostExecute(Object object) {
        notifyConnected((BluetoothSocket) object);
    }

    public ConnectTask(String address) {
        this.address = address;
    }

    protected BluetoothSocket connect(BluetoothDevice... devices) {
        BluetoothSocket bs = null;
        BluetoothConnector connector = new BluetoothConnector(devices[0], true, BluetoothAdapter.getDefaultAdapter(), null);
        Log.d(tag, "doInBackground");

        try {
            // Any exception, including a failed cast of the connector's result, is logged and
            // leaves the socket null.
            BluetoothConnector.NativeBluetoothSocket con = (BluetoothConnector.NativeBluetoothSocket) connector.connect();
            bs = con.getUnderlyingSocket();
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);

        }

        return bs;
    }

    protected void notifyConnected(BluetoothSocket bs) {
        // There is no null check here, so setListener must be called before the task finishes.
        listener.onBlueConnect(address, bs);

    }

    public interface ConnectListener {
        void onBlueConnect(String address, BluetoothSocket bs);
    }

    public void setListener(ConnectListener listener){
        this.listener = listener;
    }
}
