/*
 * Holds zdljdz and four strings, OnLineModel, connectModel, tcpOrUdp and mBytesUpConnect, as one
 * request; the codes listed on the fields are not checked here, so any string is stored as given.
 */
package com.evtevia.pda.model.hardware.request.protocol376;

public class Protocol376SetJzqUpConnectWayParam {
    String zdljdz;
    /**
     * The parameter onLineModel differs from this field only by case, so the setter's bare
     * assignment reaches the field.
     */
    String OnLineModel;//在线模块  1：gprs/3g/4g   2：窄带 3：485
    String connectModel;//连接方式   11：多连接多地址  10：多连接
    String tcpOrUdp;//协议类型： 1:tcp   2:udp
    String mBytesUpConnect;//用来记录是否是主动上传状态

    public String getZdljdz() {
        return zdljdz;
    }

    public void setZdljdz(String zdljdz) {
        this.zdljdz = zdljdz;
    }

    public String getmBytesUpConnect() {
        return mBytesUpConnect;
    }

    public void setmBytesUpConnect(String mBytesUpConnect) {
        this.mBytesUpConnect = mBytesUpConnect;
    }

    public String getTcpOrUdp() {
        return tcpOrUdp;
    }

    public void setTcpOrUdp(String tcpOrUdp) {
        this.tcpOrUdp = tcpOrUdp;
    }

    public String getConnectModel() {
        return connectModel;
    }

    public void setConnectModel(String connectModel) {
        this.connectModel = connectModel;
    }

    public String getOnLineModel() {
        return OnLineModel;
    }

    public void setOnLineModel(String onLineModel) {
        OnLineModel = onLineModel;
    }
}
