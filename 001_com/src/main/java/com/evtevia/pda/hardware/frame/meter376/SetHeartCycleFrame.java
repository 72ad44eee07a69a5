/*
 * Sends the caller's byte block unchanged as the AFN 04 F1 data unit, so the caller must supply
 * the whole 6-byte block.
 */
package com.evtevia.pda.hardware.frame.meter376;

import java.util.HashMap;

/**
 * 设置终端上行通信口通信参数（AFN 04 F1），0x11 为 6 字节参数块（读出后改了心跳周期的那一块）
 */
public class SetHeartCycleFrame extends BaseMeter376Frame {

    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        return makeFrame((String) inputMap.get(1), 0x04, 1, (byte[]) inputMap.get(0x11));
    }

    @Override
    public HashMap<Integer, Object> decode(byte[] data) {
        return decodeConfirm(data);
    }
}
