/*
 * Sends the AFN 0C F2 clock request and formats the A.1 time from the reply unit as text. A reply
 * that holds no matching unit yields null.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;

import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * 读终端日历时钟（AFN 0C F2），应答 0x11 为“yyyy-MM-dd HH:mm:ss”
 */
public class ReadTerminalTimeFrame extends BaseMeter376Frame {

    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        return makeFrame((String) inputMap.get(1), 0x0C, 2, null);
    }

    @Override
    public HashMap<Integer, Object> decode(byte[] data) {
        PmPacketData unit = unitOf(data, 0x0C, 2);
        if (unit == null) {
            return null;
        }
        // A fresh map is made on each decode, so a previous call's entries never carry over.
        results = new HashMap<>();
        results.put(0x11, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(unit.getA1().getDate()));
        return results;
    }
}
