/*
 * Builds the outgoing text of one meter frame: it holds the meter address, control, length and
 * data hex strings, and a protocol object that supplies head, tail, data length, error checks and
 * the check value. getString() assembles these into the frame text, leaving an error code in the
 * exception field instead of returning text when a check fails.
 */
package com.evtevia.pda.hardware.protocol.p645;

import com.evtevia.pda.hardware.protocol.BaseFrame;
import com.evtevia.pda.hardware.protocol.IBaseProtocol;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.ErrorManager;

public class P645Frame extends BaseFrame 
 {
	private IBaseProtocol<P645Frame> protocol;
	private String meterAddress;

	public P645Frame() {
		this(new P645Protocol());
	}
	/**
	 * Head and tail come from the protocol, and the exception field starts at 0, which getString()
	 * reads as no error.
	 */
	public P645Frame(IBaseProtocol<P645Frame> protocol) {
		this.protocol = protocol;
		super.setFrameHead(protocol.getFrameHead());
		super.setFrameTail(protocol.getFrameTail());
		super.setException(0);
	}
	
	public String getMeterAddress() {
		return meterAddress;
	}

	public void setMeterAddress(String meterAddress) {
		this.meterAddress = meterAddress;
	}

	/**
	 * Null becomes an empty string, and the length field is recomputed by the protocol on each
	 * call, so it always follows the current data, including during the temporary 0x33 swap in
	 * getString().
	 */
	public void setData(String data) {
		data = (data == null ? "" : data);
		super.setData(data);
		super.setDataLength(protocol.computeDataLength(this));
	}
	
	/**
	 * The order is head, address after strReverse, head again, control, length, offset data, check
	 * and tail; null means the exception field holds an error code.
	 */
	public String getString() {
		if (this.getException() != 0)
			return null;
		 int error = protocol.checkFrameError(this);
			if (error != 0) {
				setException(error);
				return null;
			}
			StringBuilder sb = new StringBuilder();
			sb.append(this.getFrameHead());
			sb.append(DataConvert.strReverse(this.getMeterAddress(), 0, this.getMeterAddress().length()));
			sb.append(this.getFrameHead());
			sb.append(this.getControl());
			sb.append(this.getDataLength());
			// Data bytes are offset by 0x33 and stored while the check value is taken,
			// because the check sums the stored data; the original data is then put back.
			String rawData = this.getData();
			this.setData(DataConvert.stringHexAddEach(rawData, (byte) 0x33));
			sb.append(this.getData());
			String sumStr = protocol.computeCheckValue(this);
			this.setData(rawData);
			if (sumStr == null) {
				setException(ErrorManager.ErrorType.P645_FRAME_ERROR.getValue());
				return null;
			}
			this.setCheck(sumStr);
			sb.append(this.getCheck());
			sb.append(this.getFrameTail());

			return sb.toString();
	}

}
