/*
 * Builds the reader power and frequency configuration payload: fromString parses seven decimal
 * string fields, converts each with DataConvert and concatenates them in a fixed order, and
 * fromBytes passes that text to DataConvert.toBytes. Any field that is null or empty makes
 * fromString return null. A non-numeric field throws NumberFormatException from Integer.valueOf.
 */
package galnerix.entity;

import android.text.TextUtils;

import com.evtevia.pda.hardware.util.DataConvert;

public class LabelPower {

	/**
	 * All seven fields hold decimal text until fromString runs, which replaces each with its
	 * converted text.
	 */
	private String power;
	private String frequencyBand;
	private String frequencyHopping;
	private String frequencyPoint;
	private String rfidSpeed;
	private String antiCollision;
	private String repeatTime;

	public String getPower() {
		return power;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public String getFrequencyBand() {
		return frequencyBand;
	}

	public void setFrequencyBand(String frequencyBand) {
		this.frequencyBand = frequencyBand;
	}

	public String getFrequencyHopping() {
		return frequencyHopping;
	}

	public void setFrequencyHopping(String frequencyHopping) {
		this.frequencyHopping = frequencyHopping;
	}

	public String getFrequencyPoint() {
		return frequencyPoint;
	}

	public void setFrequencyPoint(String frequencyPoint) {
		this.frequencyPoint = frequencyPoint;
	}

	public String getRfidSpeed() {
		return rfidSpeed;
	}

	public void setRfidSpeed(String rfidSpeed) {
		this.rfidSpeed = rfidSpeed;
	}

	public String getAntiCollision() {
		return antiCollision;
	}

	public void setAntiCollision(String antiCollision) {
		this.antiCollision = antiCollision;
	}

	public String getRepeatTime() {
		return repeatTime;
	}

	public void setRepeatTime(String repeatTime) {
		this.repeatTime = repeatTime;
	}

	public byte[] fromBytes() {
		return DataConvert.toBytes(fromString());
	}

	public String fromString() {
		StringBuilder sb = new StringBuilder();
		//读写天线功率
		if (TextUtils.isEmpty(power)) {
			return null;
		}else{
			power = DataConvert.toHexString(Integer.valueOf(power), 1);
			sb.append(power);
		}
		//频段选择
		if (TextUtils.isEmpty(frequencyBand)) {
			return null;
		}else{
			frequencyBand = DataConvert.toHexString(Integer.valueOf(frequencyBand), 1);
			sb.append(frequencyBand);
		}
		//跳频情况
		if (TextUtils.isEmpty(frequencyHopping)) {
			return null;
		}else{
			frequencyHopping = DataConvert.toHexString(Integer.valueOf(frequencyHopping), 1);
			sb.append(frequencyHopping);
		}
		//起始频点
		if (TextUtils.isEmpty(frequencyPoint)) {
			return null;
		}else{
			// The start frequency point is converted at width 4 and passed through
			// DataConvert.strReverse over its full length before appending.
			frequencyPoint = DataConvert.toHexString(Integer.valueOf(frequencyPoint), 4);
			sb.append(DataConvert.strReverse(frequencyPoint,0,frequencyPoint.length()));
		}
		//读写器工作速率
		if (TextUtils.isEmpty(rfidSpeed)) {
			return null;
		}else{
			rfidSpeed = DataConvert.toHexString(Integer.valueOf(rfidSpeed), 1);
			sb.append(rfidSpeed);
		}
		//防碰撞天线数
		if (TextUtils.isEmpty(antiCollision)) {
			return null;
		}else{
			antiCollision = DataConvert.toHexString(Integer.valueOf(antiCollision), 1);
			sb.append(antiCollision);
		}
		//重复寻卡次数
		if (TextUtils.isEmpty(repeatTime)) {
			return null;
		}else{
			// Unlike the start frequency point, the repeat count is appended at width 4 without
			// strReverse.
			repeatTime = DataConvert.toHexString(Integer.valueOf(repeatTime), 4);
			sb.append(repeatTime);
		}
		return sb.toString();
	}

}
