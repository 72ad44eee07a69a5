/*
 * Parses frames that arrive from a Bluetooth peer and builds and sends command frames back to it,
 * keeping one shared socket for both directions. A socket comes in through onBlueAccept or
 * onBlueConnect and is stored in the static mBlueSocket. Accepted sockets also get a
 * BlueDataReadThread that hands received byte arrays to mHandler, which passes them to
 * readAnalysisByte. Heartbeat frames set capability flags in FlagStore, and later normal data
 * frames are checked against those flags. sendData wraps one command byte in an inner frame and an
 * outer frame, each with its own checksum, and writes it to the stored socket.
 */
package com.zalroria.iot.support.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zalroria.BlueAcceptThread;
import com.zalroria.BlueDataReadThread;
import com.ralvivan.bluetoothlibrary.support.control.bluetoothutils.bean.BlueDevice;
import com.zalroria.ConnectTask;
import com.zalroria.FlagStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class BlueToothUtils extends Thread implements BlueAcceptThread.BlueAcceptCallback, ConnectTask.ConnectListener{
    public static BlueToothUtils instance = null;
    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static BlueToothUtils getInstance(){
        if (instance == null) {
            instance = new BlueToothUtils();
        }
        return instance;
    }
    private BlueToothUtils(){

    }
    private static final String TAG = "BlueToothUtils";

    /**
     * Every received frame must start with head1; a second byte equal to head2 marks it as a
     * heartbeat.
     */
    private static final int head1 = 0x7d;
    private static final int head2 = 0x7e;

    private static BluetoothSocket mBlueSocket;
    private BluetoothAdapter mBluetoothAdapter;

    private static final String HOWELL3680 = "0";
    private static final String NEWLAND3296 = "1";

    private static final String KEEP = "11";

    /**
     * These codes are bit-pattern strings compared against substrings of byteToBit output. Equal
     * values such as LASER, BRCODESCAN and LUODANM2600 ("01") do not collide because each switch
     * reads a different bit field.
     */
    private static final String UHF = "00";
    private static final String LASER = "01";
    private static final String BRCODESCAN = "01";
    private static final String IRMODEL = "11";
    private static final String RUIXINLANKE = "10";
    private static final String LUODANM2600 = "01";
    private static final String KELU2600 = "00";
    private static final String DEVICE = "1";
    private static final String BLUETOOTHDEVICE = "0";
    private static final String MARKETINGENCRYPT = "10";
    private static final String NATIONALENCRYPT = "01";
    private static final String NOENCRYPT = "00";
    private static final String IR = "00";
    private static final String LASERMODEL = "10";



    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only what == 0 carries a frame. Any parse error, including an index error on a frame
            // shorter than three bytes, is printed here and not passed on.
            if (msg.what == 0){
                byte[] headers = (byte[])msg.obj;
                Log.d(TAG, "接受到蓝牙设备传回的数据---->"+ BytesTools.hexStringOf(headers));

                try {
                    readAnalysisByte(headers);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 连接蓝牙
     */
    private void connectBluetooth(String address){
        if (address != null){
            BlueDevice holder = new BlueDevice();
            holder.address = address;
            BluetoothDevice mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(holder.address);
            ConnectTask connectTask = new ConnectTask(holder.address);
            connectTask.setListener(this);
            connectTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,mBluetoothDevice);

        }
    }

    @Override
    public void onBlueAccept(BluetoothSocket socket) {
        Log.d(TAG, "onBlueAccept socket is "+(socket == null? "null":"not null"));
        // Whichever socket arrives last, whether accepted here or connected in onBlueConnect,
        // replaces mBlueSocket, and sendData always writes to it.
        if (socket != null){
            mBlueSocket = socket;
            BluetoothDevice connectedDevice = mBlueSocket.getRemoteDevice();
            BlueDataReadThread blueDataReadThread = new BlueDataReadThread(mBlueSocket,mHandler);
            blueDataReadThread.start();
        }
    }

    @Override
    public void onBlueConnect(String address, BluetoothSocket socket) {
        // Unlike onBlueAccept, this method starts no reader thread, so it only makes the socket
        // available for sending.
        mBlueSocket = socket;
        Log.d(TAG, "蓝牙连接成功");
    }

    /**
     * 发送蓝牙数据
     */
    public void sendData(byte data){
        // With no socket stored yet, the byte is dropped without notice.
        if (mBlueSocket != null){
            Log.d(TAG, "蓝牙数据发送...");
            writeOutputStream(mBlueSocket,data);
        }
    }

    /**
     * Method 读取InputStream字节流的内容为byte[]的工具方法.
     */
    public static byte[] readStream(InputStream input) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // Reads until end of stream, so the call blocks until the peer closes. It closes the
        // input, so the caller can't read from it afterwards.
        while ((len = input.read(buffer)) != -1) {
            output.write(buffer, 0, len);
        }
        output.close();
        input.close();

        return output.toByteArray();
    }

    /**
     * 解析读到的字节数组
     * @param bytes
     */
    private void readAnalysisByte(byte[] bytes) throws Exception {
        Log.d(TAG, "解析收到的蓝牙数据");
        /**
         * 数据校验
         */
        if(bytes == null){
            throw new NullPointerException();
        }
        /**
         * 判断包头
         */
        if(bytes[0] != head1){
            throw new IllegalArgumentException();
        }
        // Byte 2 is a bit field read most significant bit first. For example, 0x25 gives
        // "00100101": model "0" is HOWELL3680, type "01" is LASER, "00" is KELU2600, bit "1" is
        // DEVICE and encryption "01" is NATIONALENCRYPT.
        if(bytes[1] == head2){
            Log.d(TAG, "解析收到的蓝牙心跳包");
            /**
             * 心跳包
             */
            int byteLength = bytes.length;

            String moduleInfo = byteToBit(bytes[2]);
            /**
             * 取出第1位，判断模块型号
             * */
            String foreManner = moduleInfo.substring(0, 1);
            switch (foreManner) {
                /*模块型号为 3680 */
                case HOWELL3680:
                    // Flags are only ever set to true here and never cleared, so heartbeats that
                    // report different values leave several flags set at once.
                    FlagStore.getInstance().setHowell3680(true);
                    break;
                case NEWLAND3296:
                    FlagStore.getInstance().setNewland3296(true);
                    break;
            }
            /**
             * 设备类型
             */
            String soonWay = moduleInfo.substring(1, 3);
            switch (soonWay) {
                case UHF:
                    FlagStore.getInstance().setUhf(true);
                    break;
                case LASER:
                    FlagStore.getInstance().setLaser(true);
                    break;
                case LASERMODEL:
                    FlagStore.getInstance().setLaserModel(true);
                    break;
            }
            String laterWay = moduleInfo.substring(3, 5);

            switch(laterWay){
                case KELU2600:
                    FlagStore.getInstance().setKelu2600(true);
                    break;
                case LUODANM2600:
                    FlagStore.getInstance().setLuodanM2600(true);
                    break;
            }

            String deivceWay=moduleInfo.substring(5,6);

            switch(deivceWay){
                case BLUETOOTHDEVICE:
                    FlagStore.getInstance().setBluetoothDevice(true);
                    break;
                case DEVICE:
                    FlagStore.getInstance().setDevice(true);
                    break;
            }

            String encryptWay = moduleInfo.substring(6,8);
            switch (encryptWay){
                case NOENCRYPT:
                    FlagStore.getInstance().setNoEncrypt(true);
                    break;
                case NATIONALENCRYPT:
                    FlagStore.getInstance().setNationalEncrypt(true);
                    break;
                case MARKETINGENCRYPT:
                    FlagStore.getInstance().setMarketingEncrypt(true);
                    break;
            }

        }else{
            Log.d(TAG, "解析接收到的正常数据包");
            String dataAnalyzer = byteToBit(bytes[2]);

            /**
             * 数据源信息
             */
            String dataSourceInfo=dataAnalyzer.substring(5, 6);

            switch(dataSourceInfo){
                case BLUETOOTHDEVICE:
                    Log.e("TAG","蓝牙设备主动");
                    break;
                case DEVICE:
                    Log.e("TAG","手持机主动");
                    break;
            }
            /**
             * 兼容性
             */
            String compatibleWay = dataAnalyzer.substring(6, 8);
            switch(compatibleWay){
                case NOENCRYPT:
                    // A normal frame marked "00" is rejected unless an earlier heartbeat set at
                    // least one encryption flag.
                    if(!FlagStore.getInstance().isNoEncrypt() && !FlagStore.getInstance().isNationalEncrypt() && !FlagStore.getInstance().isMarketingEncrypt()){
                        throw new Exception("未兼容该模块");
                    }
                    break;

                case NATIONALENCRYPT:
                    if(!FlagStore.getInstance().isBluetoothDevice()){
                        FlagStore.getInstance().isDevice();
                    }
                    break;
            }




        }
    }
    /**
     * 把Byte转为二进制
     * @param rebyte
     * @return返回二进制
     */
    public static String byteToBit(byte rebyte) {
        // Each (x >> n) & 0x1 keeps just one bit, so negative bytes still give eight '0'/'1'
        // characters; for example, -1 gives "11111111".
        return ""
                + (byte) ((rebyte >> 7) & 0x1) + (byte) ((rebyte >> 6) & 0x1)
                + (byte) ((rebyte >> 5) & 0x1) + (byte) ((rebyte >> 4) & 0x1)
                + (byte) ((rebyte >> 3) & 0x1) + (byte) ((rebyte >> 2) & 0x1)
                + (byte) ((rebyte >> 1) & 0x1) + (byte) ((rebyte >> 0) & 0x1);
    }

    /**
     * 计算前len个字节之和的补码作为校验位
     */
    private static byte CheckSum(byte[] buff, int len) {
        // Returns the two's-complement negation of the byte-wrapped sum, so all len+1 bytes
        // together sum to zero mod 256. The loop counter is a byte, so len must stay at most 127.
        byte sum = 0x00;
        for (byte i = 0; i < len; i++) {
            sum += buff[i];
        }
        sum = (byte) (~sum);
        sum += 1;
        return sum;
    }

    public static byte BitToByte(String bString) {
        byte result = 0;
        if (bString == null)
            return result;
        int bit_num = bString.length();
        // Only 4- or 8-character strings are converted; null or any other length returns 0, and
        // characters other than 0 and 1 make parseInt throw.
        if (bit_num != 4 && bit_num != 8)
            return result;
        byte sum = 0;
        if (bit_num == 8) {
            if (bString.charAt(0) == '0') {
                sum = (byte) Integer.parseInt(bString, 2);
            } else {
                // A leading 1 means a negative signed value; for example, "10000000" gives 128 -
                // 256 = -128.
                sum = (byte) (Integer.parseInt(bString, 2) - 256);
            }
        } else {
            sum = (byte) Integer.parseInt(bString, 2);
        }
        return sum;
    }

    /**
     * @param socket
     * @param message
     * @Title: writeOutputStream
     * @Description: 通过蓝牙发送信息
     */
    public static void writeOutputStream(BluetoothSocket socket, byte message) {

        Log.d(TAG, "begin writeOutputStream message="+message);
        // With no payload, the inner frame is always 5 bytes: 0xa0, length 3, 0xff, message,
        // checksum. For message 0x01 the sum is 0xa0+0x03+0xff+0x01 = 0xa3 mod 256, so the
        // checksum is 0x5d.
        byte[] byte_temp_data = {};

        byte[] byteData = new byte[4 + byte_temp_data.length + 1];
        int i = 0;
        byteData[0] = (byte) 0xa0;
        byteData[1] = (byte) (byte_temp_data.length + 2 + 1);
        byteData[2] = (byte) 0xff;
        byteData[3] = message;

        for ( i = 0; i < byte_temp_data.length; i++) {
            byteData[4 + i] = byte_temp_data[i];
        }

        byteData[byteData.length - 1] = CheckSum(byteData, byteData.length - 1);

        // 外层帧：包头、长度、数据源信息、内层帧、校验位
        byte[] rgcontents = new byte[3 + byteData.length + 1];

        rgcontents[0] = (byte) 0x7e;
        rgcontents[1] = (byte) ((byteData.length) + 1 + 1);
        rgcontents[2] = BitToByte("00000100");

        for (i = 0; i < byteData.length; i++) {
            rgcontents[3 + i] = byteData[i];
        }
        rgcontents[rgcontents.length - 1] = CheckSum(rgcontents, rgcontents.length - 1);

        OutputStream outputStream = null;
        // Write failures are printed and swallowed, so callers get no sign that sending failed.
        try {
            outputStream = socket.getOutputStream();
            outputStream.write(rgcontents);
            outputStream.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("TAG", "end writeOutputStream");

    }



}
