/*
 * Encodes four string fields into one command string: type, offset, length, then data. type and
 * length are brought to two characters and offset to four by lengthfilling, and the padded text
 * replaces the field. offset and data pass through DataConvert.strReverse, and a null field makes
 * toString stop with null.
 */
package com.evtevia.pda.frme.protocol.ws.sendbean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.evtevia.pda.frme.protocol.ws.DataConvert;

/**
 * 电力用户用电信息采集系统终端设备现场检验仪及便携式计算机接口规范
 */
public class GBChoiceLabel200D {
	/**
	 * 数据内容 M
	 */
	private String data;
	/**
	 * 选择区数据位的类型 M
	 */
	private String type;
	/**
	 * 偏移地址 M
	 */
	private String offset;
	/**
	 * 数据长度 M
	 */
	private String length;
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getOffset() {
		return offset;
	}
	public void setOffset(String offset) {
		this.offset = offset;
	}
	public String getLength() {
		return length;
	}
	public void setLength(String length) {
		this.length = length;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	@Override
	@NonNull
	public String toString() {
		StringBuilder sb = new StringBuilder();
        if (type == null)
        {
            return null;
        }
         // Example: type "3" becomes "03"; a three-character type such as "123" gets no padding
         // and turns into an empty string, leaving nothing for this slot.
         if (type.length()!=2) {
		     type= lengthfilling(type,2);
		 }
        sb.append(type);
        if (offset == null)
        {
            return null;
        }
		 if (offset.length()!=4) {
		     offset= lengthfilling(offset,4);
		 }
		// Padding happens before strReverse, so the zeros are added at the front of the
		// four-character offset and then moved along with it.
		sb.append(DataConvert.strReverse(offset, 0,offset.length()));
        if (length == null)
        {
            return null;
        }
		 if (length.length()!=2) {
		     length= lengthfilling(length,2);
		 }
        sb.append(length);
        if (data == null)
        {
            return null;
        }
		sb.append(DataConvert.strReverse(data, 0,data.length()));
        return sb.toString();
	}

	/**
	 * Adds len minus length zeros in front, e.g. ("A", 2) gives "0A"; empty input or input of at
	 * least len characters yields "".
	 */
	public String lengthfilling(String data,int len) {
		if (!TextUtils.isEmpty(data)&&data.length()<len) {
			StringBuilder sb = new StringBuilder();
			for (int i =0; i <len-data.length(); i++) {
				sb.append("0");
			}
			sb.append(data);
			return sb.toString();
		}else {
			return "";
		}

	}
}
