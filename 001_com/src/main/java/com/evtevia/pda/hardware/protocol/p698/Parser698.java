/*
 * Reads 698 frames from bytes and their APDUs from hex. getFrame698 finds the start byte and
 * checks the length, end byte, HCS and FCS, then extracts the address fields and the APDU. A
 * connect response additionally has its parameters cut from fixed offsets. parserLinkData turns a
 * response APDU into a result code that paser698Dar can describe. parseDongJie and
 * parseReadCurrent walk the APDU's data with length, number and readData, which all advance a
 * shared one-element position array.
 */
package com.evtevia.pda.hardware.protocol.p698;

import com.evtevia.pda.hardware.protocol.p698.bean698.AppConnReq;
import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.bean698.Frame698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * DL/T 698.45 解帧：取出链路用户数据（APDU）并校验 HCS、FCS；判断响应的 DAR；把响应里的数据（A-XDR）解成数据项
 */
public class Parser698 {

    /**
     * Indexed directly by the DAR value, so the order must not change; values from 36 up map to
     * "其它".
     */
    private static final String[] DAR = {"成功", "硬件失效", "暂时失效", "拒绝读写", "对象未定义", "对象接口类不符合",
            "对象不存在", "类型不匹配", "越界", "数据块不可用", "分帧传输已取消", "不处于分帧传输状态", "块写取消",
            "不存在块写状态", "数据块序号无效", "密码错/未授权", "通信速率不能更改", "年时区数超", "日时段数超", "费率数超",
            "安全认证不匹配", "重复充值", "ESAM验证失败", "安全认证失败", "客户编号不匹配", "充值次数错误", "购电超囤积",
            "地址异常", "对称解密错误", "非对称解密错误", "签名错误", "电能表挂起", "时间标签无效", "请求超时",
            "ESAM的P1P2不正确", "ESAM的LC错误"};

    /**
     * 解一帧（可带 FE 前导），建立应用连接响应另解出连接参数与认证附加信息。帧不完整或校验错时链路用户数据为空数组
     */
    public Frame698 parser698(byte[] data) {
        // Never returns null, so callers can always read the link user data.
        Frame698 frame = getFrame698(data);
        if (frame == null) {
            frame = new Frame698();
            frame.setLinkUserData(new byte[0]);
        }
        return frame;
    }

    /**
     * 解一帧，帧不完整或 HCS、FCS 不对时返回 null
     */
    public Frame698 getFrame698(byte[] data) {
        if (data == null) {
            return null;
        }
        int s = 0;
        // Skips any preamble bytes up to the first 0x68. Without one, s ends at the array length
        // and the size check below rejects the data.
        while (s < data.length && (data[s] & 0xFF) != 0x68) {
            s++;
        }
        if (s + 8 > data.length) {
            return null;
        }
        // L is 14 bits, low byte first. It counts bytes from the L field through FCS, so the end
        // byte sits at s + 1 + L; with s = 4 and L = 25, the 0x16 must be at index 30.
        int length = ((data[s + 1] & 0xFF) | ((data[s + 2] & 0x3F) << 8));
        int end = s + 1 + length;
        if (end + 1 > data.length || (data[end] & 0xFF) != 0x16) {
            return null;
        }
        int af = data[s + 4] & 0xFF;
        // The AF low nibble holds the address length minus one, so 05 means a 6-byte address.
        int addrLen = (af & 0x0F) + 1;
        // HCS follows the start byte, L (2), C, AF, the address and CA.
        int hcsPos = s + 5 + addrLen + 1;
        // Requires at least the HCS and FCS positions in order. HCS is checked from the L field up
        // to the HCS, and FCS from the L field up to the FCS.
        if (hcsPos + 2 > end - 2 || !crcAt(data, s + 1, hcsPos) || !crcAt(data, s + 1, end - 2)) {
            return null;
        }
        Frame698 frame = new Frame698();
        frame.setControl(data[s + 3]);
        StringBuilder addr = new StringBuilder();
        // Reversed back so the address reads high byte first, the opposite of how link writes it.
        for (int i = s + 5 + addrLen - 1; i >= s + 5; i--) {
            addr.append(String.format("%02X", data[i] & 0xFF));
        }
        frame.setMeterComId(addr.toString());
        frame.setMeterComIdType(String.format("%02X", af >> 6));
        frame.setLogiAdd(String.format("%02X", (af >> 4) & 0x03));
        byte[] apdu = new byte[end - 2 - (hcsPos + 2)];
        System.arraycopy(data, hcsPos + 2, apdu, 0, apdu.length);
        frame.setLinkUserData(apdu);
        // The length guard keeps every fixed offset read by connectResponse, up to byte 72, inside
        // the array.
        if (apdu.length > 72 && (apdu[0] & 0xFF) == 0x82) {
            frame.setAppConnReq(connectResponse(apdu));
        }
        return frame;
    }

