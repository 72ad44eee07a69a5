/*
 * Subclasses build a request in encode, usually through makeFrame or makeForward645, and parse the
 * reply in decode. decode fills results by way of unitOf, decodeConfirm or forwarded645. unitOf
 * finds the frame, checks AFN and Fn, and leaves the buffer positioned at the data unit, so
 * callers read unit fields in order straight after it.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.protocol.p645.P645Frame;
import com.evtevia.pda.hardware.protocol.p645.P645Protocol;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DA;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DT;

import java.util.HashMap;

/**
 * 376.1 帧的基类：encode 由参数表组下发帧（键 1 为终端地址），decode 把应答解析到 results
 */
public abstract class BaseMeter376Frame {

    /**
     * Each subclass decode replaces this with a new map; the base decode returns whatever is
     * stored, which is null before any decode.
     */
    protected HashMap<Integer, Object> results;

    public abstract byte[] encode(HashMap<Integer, Object> inputMap);

    public HashMap<Integer, Object> decode(byte[] data) {
        return results;
    }

    /**
     * 组一帧 pn=0 的请求：读参数（AFN 0A）、读数据（AFN 0C）用 C=4B，设置（AFN 04）、控制（AFN 05）、转发（AFN 10）用 C=4A
     * 并在数据单元后带 16 字节消息认证码 PW（全 0）
     */
    protected static byte[] makeFrame(String rtua, int afn, int fn, byte[] unit) {
        PmPacket376 packet = new PmPacket376();
        packet.getAddress().setRtua(rtua);
        packet.getAddress().getValue()[4] = 0x14;
        boolean set = afn == 0x04 || afn == 0x05 || afn == 0x10;
        packet.getControlCode().setValue((byte) (set ? 0x4A : 0x4B));
        // Set-type commands also take sequence byte 0x70 instead of 0x60, the same values
        // ReadAfn04DataFrame.encode writes.
        packet.getSeq().setValue((byte) (set ? 0x70 : 0x60));
        packet.setAfn((byte) afn);
        // Always pn 0 with the given Fn. DA and DT come before the unit bytes and the PW, in the
        // order the reply side reads them back.
        packet.getDataBuffer().putDA(new PmPacket376DA(0));
        packet.getDataBuffer().putDT(new PmPacket376DT(fn));
        if (unit != null) {
            packet.getDataBuffer().put(unit);
        }
        if (set) {
            packet.getDataBuffer().put(new byte[16]);
        }
        return packet.getValue();
    }

    /**
     * 取应答中 fn 对应的数据单元（已读过 DA、DT），帧无效、AFN 或 Fn 不符时返回 null
     */
    protected static PmPacketData unitOf(byte[] data, int afn, int fn) {
        // -1 means no 376.1 header was found in data.
        int offset = PmPacket376.getMsgHeadOffset(data, 0);
        if (offset == -1) {
            return null;
        }
        PmPacket376 packet = new PmPacket376();
        packet.setValue(data, offset);
        PmPacketData buff = packet.getDataBuffer();
        // Rewinds, so DA and DT are read from the start of the data unit; on return the buffer
        // sits just past them.
        buff.dataBuff.rewind();
        PmPacket376DA da = new PmPacket376DA();
        PmPacket376DT dt = new PmPacket376DT();
        buff.getDA(da);
        buff.getDT(dt);
        // getAfn is masked so it compares as 0 to 255; only AFN and Fn are checked, not pn or
        // address.
        if ((packet.getAfn() & 0xFF) != afn || dt.getFn() != fn) {
            return null;
        }
        return buff;
    }

    /**
     * 设置、控制命令的应答：AFN 00 F1 全部确认时返回 {2: 全部确认}，否认或无效帧返回 null
     */
    protected HashMap<Integer, Object> decodeConfirm(byte[] data) {
        // Only AFN 00 F1 counts; a denial, any other reply or an unparsable frame returns null and
        // leaves results unchanged.
        if (unitOf(data, 0x00, 1) == null) {
            return null;
        }
        results = new HashMap<>();
        results.put(2, "全部确认");
        return results;
    }

    /**
     * 透明转发（AFN 10 F1）一帧 DL/T 645-2007 读数据（控制码 11）：端口号、控制字 6B（2400bps 8E1）、
     * 报文超时 5 秒、字节超时 200 毫秒；wakeUp 时在 645 帧前加 FEFEFEFE
     */
    protected static byte[] makeForward645(String rtua, int port, String meterAddress, String dataId, boolean wakeUp) {
        P645Frame frame = new P645Frame();
        frame.setMeterAddress(meterAddress);
        frame.setControl("11");
        StringBuilder di = new StringBuilder();
        // Reverses the identifier in byte pairs: "05060101" becomes "01010605".
        for (int i = dataId.length() - 2; i >= 0; i -= 2) {
            di.append(dataId, i, i + 2);
        }
        frame.setData(di.toString());
        String hex = (wakeUp ? "FEFEFEFE" : "") + frame.getString();
        byte[] content = new byte[hex.length() / 2];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        // Unit layout: port, control word, two timeout bytes, then the content length low byte
        // first, then the content. A 20-byte content gives unit[4]=20 and unit[5]=0.
        byte[] unit = new byte[6 + content.length];
        unit[0] = (byte) port;
        unit[1] = 0x6B;
        unit[2] = (byte) 0x85;
        unit[3] = 20;
        unit[4] = (byte) content.length;
        unit[5] = (byte) (content.length >> 8);
        System.arraycopy(content, 0, unit, 6, content.length);
        return makeFrame(rtua, 0x10, 1, unit);
    }

    /**
     * 透明转发应答中的 645 帧（地址已倒序、数据已减 33H），无应答或帧错误时返回 null
     */
    protected static P645Frame forwarded645(byte[] data) {
        PmPacketData unit = unitOf(data, 0x10, 1);
        if (unit == null) {
            return null;
        }
        // Skips the port byte, then reads the 2-byte length and exactly that many content bytes.
        unit.getBytes(1);
        byte[] content = unit.getBytes((int) unit.getBin(2));
        StringBuilder sb = new StringBuilder();
        for (byte b : content) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        if (sb.length() == 0) {
            return null;
        }
        P645Frame frame = new P645Protocol().parseDown(sb.toString());
        // A non-zero parse exception is reported as null, the same as no reply.
        return frame.getException() == 0 ? frame : null;
    }

    protected static int intOf(Object value) {
        // Trims and parses as decimal; null becomes "null" and, like any non-numeric text, throws
        // NumberFormatException.
        return Integer.parseInt(String.valueOf(value).trim());
    }
}
