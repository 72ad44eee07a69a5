/*
 * Routes meter-communication requests to the CommonUtilManager2 singleton. The token after the
 * first underscore in the method name picks a case; that case parses the JSON parameters with Gson
 * into its own parameter class and forwards the fields to the manager. The result is serialized
 * with Gson, and any exception thrown while parsing, converting or calling is printed and becomes
 * a null return. Authority values are held as Object and converted to MeterAuthorityInfo by a JSON
 * round trip before use. setInfraTimeOut produces no result and falls through to the final null.
 */
package com.evtevia.pda.hw.router;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.pda.model.hardware.request.unit2Complex.MeterAuthorityInfo;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.service.CommonUtilManager2;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.model.hardware.request.SingleStringDataParam;
import com.evtevia.pda.model.hardware.request.unit2Complex.Unit2ComplexInfraIdentity698Param;
import com.evtevia.pda.model.hardware.request.unit2Complex.Unit2ComplexInfraIdentityParam;
import com.evtevia.pda.model.hardware.request.unit2Complex.Unit2ComplexMakeConnection698Param;
import com.evtevia.pda.model.hardware.request.unit2Complex.Unit2ComplexRemoteIdentityParam;
import com.evtevia.pda.model.hardware.request.unit2Complex.Unit2ComplexSendData698FzParam;
import com.evtevia.pda.model.hardware.request.unit2Complex.Unit2ComplexSendData698Param;
import com.evtevia.pda.model.hardware.request.unit2Complex.Unit2ComplexSendPlainReadData698Param;
import com.evtevia.pda.model.hardware.request.unit2Complex.Unit2ComplexSendReadData698Param;
import com.evtevia.pda.model.hardware.request.unit2Complex.Unit2ComplexSendRecordData698ForFrameDataParam;
import com.evtevia.pda.model.hardware.request.unit2Complex.Unit2ComplexSendRecordData698Param;
import com.evtevia.pda.model.hardware.request.unit2Complex.Unit2ComplexSetInfraTimeOutParam;

/**
 * Has no case-insensitive name check and no asynchronous branch. The listener is passed down to
 * getReturnResult but never read there.
 */
