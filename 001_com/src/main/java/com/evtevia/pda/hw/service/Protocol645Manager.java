/*
 * Exposes meter operations (reads, writes, authentication, key updates, recharge, clearing and
 * relay control) as calls that each return a ReturnResult, by forwarding to one of two CommonMeter
 * objects. protocol645Init builds both meters around one shared P645Protocol: infraMeter over an
 * A1BInfra transport and serialMeter over an A1BSerial transport. Most public methods ask
 * ActionMeterUtil.onActionFormatMeter(context, action) which meter to use, pass caller-owned
 * StringBuffer or ArrayList out-parameters down, then copy the returned int into the result code
 * and the filled buffers, in a fixed order, into its datas list. The meters are static and are
 * rebuilt whenever the timeouts change, so every instance shares them. get645Frame is the
 * exception: it only assembles a frame string and never talks to a meter.
 */
package com.evtevia.pda.hw.service;

import android.content.Context;
import android.content.Intent;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.hardware.A1BInfra;
import com.evtevia.pda.hardware.hardware.A1BSerial;
import com.evtevia.pda.hardware.model.founation.meter.CommonMeter;
import com.evtevia.pda.hardware.protocol.p645.CommonP645EssentialMethod;
import com.evtevia.pda.hardware.protocol.p645.P645Frame;
import com.evtevia.pda.hardware.protocol.p645.P645Protocol;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.utils.ActionMeterUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton whose instance methods hold no state of their own; all working state is
 * the static timeouts and the two static meters, which exist only after getInstance,
 * setInfraTimeOut or protocol645Init has run.
 */
public class Protocol645Manager {
    /**
     * Send timeout given to the infrared transport; it starts at 8 * 1000 = 8000 and changes only
     * through setInfraTimeOut, and protocol645Init is the only code that reads it.
     */
    private static int sendTimeOut = 8 * 1000;
    /**
     * Receive timeout paired with sendTimeOut; it also starts at 8000 and takes effect only when
     * protocol645Init next builds an A1BInfra.
     */
    private static int receiveTimeOut = 8 * 1000;

    /**
     * Permission string handed to Context.sendBroadcast, so only receivers that hold this
     * permission get the broadcast sent by sendBroadcast.
     */
    private static final String BROADCAST_PERMISSION_DISC =
            "com.evtevia.pda.permissions.COMM_BROADCAST";
    /**
     * Created once by getInstance; nothing in this class ever resets it to null.
     */
    private static Protocol645Manager mInstance;
    /**
     * Meter used when the routing check returns 0; protocol645Init replaces it with a new
     * CommonMeter each time it runs, so a reference held elsewhere can go stale after a timeout
     * change.
     */
    private static CommonMeter infraMeter;
    /**
     * Meter used when the routing check returns anything other than 0; it is rebuilt together with
     * infraMeter and shares the same P645Protocol object.
     */
    private static CommonMeter serialMeter;

    /**
     * The first call constructs the instance and then builds both meters; later calls return the
     * same instance without rebuilding, so the timeouts in force are whichever were set last.
     */
    public static Protocol645Manager getInstance() {
        if (mInstance == null) {
            mInstance = new Protocol645Manager();
            // Runs only on the creation path, because the instance methods dereference infraMeter
            // and serialMeter, which stay null until this has built them.
            protocol645Init();
        }
        return mInstance;
    }

    /**
     * Stores both values and rebuilds the meters right away, so the next call through any wrapper
     * uses them; for example setInfraTimeOut(3000, 5000) leads to a new A1BInfra with
     * setTimeOut(3000, 5000).
     */
    public void setInfraTimeOut(int sendTime, int receiveTime) {
        sendTimeOut = sendTime;
        receiveTimeOut = receiveTime;
        // The rebuild replaces serialMeter as well, even though only the infrared transport is
        // given the timeouts.
        protocol645Init();
    }

    /**
     * Builds the transport, protocol, method and meter objects from scratch on every call and
     * overwrites both static meters, dropping the earlier ones.
     */
    public static void protocol645Init() {
        A1BInfra infra = new A1BInfra();
        // The timeouts are applied to the infrared transport only; the A1BSerial below is created
        // without any setTimeOut call.
        infra.setTimeOut(sendTimeOut, receiveTimeOut);
        LogUtil.e("protocol645Init设参：发送，接收"+sendTimeOut+"  "+receiveTimeOut);
        // One protocol object is passed to both CommonP645EssentialMethod instances, so infrared
        // and serial traffic share it.
        P645Protocol protocol = new P645Protocol();
        CommonP645EssentialMethod infraMethod = new CommonP645EssentialMethod(protocol, infra);
        infraMeter = new CommonMeter(infraMethod);
        // The serial path uses a fresh A1BSerial paired with the same protocol object.
        A1BSerial serial = new A1BSerial();
        CommonP645EssentialMethod serialMethod = new CommonP645EssentialMethod(protocol, serial);
        serialMeter = new CommonMeter(serialMethod);
    }

