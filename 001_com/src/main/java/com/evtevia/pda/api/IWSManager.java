package com.evtevia.pda.api;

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

public interface IWSManager {
    //公共-------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * 通用上位机信息获取
     *
     * @return
     */
    String getWSInfo();

    /**
     * 通用上位机状态获取
     *
     * @return
     */
    String getWSStatus();

    /**
     * 通用上位机异常获取
     *
     * @return
     */
    String getWSError();

    /**
     * 停止通用上位机任务
     *
     * @return
     */
    String stopWSTask();

    /**
     * 复位任务数据
     *
     * @return
     */
    String resetTask();

    /**
     * 无线参数获取（用于重上电、蜂窝网、4G模块管理）
     *
     * @return
     */
    String getSimInfo();

    /**
     * 无线参数设置
     *
     * @param simParams
     * @return
     */
    String setSimParams(SimParams simParams);

    /**
     * 无线通讯参数查询(用于查询是否进行通讯参数设置)
     *
     * @return
     */
    String getSimCheckInfo();

    //公共-------------------------------------------------------------------------------------------------------------------------------------------


    //自动化检测-------------------------------------------------------------------------------------------------------------------------------------

    /**
     * 用于查询电能表设备信息
     *
     * @param checkParams
     * @return
     */
    String checkMeterDevice(ZaiboCheckParams checkParams);

    /**
     * 用于查询集中器设备信息
     *
     * @param checkParams
     * @return
     */
    String checkCollectorDevice(ZaiboCheckParams checkParams);

    /**
     * 用于查询终端设备信息
     *
     * @param checkParams
     * @return
     */
    String checkTerminalDevice(ZaiboCheckParams checkParams);

    /**
     * 用于查询电能表模块信息
     *
     * @param checkParams
     * @return
     */
    String checkMeterModule(ZaiboCheckParams checkParams);

    /**
     * 用户查询集中器模块信息
     *
     * @param checkParams
     * @return
     */
    String checkCollectorModule(ZaiboCheckParams checkParams);

    /**
     * 用户查询终端模块信息
     *
     * @param checkParams
     * @return
     */
    String checkTerminalModule(ZaiboCheckParams checkParams);

    /**
     * 环境温度获取
     *
     * @return
     */
    String getEnvironmentWD();

    /**
     * 环境湿度获取
     *
     * @return
     */
    String getEnviromentSD();

    /**
     * 电能表异常检测信息获取(法律、完整性、接线、其他)
     *
     * @param params
     * @return
     */
    String getMeterErrorData(MeterErrorParams params);
    /**
     * 设置费控计量 新大陆/联创型号
     * @param message
     * @return
     */
    String setJyyWcParams(String message);

    /**
     * 费控计量 新大陆/联创结论返回
     * @param message
     * @return
     */
    String getJyyWcResult(String message);

    /**
     * 设置南网联创 账户切换时间间
     * @param message
     * @return
     */
    String setJyyTiming(String message);

    /**
     * 设置费控计量新功能（账户切换）
     * @param params
     * @return
     */
    String setJyyZouZiWcParams(String params);

    /**
     * 获取费控计量 电流显示 /账户切换的结论
     * @param params
     * @return
     */
    String getJyyZouZiWcResult(String params);

    /**
     * 获取接线检测的异常信息
     *
     * @param deviceType
     * @return
     */
    String getJyyJiexianError(String deviceType);

    /**
     * 签到设置
     *
     * @param message
     * @return
     */
    String setJyyRijishiParams(String message);

    /**
     * 签到获取
     *
     * @param message
     * @return
     */
    String getJyyRijishiResult(String message);

    /**
     * 自动检测串户试验
     * <p>
     * 参数终端对象标识
     *
     * @return
     */
    String checkChuanhu(String data);

    /**
     * 电能计量台体录入串硫试验信息
     *
     * @return
     */
    String checkTaiquStart(String data);

    /**
     * 电能计量台体获取串硫试验结果
     *
     * @return
     */
    String getTaiquResult(String data);