public class Unit2ComplexRouter extends BaseOperateRouter {
    /**
     * The name split runs inside getReturnResult, within this try. A method name without an
     * underscore is therefore caught here and returns null instead of propagating.
     */
    @Override
    public String handleResult(Context context, RequestBean requestBean, CompleteListener listener) {
        try {
            ReturnResult result = getReturnResult(context, requestBean, listener);
            // A null ReturnResult, from an unknown name or from setInfraTimeOut, is serialized as
            // the string "null" rather than returned as Java null.
            return new Gson().toJson(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches the name token exactly, case included. Locals declared in earlier cases are
     * reassigned by later ones: keyType, operator, idAuth, infraAuth, mode, meterAddress,
     * taskData, safeType and both authority infos. Each declaring case must therefore stay above
     * the cases that reuse its locals.
     */
    private ReturnResult getReturnResult(Context context, RequestBean requestBean, CompleteListener listener) {
        // "unit2_sendData698" selects "sendData698". Anything after a second underscore is
        // dropped.
        String methodName = requestBean.getMethodName().split("_")[1];
        switch (methodName) {
            /**
             * 近端身份认证
             * @param infraAddress   红外抄表地址
             * @param esamType       usim卡槽号(ESAM)
             * @param randomLength   随机数长度
             * @param keyType        密钥(软)
             * @param operator       操作员编码
             * @param infraAuth      红外权限
             * @param idAuth         身份认证权限
             * @param mode           模式码
             */
            case "infraIdentity":
                Unit2ComplexInfraIdentityParam _Unit2ComplexInfraIdentityParam = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit2ComplexInfraIdentityParam.class);
                // The parameter object's meterAddress field is passed to the manager as the
                // infrared address.
                String infraAddress = _Unit2ComplexInfraIdentityParam.getMeterAddress();
                String esamType = _Unit2ComplexInfraIdentityParam.getEsamType();
                String randomLength = _Unit2ComplexInfraIdentityParam.getRandomLength();
                String keyType = _Unit2ComplexInfraIdentityParam.getKeyType();
                String operator = _Unit2ComplexInfraIdentityParam.getOperator();
                Object infraAuth = _Unit2ComplexInfraIdentityParam.getInfraAuth();
                Object idAuth = _Unit2ComplexInfraIdentityParam.getIdAuth();
                // Serializing each Object back to JSON and parsing the text as MeterAuthorityInfo
                // turns whatever structure it holds into the typed class. A null value serializes
                // as "null", which parses back to null, so a missing authority reaches the manager
                // as null.
                MeterAuthorityInfo infraAuthorityInfo = new Gson().fromJson(new Gson().toJson(infraAuth), MeterAuthorityInfo.class);
                MeterAuthorityInfo identityAuthorityInfo = new Gson().fromJson(new Gson().toJson(idAuth), MeterAuthorityInfo.class);
                int mode = _Unit2ComplexInfraIdentityParam.getMode();
                // The address comes first here, followed by the ESAM slot, random length, key type
                // and operator. infraIdentity698 below takes keyType before the address.
                return CommonUtilManager2.getInstance().infraIdentity(context, infraAddress, esamType,
                        randomLength, keyType, operator, infraAuthorityInfo, identityAuthorityInfo, mode);

            /**
             * @param remoteAddress   远程抄表地址(逻辑地址)
             * @param keyType         密钥(软)
             * @param operator        操作员编码
             * @param idAuth          身份认证权限
             * @param mode            模式码
             */
            case "remoteIdentity":
                Unit2ComplexRemoteIdentityParam _Unit2ComplexRemoteIdentityParam = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit2ComplexRemoteIdentityParam.class);
                // The remote path converts only the identity authority; it reads no infrared
                // authority, ESAM slot or random length.
                String remoteAddress = _Unit2ComplexRemoteIdentityParam.getMeterAddress();
                keyType = _Unit2ComplexRemoteIdentityParam.getKeyType();
                operator = _Unit2ComplexRemoteIdentityParam.getOperator();
                idAuth = _Unit2ComplexRemoteIdentityParam.getIdAuth();
                identityAuthorityInfo = new Gson().fromJson(new Gson().toJson(idAuth), MeterAuthorityInfo.class);
                mode = _Unit2ComplexRemoteIdentityParam.getMode();
                return CommonUtilManager2.getInstance().remoteIdentity(context, remoteAddress, keyType, operator, identityAuthorityInfo, mode);

            /**
             *与电能表建立连接 698
             * @param meterAddress       表地址(逻辑地址)
             * @param identityAuthority  身份认证权限
             * @param mode               模式码
             * @param checkDar           是否校验数据标识
             */
            case "makeConnection698":
                Unit2ComplexMakeConnection698Param _Unit2ComplexMakeConnection698Param = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit2ComplexMakeConnection698Param.class);
                String meterAddress = _Unit2ComplexMakeConnection698Param.getMeterAddress();
                idAuth = _Unit2ComplexMakeConnection698Param.getIdAuth();
                identityAuthorityInfo = new Gson().fromJson(new Gson().toJson(idAuth), MeterAuthorityInfo.class);
                mode = _Unit2ComplexMakeConnection698Param.getMode();
                // Passes no key type or operator, only the address, identity authority, mode and
                // the parameter object's checkDar flag.
                return CommonUtilManager2.getInstance().makeConnection698(context, meterAddress, identityAuthorityInfo, mode, _Unit2ComplexMakeConnection698Param.isCheckDar());

            /**
             * 读参和批量读参通用方法 698
             * @param meterAddress  表地址(逻辑地址)
             * @param taskData      任务安全模式参数信息
             * @param safeType      电能表安全模式参数
             * @param mode          模式码
             * @param checkDar      是否校验数据标识
             */
            case "sendData698":
                // sendData698, sendRecordData698, sendReadData698, sendRecordData698ForFrameData
                // and sendData698Fz all read meterAddress, taskData, safeType and mode, then pass
                // checkDar last. They differ only in the parameter class parsed and the manager
                // method called.
                Unit2ComplexSendData698Param _Unit2ComplexSendData698Param = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit2ComplexSendData698Param.class);
                meterAddress = _Unit2ComplexSendData698Param.getMeterAddress();
                String taskData = _Unit2ComplexSendData698Param.getTaskData();
                String safeType = _Unit2ComplexSendData698Param.getSafeType();
                mode = _Unit2ComplexSendData698Param.getMode();
                return CommonUtilManager2.getInstance().sendData698(context, meterAddress, taskData, safeType, mode, _Unit2ComplexSendData698Param.isCheckDar());

            /**
             * 读参和批量读参通用方法 698
             * @param meterAddress  表地址(逻辑地址)
             * @param taskData      任务安全模式参数信息
             * @param safeType      电能表安全模式参数
             * @param mode          模式码
             * @param checkDar      是否校验数据标识
             */
            case "sendRecordData698":
                Unit2ComplexSendRecordData698Param _Unit2ComplexSendRecordData698Param = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit2ComplexSendRecordData698Param.class);
                meterAddress = _Unit2ComplexSendRecordData698Param.getMeterAddress();
                taskData = _Unit2ComplexSendRecordData698Param.getTaskData();
                safeType = _Unit2ComplexSendRecordData698Param.getSafeType();
                mode = _Unit2ComplexSendRecordData698Param.getMode();
                return CommonUtilManager2.getInstance().sendRecordData698(context, meterAddress, taskData, safeType, mode, _Unit2ComplexSendRecordData698Param.isCheckDar());

