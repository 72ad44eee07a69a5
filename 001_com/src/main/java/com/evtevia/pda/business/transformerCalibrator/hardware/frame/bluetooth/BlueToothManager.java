/*
 * Holds one Bluetooth SPP link to the calibrator. goConnect closes any old link and connects on a
 * new thread; that thread then stays in read, cutting the stream into frames with takeFrame and
 * posting each one to the handler set by BlueToothAsyncTask. write sends on the current link, and
 * close drops it. The socket field marks the live link, so a read loop whose socket was replaced
 * or closed ends without reporting a disconnect. The shared preference flag follows the link: true
 * after a connect, false after a close.
 */
package com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.evtevia.pda.business.service.TransformerCalibratorManager;
import com.evtevia.pda.business.transformerCalibrator.BluetoothReceiveHandler;
import com.evtevia.pda.business.transformerCalibrator.activity.BlueConnectActivity;
import com.evtevia.pda.business.transformerCalibrator.hardware.util.SharepreferenceUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 校验仪蓝牙(SPP)连接: connects, reads the calibrator's frames and hands each whole frame to the
 * receive handler (RECEIVER_BLUETOOTH_DATA, a map of time to frame bytes).
 */
public class BlueToothManager {
    private static final String TAG = "BlueToothManager";
    /**
     * The standard Serial Port Profile UUID.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static BlueToothManager instance;

    private final Context context;
    /**
     * volatile because the connect/read thread writes it while other threads close it or compare
     * against it.
     */
    private volatile BluetoothSocket socket;
    private OutputStream out;
    private Handler handler;

    private BlueToothManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so that concurrent first calls create only one instance; the context passed on
     * later calls is ignored.
     */
    public static synchronized BlueToothManager getInstance(Context context) {
        if (instance == null) {
            instance = new BlueToothManager(context);
        }
        return instance;
    }

    void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void goConnect(Context ctx, final BluetoothDevice device) {
        // Closing first means the previous read thread sees its socket replaced and exits without
        // a disconnect callback.
        close();
        // connect blocks, so it runs off the caller's thread; this same thread then becomes the
        // read thread.
        new Thread(() -> {
            try {
                BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                s.connect();
                // socket and out are set only after connect succeeds, so until then write does
                // nothing because out is still null.
                socket = s;
                out = s.getOutputStream();
            } catch (IOException e) {
                Log.e(TAG, "connect: " + e);
                context.sendBroadcast(new Intent(BlueConnectActivity.CONNECT_ERROR));
                TransformerCalibratorManager.getInstance().connectError("连接失败", device);
                return;
            }
            SharepreferenceUtil.setBlueConnectFlag(context, true);
            context.sendBroadcast(new Intent(BlueConnectActivity.CONNECT_SUCCESS));
            TransformerCalibratorManager.getInstance().connectSuccess(device);
            // Blocks until the stream ends or fails.
            read(socket, device);
        }).start();
    }

    private void read(BluetoothSocket s, BluetoothDevice device) {
        // Keeps bytes across reads, since one frame can arrive split over several reads and one
        // read can hold several frames.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] bytes = new byte[1024];
        try {
            InputStream in = s.getInputStream();
            int len;
            // read returns -1 at end of stream, which ends the loop; an IOException, such as the
            // one raised when close shuts the socket, ends it too.
            while ((len = in.read(bytes)) >= 0) {
                buffer.write(bytes, 0, len);
                byte[] frame;
                // Drains every whole frame already buffered before reading more.
                while ((frame = takeFrame(buffer)) != null) {
                    Map<String, byte[]> map = new HashMap<>();
                    // Each message carries a fresh one-entry map whose key is the current time in
                    // milliseconds.
                    map.put(String.valueOf(System.currentTimeMillis()), frame);
                    // Frames that arrive before a handler is set are dropped.
                    if (handler != null) {
                        handler.obtainMessage(BluetoothReceiveHandler.RECEIVER_BLUETOOTH_DATA, map).sendToTarget();
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "read: " + e);
        }
        // Only the link that is still current is closed and reported; once goConnect or close has
        // replaced it, socket differs from s and nothing happens here.
        if (socket == s) {
            close();
            TransformerCalibratorManager.getInstance().disConnect(device);
        }
    }

    /**
     * Cuts the first whole frame (97 .. 97 at +5, length at +3 low byte first, frame = length + 8)
     * out of buffer; bytes before a start byte are dropped.
     */
    static byte[] takeFrame(ByteArrayOutputStream buffer) {
        byte[] data = buffer.toByteArray();
        int i = 0;
        // Skips leading noise up to the first 0x97.
        while (i < data.length && (data[i] & 0xFF) != 0x97) {
            i++;
        }
        // Fewer than 6 bytes from the start byte cannot yet show the second start byte and the
        // length, so they are kept for the next read.
        if (data.length - i < 6) {
            keep(buffer, data, i);
            return null;
        }
        // A 0x97 without a second 0x97 five bytes later is a false start: it is dropped and the
        // search resumes from the next byte.
        if ((data[i + 5] & 0xFF) != 0x97) {
            keep(buffer, data, i + 1);
            return takeFrame(buffer);
        }
        // Example: length bytes 03 00 give 3 + 8 = 11 bytes, the same total that Frame.fromBytes
        // requires.
        int total = ((data[i + 3] & 0xFF) | ((data[i + 4] & 0xFF) << 8)) + 8;
        // Partial frame: it is kept from its start byte while more data is awaited.
        if (data.length - i < total) {
            keep(buffer, data, i);
            return null;
        }
        byte[] frame = new byte[total];
        System.arraycopy(data, i, frame, 0, total);
        // Bytes after the frame stay buffered for the next call.
        keep(buffer, data, i + total);
        return frame;
    }

    /**
     * Rewrites the buffer to hold data from index from to the end; from equal to data.length
     * leaves it empty.
     */
    private static void keep(ByteArrayOutputStream buffer, byte[] data, int from) {
        buffer.reset();
        buffer.write(data, from, data.length - from);
    }

    /**
     * Writes nothing while no link is up; write failures are logged, not thrown.
     */
    public void write(byte[] data) {
        try {
            if (out != null) {
                out.write(data);
                out.flush();
            }
        } catch (IOException e) {
            Log.e(TAG, "write: " + e);
        }
    }

    public void close() {
        // The fields are taken and cleared before the socket closes, so the read thread finds
        // socket no longer equal to its own and does not report a lost link.
        BluetoothSocket s = socket;
        socket = null;
        out = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                Log.e(TAG, "close: " + e);
            }
            // The flag is cleared only when there was a link to close.
            SharepreferenceUtil.setBlueConnectFlag(context, false);
        }
    }
}
