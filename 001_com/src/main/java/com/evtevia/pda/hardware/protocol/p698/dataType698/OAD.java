/*
 * Encodes and decodes a 4-byte OAD as hex.
 */
package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

/**
 * 类的说明：返回OAD（4 字节），obj 为 DataItem698 时取其 getOad()，否则为 OAD 的十六进制文本
 */
public class OAD extends IPharesItem698 {

	@Override
	public byte[] getBytes() {
		// A DataItem698 supplies its explicit or built OAD, so 4000 with member 2 gives bytes 40
		// 00 02 00. Any other obj is read as hex text, and a null obj gives an empty array.
		return CommUtils.hex2Binary(obj instanceof DataItem698 ? ((DataItem698) obj).getOad() : getInputValue());
	}

	@Override
	public String getResStr() {
		// A null upbyte yields "".
		return CommUtils.bytesToHexString(this.getUpbyte());
	}

}