    /**
     * 建立应用连接响应：82 PIID-ACD 厂商版本信息(32) 协议版本(2) 一致性块(8) 功能块(16) 发送/接收帧最大尺寸(2+2)
     * 接收窗口(1) 最大 APDU(2) 超时(4) 连接结果(1) [01 服务器随机数 签名信息]
     */
    private static AppConnReq connectResponse(byte[] apdu) {
        String hex = CommUtils.bytesToHexString(apdu);
        AppConnReq req = new AppConnReq();
        // Hex offsets are twice byte offsets: the version starts at byte 34, after the tag, the
        // PIID-ACD byte and 32 vendor bytes. The connection result at byte 71 is what
        // parserLinkData returns for 0x82.
        req.setVersion(hex.substring(68, 72));
        req.setProtocal(hex.substring(72, 88));
        req.setFunction(hex.substring(88, 120));
        req.setSendMaxSize(hex.substring(120, 124));
        req.setReviceMaxSize(hex.substring(124, 128));
        req.setReviceMaxWinSize(hex.substring(128, 130));
        req.setMaxApduSize(hex.substring(130, 134));
        req.setLinkOverTime(hex.substring(134, 142));
        AppConnReq.ConnRespInfo info = new AppConnReq.ConnRespInfo();
        // Byte 72 equal to 1 means authentication info follows: a length-prefixed random number
        // starting at byte 73, then a length-prefixed signature.
        if (apdu[72] == 1) {
            int[] pos = {73};
            int len = length(apdu, pos);
            info.setRn(CommUtils.bytesToHexString(slice(apdu, pos[0], len)));
            pos[0] += len;
            len = length(apdu, pos);
            info.setSignInfo(CommUtils.bytesToHexString(slice(apdu, pos[0], len)));
        }
        req.setConnRespInfo(info);
        return req;
    }

    private static boolean crcAt(byte[] data, int from, int crcPos) {
        int crc = CommUtils.crc16(data, from, crcPos - from);
        // The stored CRC is compared low byte first.
        return (data[crcPos] & 0xFF) == (crc & 0xFF) && (data[crcPos + 1] & 0xFF) == (crc >> 8);
    }

