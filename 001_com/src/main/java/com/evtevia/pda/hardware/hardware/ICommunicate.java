/*
 * Declares open, close, read, write and status operations, plus a separate
 * openWS485/readWS485/writeWS485 set, each returning an int code.
 */
package com.evtevia.pda.hardware.hardware;

/**
 * commom 通讯接口
 */

public interface ICommunicate {

    int open();

    int close();

    /**
     * 有效数据 放到buffer中
     */
    int read(StringBuffer buffer, long delayMilliSecond);

    int write(String command);

    int getStatus();

    int writeWS485(String command);

    int readWS485(StringBuffer buffer, long timeout);

    int openWS485();
}
