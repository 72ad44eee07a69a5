/*
 * Builds the AFN 0A F3 read request with no data unit and turns the reply's 28-byte unit into
 * result strings. Decode walks the unit in field order, so the reads must stay in this sequence:
 * primary IP, primary port, backup IP, backup port, APN.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * 读主站 IP 地址和端口（AFN 0A F3）：主用 IP(4)+端口(2)、备用 IP(4)+端口(2)、APN(16)。
 * 应答 0x11 主用“IP:端口”，0x12 备用“IP:端口”，0x13 APN，0x14 备用 IP，0x15 备用端口
 */
public class ReadIpAndApnFrame extends BaseMeter376Frame {

    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        return makeFrame((String) inputMap.get(1), 0x0A, 3, null);
    }

    @Override
    public HashMap<Integer, Object> decode(byte[] data) {
        PmPacketData unit = unitOf(data, 0x0A, 3);
        if (unit == null) {
            return null;
        }
        results = new HashMap<>();
        // ip() prints each byte unsigned, so 0xC0 gives 192 rather than -64.
        String ip = ip(unit.getBytes(4));
        long port = unit.getBin(2);
        String bIp = ip(unit.getBytes(4));
        long bPort = unit.getBin(2);
        byte[] apn = unit.getBytes(16);
        // The APN field is zero-padded; len stops at the first zero byte, or at 16 when there is
        // none.
        int len = 0;
        while (len < apn.length && apn[len] != 0) {
            len++;
        }
        results.put(0x11, ip + ":" + port);
        results.put(0x12, bIp + ":" + bPort);
        results.put(0x13, new String(apn, 0, len, StandardCharsets.US_ASCII));
        // The backup socket is reported twice: joined as "IP:port" under 0x12 and split here under
        // 0x14 and 0x15.
        results.put(0x14, bIp);
        results.put(0x15, String.valueOf(bPort));
        return results;
    }

    static String ip(byte[] b) {
        return (b[0] & 0xFF) + "." + (b[1] & 0xFF) + "." + (b[2] & 0xFF) + "." + (b[3] & 0xFF);
    }
}
