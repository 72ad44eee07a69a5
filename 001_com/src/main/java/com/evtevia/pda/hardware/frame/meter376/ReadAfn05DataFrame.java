/*
 * Encodes AFN 05 control frames from a pn/fn pair and optional data, and decodes the confirm or
 * deny reply. encode turns pn and fn into a data identifier string with DataSignExchangeUtils and
 * converts it to bytes. It appends those bytes, plus any data bytes, after the fixed header
 * fields. Both decode1 overloads locate the frame head, parse it and read DA then DT. One returns
 * a text; the other writes the text into the caller's buffer and returns 0 only for full
 * confirmation. isInvalidData tests whether a field is all EE bytes.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DA;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DT;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.DataSignExchangeUtils;
import com.evtevia.pda.sdk.utils.StringUtil;

import java.util.HashMap;

public class ReadAfn05DataFrame extends BaseMeter376Frame {

	/**
	 * These are the input map keys for pn, fn and data; key 1 holds the terminal address.
	 */
	public static final int PN = 20;
	public static final int FN = 21;
	public static final int DATA = 22;

	// 确认或否认帧解析
	public String decode1(byte[] resultArray) {
		PmPacket376 packet = new PmPacket376();
		StringBuffer errorInfo = new StringBuffer("");
		int start = PmPacket376.getMsgHeadOffset(resultArray, 0);

		if (start != -1) {// 帧解析
			try {
				packet.setValue(resultArray, start);

				PmPacketData dataBuffer = packet.getDataBuffer();
				dataBuffer.dataBuff.rewind(); // 回到报文数据起点
				PmPacket376DA DA = new PmPacket376DA();
				PmPacket376DT DT = new PmPacket376DT();
				dataBuffer.getDA(DA);
				dataBuffer.getDT(DT);

				if (packet.getAfn() == 0x00 && DA.getPn() == 0) {
					if (DT.getFn() == 1)
						errorInfo.append("全部确认").append("\n");
					else if (DT.getFn() == 2)
						errorInfo.append("全部否认").append("\n");
					else if (DT.getFn() == 3)
						errorInfo.append("按数据单元标识确认和否认").append("\n");
					else if (DT.getFn() == 4)
						errorInfo.append("硬件安全认证错误应答").append("\n");
					else
						errorInfo.append("未知错误").append("\n");
				} else {
					// A reply whose AFN is not 0, or whose pn is not 0, gives this format error
					// text.
					return "返回帧格式错误\n";
				}

			} catch (Exception e) {
				e.printStackTrace();
				return errorInfo.append("解析失帧败").append("\n").toString();
			}
		}

		// When no frame head is found, errorInfo is still empty and an empty string is returned.
		return errorInfo.toString();
	}

	// 确认或否认帧解析，全部确认时返回0，否则返回-1
	public int decode1(byte[] resultArray, StringBuffer exData) {
		PmPacket376 packet = new PmPacket376();

		int start = PmPacket376.getMsgHeadOffset(resultArray, 0);

		if (start != -1) {// 帧解析
			try {
				packet.setValue(resultArray, start);

				PmPacketData dataBuffer = packet.getDataBuffer();
				dataBuffer.dataBuff.rewind(); // 回到报文数据起点
				PmPacket376DA DA = new PmPacket376DA();
				PmPacket376DT DT = new PmPacket376DT();
				dataBuffer.getDA(DA);
				dataBuffer.getDT(DT);

				// When AFN is not 0, exData is left unchanged and the method falls through to -1.
				if (packet.getAfn() == 0x00) {
					if (DA.getPn() == 0) {
						if (DT.getFn() == 1) {
							exData.append("全部确认");
							// This is the only path that returns 0.
							return 0;
						} else if (DT.getFn() == 2)
							exData.append("全部否认");
						else if (DT.getFn() == 3)
							exData.append("按数据单元标识确认和否认");
						else if (DT.getFn() == 4)
							exData.append("硬件安全认证错误应答");
						else
							exData.append("未知错误");
					} else {
						exData.append("返回帧格式错误");
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				exData.append("解析帧失败");
				return -1;
			}
		} else {
			// Unlike the catch branch, this message ends with a newline.
			exData.append("解析帧失败\n");
		}

		return -1;
	}

	@Override
	public byte[] encode(HashMap<Integer, Object> inputMap) {
		String rtua = (String) inputMap.get(1);
		String pn = (String) inputMap.get(PN);
		String fn = (String) inputMap.get(FN);
		String data = (String) inputMap.get(DATA);

		// 集中器单 点或总加组下发命令数据标识
		String JzqDA_DT = DataSignExchangeUtils.getJzqDA_DT(pn, fn);

		PmPacket376 packet = new PmPacket376();

		packet.getAddress().setRtua(rtua);
		packet.getAddress().getValue()[4] = 0x14;
		packet.getControlCode().setValue((byte) 0x5a);
		packet.getSeq().setValue((byte) 0xf0);
		packet.setAfn((byte) 0x05);
		
		// The identifier bytes must come before the data bytes.
		packet.getDataBuffer().put(DataConvert.toBytes(JzqDA_DT)); // 数据标识(pn + fn)

		// Blank data sends only the identifier.
		if (!StringUtil.isBlank(data)) {
			packet.getDataBuffer().put(DataConvert.toBytes(data)); // 数据标识对应的内容
		}

		return packet.getValue();

	}

	/**
	 * 校验接下来的 length 个字节是否为无效数据（全部为EE）
	 * 
	 * @return 无效数据时返回true；否则回退读取位置并返回false
	 */
	public boolean isInvalidData(PmPacketData pmPacketData, int length) {
		// Reading advances the buffer by length bytes. For example, length 2 is compared against
		// "eeee".
		String hexStr = DataConvert.toHexString(pmPacketData.getBytes(length));
		StringBuffer fisrtStr = new StringBuffer();
		for (int i = 0; i < length; i++) {
			fisrtStr.append("ee");
		}

		// 全部为EE时视为无效数据
		if (hexStr.equalsIgnoreCase(fisrtStr.toString())) {
			return true;
		} else {
			// The position is stepped back so the caller can read the field again. On all-EE data
			// it stays past the field, so the field is skipped.
			pmPacketData.dataBuff.position(pmPacketData.dataBuff.position() - length);
		}
		return false;
	}
}
