/*
 * Holds the result of a SIM communication check as parsed from a 32-character string:
 * two-character flags for each test step, two reserved error flags, a signal quality value and an
 * IP field. fromString is the only parser and fills all thirteen fields at once; unless set
 * directly, the getters return null until it has accepted an input.
 */
package com.evtevia.pda.hw.entity.e_device.entity;

public class SimResult {

    /**
     * 信号质量
     */
    private String signal_inte;
    /**
     * 通讯模块型号
     */
    private String module_flag;
    /**
     * SIM卡检查
     */
    private String sim_check_flag;
    /**
     * 信号强度检测
     */
    private String signalInte_flag;
    /**
     * 运营模块检查
     */
    private String operators_flag;
    /**
     * 链接参数设置
     */
    private String param_set_flag;
    /**
     * 网络注册测试
     */
    private String network_reg_flag;
    /**
     * 数据连接测试
     */
    private String data_conn_flag;
    /**
     * 无线公网链接通道建立测试
     */
    private String web_conn_flag;
    /**
     * 登录主站测试
     */
    private String login_web_flag;
    //PDA非法光字
    public static final int YLCWBZ1_LENGTH = 2;  //预留错误标志
    //GPRS天线开路
    public static final int GPRS_LENGTH = 2;  //预留错误标志
    //SIM没插或其他原因
    public static final int SIM_LENGHT = 2;  //预留错误标志
    //信号不稳定
    public static final int XHQD_LENGTH = 2;
    //登陆不上去
    public static final int DLZZ_LENGTH = 2;
    //链接时间过长
    public static final int LJZZ_LENGTH = 2;
    //无线公网重传次数过大
    public static final int WLZC_LENGTH = 2;
    //预留错误标志一
    private String error_flag1;
    //预留错误标志二
    private String error_flag2;
    //参数设置类型
    public static final int CSSZ_LENGTH = 2;
    //数据链接
    public static final int SJLJ_LENGTH = 2;
    //运营商模块
    public static final int YYSBZ_LENGTH = 2;
    //预留错误标志二
    public static final int YLCWBZ2_LENGTH = 2;
    //IP地址
    public static final int IPDZ_LENGTH = 4;
    //数据长度
    public static final int DATA_LENGTH = 32;
    //信号质量
    public static final int SIGNAL_LENGTH = 2;
    /**
     * ip is filled from offsets 24 to 32, so it holds 8 characters; fromString reads none of the
     * length constants above except DATA_LENGTH.
     */
    private String ip;

    public String getModule_flag() {
        return module_flag;
    }

    public void setModule_flag(String module_flag) {
        this.module_flag = module_flag;
    }

    public String getSim_check_flag() {
        return sim_check_flag;
    }

    public void setSim_check_flag(String sim_check_flag) {
        this.sim_check_flag = sim_check_flag;
    }

    public String getSignalInte_flag() {
        return signalInte_flag;
    }

    public void setSignalInte_flag(String signalInte_flag) {
        this.signalInte_flag = signalInte_flag;
    }

    public String getOperators_flag() {
        return operators_flag;
    }

    public void setOperators_flag(String operators_flag) {
        this.operators_flag = operators_flag;
    }

    public String getParam_set_flag() {
        return param_set_flag;
    }

    public void setParam_set_flag(String param_set_flag) {
        this.param_set_flag = param_set_flag;
    }

    public String getNetwork_reg_flag() {
        return network_reg_flag;
    }

    public void setNetwork_reg_flag(String network_reg_flag) {
        this.network_reg_flag = network_reg_flag;
    }

    public String getData_conn_flag() {
        return data_conn_flag;
    }

    public void setData_conn_flag(String data_conn_flag) {
        this.data_conn_flag = data_conn_flag;
    }

    public String getWeb_conn_flag() {
        return web_conn_flag;
    }

    public void setWeb_conn_flag(String web_conn_flag) {
        this.web_conn_flag = web_conn_flag;
    }

    public String getLogin_web_flag() {
        return login_web_flag;
    }

    public void setLogin_web_flag(String login_web_flag) {
        this.login_web_flag = login_web_flag;
    }

    public String getError_flag1() {
        return error_flag1;
    }

    public void setError_flag1(String error_flag1) {
        this.error_flag1 = error_flag1;
    }

    public String getError_flag2() {
        return error_flag2;
    }

    public void setError_flag2(String error_flag2) {
        this.error_flag2 = error_flag2;
    }

    public String getSignal_inte() {
        return signal_inte;
    }

    public void setSignal_inte(String signal_inte) {
        this.signal_inte = signal_inte;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Only an input of exactly DATA_LENGTH (32) characters is parsed; null or any other length
     * returns without changing fields or reporting failure.
     */
    public void fromString(String param) {
        if(null==param||param.length()!=DATA_LENGTH) return;
        // Offsets are literals: two characters each from 0 for the module, SIM check,
        // signal-strength check, operator, parameter setting, network registration, data
        // connection, public network link and login flags, then 18–20 and 20–22 for the two error
        // flags and 22–24 for signal quality.
        setModule_flag(param.substring(0, 2));
        setSim_check_flag(param.substring(2, 4));
        setSignalInte_flag(param.substring(4, 6));
        setOperators_flag(param.substring(6, 8));
        setParam_set_flag(param.substring(8, 10));
        setNetwork_reg_flag(param.substring(10, 12));
        setData_conn_flag(param.substring(12, 14));
        setWeb_conn_flag(param.substring(14, 16));
        setLogin_web_flag(param.substring(16, 18));
        setError_flag1(param.substring(18, 20));
        setError_flag2(param.substring(20, 22));
        // Twelve two-character fields fill offsets 0–24, leaving exactly 8 characters for ip;
        // adding a field means moving ip's start and raising DATA_LENGTH.
        setSignal_inte(param.substring(22, 24));
        setIp(param.substring(24, 32));

    }
}
