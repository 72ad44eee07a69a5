/*
 * Encodes a date-time as ten bytes and decodes it back. The layout is a 2-byte year, six single
 * bytes (month, day, the byte decoded as week, hour, minute, second), then a 2-byte tail. The
 * input is stripped of '-', ':' and spaces before its digits are split by position.
 */
package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;
import com.evtevia.pda.hardware.protocol.p698.utils.DateUtil;

public class DATE_TIME extends IPharesItem698 {

	@Override
	public byte[] getBytes() {
		try {
			byte[] temp = new byte[10];
			String inData = this.getInputValue();
			// After stripping, characters 0–3 are the year, 4–15 are six two-digit pairs, and the
			// rest is the tail.
			inData = inData.replace("-", "");
			inData = inData.replace(":", "");
			inData = inData.replace(" ", "");
			inData = inData.trim();
			byte[] yearBytes = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(inData.substring(0, 4))));
			System.arraycopy(yearBytes, 0, temp, 0, 2);
			String thisMdhms = inData.substring(4, 16);
			for (int i = 0; i < thisMdhms.length()/2; i++) {
				String thisD = thisMdhms.substring(0+i*2,2+i*2);
				thisD = Integer.toHexString(Integer.parseInt(thisD));
				System.arraycopy(CommUtils.hex2Binary(thisD), 0, temp, (2+i), 1);
			}
			String thisSs = inData.substring(16);
			// When the tail converts to a single byte it is padded to {0, b} so that it still
			// fills bytes 8 and 9.
			byte[] tailBytes= CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(thisSs)));
			if(tailBytes.length == 1) {
				tailBytes = new byte[] {0, tailBytes[0]};
			}
			System.arraycopy(tailBytes, 0, temp, 8, 2);
			return temp;
		}catch (Exception e) {
			throw new RuntimeException("IPharesItem698数据格式解析类：["+this.getClass().getName()+"] " + "未实现对应的getBytes方法，无法获取下行报文,请核实！");
		}
	}

	@Override
	public String getResStr() {
		// Decoding example: 07 E8 03 0F 05 0A 14 1E 01 F4 gives "2024-3-15 10:20:30:500". The
		// fifth byte is passed only to DateUtil.getWeek.
		byte[] upData = this.getUpbyte();
		String hex = CommUtils.bytesToHexString(upData);
		String returnStr = Integer.parseInt(hex.substring(0, 4),16)+"-";
		returnStr += Integer.parseInt(hex.substring(4, 6),16)+"-";
		returnStr += Integer.parseInt(hex.substring(6, 8),16)+" ";
		// 周
		DateUtil.getWeek(Integer.parseInt(hex.substring(8, 10),16));
		returnStr += Integer.parseInt(hex.substring(10, 12),16)+":";
		returnStr += Integer.parseInt(hex.substring(12, 14),16)+":";
		returnStr += Integer.parseInt(hex.substring(14, 16),16)+":";
		returnStr += Integer.parseInt(hex.substring(16),16);
		return returnStr;
	}

	public static void main(String[] args) {

		DATE_TIME test = new DATE_TIME();
		test.getBytes();
		String resStr= test.getResStr();
		System.out.println(resStr);
	}

}
