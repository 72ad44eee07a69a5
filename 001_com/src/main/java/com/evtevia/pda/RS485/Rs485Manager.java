/*
 * Keeps one shared serial handle for RS485 traffic. init and set485Params close it, apply line
 * settings and reopen it, sendDataBy485 writes a string and gathers the reply into a ReturnBean,
 * and release485 closes it.
 */
package com.evtevia.pda.RS485;

import android.os.SystemClock;
import android.util.Log;

import com.evtevia.pda.bluetooth.entity.ReturnBean;
import com.evtevia.pda.hardware.hardware.A1BSerial;
import com.evtevia.pda.hardware.util.CommonFunc;

public class Rs485Manager {

    /**
     * Static, so every caller shares one handle; init or set485Params creates it on first use.
     */
    private static A1BSerial a1BSerial;   // RS485工具

    private final String TAG = "Rs485Manager";

    private Rs485Manager() {
    }


    private static class Rs485ManagerHolder {
        private static Rs485Manager instance = new Rs485Manager();
    }

    public static Rs485Manager getInstance() {
        return Rs485ManagerHolder.instance;
    }

    /**
     * RS485初始化
     */
    public int init() {
        if (a1BSerial == null) {
            a1BSerial = new A1BSerial();
        }
        // The order is close, setParam, then open, so the port is reopened after each change; init
        // also waits one second before opening.
        a1BSerial.close();
        a1BSerial.setParam(9600, 8, 0, 0);
        SystemClock.sleep(1000);
        return a1BSerial.open();
    }

    public int release485() {
        if (a1BSerial != null) {
            return a1BSerial.close();
        }
        // -1 means no handle was ever created, so nothing was closed.
        return -1;
    }

    public int set485Params(int baudRate, int dataBiste, int stopBiste, int pairType) {
        if (a1BSerial == null) {
            a1BSerial = new A1BSerial();
        }
        a1BSerial.close();
        a1BSerial.setParam(baudRate, dataBiste, stopBiste, pairType);
        return a1BSerial.open();
    }

    public ReturnBean sendDataBy485(String data) {
        a1BSerial.open();
        // The write code becomes the bean's code, and TXManager treats only 0 as success; the text
        // read is returned whatever that code is.
        int code = a1BSerial.write(data);
        Log.i(TAG, "485 send 返回标识= " + code);
        StringBuffer stringBuffer = new StringBuffer();
        a1BSerial.read(stringBuffer, 5000);
        CommonFunc.log(this.getClass().getName() + "onResponse485: " + stringBuffer.toString());
        ReturnBean returnBean = new ReturnBean();
        returnBean.setCode(code);
        returnBean.setData(stringBuffer.toString());
        return returnBean;
    }
}
