/*
 * Holds one meter archive configuration unit (6000): the configuration number, the basic
 * communication and rating values, the extended collector, asset, PT and CT values, and annex
 * entries, all as text. Only getters exist. The String fields are never assigned in the shown
 * code. annex starts as an empty list and is returned live, so entries are appended through
 * getAnnex.
 */
package com.evtevia.pda.hardware.protocol.p698.bean698;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 采集档案配置单元（6000）：配置序号；基本信息（通信地址、波特率、规约类型、端口 OAD、通信密码、费率个数、
 * 用户类型、接线方式、额定电压、额定电流）；扩展信息（采集器地址、资产号、PT、CT）；附属信息（OAD 到值）
 */
public class AcquSchemeConfUnit {
    private String confCode;
    private String mailAdd;
    private String baudRate;
    private String protocolType;
    private String port;
    private String mailPass;
    private String rateNum;
    private String userType;
    private String connMode;
    private String ratedVoltage;
    private String ratedCurrent;
    private String colleAdd;
    private String assetNum;
    private String pt;
    private String ct;
    /**
     * Each element maps DataItem698 keys, identified by their OAD, to value text. The list keeps
     * its elements in the order they were added.
     */
    private List<Map<DataItem698, String>> annex = new ArrayList<>();

    public String getConfCode() { return confCode; }
    public String getMailAdd() { return mailAdd; }
    public String getBaudRate() { return baudRate; }
    public String getProtocolType() { return protocolType; }
    public String getPort() { return port; }
    public String getMailPass() { return mailPass; }
    public String getRateNum() { return rateNum; }
    public String getUserType() { return userType; }
    public String getConnMode() { return connMode; }
    public String getRatedVoltage() { return ratedVoltage; }
    public String getRatedCurrent() { return ratedCurrent; }
    public String getColleAdd() { return colleAdd; }
    public String getAssetNum() { return assetNum; }
    public String getPt() { return pt; }
    public String getCt() { return ct; }
    public List<Map<DataItem698, String>> getAnnex() { return annex; }
}
