/*
 * Serializes the first EventConnScheme in the inherited obj list into a 698 byte sequence of five
 * typed members: the scheme code, an array of acquisition event entries, a moment selection, a
 * boolean report flag and a long-unsigned value from getStrdeep. Each value is written into a
 * 1024-byte buffer by advancing start past a type byte and then past the bytes StruUtils.assValue
 * returns, and the buffer and its filled length go to StruUtils.getByteData. obj must hold an
 * EventConnScheme at index 0 before getBytes is called, or the cast fails.
 */
package com.evtevia.pda.hardware.protocol.p698.structure.impl;

import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.bean698.EventConnScheme;
import com.evtevia.pda.hardware.protocol.p698.constant.Constant698;
import com.evtevia.pda.hardware.protocol.p698.structure.IStructure;
import com.evtevia.pda.hardware.protocol.p698.structure.StruUtils;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

import java.util.List;

public class Stru6017Impl extends IStructure {

    @Override
    public byte[] getBytes() {
        StruUtils struUtils = new StruUtils();
        EventConnScheme evtcs = (EventConnScheme) super.obj.get(0);
        byte[] bytes = new byte[1024];
        int start = 0;
        // The member count is written with no type byte before it, and it must match the five
        // members written below.
        bytes[start++] = 0x05;
        DataItem698 dataItem = new DataItem698();
        dataItem.setDataType("unsigned");
        dataItem.setInputParam(evtcs.getSchemeCode());
        byte[] invalue = StruUtils.assValue(dataItem);
        // DATA_TYPE_MAP gives the type code as a decimal string, which is reformatted as hex and
        // converted, and only the first byte is kept, so each type tag takes one byte.
        bytes[start++] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(Constant698.DATA_TYPE_MAP.get(dataItem.getDataType()))))[0];
        System.arraycopy(invalue, 0, bytes, start, invalue.length);
        start += invalue.length;

        //array object
        bytes[start++] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(Constant698.DATA_TYPE_MAP.get("array"))))[0];
        List<String> objStr = evtcs.getAcqEvent();
        // The list size becomes a one-byte count through the same hex conversion, and each entry
        // then gets its own ROAD type byte before its value.
        bytes[start++] = CommUtils.hex2Binary(Integer.toHexString(objStr.size()))[0];
        for (String s : objStr) {
            dataItem.setDataType("ROAD");
            dataItem.setInputParam(s);
            invalue = StruUtils.assValue(dataItem);
            bytes[start++] = CommUtils.hex2Binary(Integer.toHexString(Integer.parseInt(Constant698.DATA_TYPE_MAP.get(dataItem.getDataType()))))[0];
            System.arraycopy(invalue, 0, bytes, start, invalue.length);
            start += invalue.length;
        }

        //moment selection
        dataItem.setDataType("MS");
        // The moment selection type comes from getObjDataType and may span several bytes, so it is
        // copied by its length.
        byte[] msType = StruUtils.getObjDataType(dataItem);
        System.arraycopy(msType, 0, bytes, start, msType.length);
        start += msType.length;
        int mss = Integer.parseInt(evtcs.getMs());
        byte[] msOption = null;
        // getMs must parse as an integer: "3" selects optionMs with getMsData, while "5" or above
        // selects optionMsRegion with getRegion.
        if (mss < 5) {
            msOption = struUtils.optionMs(evtcs.getMs(), evtcs.getMsData());
        } else {
            msOption = struUtils.optionMsRegion(evtcs.getMs(), evtcs.getRegion());
        }
        System.arraycopy(msOption, 0, bytes, start, msOption.length);
        start += msOption.length;

        //reptflag
        dataItem.setDataType("bool");
        dataItem.setInputParam(evtcs.getReportFlag());
        int reportFlagType = Integer.parseInt(Constant698.DATA_TYPE_MAP.get(dataItem.getDataType()));
        bytes[start++] = CommUtils.hex2Binary(Integer.toHexString(reportFlagType))[0];
        invalue = StruUtils.assValue(dataItem);
        System.arraycopy(invalue, 0, bytes, start, invalue.length);
        start += invalue.length;

        //strdeep
        dataItem.setDataType("long-unsigned");
        dataItem.setInputParam(evtcs.getStrdeep());
        int strdeepType = Integer.parseInt(Constant698.DATA_TYPE_MAP.get(dataItem.getDataType()));
        bytes[start++] = CommUtils.hex2Binary(Integer.toHexString(strdeepType))[0];
        invalue = StruUtils.assValue(dataItem);
        System.arraycopy(invalue, 0, bytes, start, invalue.length);
        start += invalue.length;

        // start equals the number of bytes written, and output longer than 1024 bytes would
        // already have thrown ArrayIndexOutOfBoundsException.
        return StruUtils.getByteData(bytes, start);
    }

    @Override
    public String parseStructure() {

        return null;
    }
}
