/*
 * Device link offering asynchronous sendData, handler registration and synchronous send.
 */
package com.zalroria.iot.support.util;

public interface AsynchroDevice {
    //异步发送数据
    boolean sendData(byte[] data) ;
    void register(DeviceHandler devHander);
    byte[] send(byte[] dataB);//同步发送数据
}
