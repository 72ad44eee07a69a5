/*
 * Asks the terminal to relay a DL/T 645 read of the meter's date and week. It turns the relayed
 * 645 reply into one result entry, either the date text or an error text, so decode never returns
 * null.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.protocol.p645.P645Frame;

import java.util.HashMap;

/**
 * 终端中继抄读电能表日期及星期（AFN 10 F1 转发 645 数据标识 04000101）。
 * 参数：键 1 终端地址，0x11 表地址，0x12 终端通信端口号（byte）。
 * 应答：0x13 为“电能表日期星期:YYMMDD.0W”，失败时 0x15 为错误说明
 */
public class ReadZhongJiFrame extends BaseMeter376Frame {

    /**
     * Passed unchanged to makeForward645 on every encode.
     */
    private final boolean isOpenInfra;

    public ReadZhongJiFrame(boolean isOpenInfra) {
        this.isOpenInfra = isOpenInfra;
    }

    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        // The port arrives as a Byte and is masked to 0..255, so (byte) 0x80 becomes 128 rather
        // than -128.
        return makeForward645((String) inputMap.get(1), (Byte) inputMap.get(0x12) & 0xFF,
                (String) inputMap.get(0x11), "04000101", isOpenInfra);
    }

    @Override
    public HashMap<Integer, Object> decode(byte[] data) {
        results = new HashMap<>();
        P645Frame frame = forwarded645(data);
        if (frame == null) {
            results.put(0x15, "中继抄读无应答");
        } else if ((Integer.parseInt(frame.getControl(), 16) & 0x40) != 0 || frame.getData().length() < 16) {
            results.put(0x15, "电能表异常应答");
        } else {
            // 数据：DI(4) 星期 日 月 年（低字节在前）
            String frameData = frame.getData();
            // The low-first bytes are reordered to year, month and day, with the week after the
            // dot.
            results.put(0x13, "电能表日期星期:" + frameData.substring(14, 16) + frameData.substring(12, 14) + frameData.substring(10, 12)
                    + "." + frameData.substring(8, 10));
        }
        return results;
    }
}
