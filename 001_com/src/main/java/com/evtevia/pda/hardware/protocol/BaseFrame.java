/*
 * Holds one frame as hex text fields plus an int error code. The 645 sender returns that code when
 * a request cannot be rendered to a string or a reply fails to parse; a nonzero value means
 * failure.
 */
package com.evtevia.pda.hardware.protocol;

/**
 * 帧的公共部分（十六进制文本）：帧头、控制码、数据长度、数据、校验、帧尾，以及解析或组帧时的错误码（0 为无错）
 */
public class BaseFrame {
    private String frameHead;
    private String control;
    private String dataLength;
    private String data;
    private String check;
    private String frameTail;
    /**
     * Zero means no error; the 645 sender returns any other value to its caller unchanged.
     */
    private int exception;

    public String getFrameHead() { return frameHead; }
    public void setFrameHead(String frameHead) { this.frameHead = frameHead; }
    public String getControl() { return control; }
    public void setControl(String control) { this.control = control; }
    public String getDataLength() { return dataLength; }
    public void setDataLength(String dataLength) { this.dataLength = dataLength; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getCheck() { return check; }
    public void setCheck(String check) { this.check = check; }
    public String getFrameTail() { return frameTail; }
    public void setFrameTail(String frameTail) { this.frameTail = frameTail; }
    public int getException() { return exception; }
    public void setException(int exception) { this.exception = exception; }
}
