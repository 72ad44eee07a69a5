/*
 * Builds AFN 0x0D read request frames and turns the terminal's reply frames into multi-line
 * readable text. encode packs a meter address, a data unit identifier and an optional time tag
 * into a PmPacket376 and returns its bytes. The two decode1 overloads find the frame head, parse
 * the packet, read DA and then DT, and walk the data buffer field by field in the order each Fn
 * lays its data out. One overload returns a String. The other appends to a caller's StringBuffer
 * and returns 0 or -1. Both use isInvalidData, which reads two bytes and steps back over them
 * unless both are 0xEE.
 */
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
 * AFN=0DH 数据读取报文
 * 解析 AFN=0Dh 的应答帧
 * 电能表读AFN=0D数据封装
 */
public class ReadAfn0DDataFrame extends BaseMeter376Frame {

    /**
     * FN and DATA hold 21 and 22, and PN below holds 20. These are the integers encode uses as map
     * keys: 21 for the DT string, 22 for the time tag and 20 for the DA string. A caller filling
     * encode's map can use these names in place of bare numbers.
     */
    public static final int FLAG = 18;
    public static final int FN = 21;
    public static final int DATA = 22;


    private static final String FORMAT_FLOAT_3 = "0.000";
    private static final String FORMAT_FLOAT_4 = "0.0000";
    // 日、月冻结类数据时标
    private static final String DAILY_FREEZE_DATA_FALG = "日冻结类数据时标：";
    private static final String MONTH_FREEZE_DATA_FLAG = "月冻结类数据时标：";

    public static final int START_DATE = 3;
    public static final int FREEZE_DATE = 4;
    public static final int PN = 20;
    public static final int TOTLE_DN = 7;
    public static final int FLNUM = 6;
    public static final int ZDCBSJ = 5;
    public static final int[] FREEZE_DATA = new int[]{8, 9, 16, 17};
    // 曲线类数据时标：开始时间=
    private static final String CURVE_DATA_START_TIME = "曲线类数据时标：开始时间=";
    // 数据点数n=
    private static final String DATA_POINTS = "数据点数n=";

    private static final String ENERGY_VALUE = "正向有功电能示值：";
    private static final String FORWARD_ACTIVE_ENERGY = "正向有功电能量：";
    private static final String ACTIVE_POINT_ENERGY = "有功电能量";
    private static final String KVARH = "kvarh";
    private static final String BACK_FRAME_FORMAT_ERROR = "返回帧格式错误\n";
    private static final String INVALID_DATA = "无效数据\n";

    // A相电流最大值
    private static final String PAHSE_A_ELECTRIC_MAX = "A相电流最大值：";
    // A相电流最大值发生时间
    private static final String PAHSE_A_ELECTRIC_MAX_TIME = "A相电流最大值发生时间：";
    // B相电流最大值
    private static final String PAHSE_B_ELECTRIC_MAX = "B相电流最大值：";
    // B相电流最大值发生时间
    private static final String PAHSE_B_ELECTRIC_MAX_TIME = "B相电流最大值发生时间：";
    // C相电流最大值
    private static final String PAHSE_C_ELECTRIC_MAX = "C相电流最大值：";
    // C相电流最大值发生时间
    private static final String PAHSE_C_ELECTRIC_MAX_TIME = "C相电流最大值发生时间：";
    // 零序电流最大值
    private static final String PAHSE_ZERO_ELECTRIC_MAX = "零序电流最大值：";
    // 零序电流最大值发生时间
    private static final String PAHSE_ZERO_ELECTRIC_MAX_TIME = "零序电流最大值发生时间：";
    // A相电压合格日累计时间
    private static final String PHASE_A_VOLTAGE_QUALIFIED_CUMULATIVE_TIME = "A相电压合格日累计时间：";
    // A相电压越下限日累计时间
    private static final String PHASE_A_VOLTAGE_DOWN_CUMULATIVE_TIME = "A相电压越下限日累计时间：";
    // A相电压越下下限日累计时间
    private static final String PHASE_A_VOLTAGE_DOWN2_CUMULATIVE_TIME = "A相电压越下下限日累计时间：";
    // A相电压越上限日累计时间
    private static final String PHASE_A_VOLTAGE_UP_CUMULATIVE_TIME = "A相电压越上限日累计时间：";
    // A相电压越上上限日累计时间
    private static final String PHASE_A_VOLTAGE_UP2_CUMULATIVE_TIME = "A相电压越上上限日累计时间：";
    // B相电压合格日累计时间
    private static final String PHASE_B_VOLTAGE_QUALIFIED_CUMULATIVE_TIME = "B相电压合格日累计时间：";
    // B相电压越下限日累计时间
    private static final String PHASE_B_VOLTAGE_DOWN_CUMULATIVE_TIME = "B相电压越下限日累计时间：";
    // B相电压越下下限日累计时间
    private static final String PHASE_B_VOLTAGE_DOWN2_CUMULATIVE_TIME = "B相电压越下下限日累计时间：";
    // B相电压越上限日累计时间
    private static final String PHASE_B_VOLTAGE_UP_CUMULATIVE_TIME = "B相电压越上限日累计时间：";
    // B相电压越上上限日累计时间
    private static final String PHASE_B_VOLTAGE_UP2_CUMULATIVE_TIME = "B相电压越上上限日累计时间：";
    // C相电压合格日累计时间
    private static final String PHASE_C_VOLTAGE_QUALIFIED_CUMULATIVE_TIME = "C相电压合格日累计时间：";
    // C相电压越下限日累计时间
    private static final String PHASE_C_VOLTAGE_DOWN_CUMULATIVE_TIME = "C相电压越下限日累计时间：";
    // C相电压越下下限日累计时间
    private static final String PHASE_C_VOLTAGE_DOWN2_CUMULATIVE_TIME = "C相电压越下下限日累计时间：";
    // C相电压越上限日累计时间
    private static final String PHASE_C_VOLTAGE_UP_CUMULATIVE_TIME = "C相电压越上限日累计时间：";
    // C相电压越上上限日累计时间
    private static final String PHASE_C_VOLTAGE_UP2_CUMULATIVE_TIME = "C相电压越上上限日累计时间：";
    // A相电压最大值
    private static final String PHASE_A_MAX_VOLTAGE = "A相电压最大值：";
    // A相电压最大值发生时间
    private static final String PHASE_A_VOLTAGE_TIME = "A相电压最大值发生时间：";
    // A相电压最小值
    private static final String PHASE_A_MIN_VOLTAGE = "A相电压最小值：";
    // A相电压最小值发生时间
    private static final String PHASE_A_MIN_VOLTAGE_TIME = "A相电压最小值发生时间：";
    // B相电压最大值
    private static final String PHASE_B_MAX_VOLTAGE = "B相电压最大值：";
    // B相电压最大值发生时间
    private static final String PHASE_B_VOLTAGE_TIME = "B相电压最大值发生时间：";
    // B相电压最小值
    private static final String PHASE_B_MIN_VOLTAGE = "B相电压最小值：";
    // B相电压最小值发生时间
    private static final String PHASE_B_MIN_VOLTAGE_TIME = "B相电压最小值发生时间：";
    // C相电压最大值
    private static final String PHASE_C_MAX_VOLTAGE = "C相电压最大值：";
    // C相电压最大值发生时间
    private static final String PHASE_C_VOLTAGE_TIME = "C相电压最大值发生时间：";
    // C相电压最小值
    private static final String PHASE_C_MIN_VOLTAGE = "C相电压最小值：";
    // C相电压最小值发生时间
    private static final String PHASE_C_MIN_VOLTAGE_TIME = "C相电压最小值发生时间：";
    // 零序电流越上限累计时间
    private static final String ZERO_ELECTRIC_MAX_TIME = "零序电流越上限累计时间：";
    // A相电压平均电压
    private static final String PHASE_A_AVERAGE_VOLTAGE = "A相平均电压：";
    // B相电压平均电压
    private static final String PHASE_B_AVERAGE_VOLTAGE = "B相平均电压：";
    // A相正向有功电能示值
    private static final String PHASE_A_ENERGY_VALUE = "A相正向有功电能示值：";
    // B相正向有功电能示值
    private static final String PHASE_B_ENERGY_VALUE = "B相正向有功电能示值：";
    // C相正向有功电能示值
    private static final String PHASE_C_ENERGY_VALUE = "C相正向有功电能示值：";
    // A相有功最大需量
    private static final String PHASE_A_MAX_REQUIREMENT = "A相有功最大需量：";
    // A相有功最大需量发生时间
    private static final String PHASE_A_MAX_REQUIREMENT_TIME = "A相有功最大需量发生时间：";
    // B相有功最大需量
    private static final String PHASE_B_MAX_REQUIREMENT = "B相有功最大需量：";
    // B相有功最大需量发生时间
    private static final String PHASE_B_MAX_REQUIREMENT_TIME = "B相有功最大需量发生时间：";
    // C相有功最大需量
    private static final String PHASE_C_MAX_REQUIREMENT = "C相有功最大需量：";
    // C相有功最大需量发生时间
    private static final String PHASE_C_MAX_REQUIREMENT_TIME = "C相有功最大需量发生时间：";
    // 三相总有功最大需量
    private static final String THREE_PHASE_MAX_REQUIREMENT = "三相总有功最大需量：";
    // 三相总有功最大需量发生时间
    private static final String THREE_PHASE_MAX_REQUIREMENT_TIME = "三相总有功最大需量发生时间：";
    // 电压不平衡最大值
    private static final String VOLTAGE_UNBALANCE_MAX = "电压不平衡最大值：";
    // 电压不平衡最大值发生时间
    private static final String VOLTAGE_UNBALANCE_MAX_TIME = "电压不平衡最大值发生时间：";
    // 电压不平衡度越限日累计时间
    private static final String VOLTAGE_CUMULATIVE_TIME = "电压不平衡度越限日累计时间：";
    // 电流不平衡最大值
    private static final String ELECTRIC_UNBALANCE_MAX = "电流不平衡最大值：";
    // 电流不平衡最大值发生时间
    private static final String ELECTRIC_UNBALANCE_MAX_TIME = "电流不平衡最大值发生时间：";
    // 电流不平衡度越限日累计时间
    private static final String ELECTRIC_CUMULATIVE_TIME = "电流不平衡度越限日累计时间：";
    // 区段1累计时间（功率因数<定值1）
    private static final String SECTION1_CUMULATIVE_TIME = "区段1累计时间（功率因数＜定值1）：";
    // 区段2累计时间（定值1≤功率因数＜定值2）
    private static final String SECTION2_CUMULATIVE_TIME = "区段2累计时间（定值1≤功率因数＜定值2）：";
    // 区段3累计时间（功率因数≥定值2）
    private static final String SECTION3_CUMULATIVE_TIME = "区段3累计时间（功率因数≥定值2）：";
    // 终端抄表时间
    private static final String READ_TIME = "终端抄表时间：";


