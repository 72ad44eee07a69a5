/*
 * Converts a decimal date string to five bytes: the year in two bytes, then one byte for each
 * following two-digit pair. It reads the five received bytes back as year, month and day text,
 * followed by the DateUtil.getWeek text of the fifth byte.
 */
package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;
import com.evtevia.pda.hardware.protocol.p698.utils.DateUtil;

public class DATE extends IPharesItem698 {

	@Override
	public byte[] getBytes() {
		try {
			byte[] temp = new byte[5];
			String inData = this.getInputValue();
			// The year's hex conversion is copied as exactly two bytes, so it must produce at
			// least two.
			byte[] yearBytes = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(inData.substring(0, 4))));
			System.arraycopy(yearBytes, 0, temp, 0, 2);
			inData = inData.substring(4);
			// Each two-digit decimal pair after the year goes into offset 2+i. Only three pairs
			// fit in the five-byte array, and a fourth pair throws.
			for (int i = 0; i < inData.length()/2; i++) {
				String thisD = inData.substring(0+i*2,2+i*2);
				thisD = Integer.toHexString(Integer.parseInt(thisD));
				System.arraycopy(CommUtils.hex2Binary(thisD), 0, temp, (2+i), 1);
			}
			return temp;
		}catch (Exception e) {
			throw new RuntimeException("IPharesItem698数据格式解析类：["+this.getClass().getName()+"] " + "未实现对应的getBytes方法，无法获取下行报文,请核实！");
		}
	}

	@Override
	public String getResStr() {
		byte[] upData = this.getUpbyte();
		// The first two bytes are read together as one hex number. For example, 07 E8 gives 2024,
		// and the next two bytes, 03 and 0F, give 3 and 15.
		String returnStr = Integer.parseInt(CommUtils.bytesToHexString(new byte[] {upData[0], upData[1]}),16)+"年";
		returnStr += Integer.parseInt(CommUtils.bytesToHexString(new byte[] {upData[2]}),16)+"月";
		returnStr += Integer.parseInt(CommUtils.bytesToHexString(new byte[] {upData[3]}),16)+"日";
		returnStr += DateUtil.getWeek(Integer.parseInt(CommUtils.bytesToHexString(new byte[] {upData[4]}),16));
		return returnStr;
	}

	public static void main(String[] args) {

		DATE test = new DATE();
		String res= test.getResStr();
		System.out.println(res);
	}

}
