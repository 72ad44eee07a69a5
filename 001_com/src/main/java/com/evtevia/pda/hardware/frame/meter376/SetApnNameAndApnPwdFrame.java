/*
 * Serializes the APN user name and password through ClassF16 into an AFN 04 F16 set request.
 * Decode only reports whether the terminal confirmed it.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.frame.ClassF16;

import java.util.HashMap;

/**
 * 设置虚拟专网用户名、密码（AFN 04 F16）：0x11 用户名，0x12 密码
 */
public class SetApnNameAndApnPwdFrame extends BaseMeter376Frame {

    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        ClassF16 classF16 = new ClassF16();
        classF16.setApnNameString((String) inputMap.get(0x11));
        classF16.setApnPasswordString((String) inputMap.get(0x12));
        return makeFrame((String) inputMap.get(1), 0x04, 16, classF16.classToByte());
    }

    @Override
    public HashMap<Integer, Object> decode(byte[] data) {
        return decodeConfirm(data);
    }
}