	/**
	 * Decodes one reply frame and returns readable text with no status code, so every outcome is a
	 * string. In three cases only a one-line message is returned: a nonzero Pn in an AFN 0x00
	 * frame, an unknown Fn, or an AFN other than 0x00 and 0x0D. An exception keeps the lines
	 * already appended and adds a failure line, so a caller can receive a partial listing. When no
	 * frame head is found nothing is appended and the result is an empty string.
	 */
	public String decode1(byte[] recvBytes){
		// A fresh packet and data buffer are built on every call. No parse state carries from one
		// frame to the next, so calls need no setup or reset in between.
		PmPacket376 meterPacket376 = new PmPacket376();
		// Every decoded field becomes one line ending in a newline in this buffer. Its content is
		// the return value on every path except the early returns, which return a literal message
		// instead.
		StringBuffer sb = new StringBuffer();
		// getMsgHeadOffset searches recvBytes from index 0 for the start of a frame and returns -1
		// when there is none. In that case the whole try block is skipped and the method falls
		// through to return sb, which is still empty, so the caller gets "".
		int startIndex = PmPacket376.getMsgHeadOffset(recvBytes, 0);
		if(startIndex != -1){
			try {
		        // Parsing starts at the located head offset, not at index 0, so the packet fields
		        // are taken from where the frame actually begins in recvBytes.
		        meterPacket376.setValue(recvBytes, startIndex);
				PmPacketData pmPacketData = meterPacket376.getDataBuffer();
				// The data buffer keeps one read position that every getter below advances.
				// Rewinding puts it back at the start, so getDA and getDT read the data unit
				// identifier first. Every later getBytes, getBin or getAxx call then continues
				// exactly where the previous one stopped, which is why each case must read its
				// fields strictly in frame order.
				pmPacketData.dataBuff.rewind();
		        // Empty DA and DT holders. getDA and getDT fill them from the buffer, and
		        // afterwards they are only asked for Pn and Fn.
		        PmPacket376DA da = new PmPacket376DA();
		        PmPacket376DT dt = new PmPacket376DT();
				// DA is read before DT because that is their order in the buffer. Swapping these
				// two calls would misread both and shift every field after them.
				pmPacketData.getDA(da);
				pmPacketData.getDT(dt);
				
				// AFN 0x00 marks a confirm or deny reply rather than data. Only Pn 0 is accepted.
				// Fn 1 to 4 then select one of four fixed messages, and any other Fn, for example
				// 5, gives the unknown-error text. These messages are returned like ordinary
				// decoded output, so a caller of this overload cannot tell an all-deny reply from
				// data except by reading the text.
				if(meterPacket376.getAfn() == 0x00){
					if(da.getPn() == 0){
						if(dt.getFn() == 1){
							sb.append("全部确认\n");
						}else if(dt.getFn() == 2){
							sb.append("全部否认\n");
						}else if(dt.getFn()  == 3){
							sb.append("按数据单元标识确认和否认\n");
						}else if(dt.getFn() == 4){
							sb.append("硬件安全认证错误应答\n");
						}else{
							sb.append("未知错误\n");
						}
					}else{
						// A confirm or deny frame with a nonzero Pn returns the format-error text
						// at once. Nothing more is read, and nothing appended earlier is kept.
						return "返回帧格式错误\n";
					}
				}else if(meterPacket376.getAfn() == 0x0D){
					// The switch body is a single Java block. Variables such as timeTagHex, jfs,
					// df, timeFmt and startTime are declared in the first case that needs them and
					// only reassigned in later cases. Every case assigns them before use, which
					// Java requires, because a jump straight to a later case skips the declaring
					// initialiser and leaves them unassigned.
					switch(dt.getFn()){
					case 0x05:
						// Daily freeze data begins with a 3-byte time tag, month data with a
						// 2-byte tag and curve data with a 5-byte tag. The bytes are turned into a
						// hex string and passed through DataConvert.strReverse over the string's
						// full length before display. The tag is only shown and is never parsed
						// into a date.
						String timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						// The rate count is read and printed before the validity check, so even an
						// invalid reply shows its 费率数 line. The count also sets how many per-rate
						// values the loop further down reads, so it must be taken before the total
						// and the loop.
						long jfs = pmPacketData.getBin(1);
						sb.append("费率数："+jfs+"\n");
						// isInvalidData inspects the next two bytes. If both are 0xEE, the reply
						// is reported as invalid and the case stops at the break. Otherwise the
						// position is stepped back two bytes, so the first A13 read below starts
						// on those same bytes and no data is skipped.
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							// break only leaves the switch. The method then returns the tag, count
							// and invalid-data lines as an ordinary result, with no separate
							// signal that the data was invalid.
							break;
						}
						// Pattern 0.0000 always shows four decimals, with DecimalFormat's default
						// half-even rounding. For example, 12.5 becomes 12.5000 and 3.14159
						// becomes 3.1416.
						DecimalFormat df = new DecimalFormat("0.0000");
						// The total goes through plain string concatenation rather than df. A
						// total of 12.5 therefore prints as 12.5, while a per-rate value of 12.5
						// prints as 12.5000.
						sb.append("日正向有功总电能量："+pmPacketData.getA13().getValue()+"\n");				
						// The loop runs jfs times and reads one A13 per rate after the total. With
						// jfs = 4 it reads four more values and prints 日费率1 through 日费率4. With jfs
						// = 0 only the total appears. The int i is compared against the long
						// count, so any count read from the frame is honoured as is.
						for(int i=1; i<=jfs; i++){
							double value = pmPacketData.getA13().getValue();
							sb.append("日费率"+i+"正向有功电能量："+df.format(value)+"\n");
						}
						break;
					// Fn 0x15 is the month counterpart of 0x05. The only layout difference is the
					// 2-byte time tag in place of 3 bytes. The rate count, the validity check, the
					// A13 total and the per-rate A13 values follow in the same order, with 月
					// labels.
					case 0x15:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(2));
						sb.append("月冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						jfs = pmPacketData.getBin(1);
						sb.append("费率数："+jfs+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						sb.append("月正向有功总电能量："+pmPacketData.getA13().getValue()+"\n");	
						for(int i=1; i<=jfs; i++){
							double value = pmPacketData.getA13().getValue();
							sb.append("月费率"+i+"正向有功电能量："+df.format(value)+"\n");
						}
						break;
					// Fn 0x1A reads four demand entries in the order three-phase total, A, B, C.
					// Each entry is an A23 value followed by the A18 time it occurred. All eight
					// fields are read before anything is appended, so an exception part-way leaves
					// only the time tag line, followed by the failure text from the outer catch.
					case 0x1A:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
					    // dd HH:mm keeps only the day of the month and the time. A time on the 5th
					    // at 08:30 prints as 05 08:30, with no month or year.
					    SimpleDateFormat timeFmt = new SimpleDateFormat("dd HH:mm");
						// Value and time reads alternate. Swapping any two of these lines would
						// pair a value with another entry's time, or read a time field as a value.
						float zggl = pmPacketData.getA23().getValue();
						String zgglSatrt = timeFmt.format(pmPacketData.getA18().getDate());
						float agl = pmPacketData.getA23().getValue();
						String aglSatrt = timeFmt.format(pmPacketData.getA18().getDate());
						float bgl = pmPacketData.getA23().getValue();
						String bglSatrt = timeFmt.format(pmPacketData.getA18().getDate());
						float cgl = pmPacketData.getA23().getValue();
						String cglSatrt = timeFmt.format(pmPacketData.getA18().getDate());	
						// Each demand value is formatted by df and followed by a space and the KW
						// unit. For example, 1.5 prints as 1.5000 KW.
						sb.append("三相总有功最大需量："+df.format(zggl)+" KW\n");
						sb.append("三相总有功最大需量发生时间："+zgglSatrt+"\n");
						sb.append("A相有功最大需量："+df.format(agl)+" KW\n");
						sb.append("A相有功最大需量发生时间："+aglSatrt+"\n");
						sb.append("B相有功最大需量："+df.format(bgl)+" KW\n");
						sb.append("B相有功最大需量发生时间："+bglSatrt+"\n");
						sb.append("C相有功最大需量："+df.format(cgl)+" KW\n");
						sb.append("C相有功最大需量发生时间："+cglSatrt+"\n");
						break;
					// Fn 0x1B makes thirty reads after the validity check: fifteen getBin(2)
					// counters, then six A7 value and A18 time pairs, then three A7 averages with
					// no time. Everything is read first and appended afterwards, so a failure
					// part-way appends none of these lines.
					case 0x1B:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						// Voltages use pattern 0.0. For example, 219.96 prints as 220.0 and 230
						// prints as 230.0.
						df = new DecimalFormat("0.0");
					    timeFmt = new SimpleDateFormat("dd HH:mm");
						// The fifteen counters are read in buffer order, and the appends below
						// print them in that same order. The nth counter read always appears under
						// the nth label, whatever its variable name. Each is printed as a whole
						// number followed by min.
						long apylxsj = pmPacketData.getBin(2);
						long apylhgsj = pmPacketData.getBin(2);
						long bpylxsj = pmPacketData.getBin(2);
						long bpylhgsj = pmPacketData.getBin(2);
						long cpylxsj = pmPacketData.getBin(2);
						long cpylhgsj = pmPacketData.getBin(2);
						long apylxlsj = pmPacketData.getBin(2);
						long apylhglsj = pmPacketData.getBin(2);
						long bpylxlsj = pmPacketData.getBin(2);
						long bpylhglsj = pmPacketData.getBin(2);
						long cpylxlsj = pmPacketData.getBin(2);
						long cpylhglsj = pmPacketData.getBin(2);
						long apshgsj = pmPacketData.getBin(2);
						long bpshgsj = pmPacketData.getBin(2);
						long cpshgsj = pmPacketData.getBin(2);
						// The six pairs come as maximum then minimum for phase A, then B, then C.
						// Each value is followed by the A18 time at which it occurred.
						float maxValueA = pmPacketData.getA7().getValue();
						String maxValueASatrt = timeFmt.format(pmPacketData.getA18().getDate());
						float minValueA = pmPacketData.getA7().getValue();
						String minValueASatrt = timeFmt.format(pmPacketData.getA18().getDate());
						float maxValueB = pmPacketData.getA7().getValue();
						String maxValueBSatrt = timeFmt.format(pmPacketData.getA18().getDate());
						float minValueB = pmPacketData.getA7().getValue();
						String minValueBSatrt = timeFmt.format(pmPacketData.getA18().getDate());
						float maxValueC = pmPacketData.getA7().getValue();
						String maxValueCSatrt = timeFmt.format(pmPacketData.getA18().getDate());
						float minValueC = pmPacketData.getA7().getValue();
						String minValueCSatrt = timeFmt.format(pmPacketData.getA18().getDate());	
						// The three averages, for A, B and C in that order, close the block and
						// carry no time fields.
						float apjdya = pmPacketData.getA7().getValue();
						float bpjdya = pmPacketData.getA7().getValue();
						float cpjdya = pmPacketData.getA7().getValue();
						// The label order here fixes the order in which the fifteen counters
						// appear in the output: A limits, then B, then C, each ending with the
						// in-range time.
						sb.append("A相电压越上上限日累计时间："+apylxsj+"min\n");
						sb.append("A相电压越下下限日累计时间："+apylhgsj+"min\n");
						sb.append("A相电压越上限日累计时间："+bpylxsj+"min\n");
						sb.append("A相电压越下限日累计时间："+bpylhgsj+"min\n");
						sb.append("A相电压合格日累计时间："+cpylxsj+"min\n");
						sb.append("B相电压越上上限日累计时间："+cpylhgsj+"min\n");
						sb.append("B相电压越下下限日累计时间："+apylxlsj+"min\n");
						sb.append("B相电压越上限日累计时间："+apylhglsj+"min\n");
						sb.append("B相电压越下限日累计时间："+bpylxlsj+"min\n");
						sb.append("B相电压合格日累计时间："+bpylhglsj+"min\n");
						sb.append("C相电压越上上限日累计时间："+cpylxlsj+"min\n");
						sb.append("C相电压越下下限日累计时间："+cpylhglsj+"min\n");
						sb.append("C相电压越上限日累计时间："+apshgsj+"min\n");
						sb.append("C相电压越下限日累计时间："+bpshgsj+"min\n");
						sb.append("C相电压合格日累计时间："+cpshgsj+"min\n");				
						sb.append("A相电压最大值："+df.format(maxValueA)+"V\n");
						sb.append("A相电压最大值发生时间："+maxValueASatrt+"\n");
						sb.append("A相电压最小值："+df.format(minValueA)+"V\n");
						sb.append("A相电压最小值发生时间："+minValueASatrt+"\n");
						sb.append("B相电压最大值："+df.format(maxValueB)+"V\n");
						sb.append("B相电压最大值发生时间："+maxValueBSatrt+"\n");
						sb.append("B相电压最小值："+df.format(minValueB)+"V\n");
						sb.append("B相电压最小值发生时间："+minValueBSatrt+"\n");
						sb.append("C相电压最大值："+df.format(maxValueC)+"V\n");
						sb.append("C相电压最大值发生时间："+maxValueCSatrt+"\n");
						sb.append("C相电压最小值："+df.format(minValueC)+"V\n");
						sb.append("C相电压最小值发生时间："+minValueCSatrt+"\n");
						sb.append("A相平均电压："+df.format(apjdya)+"V\n");
						sb.append("B相平均电压："+df.format(bpjdya)+"V\n");
						sb.append("C相平均电压："+df.format(cpjdya)+"V\n");
						break;
					// Fn 0x1C reads two getBin(2) counters, then two A5 value and A18 time pairs:
					// current imbalance first, then voltage imbalance. The A5 values are joined
					// into the text by Java's float-to-string conversion. For example, 3.5 prints
					// as 3.5 followed by a percent sign, with no fixed number of decimals.
					case 0x1C:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						timeFmt = new SimpleDateFormat("dd HH:mm");
						long dldblzsj = pmPacketData.getBin(2);
						long dyblzsj = pmPacketData.getBin(2);						
						float dldblzzdz =  pmPacketData.getA5().getValue();
						String dldblzzdzsj = timeFmt.format(pmPacketData.getA18().getDate());	
						float dyblzzdz =  pmPacketData.getA5().getValue();
						String dyblzzdzsj = timeFmt.format(pmPacketData.getA18().getDate());
						sb.append("电流不平衡度越限日累计时间："+dldblzsj+"min\n");
						sb.append("电压不平衡度越限日累计时间："+dyblzsj+"min\n");
						sb.append("电流不平衡最大值："+dldblzzdz+"%\n");
						sb.append("电流不平衡最大值发生时间："+dldblzzdzsj+"\n");
						sb.append("电压不平衡最大值："+dyblzzdz+"%\n");
						sb.append("电压不平衡最大值发生时间："+dyblzzdzsj+"\n");
						break;
					// Fn 0x1D makes fifteen reads: seven getBin(2) counters, then four A25 value
					// and A18 time pairs for phases A, B, C and zero sequence. The counters are
					// printed in read order under the labels in that order, each with a min
					// suffix.
					case 0x1D:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						// Pattern 0.000 gives three decimals. For example, an A25 value of 5.2
						// prints as 5.200.
						df = new DecimalFormat("0.000");
						timeFmt = new SimpleDateFormat("dd HH:mm");
						long axdlsj = pmPacketData.getBin(2);
						long axdlsj1 = pmPacketData.getBin(2);
						long bxdlsj = pmPacketData.getBin(2);
						long cxdlsj = pmPacketData.getBin(2);
						long bxdlsj1 = pmPacketData.getBin(2);
						long cxdlsj1 = pmPacketData.getBin(2);
						long lxdlsj = pmPacketData.getBin(2);	
						double axxdlzdz = pmPacketData.getA25().getValue();
						String aclzdzsj = timeFmt.format(pmPacketData.getA18().getDate());
						double baxxdlzdz = pmPacketData.getA25().getValue();
						String bclzdzsj = timeFmt.format(pmPacketData.getA18().getDate());
						double caxxdlzdz = pmPacketData.getA25().getValue();
						String cclzdzsj = timeFmt.format(pmPacketData.getA18().getDate());
						double lxlzdz = pmPacketData.getA25().getValue();	
						String lxzdzsj = timeFmt.format(pmPacketData.getA18().getDate());	
						sb.append("A相电流越上上限累计时间："+axdlsj+"min\n");
						sb.append("A相电流越上限累计时间："+axdlsj1+"min\n");
						sb.append("B相电流越上上限累计时间："+bxdlsj+"min\n");
						sb.append("B相电流越上限累计时间："+cxdlsj+"min\n");
						sb.append("C相电流越上上限累计时间："+bxdlsj1+"min\n");
						sb.append("C相电流越上限累计时间："+cxdlsj1+"min\n");
						sb.append("零序电流越上限累计时间："+lxdlsj+"min\n");
						sb.append("A相电流最大值："+df.format(axxdlzdz)+"V\n");
						sb.append("A相电流最大值发生时间："+aclzdzsj+"\n");
						sb.append("B相电流最大值："+df.format(baxxdlzdz)+"V\n");
						sb.append("B相电流最大值发生时间："+bclzdzsj+"\n");
						sb.append("C相电流最大值："+df.format(caxxdlzdz)+"V\n");
						sb.append("C相电流最大值发生时间："+cclzdzsj+"\n");
						sb.append("零序电流最大值："+df.format(lxlzdz)+"V\n");
						sb.append("零序电流最大值发生时间："+lxzdzsj+"\n");
						break;
					// Fn 0x22 is the month form of 0x1A. It reads the same four A23 and A18 pairs
					// behind a 2-byte time tag, and it reassigns the variables declared in the
					// 0x1A case.
					case 0x22:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(2));
						sb.append("月冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
					    timeFmt = new SimpleDateFormat("dd HH:mm");
						zggl = pmPacketData.getA23().getValue();
						zgglSatrt = timeFmt.format(pmPacketData.getA18().getDate());
						agl = pmPacketData.getA23().getValue();
						aglSatrt = timeFmt.format(pmPacketData.getA18().getDate());
						bgl = pmPacketData.getA23().getValue();
						bglSatrt = timeFmt.format(pmPacketData.getA18().getDate());
						cgl = pmPacketData.getA23().getValue();
						cglSatrt = timeFmt.format(pmPacketData.getA18().getDate());	
						sb.append("三相总有功最大需量："+df.format(zggl)+" KW\n");
						sb.append("三相总有功最大需量发生时间："+zgglSatrt+"\n");
						sb.append("A相有功最大需量："+df.format(agl)+" KW\n");
						sb.append("A相有功最大需量发生时间："+aglSatrt+"\n");
						sb.append("B相有功最大需量："+df.format(bgl)+" KW\n");
						sb.append("B相有功最大需量发生时间："+bglSatrt+"\n");
						sb.append("C相有功最大需量："+df.format(cgl)+" KW\n");
						sb.append("C相有功最大需量发生时间："+cglSatrt+"\n");
						break;
					// Fn 0x23 is the month form of 0x1B behind a 2-byte tag. It makes the same
					// thirty reads and prints in the same order.
					case 0x23:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(2));
						sb.append("月冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0");
					    timeFmt = new SimpleDateFormat("dd HH:mm");
						apylxsj = pmPacketData.getBin(2);
						apylhgsj = pmPacketData.getBin(2);
						bpylxsj = pmPacketData.getBin(2);
						bpylhgsj = pmPacketData.getBin(2);
						cpylxsj = pmPacketData.getBin(2);
						cpylhgsj = pmPacketData.getBin(2);
						apylxlsj = pmPacketData.getBin(2);
						apylhglsj = pmPacketData.getBin(2);
						bpylxlsj = pmPacketData.getBin(2);
						bpylhglsj = pmPacketData.getBin(2);
						cpylxlsj = pmPacketData.getBin(2);
						cpylhglsj = pmPacketData.getBin(2);
						apshgsj = pmPacketData.getBin(2);
						bpshgsj = pmPacketData.getBin(2);
						cpshgsj = pmPacketData.getBin(2);
						maxValueA = pmPacketData.getA7().getValue();
						maxValueASatrt = timeFmt.format(pmPacketData.getA18().getDate());
						minValueA = pmPacketData.getA7().getValue();
						minValueASatrt = timeFmt.format(pmPacketData.getA18().getDate());
						maxValueB = pmPacketData.getA7().getValue();
						maxValueBSatrt = timeFmt.format(pmPacketData.getA18().getDate());
						minValueB = pmPacketData.getA7().getValue();
						minValueBSatrt = timeFmt.format(pmPacketData.getA18().getDate());
						maxValueC = pmPacketData.getA7().getValue();
						maxValueCSatrt = timeFmt.format(pmPacketData.getA18().getDate());
						minValueC = pmPacketData.getA7().getValue();
						minValueCSatrt = timeFmt.format(pmPacketData.getA18().getDate());	
						apjdya = pmPacketData.getA7().getValue();
						bpjdya = pmPacketData.getA7().getValue();
						cpjdya = pmPacketData.getA7().getValue();
						sb.append("A相电压越上上限日累计时间："+apylxsj+"min\n");
						sb.append("A相电压越下下限日累计时间："+apylhgsj+"min\n");
						sb.append("A相电压越上限日累计时间："+bpylxsj+"min\n");
						sb.append("A相电压越下限日累计时间："+bpylhgsj+"min\n");
						sb.append("A相电压合格日累计时间："+cpylxsj+"min\n");
						sb.append("B相电压越上上限日累计时间："+cpylhgsj+"min\n");
						sb.append("B相电压越下下限日累计时间："+apylxlsj+"min\n");
						sb.append("B相电压越上限日累计时间："+apylhglsj+"min\n");
						sb.append("B相电压越下限日累计时间："+bpylxlsj+"min\n");
						sb.append("B相电压合格日累计时间："+bpylhglsj+"min\n");
						sb.append("C相电压越上上限日累计时间："+cpylxlsj+"min\n");
						sb.append("C相电压越下下限日累计时间："+cpylhglsj+"min\n");
						sb.append("C相电压越上限日累计时间："+apshgsj+"min\n");
						sb.append("C相电压越下限日累计时间："+bpshgsj+"min\n");
						sb.append("C相电压合格日累计时间："+cpshgsj+"min\n");				
						sb.append("A相电压最大值："+df.format(maxValueA)+"V\n");
						sb.append("A相电压最大值发生时间："+maxValueASatrt+"\n");
						sb.append("A相电压最小值："+df.format(minValueA)+"V\n");
						sb.append("A相电压最小值发生时间："+minValueASatrt+"\n");
						sb.append("B相电压最大值："+df.format(maxValueB)+"V\n");
						sb.append("B相电压最大值发生时间："+maxValueBSatrt+"\n");
						sb.append("B相电压最小值："+df.format(minValueB)+"V\n");
						sb.append("B相电压最小值发生时间："+minValueBSatrt+"\n");
						sb.append("C相电压最大值："+df.format(maxValueC)+"V\n");
						sb.append("C相电压最大值发生时间："+maxValueCSatrt+"\n");
						sb.append("C相电压最小值："+df.format(minValueC)+"V\n");
						sb.append("C相电压最小值发生时间："+minValueCSatrt+"\n");
						sb.append("A相平均电压："+df.format(apjdya)+"V\n");
						sb.append("B相平均电压："+df.format(bpjdya)+"V\n");
						sb.append("C相平均电压："+df.format(cpjdya)+"V\n");
						break;
					// Fn 0x24 is the month form of 0x1C. Unlike 0x1C, it formats both A5 values
					// through pattern 0.0, so 3.5 prints as 3.5 and 12 prints as 12.0.
					case 0x24:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(2));
						sb.append("月冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0");
						timeFmt = new SimpleDateFormat("dd HH:mm");
						dldblzsj = pmPacketData.getBin(2);
						dyblzsj = pmPacketData.getBin(2);						
						dldblzzdz =  pmPacketData.getA5().getValue();
						dldblzzdzsj = timeFmt.format(pmPacketData.getA18().getDate());	
						dyblzzdz =  pmPacketData.getA5().getValue();
						dyblzzdzsj = timeFmt.format(pmPacketData.getA18().getDate());
						sb.append("电流不平衡度越限日累计时间："+dldblzsj+"min\n");
						sb.append("电压不平衡度越限日累计时间："+dyblzsj+"min\n");
						sb.append("电流不平衡最大值："+df.format(dldblzzdz)+"%\n");
						sb.append("电流不平衡最大值发生时间："+dldblzzdzsj+"\n");
						sb.append("电压不平衡最大值："+df.format(dyblzzdz)+"%\n");
						sb.append("电压不平衡最大值发生时间："+dyblzzdzsj+"\n");
						break;
					// Fn 0x25 is the month form of 0x1D behind a 2-byte tag. Its fifteen reads
					// match 0x1D one for one.
					case 0x25:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(2));
						sb.append("月冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.000");
						timeFmt = new SimpleDateFormat("dd HH:mm");
						axdlsj = pmPacketData.getBin(2);
						axdlsj1 = pmPacketData.getBin(2);
						bxdlsj = pmPacketData.getBin(2);
						cxdlsj = pmPacketData.getBin(2);
						bxdlsj1 = pmPacketData.getBin(2);
						cxdlsj1 = pmPacketData.getBin(2);
						lxdlsj = pmPacketData.getBin(2);	
						axxdlzdz = pmPacketData.getA25().getValue();
						aclzdzsj = timeFmt.format(pmPacketData.getA18().getDate());
						baxxdlzdz = pmPacketData.getA25().getValue();
						bclzdzsj = timeFmt.format(pmPacketData.getA18().getDate());
						caxxdlzdz = pmPacketData.getA25().getValue();
						cclzdzsj = timeFmt.format(pmPacketData.getA18().getDate());
						lxlzdz = pmPacketData.getA25().getValue();	
						lxzdzsj = timeFmt.format(pmPacketData.getA18().getDate());	
						sb.append("A相电电流越上上限日累计时间："+axdlsj+"min\n");
						sb.append("A相电电流越上限日累计时间："+axdlsj1+"min\n");
						sb.append("B相电电流越上上限日累计时间："+bxdlsj+"min\n");
						sb.append("B相电电流越上限日累计时间："+cxdlsj+"min\n");
						sb.append("C相电电流越上上限日累计时间："+bxdlsj1+"min\n");
						sb.append("C相电电流越上限日累计时间："+cxdlsj1+"min\n");
						sb.append("零序电流越上限累计时间："+lxdlsj+"min\n");
						sb.append("A相电流最大值："+df.format(axxdlzdz)+"V\n");
						sb.append("A相电流最大值发生时间："+aclzdzsj+"\n");
						sb.append("B相电流最大值："+df.format(baxxdlzdz)+"V\n");
						sb.append("B相电流最大值发生时间："+bclzdzsj+"\n");
						sb.append("C相电流最大值："+df.format(caxxdlzdz)+"V\n");
						sb.append("C相电流最大值发生时间："+cclzdzsj+"\n");
						sb.append("零序电流最大值："+df.format(lxlzdz)+"V\n");
						sb.append("零序电流最大值发生时间："+lxzdzsj+"\n");
						break;
					// Fn 0x2A reads two A13 values after a 3-byte daily tag: first the daily, then
					// the monthly compensated reactive energy. Both are cast to double and printed
					// with four decimals and kvarh.
					case 0x2A:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						double rbcdgdnl = (double)pmPacketData.getA13().getValue();
						sb.append("日补偿的无功电能量："+df.format(rbcdgdnl)+"kvarh\n");
						double ybcdgdnl = (double)pmPacketData.getA13().getValue();
						sb.append("月补偿的无功电能量："+df.format(ybcdgdnl)+"kvarh\n");
						break;
					// Fn 0x2B reads three getBin(2) minute counters, one for each power-factor
					// range, in the order of the three labels below.
					case 0x2B:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						long qjyglzysj = pmPacketData.getBin(2);
						long qjyglzysj1 = pmPacketData.getBin(2);
						long qjyglzysj2 = pmPacketData.getBin(2);
						sb.append("区段1累计时间（功率因数＜定值1）："+qjyglzysj+"min\n");
						sb.append("区段2累计时间（定值1≤功率因数＜定值2）："+qjyglzysj1+"min\n");
						sb.append("区段3累计时间（功率因数≥定值2）："+qjyglzysj2+"min\n");
						break;
					// Fn 0x2C is the month form of 0x2B. Only the 2-byte tag differs.
					case 0x2C:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(2));
						sb.append("月冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						long yqjyglzysj = pmPacketData.getBin(2);
						long yqjyglzysj1 = pmPacketData.getBin(2);
						long yqjyglzysj2 = pmPacketData.getBin(2);
						sb.append("区段1累计时间（功率因数＜定值1）："+yqjyglzysj+"min\n");
						sb.append("区段2累计时间（定值1≤功率因数＜定值2）："+yqjyglzysj1+"min\n");
						sb.append("区段3累计时间（功率因数≥定值2）："+yqjyglzysj2+"min\n");
						break;
					// Curve cases share one header: a 5-byte start time, then the density m, then
					// the point count n. The header line is appended before the validity check, so
					// an invalid curve still shows its start time, m and n. The loop then reads n
					// values. With n = 0 only the header appears; with n = 3 three A9 values
					// numbered 1 to 3 are read.
					case 0x51:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						String startTime = DataConvert.strReverse(timeTagHex, 0, timeTagHex.length());
						// m is only shown in the header. The loop count comes from n alone, so m
						// never changes how many values are read.
						long mi = pmPacketData.getBin(1);
						long npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						// Each iteration reads one A9 point and prints it with four decimals and
						// kW. For example, 1.25 prints as 1.2500kW.
						for(int i=1; i<=npoints; i++){
							double value = pmPacketData.getA9().getValue();
							sb.append("有功功率"+i+"："+df.format(value)+"kW\n");
						}
						break;
					// Fn 0x52, 0x53 and 0x54 repeat the 0x51 layout exactly: the same header, the
					// same A9 points and the same labels.
					case 0x52:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(timeTagHex, 0, timeTagHex.length());
						mi = pmPacketData.getBin(1);
						npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						for(int i=1; i<=npoints; i++){
							double value = pmPacketData.getA9().getValue();
							sb.append("有功功率"+i+"："+df.format(value)+"kW\n");
						}
						break;
					case 0x53:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(timeTagHex, 0, timeTagHex.length());
						mi = pmPacketData.getBin(1);
						npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						for(int i=1; i<=npoints; i++){
							double value = pmPacketData.getA9().getValue();
							sb.append("有功功率"+i+"："+df.format(value)+"kW\n");
						}
						break;
					case 0x54:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(timeTagHex, 0, timeTagHex.length());
						mi = pmPacketData.getBin(1);
						npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						for(int i=1; i<=npoints; i++){
							double value = pmPacketData.getA9().getValue();
							sb.append("有功功率"+i+"："+df.format(value)+"kW\n");
						}
						break;
					// Voltage curves 0x59 to 0x5B read n A7 values. Each is printed with one
					// decimal and V; for example, 230.04 prints as 230.0.
					case 0x59:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(timeTagHex, 0, timeTagHex.length());
						mi = pmPacketData.getBin(1);
						npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0");
						for(int i=1; i<=npoints; i++){
							double value = pmPacketData.getA7().getValue();
							sb.append("电压数据"+i+"："+df.format(value)+"V\n");
						}
						break;
					case 0x5A:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(timeTagHex, 0, timeTagHex.length());
						mi = pmPacketData.getBin(1);
						npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0");
						for(int i=1; i<=npoints; i++){
							double value = pmPacketData.getA7().getValue();
							sb.append("电压数据"+i+"："+df.format(value)+"V\n");
						}
						break;
					case 0x5B:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(timeTagHex, 0, timeTagHex.length());
						mi = pmPacketData.getBin(1);
						npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0");
						for(int i=1; i<=npoints; i++){
							double value = pmPacketData.getA7().getValue();
							sb.append("电压数据"+i+"："+df.format(value)+"V\n");
						}
						break;
					// Current curves 0x5C to 0x5E read n A25 values. Each is printed with three
					// decimals and A; for example, 1.2 prints as 1.200.
					case 0x5C:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(timeTagHex, 0, timeTagHex.length());
						mi = pmPacketData.getBin(1);
						npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.000");
						for(int i=1; i<=npoints; i++){
							double value = pmPacketData.getA25().getValue();
							sb.append("电流数据"+i+"："+df.format(value)+"A\n");
						}
						break;
					case 0x5D:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(timeTagHex, 0, timeTagHex.length());
						mi = pmPacketData.getBin(1);
						npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.000");
						for(int i=1; i<=npoints; i++){
							double value = pmPacketData.getA25().getValue();
							sb.append("电流数据"+i+"："+df.format(value)+"A\n");
						}
						break;
					case 0x5E:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(timeTagHex, 0, timeTagHex.length());
						mi = pmPacketData.getBin(1);
						npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.000");
						for(int i=1; i<=npoints; i++){
							double value = pmPacketData.getA25().getValue();
							sb.append("电流数据"+i+"："+df.format(value)+"A\n");
						}
						break;
					// Fn 0x69 to 0x6C read n A5 values. Each is shown with one decimal and a
					// percent sign; for example, 95 prints as 95.0%.
					case 0x69:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(timeTagHex, 0, timeTagHex.length());
						mi = pmPacketData.getBin(1);
						npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0");
						for(int i=1; i<=npoints; i++){
							double value = pmPacketData.getA5().getValue();
							sb.append("功率因数"+i+"："+df.format(value)+"%\n");
						}
						break;
					case 0x6A:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(timeTagHex, 0, timeTagHex.length());
						mi = pmPacketData.getBin(1);
						npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0");
						for(int i=1; i<=npoints; i++){
							double value = pmPacketData.getA5().getValue();
							sb.append("功率因数"+i+"："+df.format(value)+"%\n");
						}
						break;
					case 0x6B:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(timeTagHex, 0, timeTagHex.length());
						mi = pmPacketData.getBin(1);
						npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0");
						for(int i=1; i<=npoints; i++){
							double value = pmPacketData.getA5().getValue();
							sb.append("功率因数"+i+"："+df.format(value)+"%\n");
						}
						break;
					case 0x6C:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(timeTagHex, 0, timeTagHex.length());
						mi = pmPacketData.getBin(1);
						npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0");
						for(int i=1; i<=npoints; i++){
							double value = pmPacketData.getA5().getValue();
							sb.append("功率因数"+i+"："+df.format(value)+"%\n");
						}
						break;
					// Fn 0x6D reads one A5 angle per point and prints it with one decimal and a
					// degree sign.
					case 0x6D:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(timeTagHex, 0, timeTagHex.length());
						mi = pmPacketData.getBin(1);
						npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0");
						for(int i=1; i<=npoints; i++){
							double value = pmPacketData.getA5().getValue();
							sb.append("Uab/Ua相位角"+i+"："+df.format(value)+"°\n");
						}
						break;
					// Fn 0x6E reads three A5 angles per point, Ia then Ib then Ic, so n points
					// consume 3n fields. For example, n = 2 reads six values and appends six
					// lines.
					case 0x6E:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(timeTagHex, 0, timeTagHex.length());
						mi = pmPacketData.getBin(1);
						npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0");
						for(int i=1; i<=npoints; i++){
							// All three reads finish before the three appends, and their order
							// must stay Ia, Ib, Ic to match the frame.
							double iaxwj = pmPacketData.getA5().getValue();
							double ibxwj = pmPacketData.getA5().getValue();
							double icxwj = pmPacketData.getA5().getValue();
							sb.append("Ia相位角"+i+"："+df.format(iaxwj)+"°\n");
							sb.append("Ib相位角"+i+"："+df.format(ibxwj)+"°\n");
							sb.append("Ic相位角"+i+"："+df.format(icxwj)+"°\n");
						}
						break;
					// Fn 0x3A follows the 0x05 pattern with A3 fields. The daily tag comes first,
					// then the rate count, printed before the validity check. Next is an A3 total
					// printed without df, then one A3 per rate printed with four decimals. The
					// explicit casts convert each A3 value to double before printing.
					case 0x3A:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						long glscs1 = pmPacketData.getBin(1); 
						sb.append("费率数："+glscs1+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						double zywgl8=(double)pmPacketData.getA3().getValue();
						sb.append("日累计总有功电能量："+zywgl8+"\n");
						for(int i=1; i<=glscs1; i++){
							double value = (double)pmPacketData.getA3().getValue();
							sb.append("费率"+i+"累计有功电能量："+df.format(value)+"\n");
						}
						break;
					// Fn 0x32 reads four getBin(1) counts after the validity check, in the order
					// of the four labels. Each is printed as a whole number.
					case 0x32:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						long dzbys=pmPacketData.getBin(1);
						sb.append("月电控跳闸日累计次数："+dzbys+"\n");
						long gdybys=pmPacketData.getBin(1);
						sb.append("购电控跳闸日累计次数："+gdybys+"\n");
						long zlbys=pmPacketData.getBin(1);
						sb.append("功控跳闸日累计次数："+zlbys+"\n");
						long yktbys=pmPacketData.getBin(1);
						sb.append("遥控跳闸日累计次数："+yktbys+"\n");break;
					case 0x34:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(2));
						String monthTime = DataConvert.strReverse(timeTagHex, 0, timeTagHex.length());
						// 此项先校验数据有效性，再输出时标
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						// Because the validity check ran first, an invalid reply for this Fn
						// produces only the invalid-data line and no time tag line, unlike the
						// other cases.
						sb.append("月冻结类数据时标："+monthTime+"\n");
						dzbys=pmPacketData.getBin(1);
						sb.append("月电控跳闸月累计次数："+dzbys+"\n");
						gdybys=pmPacketData.getBin(1);
						sb.append("购电控跳闸月累计次数："+gdybys+"\n");
						zlbys=pmPacketData.getBin(1);
						sb.append("功控跳闸月累计次数："+zlbys+"\n");
						yktbys=pmPacketData.getBin(1);
						sb.append("遥控跳闸月累计次数："+yktbys+"\n");
						break;
					// Fn 0x3D is the month form of 0x3A behind a 2-byte tag. The count, the total
					// and the per-rate A3 values follow in the same order.
					case 0x3D:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(2));
						sb.append("月冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						glscs1 = pmPacketData.getBin(1); 
						sb.append("费率数："+glscs1+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						double zyygdn =(double)pmPacketData.getA3().getValue();
						sb.append("月总有功电能量："+zyygdn+"\n");
						for(int i=1; i<=glscs1; i++){
							double value = (double)pmPacketData.getA3().getValue();
							sb.append("费率"+i+"月有功电能量："+df.format(value)+"\n");
						}
						break;
					// Fn 0x8A uses the curve header, then reads n A2 values printed with pattern
					// 0. That pattern rounds to a whole number: 12.6 prints as 13, and 2.5 prints
					// as 2 under half-even rounding.
					case 0x8A:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						String time1 = DataConvert.strReverse(timeTagHex, 0, timeTagHex.length());
						long mi1 = pmPacketData.getBin(1);
						long npoints1 = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+time1+"密度m="+mi1+"数据点数n="+npoints1+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0");
						for(int i=1; i<=npoints1; i++){
							double value = pmPacketData.getA2().getValue();
							sb.append("直流模拟量冻结数据"+i+"："+df.format(value)+"\n");
						}
						break;
					// Fn 0x49 reads n A2 power points, rounded to whole numbers. The kW/MW unit
					// text is fixed, and this code does not decide which of the two units applies.
					case 0x49:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						time1 = DataConvert.strReverse(timeTagHex, 0, timeTagHex.length());
						mi1 = pmPacketData.getBin(1);
						npoints1 = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+time1+"密度m="+mi1+"数据点数n="+npoints1+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0");
						for(int i=1; i<=npoints1; i++){
							double value = pmPacketData.getA2().getValue();
							sb.append("有功功率"+i+"："+df.format(value)+"kW/MW\n");
						}
						break;
					// Fn 0x4B reads n A3 energy points. Each is cast to double and rounded to a
					// whole number by pattern 0.
					case 0x4B:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						time1 = DataConvert.strReverse(timeTagHex, 0, timeTagHex.length());
						mi1 = pmPacketData.getBin(1);
						npoints1 = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+time1+"密度m="+mi1+"数据点数n="+npoints1+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0");
						for(int i=1; i<=npoints1; i++){
							double value = (double)pmPacketData.getA3().getValue();
							sb.append("有功电能量"+i+"："+df.format(value)+"kWh/MWh\n");
						}
						break;
					// Fn 0x61 reads n A13 energy points with four decimals and KWh.
					case 0x61:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						time1 = DataConvert.strReverse(timeTagHex, 0, timeTagHex.length());
						mi1 = pmPacketData.getBin(1);
						npoints1 = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+time1+"密度m="+mi1+"数据点数n="+npoints1+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						for(int i=1; i<=npoints1; i++){
							double value = pmPacketData.getA13().getValue();
							sb.append("有功电能量"+i+"："+df.format(value)+"KWh\n");
						}
						break;
					// Fn 0x65 reads n A11 readings with pattern 0.00. For example, 1234.5 prints
					// as 1234.50.
					case 0x65:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(5));
						time1 = DataConvert.strReverse(timeTagHex, 0, timeTagHex.length());
						mi1 = pmPacketData.getBin(1);
						npoints1 = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+time1+"密度m="+mi1+"数据点数n="+npoints1+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.00");
						for(int i=1; i<=npoints1; i++){
							double value = pmPacketData.getA11().getValue();
							sb.append("电能示值"+i+"："+df.format(value)+"KWh\n");
						}
						break;
					// Fn 0x99 reads, after the daily tag and the validity check, one A15 reading
					// time and then three A14 values for phases A, B and C, in that order.
					case 0x99:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						// The reading time uses the full yyyy-MM-dd HH:mm form, so it carries the
						// year and month, unlike the dd HH:mm times used for maxima.
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						String copytime =format.format(pmPacketData.getA15().getDate()); 
						double zygdnlA =pmPacketData.getA14().getValue();
						double zygdnlB =pmPacketData.getA14().getValue();
						double zygdnl =pmPacketData.getA14().getValue();
						sb.append("终端抄表时间："+copytime+"\n");
						sb.append("A相正向有功电能示值："+df.format(zygdnlA)+"KWh\n");
						sb.append("B相正向有功电能示值："+df.format(zygdnlB)+"KWh\n");
						sb.append("C相正向有功电能示值："+df.format(zygdnl)+"KWh\n");
						break;
					// Fn 0x9D is the month form of 0x99 behind a 2-byte tag. It reads the same
					// four fields in the same order.
					case 0x9D:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(2));
						sb.append("月冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						copytime =format.format(pmPacketData.getA15().getDate()); 
						zygdnlA =pmPacketData.getA14().getValue();
						zygdnlB =pmPacketData.getA14().getValue();
						zygdnl =pmPacketData.getA14().getValue();
						sb.append("终端抄表时间："+copytime+"\n");
						sb.append("A相正向有功电能示值："+df.format(zygdnlA)+"KWh\n");
						sb.append("B相正向有功电能示值："+df.format(zygdnlB)+"KWh\n");
						sb.append("C相正向有功电能示值："+df.format(zygdnl)+"KWh\n");
						break;
					// Fn 0xA1 reads its rate count only after the validity check and after the A15
					// time. An invalid reply therefore shows no 费率数 line here, unlike 0x05 and
					// 0x3A.
					case 0xA1:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						copytime =format.format(pmPacketData.getA15().getDate());
						// The tariff count comes after the A15 reading time. One A14 total
						// follows, then zhglshs10 A14 per-tariff values.
						long zhglshs10 =pmPacketData.getBin(1);
						sb.append("终端抄表时间："+copytime+"\n");
						sb.append("费率数："+zhglshs10+"\n");
						// The A14 total is printed through concatenation without df, while each
						// per-rate A14 value below gets four decimals.
						sb.append("正向有功总电能示值："+pmPacketData.getA14().getValue()+"\n");				
						for(int i=1; i<=zhglshs10; i++){
							double value =pmPacketData.getA14().getValue(); 
							sb.append("费率"+i+"正向有功电能示值："+df.format(value)+"\n");
						}
						break;
					// Fn 0xA9 has the same layout as 0xA1. Only the labels change to the 抄表日
					// wording.
					case 0xA9:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("抄表日冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						copytime =format.format(pmPacketData.getA15().getDate()); 
						// The tariff count comes after the A15 reading time. One A14 total
						// follows, then zhglshs10 A14 per-tariff values.
						zhglshs10=pmPacketData.getBin(1);
						sb.append("终端抄表时间："+copytime+"\n");
						sb.append("费率数："+zhglshs10+"\n");
						sb.append("抄表日冻结正向有功总电能示值："+pmPacketData.getA14().getValue()+"\n");				
						for(int i=1; i<=zhglshs10; i++){
							double value =(double)pmPacketData.getA14().getValue(); 
							sb.append("费率"+i+"抄表日冻结正向有功电能示值："+df.format(value)+"\n");
						}
						break;
					// Fn 0xBD reads an A15 reading time and a rate count, then an A23 total with
					// its A17 time, then one A23 and A17 pair per rate. With a count of 4, that is
					// ten fields after the count.
					case 0xBD:
						timeTagHex = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(timeTagHex, 0, timeTagHex.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						copytime =format.format(pmPacketData.getA15().getDate()); 
						long feilu  = pmPacketData.getBin(1);
						sb.append("终端抄表时间："+copytime+"\n");
						sb.append("费率数："+feilu+"\n");
						double zongyouggb  = pmPacketData.getA23().getValue();
						// MM-dd HH:mm keeps the month and the day. For example, a demand time of 5
						// March 08:30 prints as 03-05 08:30.
						SimpleDateFormat demandFmt = new SimpleDateFormat("MM-dd HH:mm");
						String zongyouggbTime = demandFmt.format(pmPacketData.getA17().getDate());
						// The total demand is concatenated as a double without df, so 1.5 prints
						// as 1.5 while per-rate values get four decimals.
						sb.append("正向有功总最大需量："+zongyouggb+"\n");  
						sb.append("正向有功总最大需量发生时间："+zongyouggbTime+"\n");  
						// In each iteration the A23 read in the first append runs before the A17
						// read in the second. Both reads advance the buffer, so this
						// value-then-time order must match the frame.
						for(int i=1; i<=feilu; i++){
							sb.append("费率"+i+"正向有功电能示值："+df.format(pmPacketData.getA23().getValue())+"\n");
							sb.append("费率"+i+"正向有功最大需量发生时间："+demandFmt.format(pmPacketData.getA17().getDate())+"\n");
						}
						break;
					// An Fn with no case here returns the mismatch message at once and reads no
					// data.
					default:
						return "返回的Fn码和发送Fn码不一致\n";
					}
					
				}else {
					// Any AFN other than 0x00 and 0x0D returns the format-error text without
					// reading any data.
					return "返回帧格式错误\n";
				}		
			} catch (Exception e) {
				// Any exception from parsing or from a field read lands here. The stack trace is
				// printed, and the failure line is appended after whatever was already built. That
				// partial text is then returned.
				ThrowableExtension.printStackTrace(e); 
			    sb.append("解析失帧败\n");
			}  
		} 
	    // Reached on success, after a caught exception, after an AFN 0x00 message, or when no head
	    // was found. In the last case the string is empty.
	    return sb.toString();
   	}


    /**
     * 读AFN=0D第一次解析
     */
    public int decode1(byte[] src, StringBuffer result) {
        // Decodes into the caller's StringBuffer and returns 0 on success or -1 on any failure, so
        // callers can branch on the number and show the text. The buffer is only appended to and
        // never cleared, so reusing one buffer across calls keeps earlier output. The field
        // layouts match the String overload case by case.
        PmPacket376 pmPacket376 = new PmPacket376();
        int startOffset = PmPacket376.getMsgHeadOffset(src, 0);
        // Unlike the String overload, a missing frame head writes a failure line and returns -1
        // instead of giving empty output.
        if (startOffset == -1) {
            result.append("解析帧失败\n");
            return -1;
        }
        // Every path inside this try returns directly. Only an exception that escapes the inner
        // try blocks reaches the final return below.
        try {
            pmPacket376.setValue(src, startOffset);
            // 获取数据单元标识
            PmPacketData data = pmPacket376.getDataBuffer();
            // The rewind puts the shared read position back at the start before DA and DT are
            // read. Every read below then continues from the one before it.
            data.dataBuff.rewind();
            PmPacket376DA dataDA = new PmPacket376DA();
            PmPacket376DT dataDT = new PmPacket376DT();
            data.getDA(dataDA);
            data.getDT(dataDT);

            // Only an all-confirm reply returns 0: AFN 0 with Pn 0 and Fn 1. Every other confirm
            // or deny outcome writes its message and reaches the return of -1 below, so an
            // all-deny reply counts as a failure.
            if (pmPacket376.getAfn() == 0) {
                if (dataDA.getPn() == 0) {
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
                return -1;
            } else if (pmPacket376.getAfn() == 0x0D) {
                // The Fn cases here are written in decimal or hex but cover the same set as the
                // String overload. For example, 21 is 0x15, 34 to 37 are 0x22 to 0x25, 81 is 0x51,
                // 105 is 0x69 and 189 is 0xBD. Each case is a braced block, so its local variables
                // stay private to that case.
                switch (dataDT.getFn()) {
                    case 5: {//日正向有功电能量
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        // The rate count is read before the validity check, so an invalid reply
                        // still reports it before the -1 return.
                        long rateCount = data.getBin(1);
                        result.append("费率数：" + rateCount + "\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            // An invalid reply returns -1 here. The caller's buffer keeps the tag,
                            // count and invalid-data lines.
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        result.append("日正向有功总电能量：" + data.getA13().getValue() + "\n");
                        // One value follows the total for each rate. With rateCount = 4 the loop
                        // reads four more A13 fields; with rateCount = 0 only the total is
                        // printed. rateCount comes from one byte, so it is 0 to 255.
                        for (int i = 1; i <= rateCount; i++) {
                            result.append("日费率" + i + "正向有功电能量：" + df.format(data.getA13().getValue()) + "\n");
                        }
                        // Success returns 0 once the total and all rateCount values have been
                        // appended.
                        return 0;
                    }
                    // Fn 21 (0x15) matches Fn 5 apart from the 2-byte month time tag and the 月
                    // labels.
                    case 21: {//月正向有功电能量
                        String timetag = DataConvert.toHexString(data.getBytes(2));
                        result.append("月冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        long rateCount = data.getBin(1);
                        result.append("费率数：" + rateCount + "\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        result.append("月正向有功总电能量：" + data.getA13().getValue() + "\n");
                        for (int i = 1; i <= rateCount; i++) {
                            result.append("月费率" + i + "正向有功电能量：" + df.format(data.getA13().getValue()) + "\n");
                        }
                        return 0;
                    }
                    //日冻结,最大需量
                    case 0x1A: {
                        String timetag;
                        // This inner try turns a failure while reading the time tag into the
                        // failure text and -1 at once. The outer catch would append the same text
                        // and also end in -1, so the caller sees the same result either way.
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
                        SimpleDateFormat sdfDataTime = new SimpleDateFormat("dd HH:mm");
                        // All eight A23 and A18 reads finish before the chained appends run. A
                        // failure part-way therefore adds only the failure line after the time tag
                        // line.
                        try {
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
                    // Fn 0x1B reads its fifteen counters outside the inner try, so a failure there
                    // goes to the outer catch. The text and the -1 result are the same as from the
                    // inner catch.
                    case 0x1B: {
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        SimpleDateFormat sdfDataTime = new SimpleDateFormat("dd HH:mm");
                        // The counters are printed in the order they are read: the first under the
                        // A 越上上限 label and the fifteenth under the C 合格 label.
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

                            // Six A7 value and A18 time pairs follow: maximum then minimum for
                            // phases A, B and C. Three A7 averages come last. Pattern 0.0 shows
                            // 219.96 as 220.0.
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
                    // In Fn 0x1C the two A5 imbalance values are joined by Java's float-to-string
                    // conversion. For example, 3.5 prints as 3.5 and 12 prints as 12.0, while the
                    // times use dd HH:mm.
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
                        // Two getBin(2) counters come first, current imbalance then voltage
                        // imbalance. Two A5 and A18 pairs follow in the same order.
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
                    // Fn 0x1D reads seven getBin(2) counters, then four A25 and A18 pairs inside
                    // the inner try. Values show three decimals, so 5.2 prints as 5.200.
                    case 0x1D: {
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.000");
                        SimpleDateFormat sdfDataTime = new SimpleDateFormat("dd HH:mm");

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
                        // Fn 34 (0x22) mirrors 0x1A behind a 2-byte month tag. Its value reads are
                        // not wrapped in an inner try, so a failure there goes to the outer catch,
                        // with the same text and -1.
                        String timetag;
                        try {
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
                    // Fn 35 (0x23) mirrors 0x1B behind a 2-byte month tag: fifteen counters, six
                    // value and time pairs, and three averages.
                    case 35: {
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
                    // Fn 36 (0x24) mirrors 0x1C but formats both A5 values through pattern 0.0, so
                    // 3.5 prints as 3.5 and 12 prints as 12.0.
                    case 36: {
                        String timetag = DataConvert.toHexString(data.getBytes(2));
                        result.append("月冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        SimpleDateFormat sdfDataTime = new SimpleDateFormat("dd HH:mm");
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
                    // Fn 37 (0x25) mirrors 0x1D behind a 2-byte month tag. It makes the same
                    // fifteen reads in the same order.
                    case 37: {
                        String timetag = DataConvert.toHexString(data.getBytes(2));
                        result.append("月冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.000");
                        SimpleDateFormat sdfDataTime = new SimpleDateFormat("dd HH:mm");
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
                    // Fn 0x2A reads two A13 values after the validity check. Each is shown with
                    // four decimals and kvarh.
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
                    // Fn 0x2B and Fn 0x2C below each read three getBin(2) minute counters for the
                    // three power-factor ranges. 0x2C differs only in its 2-byte month tag.
                    case 0x2B: {
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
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
                    // Fn 81 (0x51) reads the 5-byte start time, the density m and the point count
                    // n. It appends that header line before the validity check, then reads n A9
                    // points. With n = 0 only the header appears and 0 is still returned.
                    case 81: {
                        String timetag = DataConvert.toHexString(data.getBytes(5));
                        String timetagstr = DataConvert.strReverse(timetag, 0, timetag.length());
                        // m is shown but never used as a count. Only n decides how many points the
                        // loop reads.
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
                    // Fn 82 to 84 (0x52 to 0x54) repeat the Fn 81 layout exactly.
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
                    // Fn 89 to 91 (0x59 to 0x5B) read n A7 voltages with one decimal. For example,
                    // 230.04 prints as 230.0.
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
                    // Fn 92 to 94 (0x5C to 0x5E) read n A25 currents with three decimals. The loop
                    // counter is named loop because i holds each value.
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
                    // Fn 105 to 108 (0x69 to 0x6C) read n A5 power factor points, each with one
                    // decimal and a percent sign.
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
                    // Fn 109 (0x6D) reads one A5 angle per point and prints it with one decimal.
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
                    // Fn 110 (0x6E) reads three A5 angles per point. For example, n = 2 consumes
                    // six fields and appends six lines.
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
                    // In Fn 50 (0x32) the four getBin(1) calls sit inside one append chain. Java
                    // evaluates the appends left to right, so the counts are read in buffer order
                    // and land under the labels in that order.
                    case 50: {//日控制跳闸次数
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        result.append("月电控跳闸日累计次数：" + data.getBin(1) + "\n")
                                .append("购电控跳闸日累计次数：" + data.getBin(1) + "\n")
                                .append("功控跳闸日累计次数：" + data.getBin(1) + "\n")
                                .append("遥控跳闸日累计次数：" + data.getBin(1) + "\n");
                        return 0;
                    }
                    case 52: {//月控制跳闸次数
                        // Fn 52 (0x34) converts the month tag now but appends it only after the
                        // validity check. An invalid reply therefore yields only the invalid-data
                        // line.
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
                    // Fn 58 (0x3A) and Fn 61 (0x3D) below read a rate count, an A3 total and one
                    // A3 per rate. The count is printed before the validity check.
                    case 58: {//日累计有功电能量
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        long rateCount = data.getBin(1);
                        result.append("费率数：" + rateCount + "\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        result.append("日累计总有功电能量：" + (double) data.getA3().getValue() + "\n");
                        for (int i = 1; i <= rateCount; i++) {
                            result.append("费率" + i + "累计有功电能量：" + df.format((double) data.getA3().getValue()) + "\n");
                        }
                        return 0;
                    }
                    case 61: {//月有功电能量
                        String timetag = DataConvert.toHexString(data.getBytes(2));
                        result.append("月冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        long rateCount = data.getBin(1);
                        result.append("费率数：" + rateCount + "\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        result.append("月总有功电能量：" + (double) data.getA3().getValue() + "\n");
                        for (int i = 1; i <= rateCount; i++) {
                            result.append("费率" + i + "月有功电能量：" + df.format((double) data.getA3().getValue()) + "\n");
                        }
                        return 0;
                    }
                    // Fn 73 (0x49) reads n A2 power points. Pattern 0 rounds each to a whole
                    // number, so 2.5 prints as 2 and 3.5 prints as 4 under half-even rounding.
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
                        DecimalFormat df = new DecimalFormat("0");
                        for (int i = 1; i <= n; i++) {
                            result.append("有功功率" + i + "：" + df.format(data.getA2().getValue()) + "kW/MW\n");
                        }
                        return 0;
                    }
                    // Fn 75 (0x4B) reads n A3 energy points, casts them to double and rounds them
                    // to whole numbers.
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
                        for (int i = 1; i <= n; i++) {
                            result.append("有功电能量" + i + "：" + df.format((double) data.getA3().getValue()) + "kWh/MWh\n");
                        }
                        return 0;
                    }
                    // Fn 97 (0x61) reads n A13 energy points with four decimals.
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
                    // Fn 101 (0x65) reads n A11 readings with two decimals. For example, 1234.5
                    // becomes 1234.50.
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
                    // Fn 138 (0x8A) reads n A2 DC analog points, rounded to whole numbers.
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
                        DecimalFormat df = new DecimalFormat("0");
                        for (int i = 1; i <= n; i++) {
                            result.append("直流模拟量冻结数据" + i + "：" + df.format(data.getA2().getValue()) + "\n");
                        }
                        return 0;
                    }
                    // Fn 153 (0x99) reads an A15 reading time, formatted as yyyy-MM-dd HH:mm, then
                    // A14 readings for phases A, B and C in that order.
                    case 153: {//日冻结分相正向有功电能示值
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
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
                    // Fn 157 (0x9D) is the month form of Fn 153 behind a 2-byte tag.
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
                    // Fn 161 (0xA1) reads the A15 time, then the rate count, then an A14 total and
                    // one A14 per rate. The count comes after the validity check, so an invalid
                    // reply shows no rate count.
                    case 161: {//正向有功电能示值
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        String readTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(data.getA15().getDate());
                        long rateCount = data.getBin(1);
                        result.append("终端抄表时间：" + readTime + "\n")
                                .append("费率数：" + rateCount + "\n")
                                .append("正向有功总电能示值：" + data.getA14().getValue() + "\n");
                        for (int i = 1; i <= rateCount; i++) {
                            result.append("费率" + i + "正向有功电能示值：" + df.format(data.getA14().getValue()) + "\n");
                        }
                        return 0;
                    }
                    // Fn 169 (0xA9) has the Fn 161 layout with 抄表日 labels.
                    case 169: {//抄表日冻结正向有功电能示值
                        String timetag = DataConvert.toHexString(data.getBytes(3));
                        result.append("抄表日冻结类数据时标：" + DataConvert.strReverse(timetag, 0, timetag.length())).append("\n");
                        if (isInvalidData(data, 2)) {
                            result.append("无效数据\n");
                            return -1;
                        }
                        DecimalFormat df = new DecimalFormat("0.0000");
                        String readTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(data.getA15().getDate());
                        long rateCount = data.getBin(1);
                        result.append("终端抄表时间：" + readTime + "\n")
                                .append("费率数：" + rateCount + "\n")
                                .append("抄表日冻结正向有功总电能示值：" + data.getA14().getValue() + "\n");
                        for (int i = 1; i <= rateCount; i++) {
                            result.append("费率" + i + "抄表日冻结正向有功电能示值：" + df.format(data.getA14().getValue()) + "\n");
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
                        long rateCount = data.getBin(1);
                        result.append("终端抄表时间：" + readTime + "\n")
                                .append("费率数：" + rateCount + "\n");
                        // The total demand A23 is followed by its A17 time. Each rate then adds
                        // one A23 and A17 pair, so rateCount rates consume 2 × rateCount more
                        // fields.
                        double pMax = data.getA23().getValue();
                        // MM-dd HH:mm keeps the month, so a time of 5 March 08:30 prints as 03-05
                        // 08:30. The same formatter serves the total and every rate.
                        SimpleDateFormat sdfDataTime = new SimpleDateFormat("MM-dd HH:mm");
                        String timePMax = sdfDataTime.format(data.getA17().getDate());
                        result.append("正向有功总最大需量：" + pMax + "\n")
                                .append("正向有功总最大需量发生时间：" + timePMax + "\n");
                        // Each iteration evaluates the A23 read in the first append before the A17
                        // read in the second. This matches the value-then-time order of each pair.
                        for (int i = 1; i <= rateCount; i++) {
                            result.append("费率" + i + "正向有功电能示值：" + df.format(data.getA23().getValue()) + "\n")
                                    .append("费率" + i + "正向有功最大需量发生时间：" + sdfDataTime.format(data.getA17().getDate()) + "\n");
                        }
                        return 0;
                    }
                    // An Fn with no case writes the mismatch message and returns -1 without
                    // reading any data.
                    default:
                        result.append("返回的Fn码和发送Fn码不一致\n");
                        return -1;
                }
            } else {
                // AFN values other than 0 and 0x0D are rejected with the format-error text and -1.
                result.append("返回帧格式错误\n");
                return -1;
            }
        } catch (Exception ex) {
            // Any exception not caught by an inner try ends here. The stack trace is printed, the
            // failure line joins whatever was already appended, and control falls through to the
            // final -1.
            ThrowableExtension.printStackTrace(ex);
            result.append("解析帧失败\n");
        }
        // Reached only after the outer catch, since every other path returns inside the try.
        return -1;
    }

    /**
     * 读AFN=0D命令组帧
     * 参数键 1：表地址
     * 参数键 20、21：数据标识
     * 参数键 22：时标
     */
    @Override
    public byte[] encode(HashMap<Integer, Object> inputMap) {
        // Reads four values from the map by integer key: 1 is the meter address, 20 and 21 are the
        // DA and DT strings, and 22 is the time tag. Each value is cast to String, so a value of
        // another type throws ClassCastException here.
        String meterCode = (String) inputMap.get(1);//表地址
        String dALong = (String) inputMap.get(20);//DA,DT,dA 数据标识
        String dT = (String) inputMap.get(21);//DA,DT,dA 数据标识
        String timeData = (String) inputMap.get(22);//时标

        // DataSignExchangeUtils.getJzqDA_DT combines the DA and DT strings into one data unit
        // string. DataConvert.toBytes turns that string into bytes before it goes into the data
        // buffer.
        String sDataUnit = DataSignExchangeUtils.getJzqDA_DT(dALong, dT);
        // 构造报文对象
        PmPacket376 pcp = new PmPacket376();
        //表地址
        pcp.getAddress().setRtua(meterCode);
        // After setRtua stores the meter address, the element at index 4 of the array from
        // getAddress().getValue() is set to 20. The control code 75, the sequence byte -32 and the
        // AFN 13 follow. 13 is 0x0D, the AFN both decode1 overloads expect in a data reply.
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
            // The time tag is put after the data unit, so in the frame it follows the identifier.
            // When key 22 is blank the tag is left out, and the frame carries only the identifier.
            pcp.getDataBuffer().put(DataConvert.toBytes(timeData));
        }
        // The whole packet is logged at error level through LogUtil.e on every call.
        LogUtil.e(pcp.toString());
        // Returns the frame bytes built from the fields set above.
        return pcp.getValue();
    }

    //是否无效数据（全为EE），否则回退读取位置
    public boolean isInvalidData(PmPacketData pmPacketData, int size) {
        boolean resu;
        // getBytes advances the read position by size bytes. Those bytes are then rendered as a
        // hex string for comparison.
        String data = DataConvert.toHexString(pmPacketData.getBytes(size));
        StringBuffer sBuffer = new StringBuffer();
        // Builds the all-0xEE pattern with one ee per byte. For example, size 2 gives eeee.
        for (int i = 0; i < size; i++) {
            sBuffer.append("ee");
        }
        // The comparison ignores case, so EEEE also matches. Only a run in which every byte is
        // 0xEE counts as invalid; the bytes EE 12 give ee12, which does not match.
        if (data.equalsIgnoreCase(sBuffer.toString())) {
            resu = true;
        } else {
            resu = false;
            // On a mismatch the position moves back by size, so the caller's next read starts on
            // the same bytes. For example, from position 10, getBytes(2) moves to 12 and this line
            // returns to 10. On a match the bytes stay consumed, and each caller in this class
            // stops reading after a true result.
            pmPacketData.dataBuff.position(pmPacketData.dataBuff.position() - size);
        }
        return resu;
    }
}
