/*
 * Wraps one BTProtocolParserNew instance. Raw bytes are first turned into a WSFrame, and only a
 * frame that parses is passed on, with the text result appended to the caller's StringBuilder. The
 * two string helpers delegate to the same instance unchanged.
 */
package com.evtevia.pda.hardware.frame.bluetooth;

import com.evtevia.pda.frme.protocol.ws.WSFrame;

/**
 * 外设应答解析: takes a whole frame and decodes it with BTProtocolParserNew.
 */
public class BTProtocolParser {
    private final BTProtocolParserNew parser = new BTProtocolParserNew();

    /**
     * Same as passing false for isSinglePhase.
     */
    public int decodeProtocol(byte[] frameBytes, StringBuilder resultStr) {
        return decodeProtocol(frameBytes, resultStr, false);
    }

    /**
     * Returns what BTProtocolParserNew.decodeProtocolNew returns, or -1 with "帧解析失败" when the
     * bytes are not a whole frame. isSinglePhase is not needed: the replies say which phases they
     * carry.
     */
    public int decodeProtocol(byte[] frameBytes, StringBuilder resultStr, boolean isSinglePhase) {
        WSFrame frame = WSFrame.fromBytes(frameBytes);
        if (frame == null) {
            resultStr.append("帧解析失败");
            return -1;
        }
        return parser.decodeProtocolNew(frame, resultStr);
    }

    public String errorEPC_Data(String data) {
        return parser.errorEPC_Data(data);
    }

    /** 读取标签数据 */
    public String getReadData(String data) {
        return parser.getEPCData(data);
    }
}
