/*
 * Single outcome callback; BleBluetoothManager sends write failures and notification data here as
 * ReturnBean objects.
 */
package com.evtevia.pda.bluetooth.api;

import com.evtevia.pda.bluetooth.entity.ReturnBean;

public interface IReceiveCallBack {
    /**
     * 接收数据的回调{@link IReceiveCallBack#receiveResult(ReturnBean)}
     * @param resultBean 返回数据（对返回消息的封装）
     */
    public void receiveResult(ReturnBean resultBean);

}
