/*
 * Builds the serial-port settings item from a '#'-separated list of decimal numbers. Each number
 * is written as a byte pair: first the enum type byte from StruUtils, then the value.
 */
package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.structure.StruUtils;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

/**
 * 类的说明：返回波特率、校验位、停止位、流控位
 */
public class COMDCB extends IPharesItem698 {

	@Override
	public byte[] getBytes() {
		try {
			String str = this.getInputValue();
			String[] inData = str.split("#");
			// The buffer is fixed at ten bytes, so it holds five pairs, and pairs that are not
			// written stay zero.
			byte[] temp = new byte[10];
			int tempPos = 0;
			for (String thisPrase : inData) {
				temp[tempPos] = StruUtils.getDataTypeByte("enum");
				tempPos++;
				// Only the first byte of the converted value is kept, so each field has to fit in
				// one byte.
				temp[tempPos] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(thisPrase)))[0];
				tempPos++;
			}
			return temp;
		}catch (Exception e) {
			throw new RuntimeException("IPharesItem698数据格式解析类：["+this.getClass().getName()+"] " + "未实现对应的getBytes方法，无法获取下行报文,请核实！");
		}
	}

	@Override
	public String getResStr() {
		// There is no decoding for this type, so callers get null.
		return null;
	}

}
