/*
 * Turns the hex data read for one data item into labelled text values, using the lengths, names,
 * formats and unit held in its DataSignInfo.
 */
package com.evtevia.pda.business.securityPlugin.app.util;

import com.evtevia.pda.business.securityPlugin.greendao.entity.DataSignInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 645数据项解析: the data item's names, byte lengths and formats (comma-separated in
 * DataSignInfo) cut the data (low byte first, as the meter sends it) into "name: value unit"
 * entries under the item's data code.
 */
public class AnalysisTaskData {

    /** null, with the reason in error, when the item is unknown or the data too short */
    public static HashMap<String, List<String>> analysis(DataSignInfo info, String data, StringBuffer error) {
        // Without the data code or the length list there is nothing to cut the data by, so the
        // item counts as unknown.
        if (info == null || info.SDataSign == null || info.DataLength == null) {
            error.append("未知的数据标识");
            return null;
        }
        String[] names = info.Name == null ? new String[0] : info.Name.split(",");
        String[] lengths = info.DataLength.split(",");
        String[] formats = info.Format == null ? new String[0] : info.Format.split(",");
        String unit = info.Unit == null ? "" : info.Unit;
        List<String> values = new ArrayList<>();
        int pos = 0;
        for (int i = 0; i < lengths.length; i++) {
            // Lengths count bytes and each byte is two hex digits, so a length of 4 takes 8
            // digits. A length that is not a number throws instead of filling error.
            int len = Integer.parseInt(lengths[i].trim()) * 2;
            if (data == null || data.length() < pos + len) {
                error.append("数据长度不足");
                return null;
            }
            String value = reverse(data.substring(pos, pos + len));
            pos += len;
            // When there are fewer formats or names than lengths, the last one is reused for the
            // remaining fields. With no formats, no point is set; with no names, the data code
            // serves as the name.
            String format = formats.length == 0 ? "" : formats[Math.min(i, formats.length - 1)];
            int point = format.indexOf('.');
            if (point >= 0) {
                // The digits after the format's point set where the point goes: format "XXXXXX.XX"
                // has 2 of them, so "00001234" becomes "000012.34".
                int decimals = format.length() - point - 1;
                value = value.substring(0, value.length() - decimals) + "." + value.substring(value.length() - decimals);
            }
            String name = names.length == 0 ? info.SDataSign : names[Math.min(i, names.length - 1)];
            values.add(name + ": " + value + unit);
        }
        HashMap<String, List<String>> map = new HashMap<>();
        map.put(info.SDataSign, values);
        return map;
    }

    /**
     * Flips byte order two digits at a time, so "341200" becomes "001234"; callers always pass an
     * even count of digits.
     */
    private static String reverse(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = hex.length() - 2; i >= 0; i -= 2) {
            sb.append(hex, i, i + 2);
        }
        return sb.toString();
    }
}
