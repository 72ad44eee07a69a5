/*
 * Holds sealKeyType, sealNo, data and sealDataAdd as private strings for one write request; each
 * setter stores its argument with no check.
 */
package com.evtevia.pda.model.hardware.request.seal;

public class SealWriteParam {
    public String getSealKeyType() {
        return sealKeyType;
    }

    public void setSealKeyType(String sealKeyType) {
        this.sealKeyType = sealKeyType;
    }

    /**
     * Declared below its accessors; Java allows fields anywhere in the class body, so moving them
     * changes nothing.
     */
    private String sealKeyType;

    public String getSealNo() {
        return sealNo;
    }

    public void setSealNo(String sealNo) {
        this.sealNo = sealNo;
    }

    private String sealNo;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSealDataAdd() {
        return sealDataAdd;
    }

    public void setSealDataAdd(String sealDataAdd) {
        this.sealDataAdd = sealDataAdd;
    }

    private String data;
    private String sealDataAdd;
}
