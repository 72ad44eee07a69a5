/*
 * Reads the terminal's uplink working mode. It unpacks the first byte into three bit fields and
 * passes the next 7 bytes through raw.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;

import java.util.HashMap;

/**
 * 读终端上行通信工作方式（AFN 0A F8）。首字节 D7 为 TCP(0)/UDP(1)，D5～D4 为工作模式，D1～D0 为在线方式；
 * 应答 0x11 TCP/UDP，0x14 工作模式，0x18 在线方式（int），0x22 为其后的 7 字节
 */
public class ReadUpstreamCommunicationFrame extends BaseMeter376Frame {

    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        return makeFrame((String) inputMap.get(1), 0x0A, 8, null);
    }

    @Override
    public HashMap<Integer, Object> decode(byte[] data) {
        PmPacketData unit = unitOf(data, 0x0A, 8);
        if (unit == null) {
            return null;
        }
        // Example: 0x92 gives protocol 1 (UDP), mode (0x92 >> 4) & 3 = 1 and online method 0x92 &
        // 3 = 2; bits 6, 3 and 2 are not reported.
        int mode = unit.getBytes(1)[0] & 0xFF;
        results = new HashMap<>();
        results.put(0x11, mode >> 7);
        results.put(0x14, (mode >> 4) & 0x03);
        results.put(0x18, mode & 0x03);
        // Raw bytes in frame order, in the same shape that SetUpstreamCommunicationFrame takes as
        // its trailing 7 bytes.
        results.put(0x22, unit.getBytes(7));
        return results;
    }
}
