/*
 * Reads one electricity-meter configuration entry from the terminal and returns its measuring
 * point number and meter address. Decode skips the fields it does not report by reading and
 * discarding them.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;

import java.util.HashMap;

/**
 * 读终端电能表配置参数（AFN 0A F10）中序号 1 的一条：应答 0x11 测量点号，0x12 电能表通信地址
 */
public class ReadMeterAddrAtJZQ extends BaseMeter376Frame {

    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        // The request unit is count 1 followed by index 1, each 2 bytes with the low byte first.
        return makeFrame((String) inputMap.get(1), 0x0A, 10, new byte[]{1, 0, 1, 0});
    }

    @Override
    public HashMap<Integer, Object> decode(byte[] data) {
        PmPacketData unit = unitOf(data, 0x0A, 10);
        if (unit == null) {
            return null;
        }
        // 本次数量(2) 序号(2) 测量点号(2) 速率及端口(1) 协议类型(1) 通信地址(6)
        unit.getBytes(4);
        results = new HashMap<>();
        results.put(0x11, unit.getBin(2));
        unit.getBytes(2);
        byte[] addr = unit.getBytes(6);
        StringBuilder sb = new StringBuilder();
        // The address arrives low byte first; walking it backwards gives display order, so bytes
        // 01 02 03 04 05 06 read as 060504030201.
        for (int i = addr.length - 1; i >= 0; i--) {
            sb.append(String.format("%02X", addr[i] & 0xFF));
        }
        results.put(0x12, sb.toString());
        return results;
    }
}
