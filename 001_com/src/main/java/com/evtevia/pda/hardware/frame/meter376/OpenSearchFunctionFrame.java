/*
 * Builds the downlink frame that switches on the terminal search function and reads the terminal's
 * reply. encode takes the terminal address from key 1 and sets fixed header bytes with AFN 5. It
 * then writes data unit P0, a fixed two-byte DT and one data byte. decode finds the frame head,
 * parses the packet and reads DA then DT from the start of the data buffer. Only an AFN 0 reply
 * replaces results.
 */
package com.evtevia.pda.hardware.frame.meter376;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DA;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DT;

import java.util.HashMap;

/**
 * 说明：开启终端搜索功能
 */
public class OpenSearchFunctionFrame extends BaseMeter376Frame {

	/**
	 * 编号：1—终端通信地址 <br>
	 *
	 * @return 开启终端搜索功能的下发报文
	 */
	@Override
	public byte[] encode(HashMap<Integer, Object> inputMap) {
		String rtua = (String) inputMap.get(1);

		PmPacket376 packet = new PmPacket376();

		packet.getAddress().setRtua(rtua);
		// Byte 4 of the address gets a fixed value and is not derived from rtua.
		packet.getAddress().getValue()[4] = 0x14;

		packet.getControlCode().setValue((byte) 0x5a);
		packet.getSeq().setValue((byte) 0x60);
		packet.setAfn((byte) 5);

		// The put order (DA, then DT, then the data byte) sets the layout of the data area.
		packet.getDataBuffer().putDA(new PmPacket376DA(0));

		PmPacket376DT dt = new PmPacket376DT();
		dt.setValue(new byte[] { (byte) 0x10, (byte) 0x12 });

		packet.getDataBuffer().putDT(dt);

		packet.getDataBuffer().put((byte) 1);

		return packet.getValue();
	}

	/**
	 * 编号：2—确认或否认的结果描述 <br>
	 *
	 * @return 解析结果；AFN 不为0或无法解析时返回 results 的现值
	 */
	@Override
	public HashMap<Integer, Object> decode(byte[] resultArray) {
		PmPacket376 packet = new PmPacket376();
		int start = PmPacket376.getMsgHeadOffset(resultArray, 0);

		if (start != -1) {// 帧解析
			try {
				packet.setValue(resultArray, start);

				byte afn = packet.getAfn(); // 功能码
				PmPacketData dataBuffer = packet.getDataBuffer();
				// DA and DT must be read from the start of the data area, so the buffer is rewound
				// first.
				dataBuffer.dataBuff.rewind(); // 回到报文数据起点
				PmPacket376DA DA = new PmPacket376DA();
				PmPacket376DT DT = new PmPacket376DT();
				dataBuffer.getDA(DA);
				dataBuffer.getDT(DT);

				// 确认否认
				if (afn == 0x00) {
					// A new map is made on each AFN 0 reply, so older keys do not carry over; when
					// pn is not 0 the map stays empty.
					results = new HashMap<Integer, Object>();
					if (DA.getPn() == 0) {
						if (DT.getFn() == 1) {
							results.put(2, "开启终端搜索功能成功");
						} else {
							results.put(2, "开启终端搜索功能失败");
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// When no frame head is found, parsing throws, or AFN is not 0, results keeps whatever
		// value it already held.
		return results;

	}

}
