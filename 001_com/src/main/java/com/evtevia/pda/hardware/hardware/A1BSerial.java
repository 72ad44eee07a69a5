/*
 * Drives a serial port through static A1BCom calls and exchanges commands and replies as hex
 * strings. open() and openWS485() share the isOpen flag. Whichever runs first configures the port,
 * and the other then returns 0 without reconfiguring it until close() clears the flag. read/write
 * and readWS485/writeWS485 open the port themselves before transferring, so callers need not call
 * open first. Each open and receive chooses between two A1BCom signatures by
 * NewProtocol.isNewProtocol(). Results are 0 on success and -1 or an ErrorManager value on
 * failure.
 */
package com.evtevia.pda.hardware.hardware;

import android.os.SystemClock;

import velvotor.device.utils.RS485;

import com.evtevia.pda.hardware.shell.Shell;
import com.evtevia.pda.hardware.util.CommonFunc;
import com.evtevia.pda.hardware.util.Convert;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.ErrorManager;
import com.evtevia.pda.hardware.util.NewProtocol;

/**
 * A1B 串口操作
 *
 */
public class A1BSerial implements ICommunicate {
    /**
     * Set only after A1BCom.open() succeeds and cleared only by a successful close(). It stops
     * every read or write from reopening the port.
     */
    private boolean isOpen = false;
    /**
     * Size in bytes of each receive buffer. A chunk this long means more data may follow and keeps
     * the read loop going.
     */
    private static final int BUFFER_LENGTH = 4 * 1024;
    /**
     * 默认波特率
     */
    private int baudrate = 2400;

    /**
     * 默认数据位
     */
    private int databits = 8;

    /**
     * 默认校验位
     */
    private int parity = 2;

    /**
     * 默认停止位
     */
    private int stopbits = 1;


    /**
     * Passed to A1BCom.setTimeOut with the value 1 when open() configures the port; it equals 30 *
     * 1000 = 30000.
     */
    private static int TIMEOUT = 30 * 1000;


