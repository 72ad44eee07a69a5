/*
 * Builds command frames for the host device and returns them as strings without sending them. Each
 * public method pairs a fixed function code with an optional data domain and hands both to
 * WSFrame, whose frame string is the result. Typed parameter objects go in through their toString
 * text, and String parameters go in unchanged. Except in getWSInfo, the address is the deviceId
 * from the stored device info JSON, or a fixed twelve-character literal when that cannot be read.
 * The class holds no state of its own, and the two secret key methods delegate to
 * SecretKeyManager.
 */
package com.evtevia.pda.api;

import com.evtevia.pda.frme.protocol.ws.WSFrame;
import com.evtevia.pda.frme.protocol.ws.sendbean.EpcChoiceLabel2006;
import com.evtevia.pda.frme.protocol.ws.sendbean.EpcPanCun2005;
import com.evtevia.pda.frme.protocol.ws.sendbean.EpcReadDataParams2008;
import com.evtevia.pda.frme.protocol.ws.sendbean.EpcWriteDataParams2009;
import com.evtevia.pda.frme.protocol.ws.sendbean.GBChoiceLabel200D;
import com.evtevia.pda.frme.protocol.ws.sendbean.GBPanCun200C;
import com.evtevia.pda.frme.protocol.ws.sendbean.GBReadDataParams200F;
import com.evtevia.pda.frme.protocol.ws.sendbean.GBWriteDataParams2010;
import com.evtevia.pda.frme.protocol.ws.sendbean.MeterErrorParams;
import com.evtevia.pda.frme.protocol.ws.sendbean.MeterJXCWDataParams;
import com.evtevia.pda.frme.protocol.ws.sendbean.RS485Params;
import com.evtevia.pda.frme.protocol.ws.sendbean.SecretKeyParams;
import com.evtevia.pda.frme.protocol.ws.sendbean.SetMeterErrorParams;
import com.evtevia.pda.frme.protocol.ws.sendbean.SimParams;
import com.evtevia.pda.frme.protocol.ws.sendbean.ZaiboCheckParams;
import com.evtevia.pda.sdk.utils.SPUtil;
import com.evtevia.pda.secretkey.SecretKeyManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WSManager implements IWSManager {

    /**
     * The holder class delays building the instance until getInstance first runs, and the JVM's
     * class initialisation builds it once even with concurrent callers.
     */
    private static class WSManagerHolder {
        private static WSManager instance = new WSManager();
    }

    public static WSManager getInstance() {
        return WSManagerHolder.instance;
    }

    private WSManager() {
    }

    /**
     * Both key methods delegate to the SecretKeyManager singleton and add no logic here.
     */
    public String secretkey() {
        return SecretKeyManager.getInstance().secretkey();
    }

    public boolean secretkeyConfirm(String random, String result) {
        return SecretKeyManager.getInstance().secretkeyConfirm(random, result);
    }

    /**
     * 构造上位机指令帧
     *
     * @param a1          地址域
     * @param functionCode 功能码
     * @param dataDomain  数据域 (json String)
     * @return
     */
    private String buildWSFrameString(String a1, int functionCode, String dataDomain) {
        // Every frame string is made here: the builder takes the address, function code and data
        // domain, and getFrameString renders the finished frame.
        return WSFrame.builder().address(a1).function(functionCode).data(dataDomain).build().getFrameString();
    }
    /**
     * 构造上位机指令帧
     *
     * @param functionCode 功能码
     * @param dataDomain  数据域 (json String)
     * @return
     */
    private String buildWSFrameString(int functionCode, String dataDomain) {
        // Device info is fetched on every call, so any new value it returns is used on the next
        // frame.
        String deviceInfoString = SPUtil.getWsDeviceInfo();
        // This literal is kept when the stored text is not valid JSON or has no deviceId; both
        // cases raise JSONException, which is caught below so the frame is still built.
        String a1 = "AAAAAAAAAAAA";
        try {
            JSONObject deviceInfoJson = new JSONObject(deviceInfoString);
            a1 = deviceInfoJson.getString("deviceId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return buildWSFrameString(a1,functionCode,dataDomain);
    }

    /**
     * 构造上位机指令帧
     *
     * @param functionCode 功能码
     * @return
     */
    private String buildWSFrameString(int functionCode) {
        // No-argument commands send an empty data domain; for example, getWSStatus becomes
        // buildWSFrameString(0x0102, "") with the stored address.
        return buildWSFrameString(functionCode, "");
    }

    /**
     * 通用上位机信息获取
     *
     * @return
     */
    @Override
    public String getWSInfo() {
        // 设备地址域id置为"AAAAAAAAAAAA"
        return buildWSFrameString("AAAAAAAAAAAA", 0x0101, "");
    }

    /**
     * 通用上位机状态获取
     *
     * @return
     */
    @Override
    public String getWSStatus() {
        return buildWSFrameString(0x0102);
    }

    /**
     * 通用上位机异常获取
     *
     * @return
     */
    @Override
    public String getWSError() {
        return buildWSFrameString(0x0103);
    }

    /**
     * 停止通用上位机任务
     *
     * @return
     */
    @Override
    public String stopWSTask() {
        return buildWSFrameString(0x2B01);
    }

    /**
     * 复位任务数据
     *
     * @return
     */
    @Override
    public String resetTask() {
        return buildWSFrameString(0x0302);
    }

    /**
     * 无线参数获取（用于重上电、蜂窝网、4G模块管理）
     *
     * @return
     */
    @Override
    public String getSimInfo() {
        return buildWSFrameString(0x2201);
    }

    /**
     * 无线参数设置
     *
     * @param simParams
     * @return
     */
    @Override
    public String setSimParams(SimParams simParams) {
        // The data domain is whatever SimParams.toString yields; a null simParams throws
        // NullPointerException before any frame is built, as in every typed method below.
        return buildWSFrameString(0x2202, simParams.toString());
    }

    /**
     * 无线通讯参数查询(用于查询是否进行通讯参数设置)
     *
     * @return
     */
    @Override
    public String getSimCheckInfo() {
        return buildWSFrameString(0x2203);
    }

    /**
     * 用于查询电能表设备信息
     *
     * @param checkParams
     * @return
     */
    @Override
    public String checkMeterDevice(ZaiboCheckParams checkParams) {
        // The six check methods send the same ZaiboCheckParams text and differ only in function
        // code, 0x2101 to 0x2106, in the order meter device, collector device, terminal device,
        // then the three matching modules.
        return buildWSFrameString(0x2101, checkParams.toString());
    }

    /**
     * 用于查询集中器设备信息
     *
     * @param checkParams
     * @return
     */
    @Override
    public String checkCollectorDevice(ZaiboCheckParams checkParams) {
        return buildWSFrameString(0x2102, checkParams.toString());
    }

    /**
     * 用于查询终端设备信息
     *
     * @param checkParams
     * @return
     */
    @Override
    public String checkTerminalDevice(ZaiboCheckParams checkParams) {
        return buildWSFrameString(0x2103, checkParams.toString());
    }

    /**
     * 用于查询电能表模块信息
     *
     * @param checkParams
     * @return
     */
    @Override
    public String checkMeterModule(ZaiboCheckParams checkParams) {
        return buildWSFrameString(0x2104, checkParams.toString());
    }

    /**
     * 用户查询集中器模块信息
     *
     * @param checkParams
     * @return
     */
    @Override
    public String checkCollectorModule(ZaiboCheckParams checkParams) {
        return buildWSFrameString(0x2105, checkParams.toString());
    }

    /**
     * 用户查询终端模块信息
     *
     * @param checkParams
     * @return
     */
    @Override
    public String checkTerminalModule(ZaiboCheckParams checkParams) {
        return buildWSFrameString(0x2106, checkParams.toString());
    }

    /**
     * 环境温度获取
     *
     * @return
     */
    @Override
    public String getEnvironmentWD() {
        return buildWSFrameString(0x0801);
    }

    /**
     * 环境湿度获取
     *
     * @return
     */
    @Override
    public String getEnviromentSD() {
        return buildWSFrameString(0x0802);
    }

    /**
     * 电能表异常检测信息获取(法律、完整性、接线、其他)
     *
     * @param params
     * @return
     */
    @Override
    public String getMeterErrorData(MeterErrorParams params) {
        return buildWSFrameString(0x2301, params.toString());
    }
    /**
     * 设置费控计量 新大陆/联创型号
     * @param message
     * @return
     */
    @Override
    public String setJyyWcParams(String message) {
        // The caller's message becomes the data domain as it stands, with no JSON check here; the
        // same holds for every String-parameter command below.
        return buildWSFrameString(0x2304, message);
    }

    /**
     * 费控计量 新大陆/联创结论
     * @param message
     * @return
     */
    @Override
    public String getJyyWcResult(String message) {
        return buildWSFrameString(0x2305, message);
    }

    /**
     * 设置南网联创 账户切换时间
     * @param message
     * @return
     */
    @Override
    public String setJyyTiming(String message) {
        return buildWSFrameString(0x2394, message);
    }

    /**
     * 设置费控计量新功能（账户切换）
     * @param message
     * @return
     */
    @Override
    public String setJyyZouZiWcParams(String message) {
        return buildWSFrameString(0x2395, message);
    }

    /**
     * 获取费控计量 电流显示 /账户切换的结论
     * @param message
     * @return
     */
    @Override
    public String getJyyZouZiWcResult(String message) {
        return buildWSFrameString(0x2396, message);
    }

    /**
     * 获取接线检测的异常信息
     *
     * @param deviceType
     * @return
     */
    @Override
    public String getJyyJiexianError(String deviceType) {
        // The whole deviceType string becomes the data domain, whatever format the caller uses.
        return buildWSFrameString(0x2397, deviceType);
    }

    /**
     * 签到设置
     *
     * @param message
     * @return
     */
    @Override
    public String setJyyRijishiParams(String message) {
        return buildWSFrameString(0x2398, message);
    }

    /**
     * Result counterpart to setJyyRijishiParams, sent under 0x2399 with the caller's message as
     * data.
     */
    @Override
    public String getJyyRijishiResult(String message) {
        return buildWSFrameString(0x2399, message);
    }

    /**
     * 自动检测串户试验
     * <p>
     * 参数终端对象标识
     *
     * @return
     */
    @Override
    public String checkChuanhu(String data) {
        // The data string is passed through; codes 0x2501 to 0x2503 cover this check and the two
        // that follow it.
        return buildWSFrameString(0x2501, data);
    }

    /**
     * 电能计量台体录入串硫试验信息
     *
     * @return
     */
    @Override
    public String checkTaiquStart(String data) {
        return buildWSFrameString(0x2502, data);
    }

    /**
     * 电能计量台体获取串硫试验结果
     *
     * @return
     */
    @Override
    public String getTaiquResult(String data) {
        return buildWSFrameString(0x2503, data);
    }

    /**
     * 智能电能表反窃电状态异常获取
     * <p>
     * 参数终端对象标识
     *
     * @return
     */
    @Override
    public String getMeterTrouble(String data) {
        return buildWSFrameString(0x5201, data);
    }

    /**
     * 用于获取反窃电接线检测信息
     *
     * @param data
     * @return
     */
    @Override
    public String getMeterXieboData(String data) {
        return buildWSFrameString(0x2302, data);
    }

    /**
     * 接线检测功能(向考表台体设置接线检测参数)
     *
     * @param params
     * @return
     */
    @Override
    public String getMeterLineErrorData(MeterJXCWDataParams params) {
        return buildWSFrameString(0x2303, params.toString());
    }

    /**
     * 设置电能表异常检测功能参数
     *
     * @param params
     * @return
     */
    @Override
    public String setErrorParams(SetMeterErrorParams params) {
        // Both setErrorParams overloads send code 0x5001; this one uses the object's toString text
        // and the String overload sends its text as given, so they build the same frame when the
        // strings match.
        return buildWSFrameString(0x5001, params.toString());
    }

    /**
     * 设置电能表异常检测功能参数
     *
     * @param params
     * @return
     */
    @Override
    public String setErrorParams(String params) {
        return buildWSFrameString(0x5001, params);
    }

    /**
     * 获取电能表异常检测功能参数
     *
     * @return
     */
    @Override
    public String getMeterErrorParams() {
        // Carries code 0x5101 with an empty data domain, so the address is all that varies between
        // calls.
        return buildWSFrameString(0x5101);
    }

    /**
     * 特斯拉
     *
     * @return
     */
    @Override
    public String checkTesla() {
        return buildWSFrameString(0x2601);
    }

    /**
     * 获取485接口参数
     *
     * @return
     */
    @Override
    public String get485Params() {
        return buildWSFrameString(0x2801);
    }

    /**
     * 设置485接口参数
     *
     * @param rS485Params
     * @return
     */
    @Override
    public String set485Params(RS485Params rS485Params) {
        // Only builds a frame for the remote side; it does not touch the local RS485 port, which
        // TXManager.set485Params configures. The String overload below sends the same code 0x2802.
        return buildWSFrameString(0x2802, rS485Params.toString());
    }

    /**
     * 设置485接口参数
     *
     * @param rS485Params
     * @return
     */
    @Override
    public String set485Params(String rS485Params) {
        return buildWSFrameString(0x2802, rS485Params);
    }

    /**
     * EPC国际标准2005参数配置
     *
     * @param panCun2005
     * @return
     */
    @Override
    public String epcPancun(EpcPanCun2005 panCun2005) {
        // EPC commands use codes 0x2005 to 0x2009 and the GB ones 0x200C to 0x2010, each as named
        // in its javadoc, with the parameter object's toString text as data.
        return buildWSFrameString(0x2005, panCun2005.toString());
    }

    /**
     * EPC国际标准2006选标
     *
     * @param choiceLabel2006
     * @return
     */
    @Override
    public String epcChoiceLabel(EpcChoiceLabel2006 choiceLabel2006) {
        return buildWSFrameString(0x2006, choiceLabel2006.toString());
    }

    /**
     * EPC国际标准2007清空参数
     *
     * @return
     */
    @Override
    public String epcClearParams() {
        // Clear commands carry no parameters, so the frame has an empty data domain.
        return buildWSFrameString(0x2007);
    }

    /**
     * EPC国际标准2008标签读取
     *
     * @param epcReadDataParams2008
     * @return
     */
    @Override
    public String epcReadLabelData(EpcReadDataParams2008 epcReadDataParams2008) {
        return buildWSFrameString(0x2008, epcReadDataParams2008.toString());
    }

    /**
     * EPC国际标准2009标签写入
     *
     * @param epcWriteDataParams2009
     * @return
     */
    @Override
    public String epcWriteLabelData(EpcWriteDataParams2009 epcWriteDataParams2009) {
        return buildWSFrameString(0x2009, epcWriteDataParams2009.toString());
    }

    /**
     * 国标GB标准200C参数配置
     *
     * @param panCun200C
     * @return
     */
    @Override
    public String gbPancun(GBPanCun200C panCun200C) {
        return buildWSFrameString(0x200C, panCun200C.toString());
    }

    /**
     * 国标GB标准200D标签选标
     *
     * @param choiceLabel200D
     * @return
     */
    @Override
    public String gbChoiceLabel(GBChoiceLabel200D choiceLabel200D) {
        return buildWSFrameString(0x200D, choiceLabel200D.toString());
    }

    /**
     * 国标GB标准200E 清空参数
     *
     * @return
     */
    @Override
    public String gbClearParams() {
        return buildWSFrameString(0x200E);
    }

    /**
     * 国标标准200F区域读取
     *
     * @param gbReadDataParams200F
     * @return
     */
    @Override
    public String gbReadLabelData(GBReadDataParams200F gbReadDataParams200F) {
        return buildWSFrameString(0x200F, gbReadDataParams200F.toString());
    }

    /**
     * 国标标准2010区域写入
     *
     * @param gbWriteDataParams2010
     * @return
     */
    @Override
    public String gbWriteLabelData(GBWriteDataParams2010 gbWriteDataParams2010) {
        return buildWSFrameString(0x2010, gbWriteDataParams2010.toString());
    }

    /**
     * 密钥设置
     *
     * @param keyParams
     * @return
     */
    @Override
    public String secretKey(SecretKeyParams keyParams) {
        // Key parameters travel as the toString text of SecretKeyParams, so whatever that text
        // contains appears in the returned frame string.
        return buildWSFrameString(0x0503, keyParams.toString());
    }

    /**
     * Sends code 0x2003 with no data; nothing in this class records whether an RFID task is
     * running.
     */
    @Override
    public String stopRfid() {
        return buildWSFrameString(0x2003);
    }
}
