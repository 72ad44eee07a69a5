/*
 * Holds EPC inventory parameters as decimal text and serialises them into one hex string, or into
 * bytes via DataConvert.toBytes. Its fromString uses the same field order and in-place hex
 * rewriting as LabelGBPC. The TID length is added only for a label area other than "00".
 */
package com.evtevia.pda.hw.entity.e_device.device;

import com.evtevia.pda.hardware.util.DataConvert;

/**
 * EPC盘存参数
 * 标签角 ：1字节
 * 选择标志：         1字节
 * 盘存方式：	 1字节
 * 门槛：	     4字节
 */

public class LabelPC {

    public static final int SEND_DATA_LENGTH = 16;// 十六字节长度

    private String labelCorner; // 0x00: TID  0x01: 用户区.2字节
    private String choiceFlag; // 0x00 无选择 0x01  软选择;0x02 S0 有选择
    private String pcMode; //  盘存模式  0x01 单次 0x02 自动
    private String pcZq;// 盘点周期
    private String tidLength;// TID 长度

    public String getLabelCorner() {
        return labelCorner;
    }

    public void setLabelCorner(String labelCorner) {
        this.labelCorner = labelCorner;
    }

    public String getChoiceFlag() {
        return choiceFlag;
    }

    public void setChoiceFlag(String choiceFlag) {
        this.choiceFlag = choiceFlag;
    }

    public String getPcMode() {
        return pcMode;
    }

    public void setPcMode(String pcMode) {
        this.pcMode = pcMode;
    }

    public String getPcZq() {
        return pcZq;
    }

    public void setPcZq(String pcZq) {
        this.pcZq = pcZq;
    }

    public String getTidLength() {
        return tidLength;
    }

    public void setTidLength(String tidLength) {
        this.tidLength = tidLength;
    }

    /**
     * Passes the fromString result, which may be null, straight to DataConvert.toBytes.
     */
    public byte[] fromBytes(){
        return DataConvert.toBytes(fromString());
    }
    /**
     * Each field is parsed with Integer.valueOf as decimal, so "abc" throws NumberFormatException,
     * and is then replaced by its hex text. A second call therefore parses hex text as decimal.
     */
    public String fromString(){
       StringBuilder result = new StringBuilder();
       if(labelCorner == null) return null;
        labelCorner = DataConvert.toHexString(Integer.valueOf(labelCorner), 1);
        result.append(labelCorner);

       if(choiceFlag == null) return null;
        choiceFlag = DataConvert.toHexString(Integer.valueOf(choiceFlag), 1);
       result.append(choiceFlag);

       if(pcMode== null) return null;
        pcMode = DataConvert.toHexString(Integer.valueOf(pcMode), 1);
       result.append(pcMode);

       if(pcZq== null) return null;
        // pcZq takes 4 bytes and goes through strReverse before it is appended, unlike the 1-byte
        // fields before it.
        pcZq = DataConvert.toHexString(Integer.valueOf(pcZq), 4);
       result.append(DataConvert.strReverse(pcZq, 0, pcZq.length()));

       // 非 TID 区时追加 TID 长度
       if(!"00".equals(labelCorner)){
           // When labelCorner formats to "00", this check is skipped, so tidLength may stay null.
           if(tidLength == null) return null;
           tidLength = DataConvert.toHexString(Integer.valueOf(tidLength), 1);
           result.append(tidLength);
       }

       return result.toString();
    }
}