    /**
     * 判断响应 APDU（十六进制）是否成功：0 成功，否则为 DAR（读取、设置、操作响应）、
     * 建立连接的结果码，异常响应的 DAR，APDU 为空时 -1
     */
    public int parserLinkData(String apdu) {
        if (apdu == null || apdu.length() < 2) {
            return -1;
        }
        byte[] b = CommUtils.hex2Binary(apdu);
        try {
            switch (b[0] & 0xFF) {
                case 0x85:
                    // Byte 7 selects the result: 0 means byte 8 holds a DAR, and any other value
                    // counts as success. A response with byte 1 other than 1 also returns 0.
                    return (b[1] == 1 && b[7] == 0) ? b[8] & 0xFF : 0;
                case 0x86:
                case 0x87:
                    return b[1] == 1 ? b[7] & 0xFF : 0;
                case 0x82:
                    return b[71] & 0xFF;
                case 0xEE:
                    // A zero in byte 2 is reported as 0xFF so it never reads as success.
                    return b[2] == 0 ? 0xFF : b[2] & 0xFF;
                default:
                    return 0;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Any APDU too short for the byte being read ends up here as -1.
            return -1;
        }
    }

    /**
     * DAR（十六进制一字节）的说明
     */
    public String paser698Dar(String dar) {
        // The argument is parsed as hex, so "0F" is index 15 and "FF" (255) falls outside the
        // table.
        int code = Integer.parseInt(dar, 16);
        return code < DAR.length ? DAR[code] : "其它";
    }

    /**
     * 把链路用户数据中的数据解成数据项（结构、数组展开为各个成员），依次放入 frame 的数据项表：
     * 读取响应取结果数据、操作响应取返回数据（各一个数据），明文安全响应解其中的 APDU，其他内容从头按数据序列解
     */
    public void parseDongJie(Frame698 frame) {
        List<DataItem698> items = new ArrayList<>();
        byte[] b = frame.getLinkUserData();
        int[] pos = {0};
        try {
            // Replaces b with the inner APDU whose length is encoded at byte 2. A 0x90 response
            // with a nonzero byte 1 is left as is, and start then yields no data.
            if (b.length > 2 && (b[0] & 0xFF) == 0x90 && b[1] == 0) {
                pos[0] = 2;
                int len = length(b, pos);
                b = slice(b, pos[0], len);
            }
            // A positive start means one data item at that offset, an offset equal to the length
            // means no data, and 0 means the whole buffer is a data sequence.
            pos[0] = start(b);
            if (pos[0] > 0) {
                if (pos[0] < b.length) {
                    readData(b, pos, items, null);
                }
            } else {
                while (pos[0] < b.length) {
                    readData(b, pos, items, null);
                }
            }
        } catch (RuntimeException e) {
            // 余下的字节不构成完整的数据
        }
        frame.setDataItem698(items);
    }

    private static int start(byte[] b) {
        if (b.length < 2) {
            return b.length;
        }
        switch (b[0] & 0xFF) {
            case 0x85:
                // Data follows only when byte 7 (byte 8 for 0x87) is 1. Otherwise the length is
                // returned and nothing is decoded.
                return b.length > 8 && b[7] == 1 ? 8 : b.length;
            case 0x87:
                return b.length > 9 && b[8] == 1 ? 9 : b.length;
            case 0x90:
                return b.length;
            default:
                return 0;
        }
    }

    /**
     * 读取响应（optCount 1 为 Normal，2 为 NormalList）：每个 OAD 一项，值为其数据（结构、数组为各成员以逗号相连）
     */
    public void parseReadCurrent(Frame698 frame) {
        List<DataItem698> items = new ArrayList<>();
        byte[] b = frame.getLinkUserData();
        try {
            // Starts after the tag, the choice byte and the PIID. For a list, byte 3 holds the
            // count.
            int[] pos = {3};
            int count = frame.getOptCount() == 2 ? b[pos[0]++] & 0xFF : 1;
            for (int n = 0; n < count; n++) {
                String oad = CommUtils.bytesToHexString(slice(b, pos[0], 4));
                pos[0] += 4;
                // A choice byte of 0 means a DAR follows instead of data; it is skipped and no
                // item is added for that OAD.
                if (b[pos[0]++] == 0) {
                    pos[0]++;
                    continue;
                }
                List<DataItem698> values = new ArrayList<>();
                String type = readData(b, pos, values, oad);
                StringBuilder sb = new StringBuilder();
                for (DataItem698 v : values) {
                    // Leaves are joined with commas, so a structure of long-unsigned 1 and 2 gives
                    // "1,2" with type "structure".
                    sb.append(sb.length() == 0 ? "" : ",").append(v.getUpValue());
                }
                DataItem698 item = new DataItem698();
                item.setOad(oad);
                item.setDataType(type);
                item.setUpValue(sb.toString());
                items.add(item);
            }
        } catch (RuntimeException e) {
            // 余下的字节不构成完整的结果
        }
        frame.setDataItem698(items);
    }

    private static byte[] slice(byte[] b, int from, int len) {
        // Throws the same exception a direct array access would, so callers stop on truncated
        // input through their RuntimeException catch.
        if (from + len > b.length) {
            throw new ArrayIndexOutOfBoundsException(from + len);
        }
        byte[] out = new byte[len];
        System.arraycopy(b, from, out, 0, len);
        return out;
    }

    private static int length(byte[] b, int[] pos) {
        int first = b[pos[0]++] & 0xFF;
        // A clear top bit means the byte is the length itself. Otherwise its low 7 bits give the
        // number of big-endian length bytes that follow: 81 C8 gives 200, and 82 01 2C gives 300.
        if ((first & 0x80) == 0) {
            return first;
        }
        int len = 0;
        for (int i = 0; i < (first & 0x7F); i++) {
            len = (len << 8) | (b[pos[0]++] & 0xFF);
        }
        return len;
    }

    private static long number(byte[] b, int len, boolean signed) {
        // Starting at -1 sign-extends a negative leading byte: FE FF signed gives -257, while
        // unsigned it gives 65279.
        long v = signed && b.length > 0 && b[0] < 0 ? -1 : 0;
        for (int i = 0; i < len; i++) {
            v = (v << 8) | (b[i] & 0xFF);
        }
        return v;
    }

    /**
     * 读一个数据（类型 + 值）：结构和数组展开为成员，叶子加入 items；返回类型名
     */
    private static String readData(byte[] b, int[] pos, List<DataItem698> items, String oad) {
        int type = b[pos[0]++] & 0xFF;
        String name;
        String value;
        switch (type) {
            case 1:
            case 2: {
                // Containers add no item of their own; only their leaves go into items, all with
                // the caller's OAD.
                int count = length(b, pos);
                for (int i = 0; i < count; i++) {
                    readData(b, pos, items, oad);
                }
                return type == 1 ? "array" : "structure";
            }
            case 0:
                name = "null";
                value = "";
                break;
            case 3: case 15: case 16: case 17: case 18: case 22: case 5: case 6: case 20: case 21: {
                // Double-long types take 4 bytes, long64 types 8, long types 2, and the others 1
                // byte.
                int len = type == 5 || type == 6 ? 4 : type == 20 || type == 21 ? 8 : type == 16 || type == 18 ? 2 : 1;
                boolean signed = type == 5 || type == 15 || type == 16 || type == 20;
                value = String.valueOf(number(slice(b, pos[0], len), len, signed));
                pos[0] += len;
                name = type == 3 ? "bool" : type == 5 ? "double-long" : type == 6 ? "double-long-unsigned"
                        : type == 15 ? "integer" : type == 16 ? "long" : type == 17 ? "unsigned"
                        : type == 18 ? "long-unsigned" : type == 22 ? "enum" : type == 20 ? "long64" : "long64-unsigned";
                break;
            }
            case 4: {
                int bits = length(b, pos);
                // The length counts bits and is rounded up to whole bytes, so 12 bits reads 2
                // bytes.
                value = CommUtils.bytesToHexString(slice(b, pos[0], (bits + 7) / 8));
                pos[0] += (bits + 7) / 8;
                name = "bit-string";
                break;
            }
            case 9: case 10: case 12: case 85: case 86: case 87: {
                int len = length(b, pos);
                byte[] v = slice(b, pos[0], len);
                pos[0] += len;
                // Visible and UTF8 strings are decoded as UTF-8 text; every other type in this
                // group stays as hex.
                value = type == 10 || type == 12 ? new String(v, StandardCharsets.UTF_8) : CommUtils.bytesToHexString(v);
                name = type == 9 ? "octet-string" : type == 10 ? "visible-string" : type == 12 ? "UTF8-string"
                        : type == 85 ? "TSA" : type == 86 ? "MAC" : "RN";
                break;
            }
            case 28: {
                byte[] v = slice(b, pos[0], 7);
                pos[0] += 7;
                // The year is two big-endian bytes: 07 E9 03 05 0C 00 00 gives "2025-03-05
                // 12:00:00".
                value = String.format("%04d-%02d-%02d %02d:%02d:%02d", ((v[0] & 0xFF) << 8) | (v[1] & 0xFF),
                        v[2], v[3], v[4], v[5], v[6]);
                name = "date_time_s";
                break;
            }
            default: {
                // These types have fixed sizes and are kept as hex under their numeric type name.
                // Any type not listed throws, which ends decoding in the caller's catch.
                int len = type == 25 ? 10 : type == 26 || type == 95 ? 5 : type == 27 || type == 84 ? 3
                        : type == 23 || type == 81 || type == 83 ? 4 : type == 24 ? 8 : type == 80 || type == 89 ? 2 : -1;
                if (len < 0) {
                    throw new IllegalArgumentException("data type " + type);
                }
                value = CommUtils.bytesToHexString(slice(b, pos[0], len));
                pos[0] += len;
                name = String.valueOf(type);
                break;
            }
        }
        DataItem698 item = new DataItem698();
        item.setOad(oad);
        item.setDataType(name);
        item.setUpValue(value);
        items.add(item);
        return name;
    }
}
