/*
 * Requests one 645 frozen-energy item through terminal forwarding and turns the reply into decimal
 * strings. encode may replace the last byte of the data identifier with the freeze count. decode
 * expects the identifier followed by 8-hex-character readings, maps the first reading to 0x07 and
 * up to four more to FREEZE_DATA.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.protocol.p645.P645Frame;

import java.util.HashMap;

/**
 * 终端转发抄读电能表日冻结正向有功电能（AFN 10 F1 转发 645 数据标识，0x14 如 05060101 即上 1 次）。
 * 参数：键 1 终端地址，0x03 冻结次数（1～62，可空），0x13 表地址，0x14 数据标识。
 * 应答：0x12 是否有冻结数据，0x07 总电能，FREEZE_DATA 费率 1～4 电能（kWh）；无数据时有 0x02
 */
public class ReadFreezeDataFrame extends BaseMeter376Frame {

    public static final int[] FREEZE_DATA = new int[]{8, 9, 16, 17};

    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        String dataId = (String) inputMap.get(0x14);
        Object day = inputMap.get(0x03);
        if (day != null && String.valueOf(day).trim().matches("\\d{1,2}")) {
            // The decimal count becomes one hex byte: "3" turns "05060101" into "05060103", and
            // "12" makes it end in "0C".
            dataId = dataId.substring(0, 6) + String.format("%02X", Integer.parseInt(String.valueOf(day).trim()));
        }
        return makeForward645((String) inputMap.get(1), 31, (String) inputMap.get(0x13), dataId, false);
    }

    @Override
    public HashMap<Integer, Object> decode(byte[] data) {
        results = new HashMap<>();
        P645Frame frame = forwarded645(data);
        // No frame, control bit 0x40 set, or fewer than 16 hex characters (the identifier plus one
        // reading) all give the no-data result.
        if (frame == null || (Integer.parseInt(frame.getControl(), 16) & 0x40) != 0 || frame.getData().length() < 16) {
            results.put(0x02, "无冻结数据");
            return results;
        }
        String frameData = frame.getData();
        int count = (frameData.length() - 8) / 8;
        try {
            for (int i = 0; i < count && i < 5; i++) {
                String reading = frameData.substring(8 + i * 8, 16 + i * 8);
                // Bytes are low first: "34120000" becomes "00001234", which is read as 12 plus
                // ".34", giving "12.34".
                String bcd = reading.substring(6, 8) + reading.substring(4, 6) + reading.substring(2, 4) + reading.substring(0, 2);
                String value = Integer.parseInt(bcd.substring(0, 6)) + "." + bcd.substring(6);
                results.put(i == 0 ? 0x07 : FREEZE_DATA[i - 1], value);
            }
        } catch (NumberFormatException e) {
            results.clear();
            results.put(0x02, "无冻结数据");
            return results;
        }
        results.put(0x12, true);
        return results;
    }
}
