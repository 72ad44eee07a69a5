/*
 * Encodes a 16-bit bit-string item for a downlink frame by putting '2' in front of the input hex
 * text and passing it to CommUtils.hex2Binary. It shows received bytes as hex text.
 */
package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

public class BIT_STRING_16 extends IPharesItem698 {

	@Override
	public byte[] getBytes() {
		String inData = this.getInputValue();
		// Exactly four characters are used as given, and longer input throws a RuntimeException.
		if(inData.length() == 4) {
			return CommUtils.hex2Binary("2"+inData);
		}else if(inData.length() >= 4) {
			throw new RuntimeException("IPharesItem698数据格式解析类：["+this.getClass().getName()+"] " + "未实现对应的getBytes方法，无法获取下行报文,请核实！");
		}
		// Shorter input goes through Utils.addType with 4 before the same '2' prefix.
		return CommUtils.hex2Binary("2"+Utils.addType(inData, 4));
	}

	@Override
	public String getResStr() {
		return CommUtils.bytesToHexString(this.getUpbyte());
	}

}
