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
	 * parses decimal and throws on non-numeric text. Each field is overwritten with its converted
	 * text.
	 */
	@Override
	@NonNull
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (labelSpace == null) {
			return null;
		}
		labelSpace= DataConvert.toHexString(Integer.valueOf(labelSpace), 1);
		sb.append(labelSpace);
		if (choiceSpace == null) {
			return null;
		}
		choiceSpace = DataConvert.toHexString(Integer.valueOf(choiceSpace), 1);
		sb.append(choiceSpace);
		if (pancunModel == null) {
			return null;
		}
		pancunModel =DataConvert.toHexString(Integer.valueOf(pancunModel), 1);
		sb.append(pancunModel);
		// An empty pancunTime returns null before Integer.valueOf can throw.
		if (pancunTime == null || "".equals(pancunTime)) {
			return null;
		}
		// Width 4, and it is the only field passed through strReverse.
		pancunTime = DataConvert.toHexString(Integer.valueOf(pancunTime), 4);
		sb.append(DataConvert.strReverse(pancunTime,0, pancunTime.length()));
		// Checked on the converted text: length is required and appended only when labelSpace does
		// not encode to "00".
		if (!"00".equals(labelSpace)) {
			if (length == null) {
				return null;
			}
			length = DataConvert.toHexString(Integer.valueOf(length), 1);
			sb.append(length);
		}
		return sb.toString();
	}
}