    /**
     * 智能电能表反窃电状态异常获取
     * <p>
     * 参数终端对象标识
     *
     * @return
     */
    String getMeterTrouble(String data);

    /**
     * 用于获取反窃电接线检测信息
     *
     * @param data
     * @return
     */
    String getMeterXieboData(String data);

    /**
     * 接线检测功能(向考表台体设置接线检测参数)
     *
     * @param params
     * @return
     */
    String getMeterLineErrorData(MeterJXCWDataParams params);

    /**
     * 设置电能表异常检测功能参数
     *
     * @param params
     * @return
     */
    String setErrorParams(SetMeterErrorParams params);

    /**
     * 设置电能表异常检测功能参数
     *
     * @param params
     * @return
     */
    String setErrorParams(String params);

    /**
     * 获取电能表异常检测功能参数
     *
     * @return
     */
    String getMeterErrorParams();

    //自动化检测-------------------------------------------------------------------------------------------------------------------------------------

    //特斯拉-----------------------------------------------------------------------------------------------------------------------------------------

    /**
     * 特斯拉
     *
     * @return
     */
    String checkTesla();
    //特斯拉-----------------------------------------------------------------------------------------------------------------------------------------


    //485设置和获取-----------------------------------------------------------------------------------------------------------------------------------------

    /**
     * 获取485接口参数
     *
     * @return
     */
    String get485Params();

    /**
     * 设置485接口参数
     *
     * @param rS485Params
     * @return
     */
    String set485Params(RS485Params rS485Params);

    /**
     * 设置485接口参数
     *
     * @param rS485Params
     * @return
     */
    String set485Params(String rS485Params);

    //485设置和获取-----------------------------------------------------------------------------------------------------------------------------------------

    //RFID温州标准-----------------------------------------------------------------------------------------------------------------------------------------

    /**
     * EPC国际标准2005参数配置
     *
     * @param panCun2005
     * @return
     */
    String epcPancun(EpcPanCun2005 panCun2005);

    /**
     * EPC国际标准2006选标
     *
     * @param choiceLabel2006
     * @return
     */
    String epcChoiceLabel(EpcChoiceLabel2006 choiceLabel2006);

    /**
     * EPC国际标准2007清空参数
     *
     * @return
     */
    String epcClearParams();

    /**
     * EPC国际标准2008标签读取
     *
     * @param epcReadDataParams2008
     * @return
     */
    String epcReadLabelData(EpcReadDataParams2008 epcReadDataParams2008);

    /**
     * EPC国际标准2009标签写入
     *
     * @param epcWriteDataParams2009
     * @return
     */
    String epcWriteLabelData(EpcWriteDataParams2009 epcWriteDataParams2009);


    /**
     * 国标GB标准200C参数配置
     *
     * @param panCun200C
     * @return
     */
    String gbPancun(GBPanCun200C panCun200C);

    /**
     * 国标GB标准200D标签选标
     *
     * @param choiceLabel200D
     * @return
     */
    String gbChoiceLabel(GBChoiceLabel200D choiceLabel200D);

    /**
     * 国标GB标准200E 清空参数
     *
     * @return
     */
    String gbClearParams();

    /**
     * 国标标准200F区域读取
     *
     * @param gbReadDataParams200F
     * @return
     */
    String gbReadLabelData(GBReadDataParams200F gbReadDataParams200F);

    /**
     * 国标标准2010区域写入
     *
     * @param gbWriteDataParams2010
     * @return
     */
    String gbWriteLabelData(GBWriteDataParams2010 gbWriteDataParams2010);


    /**
     * 密钥设置
     *
     * @param keyParams
     * @return
     */
    String secretKey(SecretKeyParams keyParams);

    /**
     * Stops the RFID task; in WSManager this is function 0x2003 with an empty data domain.
     */
    String stopRfid();

    //RFID温州标准-----------------------------------------------------------------------------------------------------------------------------------------

}
