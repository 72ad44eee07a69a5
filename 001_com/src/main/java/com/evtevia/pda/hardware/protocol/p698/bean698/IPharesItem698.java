/*
 * Base class for the per-type encoders and decoders. A caller sets obj before calling getBytes, or
 * sets upbyte before calling getResStr. Subclasses are found by name through
 * Constant698.getiPharesItem698.
 */
package com.evtevia.pda.hardware.protocol.p698.bean698;

/**
 * 698 数据格式解析类的基类：下行时把输入值（obj 的文本）编码为字节（getBytes），
 * 上行时把收到的值字节（upbyte）解成文本（getResStr）
 */
public abstract class IPharesItem698 {

    protected Object obj;
    private byte[] upbyte;

    public abstract byte[] getBytes();

    public abstract String getResStr();

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public String getInputValue() {
        // A null obj yields "" rather than "null", so encoders always receive a string.
        return obj == null ? "" : String.valueOf(obj);
    }

    public byte[] getUpbyte() {
        return upbyte;
    }

    public void setUpbyte(byte[] upbyte) {
        this.upbyte = upbyte;
    }
}
