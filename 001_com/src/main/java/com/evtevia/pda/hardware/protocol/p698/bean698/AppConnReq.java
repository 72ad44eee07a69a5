/*
 * Carries the fields of a 698 connect request as hex strings (version, protocal, function, the
 * size limits, linkOverTime and connMechInfo). Once a connect response is parsed, it also carries
 * the nested ConnRespInfo. It is a plain mutable bean: every field starts null and is set one at a
 * time. Frame698 holds it next to its data items.
 */
package com.evtevia.pda.hardware.protocol.p698.bean698;

/**
 * 建立应用连接请求参数，各项为十六进制串；解析连接响应时带 connRespInfo
 */
public class AppConnReq {
    /**
     * Every field is stored as hex text, not as a parsed number. No width or range check is made
     * here, so the caller must supply each value ready for the frame.
     */
    private String version;
    private String protocal;
    private String function;
    private String sendMaxSize;
    private String reviceMaxSize;
    private String reviceMaxWinSize;
    private String maxApduSize;
    private String linkOverTime;
    private String connMechInfo;
    /**
     * Stays null until setConnRespInfo is called, so code reading a response must check it before
     * use.
     */
    private ConnRespInfo connRespInfo;

    /**
     * 建立应用连接响应中的认证附加信息：服务器随机数与签名信息（十六进制）
     */
    public static class ConnRespInfo {
        /**
         * Both values are kept exactly as given; the setters do no validation or conversion.
         */
        private String rn;
        private String signInfo;

        public String getRn() { return rn; }
        public void setRn(String rn) { this.rn = rn; }
        public String getSignInfo() { return signInfo; }
        public void setSignInfo(String signInfo) { this.signInfo = signInfo; }
    }

    public ConnRespInfo getConnRespInfo() { return connRespInfo; }
    public void setConnRespInfo(ConnRespInfo connRespInfo) { this.connRespInfo = connRespInfo; }

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getProtocal() { return protocal; }
    public void setProtocal(String protocal) { this.protocal = protocal; }
    public String getFunction() { return function; }
    public void setFunction(String function) { this.function = function; }
    public String getSendMaxSize() { return sendMaxSize; }
    public void setSendMaxSize(String sendMaxSize) { this.sendMaxSize = sendMaxSize; }
    public String getReviceMaxSize() { return reviceMaxSize; }
    public void setReviceMaxSize(String reviceMaxSize) { this.reviceMaxSize = reviceMaxSize; }
    public String getReviceMaxWinSize() { return reviceMaxWinSize; }
    public void setReviceMaxWinSize(String reviceMaxWinSize) { this.reviceMaxWinSize = reviceMaxWinSize; }
    public String getMaxApduSize() { return maxApduSize; }
    public void setMaxApduSize(String maxApduSize) { this.maxApduSize = maxApduSize; }
    public String getLinkOverTime() { return linkOverTime; }
    public void setLinkOverTime(String linkOverTime) { this.linkOverTime = linkOverTime; }
    public String getConnMechInfo() { return connMechInfo; }
    public void setConnMechInfo(String connMechInfo) { this.connMechInfo = connMechInfo; }
}
