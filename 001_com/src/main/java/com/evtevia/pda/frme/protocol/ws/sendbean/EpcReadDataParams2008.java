package com.evtevia.pda.frme.protocol.ws.sendbean;

import android.support.annotation.NonNull;

import com.evtevia.pda.frme.protocol.ws.DataConvert;

/**
 * 电力用户用电信息采集系统终端设备现场检验仪及便携式计算机接口规范
 */
public class EpcReadDataParams2008 {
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
     * RFU 安全类型 无意义 占位使用
     */
    private String safeType;
	/**
	 * 选择区数据区类型 M
	 */
	private String data;
	/**
	 * 偏移地址 M
	 */
	private String offset;
	/**
	 * 读取长度 M
	 */
	private String length;
	/**
	 * 访问密码 M
	 */
	private String password;
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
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
	
	/**
	 * 11+2+2+2 11  ff  0000 01 00000000
	 */
	@Override
	@NonNull
	public String toString() {
		// toHexString widths are 1, 1, 2, 1 and 4, with offset and password passed through
		// strReverse. Any null field returns null. Every input is parsed as decimal and the field
		// is overwritten with its converted text, so getters afterwards return that text.
		StringBuilder sb = new StringBuilder();
        if (safeType == null)
        {
            return null;
        }
		safeType = DataConvert.toHexString(Integer.valueOf(safeType), 1);
        sb.append(safeType);
        if (data == null)
        {
            return null;
        }
		data = DataConvert.toHexString(Integer.valueOf(data), 1);
        sb.append(data);
        if (offset == null)
        {
            return null;
        }
		offset = DataConvert.toHexString(Integer.valueOf(offset), 2);
		sb.append(DataConvert.strReverse(offset, 0,offset.length()));
        if (length == null)
        {
            return null;
        }
		length = DataConvert.toHexString(Integer.valueOf(length), 1);
        sb.append(length);
        if (password == null)
        {
            return null;
        }
		// Password is parsed as a decimal integer here, while the write params take it as text.
		password = DataConvert.toHexString(Integer.valueOf(password), 4);
        sb.append(DataConvert.strReverse(password, 0,password.length()));
        return sb.toString();
	}
}