    /*
     * 脉冲身份认证请求
     * return result=0  :表明成功
     * 23ParamMeterAddress 电能表地址，9ParamSessionKey 握手会话密钥，24HsSessionKey 随机会话密钥，25HsKeyTag 模式标签
     */
    public ReturnResult infraIdentityReq(Context context, String meterAddr
            , String HS_500PARAM, String SERIAL) {

        // Output buffers that infraMeter.infraIdentityReq fills in; they start empty, and whatever
        // the call leaves in them is returned even when the code is non-zero.
        StringBuffer _23ParamMeterAddress = new StringBuffer();
        StringBuffer _9ParamSessionKey = new StringBuffer();
        StringBuffer _24HsSessionKey = new StringBuffer();
        StringBuffer _25HsKeyTag = new StringBuffer();
        // Always goes through infraMeter with no routing check; the int returned becomes the
        // result code, and the header comment says 0 means success.
        int disc = infraMeter.infraIdentityReq(meterAddr, HS_500PARAM, SERIAL,
                _23ParamMeterAddress, _9ParamSessionKey, _24HsSessionKey, _25HsKeyTag);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        // The list order is fixed as meter address, handshake session key, random session key, key
        // tag, so callers read the values by index 0 to 3.
        List<String> datas = new ArrayList<String>();
        datas.add(_23ParamMeterAddress.toString());
        datas.add(_9ParamSessionKey.toString());
        datas.add(_24HsSessionKey.toString());
        datas.add(_25HsKeyTag.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     * 脉冲身份认证结果通知
     * return result=0  :表明成功
     * 23ParamMeterAddress 电能表地址，9ParamSessionKey 握手会话密钥，20HsMeterRandom 电能表认证随机数，
     * 21HsMeterSignature 红外认证签名
     */
    public ReturnResult infraIdentity(Context context, String meterAddr
            , String HS_500PARAM_SUCCESS, String SERIAL_SUCCESS) {
        // Always uses infraMeter; the meter returns only a status code, so the result carries an
        // empty data list.
        int disc = infraMeter.infraIdentity(meterAddr, HS_500PARAM_SUCCESS, SERIAL_SUCCESS);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        // An empty list is set rather than null, so callers can call size() on the datas of every
        // result this class builds.
        List<String> datas = new ArrayList<String>();
        returnResult.setDatas(datas);
        return returnResult;
    }
    /*
     *身份认证
     */
    public ReturnResult identityAuthentication(Context context, String address
            , String enragSessionkey, String enragMeterRand, String enrepMeterSignature
            , String extraParam, int action) {
        // Buffers for the sub-meter address and the authentication count that the chosen meter
        // writes into during identityAuthentication.
        StringBuffer _34ParamSubMeterAddress = new StringBuffer();
        StringBuffer _35ParamAuthTimes = new StringBuffer();
        // Routing rule shared by the wrappers below: when onActionFormatMeter returns 0 the call
        // goes to infraMeter, and any other value, such as 1 or -1, sends the same arguments to
        // serialMeter.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0 ?
                infraMeter.identityAuthentication(address, enragSessionkey, enragMeterRand,
                        enrepMeterSignature, extraParam, _34ParamSubMeterAddress, _35ParamAuthTimes) :
                serialMeter.identityAuthentication(address, enragSessionkey, enragMeterRand,
                        enrepMeterSignature, extraParam, _34ParamSubMeterAddress, _35ParamAuthTimes);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        // datas[0] is the sub-meter address and datas[1] is the authentication count, in the order
        // the buffers were created.
        datas.add(_34ParamSubMeterAddress.toString());
        datas.add(_35ParamAuthTimes.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }
    /*
     * NO.24 广播设密码1级
     * return result=0  :表明成功
     * 23ParamMeterAddress 电能表地址，一般未知且成10个“X” 26ParamNewKey 新密钥
     * 27ParamHangSessionKey 会话密钥 在标准参数无需填写（仅用于国标广播）,28ParamHangType 模式标记(写HsKeyTag)
     */
    public ReturnResult writeClass1Data(Context context, String meterAddr
            , String newKey, String hsSessionKey, String hsKeyTag, String userCtrlCode
            , String extraParam, int action) {
        // All six string arguments go unchanged to whichever meter is chosen; the header notes the
        // address is usually unknown and filled with ten X characters for broadcast use.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.writeClass1Data(meterAddr, newKey, hsSessionKey, hsKeyTag, userCtrlCode,
                extraParam)
                : serialMeter.writeClass1Data(meterAddr, newKey, hsSessionKey, hsKeyTag,
                userCtrlCode, extraParam);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        returnResult.setDatas(datas);
        return returnResult;
    }


    /*
     * NO.25 广播设密码2级
     * return result=0  :表明成功
     * 23ParamMeterAddress 电能表地址，一般未知且成10个“X”  26ParamNewKey 新密钥
     * 27ParamHangSessionKey 会话密钥 在标准参数无需填写（仅用于国标广播）,28ParamHangType 模式标记(写HsKeyTag)
     */
    public ReturnResult writeClass2Data(Context context, String meterAddr
            , String newKey, String hsSessionKey, String hsKeyTag, String userCtrlCode
            , String extraParam, int action) {
        // Same shape as writeClass1Data with the same parameters, but it calls writeClass2Data on
        // the chosen meter; only a status code comes back.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.writeClass2Data(meterAddr, newKey, hsSessionKey, hsKeyTag, userCtrlCode,
                extraParam)
                : serialMeter.writeClass2Data(meterAddr, newKey, hsSessionKey, hsKeyTag,
                userCtrlCode, extraParam);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     * NO.26 对表单独预授权
     * return result=0  :表明成功
     * 23ParamMeterAddress 电能表地址，一般未知且成10个“X” 30AuthMeterAmount 授权表金额
     * 31TailAmount 尾数金额,32ParamChangedKey 更新后的钥匙
     */
    public ReturnResult writeClass3Data(Context context, String meterAddr
            , String authorizationAmount, String tailNumberAmount, String newKey, String extraParam,
            int action) {
        // The authorization amount, tail amount and new key are passed through unchanged to
        // writeClass3Data on the chosen meter.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.writeClass3Data(meterAddr, authorizationAmount, tailNumberAmount,
                newKey, extraParam) :
                serialMeter.writeClass3Data(meterAddr, authorizationAmount, tailNumberAmount,
                        newKey, extraParam);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     * NO.12 广播校时
     * return result=0  :表明成功
     */
    public ReturnResult broadcastTiming(Context context, int action) {
        // Takes no meter address or data: the routing value alone picks the meter whose
        // broadcastTiming is run.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.broadcastTiming() : serialMeter.broadcastTiming();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        returnResult.setDatas(datas);
        return returnResult;
    }
    /*
     * NO.20 设置日期，时间
     * return result=0  :表明成功
     * 23ParamMeterAddress  电能表地址  ,29ParamSetTimeValue 校时的时间,24ParamSessionKey 会话密钥
     * 25ParamUserCatCode 用户操作码  ,26AddMonthNum 添加月份
     */
    public ReturnResult Timing(Context context, String meterAddr, String setTimeValue
            , String SessionKey, String UserCatCode, String AddMonthNum, int action) {
        // The time value, session key, user code and month count are forwarded as given; any
        // formatting of the time string is left to the meter layer.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.Timing(meterAddr, setTimeValue, SessionKey, UserCatCode, AddMonthNum) :
                serialMeter.Timing(meterAddr, setTimeValue, SessionKey, UserCatCode, AddMonthNum);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        returnResult.setDatas(datas);
        return returnResult;
    }


    /*
     *  NO.52 写用户号
     *   23ParamMeterAddress 电能表地址，29ParamConsNo 用户号
     *  24SessionKey 会话密钥，25UserCatCode 用户操作码，26AddMonthNum 添加月份数
     */
    public ReturnResult writeConsNo(Context context, String meterAddr, String ConsNo
            , String SessionKey, String UserCatCode, String AddMonthNum, int action) {
        // Forwards the consumer number write with the same session key, user code and month count
        // parameters that Timing takes.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.writeConsNo(meterAddr, ConsNo, SessionKey, UserCatCode, AddMonthNum) :
                serialMeter.writeConsNo(meterAddr, ConsNo, SessionKey, UserCatCode, AddMonthNum);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     *  NO.2 握手与返回地址
     *  return
     *  返回 result=0  :表明成功
     *      meterAddress   电能表地址
     */
    public ReturnResult getMeterAddress(Context context, String hs, int action) {
        // The hs argument is passed on with the buffer; the address the meter writes into the
        // buffer becomes datas[0].
        StringBuffer meterAddress = new StringBuffer();
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getMeterAddress(hs, meterAddress)
                : serialMeter.getMeterAddress(hs, meterAddress);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        // Added even when disc is non-zero, so check the code before using the address string.
        datas.add(meterAddress.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }


    /*
     * Do.1 获取表号
     * return result=0  :表明成功
     * meterNo   电能表号
     */
    public ReturnResult getMeterNo(Context context, String meterAddr, int action) {
        // The meter number read from meterAddr is returned as the single datas entry.
        StringBuffer meterNo = new StringBuffer();
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getMeterNo(meterAddr, meterNo)
                : serialMeter.getMeterNo(meterAddr, meterNo);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(meterNo.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     *  NO.9 获取用户号
     *  return
     *  返回 result=0  :表明成功
     *  ConsNo      用户号
     */
    public ReturnResult getConsNo(Context context, String meterAddr, int action) {
        // The consumer number is returned as datas[0]; it can be empty if the meter did not fill
        // the buffer.
        StringBuffer ConsNo = new StringBuffer();
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getConsNo(meterAddr, ConsNo)
                : serialMeter.getConsNo(meterAddr, ConsNo);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(ConsNo.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     *  NO.3 登陆
     *  return
     *  返回 result=0  :表明成功
     *  SessionKey   返回的会话密钥
     */
    public ReturnResult Connect(Context context, String meterAddr, String passWord
            , int action) {
        // Receives the session key the chosen meter writes during Connect; several methods below
        // take a SessionKey string parameter of this kind.
        StringBuffer sessionKey = new StringBuffer();

        // The CommonMeter signature takes the output buffer before the password, unlike this
        // wrapper's parameter order.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.Connect(meterAddr, sessionKey, passWord)
                : serialMeter.Connect(meterAddr, sessionKey, passWord);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(sessionKey.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     *   NO.4 获取电表时间，电表模式
     *   return
     *   返回 result=0  :表明成功
     *   MeterDateTimeStr   电表时间 yy-MM-dd HH:mm:ss 精确到秒
     *   函数说明：获取电表时钟与电表运行模式字
     */
    public ReturnResult getMeterTime(Context context, String meterAddr, int action) {

        // The header gives the time format as yy-MM-dd HH:mm:ss to the second; the meter writes
        // the text into this buffer and it is returned unchanged.
        StringBuffer MeterDateTimeStr = new StringBuffer();
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getMeterTime(meterAddr, MeterDateTimeStr)
                : serialMeter.getMeterTime(meterAddr, MeterDateTimeStr);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(MeterDateTimeStr.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     * NO.6  读剩余金额，透支金额
     * 返回 result=0  :表明成功 result！=0，失败
     * 返回 PeriodAmountStr   期间累计购电金额+期间累计购电金额 -已用金额
     * 函数说明：获取膜表 的期间剩余金额
     */
    public ReturnResult readMeterPriodAmount(Context context, String address, String SessionKey
            , int action) {
        // Holds the period amount text the meter computes; this class does not parse or check it.
        StringBuffer PeriodAmountStr = new StringBuffer();
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.readMeterPriodAmount(address, SessionKey, PeriodAmountStr)
                : serialMeter.readMeterPriodAmount(address, SessionKey, PeriodAmountStr);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(PeriodAmountStr.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }


    /*
     *  NO.41 抄读实时电表数据
     *  return
     *  返回 result=0  :表明成功
     *  CurrentReadingDataList     当前电表数据
     *  函数说明： 读取膜表当前数据
     *  当前电压
     *  电表无线搜索信号强度      抄表异常    抄表状态
     *  当前正向有功总电量        当前反向有功总电量
     *  当前正向无功总电量        无功状态        当前反向无功总电量
     *  当前A 相正向有功电量     当前A 相正向无功电量
     *  当前A 相反向有功电量     当前A 相反向无功电量
     *  A相电压    A相电流
     *  当前B 相正向有功电量     当前B 相正向无功电量
     *  当前B 相反向有功电量     当前B 相反向无功电量
     *  B相电压    B相电流
     *  当前C 相正向有功电量     当前C 相正向无功电量
     *  当前C 相反向有功电量     当前C 相反向无功电量
     *  C相电压    C相电流
     */

    public ReturnResult getPowerData(Context context, String meterAddressStr
            , String SessonKeyStr, int action) {

        // The meter appends the live readings to this list; the header lists the meaning of each
        // position, so their order is set by the meter layer.
        ArrayList<String> CurrentReadingDataList = new ArrayList<String>();

        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getPowerData(meterAddressStr, SessonKeyStr, CurrentReadingDataList)
                : serialMeter.getPowerData(meterAddressStr, SessonKeyStr, CurrentReadingDataList);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        // addAll copies the readings in order into a new list, so the result does not share the
        // list the meter wrote to.
        datas.addAll(CurrentReadingDataList);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     *  NO.42 抄读当前总加有功电量
     *  return
     *  返回 result=0  :表明成功
     *  返回数组  TotalActiveElectricity 当前总加有功电量
     *  函数说明：用于读取膜表当前总加有功电量
     */

    public ReturnResult getAllPaPower(Context context, String meterAddressStr, int action) {

        // Filled by getAllPaPower; the result has as many entries as the meter appended, possibly
        // none.
        ArrayList<String> TotalActiveElectricity = new ArrayList<String>();

        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getAllPaPower(meterAddressStr, TotalActiveElectricity)
                : serialMeter.getAllPaPower(meterAddressStr, TotalActiveElectricity);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.addAll(TotalActiveElectricity);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     *  NO.43 抄读当前总加反向有功电量
     *  return
     *  返回 result=0  :表明成功
     *  返回数组  TotalReActiveElectricity 当前总加反向有功电量
     *  函数说明：用于读取膜表当前总加反向有功电量
     */

    public ReturnResult getAllNaPower(Context context, String meterAddr, int action) {

        // Same list-and-copy pattern as getAllPaPower, but the reading comes from getAllNaPower on
        // the chosen meter.
        ArrayList<String> TotalReActiveElectricity = new ArrayList<String>();

        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getAllNaPower(meterAddr, TotalReActiveElectricity)
                : serialMeter.getAllNaPower(meterAddr, TotalReActiveElectricity);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.addAll(TotalReActiveElectricity);
        returnResult.setDatas(datas);
        return returnResult;

    }

    /*
     *  NO.44 抄读当前总加正向无功电量
     *  return
     *  返回 result=0  :表明成功
     *  返回数组  TotalActiveElectricity 当前总加正向无功电量
     *  函数说明：用于读取膜表当前总加正向无功电量
     */

    public ReturnResult getAllPrPower(Context context, String meterAddr, int action) {

        // Filled by getAllPrPower; the list name matches the one in getAllPaPower but holds that
        // method's reading.
        ArrayList<String> TotalActiveElectricity = new ArrayList<String>();

        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getAllPrPower(meterAddr, TotalActiveElectricity)
                : serialMeter.getAllPrPower(meterAddr, TotalActiveElectricity);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.addAll(TotalActiveElectricity);
        returnResult.setDatas(datas);
        return returnResult;

    }

    /*
     *  NO.45 抄读当前总加反向无功电量
     *  return
     *  返回 result=0  :表明成功
     *  返回数组  TotalReActiveElectricity 当前总加反向无功电量
     *  函数说明：用于读取膜表当前总加反向无功电量
     */

    public ReturnResult getAllNrPower(Context context, String meterAddr, int action) {

        // Filled by getAllNrPower and copied into datas in the order it was filled.
        ArrayList<String> TotalReActiveElectricity = new ArrayList<String>();

        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getAllNrPower(meterAddr, TotalReActiveElectricity)
                : serialMeter.getAllNrPower(meterAddr, TotalReActiveElectricity);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.addAll(TotalReActiveElectricity);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     *  NO.46 抄读当前有功需量最大值
     *  return
     *  返回 result=0  :表明成功
     *  返回数组  ReadCurrentActiveDemandMaximum 当前有功需量最大值
     *            ActiveDemandMaximumOccurrenceTime 当前有功需量最大值发生时间
     *  函数说明：用于读取当前有功需量最大值以及发生时间
     */
    public ReturnResult getMaxDemandAndTime(Context context, String address, int action) {

        // Two separate buffers keep the maximum demand value and its time apart rather than in one
        // joined string.
        StringBuffer ReadCurrentActiveDemandMaximum = new StringBuffer();
        StringBuffer ActiveDemandMaximumOccurrenceTime = new StringBuffer();
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getMaxDemandAndTime(address, ReadCurrentActiveDemandMaximum, ActiveDemandMaximumOccurrenceTime)
                :serialMeter.getMaxDemandAndTime(address, ReadCurrentActiveDemandMaximum, ActiveDemandMaximumOccurrenceTime);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        // datas[0] is the maximum demand value and datas[1] is the time it occurred.
        datas.add((ReadCurrentActiveDemandMaximum).toString());
        datas.add(ActiveDemandMaximumOccurrenceTime.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }


    /*  NO.49 读冻结时间点
     *  return
     *  返回 result=0  :表明成功
     *  返回数组  FreezDay 冻结时，日
     *  函数说明：读冻结时
     *
     */
    public ReturnResult getFreezenDayTime(Context context, String meterAddr, int action) {
        // The freeze time point returned as one string in datas[0].
        StringBuffer FreezDay = new StringBuffer();
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getFreezenDayTime(meterAddr, FreezDay)
                : serialMeter.getFreezenDayTime(meterAddr, FreezDay);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(FreezDay.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     *  NO.54 读取冻结日期
     *  return
     *  返回 result=0  :表明成功
     *  返回数组  FreezeDate 冻结时间点
     *  函数说明：用于读取冻结日期
     *
     */
    public ReturnResult getFreezeDate(Context context, String meterAddressStr, String SessonKeyStr, int action) {

        // The session key is forwarded along with the address; the freeze date comes back as
        // datas[0].
        StringBuffer FreezeDate = new StringBuffer();

        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getFreezeDate(meterAddressStr, SessonKeyStr, FreezeDate)
                : serialMeter.getFreezeDate(meterAddressStr, SessonKeyStr, FreezeDate);
        ReturnResult returnResult = new ReturnResult();

        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(FreezeDate.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     * NO.53 冻结实时电表数据
     * return
     *  返回 result=0  :表明成功
     *  返回数组  FreezingReadDataList 冻结数据
     *  当前电压
     *  电表无线搜索信号强度      上次抄表异常    上次抄表状态
     *  上次正向有功总电量        上次反向有功总电量
     *  上次正向无功总电量        上次状态，下为相关状态        上次反向无功总电量
     *  上次A 相正向有功电量     上次A 相正向无功电量
     *  上次A 相反向有功电量     上次A 相反向无功电量
     *  上次A相电压    上次A相电流
     *  上次B 相正向有功电量     上次B 相正向无功电量
     *  上次B 相反向有功电量     上次B 相反向无功电量
     *  上次B相电压    上次B相电流
     *  上次C 相正向有功电量     上次C 相正向无功电量
     *  上次C 相反向有功电量     上次C 相反向无功电量
     *  上次C相电压    上次C相电流
     *
     *  返回数组  FreezingReadDataList 返回冻结数据
     *
     */
    public ReturnResult getFreezePowerData(Context context, String address
            , String SessionKey, int FreezeSeq, int action) {

        // FreezeSeq is passed to the meter untouched, and the meter decides which stored freeze
        // record it selects.
        ArrayList<String> FreezingReadDataList = new ArrayList<String>();

        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getFreezePowerData(address, SessionKey, FreezeSeq, FreezingReadDataList)
                : serialMeter.getFreezePowerData(address, SessionKey, FreezeSeq, FreezingReadDataList);
        ReturnResult returnResult = new ReturnResult();

        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.addAll(FreezingReadDataList);
        returnResult.setDatas(datas);
        return returnResult;

    }

    /*
     * NO.55 抄读冻结总加有功电量
     * return
     *  返回 result=0  :表明成功
     *  返回数组  FreezeActiveElectricity 当前总加有功电量
     *  函数说明：用于读取膜表当前总加有功电量
     */
    public ReturnResult getFreezeDayPaPower(Context context, String meterAddr, String SessionKey, int action) {

        // The frozen reading from getFreezeDayPaPower is collected in this list and then copied in
        // order.
        ArrayList<String> FreezeActiveElectricity = new ArrayList<String>();

        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getFreezeDayPaPower(meterAddr, SessionKey, FreezeActiveElectricity)
                : serialMeter.getFreezeDayPaPower(meterAddr, SessionKey, FreezeActiveElectricity);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.addAll(FreezeActiveElectricity);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     *  NO.56 抄读冻结总加反向有功电量
     *  return
     *  返回 result=0  :表明成功
     *  FreezeReActiveElectricity 冻结反向有功总电量
     *  函数说明：用于读取膜表冻结反向有功总电量
     */

    public ReturnResult getFreezeDayNaPower(Context context, String meterAddr, String SessionKey, int action) {
        // Same pattern using getFreezeDayNaPower; the session key is forwarded unchanged.
        ArrayList<String> FreezeReActiveElectricity = new ArrayList<String>();

        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getFreezeDayNaPower(meterAddr, SessionKey, FreezeReActiveElectricity)
                : serialMeter.getFreezeDayNaPower(meterAddr, SessionKey, FreezeReActiveElectricity);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.addAll(FreezeReActiveElectricity);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     * NO.57 抄读冻结总加有功电量
     * return
     *  返回 result=0  :表明成功
     *  FreezeActiveElectricity 当前总加有功电量
     *  函数说明：用于读取膜表当前总加有功电量
     */
    public ReturnResult getFreezeDayPrPower(Context context, String meterAddr, String SessionKey, int action) {
        // Uses getFreezeDayPrPower; the header text is the same as for getFreezeDayPaPower, but
        // this call reaches a different meter method.
        ArrayList<String> FreezeActiveElectricity = new ArrayList<String>();

        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getFreezeDayPrPower(meterAddr, SessionKey, FreezeActiveElectricity)
                : serialMeter.getFreezeDayPrPower(meterAddr, SessionKey, FreezeActiveElectricity);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.addAll(FreezeActiveElectricity);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     * NO.58 抄读冻结总加反向有功电量
     * return
     *  返回 result=0  :表明成功
     *  FreezeReActiveElectricity 冻结反向有功总电量
     *  函数说明：用于读取膜表冻结反向有功总电量
     */
    public ReturnResult getFreezeDayNrPower(Context context, String meterAddr, String SessionKey, int action) {
        // Uses getFreezeDayNrPower and returns the entries in the order they were appended.
        ArrayList<String> FreezeReActiveElectricity = new ArrayList<String>();

        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.getFreezeDayNrPower(meterAddr, SessionKey, FreezeReActiveElectricity)
                : serialMeter.getFreezeDayNrPower(meterAddr, SessionKey, FreezeReActiveElectricity);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.addAll(FreezeReActiveElectricity);
        returnResult.setDatas(datas);
        return returnResult;
    }
    /*
     * NO.61 密钥更新
     * return result=0  :表明成功
     * 23ParamMeterAddress 电能表地址，一般未知且成10个“X” 24ParamSessionKey 会话密钥，
     * 29ParamSetKeyValue 带更新密钥明文，26ParamSetVKeyValue 更新密钥验证码
     * 44ParamNo 串号,NO 带转换为ASCALL码 4个字符
     */
    public ReturnResult keyUpdate(Context context, String meterAddr, String SessionKey, String SetKeyValue, String SetVKeyValue, String No, int action) {
        // The key value, verification value and serial number are forwarded unchanged; the header
        // says No is turned into four ASCII characters, which happens in the meter layer.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.keyUpdate(meterAddr, SessionKey, SetKeyValue, SetVKeyValue, No)
                : serialMeter.keyUpdate(meterAddr, SessionKey, SetKeyValue, SetVKeyValue, No);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        returnResult.setDatas(datas);
        return returnResult;
    }
    /*
     * NO.62 密钥更新
     * return result=0  :表明成功
     * 23ParamMeterAddress 电能表地址，一般未知且成10个“X” 24ParamSessionKey 会话密钥，
     * 29ParamSetCKeyValue 明文 26ParamSetVCKeyValue 验证码
     * 44ParamNo 串号,NO 带转换为ASCALL码 4个字符
     */
    public ReturnResult keyUpdate13(Context context, String meterAddr, String SessionKey, String SetKeyValue, String SetVKeyValue, String No, int action) {
        // Takes the same parameters as keyUpdate but calls keyUpdate13 on the chosen meter.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.keyUpdate13(meterAddr, SessionKey, SetKeyValue, SetVKeyValue, No)
                : serialMeter.keyUpdate13(meterAddr, SessionKey, SetKeyValue, SetVKeyValue, No);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     * NO.6-5 密钥更新
     * return result=0  :表明成功
     * 23ParamMeterAddress 电能表地址，一般未知且成10个“X” 24ParamSessionKey 会话密钥，
     * 29ParamSetKeyValue 带更新密钥明文，26ParamSetVKeyValue 更新密钥验证码
     * 44ParamNo 串号,NO 带转换为ASCALL码 4个字符
     */
    public ReturnResult keyUpdate2(Context context, String meterAddr, String SessionKey, String SetKeyValue, String SetVKeyValue, String No, int action) {
        // Takes the same parameters as keyUpdate but calls keyUpdate2 on the chosen meter; only
        // the status code comes back.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.keyUpdate2(meterAddr, SessionKey, SetKeyValue, SetVKeyValue, No)
                : serialMeter.keyUpdate2(meterAddr, SessionKey, SetKeyValue, SetVKeyValue, No);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     *NO.63 远程充值
     * return result=0  :表明成功
     * 23ParamMeterAddress 电能表地址，一般未知且成10个“X” 24ParamSessionKey 会话密钥，23ParamSetKeyIndex密钥版本
     * 21ParamRemoteNum 远程充值次数 需要按照格式前面*0 成8位，29ParamBuyEnergy 累计购电量
     * 30ParamRemoteMac 远程充值 MAC 需要按照格式前面*0 成8位
     * 28ParamChargeValue 充值电量或者充值金额
     */
    public ReturnResult recharge(Context context, String meterAddr, String SessionKey, String SetKeyIndex, String RemoteNum, String BuyEnergy, String RemoteMac, String ChargeValue, int action) {
        // All seven strings go through unchanged; the header asks callers to zero-pad the recharge
        // count and MAC to eight characters before calling, and this method does not do the
        // padding.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.recharge(meterAddr, SessionKey, SetKeyIndex, RemoteNum, BuyEnergy, RemoteMac, ChargeValue)
                : serialMeter.recharge(meterAddr, SessionKey, SetKeyIndex, RemoteNum, BuyEnergy, RemoteMac, ChargeValue);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        returnResult.setDatas(datas);
        return returnResult;
    }
    /*
     * NO.7 清空事件记录
     * return result=0  :表明成功
     * 23ParamMeterAddress 电能表地址，一般未知且成10个“X”  24ParamSessionKey 会话密钥，
     * 29ParamClearList 清空事件列表， 例如 ：64000003 或者 64000003,64010003
     * 需要按照格式前面*0 成8位 如果要清空的事件 多于1个 用，分隔开
     *  26ParamAttachments 附加内容，例如 ：0203 02清除事件  03 清除类型 1、2、3
     */
    public ReturnResult eventClear(Context context, String meterAddr, String SessionKey, String ClearList, String Attachments, String UserCalNum, int action) {
        // ClearList is passed as one string; per the header, several eight-character identifiers
        // are joined with commas, so the caller builds that string.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.eventClear(meterAddr, SessionKey, ClearList, Attachments, UserCalNum)
                :serialMeter.eventClear(meterAddr, SessionKey, ClearList, Attachments, UserCalNum);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     * NO.8 电表清零
     * return result=0  :表明成功
     * 23ParamMeterAddress 电能表地址，一般未知且成10个“X”  24ParamSessionKey 会话密钥，
     *  26ParamAttachments 附加内容
     */
    public ReturnResult meterClear(Context context, String meterAddr, String SessionKey, String attachments, String UserCalNum, int action) {
        // Forwards the meter clear with its attachments and user code; it returns a status code
        // only.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.meterClear(meterAddr, SessionKey, attachments, UserCalNum)
                : serialMeter.meterClear(meterAddr, SessionKey, attachments, UserCalNum);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     * NO.73 拉合闸
     * return result=0  :表明成功
     * 23ParamMeterAddress 电能表地址，一般未知且成10个“X” 24ParamSessionKey 会话密钥，
     */
    public ReturnResult setTbtl(Context context, String meterAddr, String SessionKey, int action) {
        // Forwards only the address and session key to setTbtl on the chosen meter.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.setTbtl(meterAddr, SessionKey)
                : serialMeter.setTbtl(meterAddr, SessionKey);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     * NO.11 写电表地址
     * return result=0  :表明成功
     * presentMeterAddress 当前电能表地址，newMeterAddress 需要写入的电能表地址
     */
    public ReturnResult writeMeterAddress(Context context, String presentMeterAddress, String newMeterAddress, int action) {
        // Both the present address and the new address are forwarded; the present one identifies
        // which meter answers.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.writeMeterAddress(presentMeterAddress, newMeterAddress)
                : serialMeter.writeMeterAddress(presentMeterAddress, newMeterAddress);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     *NO.18 读所有时间段
     * return result=0  :表明成功
     * RateStr  例如读取第五费率  日期YYMMDD时间时分 23-59-23-59-23-59-23-59-
     * 函数说明：获取电表费率参数中的某个时间段参数
     */
    public ReturnResult readRate(Context context, String meterAddr, String SessionKey, String period, int action) {
        // period selects the time segment to read; the text the meter returns goes into datas[0]
        // as it is.
        StringBuffer RateStr = new StringBuffer();
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.readRate(meterAddr, SessionKey, period, RateStr)
                : serialMeter.readRate(meterAddr, SessionKey, period, RateStr);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(RateStr.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }


    /*
     *NO.18 读所有时间段
     * return result=0  :表明成功
     * RateStr  例如读取第五费率  日期YYMMDD时间时分 23-59-23-59-23-59-23-59-
     * 函数说明：获取电表费率参数中的某个时间段参数
     */
    public ReturnResult readRate1(Context context, String meterAddr, String SessionKey, int action) {
        StringBuffer RateStr = new StringBuffer();
        // Same as readRate without a period argument; it calls readRate1, so which segment is read
        // is set inside the meter layer.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.readRate1(meterAddr, SessionKey, RateStr)
                : serialMeter.readRate1(meterAddr, SessionKey, RateStr);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(RateStr.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     *NO.18 读所有时间段
     * return result=0  :表明成功
     * RateStr  例如读取第五费率  日期YYMMDD时间时分 23-59-23-59-23-59-23-59-
     * 函数说明：获取电表费率参数中的某个时间段参数
     */
    public ReturnResult readRate2(Context context, String meterAddr, String SessionKey, int action) {
        StringBuffer RateStr = new StringBuffer();
        // Calls readRate2 with the same inputs as readRate1 and wraps the single string it
        // returns.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.readRate2(meterAddr, SessionKey, RateStr)
                : serialMeter.readRate2(meterAddr, SessionKey, RateStr);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(RateStr.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /*
     * NO.38 读取剩余金额
     * return result=0  :表明成功
     *SurplusAmount 单位为元，如果是度数请*0.01
     * 函数说明：用于读取膜表剩余金额
     */
    public ReturnResult readResidualAmount(Context context, String meterAddr, int action) {
        // The header says the amount is in yuan, and a value in units should be multiplied by
        // 0.01; no conversion happens here.
        StringBuffer SurplusAmount = new StringBuffer();
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.readResidualAmount(meterAddr, SurplusAmount)
                : serialMeter.readResidualAmount(meterAddr, SurplusAmount);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(SurplusAmount.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }
    /*
     * NO.64 充值信息下装及显示
     * return result=0  :表明成功
     *  返回 ParamRemoteNum 远程充值次数  BuyEnergy累计购电金额  ChargeValue充值金额
     * 函数说明：用于充值信息下装及显示
     */
    public ReturnResult readRechargeInfo(Context context, String meterAddr, String sessionKey, int action) {
        StringBuffer ParamRemoteNum = new StringBuffer();
        StringBuffer BuyEnergy = new StringBuffer();
        StringBuffer ChargeValue = new StringBuffer();
        // Three buffers are filled in one meter call, and datas keeps the order recharge count,
        // purchased total, recharge value.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.readRechargeInfo(meterAddr, sessionKey, ParamRemoteNum, BuyEnergy, ChargeValue)
                :serialMeter.readRechargeInfo(meterAddr, sessionKey, ParamRemoteNum, BuyEnergy, ChargeValue);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(ParamRemoteNum.toString());
        datas.add(BuyEnergy.toString());
        datas.add(ChargeValue.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }
    /*
     * NO.39 透支金额
     * return result=0  :表明成功
     *SurplusAmount 单位为元，如果是度数请*0.01
     * 函数说明：用于读取膜表透支金额
     */
    public ReturnResult readOverdrawAmount(Context context, String meterAddr, int action) {
        StringBuffer SurplusAmount = new StringBuffer();
        // Reuses the buffer name from readResidualAmount, but this buffer receives the overdraft
        // amount from readOverdrawAmount.
        int disc = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.readOverdrawAmount(meterAddr, SurplusAmount)
                : serialMeter.readOverdrawAmount(meterAddr, SurplusAmount);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(SurplusAmount.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }
    /*
     * NO.85 功控投入解除命令
     * return result=0  :表明成功
     * 函数说明：用于功控投入解除命令
     */
    public ReturnResult powerOperate(Context context, String meteraddr, String sessionKey, String userCat, int action) {
        // Calls the three-argument powerOperate on the meter; commonOperate below uses a
        // six-argument overload with an error-code buffer.
        int ret = ActionMeterUtil.onActionFormatMeter(context, action) == 0
                ? infraMeter.powerOperate(meteraddr, sessionKey, userCat)
                : serialMeter.powerOperate(meteraddr, sessionKey, userCat);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        // Passes a new empty list straight to setDatas, which matches the empty lists built in the
        // other status-only wrappers.
        returnResult.setDatas(new ArrayList<>());
        return returnResult;
    }


    /**
     *  判断协议是否是97并未com口数据是否可读
     * @param context context
     * @param type type
     */
    public ReturnResult commonReadIsNot97(Context context, String address, String sessionkey
            , int type) {
        StringBuffer returnDate = new StringBuffer();
        // Routes on type rather than action and uses the three-argument commonRead overload, whose
        // output goes into returnDate.
        int disc = ActionMeterUtil.onActionFormatMeter(context, type) == 0
                ? infraMeter.commonRead(address, sessionkey, returnDate)
                : serialMeter.commonRead(address, sessionkey, returnDate);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(returnDate.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * Builds a frame string offline from a fresh protocol object; it needs no meter, so it works
     * before getInstance has run.
     */
    public String get645Frame(String meterAddr, boolean isRead, String datas) {
        // Uses its own P645Protocol rather than the one shared by the meters, so building a frame
        // does not touch the meter state.
        P645Protocol protocol = new P645Protocol();
        P645Frame frame = new P645Frame(protocol);
        frame.setMeterAddress(meterAddr);
        // isRead chooses the control string: true gives "01", false gives "11".
        if(isRead){
            frame.setControl("01");
        }
        else{
            frame.setControl("11");
        }
        // The whole data string, index 0 to datas.length(), goes through DataConvert.strReverse
        // before being set; a null datas throws NullPointerException when length() is called.
        frame.setData(DataConvert.strReverse(datas,0,datas.length()));
        return frame.getString();
    }


    /**
     * 通用读函数
     * @param context context
     * @param title title
     */
    public ReturnResult commonRead(Context context, String title, String SetAdress, boolean isUserPt,int type) {
        StringBuffer res = new StringBuffer();
        // The four-argument commonRead overload takes a title and SetAdress plus the isUserPt
        // flag, and its output string becomes datas[0].
        int disc = ActionMeterUtil.onActionFormatMeter(context, type) == 0
                ? infraMeter.commonRead(title, SetAdress, res, isUserPt)
                : serialMeter.commonRead(title, SetAdress, res, isUserPt);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(res.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * Sends an intent whose action is boradcastName and which carries cmd under the key INTENT_ID
     * and code under the key CODE.
     */
    private void sendBroadcast(Context context, String boradcastName, String cmd, int code) {
        LogUtil.e("boradcastName" , boradcastName);
        LogUtil.e("发送广播" );
        Intent intent = new Intent();
        intent.setAction(boradcastName);
        intent.putExtra("INTENT_ID", cmd);
        intent.putExtra("CODE", code);
        // Sent with BROADCAST_PERMISSION_DISC, so a receiver without that permission does not get
        // the intent.
        context.sendBroadcast(intent, BROADCAST_PERMISSION_DISC);
    }



    /**
     * 校表，读取强制须数 电量 信号强度
     * @param context context
     * @param meterAddr meterAddr
     */
    public ReturnResult getMeterSqSdInfo(Context context, String meterAddr
            , int type){
        // SQ and SD are filled in one call and returned as datas[0] and datas[1] in that order.
        StringBuffer SQ = new StringBuffer();
        StringBuffer SD = new StringBuffer();
        // Uses type as the routing value, with the same rule as action: 0 selects infraMeter.
        int disc = ActionMeterUtil.onActionFormatMeter(context, type) == 0
                ? infraMeter.getMeterSqSdInfo(meterAddr,SQ,SD)
                : serialMeter.getMeterSqSdInfo(meterAddr,SQ,SD);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(SQ.toString());
        datas.add(SD.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取流量
     * @param context context
     * @param meterAddr meterAddr
     */
    public ReturnResult getMeterFlInfo(Context context, String meterAddr
            ,int type) {
        // The meter writes into flBuffer, which is returned as the single data entry.
        StringBuffer flBuffer = new StringBuffer();
        int disc = ActionMeterUtil.onActionFormatMeter(context, type) == 0
                ? infraMeter.getMeterFlInfo(meterAddr, flBuffer)
                : serialMeter.getMeterFlInfo(meterAddr, flBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(flBuffer.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }


    /**
     * Forwards a generic data write to writeData; the meter reports detail in errorCode beside the
     * int status.
     */
    public ReturnResult commonWrite(Context context, String address
            , String sessionkey, String dataTag, String dataValue, String userCtrlCode,
             String hsDriverSession, String HS_dataValue_Dec,int type) {
        // The error text is returned in datas[0] whatever the status, so on success it may be
        // empty.
        StringBuffer errorCode = new StringBuffer();
        int disc = ActionMeterUtil.onActionFormatMeter(context, type) == 0
                ? infraMeter.writeData(address, sessionkey, dataTag, dataValue, userCtrlCode
                ,hsDriverSession,HS_dataValue_Dec,errorCode)
                : serialMeter.writeData(address, sessionkey, dataTag, dataValue, userCtrlCode
                ,hsDriverSession,HS_dataValue_Dec,errorCode);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(errorCode.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }



    /**
     * Forwards to the six-argument powerOperate overload, which also writes an error string into
     * errorCode.
     */
    public ReturnResult commonOperate(Context context, String address
            , String sessionkey,String controlTag, String hs_dataValue, String extraParam, int type) {
        StringBuffer errorCode = new StringBuffer();
        // controlTag, hs_dataValue and extraParam are passed through in that order after the
        // address and session key.
        int disc = ActionMeterUtil.onActionFormatMeter(context, type) == 0
                ? infraMeter.powerOperate(address, sessionkey, controlTag
                ,hs_dataValue,extraParam,errorCode)
                :serialMeter.powerOperate(address, sessionkey, controlTag
                , hs_dataValue, extraParam, errorCode);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(errorCode.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * Uses powerOperate97 on the chosen meter, which, unlike powerOperate, also writes returnDate
     * that becomes datas[0].
     */
    public ReturnResult powerOperate97(Context context, String address
            , String sessionkey,String userCatCode,int type) {
        StringBuffer returnDate = new StringBuffer();
        int disc = ActionMeterUtil.onActionFormatMeter(context, type) == 0
                ? infraMeter.powerOperate97(address, sessionkey,userCatCode,returnDate) :
                 serialMeter.powerOperate97(address, sessionkey,userCatCode,returnDate);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(returnDate.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }


    /**
     * @param context   context
     * @param SessonKey SessonKey
     * @param type      type
     * @return 1:读取当前三相电压、电流。
     * 2:读取当前正向有功总电量。
     * 3:读取当前反向有功总电量。
     * 4:读取当前正向无功总电量。
     * 5:读取当前反向无功总电量。
     * 6:读取当前相角。
     * 7:读取当前功率因数。
     * 8:读取当前分相正向有功电量。
     * 9:读取当前分相反向有功电量。
     */
    public ReturnResult readLoadData(Context context, String meterAddressStr, String SessonKey
            , String loadDataTag, String dataLength, int type) {
        // The meter returns the timestamp and the load values in separate buffers; loadDataTag and
        // dataLength choose what is read.
        StringBuffer LoadData = new StringBuffer();
        StringBuffer dateTime = new StringBuffer();
        int disc = ActionMeterUtil.onActionFormatMeter(context, type) == 0
                ? infraMeter.readLoadData(meterAddressStr, SessonKey, loadDataTag, dataLength, dateTime, LoadData)
                :serialMeter.readLoadData(meterAddressStr, SessonKey, loadDataTag, dataLength, dateTime, LoadData);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        // datas[0] is the timestamp and datas[1] the load data, which is also the order of the two
        // buffers in the meter call.
        datas.add(dateTime.toString());
        datas.add(LoadData.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * @param origiSeriaNo origiSeriaNo
     * @param addSeriaNo addSeriaNo
     */
    public ReturnResult openAccountOrRecharge(Context context, String meterAddr
            , String sessionKey, String origiSeriaNo, String addSeriaNo, String type
            , String meterId, String Snt, String mac,int actionType) {
        // Two different type values are involved: the String type is forwarded to the meter, while
        // the int actionType decides between infraMeter and serialMeter.
        int disc = ActionMeterUtil.onActionFormatMeter(context, actionType) == 0
                ? infraMeter.openAccountOrRecharge(meterAddr, sessionKey, origiSeriaNo, addSeriaNo,
                type, meterId, Snt, mac)
                : serialMeter.openAccountOrRecharge(meterAddr, sessionKey, origiSeriaNo, addSeriaNo,
                type, meterId, Snt, mac);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        returnResult.setDatas(datas);
        return returnResult;
    }




    /**
     * 读取
     * @param context context
     * @param DI DI
     */
    public ReturnResult readSafeData(Context context, String address, String sesKey
            , String DI, int type) {
        // Buffer for the data read under the DI identifier; it becomes the only datas entry.
        StringBuffer returnData = new StringBuffer();
        // the first two arguments are passed to the meter in swapped order
        int disc = ActionMeterUtil.onActionFormatMeter(context, type) == 0
                ? infraMeter.readSafeData(sesKey, address, DI, returnData)
                : serialMeter.readSafeData(sesKey, address, DI, returnData);
        // The code is taken from disc as in every other wrapper, and 0 is the success value given
        // in the header comments.
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(disc);
        List<String> datas = new ArrayList<String>();
        datas.add(returnData.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

}
