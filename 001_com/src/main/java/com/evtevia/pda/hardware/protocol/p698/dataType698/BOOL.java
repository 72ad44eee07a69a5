/*
 * Passes the input text straight to CommUtils.hex2Binary for sending and returns received bytes as
 * hex text, with no checking or padding in either direction.
 */
package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

/**
 * 类的说明：返回布尔类型
 */
public class BOOL extends IPharesItem698 {

	@Override
	public byte[] getBytes() {
		return CommUtils.hex2Binary(this.getInputValue());
	}

	@Override
	public String getResStr() {
		return CommUtils.bytesToHexString(this.getUpbyte());
	}

}
