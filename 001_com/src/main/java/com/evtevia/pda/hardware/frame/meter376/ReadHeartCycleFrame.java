/*
 * Sends AFN 0A F1 with no data unit and returns the 6 bytes after DT, undecoded, under 0x11; a
 * reply that unitOf rejects gives null.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;

import java.util.HashMap;

/**
 * 读终端上行通信口通信参数（AFN 0A F1），应答 0x11 为 6 字节参数块，第 6 字节为心跳周期（分）
 */
public class ReadHeartCycleFrame extends BaseMeter376Frame {

    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        return makeFrame((String) inputMap.get(1), 0x0A, 1, null);
    }

    @Override
    public HashMap<Integer, Object> decode(byte[] data) {
        PmPacketData unit = unitOf(data, 0x0A, 1);
        if (unit == null) {
            return null;
        }
        results = new HashMap<>();
        // Reads a fixed 6 bytes; picking out the heartbeat byte is left to the caller.
        results.put(0x11, unit.getBytes(6));
        return results;
    }
}
