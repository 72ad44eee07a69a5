/*
 * Manages one Bluetooth link and parses the frames that arrive on it. connectBluetooth opens the
 * socket by address on a background thread through BluetoothConnector, wraps it in a Transceiver,
 * starts it and then installs a receive listener. Each incoming frame then goes through
 * readAnalysisByte: the head byte and checksum are checked, then bits of byte 2 set flags in the
 * DeviceModelfuntion singleton and choose a module, with the UHF branch handing the transceiver to
 * UhfD2. The socket and transceiver are static and shared with unConnectBluetooth, which closes
 * and stops them.
 */
package com.ralvivan.bluetoothlibrary.support.control;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import com.ralvivan.bluetoothlibrary.support.control.bluetoothutils.bean.BlueDevice;
import com.ralvivan.bluetoothlibrary.support.control.bluetoothutils.bean.DeviceModelfuntion;
import com.ralvivan.bluetoothlibrary.support.control.bluetoothutils.util.BluetoothConnector;
import com.ralvivan.bluetoothlibrary.support.uhf_blue.blueluodanD2.openapi.uhf.UhfD2;
import com.ralvivan.bluetoothlibrary.support.utils.OnRequireRefreshListener;
import com.ralvivan.bluetoothlibrary.support.utils.RequireHandle;
import com.zalroria.iot.support.util.Transceiver;

import java.io.IOException;

/**
 * 蓝牙连接及数据解析统一管理类
 */

public class BlueToothUtils {
    /**
     * Singleton slot filled lazily by getInstance; it is public, so other code can also read or
     * replace it.
     */
    public static BlueToothUtils instance=null;
    private static Context mContext;
    /**
     * socket and transceiver are static and shared between the connect thread, the receive
     * listener and unConnectBluetooth; they stay null until a connect gets that far.
     */
    private static BluetoothSocket socket;
    private Transceiver mTransceiver;
    private static final String TAG = "BlueToothUtils";
    private static Transceiver transceiver;
    private RequireHandle requireHandle;
    private BluetoothAdapter mBluetoothAdapter;
    private Thread bluethread;

    //单例
    private BlueToothUtils() {
    }

