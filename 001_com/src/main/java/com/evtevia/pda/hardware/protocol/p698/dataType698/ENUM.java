/*
 * Handles a one-byte enumeration value: getBytes decodes the input hex text and keeps its first
 * byte, while getResStr returns null.
 */
package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

/**
 * @description: 枚举类型
 * @classname: ENUM
 */
public class ENUM extends IPharesItem698 {

    @Override
    public String getResStr() {
        return null;
    }

    @Override
    public byte[] getBytes() {
        try {
            byte[] data = new byte[1];
            // Extra decoded bytes are dropped, so "0102" sends 01; fewer than one byte makes
            // arraycopy throw, which surfaces as the RuntimeException below.
            System.arraycopy(CommUtils.hex2Binary(this.getInputValue()), 0, data, 0, 1);
            return data;
        } catch (Exception e) {
            throw new RuntimeException("IPharesItem698数据格式解析类：[" + this.getClass().getName() + "] 未实现对应的getBytes方法，无法获取下行报文,请核实！");
        }
    }
}
