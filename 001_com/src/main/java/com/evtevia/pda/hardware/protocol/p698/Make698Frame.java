/*
 * Builds complete 698 frames as hex strings. maker698 first builds the APDU from the frame's
 * classification and data items, while the other two entry points take a ready APDU or split-frame
 * data. All three then go through link, which places the control byte, the AF byte, the reversed
 * server address and the client address. link computes the length field and appends HCS and FCS
 * over those fields. Nothing is kept between calls.
 */
package com.evtevia.pda.hardware.protocol.p698;

import com.evtevia.pda.hardware.protocol.p698.bean698.AppConnReq;
import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.bean698.Frame698;
import com.evtevia.pda.hardware.protocol.p698.constant.Constant698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

import java.util.List;

/**
 * DL/T 698.45 组帧：68 L(2) C AF SA CA HCS(2) APDU FCS(2) 16。
 * L 为除起始符、结束符外的字节数；AF 的 D0～D3 为地址长度减 1、D4～D5 逻辑地址、D6～D7 地址类型；
 * SA 低字节在前；HCS 校验 L 至 CA，FCS 校验 L 至 APDU 末（CRC-16/X-25，低字节在前）。
 */
public class Make698Frame {

    private static final int CONTROL = 0x43;
    /**
     * Equals CONTROL with bit D5 (0x20) set, the only difference between normal and split frames.
     */
    private static final int CONTROL_SPLIT = 0x63;
    /**
     * Appended after the reversed server address as the CA byte of every frame.
     */
    private static final String CLIENT_ADDRESS = "00";

    /**
     * 按应用分类组 APDU 再成帧：2 建立应用连接，5 读取，6 设置，7 操作（一个数据项为 Normal，多个读取为 NormalList）
     */
    public String maker698(Frame698 frame) {
        return link(frame, CONTROL, apdu(frame));
    }

    /**
     * APDU 已由安全单元给出（安全传输）
     */
    public String maker698safe(Frame698 frame, String apdu) {
        return link(frame, CONTROL, apdu);
    }

    /**
     * 链路分帧：data 以 2 字节分帧格式域开头（序号 D0～D11，D14～D15 为 00 首帧、01 末帧、11 中间帧），控制域带分帧标志
     */
    public String maker698safeFz(Frame698 frame, String data) {
        return link(frame, CONTROL_SPLIT, data);
    }

    private static String apdu(Frame698 frame) {
        StringBuilder sb = new StringBuilder();
        List<DataItem698> items = frame.getDataItem698();
        switch (frame.getObjclassifi()) {
            case 2:
                AppConnReq a = frame.getAppConnReq();
                // The connect request is the connection parameters concatenated in this order as
                // already-encoded hex, with no conversion.
                sb.append("0200").append(a.getVersion()).append(a.getProtocal()).append(a.getFunction())
                        .append(a.getSendMaxSize()).append(a.getReviceMaxSize()).append(a.getReviceMaxWinSize())
                        .append(a.getMaxApduSize()).append(a.getLinkOverTime()).append(a.getConnMechInfo());
                // Only when ConnMechInfo is "02" are M1 and SIGE1 added, each behind its own
                // one-byte length.
                if ("02".equals(a.getConnMechInfo())) {
                    sb.append(octets(Constant698.M1)).append(octets(Constant698.SIGE1));
                }
                break;
            case 5:
                // One item gives "050100" + OAD. With three items the result is "050200", then
                // "03", then the three OADs one after another.
                if (items.size() == 1) {
                    sb.append("050100").append(items.get(0).getOad());
                } else {
                    sb.append("050200").append(String.format("%02X", items.size()));
                    for (DataItem698 item : items) {
                        sb.append(item.getOad());
                    }
                }
                break;
            case 6:
                // Set and action use only the first item; any further items are ignored, and an
                // empty list throws.
                sb.append("060100").append(items.get(0).getOad()).append(data(items.get(0)));
                break;
            case 7:
                sb.append("070100").append(items.get(0).getOad()).append(data(items.get(0)));
                break;
            default:
                throw new IllegalArgumentException("objclassifi " + frame.getObjclassifi());
        }
        return sb.append("00").toString();
    }

