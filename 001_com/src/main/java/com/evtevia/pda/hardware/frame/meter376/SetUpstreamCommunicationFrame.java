/*
 * Packs three mode fields into the first byte of the AFN 04 F8 unit and copies the remaining 7
 * bytes from the caller.
 */
package com.evtevia.pda.hardware.frame.meter376;

import java.util.HashMap;

/**
 * 设置终端上行通信工作方式（AFN 04 F8）：0x13 TCP/UDP，0x16 工作模式，0x20 在线方式，0x12 其后的 7 字节
 */
public class SetUpstreamCommunicationFrame extends BaseMeter376Frame {

    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        byte[] rest = (byte[]) inputMap.get(0x12);
        byte[] unit = new byte[8];
        // Example: 0x13=1, 0x16=1 and 0x20=2 give 0x80 | 0x10 | 0x02 = 0x92. Each value is masked
        // first, so out-of-range bits are dropped.
        unit[0] = (byte) ((intOf(inputMap.get(0x13)) & 0x01) << 7
                | (intOf(inputMap.get(0x16)) & 0x03) << 4
                | (intOf(inputMap.get(0x20)) & 0x03));
        // 0x12 must be present; fewer than 7 bytes leave zeros, and more are cut.
        System.arraycopy(rest, 0, unit, 1, Math.min(rest.length, 7));
        return makeFrame((String) inputMap.get(1), 0x04, 8, unit);
    }

    @Override
    public HashMap<Integer, Object> decode(byte[] data) {
        return decodeConfirm(data);
    }
}
