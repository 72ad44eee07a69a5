/*
 * Runs a singleton Bluetooth link that splits socket reading from frame parsing. ConnectedThread
 * reads raw bytes from the socket into the shared CustomBuffer, and ReadThread pulls complete
 * frames from that buffer and decodes them in dealResult, which reports through BluetoothCallBack.
 * The two threads take turns on the ChatThread monitor with notify and wait, so custom_buffer is
 * only touched by the thread holding that monitor. start must be given a connected socket before
 * write can send anything. close shuts the socket and nulls the buffer, which ends ReadThread on
 * its next turn.
 */
package galnerix;

import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;
import android.util.Log;

import com.evtevia.pda.baselibrary.utils.ErrorLogUtil;
import com.evtevia.pda.business.securityPlugin.app.util.SharedPrefsUtils;
import com.evtevia.pda.hardware.frame.bluetooth.BTProtocolParser;
import com.evtevia.pda.hardware.frame.bluetooth.CustomBuffer;
import com.evtevia.pda.hardware.frame.edevice.Frame;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.utils.BcdUtils;
import com.evtevia.pda.hardware.util.ByteUtils;
import com.evtevia.pda.hardware.util.DataConvert;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import galnerix.util.BluetoothUtil;

public class ChatThread {
    public static final String TAG = "ChatThread";

    /**
     * Gates dealResult: frames are decoded only while this is true. write and close set it from
     * their argument.
     */
    public boolean isInventory = false;


    /**
     * Creates the shared instance lazily on the first call; every later call returns that same
     * object.
     */
    public static ChatThread getInstance() {
        if (instance == null) {
            synchronized (ChatThread.class) {
                if (instance == null) {
                    instance = new ChatThread();
                }
            }
        }

        return instance;
    }

    /**
     * Must be set before the first write that reaches a live ConnectedThread, because write calls
     * bluetoothCallback.isInventory without a null check.
     */
    public void setOnBluetoothCallback(BluetoothCallBack onBluetoothCallback) {
        this.bluetoothCallback = onBluetoothCallback;

    }

    BluetoothCallBack bluetoothCallback;
    private ConnectedThread connectedThread;
    private BluetoothSocket bluetoothSocket;
    public static ChatThread instance;


    /**
     * Every call builds a new ConnectedThread for the given socket. ReadThread is created when none
     * is running and is reused otherwise.
     */
    public void start(BluetoothSocket bluetoothSocket) {
        // The socket must be non-null, since toString is called on it before anything else.
        Log.i(TAG, "ConnectedThread-：start" + bluetoothSocket.toString());

        connectedThread = new ConnectedThread(bluetoothSocket);
        connectedThread.start();
        this.bluetoothSocket = bluetoothSocket;

        if (mReadThread == null || !mReadThread.isAlive()) {
            mReadThread = new ReadThread();
            mReadThread.start();
            Log.i(TAG, "mReadThread=======start");
        }
    }


    /**
     * Sends only when ConnectedThread is alive. Otherwise the bytes are dropped and an exception
     * is logged, not thrown. The callback and flag are updated even if the stream write itself
     * failed, because ConnectedThread.write catches its own IOException.
     */
    public void write(byte[] out, boolean isInventory) {
        if (connectedThread != null && connectedThread.isAlive()) {
            connectedThread.write(out);
            bluetoothCallback.isInventory(isInventory);
            this.isInventory = isInventory;
        } else {
            Exception e = new Exception("write：," + "connectedThread:" + connectedThread + ",isAlive:"
                    + (connectedThread != null && connectedThread.isAlive()));
            ErrorLogUtil.getInstance().saveException(e, "03崩溃日志");
        }
    }

