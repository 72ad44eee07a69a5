/*
 * Reads the terminal's IP settings. Only the first 12 bytes of the reply unit, the three 4-byte
 * addresses, are decoded through ClassF7, and anything after them is left unread.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.frame.ClassF7;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;

import java.util.HashMap;

/**
 * 读终端 IP 地址和端口（AFN 0A F7）：应答 0x11 终端 IP，0x12 子网掩码，0x13 网关
 */
public class ReadTerminalIpAndPortFrame extends BaseMeter376Frame {

    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        return makeFrame((String) inputMap.get(1), 0x0A, 7, null);
    }

    @Override
    public HashMap<Integer, Object> decode(byte[] data) {
        PmPacketData unit = unitOf(data, 0x0A, 7);
        if (unit == null) {
            return null;
        }
        // ClassF7 parses exactly this 12-byte slice; the remaining fields of the F7 unit are not
        // reported.
        ClassF7 classF7 = new ClassF7().byteToClass(unit.getBytes(12));
        results = new HashMap<>();
        results.put(0x11, classF7.getTerminalIp());
        results.put(0x12, classF7.getSubnetMask());
        results.put(0x13, classF7.getGatewayAddress());
        return results;
    }
}
