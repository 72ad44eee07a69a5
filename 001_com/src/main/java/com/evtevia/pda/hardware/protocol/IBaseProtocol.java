/*
 * Describes a frame protocol over a BaseFrame subtype: turning a frame into send text, parsing
 * text from either direction, and computing its length and check values.
 */
package com.evtevia.pda.hardware.protocol;

public interface IBaseProtocol<T extends BaseFrame> {
    public static final String CHECK_ERROR="com.dorvito.eaadp.check_error";
    public String getFrameHead();
    public String getFrameTail();
    public String getSendData(T frame);
    public T parseUp(String frame);
    public T parseDown(String frame);
    public String computeDataLength(T frame);
    public String computeCheckValue(T frame);
    public int checkFrameError(T frame);

}
