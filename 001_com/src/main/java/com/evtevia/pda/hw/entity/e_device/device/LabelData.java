/*
 * Holds the parameters of a tag read command as decimal text and serialises them into one hex
 * string, or into bytes via DataConvert.toBytes. fromString converts each numeric field in place
 * to hex of a fixed byte width. The data field takes no part in the output.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import com.evtevia.pda.hardware.util.DataConvert;

/**
 * 读取数据
 * 安全标识符号  ：1字节
 * 图标：         1字节
 * 起始位：	 2字节
 * 数据长度：	 1字节
 * 密码：	     4字节
 */

public class LabelData {
    public static final int SEND_DATA_LENGTH = 18;// 十八字节长度
    private String data;
    private String safeFlag;// 0x00:无加密; 0x01:PC提供;0x02:内部固定密码(0x00000000)
    private String dataCorner; // 0x00: TID  0x01: 用户区.2字节
    private String startFlag;


    private String dataLength;
    private String pswd;// 密码（“00123456”  0x12, 0x34,0x56,0x00 即先发送密码里的 0x00,在发送密码基本单位之间反转）

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSafeFlag() {
        return safeFlag;
    }

    public void setSafeFlag(String safeFlag) {
        this.safeFlag = safeFlag;
    }

    public String getDataCorner() {
        return dataCorner;
    }

    public void setDataCorner(String dataCorner) {
        this.dataCorner = dataCorner;
    }

    public String getStartFlag() {
        return startFlag;
    }

    public void setStartFlag(String startFlag) {
        this.startFlag = startFlag;
    }

    public String getDataLength() {
        return dataLength;
    }

    public void setDataLength(String dataLength) {
        this.dataLength = dataLength;
    }

    public String getPswd() {
        return pswd;
    }

    public void setPswd(String pswd) {
        this.pswd = pswd;
    }

    public byte[] fromBytes(){
        return DataConvert.toBytes(fromString());
    }
    /**
     * Appends safeFlag (1 byte), dataCorner (1), startFlag (2, through strReverse), dataLength (1)
     * and pswd (4, through strReverse), in that order. The first null field makes the result null.
     */
    public String fromString(){
       StringBuilder result = new StringBuilder();
       if(safeFlag == null) return null;
        // Integer.valueOf parses decimal and throws NumberFormatException on non-numeric text. The
        // formatted hex replaces the field, so a second call parses that hex text as decimal
        // again.
        safeFlag = DataConvert.toHexString(Integer.valueOf(safeFlag), 1);
        result.append(safeFlag);

        if(dataCorner == null) return null;
        dataCorner = DataConvert.toHexString(Integer.valueOf(dataCorner), 1);// 1字节大小
       result.append(dataCorner);



       if(startFlag == null) return null;
        startFlag = DataConvert.toHexString(Integer.valueOf(startFlag), 2);
        result.append(DataConvert.strReverse(startFlag, 0, startFlag.length()));;

       if(dataLength == null) return null;
        dataLength= DataConvert.toHexString(Integer.valueOf(dataLength), 1);
       result.append(dataLength);

       if(pswd == null) return null;
        // A password such as "00123456" parses to the int 123456, with the leading zeros dropped.
        // Text beyond the int range throws NumberFormatException.
        pswd = DataConvert.toHexString(Integer.valueOf(pswd), 4);
       result.append(DataConvert.strReverse(pswd, 0, pswd.length()));

       return result.toString();
    }
}
