package com.evtevia.pda.frme.protocol.ws.sendbean;

import android.support.annotation.NonNull;

import com.evtevia.pda.frme.protocol.ws.DataConvert;

/**
 * 电力用户用电信息采集系统终端设备现场检验仪及便携式计算机接口规范
 */
public class GBReadDataParams200F {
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
		// strReverse. A null field returns null. Inputs are parsed as decimal; the converted text
		// is kept in locals, so the fields keep what was set.
		StringBuilder sb = new StringBuilder();
        if (safeType == null)
        {
            return null;
        }
		String safeTypeHex = DataConvert.toHexString(Integer.valueOf(safeType), 1);
        sb.append(safeTypeHex);
        if (data == null)
        {
            return null;
        }
		String dataHex = DataConvert.toHexString(Integer.valueOf(data), 1);
        sb.append(dataHex);
        if (offset == null)
        {
            return null;
        }
		String offsetHex = DataConvert.toHexString(Integer.valueOf(offset), 2);
		sb.append(DataConvert.strReverse(offsetHex, 0,offsetHex.length()));
        if (length == null)
        {
            return null;
        }
		String lengthHex = DataConvert.toHexString(Integer.valueOf(length), 1);
        sb.append(lengthHex);
        if (password == null)
        {
            return null;
        }
		// Password is parsed as a decimal integer here, unlike in the write params.
		String passwordHex = DataConvert.toHexString(Integer.valueOf(password), 4);
        sb.append(DataConvert.strReverse(passwordHex, 0,passwordHex.length()));
        return sb.toString();
	}
}
