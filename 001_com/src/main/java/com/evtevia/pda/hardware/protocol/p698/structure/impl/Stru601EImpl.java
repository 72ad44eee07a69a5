/*
 * Encodes a list of acquisition rules into bytes for the 698 protocol structure layer, reading the
 * list from the inherited obj field. getBytes first writes a leading rule count. For each rule it
 * writes the rrb part via StruUtils.optRcsd, then a three-member structure: the 2007 master and
 * spare station arrays, the 1997 master and spare arrays, and the frame string. Every station
 * string and the frame get an octet-string tag followed by StruUtils.assValue output. Tag bytes
 * come from Constant698.DATA_TYPE_MAP, and all output goes into one fixed buffer handed to
 * StruUtils.getByteData.
 */
package com.evtevia.pda.hardware.protocol.p698.structure.impl;

import com.evtevia.pda.hardware.protocol.p698.bean698.AcquRule;
import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.constant.Constant698;
import com.evtevia.pda.hardware.protocol.p698.structure.IStructure;
import com.evtevia.pda.hardware.protocol.p698.structure.StruUtils;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

import java.util.List;

/**
 * 【Array】采集规则的编码
 */
public class Stru601EImpl extends IStructure {
	
    /**
     * These strings are only keys into Constant698.DATA_TYPE_MAP; the map value, not the string,
     * supplies the tag byte.
     */
    private static final String STRUCTURE = "structure";
    private static final String ARRAY = "array";
    private static final String OCTET_STRING = "octet-string";
	
	@Override
	public byte[] getBytes() {
		// Unchecked cast: obj must hold AcquRule elements, or the loop throws ClassCastException
		// when it reads an element.
		List<AcquRule> acquRuleList = (List<AcquRule>) (List) this.obj;
		// The whole encoding for all rules must fit in these 1024 bytes, or writing past the end
		// throws ArrayIndexOutOfBoundsException; start is always the next free index.
		byte[] resBytes = new byte[1024];
		StruUtils utils = new StruUtils();
		int start = 0;
		
		// The size is turned into hex text and then into bytes, and only the first byte is kept;
		// every count and map-derived tag below is built the same way.
		resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(acquRuleList.size()))[0];
		// An empty list yields only the count byte.
		for (AcquRule acquRule : acquRuleList) {
			
			//类型
			resBytes[start++] = 0x02;
			//set长度为2
			resBytes[start++] = 0x02;
			//处理rrb数据
			byte[] rrbByte = utils.optRcsd(acquRule.getRrb());
    		// optRcsd output varies in length, so start advances by the actual array length rather
    		// than a fixed step.
    		System.arraycopy(rrbByte, 0, resBytes, start, rrbByte.length);
    		// The structure header below declares three members: the 2007 station structure, the
    		// 1997 station structure, and the frame structure written at the end of this
    		// iteration.
    		start += rrbByte.length;
			
			//类型
			resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(Constant698.DATA_TYPE_MAP.get(STRUCTURE))))[0];
			//长度
			resBytes[start++] = 0x03;
			//类型
			resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(Constant698.DATA_TYPE_MAP.get(STRUCTURE))))[0];
			//主站跟从站的长度2
			resBytes[start++] = 0x02;
			//开始主站
			resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(Constant698.DATA_TYPE_MAP.get(ARRAY))))[0];
			//长度
			resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(acquRule.getMaster2007().size()))[0];
			
			// Each 2007 master station becomes the octet-string tag followed by the bytes assValue
			// returns; an empty list leaves only the array tag and a zero count.
			for (String stationno : acquRule.getMaster2007()) {
				resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(Constant698.DATA_TYPE_MAP.get(OCTET_STRING))))[0];
				DataItem698 dataItem = new DataItem698();
				dataItem.setDataType(OCTET_STRING);
				dataItem.setInputParam(stationno);
				byte[] resultByte = StruUtils.assValue(dataItem);
				System.arraycopy(resultByte, 0, resBytes, start, resultByte.length);
				start += resultByte.length;
			}
			//开始备用从站
			resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(Constant698.DATA_TYPE_MAP.get(ARRAY))))[0];
			//长度
			resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(acquRule.getSpare2007().size()))[0];
			
			for (String stationno : acquRule.getSpare2007()) {
				resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(Constant698.DATA_TYPE_MAP.get(OCTET_STRING))))[0];
				DataItem698 dataItem = new DataItem698();
				dataItem.setDataType(OCTET_STRING);
				dataItem.setInputParam(stationno);
				byte[] resultByte = StruUtils.assValue(dataItem);
				System.arraycopy(resultByte, 0, resBytes, start, resultByte.length);
				start += resultByte.length;
			}
			
			
			//开始主站
			resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(Constant698.DATA_TYPE_MAP.get(STRUCTURE))))[0];
			//长度
			resBytes[start++] = 0x02;
			//类型
			resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(Constant698.DATA_TYPE_MAP.get(ARRAY))))[0];
			//长度
			resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(acquRule.getMaster1997().size()))[0];
			
			// The 1997 arrays mirror the 2007 pair inside the second member of the outer
			// structure.
			for (String stationno : acquRule.getMaster1997()) {
				resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(Constant698.DATA_TYPE_MAP.get(OCTET_STRING))))[0];
				DataItem698 dataItem = new DataItem698();
				dataItem.setDataType(OCTET_STRING);
				dataItem.setInputParam(stationno);
				byte[] resultByte = StruUtils.assValue(dataItem);
				System.arraycopy(resultByte, 0, resBytes, start, resultByte.length);
				start += resultByte.length;
			}
			
			//备用从站
			//类型
			resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(Constant698.DATA_TYPE_MAP.get(ARRAY))))[0];
			//长度
			resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(acquRule.getSpare1997().size()))[0];
			
			for (String stationno : acquRule.getSpare1997()) {
				resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(Constant698.DATA_TYPE_MAP.get(OCTET_STRING))))[0];
				DataItem698 dataItem = new DataItem698();
				dataItem.setDataType(OCTET_STRING);
				dataItem.setInputParam(stationno);
				byte[] resultByte = StruUtils.assValue(dataItem);
				System.arraycopy(resultByte, 0, resBytes, start, resultByte.length);
				start += resultByte.length;
			}
			
			// Third member of the outer structure: a one-member structure wrapping the frame as an
			// octet string.
			resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(Constant698.DATA_TYPE_MAP.get(STRUCTURE))))[0];
			//长度为1
			resBytes[start++] = 0x01;
			//处理frame
			resBytes[start++] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(Constant698.DATA_TYPE_MAP.get(OCTET_STRING))))[0];
			DataItem698 dataItem = new DataItem698();
			dataItem.setDataType(OCTET_STRING);
			dataItem.setInputParam(acquRule.getFrame());
			byte[] resultByte = StruUtils.assValue(dataItem);
			System.arraycopy(resultByte, 0, resBytes, start, resultByte.length);
			start += resultByte.length;
			
		}
		
		// start now equals the number of bytes written, so buffer contents past it are unused
		// zeros.
		return StruUtils.getByteData(resBytes, start);
	}

	@Override
	public String parseStructure() {
		// Always null; only the encoding direction exists here.
		return null;
	}

}
