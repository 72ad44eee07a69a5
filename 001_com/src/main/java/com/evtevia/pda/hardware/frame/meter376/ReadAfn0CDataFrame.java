/*
 * Builds AFN 0x0C real-time read frames for the 376.1 protocol and turns the terminal's replies
 * into readable text. encode fills a PmPacket376 from the address, Pn, Fn and optional data
 * strings in inputMap. Both decode1 overloads find the frame head, load the packet, rewind its
 * data buffer and read DA then DT, then branch on AFN and Fn. An AFN 0x00 reply is reported as
 * confirm or deny, and an AFN 0x0C reply is read field by field for Fn 2, 5, 23 and 161. Between
 * reads, isInvalidData tests whether the next bytes are all 0xEE and restores the read position
 * when they are not, so later reads start in the right place.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DA;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DT;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.DataSignExchangeUtils;
import com.evtevia.pda.hardware.util.DateUtil;
import com.evtevia.pda.sdk.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * 376协议中实时读取（AFN=0C）的报文
 */
public class ReadAfn0CDataFrame extends BaseMeter376Frame {
    /**
     * 无效数据的提示信息
     */
    private static final String INVALID_DATA = "无效数据\n";

    /**
     * Keys 20, 21 and 22 of the map given to encode; key 1 of the same map holds the terminal
     * address.
     */
    public static final int PN = 20;//测量点号
    public static final int FN = 21;//数据标识编码
    public static final int DATA = 22;//数据
    /**
     * 通断电状态提示的前缀
     */
    private static final String METER_ELECTRIC_STATE = "电能表通断电状态：";


