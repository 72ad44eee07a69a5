/*
 * Packs the primary and backup socket addresses and the APN into one 28-byte unit for the
 * master-station set request. Decode only reports the terminal's confirmation.
 */
package com.evtevia.pda.hardware.frame.meter376;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * 设置主站 IP 地址和端口（AFN 04 F3）：0x11 主用“IP:端口”，0x12 备用“IP:端口”，0x13 APN
 */
public class SetIpAndApnFrame extends BaseMeter376Frame {

    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        // 6 + 6 + 16 bytes. Fields left unset stay zero, so a short APN is zero-padded and a
        // longer one is cut at 16 bytes.
        byte[] unit = new byte[28];
        // Both sockets are dereferenced, so 0x11 and 0x12 must be present; the APN may be absent.
        putSocket(unit, 0, (String) inputMap.get(0x11));
        putSocket(unit, 6, (String) inputMap.get(0x12));
        String apn = (String) inputMap.get(0x13);
        if (apn != null) {
            byte[] b = apn.getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(b, 0, unit, 12, Math.min(b.length, 16));
        }
        return makeFrame((String) inputMap.get(1), 0x04, 3, unit);
    }

    /**
     * “a.b.c.d:port” 写成 IP(4)+端口 BIN(2)，低字节在前
     */
    private static void putSocket(byte[] unit, int pos, String socket) {
        String[] parts = socket.split(":");
        String[] ip = parts[0].split("\\.");
        for (int i = 0; i < 4; i++) {
            unit[pos + i] = (byte) Integer.parseInt(ip[i].trim());
        }
        int port = Integer.parseInt(parts[1].trim());
        unit[pos + 4] = (byte) port;
        unit[pos + 5] = (byte) (port >> 8);
    }

    @Override
    public HashMap<Integer, Object> decode(byte[] data) {
        return decodeConfirm(data);
    }
}
