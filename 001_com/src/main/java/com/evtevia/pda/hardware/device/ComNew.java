/*
 * Wraps serial-port open, close, configure, send and receive in static calls. Each call goes to
 * UsbSerialPort or Shell, depending on SOConfig.useOldSO, which is read again on every call. If
 * the flag changes between open and close, the later calls reach a different backend than the one
 * that opened the port. A native status of 0 becomes true, and receive returns a trimmed copy of
 * the data or null.
 */
package com.evtevia.pda.hardware.device;

import com.evtevia.pda.hardware.SOConfig;
import com.evtevia.pda.hardware.shell.Shell;
import com.dorvito.device.UsbSerialPort;

/**
 * com口设备
 */
public class ComNew {

    public static boolean open() {
        boolean result;
        if (SOConfig.useOldSO) {
            result = UsbSerialPort.open() == 0;
        } else {
            result = Shell.Serialport_init() == 0;
        }
        return result;
    }

    /**
     * 关闭串口
     */
    public static boolean close() {
        boolean result;
        if (SOConfig.useOldSO) {
            result = UsbSerialPort.close() == 0;
        } else {
            result = Shell.Serialport_deInit() == 0;
        }
        return result;
    }

    /**
     * 设置串口参数
     *
     * @param um   波特率
     * @param jybm 校验码
     * @param sjw  数据位
     * @param tzw  停止位
     */
    public static boolean set(int um, int jybm, int sjw, int tzw) {
        int result;
        if (SOConfig.useOldSO) {
            result = UsbSerialPort.set(um, jybm, sjw, tzw);
        } else {
            // Shell takes data bits before parity, so the second and third arguments are swapped
            // relative to this method's order; keep that swap when editing.
            result = Shell.Serialport_config(um, sjw, jybm, tzw);
        }
        if (result == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置串口参数
     *
     * @param um   波特率
     * @param jybm 校验码
     * @param sjw  数据位
     * @param tzw  停止位
     */
    public static boolean set(int um, int jybm, int sjw, int tzw, int ljms) {
        int result;
        if (SOConfig.useOldSO) {
            // The old backend has no ljms argument, so ljms is dropped on that path.
            result = UsbSerialPort.set(um, jybm, sjw, tzw);
        } else {
            result = Shell.Serialport_config(um, sjw, jybm, tzw, ljms);
        }
        if (result == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 通过串口发送数据
     *
     * @param buff   数据buff
     * @param offset 起始位置
     * @param length 数据长度
     */
    public static int send(byte[] buff, int offset, int length) {
        int result;
        if (SOConfig.useOldSO) {
            // The offset is not passed on the old backend, so there the data must start at index
            // 0.
            result = UsbSerialPort.send(buff, length);
        } else {
            // Outgoing data still in the cache is cleared before each send.
            Shell.Serialport_clearSendCache();
            result = Shell.Serialport_sendData(buff, offset, length);
        }
        return result;
    }

    /**
     * 接收串口数据
     *
     * @param timeout 超时时间
     */
    public static byte[] receive(int timeout) {
        try {
            byte[] buff;
            if (SOConfig.useOldSO) {
                // At most 1024 bytes are read per call. The receive buffer is cleared first, so
                // bytes that arrived before this call are lost.
                buff = new byte[1024];
                UsbSerialPort.clearReceiveBuffer();
                int size = UsbSerialPort.receive(buff, buff.length, timeout);
                if (size < 1) {
                    return null;
                }
                // Copies only the bytes that were read; for example, 5 bytes read gives a
                // 5-element array.
                byte[] data = new byte[size];
                System.arraycopy(buff, 0, data, 0, data.length);
                return data;
            } else {
                buff = new byte[1024];
                Shell.Serialport_clearRevCache();
                // The timeout is set on Shell before each read, along with a fixed first argument
                // of 1.
                Shell.Serialport_setTimeOut(1, timeout);
                int size = Shell.SecurityUnit_recvData(buff, buff.length);
                if (size < 1) {
                    return null;
                }
                byte[] data = new byte[size];
                System.arraycopy(buff, 0, data, 0, data.length);
                return data;
            }
        } catch (Exception e) {
            // An exception gives null, the same as when nothing is received, so callers cannot
            // tell the two apart.
            e.printStackTrace();
        }
        return null;
    }
}
