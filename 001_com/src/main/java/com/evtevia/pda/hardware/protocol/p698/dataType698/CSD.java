/*
 * Encodes a CSD from text split on '#' or '|', where the first field chooses the form. "00" writes
 * a plain object list, and anything else writes a record list with one main OAD followed by a
 * count and further OADs. The bytes are built in a 1024-byte scratch buffer, and the used length
 * is passed to StruUtils.reAssValue.
 */
package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.structure.StruUtils;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

/**
 * 类的说明：返回CSD
 */
public class CSD extends IPharesItem698 {

	@Override
	public byte[] getBytes() {
		try {
			String inData = "";
			// '|' is treated like '#', and both branches below end with the same split.
			if(this.getInputValue().contains("|")) {
				inData = this.getInputValue().replace("|", "#");
			}
			byte[] tempByte = new byte[1024];
			int tempPos = 0;
			String[] newArray ;
			if(!"".equals(inData)) {
				newArray = inData.split("#");
			}else {
				newArray = this.getInputValue().replace("|", "#").split("#");
			}
			// 00下发对象列表
			if("00".equals(newArray[0])) {
			    // 判断如果是总召CSD，后续内容为转换后的04F20001,否则为00
                if(newArray[1].length() > 2) {
                    int first = 1;
                    int writePos = 0;
                    // Every field after the first becomes a 0x00 byte followed by the first four
                    // bytes of that field, so each takes five bytes. For example,
                    // "00#04F20001#40000200" uses ten bytes.
                    for (int i = first; i < newArray.length; i++) {
                        tempByte[writePos] = 0x00;
                        // 取前八位
                        System.arraycopy(CommUtils.hex2Binary(newArray[i]), 0, tempByte, writePos+1, 4);
                        writePos += 1+4;
                    }
                    tempPos = writePos;
                }else {
                    // If the second field has two characters or fewer, the CSD is a single 0x00
                    // byte.
                    tempByte[tempPos] = 0x00;
                    tempPos++;
                }
			}
			// 01下发记录列表
			else {
				// Record layout: 0x01 at byte 0, then the first four bytes of field 1 as the main
				// OAD, then a count byte, then the remaining 4-byte groups.
				tempPos += 1;
				tempByte[0] = 0x01;
				int length = 0x00;
				int dex = tempPos;
				byte[] oadBytes = CommUtils.hex2Binary(newArray[1]);
				// 取前八位
				System.arraycopy(oadBytes, 0, tempByte, dex, 4);
				// The count is the number of 4-byte groups after the first one. For example, 12
				// converted bytes give 3 groups and a count of 2.
				length = (oadBytes.length/4)-1;
				tempPos += 4;
				// 长度
				tempByte[tempPos] = CommUtils.hex2Binary(Integer.toHexString(length))[0];
				tempPos += 1;
				//开始循环处理多个对象列表
				if(length>= 1) {
					int thisLen = length;
					int newPos = tempPos;
					int oadPos = 4;
					for (int i = 1; i <= thisLen; i++) {
						// 取OAD，即1~4
						System.arraycopy(oadBytes, oadPos, tempByte, newPos, 4);
						oadPos += 4;
						newPos += 4;
					}
					tempPos = newPos;
				}
			}
			// 重新赋值返回
			return StruUtils.reAssValue(tempPos, tempByte);
		}catch (Exception e) {
			throw new RuntimeException("IPharesItem698数据格式解析类：["+this.getClass().getName()+"] " + "未实现对应的getBytes方法，无法获取下行报文,请核实！");
		}
	}

	@Override
	public String getResStr() {
		return null;
	}

}
