package com.evtevia.pda.bluetooth.api;

import com.evtevia.pda.bluetooth.entity.ReturnBean;

/**
 * 蓝牙数据发送和接收的回调
 */
public interface ISendIReceiveCallBack extends IReceiveCallBack {
    /**
     * 发送数据的回调{@link ISendIReceiveCallBack#sendResult(ReturnBean)}  }
     * @param resultBean 返回数据（对返回消息的封装）
     */
    public void sendResult(ReturnBean resultBean);

}
