package com.evtevia.pda.hardware.frame.meter376;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DA;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DT;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.DataSignExchangeUtils;
import com.evtevia.pda.sdk.utils.StringUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * 电能表读AFN=0D数据封装
 */
public class ReadAfn0DDataFrame extends BaseMeter376Frame {

    /**
     * 读AFN=0D第一次解析
     */
    public int decode1(byte[] src, StringBuffer result) {
        PmPacket376 pmPacket376 = new PmPacket376();
        int startOffset = PmPacket376.getMsgHeadOffset(src, 0);
        // -1 from getMsgHeadOffset means no frame header was found, so nothing is parsed.
        if (startOffset == -1) {
            result.append("解析帧失败\n");
            return -1;
        }
        try {
            // Parses the frame starting at the header offset, not at index 0, so bytes before the
            // header are ignored.
            pmPacket376.setValue(src, startOffset);
            // 获取数据单元标识
            PmPacketData data = pmPacket376.getDataBuffer();
            // Rewinds the data buffer so that DA and then DT are read from the start of the data
            // area. Every field read in the switch below continues from the position they leave
            // behind.
            data.dataBuff.rewind();
            PmPacket376DA dataDA = new PmPacket376DA();
            PmPacket376DT dataDT = new PmPacket376DT();
            // DA has to be read before DT, because both come from the same buffer position in
            // sequence.
            data.getDA(dataDA);
            data.getDT(dataDT);

            // AFN 0 is the confirm/deny reply. AFN 0x0D carries the requested data. Any other AFN
            // is reported as a format error.
            if (pmPacket376.getAfn() == 0) {
                // A confirm/deny reply is only decoded when pn is 0. Any other pn is reported as a
                // format error.
                if (dataDA.getPn() == 0) {
                    // Only an "all confirmed" reply with pn 0 counts as success for AFN 0. Every
                    // other AFN 0 reply falls through to return -1 after its message.
                    if (dataDT.getFn() == 1) {//全部确认
                        result.append("全部确认\n");
                        return 0;
                    } else if (dataDT.getFn() == 2) {//全部否认
                        result.append("全部否认\n");
                    } else if (dataDT.getFn() == 3) {//按数据单元标识确认和否认
                        result.append("按数据单元标识确认和否认\n");
                    } else if (dataDT.getFn() == 4) {//硬件安全认证错误应答
                        result.append("硬件安全认证错误应答\n");
                    } else {
                        result.append("未知错误\n");
                    }
                } else {
                    result.append("返回帧格式错误\n");
                }
                // Every AFN 0 result except "all confirmed" returns failure.
                return -1;
            } else if (pmPacket376.getAfn() == 0x0D) {
                // Each case decodes one Fn. Its reads are fixed by that Fn's layout and cannot be
                // shared between cases that use different field types.
                switch (dataDT.getFn()) {
                    case 5: {//日正向有功电能量
                        // The daily frozen time tag is 3 bytes and the monthly one is 2 bytes.
                        // Using the wrong length misaligns every field after it.
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        // The rate count is read before the invalid-data check, so the check looks
                        // at the first energy value and not at the count.
                        long dT = data.getBin(1);
                        result.append("费率数：" + dT + "\n");
                        // Every Fn case reads its fields one after another from the same buffer,
                        // so its getBin, getAxx and getBytes calls must follow the frame's field
                        // order exactly. Moving, adding or dropping a read shifts every later
                        // value. This check peeks at the first 2 bytes of the value area after the
                        // time tag and the rate count. A match ends decoding before any value is
                        // printed.
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        // Pattern "0.0000" always prints four decimals; 12.5 becomes "12.5000".
                        // The total on the next line is concatenated directly and does not go
                        // through this pattern.
                        DecimalFormat df = new DecimalFormat("0.0000");
                        result.append("日正向有功总电能量：" + data.getA13().getValue() + "\n");
                        // One value follows the total for each rate. With dT = 4 the loop reads
                        // four more A13 fields; with dT = 0 only the total is printed. dT comes
                        // from one byte, so it is 0 to 255.
                        for (int i = 1; i <= dT; i++) {
                            result.append("日费率" + i + "正向有功电能量：" + df.format(data.getA13().getValue()) + "\n");
                        }
                        return 0;
                    }
                    case 21: {//月正向有功电能量
                        String timetag = DataConvert.toHexString(data.getBytes(2));
                        result.append("月冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        long dT = data.getBin(1);
                        result.append("费率数：" + dT + "\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        result.append("月正向有功总电能量：" + data.getA13().getValue() + "\n");
                        for (int i = 1; i <= dT; i++) {
                            result.append("月费率" + i + "正向有功电能量：" + df.format(data.getA13().getValue()) + "\n");
                        }
                        return 0;
                    }
                    //日冻结,最大需量
                    case 0x1A: {
                        String timetag;
                        // Only this time-tag read and the demand block below have their own catch.
                        // Both report a parse failure and return -1 without reaching the outer
                        // catch.
                        try {
                            timetag = DataConvert.toHexString(data.getBytes(3));
                            result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            result.append("解析帧失败\n");
                            return -1;
                        }
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        // A new SimpleDateFormat is created on each call, so no formatter is
                        // shared between threads. Only day and time are printed; 05 14:30 means
                        // day 5 at 14:30.
                        SimpleDateFormat sdfDataTime = new SimpleDateFormat("dd HH:mm");
                        try {
                            // Reads four demand and time pairs in the order total, A, B, C. Each
                            // A23 value is followed by its A18 time, and reordering any pair
                            // mislabels the output.
                            float pMax = data.getA23().getValue();
                            String timePMax = sdfDataTime.format(data.getA18().getDate());
                            float pMaxA = data.getA23().getValue();
                            String timePMaxA = sdfDataTime.format(data.getA18().getDate());
                            float pMaxB = data.getA23().getValue();
                            String timePMaxB = sdfDataTime.format(data.getA18().getDate());
                            float pMaxC = data.getA23().getValue();
                            String timePMaxC = sdfDataTime.format(data.getA18().getDate());

                            result.append("三相总有功最大需量：" + df.format(pMax) + " KW\n")
                                    .append("三相总有功最大需量发生时间：" + timePMax + "\n")
                                    .append("A相有功最大需量：" + df.format(pMaxA) + " KW\n")
                                    .append("A相有功最大需量发生时间：" + timePMaxA + "\n")
                                    .append("B相有功最大需量：" + df.format(pMaxB) + " KW\n")
                                    .append("B相有功最大需量发生时间：" + timePMaxB + "\n")
                                    .append("C相有功最大需量：" + df.format(pMaxC) + " KW\n")
                                    .append("C相有功最大需量发生时间：" + timePMaxC + "\n");
                            return 0;

                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            result.append("解析帧失败\n");
                            return -1;
                        }
                    }
                    case 0x1B: {
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        SimpleDateFormat sdfDataTime = new SimpleDateFormat("dd HH:mm");
                        // Fifteen 2-byte minute counts, five per phase in the order A, B, C, come
                        // before any voltage value. That is 30 bytes in all.
                        long vOverUpperUpA = data.getBin(2);
                        long vOverUnderA1 = data.getBin(2);
                        long vOverUpperA = data.getBin(2);
                        long vOverUnderA = data.getBin(2);
                        long vInCompliance = data.getBin(2);

                        long vOverUpperUpB = data.getBin(2);
                        long vOverUnderB1 = data.getBin(2);
                        long vOverUpperB = data.getBin(2);
                        long vOverUnderB = data.getBin(2);
                        long vInComplianceB = data.getBin(2);

                        long vOverUpperUpC = data.getBin(2);
                        long vOverUnderC1 = data.getBin(2);
                        long vOverUpperC = data.getBin(2);
                        long vOverUnderC = data.getBin(2);
                        long vInComplianceC = data.getBin(2);
                        try {

                            // After the counts come six A7 and A18 pairs, max then min for each of
                            // A, B and C, followed by three A7 averages. Every value depends on
                            // this exact order.
                            float maxV = data.getA7().getValue();
                            String timeMaxV = sdfDataTime.format(data.getA18().getDate());
                            float minV = data.getA7().getValue();
                            String timeMinV = sdfDataTime.format(data.getA18().getDate());
                            float maxVB = data.getA7().getValue();
                            String timeMaxVB = sdfDataTime.format(data.getA18().getDate());
                            float minVB = data.getA7().getValue();
                            String timeMinVB = sdfDataTime.format(data.getA18().getDate());
                            float maxVC = data.getA7().getValue();
                            String timeMaxVC = sdfDataTime.format(data.getA18().getDate());
                            float minVC = data.getA7().getValue();
                            String timeMinVC = sdfDataTime.format(data.getA18().getDate());

                            float mAvgValueA = data.getA7().getValue();
                            float mAvgValueB = data.getA7().getValue();
                            float mAvgValueC = data.getA7().getValue();
                            // A相电压越上上限日累计时间
                            result.append("A相电压越上上限日累计时间：" + vOverUpperUpA + "min\n")
                                    // A相电压越下下限日累计时间
                                    .append("A相电压越下下限日累计时间：" + vOverUnderA1 + "min\n")
                                    // A相电压越上限日累计时间
                                    .append("A相电压越上限日累计时间：" + vOverUpperA + "min\n")
                                    // A相电压越下限日累计时间
                                    .append("A相电压越下限日累计时间：" + vOverUnderA + "min\n")
                                    // A相电压合格日累计时间
                                    .append("A相电压合格日累计时间：" + vInCompliance + "min\n")
                                    // B相电压越上上限日累计时间
                                    .append("B相电压越上上限日累计时间：" + vOverUpperUpB + "min\n")
                                    // B相电压越下下限日累计时间
                                    .append("B相电压越下下限日累计时间：" + vOverUnderB1 + "min\n")
                                    // B相电压越上限日累计时间
                                    .append("B相电压越上限日累计时间：" + vOverUpperB + "min\n")
                                    // B相电压越下限日累计时间
                                    .append("B相电压越下限日累计时间：" + vOverUnderB + "min\n")
                                    // B相电压合格日累计时间
                                    .append("B相电压合格日累计时间：" + vInComplianceB + "min\n")
                                    // C相电压越上上限日累计时间
                                    .append("C相电压越上上限日累计时间：" + vOverUpperUpC + "min\n")
                                    // C相电压越下下限日累计时间
                                    .append("C相电压越下下限日累计时间：" + vOverUnderC1 + "min\n")
                                    // C相电压越上限日累计时间
                                    .append("C相电压越上限日累计时间：" + vOverUpperC + "min\n")
                                    // C相电压越下限日累计时间
                                    .append("C相电压越下限日累计时间：" + vOverUnderC + "min\n")
                                    // C相电压合格日累计时间
                                    .append("C相电压合格日累计时间：" + vInComplianceC + "min\n")
                                    // A相电压最大值
                                    .append("A相电压最大值：" + df.format(maxV) + "V\n")
                                    // A相电压最大值发生时间
                                    .append("A相电压最大值发生时间：" + timeMaxV + "\n")
                                    // A相电压最小值
                                    .append("A相电压最小值：" + df.format(minV) + "V\n")
                                    // A相电压最小值发生时间
                                    .append("A相电压最小值发生时间：" + timeMinV + "\n")
                                    // B相电压最大值
                                    .append("B相电压最大值：" + df.format(maxVB) + "V\n")
                                    // B相电压最大值发生时间
                                    .append("B相电压最大值发生时间：" + timeMaxVB + "\n")
                                    // B相电压最小值
                                    .append("B相电压最小值：" + df.format(minVB) + "V\n")
                                    // B相电压最小值发生时间
                                    .append("B相电压最小值发生时间：" + timeMinVB + "\n")
                                    // C相电压最大值
                                    .append("C相电压最大值：" + df.format(maxVC) + "V\n")
                                    // C相电压最大值发生时间
                                    .append("C相电压最大值发生时间：" + timeMaxVC + "\n")
                                    // C相电压最小值
                                    .append("C相电压最小值：" + df.format(minVC) + "V\n")
                                    // C相电压最小值发生时间
                                    .append("C相电压最小值发生时间：" + timeMinVC + "\n")
                                    // A相平均电压
                                    .append("A相平均电压：" + df.format(mAvgValueA) + "V\n")
                                    // B相平均电压
                                    .append("B相平均电压：" + df.format(mAvgValueB) + "V\n")
                                    // C相平均电压
                                    .append("C相平均电压：" + df.format(mAvgValueC) + "V\n");
                            return 0;
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            result.append("解析帧失败\n");
                            return -1;
                        }
                    }
                    case 0x1C: {
                        String timetag;
                        try {
                            timetag = DataConvert.toHexString(data.getBytes(3));
                            result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            result.append("解析帧失败\n");
                            return -1;
                        }
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        SimpleDateFormat sdfDataTime = new SimpleDateFormat("dd HH:mm");
                        // Two 2-byte minute counts, current then voltage, come before the two A5
                        // maximum values, and each maximum is followed by its A18 time.
                        long iOverlimit = data.getBin(2);
                        long vOverlimit = data.getBin(2);
                        float iVal = data.getA5().getValue();
                        String iTime = sdfDataTime.format(data.getA18().getDate());
                        float vVal = data.getA5().getValue();
                        String vTime = sdfDataTime.format(data.getA18().getDate());
                        result.append("电流不平衡度越限日累计时间：" + iOverlimit + "min\n")
                                .append("电压不平衡度越限日累计时间：" + vOverlimit + "min\n")
                                .append("电流不平衡最大值：" + iVal + "%\n")
                                .append("电流不平衡最大值发生时间：" + iTime + "\n")
                                .append("电压不平衡最大值：" + vVal + "%\n")
                                .append("电压不平衡最大值发生时间：" + vTime + "\n");
                        return 0;
                    }
                    case 0x1D: {
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.000");
                        SimpleDateFormat sdfDataTime = new SimpleDateFormat("dd HH:mm");

                        // Seven 2-byte counts, two each for A, B and C plus one zero-sequence
                        // count, come before the four A25 maximum values with their times.
                        long iAoverUp1 = data.getBin(2);
                        long iAoverUp = data.getBin(2);
                        long iBoverUp1 = data.getBin(2);
                        long iBoverUp = data.getBin(2);
                        long iCoverUp1 = data.getBin(2);
                        long iCoverUp = data.getBin(2);
                        long i0OverUp = data.getBin(2);
                        try {
                            // A25 values are read as doubles in the order A, B, C, zero-sequence,
                            // each followed by its A18 time.
                            double maxIA = data.getA25().getValue();
                            String timeMaxIA = sdfDataTime.format(data.getA18().getDate());
                            double maxIB = data.getA25().getValue();
                            String timeMaxIB = sdfDataTime.format(data.getA18().getDate());
                            double maxIC = data.getA25().getValue();
                            String timeMaxIC = sdfDataTime.format(data.getA18().getDate());
                            double maxI0 = data.getA25().getValue();
                            String timeMaxI0 = sdfDataTime.format(data.getA18().getDate());
                            // A相电流越上上限累计时间
                            result.append("A相电流越上上限累计时间：" + iAoverUp1 + "min\n")
                                    // A相电流越上限累计时间
                                    .append("A相电流越上限累计时间：" + iAoverUp + "min\n")
                                    // B相电流越上上限累计时间
                                    .append("B相电流越上上限累计时间：" + iBoverUp1 + "min\n")
                                    // B相电流越上限累计时间
                                    .append("B相电流越上限累计时间：" + iBoverUp + "min\n")
                                    // C相电流越上上限累计时间
                                    .append("C相电流越上上限累计时间：" + iCoverUp1 + "min\n")
                                    // C相电流越上限累计时间
                                    .append("C相电流越上限累计时间：" + iCoverUp + "min\n")
                                    // 零序电流越上限累计时间
                                    .append("零序电流越上限累计时间：" + i0OverUp + "min\n")
                                    // A相电流最大值
                                    .append("A相电流最大值：" + df.format(maxIA) + "V\n")
                                    // A相电流最大值发生时间
                                    .append("A相电流最大值发生时间：" + timeMaxIA + "\n")
                                    // B相电流最大值
                                    .append("B相电流最大值：" + df.format(maxIB) + "V\n")
                                    // B相电流最大值发生时间
                                    .append("B相电流最大值发生时间：" + timeMaxIB + "\n")
                                    // C相电流最大值
                                    .append("C相电流最大值：" + df.format(maxIC) + "V\n")
                                    // C相电流最大值发生时间
                                    .append("C相电流最大值发生时间：" + timeMaxIC + "\n")
                                    // 零序电流最大值
                                    .append("零序电流最大值：" + df.format(maxI0) + "V\n")
                                    // 零序电流最大值发生时间
                                    .append("零序电流最大值发生时间：" + timeMaxI0 + "\n");
                            return 0;
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            result.append("解析帧失败\n");
                            return -1;
                        }
                    }
                    //月冻结,最大需量
                    case 34: {
                        String timetag;
                        try {
                            // Monthly tags are 2 bytes, unlike the 3-byte daily tag in case 0x1A.
                            // Otherwise this block reads the same four demand and time pairs.
                            timetag = DataConvert.toHexString(data.getBytes(2));
                            result.append("月冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            result.append("解析帧失败\n");
                            return -1;
                        }
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        SimpleDateFormat sdfDataTime = new SimpleDateFormat("dd HH:mm");

                        float pMax = data.getA23().getValue();
                        String timePMax = sdfDataTime.format(data.getA18().getDate());
                        float pMaxA = data.getA23().getValue();
                        String timePMaxA = sdfDataTime.format(data.getA18().getDate());
                        float pMaxB = data.getA23().getValue();
                        String timePMaxB = sdfDataTime.format(data.getA18().getDate());
                        float pMaxC = data.getA23().getValue();
                        String timePMaxC = sdfDataTime.format(data.getA18().getDate());
                        result.append("三相总有功最大需量：" + df.format(pMax) + " KW\n")
                                .append("三相总有功最大需量发生时间：" + timePMax + "\n")
                                .append("A相有功最大需量：" + df.format(pMaxA) + " KW\n")
                                .append("A相有功最大需量发生时间：" + timePMaxA + "\n")
                                .append("B相有功最大需量：" + df.format(pMaxB) + " KW\n")
                                .append("B相有功最大需量发生时间：" + timePMaxB + "\n")
                                .append("C相有功最大需量：" + df.format(pMaxC) + " KW\n")
                                .append("C相有功最大需量发生时间：" + timePMaxC + "\n");
                        return 0;
                    }
                    case 35: {
                        // Same field layout as case 0x1B apart from the 2-byte monthly time tag.
                        String timetag = DataConvert.toHexString(data.getBytes(2));
                        result.append("月冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        SimpleDateFormat sdfDataTime = new SimpleDateFormat("dd HH:mm");
                        long vOverUpperUpA = data.getBin(2);
                        long vOverUnderA1 = data.getBin(2);
                        long vOverUpperA = data.getBin(2);
                        long vOverUnderA = data.getBin(2);
                        long vInCompliance = data.getBin(2);
                        long vOverUpperUpB = data.getBin(2);
                        long vOverUnderB1 = data.getBin(2);
                        long vOverUpperB = data.getBin(2);
                        long vOverUnderB = data.getBin(2);
                        long vInComplianceB = data.getBin(2);
                        long vOverUpperUpC = data.getBin(2);
                        long vOverUnderC1 = data.getBin(2);
                        long vOverUpperC = data.getBin(2);
                        long vOverUnderC = data.getBin(2);
                        long vInComplianceC = data.getBin(2);
                        try {
                            float maxV = data.getA7().getValue();
                            String timeMaxV = sdfDataTime.format(data.getA18().getDate());
                            float minV = data.getA7().getValue();
                            String timeMinV = sdfDataTime.format(data.getA18().getDate());
                            float maxVB = data.getA7().getValue();
                            String timeMaxVB = sdfDataTime.format(data.getA18().getDate());
                            float minVB = data.getA7().getValue();
                            String timeMinVB = sdfDataTime.format(data.getA18().getDate());
                            float maxVC = data.getA7().getValue();
                            String timeMaxVC = sdfDataTime.format(data.getA18().getDate());
                            float minVC = data.getA7().getValue();
                            String timeMinVC = sdfDataTime.format(data.getA18().getDate());
                            float mAvgValueA = data.getA7().getValue();
                            float mAvgValueB = data.getA7().getValue();
                            float mAvgValueC = data.getA7().getValue();// A相电压越上上限日累计时间
                            result.append("A相电压越上上限日累计时间：" + vOverUpperUpA + "min\n")
                                    // A相电压越下下限日累计时间
                                    .append("A相电压越下下限日累计时间：" + vOverUnderA1 + "min\n")
                                    // A相电压越上限日累计时间
                                    .append("A相电压越上限日累计时间：" + vOverUpperA + "min\n")
                                    // A相电压越下限日累计时间
                                    .append("A相电压越下限日累计时间：" + vOverUnderA + "min\n")
                                    // A相电压合格日累计时间
                                    .append("A相电压合格日累计时间：" + vInCompliance + "min\n")
                                    // B相电压越上上限日累计时间
                                    .append("B相电压越上上限日累计时间：" + vOverUpperUpB + "min\n")
                                    // B相电压越下下限日累计时间
                                    .append("B相电压越下下限日累计时间：" + vOverUnderB1 + "min\n")
                                    // B相电压越上限日累计时间
                                    .append("B相电压越上限日累计时间：" + vOverUpperB + "min\n")
                                    // B相电压越下限日累计时间
                                    .append("B相电压越下限日累计时间：" + vOverUnderB + "min\n")
                                    // B相电压合格日累计时间
                                    .append("B相电压合格日累计时间：" + vInComplianceB + "min\n")
                                    // C相电压越上上限日累计时间
                                    .append("C相电压越上上限日累计时间：" + vOverUpperUpC + "min\n")
                                    // C相电压越下下限日累计时间
                                    .append("C相电压越下下限日累计时间：" + vOverUnderC1 + "min\n")
                                    // C相电压越上限日累计时间
                                    .append("C相电压越上限日累计时间：" + vOverUpperC + "min\n")
                                    // C相电压越下限日累计时间
                                    .append("C相电压越下限日累计时间：" + vOverUnderC + "min\n")
                                    // C相电压合格日累计时间
                                    .append("C相电压合格日累计时间：" + vInComplianceC + "min\n")
                                    // A相电压最大值
                                    .append("A相电压最大值：" + df.format(maxV) + "V\n")
                                    // A相电压最大值发生时间
                                    .append("A相电压最大值发生时间：" + timeMaxV + "\n")
                                    // A相电压最小值
                                    .append("A相电压最小值：" + df.format(minV) + "V\n")
                                    // A相电压最小值发生时间
                                    .append("A相电压最小值发生时间：" + timeMinV + "\n")
                                    // B相电压最大值
                                    .append("B相电压最大值：" + df.format(maxVB) + "V\n")
                                    // B相电压最大值发生时间
                                    .append("B相电压最大值发生时间：" + timeMaxVB + "\n")
                                    // B相电压最小值
                                    .append("B相电压最小值：" + df.format(minVB) + "V\n")
                                    // B相电压最小值发生时间
                                    .append("B相电压最小值发生时间：" + timeMinVB + "\n")
                                    // C相电压最大值
                                    .append("C相电压最大值：" + df.format(maxVC) + "V\n")
                                    // C相电压最大值发生时间
                                    .append("C相电压最大值发生时间：" + timeMaxVC + "\n")
                                    // C相电压最小值
                                    .append("C相电压最小值：" + df.format(minVC) + "V\n")
                                    // C相电压最小值发生时间
                                    .append("C相电压最小值发生时间：" + timeMinVC + "\n")
                                    // A相平均电压
                                    .append("A相平均电压：" + df.format(mAvgValueA) + "V\n")
                                    // B相平均电压
                                    .append("B相平均电压：" + df.format(mAvgValueB) + "V\n")
                                    // C相平均电压
                                    .append("C相平均电压：" + df.format(mAvgValueC) + "V\n");
                            return 0;
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            result.append("解析帧失败\n");
                            return -1;
                        }
                    }
                    case 36: {
                        String timetag = DataConvert.toHexString(data.getBytes(2));
                        result.append("月冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        SimpleDateFormat sdfDataTime = new SimpleDateFormat("dd HH:mm");
                        // Same layout as case 0x1C apart from the 2-byte monthly tag. Here the
                        // percentages go through the "0.0" pattern.
                        long iOverlimit = data.getBin(2);
                        long vOverlimit = data.getBin(2);
                        float iVal = data.getA5().getValue();
                        String iTime = sdfDataTime.format(data.getA18().getDate());
                        float vVal = data.getA5().getValue();
                        String vTime = sdfDataTime.format(data.getA18().getDate());
                        result.append("电流不平衡度越限日累计时间：" + iOverlimit + "min\n")
                                .append("电压不平衡度越限日累计时间：" + vOverlimit + "min\n")
                                .append("电流不平衡最大值：" + df.format(iVal) + "%\n")
                                .append("电流不平衡最大值发生时间：" + iTime + "\n")
                                .append("电压不平衡最大值：" + df.format(vVal) + "%\n")
                                .append("电压不平衡最大值发生时间：" + vTime + "\n");
                        return 0;
                    }
                    case 37: {
                        String timetag = DataConvert.toHexString(data.getBytes(2));
                        result.append("月冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.000");
                        SimpleDateFormat sdfDataTime = new SimpleDateFormat("dd HH:mm");
                        // Same layout as case 0x1D apart from the 2-byte monthly tag.
                        long iAoverUp1 = data.getBin(2);
                        long iAoverUp = data.getBin(2);
                        long iBoverUp1 = data.getBin(2);
                        long iBoverUp = data.getBin(2);
                        long iCoverUp1 = data.getBin(2);
                        long iCoverUp = data.getBin(2);
                        long i0OverUp = data.getBin(2);
                        try {
                            double maxIA = data.getA25().getValue();
                            String timeMaxIA = sdfDataTime.format(data.getA18().getDate());
                            double maxIB = data.getA25().getValue();
                            String timeMaxIB = sdfDataTime.format(data.getA18().getDate());
                            double maxIC = data.getA25().getValue();
                            String timeMaxIC = sdfDataTime.format(data.getA18().getDate());
                            double maxI0 = data.getA25().getValue();
                            String timeMaxI0 = sdfDataTime.format(data.getA18().getDate());

                            // A相电流越上上限日累计时间
                            result.append("A相电电流越上上限日累计时间：" + iAoverUp1 + "min\n")
                                    // A相电流越上限日累计时间
                                    .append("A相电电流越上限日累计时间：" + iAoverUp + "min\n")
                                    // B相电流越上上限日累计时间
                                    .append("B相电电流越上上限日累计时间：" + iBoverUp1 + "min\n")
                                    // B相电流越上限日累计时间
                                    .append("B相电电流越上限日累计时间：" + iBoverUp + "min\n")
                                    // C相电流越上上限日累计时间
                                    .append("C相电电流越上上限日累计时间：" + iCoverUp1 + "min\n")
                                    // C相电流越上限日累计时间
                                    .append("C相电电流越上限日累计时间：" + iCoverUp + "min\n")
                                    // 零序电流越上限累计时间
                                    .append("零序电流越上限累计时间：" + i0OverUp + "min\n")
                                    // A相电流最大值
                                    .append("A相电流最大值：" + df.format(maxIA) + "V\n")
                                    // A相电流最大值发生时间
                                    .append("A相电流最大值发生时间：" + timeMaxIA + "\n")
                                    // B相电流最大值
                                    .append("B相电流最大值：" + df.format(maxIB) + "V\n")
                                    // B相电流最大值发生时间
                                    .append("B相电流最大值发生时间：" + timeMaxIB + "\n")
                                    // C相电流最大值
                                    .append("C相电流最大值：" + df.format(maxIC) + "V\n")
                                    // C相电流最大值发生时间
                                    .append("C相电流最大值发生时间：" + timeMaxIC + "\n")
                                    // 零序电流最大值
                                    .append("零序电流最大值：" + df.format(maxI0) + "V\n")
                                    // 零序电流最大值发生时间
                                    .append("零序电流最大值发生时间：" + timeMaxI0 + "\n");
                            return 0;
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            result.append("解析帧失败\n");
                            return -1;
                        }
                    }
                    case 0x2A: {
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        // 日补偿无功电能量
                        double valI = data.getA13().getValue();
                        // 月补偿无功电能量
                        double valIi = data.getA13().getValue();
                        result.append("日补偿的无功电能量：" + df.format(valI) + "kvarh\n")
                                .append("月补偿的无功电能量：" + df.format(valIi) + "kvarh\n");
                        return 0;
                    }
                    case 0x2B: {
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        // Three 2-byte minute counts, one for each power-factor zone, read in zone
                        // order.
                        long iZone1 = data.getBin(2);
                        long iZone2 = data.getBin(2);
                        long iZone3 = data.getBin(2);
                        // 区段1累计时间（功率因数＜定值1）
                        result.append("区段1累计时间（功率因数＜定值1）：" + iZone1 + "min\n")
                                // 区段2累计时间（定值1≤功率因数＜定值2）
                                .append("区段2累计时间（定值1≤功率因数＜定值2）：" + iZone2 + "min\n")
                                // 区段3累计时间（功率因数≥定值2）
                                .append("区段3累计时间（功率因数≥定值2）：" + iZone3 + "min\n");
                        return 0;
                    }
                    case 0x2C: {
                        String timetag = DataConvert.toHexString(data.getBytes(2));
                        result.append("月冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        long iZone1 = data.getBin(2);
                        long iZone2 = data.getBin(2);
                        long iZone3 = data.getBin(2);
                        // 区段1累计时间（功率因数＜定值1）
                        result.append("区段1累计时间（功率因数＜定值1）：" + iZone1 + "min\n")
                                // 区段2累计时间（定值1≤功率因数＜定值2）
                                .append("区段2累计时间（定值1≤功率因数＜定值2）：" + iZone2 + "min\n")
                                // 区段3累计时间（功率因数≥定值2）
                                .append("区段3累计时间（功率因数≥定值2）：" + iZone3 + "min\n");
                        return 0;
                    }
                    case 81: {
                        // Curve time tags are 5 bytes of start time, then a 1-byte density m and a
                        // 1-byte point count n, all read before the invalid-data check.
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        // m is only printed. It does not change how many bytes are read.
                        long m = data.getBin(1);
                        // n sets how many values follow. With n = 96 the loop reads 96 fields, and
                        // with n = 0 only the time-tag line is printed. It comes from one byte, so
                        // it is at most 255.
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        // Each point consumes exactly one A9 field, so n must equal the number of
                        // values in the frame.
                        for (int i = 1; i <= n; i++) {
                            result.append("有功功率" + i + "：" + df.format(data.getA9().getValue()) + "kW\n");
                        }
                        return 0;
                    }
                    case 82: {
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        for (int i = 1; i <= n; i++) {
                            result.append("有功功率" + i + "：" + df.format(data.getA9().getValue()) + "kW\n");
                        }
                        return 0;
                    }
                    case 83: {
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        for (int i = 1; i <= n; i++) {
                            result.append("有功功率" + i + "：" + df.format(data.getA9().getValue()) + "kW\n");
                        }
                        return 0;
                    }
                    case 84: {
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        for (int i = 1; i <= n; i++) {
                            result.append("有功功率" + i + "：" + df.format(data.getA9().getValue()) + "kW\n");
                        }
                        return 0;
                    }
                    case 89: {
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        float v;
                        for (int i = 1; i <= n; i++) {
                            // One A7 value per point, printed with one decimal; 220.04 becomes
                            // "220.0".
                            v = data.getA7().getValue();
                            result.append("电压数据" + i + "：" + df.format(v) + "V\n");
                        }
                        return 0;
                    }
                    case 90: {
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        float v;
                        for (int i = 1; i <= n; i++) {
                            v = data.getA7().getValue();
                            result.append("电压数据" + i + "：" + df.format(v) + "V\n");
                        }
                        return 0;
                    }
                    case 91: {
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        float v;
                        for (int i = 1; i <= n; i++) {
                            v = data.getA7().getValue();
                            result.append("电压数据" + i + "：" + df.format(v) + "V\n");
                        }
                        return 0;
                    }
                    case 92: {
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.000");
                        double i;
                        // One A25 value per point, printed with three decimals; 1.5 becomes
                        // "1.500".
                        for (int loop = 1; loop <= n; loop++) {
                            i = data.getA25().getValue();
                            result.append("电流数据" + loop + "：" + df.format(i) + "A\n");
                        }
                        return 0;
                    }
                    case 93: {
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.000");
                        double i;
                        for (int loop = 1; loop <= n; loop++) {
                            i = data.getA25().getValue();
                            result.append("电流数据" + loop + "：" + df.format(i) + "A\n");
                        }
                        return 0;
                    }
                    case 94: {
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.000");
                        double i;
                        for (int loop = 1; loop <= n; loop++) {
                            i = data.getA25().getValue();
                            result.append("电流数据" + loop + "：" + df.format(i) + "A\n");
                        }
                        return 0;
                    }
                    case 105: {
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        float val;
                        for (int i = 1; i <= n; i++) {
                            val = data.getA5().getValue();
                            result.append("功率因数" + i + "：" + df.format(val) + "%\n");
                        }
                        return 0;
                    }
                    case 106: {
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        float val;
                        for (int i = 1; i <= n; i++) {
                            val = data.getA5().getValue();
                            result.append("功率因数" + i + "：" + df.format(val) + "%\n");
                        }
                        return 0;
                    }
                    case 107: {
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        float val;
                        for (int i = 1; i <= n; i++) {
                            val = data.getA5().getValue();
                            result.append("功率因数" + i + "：" + df.format(val) + "%\n");
                        }
                        return 0;
                    }
                    case 108: {
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        float val;
                        for (int i = 1; i <= n; i++) {
                            val = data.getA5().getValue();
                            result.append("功率因数" + i + "：" + df.format(val) + "%\n");
                        }
                        return 0;
                    }
                    case 109: {
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        float val;
                        for (int i = 1; i <= n; i++) {
                            val = data.getA5().getValue();
                            result.append("Uab/Ua相位角" + i + "：" + df.format(val) + "°\n");
                        }
                        return 0;
                    }
                    case 110: {
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        double eA;
                        double eB;
                        double eC;
                        // Each point carries three A5 values read in the order A, B, C. n points
                        // consume 3 × n fields.
                        for (int i = 1; i <= n; i++) {
                            eA = data.getA5().getValue();
                            eB = data.getA5().getValue();
                            eC = data.getA5().getValue();
                            result.append("Ia相位角" + i + "：" + df.format(eA) + "°\n")
                                    .append("Ib相位角" + i + "：" + df.format(eB) + "°\n")
                                    .append("Ic相位角" + i + "：" + df.format(eC) + "°\n");
                        }
                        return 0;
                    }
                    case 50: {//日控制跳闸次数
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        // Java evaluates these getBin calls left to right, so the four 1-byte
                        // counts map to the labels in frame order.
                        result.append("月电控跳闸日累计次数：" + data.getBin(1) + "\n")
                                .append("购电控跳闸日累计次数：" + data.getBin(1) + "\n")
                                .append("功控跳闸日累计次数：" + data.getBin(1) + "\n")
                                .append("遥控跳闸日累计次数：" + data.getBin(1) + "\n");
                        return 0;
                    }
                    case 52: {//月控制跳闸次数
                        // The time tag is read before the check but appended only after it, so an
                        // invalid frame prints no time tag here.
                        String timetag = DataConvert.toHexString(data.getBytes(2));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        result.append("月冻结类数据时标：" + timetagstr + "\n")
                                .append("月电控跳闸月累计次数：" + data.getBin(1) + "\n")
                                .append("购电控跳闸月累计次数：" + data.getBin(1) + "\n")
                                .append("功控跳闸月累计次数：" + data.getBin(1) + "\n")
                                .append("遥控跳闸月累计次数：" + data.getBin(1) + "\n");
                        return 0;
                    }
                    case 58: {//日累计有功电能量
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        long dT = data.getBin(1);
                        result.append("费率数：" + dT + "\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        // A3 values are cast to double before printing. The total is concatenated
                        // raw, and each rate value goes through "0.0000".
                        result.append("日累计总有功电能量：" + (double) data.getA3().getValue() + "\n");
                        for (int i = 1; i <= dT; i++) {
                            result.append("费率" + i + "累计有功电能量：" + df.format((double) data.getA3().getValue()) + "\n");
                        }
                        return 0;
                    }
                    case 61: {//月有功电能量
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("月冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        long dT = data.getBin(1);
                        result.append("费率数：" + dT + "\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        result.append("月总有功电能量：" + (double) data.getA3().getValue() + "\n");
                        for (int i = 1; i <= dT; i++) {
                            result.append("费率" + i + "月有功电能量：" + df.format((double) data.getA3().getValue()) + "\n");
                        }
                        return 0;
                    }
                    case 73: {//有功功率曲线
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        // Pattern "0" prints whole numbers only. DecimalFormat rounds half-even by
                        // default, so 2.5 becomes "2" and 3.5 becomes "4".
                        DecimalFormat df = new DecimalFormat("0");
                        for (int i = 1; i <= n; i++) {
                            result.append("有功功率" + i + "：" + df.format(data.getA2().getValue()) + "kW/MW\n");
                        }
                        return 0;
                    }
                    case 75: {//有功电能量曲线
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0");
                        // Same integer-only formatting applied to A3 energy values.
                        for (int i = 1; i <= n; i++) {
                            result.append("有功电能量" + i + "：" + df.format((double) data.getA3().getValue()) + "kWh/MWh\n");
                        }
                        return 0;
                    }
                    case 97: {//有功电能量曲线
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        for (int i = 1; i <= n; i++) {
                            result.append("有功电能量" + i + "：" + df.format(data.getA13().getValue()) + "KWh\n");
                        }
                        return 0;
                    }
                    case 101: {//电能示值曲线
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.00");
                        for (int i = 1; i <= n; i++) {
                            result.append("电能示值" + i + "：" + df.format(data.getA11().getValue()) + "KWh\n");
                        }
                        return 0;
                    }
                    case 138: {//直流模拟量曲线
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        long m = data.getBin(1);
                        long n = data.getBin(1);
                        result.append("曲线类数据时标：开始时间=" + timetagstr + "密度m=" + m + "数据点数n=" + n).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        // Each point is one A2 value printed as a whole number.
                        DecimalFormat df = new DecimalFormat("0");
                        for (int i = 1; i <= n; i++) {
                            result.append("直流模拟量冻结数据" + i + "：" + df.format(data.getA2().getValue()) + "\n");
                        }
                        return 0;
                    }
                    case 153: {//日冻结分相正向有功电能示值
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        // The A15 reading time comes before the three per-phase A14 values and is
                        // printed with full year and minutes.
                        String readTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(data.getA15().getDate());
                        double eA = data.getA14().getValue();
                        double eB = data.getA14().getValue();
                        double eC = data.getA14().getValue();
                        result.append("终端抄表时间：" + readTime + "\n")
                                .append("A相正向有功电能示值：" + df.format(eA) + "KWh\n")
                                .append("B相正向有功电能示值：" + df.format(eB) + "KWh\n")
                                .append("C相正向有功电能示值：" + df.format(eC) + "KWh\n");
                        return 0;
                    }
                    case 157: {//月冻结分相正向有功电能示值
                        String timetag = DataConvert.toHexString(data.getBytes(2));
                        result.append("月冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        String readTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(data.getA15().getDate());
                        double eA = data.getA14().getValue();
                        double eB = data.getA14().getValue();
                        double eC = data.getA14().getValue();
                        result.append("终端抄表时间：" + readTime + "\n")
                                .append("A相正向有功电能示值：" + df.format(eA) + "KWh\n")
                                .append("B相正向有功电能示值：" + df.format(eB) + "KWh\n")
                                .append("C相正向有功电能示值：" + df.format(eC) + "KWh\n");
                        return 0;
                    }
                    case 161: {//正向有功电能示值
                        String timetag = DataConvert.toHexString(data.getBytes(2));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        String readTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(data.getA15().getDate());
                        // Here the rate count comes after the A15 reading time, not before the
                        // invalid-data check. The check therefore looks at the start of the A15
                        // field.
                        long dT = data.getBin(1);
                        result.append("终端抄表时间：" + readTime + "\n")
                                .append("费率数：" + dT + "\n")
                                .append("正向有功总电能示值：" + data.getA13().getValue() + "\n");
                        for (int i = 1; i <= dT; i++) {
                            result.append("费率" + i + "正向有功电能示值：" + df.format(data.getA14().getValue()) + "\n");
                        }
                        return 0;
                    }
                    case 169: {//抄表日冻结正向有功电能示值
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("抄表日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        String readTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(data.getA15().getDate());
                        // Same order as case 161: tag, check, A15 time, rate count, then the total
                        // and one value per rate.
                        long dT = data.getBin(1);
                        result.append("终端抄表时间：" + readTime + "\n")
                                .append("费率数：" + dT + "\n")
                                .append("抄表日冻结正向有功总电能示值：" + data.getA13().getValue() + "\n");
                        for (int i = 1; i <= dT; i++) {
                            result.append("费率" + i + "抄表日冻结正向有功电能示值：" + df.format(data.getA13().getValue()) + "\n");
                        }
                        return 0;
                    }
                    case 189: {//正向有功最大需量及发生时间
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        String readTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(data.getA15().getDate());
                        long dT = data.getBin(1);
                        result.append("终端抄表时间：" + readTime + "\n")
                                .append("费率数：" + dT + "\n");
                        // The total demand A23 is followed by its A17 time. Each rate then adds
                        // one A23 and A17 pair, so dT rates consume 2 × dT more fields.
                        double pMax = data.getA23().getValue();
                        SimpleDateFormat sdfDataTime = new SimpleDateFormat("MM-dd HH:mm");
                        // The A17 time is formatted as month-day and time; 03-05 14:30 means March
                        // 5 at 14:30.
                        String timePMax = sdfDataTime.format(data.getA17().getDate());
                        result.append("正向有功总最大需量：" + pMax + "\n")
                                .append("正向有功总最大需量发生时间：" + timePMax + "\n");
                        for (int i = 1; i <= dT; i++) {
                            result.append("费率" + i + "正向有功电能示值：" + df.format(data.getA23().getValue()) + "\n")
                                    .append("费率" + i + "正向有功最大需量发生时间：" + sdfDataTime.format(data.getA17().getDate()) + "\n");
                        }
                        return 0;
                    }
                    // Only the Fn values listed above are decoded. Any other Fn returns -1 without
                    // reading further.
                    default:
                        result.append("返回的Fn码和发送Fn码不一致\n");
                        return -1;
                }
            } else {
                result.append("返回帧格式错误\n");
                return -1;
            }
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
            result.append("解析帧失败\n");
        }
        // Reached only after the outer catch. Every other path returns from inside the try.
        return -1;
    }

    /**
     * 读AFN=0D命令组帧
     * 参数键 1：表地址
     * 参数键 20、21：数据标识
     * 参数键 22：时标
     */
    @Override
    public byte[] encode(HashMap<Integer, Object> param) {
        // All four parameters are cast to String. A non-String value under any key throws
        // ClassCastException, and a missing key yields null.
        String meterCode = (String) param.get(1);//表地址
        String dALong = (String) param.get(20);//DA,DT,dA 数据标识
        String dT = (String) param.get(21);//DA,DT,dA 数据标识
        String timeData = (String) param.get(22);//时标

        // DA and DT are combined into the data unit identifier that starts the data area.
        String sDataUnit = DataSignExchangeUtils.getJzqDA_DT(dALong, dT);
        // 构造报文对象
        PmPacket376 pcp = new PmPacket376();
        //表地址
        pcp.getAddress().setRtua(meterCode);
        // Overwrites byte 4 of the address with a fixed value after setRtua fills it.
        pcp.getAddress().getValue()[4] = 20;
        // 控制码域
        pcp.getControlCode().setValue((byte) 75);
        // 序列号域
        pcp.getSeq().setValue((byte) -32);
        // AFN
        pcp.setAfn((byte) 13);
        // 报文数据区
        pcp.getDataBuffer().put(DataConvert.toBytes(sDataUnit));
        //加上时标
        if (!StringUtil.isBlank(timeData)) {
            // The time tag is appended only when it is not blank, so a request without one ends at
            // the data unit identifier.
            pcp.getDataBuffer().put(DataConvert.toBytes(timeData));
        }
        // Logs the full packet at error level on every encode call.
        LogUtil.e(pcp.toString());
        // Returns the serialized frame bytes built from the fields set above.
        return pcp.getValue();
    }

    //是否无效数据（全为EE），否则回退读取位置
    public boolean isInvalidData(PmPacketData pmPacketData, int size) {
        // Peeks at the next size bytes of the shared data buffer. Returns true only when all of
        // them are 0xEE.
        boolean resu;
        // Reads size bytes as a hex string. With size 2, a field of EE EE gives "EEEE", which
        // matches "eeee" regardless of case.
        String data = DataConvert.toHexString(pmPacketData.getBytes(size));
        StringBuffer sBuffer = new StringBuffer();
        // Builds the marker as "ee" repeated size times, one pair per byte. Size 2 gives "eeee".
        for (int i = 0; i < size; i++) {
            sBuffer.append("ee");
        }
        // Matches only when every byte is EE. A single different byte, such as EE 01, counts as
        // real data.
        if (data.equalsIgnoreCase(sBuffer.toString())) {
            resu = true;
        } else {
            resu = false;
            // A non-marker field is pushed back by exactly size bytes, so the caller's next typed
            // read starts on that field. A field of all EE bytes stays consumed, but every caller
            // returns right after a true result.
            pmPacketData.dataBuff.position(pmPacketData.dataBuff.position() - size);
        }
        return resu;
    }
}
