/*
 * Collects shared constants: the Bluetooth enable request code, Handler message keys and types,
 * connection states, RS485/RS232 and classic/BLE mode values, timing values, the preferences file
 * name, BLE service, characteristic and descriptor UUID strings, the classic serial UUID and
 * result codes.
 */
package com.evtevia.pda.bluetooth.config;

/**
 * 常量
 */
public class Constant {

    /**
     * 蓝牙打开标识
     */
    public static final int REQUEST_ENABLE_BT = 1;
    /**
     * handle传递蓝牙信息key
     */
    public static final String MESSAGE_CLS_KEY = "clsKey";
    /**
     * Key for BLE information, the counterpart of MESSAGE_CLS_KEY for classic connections.
     */
    public static final String MESSAGE_BLE_KEY = "bleKey";
    /**
     * 经典蓝牙链接时发送消息
     */
    public static final int TYPE_SEND = 0;
    /**
     * 经典蓝牙链接时接收消息
     */
    public static final int TYPE_RECEIVE = 1;
    /**
     * 经典蓝牙连接成功，连接断开，连接失败
     */
    public static final int CONNECTED = 1;
    public static final int DISCONNECTED = 2;
    public static final int CONNECT_FAILURE = 2;
    /**
     * RS485,RS232 配置
     */
    public static final int RS485 = 3;
    public static final int RS232 = 4;
    /**
     * 蓝牙连接模式
     */
    public static final int BLUE_CLS = 1;
    public static final int BLUE_BLE = 2;
    /**
     * 蓝牙配置后满足连接条件
     */
    public static final long CLS_AUTO_CONN_TIME = 5000;
    /**
     * 经典蓝牙扫描时间
     **/
    public static final long SCAN_OVER_TIME = 10 * 1000;
    /* 经典蓝牙服务发现超时时间 */
    public static final long CLS_CONN_OUT_TIME = (long) 40 * 1000;
    /* 经典蓝牙连接完毕重连标志 */
    public static final int FLAG_CHECKBLUE = 4;
    /* 经典蓝牙重连标志 ，重连间隔*/
    public static final int FLAG_RECONN = 3;
    /**
     * Reconnect interval: 10 * 1000 = 10,000 ms, that is 10 seconds.
     */
    public static final long TIME_RECONN = 10 * 1000;
    /* 经典蓝牙断开后重连次数 */
    public static final int RE_CONN_COUNT = 10;
    /* 经典蓝牙配置成功或取消配置保存到文件 */
    public static final String SHARED_PREFERENCE_NAME = "com_evtevia_pda_task_preferenc";

    /**
     * ble通讯
     */
    public static final String UUID_LE_SERVICE = "0000FFF0-0000-1000-8000-00805F9B34FB";
    /**
     * FFF1 characteristic inside the FFF0 service above.
     */
    public static final String UUID_LE_CHARACTERISTIC = "0000FFF1-0000-1000-8000-00805F9B34FB";
    /**
     * 0x2902 is the standard Client Characteristic Configuration Descriptor, written to turn on
     * notifications or indications.
     */
    public static final String UUID_LE_DESCRIPTOR_CLIENT = "00002902-0000-1000-8000-00805F9B34FB";
    public static final String UUID_CHAR_WRITE = "0000FFF2-0000-1000-8000-00805F9B34FB";
    public static final int OVERTIME = 5000;
    /**
     * 0x1101 is the standard Serial Port Profile UUID used for classic RFCOMM links.
     */
    public static final String UUID_CLASSIC_COM = "00001101-0000-1000-8000-00805F9B34FB";
    /**
     * Success is zero; failure and timeout are negative.
     */
    public final static int RESULT_SUCC = 0;
    public final static int RESULT_FAIL = -1;
    public final static int RESULT_OUTTIME = -2;
    public static final int BLUE_VIEW_HEIGHT = 1200;
}
