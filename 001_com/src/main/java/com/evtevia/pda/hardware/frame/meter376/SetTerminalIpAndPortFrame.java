/*
 * Builds the terminal IP set request from three addresses via ClassF7 and fills the rest of the
 * unit with zeros.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.frame.ClassF7;

import java.util.HashMap;

/**
 * 设置终端 IP 地址和端口（AFN 04 F7）：0x11 终端 IP，0x12 子网掩码，0x13 网关；
 * 代理、用户名密码、侦听端口各项置 0
 */
public class SetTerminalIpAndPortFrame extends BaseMeter376Frame {

    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        ClassF7 classF7 = new ClassF7();
        classF7.setTerminalIp((String) inputMap.get(0x11));
        classF7.setSubnetMask((String) inputMap.get(0x12));
        classF7.setGatewayAddress((String) inputMap.get(0x13));
        // 24 bytes: the 12 address bytes followed by 12 zero bytes for the fields this frame
        // leaves unset.
        byte[] unit = new byte[12 + 1 + 4 + 2 + 1 + 1 + 1 + 2];
        // Only the first 12 bytes of ClassF7's output are copied.
        System.arraycopy(classF7.classToByte(), 0, unit, 0, 12);
        return makeFrame((String) inputMap.get(1), 0x04, 7, unit);
    }

    @Override
    public HashMap<Integer, Object> decode(byte[] data) {
        return decodeConfirm(data);
    }
}
