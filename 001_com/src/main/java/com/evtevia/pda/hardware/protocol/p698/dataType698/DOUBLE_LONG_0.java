package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

/**
 * Sends the integer part of a decimal value as a 4-byte big-endian number and reads four received
 * bytes back as a signed int.
 */
public class DOUBLE_LONG_0 extends IPharesItem698 {

	@Override
	public byte[] getBytes() {
		try {
			String inData = this.getInputValue();
			byte[] tempByte = new byte[4];
			String value = "";
			// Anything after the decimal point is dropped, so "12.7" is sent as 12.
			if(inData.indexOf(".")!=-1) {
				value = Integer.toHexString(Integer.parseInt(inData.substring(0, inData.indexOf("."))));
			}else {
				value = Integer.toHexString(Integer.parseInt(inData));
			}
			// Values shorter than eight hex characters go through Utils.addType with 8. A negative
			// input already gives eight characters, for example -1 gives "ffffffff", and is used
			// as is.
			if(value.length() == 8) {
				tempByte = CommUtils.hex2Binary(value);
			}else if(value.length() < 8) {
				tempByte = CommUtils.hex2Binary(Utils.addType(value, 8));
			}
			return tempByte;
		}catch (Exception e) {
			throw new RuntimeException("IPharesItem698数据格式解析类：["+this.getClass().getName()+"] " + "未实现对应的getBytes方法，无法获取下行报文,请核实！");
		}
	}

	@Override
	public String getResStr() {
		// The value is parsed as a long and then cast to int so that the sign returns. For
		// example, FFFFFFFF gives -1.
		return ((int)Long.parseLong(CommUtils.bytesToHexString(this.getUpbyte()),16))+"";
	}

	public static void main(String[] args) {
		DOUBLE_LONG_0 test = new DOUBLE_LONG_0();
		test.getBytes();
		String resStr= test.getResStr();
		System.out.println(resStr);
	}

}
