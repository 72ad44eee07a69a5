package com.evtevia.pda.frme.protocol.ws.sendbean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.evtevia.pda.frme.protocol.ws.DataConvert;

/**
 * 电力用户用电信息采集系统终端设备现场检验仪及便携式计算机接口规范
 */
public class GBWriteDataParams2010 {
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
		// safeType, dataSpace and offset use widths 1, 1 and 2, then come password, length and
		// data. Any null returns null. Converted values are kept in locals; only data may be
		// overwritten by padding.
		StringBuilder sb = new StringBuilder();
        if (safeType == null)
        {
            return null;
        }
		String safeTypeHex = DataConvert.toHexString(Integer.valueOf(safeType), 1);
        sb.append(safeTypeHex);
        if (dataSpace == null)
        {
            return null;
        }
		String dataSpaceHex = DataConvert.toHexString(Integer.valueOf(dataSpace), 1);
        sb.append(dataSpaceHex);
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
         // Password is taken as text and only reversed, so it must already be encoded. It precedes
         // length in this layout.
         String reversedPassword = DataConvert.strReverse(password, 0,password.length());
		sb.append(reversedPassword);
        if (length == null)
        {
            return null;
        }
		// length stays as decimal text because the data check below parses it again.
		sb.append(DataConvert.toHexString(Integer.valueOf(length), 1));
        if (data == null)
        {
            return null;
        }
        // data needs 4 characters per unit of length: length "2" means 8, so "ABC" becomes
        // "00000ABC". Longer or empty data becomes "".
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
