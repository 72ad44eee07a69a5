/*
 * Serializes the first TransScheme in obj into a 698 byte sequence of three members: the scheme
 * id, an array with one nested structure per entry of getSchemeCont, and a long-unsigned value
 * from getStrogDeep. Each field is written as a type byte from StruUtils.getDataTypeByte followed
 * by the bytes StruUtils.assValue returns for one shared DataItem698, whose type and input are
 * reset before every call. A fixed 1024-byte buffer and a running start offset collect the output,
 * and getByteData receives the buffer with the filled length. obj must hold a TransScheme at index
 * 0 before getBytes runs.
 */
package com.evtevia.pda.hardware.protocol.p698.structure.impl;

import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.bean698.TransScheme;
import com.evtevia.pda.hardware.protocol.p698.structure.IStructure;
import com.evtevia.pda.hardware.protocol.p698.structure.StruUtils;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

import java.util.Map;

public class Stru6019Impl extends IStructure {

    /**
     * These type names go both to getDataTypeByte and to the DataItem698, so each tag and its
     * encoded value use the same type.
     */
    private static final String STRUCTURE = "structure";
    private static final String UNSIGNED = "unsigned";
    private static final String LONG_UNSIGNED = "long-unsigned";

    @Override
    public byte[] getBytes() {
        TransScheme tscheme = (TransScheme) super.obj.get(0);
        byte[] bytes = new byte[1024];
        DataItem698 item = new DataItem698();
        int start = 0;
        // The member count of the top-level structure is written without a type tag, and it
        // matches the three members that follow: the unsigned id, the array and the closing
        // long-unsigned value.
        bytes[start++] = 0x03;
        bytes[start++] = StruUtils.getDataTypeByte(UNSIGNED);
        item.setDataType(UNSIGNED);
        item.setInputParam(tscheme.getSchemeId());
        byte[] bval = StruUtils.assValue(item);
        System.arraycopy(bval, 0, bytes, start, bval.length);
        start += bval.length;

        // schemecont
        bytes[start++] = StruUtils.getDataTypeByte("array");
        // The entry count takes one byte, the first byte of the hex conversion of the list size.
        bytes[start++] = CommUtils.hex2Binary(Integer.toHexString(tscheme.getSchemeCont().size()))[0];
        for (TransScheme tscs : tscheme.getSchemeCont()) {
            //单个方案
            bytes[start++] = StruUtils.getDataTypeByte(STRUCTURE);
            // Each entry is a five-member structure: a TSA, two long-unsigned values, the nested
            // four-member structure and the frame array after it.
            bytes[start++] = 0x05;

            //邮箱地址
            bytes[start++] = StruUtils.getDataTypeByte("TSA");
            item.setDataType("TSA");
            item.setInputParam(tscs.getMailAdd());
            bval = StruUtils.assValue(item);
            System.arraycopy(bval, 0, bytes, start, bval.length);
            start += bval.length;


            //前置机采集开始编号
            bytes[start++] = StruUtils.getDataTypeByte(LONG_UNSIGNED);
            item.setDataType(LONG_UNSIGNED);
            item.setInputParam(tscs.getBeginBefourId());
            bval = StruUtils.assValue(item);
            System.arraycopy(bval, 0, bytes, start, bval.length);
            start += bval.length;

            //前置机采集结束编号
            bytes[start++] = StruUtils.getDataTypeByte(LONG_UNSIGNED);
            item.setDataType(LONG_UNSIGNED);
            item.setInputParam(tscs.getFinishAfterId());
            bval = StruUtils.assValue(item);
            System.arraycopy(bval, 0, bytes, start, bval.length);
            start += bval.length;

            //>>报文传输计划
            bytes[start++] = StruUtils.getDataTypeByte(STRUCTURE);
            // The four members are the bool, the long-unsigned timeout, the enum and the
            // three-member structure below. Once those are written, the frame array counts as the
            // fifth member of the outer entry structure and not as a member of this one.
            bytes[start++] = 4;

            //是否按照报文传输方案
            bytes[start++] = StruUtils.getDataTypeByte("bool");
            item.setDataType("bool");
            item.setInputParam(tscs.getReportFrameWate());
            bval = StruUtils.assValue(item);
            System.arraycopy(bval, 0, bytes, start, bval.length);
            start += bval.length;

            //等待应答超时时间
            bytes[start++] = StruUtils.getDataTypeByte(LONG_UNSIGNED);
            item.setDataType(LONG_UNSIGNED);
            item.setInputParam(tscs.getWaitOvertime());
            bval = StruUtils.assValue(item);
            System.arraycopy(bval, 0, bytes, start, bval.length);
            start += bval.length;

            //保留帧引用标志
            bytes[start++] = StruUtils.getDataTypeByte("enum");
            item.setDataType("enum");
            item.setInputParam(tscs.getResAlignMark());
            bval = StruUtils.assValue(item);
            System.arraycopy(bval, 0, bytes, start, bval.length);
            start += bval.length;

            //>>分帧传输各块
            bytes[start++] = StruUtils.getDataTypeByte(STRUCTURE);
            bytes[start++] = 3;

            //保留帧引用序号  需保留的帧序号
            bytes[start++] = StruUtils.getDataTypeByte(UNSIGNED);
            item.setDataType(UNSIGNED);
            item.setInputParam(tscs.getResAlignParam());
            bval = StruUtils.assValue(item);
            System.arraycopy(bval, 0, bytes, start, bval.length);
            start += bval.length;

            //数据块起始位置
            bytes[start++] = StruUtils.getDataTypeByte(LONG_UNSIGNED);
            item.setDataType(LONG_UNSIGNED);
            item.setInputParam(tscs.getSubBegin());
            bval = StruUtils.assValue(item);
            System.arraycopy(bval, 0, bytes, start, bval.length);
            start += bval.length;

            //数据块长度
            bytes[start++] = StruUtils.getDataTypeByte(LONG_UNSIGNED);
            item.setDataType(LONG_UNSIGNED);
            item.setInputParam(tscs.getSubLength());
            bval = StruUtils.assValue(item);
            System.arraycopy(bval, 0, bytes, start, bval.length);
            start += bval.length;

            //>>>>>传输各块
            bytes[start++] = StruUtils.getDataTypeByte("array");
            // Frames are written in the iteration order of the map from getScheneFrameColle, and
            // the count byte is the map's size.
            bytes[start++] = CommUtils.hex2Binary(Integer.toHexString(tscs.getScheneFrameColle().size()))[0];
            for (Map.Entry<String, String> entry : tscs.getScheneFrameColle().entrySet()) {
                // Each map entry becomes a two-member structure, with the key encoded as unsigned
                // and the value as octet-string.
                bytes[start++] = StruUtils.getDataTypeByte(STRUCTURE);
                bytes[start++] = 2;

                bytes[start++] = StruUtils.getDataTypeByte(UNSIGNED);
                item.setDataType(UNSIGNED);
                item.setInputParam(entry.getKey());
                bval = StruUtils.assValue(item);
                System.arraycopy(bval, 0, bytes, start, bval.length);
                start += bval.length;

                //>>>octet-string
                bytes[start++] = StruUtils.getDataTypeByte("octet-string");
                item.setDataType("octet-string");
                item.setInputParam(entry.getValue());
                bval = StruUtils.assValue(item);
                System.arraycopy(bval, 0, bytes, start, bval.length);
                start += bval.length;
            }
        }

        //报文暂存深度
        bytes[start++] = StruUtils.getDataTypeByte(LONG_UNSIGNED);
        item.setDataType(LONG_UNSIGNED);
        item.setInputParam(tscheme.getStrogDeep());
        bval = StruUtils.assValue(item);
        System.arraycopy(bval, 0, bytes, start, bval.length);
        start += bval.length;


        // start counts every written byte, and output over 1024 bytes would have thrown
        // ArrayIndexOutOfBoundsException before this point.
        return StruUtils.getByteData(bytes, start);
    }

    @Override
    public String parseStructure() {

        return null;
    }
}