            /**
             * 近端身份认证(支持698接口)
             * @param keyType        密钥(软)
             * @param meterAddress   表地址(逻辑地址)
             * @param infraAuth      红外权限
             * @param idAuth         身份认证权限
             * @param mode           模式码
             * @param checkDar       是否校验数据标识
             */
            case "infraIdentity698":
                Unit2ComplexInfraIdentity698Param _Unit2ComplexInfraIdentity698Param = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit2ComplexInfraIdentity698Param.class);
                keyType = _Unit2ComplexInfraIdentity698Param.getKeyType();
                meterAddress = _Unit2ComplexInfraIdentity698Param.getMeterAddress();
                infraAuth = _Unit2ComplexInfraIdentity698Param.getInfraAuth();
                // Both authorities go through the same Object-to-MeterAuthorityInfo JSON round
                // trip as in infraIdentity.
                infraAuthorityInfo = new Gson().fromJson(new Gson().toJson(infraAuth), MeterAuthorityInfo.class);
                idAuth = _Unit2ComplexInfraIdentity698Param.getIdAuth();
                identityAuthorityInfo = new Gson().fromJson(new Gson().toJson(idAuth), MeterAuthorityInfo.class);
                mode = _Unit2ComplexInfraIdentity698Param.getMode();
                return CommonUtilManager2.getInstance().infraIdentity698(context, keyType, meterAddress, infraAuthorityInfo,
                        identityAuthorityInfo, mode, _Unit2ComplexInfraIdentity698Param.isCheckDar());

            /**
             * 单个读参 698
             * @param meterAddress  表地址(逻辑地址)
             * @param taskData      任务安全模式参数信息
             * @param safeType      电能表安全模式参数
             * @param mode          模式码
             * @param checkDar      是否校验数据标识
             */
            case "sendReadData698":
                Unit2ComplexSendReadData698Param _Unit2ComplexSendReadData698Param = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit2ComplexSendReadData698Param.class);
                meterAddress = _Unit2ComplexSendReadData698Param.getMeterAddress();
                taskData = _Unit2ComplexSendReadData698Param.getTaskData();
                safeType = _Unit2ComplexSendReadData698Param.getSafeType();
                mode = _Unit2ComplexSendReadData698Param.getMode();
                return CommonUtilManager2.getInstance().sendReadData698(context, meterAddress, taskData, safeType, mode, _Unit2ComplexSendReadData698Param.isCheckDar());

            /**
             * 读参和批量读参通用方法 698
             * @param meterAddress  表地址(逻辑地址)
             * @param taskData      任务数据上第二帧数据信息
             * @param safeType      电能表安全模式参数
             * @param mode          模式码
             * @param checkDar      是否校验数据标识
             */
            case "sendRecordData698ForFrameData":
                Unit2ComplexSendRecordData698ForFrameDataParam _Unit2ComplexSendRecordData698ForFrameDataParam = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit2ComplexSendRecordData698ForFrameDataParam.class);
                meterAddress = _Unit2ComplexSendRecordData698ForFrameDataParam.getMeterAddress();
                taskData = _Unit2ComplexSendRecordData698ForFrameDataParam.getTaskData();
                safeType = _Unit2ComplexSendRecordData698ForFrameDataParam.getSafeType();
                mode = _Unit2ComplexSendRecordData698ForFrameDataParam.getMode();
                return CommonUtilManager2.getInstance().sendRecordData698ForFrameData(context, meterAddress, taskData, safeType, mode,
                        _Unit2ComplexSendRecordData698ForFrameDataParam.isCheckDar());

            /**
             * 打开指定串口
             * @param configInfo 通道配置
             */
            case "onInfraInit":
                SingleStringDataParam _onInfraInitSingleStringDataParam = new Gson().fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
                String onInfraInitData = _onInfraInitSingleStringDataParam.getData();
                // The data string must be a decimal integer. Text such as "COM1", or a null data
                // field, makes Integer.parseInt throw NumberFormatException, which handleResult
                // turns into a null return. A data value of "2" passes 2 to onInfraInit.
                return CommonUtilManager2.getInstance().onInfraInit(context, Integer.parseInt(onInfraInitData));

            /**
             * 关闭指定串口
             *
             * @param configInfo 通道配置
             */
            case "onInfraDeInit":
                SingleStringDataParam _onInfraDeInitSingleStringDataParam = new Gson().fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
                String onInfraDeInitData = _onInfraDeInitSingleStringDataParam.getData();
                // Uses the same integer parsing as onInfraInit, so it fails the same way on
                // non-numeric or missing data.
                return CommonUtilManager2.getInstance().onInfraDeInit(context, Integer.parseInt(onInfraDeInitData));

            /**
             * 设置发送接收超时时间
             * @param sendTimeOut    设置发送超时时间
             * @param receiveTimeOut 设置接收超时时间
             */
            case "setInfraTimeOut":
                Unit2ComplexSetInfraTimeOutParam _Unit2ComplexSetInfraTimeOutParam = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit2ComplexSetInfraTimeOutParam.class);
                int sendTimeOut = _Unit2ComplexSetInfraTimeOutParam.getSendTimeOut();
                int receiveTimeOut = _Unit2ComplexSetInfraTimeOutParam.getReceiveTimeOut();
                // No Context is passed and nothing from this call is kept. The two values are ints
                // read straight from the parameter object.
                CommonUtilManager2.getInstance().setInfraTimeOut(sendTimeOut, receiveTimeOut);
                // Leaves the switch and reaches the final null, so handleResult answers with the
                // string "null".
                break;

            /**
             * 通过透传接口下发组帧好的报文
             * @param tmnlAddress 终端地址
             * @param taskData    任务数据传入
             * @param mode        模式码
             */
            case "sendPlainReadData698":
                Unit2ComplexSendPlainReadData698Param _Unit2ComplexSendPlainReadData698Param = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit2ComplexSendPlainReadData698Param.class);
                // Takes a terminal address and has no safeType, unlike the meter-address send
                // cases.
                String tmnlAddress = _Unit2ComplexSendPlainReadData698Param.getTmnlAddress();
                taskData = _Unit2ComplexSendPlainReadData698Param.getTaskData();
                mode = _Unit2ComplexSendPlainReadData698Param.getMode();
                return CommonUtilManager2.getInstance().sendPlainReadData698(context, tmnlAddress, taskData, mode,
                        _Unit2ComplexSendPlainReadData698Param.isCheckDar());

            /**
             * 通过透传接口下发组帧好的报文 698
             * @param meterAddress 终端地址
             * @param taskData     任务数据传入
             * @param safeType     电能表安全模式参数
             * @param mode         模式码
             * @param checkDar     是否校验数据标识
             */
            case "sendData698Fz":
                Unit2ComplexSendData698FzParam _Unit2ComplexSendData698FzParam = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit2ComplexSendData698FzParam.class);
                meterAddress = _Unit2ComplexSendData698FzParam.getMeterAddress();
                taskData = _Unit2ComplexSendData698FzParam.getTaskData();
                safeType = _Unit2ComplexSendData698FzParam.getSafeType();
                mode = _Unit2ComplexSendData698FzParam.getMode();
                return CommonUtilManager2.getInstance().sendData698Fz(context, meterAddress, taskData, safeType, mode,
                        _Unit2ComplexSendData698FzParam.isCheckDar());
        }
        // Reached for unknown names and after setInfraTimeOut.
        return null;
    }
}
