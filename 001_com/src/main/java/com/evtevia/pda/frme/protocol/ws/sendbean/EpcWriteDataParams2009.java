package com.evtevia.pda.frme.protocol.ws.sendbean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.evtevia.pda.frme.protocol.ws.DataConvert;

/**
 * 电力用户用电信息采集系统终端设备现场检验仪及便携式计算机接口规范
 */
public class EpcWriteDataParams2009 {
    /**
     * @return the safeType
     */
    public String getSafeType() {
        return safeType;
    }

    /**
     * @param safeType
     *            the safeType to set
     */
    public void setSafeType(String safeType) {
        this.safeType = safeType;
    }

    /**
     * RFU 安全标签 无意义占位使用
     */
    private String safeType;
	/**
	 * 写入数据区类型 M
	 */
	private String dataSpace;
	/**
	 * 偏移地址 M
	 */
	private String offset;
	/**
	 * 数据长度 M
	 */
	private String length;
	/**
	 * 访问密码 M
	 */
	private String password;
	/**
	 * 数据内容 M
	 */
	private String data;
	public String getDataSpace() {
		return dataSpace;
	}
	public void setDataSpace(String dataSpace) {
		this.dataSpace = dataSpace;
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
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	
	/**
	 * 11+11+2+2+2+data 第一个11 安全标签 第二个11 write数据类型  0000 偏移地址 000AABBC 访问密码 01长度 data
	 */
	@Override
	@NonNull
	public String toString() {
		// toHexString widths are 1, 1 and 2 for safeType, dataSpace and offset, followed by
		// password, length and data. Any null field returns null. Converted values are not stored
		// back, so a second call gives the same text.
		StringBuilder sb = new StringBuilder();
        if (safeType == null)
        {
            return null;
        }
        sb.append(DataConvert.toHexString(Integer.valueOf(safeType), 1));
        if (dataSpace == null)
        {
            return null;
        }
        sb.append(DataConvert.toHexString(Integer.valueOf(dataSpace), 1));
        if (offset == null)
        {
            return null;
        }
		String offsetHex = DataConvert.toHexString(Integer.valueOf(offset), 2);
		sb.append(DataConvert.strReverse(offsetHex, 0,offsetHex.length()));
        if (password == null)
        {
            return null;
        }
         // Password is not parsed. It is reversed as given, so it must already be in the encoded
         // text form. In this layout it comes before length.
		sb.append(DataConvert.strReverse(password, 0,password.length()));
        if (length == null)
        {
            return null;
        }
		// length keeps its original decimal text, which the data check below parses again.
		sb.append(DataConvert.toHexString(Integer.valueOf(length), 1));
        if (data == null)
        {
            return null;
        }
        // data must hold 4 characters per unit of length: length "2" needs 8, so "ABC" becomes
        // "00000ABC". Data that is longer, or empty, becomes "".
        if (data.length()!= Integer.valueOf(length)*4){
            data= lengthfilling(data,Integer.valueOf(length)*4);
        }
		sb.append(DataConvert.strReverse(data, 0,data.length()));
        return sb.toString();
	}
	/**
	 * Left-pads with zeros up to len. Empty input, or input of len characters or more, gives "".
	 */
	public String lengthfilling(String data, int len) {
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
