package com.evtevia.pda.hardware.resam.parser;

import android.util.Log;

import com.evtevia.pda.hardware.resam.beans.Frame;
import com.evtevia.pda.hardware.util.DataConvert;

public class Parser {
    private static final String TAG = "Parser";
    public Frame parser(byte[] btemp) {
        Frame frame = getframe(btemp);
        frame.getSw1();
        String upvalue =  DataConvert.toHexString(frame.getDownData());
        frame.setUpValue(upvalue);
        return frame;
    }

    private Frame getframe(byte[] btemp) {
        Frame frame = new Frame();
        frame.setDownBytes(btemp);
        if (btemp == null || btemp.length < 4) {
            frame.setDataLen(0);
            frame.setDownData(new byte[0]);
            getErrorMsg(frame);
            return frame;
        }
        Log.e("tag","----len-------"+DataConvert.toHexString(btemp,2, 2));
        int dataLen = Integer.valueOf(DataConvert.toHexString(btemp,2, 2),16);
        if (dataLen > btemp.length - 4) {
            dataLen = btemp.length - 4;
        }
        frame.setDataLen(dataLen);//获取数据域的长度。
        int sw1 = btemp[0] & 0xff;
        frame.setSw1((byte) sw1);
        int sw2 = btemp[1] & 0xff;
        frame.setSw1((byte) sw2);
        byte[] datatemp = new byte[frame.getDataLen()];
        System.arraycopy(btemp, 4, datatemp, 0, frame.getDataLen());
        frame.setDownData(datatemp);
        getErrorMsg(frame);
        return frame;
    }

    private void getErrorMsg(Frame frame) {
        Log.d(TAG, "getErrorMsg() returned: ");
    }

}
