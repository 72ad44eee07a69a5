/*
 * Lazily built singleton wrapping one static A1B232Serial port. init and set232Params create the
 * port if needed, close it, apply parameters and reopen it; sendDataBy232 writes a string and
 * reads the reply after a one-second wait; release232 closes the port. Because serial is static,
 * every caller shares one port and its settings.
 */
package com.evtevia.pda.rs232;

import android.os.SystemClock;
import android.util.Log;

import com.evtevia.pda.bluetooth.entity.ReturnBean;
import com.evtevia.pda.hardware.hardware.A1B232Serial;
import com.evtevia.pda.hardware.util.CommonFunc;

public class Rs232Manager {

    private final String TAG = "Rs232Manager";

    /**
     * Stays null until init or set232Params runs, and sendDataBy232 needs one of those to have run
     * first.
     */
    private static A1B232Serial serial;

    private static class Rs232ManagerHolder {
        private static Rs232Manager instance = new Rs232Manager();
    }

    private Rs232Manager() { }

    public static Rs232Manager getInstance() {
        return Rs232ManagerHolder.instance;
    }

    public int init(){
        if(serial==null){
            serial = new A1B232Serial();
        }
        serial.close();
        // Fixed settings in set232Params order: 115200 baud, 8 data bits, parity 0, stop bits 1,
        // flow 0.
        serial.setParam(115200, 8, 0, 1, 0);
        SystemClock.sleep(1000);
        return serial.open();
    }

    /**
     * 释放串口
     * @return
     */
    public int release232(){
        // Stays -1 when no port has been created yet.
        int flag232 = -1;

        if(serial != null){
            flag232 = serial.close();
        }

        return flag232;
    }

    /**
     * 设置串口参数
      * @param baudrate
     * @param databits
     * @param parity
     * @param stopbits
     * @param flow
     * @return
     */
    public int set232Params(int baudrate, int databits, int parity, int stopbits, int flow){
        if(serial == null){
            serial = new A1B232Serial();
        }
        serial.close();
        serial.setParam(baudrate, databits, parity, stopbits, flow);
        return serial.open();
    }

    /**
     * 向串口发生数据
     * @param msg
     */
    public ReturnBean sendDataBy232(String msg){
        int flag232;
        ReturnBean bean = new ReturnBean();
        serial.open();
        flag232 = serial.write(msg);
        Log.i(TAG, "232 send 返回标识= " + flag232);
        SystemClock.sleep(1000);
        StringBuffer buffer = new StringBuffer();
        serial.read(buffer, 0);
        String receiveData = buffer.toString();
        CommonFunc.log(getClass().getName() + "onResponse232: " + buffer.toString());
        bean.setCode(flag232);
        bean.setData(receiveData);
        return bean;
    }

}
