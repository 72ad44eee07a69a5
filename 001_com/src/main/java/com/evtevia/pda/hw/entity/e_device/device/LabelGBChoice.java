/*
 * Holds a GB tag selection command as hex text and joins it into one hex string, or into bytes via
 * DataConvert.toBytes. The layout and padding rules are the same as in LabelChoice. Callers set
 * all fields, then call fromString, which pads short fields in place.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.text.TextUtils;

import com.evtevia.pda.hardware.util.DataConvert;

/**
 * GB选择标签
 * type： 1byte
 * 地址:  2byte
 * 长度： 1byte
 * 数据： 本身数据长度
 */

public class LabelGBChoice {
    public static final int SEND_DATA_LENGTH = 18;// 十八字节长度

    private String type;// 0x00: 0-31    0x01:32-63    0x02:64-95    0x03:96-127   0x04:128-159
    private String index;// 地址，匹配的数据符所在的起始地址  2字节
    private String length;//0x00: 0x60 表示96位待匹配的数据
    private String data;

    /**
     * When fromString returns null, null goes straight to DataConvert.toBytes.
     */
    public byte[] fromBytes(){
        return DataConvert.toBytes(fromString());
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Builds type, index, length and data in order, with index and data passed through
     * DataConvert.strReverse. It stops with null at the first unset field, so a missing data value
     * discards the header already built.
     */
    public String fromString(){
        StringBuilder result = new StringBuilder();

        if (type == null) return null;
        if (type.length() != 2) {
            type = lengthfilling(type,2);
        }
        result.append(type);

        if (index == null) return null;
        if (index.length() != 4) {
            index = lengthfilling(index, 4);
        }
        result.append(DataConvert.strReverse(index, 0, index.length()));

        if (length == null) return null;
        if (length.length() != 2) {
            length = lengthfilling(length, 2);
        }
        result.append(length);

        if (data == null) return null;
        result.append(DataConvert.strReverse(data, 0, data.length()));

        return result.toString();
    }

    /**
     * Adds leading zeros up to i characters, so "1" with i = 2 becomes "01". Null, empty, or input
     * of length i or more comes back as an empty string.
     */
    public String lengthfilling(String es,int i) {
        if (!TextUtils.isEmpty(es) && es.length() < i) {
            StringBuilder esBuilder = new StringBuilder();
            for(int j = 0;j<i-es.length();j++){
                esBuilder.append("0");
            }
            es = esBuilder.append(es).toString();

        }else{
            es="";
        }
        return es;
    }


}
