package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

/**
 * Handles a value with four implied decimal places. The input is sent as a scaled 4-byte integer,
 * and the received integer is divided by 10000.
 */
public class DOUBLE_LONG_4 extends IPharesItem698 {

	@Override
	public byte[] getBytes() {
		try {
			String inData = this.getInputValue();
			byte[] tempByte = new byte[4];
			// Removing the point scales the value only if there are exactly four digits after it.
			// For example, "1.2345" becomes 12345.
			inData = inData.replace(".", "");
			String value = "";
			value = Integer.toHexString(Integer.parseInt(inData));
			if(value.length() == 8) {
				tempByte = CommUtils.hex2Binary(value);
			}else if(value.length() < 8) {
				// Short hex text goes through Utils.addType with 8, and a negative input already
				// gives eight characters.
				tempByte = CommUtils.hex2Binary(Utils.addType(value, 8));
			}
			return tempByte;
		}catch (Exception e) {
			throw new RuntimeException("IPharesItem698数据格式解析类：["+this.getClass().getName()+"] " + "未实现对应的getBytes方法，无法获取下行报文,请核实！");
		}
	}

	@Override
	public String getResStr() {
		// The signed int is divided by 10000. For example, 12345 becomes 1.2345.
		Double result = (Double.valueOf((int) Long.parseLong(CommUtils.bytesToHexString(this.getUpbyte()),16))/10000);
		// Zero is returned as "0.000".
		if(result == 0){
			return "0.000";
		}else if(String.valueOf(result).substring(String.valueOf(result).indexOf(".")+1, String.valueOf(result).length()).length() ==3){
			return (result)+"0";
		}
		return result+"";
	}

	public static void main(String[] args) {
		DOUBLE_LONG_4 test = new DOUBLE_LONG_4();
		test.getBytes();
		System.out.println(test.getResStr());
	}

}