    /**
     * Cancels ConnectedThread first, which closes its socket if still connected. Then it closes
     * the stored socket if it is still connected, and nulls the buffer so the next ReadThread turn
     * ends that thread.
     */
    public void close(boolean isInventory) {
        if (connectedThread != null) {
            connectedThread.cancel();
        }
        if (bluetoothSocket != null && bluetoothSocket.isConnected()) {
            try {
                bluetoothSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Takes the same monitor the two worker threads use, so the buffer is nulled only while
        // both are waiting or blocked outside that monitor.
        synchronized (this) {
            if (custom_buffer != null) {
                custom_buffer = null;
            }
        }

        BluetoothUtil.getInstance().setIsConnect(false);
        this.isInventory = isInventory;


    }


    /**
     * Owns the socket streams: run is the only reader, and write sends on the output stream.
     */
    private class ConnectedThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;

        public ConnectedThread(BluetoothSocket socket) {
            mmSocket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            // If getting either stream fails, the field stays null. write then sends nothing and
            // run skips reading.
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                Log.i(TAG, "ConnectedThread-IOException：" + e.toString());

            }
            mmInStream = tmpIn;
            mmOutStream = tmpOut;

        }

        @Override
        public void run() {
            Log.i(TAG, "ConnectedThread：start");
            // Each read takes at most 1024 bytes. Only the count actually read is copied into
            // buff, so stale bytes from an earlier read never reach the buffer.
            byte[] buffer = new byte[1024];
            int bytes;
            byte[] buff;
            while (true) {
                synchronized (ChatThread.this) {
                    try {
                        if (mmInStream != null) {
                            Log.i(TAG, "读取count：" + mmInStream.available());
                            // Blocks while holding the monitor. At end of stream read returns -1,
                            // new byte[-1] then throws NegativeArraySizeException, and the catch
                            // below ends the loop.
                            bytes = mmInStream.read(buffer);
                            Log.i(TAG, "readLen:" + bytes);
                            buff = new byte[bytes];
                            System.arraycopy(buffer, 0, buff, 0, bytes);
                            Log.i(TAG, "readBytes------" + BcdUtils.binArrayToString(buff));
                            // Recreates the buffer if close nulled it while this thread was
                            // waiting.
                            if (custom_buffer == null) {
                                custom_buffer = new CustomBuffer();
                            }
                            custom_buffer.InData(buff, bytes);
                            // 交替唤醒读取线程并等待其处理完成
                            Log.i(TAG, "ConnectedThread notify");
                            // The order matters. notify wakes ReadThread, then wait releases the
                            // monitor so ReadThread can run. ReadThread takes every complete frame
                            // it finds per turn and then notifies back.
                            ChatThread.this.notify();

                            Log.i(TAG, "ConnectedThread wait");
                            ChatThread.this.wait();
                        }
                    } catch (Exception e) {
                        ErrorLogUtil.getInstance().saveException(e, "02APP日志");
                        Log.i(TAG, "BluetoothChatService Lost ");
                        break;
                    }

                }

            }
        }

        /**
         * Does not take the ChatThread monitor, so sending is not held up by a read in progress.
         */
        public void write(byte[] buffer) {
            try {
                Log.i(TAG, "blue_write------" + BcdUtils.binArrayToString(buffer));

                if (mmOutStream != null) {
                    mmOutStream.write(buffer);
                }
            } catch (IOException e) {
                ErrorLogUtil.getInstance().saveException(e, "02APP日志");
                Log.i(TAG, "write-IOException：" + e.toString());

            }
        }

        /**
         * Closing the socket makes a read blocked in run throw, which ends that thread. The link
         * is marked disconnected even when the socket was already closed.
         */
        public void cancel() {
            try {
                if (mmSocket != null && mmSocket.isConnected()) {
                    mmSocket.close();

                }
                BluetoothUtil.getInstance().setIsConnect(false);

            } catch (IOException e) {
                ErrorLogUtil.getInstance().saveException(e, "02APP日志");


                Log.i(TAG, "cancel-IOException：" + e.toString());
            }
        }

    }


    /**
     * Replaced by start once it has ended; it is not reset on close.
     */
    private ReadThread mReadThread = null;
    /**
     * Shared between the two threads and guarded by the ChatThread monitor. Null means the link
     * was closed.
     */
    private CustomBuffer custom_buffer = new CustomBuffer();

    /**
     * Parses frames only when ConnectedThread hands it the turn, then hands the turn back.
     */
    private class ReadThread extends Thread {
        /**
         * Checked only at the top of the loop, so after cancel the thread still finishes its
         * current wait before stopping.
         */
        boolean flag = true;

