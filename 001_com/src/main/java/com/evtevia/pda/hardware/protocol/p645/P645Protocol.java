/*
 * Parses received hex text into P645Frame objects and supplies the head, tail, length, error and
 * check-value rules that P645Frame uses when it builds outgoing text. getFrameString() scans raw
 * text for the first complete frame whose check value matches; parseUp() splits that frame into
 * fields, and parseDown() also applies strReverse to the address and subtracts 0x33 from each data
 * byte. checkFrameError() is run both after parsing and before any check value is computed.
 */
package com.evtevia.pda.hardware.protocol.p645;

import com.evtevia.pda.hardware.protocol.IBaseProtocol;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.ErrorManager;

public class P645Protocol implements IBaseProtocol<P645Frame> {
	private final static String FRAME_HEAD = "68";
	private final static String FRAME_TAIL = "16";

	/**
	 * Field offsets are in characters: address 2–14 (six bytes), the second head 14–16 is skipped,
	 * control 16–18 and length 18–20; the data runs up to the last four characters, which hold the
	 * check and tail. Because setData recomputes the length from the data, the parsed length is
	 * replaced by the computed one.
	 */
	public P645Frame parseUp(String data) {
		P645Frame frame = new P645Frame(this);
		String strFrame = this.getFrameString(data);
		if (strFrame == null) {
			frame.setException(ErrorManager.ErrorType.P645_FRAME_ERROR.getValue());
		} else if (strFrame.equals("com.example.check_error")) {
			frame.setException(ErrorManager.ErrorType.P645_CHECK_VALUE_ERROR.getValue());
		} else {
			frame.setMeterAddress(strFrame.substring(2, 14));
			frame.setControl(strFrame.substring(16, 18));
			frame.setDataLength(strFrame.substring(18, 20));
			frame.setData(strFrame.substring(20, strFrame.length() - 4));
			frame.setCheck(strFrame.substring(strFrame.length() - 4, strFrame.length() - 2));
			int error = this.checkFrameError(frame);
			if (error != 0) {
				frame.setException(error);
			}
		}
		return frame;
	}

	/**
	 * The 0x33 removal and the strReverse call undo the offset and address treatment that
	 * getString() applies when sending.
	 */
	public P645Frame parseDown(String data) {
		P645Frame frame = this.parseUp(data);
		if (frame != null) {
			if (frame.getMeterAddress() != null)
				frame.setMeterAddress(DataConvert.strReverse(frame.getMeterAddress(), 0, frame.getMeterAddress().length()));
			if (frame.getData() != null)
				frame.setData(DataConvert.stringHexMinusEach(frame.getData(), (byte) 0x33));
		}
		return frame;
	}

	public String getSendData(P645Frame frame) {
		return frame.getString();
	}