    //获取对应实例对象
    public static BlueToothUtils getInstance(Context context) {

        // The context is kept only on the first call; later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            mContext = context;
            instance = new BlueToothUtils();
        }
        return instance;
    }

    //蓝牙连接
    public void connectBluetooth(final String bluetoothAdress) {

            // Each call starts a new thread and replaces bluethread, so unConnectBluetooth
            // interrupts only the latest one; this method returns before the connection is
            // attempted.
            bluethread=new Thread(new Runnable() {
                @Override
                public void run() {
                    if (bluetoothAdress == null) {
                        return;
                    }
                    BlueDevice blueDevice = new BlueDevice();
                    blueDevice.address = bluetoothAdress;
                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    BluetoothDevice mBluetoothDevice;

                    if (!mBluetoothAdapter.isEnabled()) {
                        return;
                    } else {
                        mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(blueDevice.address);
                    }
                    BluetoothConnector connector = new BluetoothConnector(mBluetoothDevice, true, BluetoothAdapter.getDefaultAdapter(), null);
                    BluetoothConnector.BluetoothSocketWrapper socketWrapper;
                    Log.d(TAG, "doInBackground");

                    // Any exception, including a failed cast when the wrapper is not the native
                    // kind, is only printed, and socket then keeps whatever value it held before.
                    try {
                        socketWrapper = connector.connect();
                        socket = ((BluetoothConnector.NativeBluetoothSocket) socketWrapper).getUnderlyingSocket();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The one-second pause also runs after a failed connect, so even a failed
                        // attempt takes about a second before the check below.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Only a connected socket goes further; it is also stored in
                    // DeviceModelfuntion, which is where getbluetoothSocket reads it.
                    if (socket == null || !socket.isConnected()) {
                        return;
                    } else {
                        DeviceModelfuntion.getInstance().setSocket(socket);
                          transceiver= Transceiver.newInstance(bluetoothAdress,mBluetoothDevice,socket);

                          try {
                              transceiver.startWork();
                          } catch (IOException e) {
                              e.printStackTrace();
                          }
                        // The receive listener is attached only after startWork returns or throws;
                        // an IOException there is printed and setup continues.
                        initReciverData();
                        initListener();
                    }

                }
            });
            bluethread.start();
    }
    //初始化请求处理监听
    private void initListener() {
        // Created once per instance; later connections reuse the same handler.
        if (requireHandle == null) {
            requireHandle = new RequireHandle(new OnRequireRefreshListener() {

                @Override
                public void OnSecurityData(byte[] securityData) {

                }

                @Override
                public void OnRequire(byte[] requiredata) {

                }

                @Override
                public void OnAutoRecevied(byte[] recivedata) {

                }
            });
        }

    }

    //初始化公共侦听
    public void initReciverData() {
        // Needs transceiver from a connect that got this far. Each received array is handed whole
        // to readAnalysisByte; any exception from parsing, including the incompatible-module one,
        // is printed and the listener stays in place.
        transceiver.setReceivedDataLisener(new Transceiver.ReceivedDataLisener(){
            @Override
            public void onNewDataReceived(byte[] newData, int ValidDatalength) {

                try {
                    readAnalysisByte(newData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取蓝牙连接设备等返回的数据格式
    public String analysisByteData(byte[] bytes) {

        // The frame layout is checked in order: byte 0 must equal head, and byte 1 is a length
        // that requires at least length+2 bytes. Next, byte 3 equal to data rejects the frame.
        // Last, the top two bits of byte 2 give the encryption kind. An empty array fails at the
        // allocation below with NegativeArraySizeException.
        String evectionKind = null;
        byte[] data = new byte[bytes.length - 1];
        if (bytes[0] == head) {
            int length = bytes[1];
            if (bytes.length < length + 2) {
                return null;
            } else {
                if (bytes[3] == BlueToothUtils.data) {
                    return null;
                }
                for (int i = 0; i < bytes.length - 1; i++) {
                    data[i] = bytes[i];
                }

                // byteToBit lists bits most significant first, so characters 0 and 1 are bits 7
                // and 6; for byte 2 = 0x40 the string is 01000000 and the result is
                // NATIONALENCRYPT. All four two-bit patterns are matched, so any frame reaching
                // here gets a non-null kind.
                String subString = byteToBit(bytes[2]).substring(0, 2);
                if (NOENCRYPT.equals(subString)) {
                    evectionKind = NOENCRYPT;
                } else if (NATIONALENCRYPT.equals(subString)) {
                    evectionKind = NATIONALENCRYPT;
                } else if (MARKETINGENCRYPT.equals(subString)) {
                    evectionKind = MARKETINGENCRYPT;
                } else if (KEEP.equals(subString)) {
                    evectionKind = KEEP;
                }
                return evectionKind;
            }

        }


        // A first byte other than head yields null, the same as a short or rejected frame.
        return evectionKind;
    }

    //蓝牙连接返回数据解析

    private void readAnalysisByte(byte[] bytes) throws Exception {
        // Frames not starting with head are ignored silently. A frame that does must end with the
        // CheckSum of all bytes before it; otherwise it is logged and dropped.
        Log.d(TAG, "解析收到的蓝牙数据");
        if(bytes==null){
            throw new NullPointerException();
        }


        if (head == bytes[0]) {
            ret = CheckSum(bytes, bytes.length - 1);
            if (ret == bytes[bytes.length - 1]) {
                Log.d(TAG, "解析接收到的正常数据包");
            } else {
                Log.e("TAG", "接收数据异常");
                return;
            }
                // These three flags are set on every frame that passes the checksum, before the
                // mode and module bits are read.
                DeviceModelfuntion.getInstance().setLuoDanM2600status(true);//洛丹M2600
                DeviceModelfuntion.getInstance().setLaser(true);//激光
                DeviceModelfuntion.getInstance().setNewland3296(true);//新大陆3296
                String moduleBits;
                String byte2Bits = byteToBit(bytes[2]);
                // Character 5 is bit 2 of byte 2: 1 selects DEVICE, 0 selects BLUETOOTHDEVICE. For
                // byte 2 = 0x04 (00000100) that gives DEVICE, and the low two bits 00 select UHF
                // below.
                switch (byte2Bits.substring(5, 6)) {
                case DEVICE:
                    // 手持机主动
                    Log.e("TAG", "手持机主动");
                    DeviceModelfuntion.getInstance().setDeviceMode(true);
                    break;
                case BLUETOOTHDEVICE:
                    // 蓝牙设备主动

                    Log.e("TAG", "蓝牙设备主动");
                    DeviceModelfuntion.getInstance().setBleutoothMode(true);

                    break;

                default:

            }
            // The low two bits pick the module. UHF shares 00 with IR and LASER shares 01 with
            // LUODANM2600, so only the four switch labels decide the branch.
            moduleBits = byte2Bits.substring(6, 8);

            // Runs before the module switch, so any stop it triggers happens before a module is
            // initialised with transceiver.
            unInitTransceiver();
            switch (moduleBits){
                case UHF:


                    // Flags are tested in the order Kelu2600, LuoDanM2600, RuiXin, and the first
                    // true one wins; the Kelu2600 branch leaves without initialising anything.
                    if (DeviceModelfuntion.getInstance().getKelu2600status()) {

                        return;
                    } else if (DeviceModelfuntion.getInstance().getLuoDanM2600status()) {
                        UhfD2.getInstance().init(transceiver);
                    } else if (DeviceModelfuntion.getInstance().getRuiXin()) {
                        Log.e("TAG", "暂未集成");
                    } else {
                        throw new Exception("未兼容该模块");
                    }

                    break;
                case LASER:

                    if (DeviceModelfuntion.getInstance().getHowelly()) {
                        return;
                    } else {
                        DeviceModelfuntion.getInstance().getNewland3296();

                        //other Laser information for upper layer
                    }
                    break;
                case RUIXINLANKE:

                    break;
                case IRMODEL:

                    break;

                default:

            }

    }

    }

    //蓝牙设备主动模式下停止收发
    private void unInitTransceiver() {

        // Does nothing while this DeviceModelfuntion flag is false; otherwise stopWork is called
        // on the static transceiver.
        if (DeviceModelfuntion.getInstance().getBluetoothMode()){

            transceiver.stopWork();

        }
    }

    //消息获取checksum校验
    private static byte CheckSum(byte[] array, int channel) {
        // Adds the first channel bytes with byte wraparound and returns the two's-complement
        // negation, so body plus checksum sums to zero modulo 256. Example: body 0x10, 0x20 sums
        // to 0x30 and the checksum is 0xD0, since 0x30 + 0xD0 = 0x100.
        byte recv = 0x00;
        for (byte i = 0; i < channel; i++)
            recv += array[i];
        return (byte) (~recv + 1);
    }

    //获取对应的二进制数据
    public static String byteToBit(byte b) {

        // Shifts and masks each bit from 7 down to 0, so negative bytes work too and the result is
        // always eight characters: 0x85 gives 10000101.
        return "" + ((b >> 7) & 0x1) + ((b >> 6) & 0x1) + ((b >> 5) & 0x1) + ((b >> 4) & 0x1)
                + ((b >> 3) & 0x1) + ((b >> 2) & 0x1) + ((b >> 1) & 0x1) + ((b >> 0) & 0x1);

    }


    /**
     * Last checksum computed by readAnalysisByte; it is compared right after it is set.
     */
    private byte ret;
    /**
     * head marks the first byte of a frame. The string codes below are compared with slices of
     * byteToBit output: two-bit module codes from the low bits, two-bit encryption codes from the
     * top bits, and one-bit mode codes from character 5.
     */
    private static final byte head = (byte) 0x7e;
    private static final byte data = (byte) 0x55;
    private static final byte cmd = (byte) 0xff;
    private static final String UHF = "00";
    private static final String IR = "00";
    private static final String RUIXINLANKE = "10";
    private static final String IRMODEL = "11";

    private static final String KELU2600 = "00";
    private static final String LUODANM2600 = "01";
    private static final String LASER = "01";
    private static final String LASERMODEL = "10";

    private static final String HOWELL3680 = "0";
    private static final String NEWLAND3296 = "1";
    private static final String DEVICE = "1";
    private static final String BLUETOOTHDEVICE = "0";

    private static final String NOENCRYPT = "00";
    private static final String NATIONALENCRYPT = "01";
    private static final String MARKETINGENCRYPT = "10";
    private static final String KEEP = "11";
    private static final String BRCODESCAN = "01";
    /**
     * Returns the transceiver set through setTranscervice, which is separate from the static one
     * the connect path creates, so it is null until that setter is called.
     */
    public Transceiver getTransceiver(){

        return mTransceiver;
    }

    public void setTranscervice(Transceiver mTransceiver){

        this.mTransceiver = mTransceiver;
    }


    /**
     * Reads the socket from DeviceModelfuntion rather than the static field; unConnectBluetooth
     * clears only the static one.
     */
    public BluetoothSocket getbluetoothSocket(){

        return  DeviceModelfuntion.getInstance().getSocket();
    }
    //关闭蓝牙连接并停止收发
    public void unConnectBluetooth() {
        // With no static socket the call does nothing, so no transceiver is stopped here.
        // Otherwise the socket is closed and cleared first, then the transceiver is stopped and
        // the connect thread interrupted.
        if (socket == null) {
            return;
        } else {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket=null;
            transceiver.stopWork();
            bluethread.interrupt();

        }

    }
}