    @Override
    public int open() {

        if (isOpen == true)
            return 0;

        if (A1BCom.open()) {
            isOpen = true;
        } else {

            CommonFunc.log(getClass().getName()+" open 失败 ");

            return ErrorManager.ErrorType.INFRA_ERROR.getValue();
        }
        if (NewProtocol.isNewProtocol()) {
            // The new-protocol config takes an extra trailing argument of 1. If config or the
            // timeout setting fails, close() is called so that a later open() tries the whole
            // setup again.
            if (A1BCom.config(baudrate, databits, parity, stopbits, 1)) {
                if(A1BCom.setTimeOut(1,TIMEOUT)) {
                    CommonFunc.log(getClass().getName() + "baudrate " + baudrate);
                    CommonFunc.log(getClass().getName() + "databits " + databits);
                    CommonFunc.log(getClass().getName() + "parity " + parity);
                    CommonFunc.log(getClass().getName() + "stopbits " + stopbits);

                    CommonFunc.log(getClass().getName()+"NewProtocol open 成功 ");
                    return 0;
                }else{
                    CommonFunc.log(getClass().getName()+"NewProtocol open 失败 ");
                    close();
                    return -1;
                }
            } else {
                CommonFunc.log(getClass().getName()+"NewProtocol open 失败 ");
                close();
                return -1;
            }
        } else {

            if (A1BCom.config(baudrate, databits, parity, stopbits)) {
                if(A1BCom.setTimeOut(1,TIMEOUT)) {

                    try {
                        // The old path waits one second after configuring before it reports
                        // success; the new-protocol path does not wait.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    CommonFunc.log(getClass().getName()+"old_so open 成功 ");
                    return 0;
                }

                CommonFunc.log(getClass().getName()+"old_so open 失败 ");
                close();
                return -1;

            } else {
                CommonFunc.log(getClass().getName()+"old_so open 失败 ");
                close();
                return -1;
            }
        }

    }

    /**
     * 设置当前波特率
     * @param value
     */
    public void setBaudrate(int value) {
        // Keeps data bits 8, parity 2 and stop bits 1, the same as the defaults. Stored values
        // take effect only at the next open() after isOpen was cleared, because an open port is
        // not reconfigured.
        setParam(value, 8, 2, 1);
    }

    /**
     * 设置串口参数
     *
     * @param baudrate
     * @param databits
     * @param parity
     * @param stopbits
     */
    public void setParam(int baudrate, int databits, int parity, int stopbits) {
        this.baudrate = baudrate;
        this.databits = databits;
        this.parity = parity;
        this.stopbits = stopbits;
    }

    @Override
    public int close() {
        // If A1BCom.close() fails, isOpen stays true, so a later open() skips reopening.
        if (A1BCom.close()) {
            isOpen = false;
        } else {
            CommonFunc.log(getClass().getName()+" close 失败 ");
            return ErrorManager.ErrorType.INFRA_ERROR.getValue();
        }
        CommonFunc.log(getClass().getName()+" close  ");
        return 0;
    }

    @Override
    public int read(StringBuffer buffer, long timeout) {
        byte[] received;
        byte[] receiBuffer = new byte[BUFFER_LENGTH];

        if (buffer == null)
            return ErrorManager.ErrorType.COMMON_BUFFER_ERROR.getValue();

        // Opens on demand; any nonzero code from open() is passed straight back.
        int ret = open();
        if (ret != 0)
            return ret;

        buffer.delete(0, buffer.length()); // 读取之前清空buffer

        // Discards bytes in the shell-level receive cache and waits 100 ms before polling, so
        // earlier leftovers are not collected.
        clearComReceiveBuffer();
        SystemClock.sleep(100);

        // Keeps reading while a chunk fills all 4096 bytes. For example, a 4096-byte chunk causes
        // another read, while a 300-byte chunk ends the loop. The old protocol's recvData takes no
        // length argument.
        do {
            if (NewProtocol.isNewProtocol()) {
                received = A1BCom.recvData(receiBuffer, 0, BUFFER_LENGTH);
            } else {
                received = A1BCom.recvData(receiBuffer, 0);
            }


            buffer.append(Convert.toHexString(received));
        } while (received != null && received.length >= BUFFER_LENGTH);
        CommonFunc.log(getClass().getName()+" RECEIVE : " + buffer);
        // An empty hex string means nothing arrived and is reported as a buffer error.
        if (buffer.length() == 0)
            return ErrorManager.ErrorType.COMMON_BUFFER_ERROR.getValue();
        return 0;
    }

    @Override
    public int write(String command) {
        // A null result from DataConvert.toBytes rejects the command before the port is touched.
        byte[] sendBuffer = DataConvert.toBytes(command);
        if (sendBuffer == null)
            return ErrorManager.ErrorType.COMMON_PARAM_ERROR.getValue();

        int ret = open();
        if (ret != 0)
            return ret;

        CommonFunc.log(getClass().getName()+" SEND : " + command);
        boolean result = false;
        result = A1BCom.sendData(sendBuffer, 0, sendBuffer.length);

        if (result == false)
            return ErrorManager.ErrorType.COMMON_WRITE_ERROR.getValue();

        return 0;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int writeWS485(String command) {

        byte[] sendBuffer = DataConvert.toBytes(command);
        if (sendBuffer == null)
            return ErrorManager.ErrorType.COMMON_PARAM_ERROR.getValue();

        // Uses the fixed 9600 setup of openWS485 instead of the settings stored by setParam.
        int ret = openWS485();
        if (ret != 0)
            return ret;
        CommonFunc.log(getClass().getName()+" SEND : " + command);
        boolean result = A1BCom.sendData(sendBuffer, 0, sendBuffer.length);
        if (result == true) {
            CommonFunc.log(getClass().getName()+" 发送成功了 : ");
        } else {
            return ErrorManager.ErrorType.COMMON_WRITE_ERROR.getValue();
        }


        return 0;
    }

    @Override
    public int readWS485(StringBuffer buffer, long timeout) {
        byte[] received;
        byte[] receiBuffer = new byte[BUFFER_LENGTH];

        if (buffer == null)
            return ErrorManager.ErrorType.COMMON_BUFFER_ERROR.getValue();

        int ret = openWS485();
        if (ret != 0){
            CommonFunc.log(getClass().getName()+"接收打开失败 ");
            return ret;
        }
        // Unlike read(), this does not empty the buffer first, so hex text is appended to whatever
        // the caller left there. The cache is cleared through RS485 instead of Shell, with no 100
        // ms wait.
        RS485.ClearRecvCache();
        do {
            if (NewProtocol.isNewProtocol()) {
                // Asks for at most 1024 bytes per call on the new protocol.
                received = A1BCom.recvData(receiBuffer, 0, 1024);
            } else {
                received = A1BCom.recvData(receiBuffer, 0);
            }

            buffer.append(Convert.toHexString(received));
        } while (received != null && received.length >= BUFFER_LENGTH);

        CommonFunc.log(getClass().getName()+" RECEIVE : " + buffer);
        // An empty result is reported here as a read error, whereas read() reports a buffer error.
        if (buffer.length() == 0)
            return ErrorManager.ErrorType.COMMON_READ_ERROR.getValue();

        return 0;
    }

    @Override
    public int openWS485() {


        // Returns 0 when the port is already open, even if open() configured it with other
        // settings.
        if (isOpen == true) {
            return 0;
        }
        if (A1BCom.open()) {
            isOpen = true;
        } else {
            return ErrorManager.ErrorType.INFRA_ERROR.getValue();
        }


        if (NewProtocol.isNewProtocol()) {

            // Fixed settings of 9600, 8, 2, 1 are used regardless of setParam. A failed config
            // closes the port again.
            if (A1BCom.config(9600, 8, 2, 1, 1)) {
                return 0;
            } else {
                close();
                return -1;
            }

        } else {
            if (A1BCom.config(9600, 8, 2, 1)) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return 0;
            } else {
                close();
                return -1;
            }
        }


    }

    /**
     * 清空Com口接收缓存
     */
    private void clearComReceiveBuffer() {
        // Delegates to Shell.Serialport_clearRevCache(); only read() calls this.
        Shell.Serialport_clearRevCache();
    }
}