        public void run() {



            while (flag) {
                synchronized (ChatThread.this) {

                    Log.i("CCC","isInventroy:"+BluetoothUtil.getInstance().isInventroy());
                            // Returning here ends ReadThread. start replaces it once it has
                            // ended.
                            if (custom_buffer == null) {
                                return;
                            }

                            // Extracts frames only once at least 8 bytes are buffered.
                            // getDataMessage returning 1 means a frame was copied into data with
                            // its length in len[0]. Frames are taken one after another until the
                            // buffered count falls below 8 or no complete frame is left.
                            if (custom_buffer.getEffectiveLen() >= 8) {
                                byte[] data = new byte[1024];
                                int[] len = new int[]{0};
                                int type = custom_buffer.getDataMessage(data, len);
                                while (type == 1) {
                                    byte[] item = new byte[len[0]];
                                    System.arraycopy(data, 0, item, 0, len[0]);
                                    String resultStr = ByteUtils.byteToHexString(item);
                                    Log.i(TAG, "返回数据：" + resultStr);

                                    dealResult(resultStr);
                                    if (custom_buffer.getEffectiveLen() < 8) {
                                        break;
                                    }
                                    type = custom_buffer.getDataMessage(data, len);
                                }
                                if (type != 1) {
                                    Log.i(TAG, "run: ===================" + type);
                                }
                            } else {
                                Log.i(TAG, "run: +++++++++++++++");
                            }


                            // Hands the turn back even when no frame was found, so ConnectedThread
                            // can read more bytes.
                            Log.i(TAG, "ReadThread notify");
                            ChatThread.this.notify();

                            try {
                                Log.i(TAG, "ReadThread wait");
                                ChatThread.this.wait();
                            } catch (InterruptedException e) {
                                ErrorLogUtil.getInstance().saveException(e, "02APP日志");

                                e.printStackTrace();
                            }

                        }
            }
        }

        public void cancel() {
            flag = false;
        }

    }


    /**
     * Turns the hex string back into bytes, builds a Frame and decodes it into resultStr, then
     * acts on the function code. 0x2005 reports a tag through onResult, and 0x0101 stores a model
     * string and reports basic-info success.
     */
    private void dealResult(String data) {
        if (!isInventory) {
            return;
        }

        Frame frame = Frame.fromBytes(ByteUtils.hexStringToBytes(data));

        StringBuilder resultStr = new StringBuilder();
        BTProtocolParser parser = new BTProtocolParser();
        parser.decodeProtocol(frame.getFrameBytes(), resultStr);

        int length = (resultStr.length());
        // A resultStr that starts with "01" is only logged. Otherwise characters 4 to length-2 are
        // the data and the last two give the signal. For "0000AABBCC10" (length 12), datastrb is
        // "AABBCC" and "10" is converted into the rssi.
        if (Integer.parseInt(frame.getFunction(), 16) == 0x2005) {
            if (resultStr.toString().indexOf("01") == 0){
                Log.i("CCC","isInventroy:"+BluetoothUtil.getInstance().isInventroy()+"--"+resultStr);

            }else if (resultStr.toString().length() > 4) {
                String datastrb = resultStr.toString().substring(4, length - 2);
                byte[] bytes = DataConvert.toBytes(resultStr.toString().substring(length - 2, length));

                int signal = Frame.byteToInt(bytes, 0, bytes.length);

                String reversedData = DataConvert.strReverse(datastrb, 0, datastrb.length());
                if (bluetoothCallback != null) {
                    // Drops the last two characters of the reversed data. A result of two
                    // characters or fewer gives len 0 or less, and nothing is reported.
                    int len = reversedData.length() - 2;
                    if (len > 0) {
                        String uhfCode = reversedData.substring(0, len);

                                bluetoothCallback.onResult(uhfCode, signal);
                    }
                }
                Log.i("lnn", "datastrb：" + datastrb + "\n" + "data:" + reversedData);

            } else {
                Log.e("HZZ", resultStr.toString() + "__" + frame.getData());
            }
        } else if (Integer.parseInt(frame.getFunction(), 16) == 0x0101) {

            if (frame == null) {
                return;
            }

            String resultData = frame.getData();

            if (TextUtils.isEmpty(resultData)) {
                return;
            }
            String xujiModel = "";
            // Only data longer than 35 characters yields a model, taken as the 12 characters at
            // positions 24 to 35. Shorter data stores an empty string, overwriting any earlier
            // value.
            if (resultData.length() > 35) {
                xujiModel = resultData.substring(24, 36);
            }
            SharedPrefsUtils.setString(Const.ADDRESS_XUJI, xujiModel);

            if (bluetoothCallback != null) {
                Log.i(TAG, "地址获取成功");
                // Fires even when the stored model string is empty.
                bluetoothCallback.isGetBasicInfo(true);

            }
        }

    }


}
