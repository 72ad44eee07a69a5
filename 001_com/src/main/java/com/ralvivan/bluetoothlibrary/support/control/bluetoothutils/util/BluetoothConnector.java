/*
 * Opens an RFCOMM connection to one Bluetooth device. The constructor fixes the device, the choice
 * of secure or insecure socket and the UUID list. connect stops discovery, then tries each UUID
 * with a fresh socket. It returns the first socket that connects, wrapped in
 * NativeBluetoothSocket, or throws the last connect failure.
 */
package com.ralvivan.bluetoothlibrary.support.control.bluetoothutils.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * SPP连接: tries each UUID in turn (the serial port profile when none is given) and returns the
 * first socket that connects.
 */
public class BluetoothConnector {
    private static final String TAG = "BluetoothConnector";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothDevice device;
    private final boolean secure;
    private final BluetoothAdapter adapter;
    private final List<UUID> uuidCandidates;

    public BluetoothConnector(BluetoothDevice device, boolean secure, BluetoothAdapter adapter, List<UUID> uuidCandidates) {
        this.device = device;
        this.secure = secure;
        this.adapter = adapter;
        // Copies the candidates so that later changes to the caller's list do not affect connect.
        // A null or empty list falls back to SPP_UUID, so the list is never empty.
        this.uuidCandidates = new ArrayList<>();
        if (uuidCandidates == null || uuidCandidates.isEmpty()) {
            this.uuidCandidates.add(SPP_UUID);
        } else {
            this.uuidCandidates.addAll(uuidCandidates);
        }
    }

    public BluetoothSocketWrapper connect() throws IOException {
        if (adapter != null && adapter.isDiscovering()) {
            // A discovery in progress slows down a new Bluetooth connection, so it is stopped
            // before the first attempt.
            adapter.cancelDiscovery();
        }
        IOException last = new IOException("no uuid to connect");
        for (UUID uuid : uuidCandidates) {
            // An IOException from creating the socket is not caught here; it ends connect without
            // trying the remaining UUIDs.
            BluetoothSocket socket = secure ? device.createRfcommSocketToServiceRecord(uuid)
                    : device.createInsecureRfcommSocketToServiceRecord(uuid);
            try {
                socket.connect();
                return new NativeBluetoothSocket(socket);
            } catch (IOException e) {
                Log.w(TAG, "connect " + uuid + ": " + e);
                last = e;
                try {
                    // Each failed socket is closed before the next UUID is tried, so it does not
                    // stay open.
                    socket.close();
                } catch (IOException ignored) {
                    // already failed
                }
            }
        }
        throw last;
    }

    public interface BluetoothSocketWrapper {
        void close() throws IOException;
    }

    public static class NativeBluetoothSocket implements BluetoothSocketWrapper {
        private final BluetoothSocket socket;

        public NativeBluetoothSocket(BluetoothSocket socket) {
            this.socket = socket;
        }

        public BluetoothSocket getUnderlyingSocket() {
            return socket;
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