    private static String octets(String hex) {
        // Prefixes the byte count as two hex digits; for example "A1B2C3D4" becomes "04A1B2C3D4".
        return String.format("%02X", hex.length() / 2) + hex;
    }

    /**
     * 数据：类型编码 + 参数；date_time_s 的参数见 dateTimeS
     */
    private static String data(DataItem698 item) {
        String type = item.getDataType();
        String param = item.getInputParam() == null ? "" : item.getInputParam();
        // A missing type encodes as a single 00. An unknown type yields the parameter without any
        // type code.
        if (type == null) {
            return "00";
        }
        if ("date_time_s".equals(type)) {
            param = dateTimeS(param);
        }
        String code = Constant698.typeCode(type);
        return (code == null ? "" : code) + param;
    }

    /**
     * date_time_s 的参数为 yy MM dd HH mm ss 六字节（十六进制串）时年补为两字节，否则原样（已编码）
     */
    public static String dateTimeS(String param) {
        if (param.length() != 12) {
            return param;
        }
        // The year byte is read as hex, so "190305120000" gives 2000 + 0x19 = 2025, and the result
        // is "07E9" + "0305120000".
        return String.format("%04X", 2000 + Integer.parseInt(param.substring(0, 2), 16)) + param.substring(2);
    }

    private static String link(Frame698 frame, int control, String apdu) {
        String address = frame.getMeterComId();
        if (address.length() % 2 == 1) {
            // An odd-length address is left-padded with 0 so it splits into whole bytes.
            address = "0" + address;
        }
        int addrLen = address.length() / 2;
        // Type and logical address each keep only two bits and default to 0 when unset.
        int type = Integer.parseInt(frame.getMeterComIdType() == null ? "00" : frame.getMeterComIdType(), 16) & 0x03;
        int logic = Integer.parseInt(frame.getLogiAdd() == null ? "00" : frame.getLogiAdd(), 16) & 0x03;
        StringBuilder head = new StringBuilder();
        head.append(String.format("%02X", control));
        // For a 6-byte address with type 0 and logical 0, AF is 05. With type "01" it becomes
        // 0x45.
        head.append(String.format("%02X", (type << 6) | (logic << 4) | (addrLen - 1)));
        // Bytes are written in reverse order, so "123456" is sent as "563412".
        for (int i = address.length() - 2; i >= 0; i -= 2) {
            head.append(address, i, i + 2);
        }
        head.append(CLIENT_ADDRESS);
        // Counts the two L bytes, the head (C, AF, SA, CA), the HCS, the APDU and the FCS. With a
        // 6-byte address the head is 9 bytes, so a 10-byte APDU gives 2+9+2+10+2 = 25 and the L
        // field "1900".
        int length = 2 + head.length() / 2 + 2 + apdu.length() / 2 + 2;
        // Written low byte first, with the high byte masked to six bits.
        String lField = String.format("%02X%02X", length & 0xFF, (length >> 8) & 0x3F);
        byte[] header = CommUtils.hex2Binary(lField + head);
        // HCS covers L through CA only. It must be computed before the APDU is attached because
        // FCS then covers it too.
        int hcs = CommUtils.crc16(header, 0, header.length);
        String beforeFcs = lField + head + String.format("%02X%02X", hcs & 0xFF, hcs >> 8) + apdu;
        byte[] body = CommUtils.hex2Binary(beforeFcs);
        // FCS covers everything from L to the APDU end, including the HCS.
        int fcs = CommUtils.crc16(body, 0, body.length);
        return "68" + beforeFcs + String.format("%02X%02X", fcs & 0xFF, fcs >> 8) + "16";
    }
}
