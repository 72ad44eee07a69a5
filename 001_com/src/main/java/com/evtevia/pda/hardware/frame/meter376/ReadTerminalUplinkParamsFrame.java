/*
 * Reads the terminal's uplink parameters and splits one 2-byte word into the response timeout and
 * the resend count.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;

import java.util.HashMap;

/**
 * 读终端上行通信口通信参数（AFN 0A F1）：应答 0x11 终端等待从动站响应的超时时间（秒，D0～D11），
 * 0x12 重发次数（D12～D13）
 */
public class ReadTerminalUplinkParamsFrame extends BaseMeter376Frame {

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
        // The first 2 bytes of the unit precede the timeout word and are discarded.
        unit.getBytes(2);
        // Example: the word 0x201E gives a timeout of 0x01E = 30 seconds and a resend count of
        // (0x201E >> 12) & 3 = 2.
        int timeout = (int) unit.getBin(2);
        results = new HashMap<>();
        results.put(0x11, timeout & 0x0FFF);
        results.put(0x12, (timeout >> 12) & 0x03);
        return results;
    }
}
