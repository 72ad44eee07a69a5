/*
 * Carries a meter address, a load type and two power-factor values, which the constructor sets
 * together. toString passes the 12-character address through DataConvert.strReverse, then appends
 * fzlx, glys1 and glys2, each exactly two characters. Any wrong length or null returns null, so a
 * full result is always 18 characters. fromBytes passes that text to DataConvert.toBytes.
 */
package com.evtevia.pda.frme.protocol.ws.sendbean;

import com.evtevia.pda.frme.protocol.ws.DataConvert;

public class MeterJXCWDataParams {
    String meterAddress;//表地址 6个字节
    String fzlx;//负载类型 02：电流  01：功率
    String glys1;//功率因素1
    String glys2;//功率因素2

    /**
     * 表地址，反转后用 字符串
     * */
    public MeterJXCWDataParams(String meterAddress, String fzlx, String glys1, String glys2) {
        this.meterAddress = meterAddress;
        this.fzlx = fzlx;
        this.glys1 = glys1;
        this.glys2 = glys2;
    }

    public String getMeterAddress() {
		return meterAddress;
	}
	public void setMeterAddress(String meterAddress) {
		this.meterAddress = meterAddress;
	}
	public String getFzlx() {
		return fzlx;
	}
	public void setFzlx(String fzlx) {
		this.fzlx = fzlx;
	}
	public String getGlys1() {
		return glys1;
	}
	public void setGlys1(String glys1) {
		this.glys1 = glys1;
	}
	public String getGlys2() {
		return glys2;
	}
	public void setGlys2(String glys2) {
		this.glys2 = glys2;
	}
	public byte[] fromBytes() {
        return DataConvert.toBytes(toString());
    }

	@Override
	public String toString() {
		StringBuffer buf=new StringBuffer();
		// The checks run in output order, so the first field with a bad length ends the call with
		// null before any later field is examined.
		if(meterAddress!=null && meterAddress.length()==12){
			buf.append(DataConvert.strReverse(meterAddress, 0,meterAddress.length()));
		}else{
			return null;
		}
		if(fzlx!=null && fzlx.length()==2){
			buf.append(fzlx);
		}else{
			return null;
		}
		if(glys1!=null && glys1.length()==2){
			buf.append(glys1);
		}else{
			return null;
		}
		if(glys2!=null && glys2.length()==2){
			buf.append(glys2);
		}else{
			return null;
		}
		return buf.toString();
	}

}
