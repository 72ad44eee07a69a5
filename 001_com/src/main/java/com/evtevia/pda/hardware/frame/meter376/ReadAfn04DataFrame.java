/*
 * Builds an AFN 04 set-parameter frame from hex supplied by the caller and checks the terminal's
 * reply with decode1. Unlike makeFrame, it writes DA and DT as raw hex, so any pn and Fn can be
 * set, while the header values and the 16 zero PW bytes match makeFrame's set-type frame. decode
 * is not overridden, so decode1 is the way to read a reply.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DA;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DT;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.DataSignExchangeUtils;
import com.evtevia.pda.sdk.utils.StringUtil;

import java.util.HashMap;

/**
 * 设置参数（AFN=04）：键 1 终端地址；键 20 pn（有键 21 fn 时）或已组好的 DA+DT 十六进制串；
 * 键 22 数据单元十六进制串
 */
public class ReadAfn04DataFrame extends BaseMeter376Frame {

    /**
     * Keys into the encode input map, alongside key 1 for the terminal address.
     */
    public static final int PN = 20;
    public static final int FN = 21;
    public static final int DATA = 22;

    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        String daDt = (String) inputMap.get(PN);
        if (inputMap.get(FN) != null) {
            daDt = DataSignExchangeUtils.getJzqDA_DT(daDt, (String) inputMap.get(FN));
        }
        PmPacket376 packet = new PmPacket376();
        packet.getAddress().setRtua((String) inputMap.get(1));
        packet.getAddress().getValue()[4] = 0x14;
        packet.getControlCode().setValue((byte) 0x4A);
        packet.getSeq().setValue((byte) 0x70);
        packet.setAfn((byte) 0x04);
        packet.getDataBuffer().put(DataConvert.toBytes(daDt));
        String data = (String) inputMap.get(DATA);
        // A blank or missing DATA adds no unit bytes, but the PW is still appended after DA and
        // DT.
        if (!StringUtil.isBlank(data)) {
            packet.getDataBuffer().put(DataConvert.toBytes(data));
        }
        packet.getDataBuffer().put(new byte[16]);
        return packet.getValue();
    }

    /**
     * 确认或否认帧解析，全部确认时返回 0，否则返回 -1
     */
    public int decode1(byte[] resultArray, StringBuffer exData) {
        // Messages are appended, so an exData buffer that is reused collects text from earlier
        // calls.
        int start = PmPacket376.getMsgHeadOffset(resultArray, 0);
        if (start == -1) {
            exData.append("解析帧失败");
            return -1;
        }
        PmPacket376 packet = new PmPacket376();
        packet.setValue(resultArray, start);
        PmPacketData dataBuffer = packet.getDataBuffer();
        dataBuffer.dataBuff.rewind();
        PmPacket376DA da = new PmPacket376DA();
        PmPacket376DT dt = new PmPacket376DT();
        dataBuffer.getDA(da);
        dataBuffer.getDT(dt);
        // A reply to another AFN, or a confirmation aimed at a specific pn, is rejected here
        // before Fn is examined.
        if (packet.getAfn() != 0x00 || da.getPn() != 0) {
            exData.append("返回帧格式错误");
            return -1;
        }
        // Only F1 returns 0; F2, F3, F4 and any unknown Fn each append their own text and then
        // fall through to -1.
        switch (dt.getFn()) {
            case 1:
                exData.append("全部确认");
                return 0;
            case 2:
                exData.append("全部否认");
                break;
            case 3:
                exData.append("按数据单元标识确认和否认");
                break;
            case 4:
                exData.append("硬件安全认证错误应答");
                break;
            default:
                exData.append("未知错误");
        }
        return -1;
    }
}