	/**
	 * The sum covers head, address, head, control, length and data, which is the same span
	 * getFrameString() compares against the check byte.
	 */
	public String computeCheckValue(P645Frame frame) {
		int error = this.checkFrameError(frame);
		if (error != 0) {
			frame.setException(error);
			return null;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(frame.getFrameHead());
		sb.append(frame.getMeterAddress() == null ? "" : frame.getMeterAddress());
		sb.append(frame.getFrameHead());
		sb.append(frame.getControl() == null ? "" : frame.getControl());
		sb.append(frame.getDataLength() == null ? "" : frame.getDataLength());
		sb.append(frame.getData() == null ? "" : frame.getData());
		return DataConvert.getSumValue(sb.toString());
	}

	public String computeDataLength(P645Frame frame) {
		return DataConvert.getHexLength(frame.getData(), 1);
	}

	/**
	 * Returns 0 when valid, otherwise an error code. The data must have two characters per byte of
	 * the hex length, so length "04" needs exactly 8 data characters.
	 */
	public int checkFrameError(P645Frame frame) {
		if (frame.getMeterAddress() == null || frame.getMeterAddress().length() != 12
				|| frame.getControl() == null || frame.getControl().length() != 2
				|| frame.getDataLength() == null || frame.getDataLength().length() != 2) {
			return ErrorManager.ErrorType.P645_FRAME_ERROR.getValue();
		}
		int dataLenInt = 0;
		try {
			dataLenInt = Integer.parseInt(frame.getDataLength().toString(), 16);
		} catch (Exception ex) {
			return ErrorManager.ErrorType.P645_FRAME_ERROR.getValue();
		}
		if (frame.getData() == null || frame.getData().length() != dataLenInt * 2) {
			return ErrorManager.ErrorType.P645_FRAME_ERROR.getValue();
		}
		int control = 0;
		try {
			control = Integer.parseInt(frame.getControl().toString(), 16);
		} catch (Exception ex) {
			return ErrorManager.ErrorType.P645_FRAME_ERROR.getValue();
		}
		// Only the low five bits of the control are kept, so control "91" (0x91) becomes 0x11 and
		// counts as that code for the 200-byte limit.
		control &= (byte) 0x1f;
		if ((control == 0x11 || control == 0x12 || control == 0x13) && dataLenInt > 200) {
			return ErrorManager.ErrorType.P645_DATA_LENGTH_ERROR.getValue();
		}
		if ((control == 0x14 || control == 0x15) && dataLenInt > 200) {
			return ErrorManager.ErrorType.P645_DATA_LENGTH_ERROR.getValue();
		}
		return 0;
	}

	/**
	 * Returns the frame text, null when no frame is found, or a marker string when the only
	 * candidates failed the check. The text must be of even length and at least 12 bytes long, and
	 * it must contain both "68" and "16".
	 */
	private String getFrameString(String data) {
		String str = data.trim().toUpperCase();
		String checkErrorMarker = "";
		String strFrame = null;
		if (!str.contains(FRAME_HEAD))
			return null;
		if (!str.contains(FRAME_TAIL))
			return null;
		if (str.length() % 2 == 1 || str.length() / 2 < 12)
			return null;
		int i = 0;
		while (true) {
			// The scan moves one character at a time, so a head may also be matched at an odd
			// character offset.
			i = str.indexOf(FRAME_HEAD, i);
			// 找到头“68”
			if (i >= 0 && (i + 16) < (str.length())) {
			}
			// 没有头，或者头找到了，但头和尾的距离不够
			else
				break;
			// 错开7个字节，是第二个“68”
			if (!str.substring(i + 14, i + 16).equals(FRAME_HEAD))
				// 偏移1个字符，重新找头
				i += 1;
			else if (i + 20 >= str.length())
				i += 1;
			// 获取数据域长度
			else {
				// A frame takes 20 + 2 × length + 4 characters: with length 04 that is 32, with
				// the check at offset 28 and the tail at offset 30 from the head.
				int dataLength = 0;
				try {
					dataLength = Integer.parseInt(str.substring(i + 18, i + 20), 16);
				} catch (Exception ex) {
					i += 1;
					continue;
				}
				// 超出长度，需要重新搜索下一个头 "68"
				if (i + 20 + dataLength * 2 + 4 > str.length()) {
					i += 1;
					continue;
				}
				// 结尾不是"16"
				if (!str.substring(i + 20 + dataLength * 2 + 2, i + 20 + dataLength * 2 + 4).equals(FRAME_TAIL)) {
					i += 1;
					continue;
				}
				// 校验不通过=>取下一个头"68"
				if (!str.substring(i + 20 + dataLength * 2, i + 20 + dataLength * 2 + 2)
						.equals(DataConvert.getSumValue(str.substring(i, i + 20 + dataLength * 2)))) {
					// A check failure is only remembered and the scan goes on; the marker is
					// returned only if no later head gives a valid frame.
					checkErrorMarker = "com.example.check_error";
					i += 1;
					continue;
				}
				// 校验通过=>返回帧
				else {
					strFrame = str.substring(i, i + 20 + dataLength * 2 + 4);
					return strFrame;
				}
			}
		}
		return strFrame != null ? strFrame : (checkErrorMarker.equals("com.example.check_error") ? "com.example.check_error" : null);
	}
	
	public String getFrameHead() {
		return FRAME_HEAD;
	}

	public String getFrameTail() {
		return FRAME_TAIL;
	}


}
