package com.evtevia.pda.frme.protocol.ws.sendbean;

import android.support.annotation.NonNull;

import com.evtevia.pda.frme.protocol.ws.DataConvert;

/**
 * 电力用户用电信息采集系统终端设备现场检验仪及便携式计算机接口规范
 */
public class GBPanCun200C {
	/**
	 * 盘存第1数据区，表示用户区或TID区 M
	 */
	private String labelSpace;
	/**
	 * 盘存第2数据区，表示用户区或TID区 M
	 */
	private String choiceSpace;
	/**
	 * 盘存模式 M
	 */
	private String pancunModel;
	/**
	 * 盘存时长 M
	 */
	private String pancunTime;
	/**
	 * 盘存TID长度 O
	 */
	private String length;

	public String getLabelSpace() {
		return labelSpace;
	}

	public void setLabelSpace(String labelSpace) {
		this.labelSpace = labelSpace;
	}

	public String getChoiceSpace() {
		return choiceSpace;
	}

	public void setChoiceSpace(String choiceSpace) {
		this.choiceSpace = choiceSpace;
	}

	public String getPancunModel() {
		return pancunModel;
	}

	public void setPancunModel(String pancunModel) {
		this.pancunModel = pancunModel;
	}

	public String getPancunTime() {
		return pancunTime;
	}

	public void setPancunTime(String pancunTime) {
		this.pancunTime = pancunTime;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	/**
	 * Fields go out in fixed order, and a null mandatory field returns null. Integer.valueOf
	 * parses decimal and throws on non-numeric text. The converted text is kept in locals,
	 * so the fields keep what was set.
	 */
	@Override
	@NonNull
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (labelSpace == null) {
			return null;
		}
		String labelSpaceHex = DataConvert.toHexString(Integer.valueOf(labelSpace), 1);
		sb.append(labelSpaceHex);
		if (choiceSpace == null) {
			return null;
		}
		String choiceSpaceHex = DataConvert.toHexString(Integer.valueOf(choiceSpace), 1);
		sb.append(choiceSpaceHex);
		if (pancunModel == null) {
			return null;
		}
		String pancunModelHex = DataConvert.toHexString(Integer.valueOf(pancunModel), 1);
		sb.append(pancunModelHex);
		// An empty pancunTime returns null before Integer.valueOf can throw.
		if (pancunTime == null || "".equals(pancunTime)) {
			return null;
		}
		// Width 4, and it is the only field passed through strReverse.
		String pancunTimeHex = DataConvert.toHexString(Integer.valueOf(pancunTime), 4);
		sb.append(DataConvert.strReverse(pancunTimeHex,0, pancunTimeHex.length()));
		// Checked on the converted text: length is required and appended only when labelSpace does
		// not encode to "00".
		if (!"00".equals(labelSpaceHex)) {
			if (length == null) {
				return null;
			}
			String lengthHex = DataConvert.toHexString(Integer.valueOf(length), 1);
			sb.append(lengthHex);
		}
		return sb.toString();
	}
}
