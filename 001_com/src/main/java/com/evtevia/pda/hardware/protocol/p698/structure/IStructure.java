/*
 * Base class for structure encoders. A caller adds objects to the live obj list, then calls
 * getBytes to encode or parseStructure to decode.
 */
package com.evtevia.pda.hardware.protocol.p698.structure;

import java.util.ArrayList;
import java.util.List;

/**
 * 698 结构体编码的基类：obj 放待编码的对象（各实现约定其类型），getBytes 编成数据内容，parseStructure 解码
 */
public abstract class IStructure {

    /**
     * Created with the instance and never null; subclasses read from it.
     */
    protected List<Object> obj = new ArrayList<>();

    public List<Object> getObj() {
        return obj;
    }

    public abstract byte[] getBytes();

    public abstract String parseStructure();
}