    /**
     * 解析376.1规约下返回的DT报文帧
     *
     * @param data PDA接收到的报文帧
     * @return 报文中的数据
     */
    public String decode1(byte[] data) {
        PmPacket376 packet376 = new PmPacket376();
        int atumBytesCount;
        StringBuffer stringBuffer = new StringBuffer();

        // -1 means no frame head was found in data; this overload then returns the still empty
        // buffer as its result.
        int offset = PmPacket376.getMsgHeadOffset(data, 0);
        if (offset != -1) {

        } else {
            return stringBuffer.toString();
        }

        try {
            // The packet is parsed from the head offset; any exception here or in the reads below
            // goes to the catch, which appends the parse-failure text after whatever lines were
            // already written.
            packet376.setValue(data, offset);
            PmPacketData dataBuff = packet376.getDataBuffer();
            // The data buffer is rewound so reading starts at the data area; reads are sequential,
            // so DA is read before DT and the field reads below follow DT.
            dataBuff.dataBuff.rewind();
            PmPacket376DA pmPacket376DA = new PmPacket376DA();
            PmPacket376DT pmPacket376DT = new PmPacket376DT();
            dataBuff.getDA(pmPacket376DA);
            dataBuff.getDT(pmPacket376DT);

            // AFN 0x00 is the confirm/deny reply and is only accepted with Pn 0; Fn 1 to 4 pick
            // the message, and any other Fn gives the unknown-error text.
            if (packet376.getAfn() == 0x00) {
                if (pmPacket376DA.getPn() == 0x00) {
                    if (pmPacket376DT.getFn() == 0x01) {
                        stringBuffer.append("全部确认" + "\n");
                    } else if (pmPacket376DT.getFn() == 0x02) {
                        stringBuffer.append("全部否认" + "\n");
                    } else if (pmPacket376DT.getFn() == 0x03) {
                        stringBuffer.append("按数据单元标识确认和否认" + "\n");
                    } else if (pmPacket376DT.getFn() == 0x04) {
                        stringBuffer.append("硬件安全认证错误应答" + "\n");
                    } else {
                        stringBuffer.append("未知错误" + "\n");
                    }
                    return stringBuffer.toString();
                } else {
                    //返回帧格式错误
                    return "返回帧格式错误" + "\n";
                }
            }

            // For AFN 0x0C the Fn decides which fields follow; a Fn other than 2, 5, 23 (0x17) or
            // 161 (0xA1) is reported as not matching the Fn that was sent.
            if (packet376.getAfn() == 0x0C) {
                int fn = pmPacket376DT.getFn();
                String timeFromat = "yyyy-MM-dd HH:mm";
                SimpleDateFormat dateFormat = new SimpleDateFormat(timeFromat);
                switch (fn) {

                    case 0x02:
                        // Fn 2 appends only the A1-format date, formatted by DateUtil, with no
                        // label and no newline.
                        String date = DateUtil.getDateFormat().format(dataBuff.getA1().getDate());
                        stringBuffer.append(date);
                        break;
                    case 0x17:
                        // Fn 23 reads one A3 value directly; unlike the int-returning overload,
                        // this one does not test for 0xEE bytes first.
                        stringBuffer.append("当前剩余电量（费）：" + dataBuff.getA3().getValue() + "kWh（厘）" + "\n");
                        break;
                    case 0x05:
                        // Fn 5 starts with two 2-byte binary counts, total results found and
                        // results in this frame, then tests the next 2 bytes for 0xEE, then reads
                        // 13 bytes per result.
                        atumBytesCount = 2;
                        long resultCount = 0;
                        resultCount = dataBuff.getBin(atumBytesCount);
                        stringBuffer.append("搜到结果总数量：" + resultCount + "\n");
                        long currentCount = dataBuff.getBin(atumBytesCount);
                        stringBuffer.append("本帧包含结果数量：" + currentCount + "\n");
                        if (isInvalidData(dataBuff,atumBytesCount)){
                            stringBuffer.append(INVALID_DATA);
                            return stringBuffer.toString();
                        }
                        // Each result is read in order as 6 BCD bytes of meter address, 1 BCD byte
                        // of protocol type and 6 BCD bytes of collector address, so a count of 2
                        // consumes 26 bytes.
                        for (int i = 1; i <= currentCount; i++) {
                            atumBytesCount = 6;
                            long meterId = dataBuff.getBcdInt(atumBytesCount);
                            atumBytesCount = 1;
                            long meterProtocolType = dataBuff.getBcdInt(atumBytesCount);
                            atumBytesCount = 6;
                            long collectorAddress = dataBuff.getBcdInt(atumBytesCount);
                            stringBuffer.append("第" + i + "个结果的电能表地址：" + meterId + "\n");
                            stringBuffer.append("第" + i + "个结果的通信协议类型：" + meterProtocolType + "\n");
                            stringBuffer.append("第" + i + "个结果的所属采集器通信地址：" + collectorAddress + "\n");
                        }
                        break;
                    case 0xA1:
                        // Fn 161 reads an A15 date formatted to minutes, then runs the 2-byte 0xEE
                        // test, then reads the 1-byte power state.
                        stringBuffer.append("终端抄表时间：" + dateFormat.format(dataBuff.getA15().getDate()) + "\n");
                        atumBytesCount = 2;
                        if (isInvalidData(dataBuff,atumBytesCount)){
                            stringBuffer.append(INVALID_DATA);
                            return stringBuffer.toString();
                        }

                        atumBytesCount = 1;
                        // A state of 0 is reported as off and 0x11 (17, from parsing "11" in base
                        // 16) as on; any other value is reported as unknown.
                        long powerState = dataBuff.getBin(atumBytesCount);
                        if (powerState == 0) {
                            stringBuffer.append(METER_ELECTRIC_STATE + "断电" + "\n");
                        } else if (powerState == Integer.parseInt("11", 16)) {
                            stringBuffer.append(METER_ELECTRIC_STATE + "通电" + "\n");
                        } else {
                            stringBuffer.append(METER_ELECTRIC_STATE + "未知" + "\n");
                        }
                        // The two A1 dates that follow use a pattern with seconds and are read one
                        // after the other, closing time first, then tripping time.
                        timeFromat = "yyyy-MM-dd HH:mm:ss";
                        dateFormat =  new SimpleDateFormat(timeFromat);
                        stringBuffer.append("最近一次合闸发生时刻：" + dateFormat.format(dataBuff.getA1().getDate()) + "\n");
                        stringBuffer.append("最近一次跳闸发生时刻：" + dateFormat.format(dataBuff.getA1().getDate()) + "\n");

                        break;
                    default:
                        return "返回的Fn码和发送Fn码不一致" + "\n";
                }
            } else {
                return "返回帧格式不正确" + "\n";
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return stringBuffer.append("解析失帧败" + "\n").toString();
        }

        // Reached only after a 0x0C case that ends with break; the lines gathered so far are
        // returned.
        return stringBuffer.toString();
    }

    /**
     * 解析376.1规约下返回的DT报文帧
     *
     * @param data PDA接收到的报文帧
     * @param returnMessage 解析出的数据或错误信息
     * @return 0 解析成功，-1 解析失败
     */
    public int decode1(byte[] data, StringBuffer  returnMessage) {
        // Text is appended to the caller's returnMessage, so anything already in it stays in
        // front; every failure path returns -1 and each successful case returns 0.
        PmPacket376 packet376 = new PmPacket376();
        int atumBytesCount;


        int offset = PmPacket376.getMsgHeadOffset(data, 0);
        if (offset != -1) {

        } else {
            // With no frame head, the failure text is appended and -1 returned before anything is
            // parsed.
            returnMessage.append("解析帧失败" + "\n");
            return -1;
        }

        try {
            packet376.setValue(data, offset);
            PmPacketData dataBuff = packet376.getDataBuffer();
            dataBuff.dataBuff.rewind();
            PmPacket376DA pmPacket376DA = new PmPacket376DA();
            PmPacket376DT pmPacket376DT = new PmPacket376DT();
            dataBuff.getDA(pmPacket376DA);
            dataBuff.getDT(pmPacket376DT);

            // Among AFN 0x00 replies only Fn 1, all confirmed, counts as success; Fn 2 to 4, any
            // other Fn and a non-zero Pn all return -1.
            if (packet376.getAfn() == 0x00) {
                if (pmPacket376DA.getPn() == 0x00) {
                    if (pmPacket376DT.getFn() == 0x01) {
                        returnMessage.append("全部确认" + "\n");
                        //全部确认
                        return 0;
                    } else if (pmPacket376DT.getFn() == 0x02) {
                        returnMessage.append("全部否认" + "\n");
                    } else if (pmPacket376DT.getFn() == 0x03) {
                        returnMessage.append("按数据单元标识确认和否认" + "\n");
                    } else if (pmPacket376DT.getFn() == 0x04) {
                        returnMessage.append("硬件安全认证错误应答" + "\n");
                    } else {
                        returnMessage.append("未知错误" + "\n");
                    }
                    return -1;
                } else {
                    //返回帧格式错误
                    returnMessage.append("返回帧格式错误" + "\n");
                    return -1;
                }

            }

            if (packet376.getAfn() == 0x0C) {
                int fn = pmPacket376DT.getFn();
                String timeFromat = "yyyy-MM-dd HH:mm";
                SimpleDateFormat dateFormat = new SimpleDateFormat(timeFromat);
                switch (fn) {
                    // Every case returns directly, so control never leaves the switch to reach the
                    // end of the try block.
                    case 0x02:
                        String date = DateUtil.getDateFormat().format(dataBuff.getA1().getDate());
                        returnMessage.append(date);
                        return 0;
                    case 0x17:
                        // Here Fn 23 first tests the next 2 bytes for 0xEE and returns -1 with the
                        // invalid text if they all are; otherwise the position is restored and the
                        // A3 value is read from that same position.
                        atumBytesCount = 2;
                        if (isInvalidData(dataBuff,atumBytesCount)){
                            returnMessage.append(INVALID_DATA);
                            return -1;
                        }
                        returnMessage.append("当前剩余电量（费）：" + dataBuff.getA3().getValue() + "kWh（厘）" + "\n");
                        return 0;
                    case 0x05:
                        atumBytesCount = 2;
                        long resultCount = 0;
                        resultCount = dataBuff.getBin(atumBytesCount);
                        returnMessage.append("搜到结果总数量：" + resultCount + "\n");
                        long currentCount = dataBuff.getBin(atumBytesCount);
                        returnMessage.append("本帧包含结果数量：" + currentCount + "\n");
                        // An all-0xEE block returns -1 even though both count lines have already
                        // been appended to returnMessage.
                        if (isInvalidData(dataBuff,atumBytesCount)){
                            returnMessage.append(INVALID_DATA);
                            return -1;
                        }
                        for (int i = 1; i <= currentCount; i++) {
                            atumBytesCount = 6;
                            long meterId = dataBuff.getBcdInt(atumBytesCount);
                            atumBytesCount = 1;
                            long meterProtocolType = dataBuff.getBcdInt(atumBytesCount);
                            atumBytesCount = 6;
                            long collectorAddress = dataBuff.getBcdInt(atumBytesCount);
                            returnMessage.append("第" + i + "个结果的电能表地址：" + meterId + "\n");
                            returnMessage.append("第" + i + "个结果的通信协议类型：" + meterProtocolType + "\n");
                            returnMessage.append("第" + i + "个结果的所属采集器通信地址：" + collectorAddress + "\n");
                        }
                        return 0;
                    case 0xA1:
                        returnMessage.append("终端抄表时间：" + dateFormat.format(dataBuff.getA15().getDate()) + "\n");
                        atumBytesCount = 2;
                        if (isInvalidData(dataBuff,atumBytesCount)){
                            returnMessage.append(INVALID_DATA);
                            return -1;
                        }

                        atumBytesCount = 1;
                        long powerState = dataBuff.getBin(atumBytesCount);
                        if (powerState == 0) {
                            returnMessage.append(METER_ELECTRIC_STATE + "断电" + "\n");
                        } else if (powerState == Integer.parseInt("11", 16)) {
                            returnMessage.append(METER_ELECTRIC_STATE + "通电" + "\n");
                        } else {
                            returnMessage.append(METER_ELECTRIC_STATE + "未知" + "\n");
                        }
                        timeFromat = "yyyy-MM-dd HH:mm:ss";
                        dateFormat =  new SimpleDateFormat(timeFromat);
                        returnMessage.append("最近一次合闸发生时刻：" + dateFormat.format(dataBuff.getA1().getDate()) + "\n");
                        returnMessage.append("最近一次跳闸发生时刻：" + dateFormat.format(dataBuff.getA1().getDate()) + "\n");
                        return 0;
                    default:
                        returnMessage.append("返回的Fn码和发送Fn码不一致" + "\n");
                        return -1;
                }

            } else {
                returnMessage.append("返回帧格式不正确" + "\n");
                return -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any exception while parsing gives -1, with the failure text placed after any lines
            // already appended.
            returnMessage.append("解析帧失败" + "\n");
            return -1;
        }
    }
    /**
     * 实时读取报文的帧封装
     *
     * @param inputMap 参数列表
     * @return 封装好的帧
     */
    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {

        // Each map value is cast to String, so keys 1, PN, FN and DATA must hold a String or be
        // absent; key 1 is the terminal address.
        String tempAddress = (String) inputMap.get(1);
        String tempPn = (String) inputMap.get(PN);
        String tempFn = (String) inputMap.get(FN);
        String data = (String) inputMap.get(DATA);

        // getJzqDA_DT builds DA and DT from the Pn and Fn strings. They go into the data buffer
        // first, followed by the data string when one is given.
        String jzqDADT = DataSignExchangeUtils.getJzqDA_DT(tempPn, tempFn);
        PmPacket376 packet = new PmPacket376();
        // The address is set from the string first, then byte 4 of its value is set to 0x14; the
        // control code, sequence byte and AFN 0x0C follow.
        packet.getAddress().setRtua(tempAddress);//设置地址
        packet.getAddress().getValue()[4] = 0x14;
        packet.getControlCode().setValue((byte) 0x4B);//C
        packet.getSeq().setValue((byte) 0xE8);//PW
        packet.setAfn((byte) 0x0C);//AFN

        packet.getDataBuffer().put(DataConvert.toBytes(jzqDADT));
        // When data is blank, the frame carries only DA and DT after the header.
        if(!StringUtil.isBlank(data)) {
            packet.getDataBuffer().put(DataConvert.toBytes(data));
        }
        return packet.getValue();
    }
    /**
     * 判断接下来的数据是否全为0xEE（无效数据），不是则将读取位置退回
     */
    public boolean isInvalidData(PmPacketData dataBuff,int atumBytesCount){
        // getBytes advances the read position by atumBytesCount. Its bytes are hex-encoded and
        // compared, ignoring case, with "ee" repeated that many times, so a count of 2 compares
        // against "eeee".
        String str = DataConvert.toHexString(dataBuff.getBytes(atumBytesCount));
        StringBuffer stringBuffer = new StringBuffer();
        for (int i =0;i<atumBytesCount;i++){
            stringBuffer.append("ee");
        }
        // On a match the bytes stay consumed and true is returned; otherwise the position moves
        // back by the same count, so the caller reads those bytes again as data.
        if (str.equalsIgnoreCase(stringBuffer.toString())){
            return true;
        }else {
            dataBuff.dataBuff.position(dataBuff.dataBuff.position() - atumBytesCount);
        }
        return false;
    }


}
