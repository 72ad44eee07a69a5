/*
 * Sends the device's current clock as an A.1 time, with the weekday folded into the month byte.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.DataTypeA1;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 对时命令（AFN 05 F31），数据单元为当前时间（A.1，月字节高 3 位为星期，星期一为 1、星期日为 7）
 */
public class SetTerminalTimeFrame extends BaseMeter376Frame {

    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        Calendar now = Calendar.getInstance();
        DataTypeA1 time = new DataTypeA1(new byte[6]);
        time.setDate(now.getTime());
        byte[] unit = time.getArray();
        // Maps Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7: Sunday gives (1+5)%7+1 = 7,
        // Monday gives (2+5)%7+1 = 1.
        int week = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        // Byte 4 is the month, and the week takes its top 3 bits.
        unit[4] |= (byte) (week << 5);
        return makeFrame((String) inputMap.get(1), 0x05, 31, unit);
    }

    @Override
    public HashMap<Integer, Object> decode(byte[] data) {
        return decodeConfirm(data);
    }
}
