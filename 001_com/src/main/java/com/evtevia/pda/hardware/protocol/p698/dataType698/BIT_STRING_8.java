/*
 * Encodes an 8-bit bit-string item by putting '1' in front of the input text before
 * CommUtils.hex2Binary, and shows received bytes as hex text.
 */
package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

public class BIT_STRING_8 extends IPharesItem698 {

	@Override
	public byte[] getBytes() {
		String inData = this.getInputValue();
		// Two characters are used as given, and input of 16 or more characters throws a
		// RuntimeException.
		if(inData.length() == 2) {
			return CommUtils.hex2Binary("1"+inData);
		}else if(inData.length() >= 16) {
			throw new RuntimeException("IPharesItem698数据格式解析类：["+this.getClass().getName()+"] " + "未实现对应的getBytes方法，无法获取下行报文,请核实！");
		}
		// Every other length goes through Utils.addType with 2 before the '1' prefix.
		return CommUtils.hex2Binary("1"+Utils.addType(inData, 2));
	}

	@Override
	public String getResStr() {
		return CommUtils.bytesToHexString(this.getUpbyte());
	}

	/**
	 * Empty entry point that does nothing when run.
	 */
	public static void main(String[] args) {

	}
}
