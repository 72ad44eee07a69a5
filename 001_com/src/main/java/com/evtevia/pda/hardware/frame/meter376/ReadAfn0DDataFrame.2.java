package com.evtevia.pda.hardware.frame.meter376;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DA;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DT;
import com.evtevia.pda.hardware.util.DataConvert;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * 解析 AFN=0Dh 的应答帧
 */
public class ReadAfn0DDataFrame extends BaseMeter376Frame{

	/**
	 * Turns one 376 reply frame into display text, one "label：value" line per field. The result is
	 * empty when no frame header is found. It is a single error line for an unexpected AFN, pn or
	 * Fn. It may end with a parse-failure line after partial output when a read throws.
	 */
	public String decode1(byte[] recvBytes){
		PmPacket376 meterPacket376 = new PmPacket376();
		StringBuffer sb = new StringBuffer();
		// -1 means no frame header was found in recvBytes. In that case all parsing is skipped and
		// an empty string is returned.
		int startIndex = PmPacket376.getMsgHeadOffset(recvBytes, 0);
		if(startIndex != -1){
			try {
		        meterPacket376.setValue(recvBytes, startIndex);
				PmPacketData pmPacketData = meterPacket376.getDataBuffer();
				// Rewinding puts the read position at the start of the data unit so DA and DT come
				// first. All later getBytes, getBin and getAxx calls then consume the bytes that
				// follow them.
				pmPacketData.dataBuff.rewind();
		        PmPacket376DA da = new PmPacket376DA();
		        PmPacket376DT dt = new PmPacket376DT();
				pmPacketData.getDA(da);
				pmPacketData.getDT(dt);
				
				// AFN 00h is a confirm/deny reply. Only pn 0 is accepted, and Fn 1 to 4 each map
				// to one status line. Any other Fn gives "未知错误".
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
						// The StringBuffer is dropped, so only this line is returned.
						return "返回帧格式错误\n";
					}
				}else if(meterPacket376.getAfn() == 0x0D){
					// Each case reads fields strictly in the order they sit in the data unit, and
					// every read continues from where the previous one stopped. Reordering,
					// dropping or adding a read shifts every later value. Several cases read all
					// fields first and append text afterwards, so the order of the lines shown is
					// not the order on the wire.
					switch(dt.getFn()){
					case 0x05:
						// Day-frozen time tags are read as 3 bytes and month-frozen tags as 2
						// bytes. The hex text is passed through strReverse over its full length
						// before display.
						String str = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						// jfs is the tariff count taken from the frame. The loop below reads jfs
						// values after the total, so this data unit holds jfs+1 A13 fields. With
						// jfs = 0 only the total is read.
						long jfs = pmPacketData.getBin(1);
						sb.append("费率数："+jfs+"\n");
						// When isInvalidData reports true, the case appends only "无效数据" and leaves
						// the switch, and none of the remaining fields are read. Every case below
						// uses the same pattern. Lines already appended before the check, such as
						// the time tag or tariff count, stay in the result.
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						// "0.0000" always prints four decimals, e.g. 12.5 becomes "12.5000" and 3
						// becomes "3.0000".
						DecimalFormat df = new DecimalFormat("0.0000");
						// The total is appended without df, so its digits follow default
						// number-to-string conversion rather than the four-decimal pattern used
						// for the per-tariff lines.
						sb.append("日正向有功总电能量："+pmPacketData.getA13().getValue()+"\n");				
						for(int i=1; i<=jfs; i++){
							double value = pmPacketData.getA13().getValue();
							sb.append("日费率"+i+"正向有功电能量："+df.format(value)+"\n");
						}
						break;
					case 0x15:
						str = DataConvert.toHexString(pmPacketData.getBytes(2));
						sb.append("月冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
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
					case 0x1A:
						str = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
					    // "dd HH:mm" shows only the day and the time, so the month and year of
					    // each occurrence are not printed.
					    SimpleDateFormat timeFmt = new SimpleDateFormat("dd HH:mm");
						// Each demand value is immediately followed by its A18 occurrence time.
						// The value and time reads alternate and must stay paired: total first,
						// then phases A, B, C.
						float zggl = pmPacketData.getA23().getValue();
						String zgglSatrt = timeFmt.format(pmPacketData.getA18().getDate());
						float agl = pmPacketData.getA23().getValue();
						String aglSatrt = timeFmt.format(pmPacketData.getA18().getDate());
						float bgl = pmPacketData.getA23().getValue();
						String bglSatrt = timeFmt.format(pmPacketData.getA18().getDate());
						float cgl = pmPacketData.getA23().getValue();
						String cglSatrt = timeFmt.format(pmPacketData.getA18().getDate());	
						sb.append("三相总有功最大需量："+df.format(zggl)+" KW\n");
						sb.append("三相总有功最大需量发生时间："+zgglSatrt+"\n");
						sb.append("A相有功最大需量："+df.format(agl)+" KW\n");
						sb.append("A相有功最大需量发生时间："+aglSatrt+"\n");
						sb.append("B相有功最大需量："+df.format(bgl)+" KW\n");
						sb.append("B相有功最大需量发生时间："+bglSatrt+"\n");
						sb.append("C相有功最大需量："+df.format(cgl)+" KW\n");
						sb.append("C相有功最大需量发生时间："+cglSatrt+"\n");
						break;
					case 0x1B:
						str = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						// "0.0" prints exactly one decimal, e.g. 220 becomes "220.0" and 219.96
						// becomes "220.0".
						df = new DecimalFormat("0.0");
					    timeFmt = new SimpleDateFormat("dd HH:mm");
						// Fifteen 2-byte minute counters come first. Six A7 value / A18 time pairs
						// follow (maximum then minimum for each phase), and then three A7
						// averages. Everything is read before any text is appended.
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
						float apjdya = pmPacketData.getA7().getValue();
						float bpjdya = pmPacketData.getA7().getValue();
						float cpjdya = pmPacketData.getA7().getValue();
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
					case 0x1C:
						str = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						timeFmt = new SimpleDateFormat("dd HH:mm");
						// Two 2-byte minute counters precede the two A5 value / A18 time pairs,
						// current first and then voltage.
						long dldblzsj = pmPacketData.getBin(2);
						long dyblzsj = pmPacketData.getBin(2);						
						float dldblzzdz =  pmPacketData.getA5().getValue();
						String dldblzzdzsj = timeFmt.format(pmPacketData.getA18().getDate());	
						float dyblzzdz =  pmPacketData.getA5().getValue();
						String dyblzzdzsj = timeFmt.format(pmPacketData.getA18().getDate());
						sb.append("电流不平衡度越限日累计时间："+dldblzsj+"min\n");
						sb.append("电压不平衡度越限日累计时间："+dyblzsj+"min\n");
						// These maxima are appended as raw floats without a DecimalFormat. The
						// month-frozen variant below formats the same fields through "0.0".
						sb.append("电流不平衡最大值："+dldblzzdz+"%\n");
						sb.append("电流不平衡最大值发生时间："+dldblzzdzsj+"\n");
						sb.append("电压不平衡最大值："+dyblzzdz+"%\n");
						sb.append("电压不平衡最大值发生时间："+dyblzzdzsj+"\n");
						break;
					case 0x1D:
						str = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						// "0.000" prints three decimals, e.g. 5.2 becomes "5.200".
						df = new DecimalFormat("0.000");
						timeFmt = new SimpleDateFormat("dd HH:mm");
						// Seven 2-byte minute counters precede four A25 value / A18 time pairs:
						// phases A, B, C, then zero-sequence.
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
					case 0x22:
						str = DataConvert.toHexString(pmPacketData.getBytes(2));
						sb.append("月冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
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
					case 0x23:
						str = DataConvert.toHexString(pmPacketData.getBytes(2));
						sb.append("月冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0");
					    timeFmt = new SimpleDateFormat("dd HH:mm");
						// Same field layout and read order as the day-frozen voltage item: 15
						// counters, six value/time pairs, then three averages.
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
					case 0x24:
						str = DataConvert.toHexString(pmPacketData.getBytes(2));
						sb.append("月冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0");
						timeFmt = new SimpleDateFormat("dd HH:mm");
						// Same read order as the day-frozen unbalance item, but the two maxima
						// here are formatted with one decimal.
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
					case 0x25:
						str = DataConvert.toHexString(pmPacketData.getBytes(2));
						sb.append("月冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.000");
						timeFmt = new SimpleDateFormat("dd HH:mm");
						// Same layout as the day-frozen current item: seven counters, then four
						// A25 value / A18 time pairs.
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
					case 0x2A:
						str = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						// Two A13 values follow the tag in this order: daily compensation first,
						// then monthly.
						double rbcdgdnl = (double)pmPacketData.getA13().getValue();
						sb.append("日补偿的无功电能量："+df.format(rbcdgdnl)+"kvarh\n");
						double ybcdgdnl = (double)pmPacketData.getA13().getValue();
						sb.append("月补偿的无功电能量："+df.format(ybcdgdnl)+"kvarh\n");
						break;
					case 0x2B:
						str = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						// Three 2-byte minute counters, one per power-factor band, in band order
						// 1, 2, 3.
						long qjyglzysj = pmPacketData.getBin(2);
						long qjyglzysj1 = pmPacketData.getBin(2);
						long qjyglzysj2 = pmPacketData.getBin(2);
						sb.append("区段1累计时间（功率因数＜定值1）："+qjyglzysj+"min\n");
						sb.append("区段2累计时间（定值1≤功率因数＜定值2）："+qjyglzysj1+"min\n");
						sb.append("区段3累计时间（功率因数≥定值2）："+qjyglzysj2+"min\n");
						break;
					case 0x2C:
						str = DataConvert.toHexString(pmPacketData.getBytes(2));
						sb.append("月冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						// Three 2-byte minute counters, one per power-factor band, in band order
						// 1, 2, 3.
						long yqjyglzysj = pmPacketData.getBin(2);
						long yqjyglzysj1 = pmPacketData.getBin(2);
						long yqjyglzysj2 = pmPacketData.getBin(2);
						sb.append("区段1累计时间（功率因数＜定值1）："+yqjyglzysj+"min\n");
						sb.append("区段2累计时间（定值1≤功率因数＜定值2）："+yqjyglzysj1+"min\n");
						sb.append("区段3累计时间（功率因数≥定值2）："+yqjyglzysj2+"min\n");
						break;
					case 0x51:
						// A curve tag is a 5-byte start time, a 1-byte density m and a 1-byte
						// point count n, all printed on one line. n data fields follow. With n = 0
						// only the tag line is produced.
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						String startTime = DataConvert.strReverse(str, 0, str.length());
						long mi = pmPacketData.getBin(1);
						long npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						// One A9 field is read per iteration. The count comes straight from the
						// frame, so it alone decides how many fields are consumed.
						for(int i=1; i<=npoints; i++){
							double value = pmPacketData.getA9().getValue();
							sb.append("有功功率"+i+"："+df.format(value)+"kW\n");
						}
						break;
					case 0x52:
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(str, 0, str.length());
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
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(str, 0, str.length());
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
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(str, 0, str.length());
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
					case 0x59:
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(str, 0, str.length());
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
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(str, 0, str.length());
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
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(str, 0, str.length());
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
					case 0x5C:
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(str, 0, str.length());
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
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(str, 0, str.length());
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
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(str, 0, str.length());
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
					case 0x69:
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(str, 0, str.length());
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
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(str, 0, str.length());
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
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(str, 0, str.length());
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
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(str, 0, str.length());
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
					case 0x6D:
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(str, 0, str.length());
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
					case 0x6E:
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						startTime =DataConvert. strReverse(str, 0, str.length());
						mi = pmPacketData.getBin(1);
						npoints = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+startTime+"密度m="+mi+"数据点数n="+npoints+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0");
						for(int i=1; i<=npoints; i++){
							// Each point carries three A5 angles in the order Ia, Ib, Ic. So n
							// points consume 3n fields and produce 3n lines.
							double iaxwj = pmPacketData.getA5().getValue();
							double ibxwj = pmPacketData.getA5().getValue();
							double icxwj = pmPacketData.getA5().getValue();
							sb.append("Ia相位角"+i+"："+df.format(iaxwj)+"°\n");
							sb.append("Ib相位角"+i+"："+df.format(ibxwj)+"°\n");
							sb.append("Ic相位角"+i+"："+df.format(icxwj)+"°\n");
						}
						break;
					case 0x3A:
						str = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						// glscs1 sets how many A3 per-tariff values follow the total. The total
						// line is printed without df.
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
					case 0x32:
						str = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						// Four 1-byte counters in a fixed order: monthly energy control, purchase
						// control, power control, remote control.
						long dzbys=pmPacketData.getBin(1);
						sb.append("月电控跳闸日累计次数："+dzbys+"\n");
						long gdybys=pmPacketData.getBin(1);
						sb.append("购电控跳闸日累计次数："+gdybys+"\n");
						long zlbys=pmPacketData.getBin(1);
						sb.append("功控跳闸日累计次数："+zlbys+"\n");
						long yktbys=pmPacketData.getBin(1);
						sb.append("遥控跳闸日累计次数："+yktbys+"\n");break;
					case 0x34:
						str = DataConvert.toHexString(pmPacketData.getBytes(2));
						// The tag is read here only to move past its bytes. It is printed after
						// the validity check, so an invalid record in this item shows no time-tag
						// line, unlike the other month-frozen items.
						String monthTime = DataConvert.strReverse(str, 0, str.length());
						// 此项先校验数据有效性，再输出时标
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						sb.append("月冻结类数据时标："+monthTime+"\n");
						// The same four 1-byte counters as the day-frozen item, in the same order.
						dzbys=pmPacketData.getBin(1);
						sb.append("月电控跳闸月累计次数："+dzbys+"\n");
						gdybys=pmPacketData.getBin(1);
						sb.append("购电控跳闸月累计次数："+gdybys+"\n");
						zlbys=pmPacketData.getBin(1);
						sb.append("功控跳闸月累计次数："+zlbys+"\n");
						yktbys=pmPacketData.getBin(1);
						sb.append("遥控跳闸月累计次数："+yktbys+"\n");
						break;
					case 0x3D:
						str = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("月冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						// glscs1 sets how many A3 per-tariff values follow the total. The total
						// line is printed without df.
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
					case 0x8A:
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						String time1 = DataConvert.strReverse(str, 0, str.length());
						long mi1 = pmPacketData.getBin(1);
						long npoints1 = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+time1+"密度m="+mi1+"数据点数n="+npoints1+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						// "0" rounds to a whole number using DecimalFormat's default HALF_EVEN
						// mode, e.g. 1234.5 prints "1234" and 1235.5 prints "1236".
						df = new DecimalFormat("0");
						for(int i=1; i<=npoints1; i++){
							double value = pmPacketData.getA2().getValue();
							sb.append("直流模拟量冻结数据"+i+"："+df.format(value)+"\n");
						}
						break;
					case 0x49:
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						time1 = DataConvert.strReverse(str, 0, str.length());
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
					case 0x4B:
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						time1 = DataConvert.strReverse(str, 0, str.length());
						mi1 = pmPacketData.getBin(1);
						npoints1 = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+time1+"密度m="+mi1+"数据点数n="+npoints1+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0");
						for(int i=1; i<=npoints1; i++){
							// The A3 value is cast to double before formatting with the
							// whole-number pattern.
							double value = (double)pmPacketData.getA3().getValue();
							sb.append("有功电能量"+i+"："+df.format(value)+"kWh/MWh\n");
						}
						break;
					case 0x61:
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						time1 = DataConvert.strReverse(str, 0, str.length());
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
					case 0x65:
						str = DataConvert.toHexString(pmPacketData.getBytes(5));
						time1 = DataConvert.strReverse(str, 0, str.length());
						mi1 = pmPacketData.getBin(1);
						npoints1 = pmPacketData.getBin(1);
						sb.append("曲线类数据时标：开始时间="+time1+"密度m="+mi1+"数据点数n="+npoints1+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						// "0.00" prints two decimals, e.g. 1.5 becomes "1.50".
						df = new DecimalFormat("0.00");
						for(int i=1; i<=npoints1; i++){
							double value = pmPacketData.getA11().getValue();
							sb.append("电能示值"+i+"："+df.format(value)+"KWh\n");
						}
						break;
					case 0x99:
						str = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						// The A15 reading time is printed with year and month, unlike the "dd
						// HH:mm" occurrence times used elsewhere.
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						String copytime =format.format(pmPacketData.getA15().getDate()); 
						// Three A14 values follow the reading time, read in phase order A, B, C.
						double zygdnlA =pmPacketData.getA14().getValue();
						double zygdnlB =pmPacketData.getA14().getValue();
						double zygdnl =pmPacketData.getA14().getValue();
						sb.append("终端抄表时间："+copytime+"\n");
						sb.append("A相正向有功电能示值："+df.format(zygdnlA)+"KWh\n");
						sb.append("B相正向有功电能示值："+df.format(zygdnlB)+"KWh\n");
						sb.append("C相正向有功电能示值："+df.format(zygdnl)+"KWh\n");
						break;
					case 0x9D:
						str = DataConvert.toHexString(pmPacketData.getBytes(2));
						sb.append("月冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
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
					case 0xA1:
						str = DataConvert.toHexString(pmPacketData.getBytes(2));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						copytime =format.format(pmPacketData.getA15().getDate());
						// The tariff count comes after the A15 reading time. One A13 total
						// follows, then zhglshs10 A14 per-tariff values.
						long zhglshs10 =pmPacketData.getBin(1);
						sb.append("终端抄表时间："+copytime+"\n");
						sb.append("费率数："+zhglshs10+"\n");
						sb.append("正向有功总电能示值："+pmPacketData.getA13().getValue()+"\n");				
						for(int i=1; i<=zhglshs10; i++){
							double value =pmPacketData.getA14().getValue(); 
							sb.append("费率"+i+"正向有功电能示值："+df.format(value)+"\n");
						}
						break;
					case 0xA9:
						str = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("抄表日冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						copytime =format.format(pmPacketData.getA15().getDate()); 
						// The tariff count comes after the A15 reading time. One A13 total
						// follows, then zhglshs10 A13 per-tariff values.
						zhglshs10=pmPacketData.getBin(1);
						sb.append("终端抄表时间："+copytime+"\n");
						sb.append("费率数："+zhglshs10+"\n");
						sb.append("抄表日冻结正向有功总电能示值："+pmPacketData.getA13().getValue()+"\n");				
						for(int i=1; i<=zhglshs10; i++){
							double value =(double)pmPacketData.getA13().getValue(); 
							sb.append("费率"+i+"抄表日冻结正向有功电能示值："+df.format(value)+"\n");
						}
						break;
					case 0xBD:
						str = DataConvert.toHexString(pmPacketData.getBytes(3));
						sb.append("日冻结类数据时标："+DataConvert.strReverse(str, 0, str.length())+"\n");
						if(isInvalidData(pmPacketData,2)){
							sb.append("无效数据\n");
							break;
						}
						df = new DecimalFormat("0.0000");
						format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						copytime =format.format(pmPacketData.getA15().getDate()); 
						// The tariff count comes after the A15 reading time and sets how many
						// A23/A17 pairs follow the total's own pair.
						long feilu  = pmPacketData.getBin(1);
						sb.append("终端抄表时间："+copytime+"\n");
						sb.append("费率数："+feilu+"\n");
						double zongyouggb  = pmPacketData.getA23().getValue();
						// "MM-dd HH:mm" keeps the month for the A17 times, which the "dd HH:mm"
						// format used by other items drops.
						SimpleDateFormat demandFmt = new SimpleDateFormat("MM-dd HH:mm");
						String zongyouggbTime = demandFmt.format(pmPacketData.getA17().getDate());
						sb.append("正向有功总最大需量："+zongyouggb+"\n");  
						sb.append("正向有功总最大需量发生时间："+zongyouggbTime+"\n");  
						// Each tariff reads an A23 value and then its A17 time, so value and time
						// must stay interleaved.
						for(int i=1; i<=feilu; i++){
							sb.append("费率"+i+"正向有功电能示值："+df.format(pmPacketData.getA23().getValue())+"\n");
							sb.append("费率"+i+"正向有功最大需量发生时间："+demandFmt.format(pmPacketData.getA17().getDate())+"\n");
						}
						break;
					// An Fn with no matching case returns only this line, and no field after DA
					// and DT is read.
					default:
						return "返回的Fn码和发送Fn码不一致\n";
					}
					
				}else {
					// Any AFN other than 00h or 0Dh ends here with only this line.
					return "返回帧格式错误\n";
				}		
			} catch (Exception e) {
				// Any exception thrown while reading is caught here. Lines already appended stay
				// in the result and the failure line is added after them, so the caller can get
				// partial output followed by "解析失帧败".
				ThrowableExtension.printStackTrace(e); 
			    sb.append("解析失帧败\n");
			}  
		} 
	    return sb.toString();
   	}
}
