package com.evtevia.pda.business.securityPlugin.greendao.entity;

/**
 * Plain holder with public fields and no accessors. The 07 and 13 fields hold per-protocol values
 * side by side.
 */
public class DataSignInfo {
    public String SDataSign; //数据项标识
    public String Name; //数据项名称
    public String DataLength; //数据标识位数
    public String Unit; //数据单位
    public String Format; //格式
    public String IsProtocol07; //07协议是否支持
    public String IsProtocol13; //13协议是否支持
    public String EnRead07; //07协议使用地址读取数据项标识
    public String EnWrite07; //07协议使用地址下达数据项标识
    public String EnWrite13; //13协议使用地址下达数据项标识
    public int ParamType07; //07参数
    public int ParamType13; //13参数
    public int TotalDataLength; //总数据标识长度
}
