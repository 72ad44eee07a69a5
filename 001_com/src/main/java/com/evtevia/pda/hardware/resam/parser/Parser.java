/*
 * Turns a raw frame into a Frame object. The first two bytes are status bytes, bytes 2 and 3 hold
 * the data length, and the data field starts at byte 4. The public parser method builds the frame
 * through getframe, then stores the data field as hex text in the up value.
 */
package com.evtevia.pda.hardware.resam.parser;

import android.util.Log;

import com.evtevia.pda.hardware.resam.beans.Frame;
import com.evtevia.pda.hardware.util.DataConvert;

public class Parser {
    private static final String TAG = "Parser";
    public Frame parser(byte[] frameBytes) {
        Frame frame = getframe(frameBytes);
        frame.getSw1();
        frame.setUpValue(DataConvert.toHexString(frame.getDownData()));
        return frame;
    }

    private Frame getframe(byte[] frameBytes) {
        Frame frame = new Frame();
        frame.setDownBytes(frameBytes);
        // A null input or one shorter than the four header bytes gives a data field of length 0
        // instead of throwing.
        if (frameBytes == null || frameBytes.length < 4) {
            frame.setDataLen(0);
            frame.setDownData(new byte[0]);
            getErrorMsg(frame);
            return frame;
        }
        Log.e("tag","----len-------"+DataConvert.toHexString(frameBytes,2, 2));
        // The hex text of bytes 2 and 3 is parsed base 16 to get the declared data length.
        int dataLen = Integer.valueOf(DataConvert.toHexString(frameBytes,2, 2),16);
        // The clamp keeps the copy inside the array. For example, a declared length of 10 in an
        // 8-byte frame becomes 4.
        if (dataLen > frameBytes.length - 4) {
            dataLen = frameBytes.length - 4;
        }
        frame.setDataLen(dataLen);//获取数据域的长度。
        int sw1 = frameBytes[0] & 0xff;
        frame.setSw1((byte) sw1);
        int sw2 = frameBytes[1] & 0xff;
        frame.setSw1((byte) sw2);
        byte[] data = new byte[frame.getDataLen()];
        // The copy skips the two status bytes and the two length bytes.
        System.arraycopy(frameBytes, 4, data, 0, frame.getDataLen());
        frame.setDownData(data);
        getErrorMsg(frame);
        return frame;
    }

    private void getErrorMsg(Frame frame) {
        Log.d(TAG, "getErrorMsg() returned: ");
    }

}
