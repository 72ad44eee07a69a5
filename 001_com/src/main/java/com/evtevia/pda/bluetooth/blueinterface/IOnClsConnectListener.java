/*
 * Three connection callbacks (start, success, and failure with a message), the same shape as
 * IBleConnectListener.
 */
package com.evtevia.pda.bluetooth.blueinterface;

public interface IOnClsConnectListener {
    /**
     * 蓝牙连接成功回调
     */
    void onConnSuccess();

    /**
     * 蓝牙连接失败回调
     * @param msg
     */
    void onConnFailure(String msg);

    /**
     * 蓝牙开始连接回调
     */
    void onStartConn();

}
