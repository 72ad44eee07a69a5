/*
 * Describes one 698 data item for both directions. objIdent plus memberCode give its OAD; dataType
 * and inputParam feed StruUtils.assValue when a frame is built; upValue receives the decoded reply
 * text. Children allow nested items under one parent.
 */
package com.evtevia.pda.hardware.protocol.p698.bean698;

import java.util.ArrayList;
import java.util.List;

/**
 * 698 数据项：对象标识 OI + 属性/方法号（memberCode，十进制）构成 OAD/OMD；
 * 下行数据为类型名 dataType + 已编码的参数 inputParam（十六进制）；上行解析值放在 upValue
 */
public class DataItem698 {
    private String objIdent;
    private String memberCode;
    private String dataType;
    private String inputParam;
    private String upValue;
    private String oad;
    /**
     * Starts empty and is never null. add appends in call order.
     */
    private List<DataItem698> children = new ArrayList<>();

    public DataItem698() {
    }

    public DataItem698(String objIdent, String memberCode) {
        this.objIdent = objIdent;
        this.memberCode = memberCode;
    }

    /**
     * OI(2) + 属性或方法号(1) + 索引 00
     */
    public String getOad() {
        // An OAD set through setOad takes priority; otherwise the OAD is built from objIdent and
        // memberCode.
        if (oad != null) {
            return oad;
        }
        // memberCode is decimal text printed as two hex digits, so objIdent "4000" with memberCode
        // "2" gives "40000200". A null memberCode throws NullPointerException, non-numeric text
        // throws NumberFormatException, and values above 255 print more than two digits.
        return objIdent + String.format("%02X", Integer.parseInt(memberCode.trim())) + "00";
    }

    public void setOad(String oad) {
        this.oad = oad;
    }

    public void add(DataItem698 child) {
        children.add(child);
    }

    public List<DataItem698> getChildren() { return children; }
    public String getObjIdent() { return objIdent; }
    public void setObjIdent(String objIdent) { this.objIdent = objIdent; }
    public String getMemberCode() { return memberCode; }
    public void setMemberCode(String memberCode) { this.memberCode = memberCode; }
    public String getDataType() { return dataType; }
    public void setDataType(String dataType) { this.dataType = dataType; }
    public String getInputParam() { return inputParam; }
    public void setInputParam(String inputParam) { this.inputParam = inputParam; }
    public String getUpValue() { return upValue; }
    public void setUpValue(String upValue) { this.upValue = upValue; }
}
