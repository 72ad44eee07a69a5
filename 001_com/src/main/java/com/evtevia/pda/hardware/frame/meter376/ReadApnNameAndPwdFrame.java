/*
 * Builds a 376.1 request with AFN 0x0A for Fn 16 at Pn 0 and parses the terminal's reply. The
 * reply's 64 bytes after DA and DT go to ClassF16. Its APN user name and password strings are
 * stored in the inherited results map under APN_USER and APN_PWD.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.frame.ClassF16;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DA;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DT;

import java.util.HashMap;

/**
 * 读取APN用户名和APN密码的报文
 */

public class ReadApnNameAndPwdFrame extends BaseMeter376Frame {
    /**
     * Keys under which decode stores the APN user name and the APN password.
     */
    public static final int APN_USER = 17;//APN用户名
    public static final int APN_PWD = 18;//APN密码

    /**
     * 读取APN用户名和APN密码的报文帧封装
     *
     * @param inputMap 参数列表
     * @return 封装好的帧
     */
    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        // Key 1 of inputMap holds the terminal address string.
        String address = (String) inputMap.get(1);
        PmPacket376 packet376 = new PmPacket376();
        packet376.getControlCode().setValue((byte) 0x4B);
        packet376.getAddress().setRtua(address);
        // Byte 4 of the address value is overwritten with 0x02 after the address is set from the
        // string.
        packet376.getAddress().getValue()[4] = 0x02;
        packet376.getSeq().setValue((byte) 0x71);
        // AFN 0x0A with Pn 0 and Fn 0x10 (16) requests the parameter that ClassF16 parses from the
        // reply.
        packet376.setAfn((byte) 0x0A);
        int pn, fn;
        pn = 0;
        fn = 0x0010;
        packet376.getDataBuffer().putDA(new PmPacket376DA(pn));
        packet376.getDataBuffer().putDT(new PmPacket376DT(fn));
        return packet376.getValue();
    }

    /**
     * 读取APN用户名和APN密码的报文帧解析
     * @param data 需要解析的报文帧
     * @return APN用户名和APN密码
     */
    @Override
    public HashMap<Integer, Object> decode(byte[] data) {
        PmPacket376 packet376 = new PmPacket376();
        int offset = PmPacket376.getMsgHeadOffset(data, 0);
        if (offset != -1) {
            // A new map is made only when a frame head is found. Otherwise null is returned, not
            // the map from an earlier call.
            results = new HashMap<Integer, Object>();
        } else {
            return null;
        }
        packet376.setValue(data, offset);
        PmPacketData dataBuff = packet376.getDataBuffer();
        // Rewound so that DA and then DT are read from the start of the data area.
        dataBuff.dataBuff.rewind();

        PmPacket376DA pmPacket376DA = new PmPacket376DA();
        PmPacket376DT pmPacket376DT = new PmPacket376DT();
        dataBuff.getDA(pmPacket376DA);
        dataBuff.getDT(pmPacket376DT);
        // The 64 bytes right after DT are handed to ClassF16, which supplies the user name and
        // password strings.
        byte[] valueBytes = dataBuff.getBytes(64);
        //转换为F16参数
        ClassF16 classF16 = new ClassF16();
        classF16.byteToClass(valueBytes);

        results.put(APN_USER,classF16.getApnNameString());
        results.put(APN_PWD, classF16.getApnPasswordpString());
        return results;
    }
}
