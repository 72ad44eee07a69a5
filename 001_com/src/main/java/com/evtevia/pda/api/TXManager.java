/*
 * Single entry point that sends frames over whichever link init selected: type 3 picks RS485, 4
 * picks RS232, and any other value configures Bluetooth through BlueManagerImpl. init must run
 * first, because sendTxFrme throws until isInit is set, and each later send branches on the stored
 * type. The serial branches block and report through the TXCallBack before returning, while the
 * Bluetooth branch reports from an IReceiveCallBack. The other methods pass port settings, port
 * closing and Bluetooth view, listener and device queries straight to the wrapped managers.
 */
package com.evtevia.pda.api;

import android.content.Context;
import android.util.Log;

import com.evtevia.pda.RS485.Rs485Manager;
import com.evtevia.pda.bluetooth.api.BlueDeviceEntity;
import com.evtevia.pda.bluetooth.api.BlueManagerImpl;
import com.evtevia.pda.bluetooth.api.IBlueConnStatusListener;
import com.evtevia.pda.bluetooth.api.IBlueManagerInterface;
import com.evtevia.pda.bluetooth.api.IReceiveCallBack;
import com.evtevia.pda.bluetooth.entity.ReturnBean;
import com.evtevia.pda.rs232.Rs232Manager;

public class TXManager {

    /**
     * Context from init, reused by config, sendData and the Bluetooth queries; null until init
     * runs.
     */
    private Context mContext;

    private Rs485Manager rs485Manager;
    private Rs232Manager rs232Manager;
    private IBlueManagerInterface blueManagerInterface;

    private TXEnum mEnum;
    /**
     * Link selector set by init: 3 for RS485, 4 for RS232, anything else Bluetooth.
     */
    private int type;
    /**
     * Set by init; sendTxFrme throws while it is false.
     */
    private boolean isInit;


    public static TXManager getInstance() {
        return TXManagerHolder.instance;
    }

    /**
     * The serial managers are shared singletons, while the Bluetooth implementation is built here,
     * so it exists before any init.
     */
    private TXManager() {
        this.isInit = false;
        rs485Manager = Rs485Manager.getInstance();
        rs232Manager = Rs232Manager.getInstance();
        this.blueManagerInterface = new BlueManagerImpl();
    }


    private static class TXManagerHolder {
        private static TXManager instance = new TXManager();
    }

    /**
     * type: 3 为485，4 为232，其余为蓝牙
     */
    public void init(Context context, int type, boolean isNeedSPP, int reConn) {
        this.isInit = true;
        this.mContext = context;
        this.type = type;
        // For example, init(ctx, 3, false, 0) opens the RS485 port at its fixed settings and
        // leaves Bluetooth unconfigured; isNeedSPP and reConn only matter in the Bluetooth branch.
        if (3 == type) {
            this.rs485Manager.init();
        }else if(4 == type){
            int rs232InitCode = rs232Manager.init();
            Log.e("TXmanager","rs232InitCode: "+rs232InitCode);
        } else {
            this.blueManagerInterface.config(context, type, isNeedSPP, reConn);
        }
    }

    /**
     * 发送串口帧
     * 1、蓝牙2、485、232
     *
     * @param msg
     */
    public void sendTxFrme(String msg, TXCallBack callBack) {
        if (!this.isInit) {
            throw new RuntimeException("未初始化TXManager");
        }
        // Code 0 hands the reply text to onSuccess; any other code goes to onFaile together with
        // whatever text was read.
        if (3 == this.type) {
            //485
            ReturnBean sendRst = rs485Manager.sendDataBy485(msg);
            if (sendRst.getCode() == 0) {
                callBack.onSuccess(sendRst.getData());
            } else {
                callBack.onFaile(sendRst.getCode(), sendRst.getData());
            }
        } else if (4 == this.type) {
            //232
            ReturnBean returnBean = rs232Manager.sendDataBy232(msg);
            if (returnBean.getCode() == 0) {
                callBack.onSuccess(returnBean.getData());
            } else {
                callBack.onFaile(returnBean.getCode(), returnBean.getData());
            }
        } else {
            // 蓝牙
            if (this.blueManagerInterface != null) {
                // The reply comes through IReceiveCallBack instead of a return value, so callBack
                // fires when the Bluetooth layer delivers its ReturnBean, using the same code-0
                // rule.
                this.blueManagerInterface.sendData(this.mContext, msg, new IReceiveCallBack() {
                    @Override
                    public void receiveResult(ReturnBean returnBean) {
                        if (returnBean.getCode() == 0) {
                            callBack.onSuccess(returnBean.getData());
                        } else {
                            callBack.onFaile(returnBean.getCode(), returnBean.getData());
                        }
                    }
                });
            }
        }
    }

    /**
     * 485 端口服务设置
     */
    public int set485Params(int baudRate, int dataBiste, int stopBiste, int pairType) {
        // Closes and reopens the port with these settings; it works without init because
        // Rs485Manager creates its handle on demand.
        return rs485Manager.set485Params(baudRate, dataBiste, stopBiste, pairType);
    }

    /**
     * 关闭485 端口服务
     */
    public int exidRs485() {
        // Returns -1 if the RS485 handle was never created.
        return rs485Manager.release485();
    }

    /**
     * 232设置波特率
     *
     * @param baudrate
     * @param databits
     * @param stop_bit
     * @param check
     * @param flow
     * @return
     */
    public int set232Parmas(int baudrate, int databits, int stop_bit, int check, int flow) {
        return rs232Manager.set232Params(baudrate, databits, stop_bit, check, flow);
    }

    /**
     * 关闭232端口服务
     */
    public int exitRs232() {
        return rs232Manager.release232();
    }

    //-----------------------------------------蓝牙---------------------------------------

    /**
     * 唤醒蓝牙配置窗口
     *
     * @param context
     */
    public void showBluetoothView(Context context) {
        if (this.blueManagerInterface == null) {
            throw new NullPointerException("blueManagerInterface 为 null");
        }
        this.blueManagerInterface.showBluetoothView(context);
    }

    /**
     * 初始化蓝牙
     */
    public void config(int type, boolean isNeedSPP, int reConn) {
        if (this.blueManagerInterface == null) {
            throw new NullPointerException("blueManagerInterface 为 null");
        }
        // Uses the Context stored by init, so before init this passes a null Context.
        this.blueManagerInterface.config(this.mContext, type, isNeedSPP, reConn);
    }

    /**
     * 获取蓝牙设备实体
     */
    public BlueDeviceEntity getBlueDeviceEntity() {
        if (this.blueManagerInterface == null) {
            throw new NullPointerException("blueManagerInterface 为 null");
        }
        return this.blueManagerInterface.getBlueDeviceEntity(this.mContext);
    }

    /**
     * 设置蓝牙设备连接状态监听
     */
    public void setOnBlueConnStatusListener(IBlueConnStatusListener blueConnStatusListener) {
        if (this.blueManagerInterface == null) {
            throw new NullPointerException("blueManagerInterface 为 null");
        }
        this.blueManagerInterface.setOnBlueConnStatusListener(this.mContext, blueConnStatusListener);
    }
}
