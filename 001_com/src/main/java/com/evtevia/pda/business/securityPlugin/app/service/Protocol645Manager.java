/*
 * Turns calls from the app into calls on a CommonMeter and repackages each outcome as a
 * ReturnResult: an integer code plus a list of strings. There are three fixed instances, one each
 * for the INFRA, LASER_INFRA and SERIAL485 channels, created together when the nested holder class
 * is first touched. getInstance(int) and getInstance(CommType) rebuild the protocol stack of the
 * chosen instance on every call, and getInstance() and getSerial485Instance() return their
 * instance as it is. Each meter operation creates StringBuffer or ArrayList out-parameters, passes
 * them to the matching CommonMeter method, and copies what was written into the result list in a
 * fixed order.
 */
package com.evtevia.pda.business.securityPlugin.app.service;

import android.content.Context;
import android.content.Intent;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.securityPlugin.app.config.Constant.CommType;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.hardware.model.founation.meter.CommonMeter;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.p645.CommonP645EssentialMethod;
import com.evtevia.pda.hardware.protocol.p645.P645Protocol;
import com.evtevia.pda.hardware.util.IRDAUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制类，封装底层接口
 */
public class Protocol645Manager {

    /**
     * 广播权限
     */
    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";

    /**
     * Fixed per instance; it supplies the communication channel that protocol645Init hands to the
     * protocol layer and that setBauRate closes and reopens, and it decides the IRDA mode flag.
     */
    private final CommType commType;
    /**
     * Every public operation goes through this object, and it is replaced on each protocol645Init,
     * so a re-initialisation through getInstance(int) swaps it for every holder of the same
     * instance.
     */
    private CommonMeter infraMeter;
    /**
     * Kept so that infraMeter is built on the same protocol object; it is replaced alongside
     * infraMeter on each re-initialisation.
     */
    private CommonP645EssentialMethod infra645;

    /**
     * Only the SingleTon holder calls this, so exactly three instances exist; construction already
     * runs one full protocol645Init.
     */
    private Protocol645Manager(CommType commType){
        this.commType = commType;
        protocol645Init();
    }

    /**
     * Maps the enum to its int value so the enum path also re-initialises the protocol stack.
     */
    public static Protocol645Manager getInstance(CommType commType) {
        return getInstance(commType.getValue());
    }

    /**
     * 按通道类型获取实例，每次都重新初始化协议层
     * @return
     */
    public static Protocol645Manager getInstance(int commType) {
        // The first access here loads SingleTon, which builds all three instances; their
        // constructors each run protocol645Init, and then the selected instance is initialised
        // again below.
        Protocol645Manager instance;
        // Only exact matches on the SERIAL485 and LASER_INFRA values are recognised; any other
        // int, including an unknown one, falls through to the INFRA instance.
        if(commType == CommType.SERIAL485.getValue()){
            instance = Protocol645Manager.SingleTon.INSTANCE_SERIAL;
        }else if(commType == CommType.LASER_INFRA.getValue()){
            instance = Protocol645Manager.SingleTon.INSTANCE_LASER_INFRA;
        }else{
            instance = Protocol645Manager.SingleTon.INSTANCE_INFRA;
        }
        //每次都初始化
        instance.protocol645Init();
        // The same shared object is returned each time for a given channel, so state set through
        // one caller is visible to all callers of that channel.
        return instance;
    }

    /**
     * No re-initialisation happens here, so the global IRDA flag keeps whatever the last
     * protocol645Init on any instance set.
     */
    public static Protocol645Manager getInstance() {
        return SingleTon.INSTANCE_INFRA;
    }
    /**
     * Like getInstance(), this skips re-initialisation and returns the serial instance with its
     * current protocol objects.
     */
    public static Protocol645Manager getSerial485Instance() {
        return SingleTon.INSTANCE_SERIAL;
    }

    /**
     * Static fields initialise in textual order, so loading this class runs protocol645Init for
     * INFRA, then LASER_INFRA, then SERIAL485; the IRDA flag goes true, false, true and ends up
     * true.
     */
    private static class SingleTon{
        private static final Protocol645Manager INSTANCE_INFRA = new Protocol645Manager(CommType.INFRA);
        private static final Protocol645Manager INSTANCE_LASER_INFRA = new Protocol645Manager(CommType.LASER_INFRA);
        private static final Protocol645Manager INSTANCE_SERIAL = new Protocol645Manager(CommType.SERIAL485);
    }

    /**
     * The order matters: infra645 must be assigned before infraMeter is built from it, or the
     * meter would wrap the previous protocol object.
     */
    private void protocol645Init(){
        // A new P645Protocol is made each time and bound to the communicate object that this
        // instance's commType returns.
        infra645 = new CommonP645EssentialMethod(new P645Protocol(),this.commType.getCommunicate());
        //当前模式
        boolean isLaserInfra = commType == CommType.LASER_INFRA;
        //设置当前是否是使用红外
        IRDAUtil.getInstance().setIRDA(!isLaserInfra);

        // Wraps the protocol object built just above; the meter methods called below all go
        // through it.
        infraMeter = new CommonMeter(infra645);
    }

    /**
     * 修改波特率
     * @param bauRate
     */
    public void setBauRate(int bauRate){
        // Closes and reopens the channel from commType at the given rate; infra645 and infraMeter
        // are not rebuilt here.
        commType.getCommunicate().close();
        commType.getCommunicate().open(bauRate);
    }

    /**
     * 光口身份识别请求
     *
     * @param context
     * @param meterAddress  电表物理地址
     * @param macKey        用户ID
     * @param dataIdentify  数据标识
     * @return
     */
    public ReturnResult infraIdentityReq(Context context, String meterAddress, String macKey, String dataIdentify) {
        // Four out-parameters that the meter layer fills; each starts empty, so a field the call
        // does not write comes back as an empty string, not null.
        StringBuffer serRandom= new StringBuffer();
        StringBuffer addProto = new StringBuffer();
        StringBuffer meterCaDate = new StringBuffer();
        StringBuffer meterManageID = new StringBuffer();
        // The meter's integer result is stored as it is, and the buffers are copied whatever the
        // code, so callers must check the code before trusting the data.
        int result = infraMeter.infraIdentityReq(meterAddress, macKey, dataIdentify, serRandom, addProto, meterCaDate, meterManageID);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        // Fixed positions: index 0 server random, 1 the addProto value, 2 meter CA date, 3 meter
        // management ID.
        List<String> datas = new ArrayList<>();
        datas.add(serRandom.toString());
        datas.add(addProto.toString());
        datas.add(meterCaDate.toString());
        datas.add(meterManageID.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 光口通信信息认证
     *
     * @param context
     * @param meterAdress 电表物理地址
     * @param macKey      用户ID
     * @param dataIdentify       数据标识
     * @return
     */
    public ReturnResult infraIdentity(Context context, String meterAdress, String macKey, String dataIdentify) {
        // This call yields only a code, so the result carries an empty, non-null list.
        int result = infraMeter.infraIdentity(meterAdress, macKey, dataIdentify);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 光口身份认证
     * @param context
     * @param meterAdress
     * @param macKey
     * @param dataIdentify
     * @param serverRandom
     * @param keyCKey
     * @return
     */
    public ReturnResult identityAuthentication(Context context, String meterAdress, String macKey
            , String dataIdentify,String serverRandom, String keyCKey) {
        // Filled by the meter layer; they are returned at index 0 (clientRandom) and index 1
        // (CKey).
        StringBuffer clientRandom = new StringBuffer();
        StringBuffer CKey= new StringBuffer();
        // serverRandom and keyCKey are inputs; only the two buffers after them are outputs.
        int result = infraMeter.identityAuthentication(meterAdress, macKey, dataIdentify, serverRandom, keyCKey, clientRandom, CKey);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(clientRandom.toString());
        datas.add(CKey.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 1类数据写入
     *
     * @param context
     * @param meterAdress 电表物理地址
     * @param macKey      用户ID
     * @param dataIdentify       数据标识
     * @param securityID        安全标识码
     * @param keyCKey       密钥密文
     * @return
     */
    public ReturnResult writeClass1Data(Context context, String meterAdress, String macKey, String dataIdentify, String securityID, String keyCKey, String dataValue, int code) {
        // dataValue is forwarded as the last argument; the int code parameter is not passed on.
        int rsl = infraMeter.writeClass1Data(meterAdress, macKey, dataIdentify, securityID, keyCKey, dataValue);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(rsl);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 2类数据写入
     *
     * @param context
     * @param meterAdress 电表物理地址
     * @param macKey      用户ID
     * @param dataIdentify       数据标识
     * @param securityID      安全标识码
     * @param keyCKey        密钥密文
     * @return
     */
    public ReturnResult writeClass2Data(Context context, String meterAdress, String macKey,
                                        String dataIdentify,String securityID, String keyCKey, String parents) {
        // The parents argument is forwarded as the last argument; the returned list is always
        // empty.
        int rst = infraMeter.writeClass2Data(meterAdress, macKey, dataIdentify, securityID, keyCKey, parents);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(rst);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 3类数据写入
     *
     * @param context
     * @param meterAdress 电表物理地址
     * @param macKey      用户ID
     * @param securityID        安全标识码
     * @param keyCKey        密钥密文
     * @param timeB217        校时时间
     * @return
     */
    public ReturnResult writeClass3Data(Context context, String meterAdress, String macKey,
                                        String securityID, String keyCKey, String timeB217) {
        // Unlike the class 1 and class 2 writes, no data identifier goes to the meter layer;
        // timeB217 is forwarded last.
        int rst = infraMeter.writeClass3Data(meterAdress, macKey, securityID, keyCKey, timeB217);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(rst);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 无测量点校时
     *
     * @param context
     * @return
     */
    public ReturnResult broadcastTiming(Context context, int code) {

        // The meter call takes no address or key, so no Context or code value affects which meter
        // is addressed.
        int result = infraMeter.broadcastTiming();

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 单点校时
     *
     * @param context
     * @param meterAdress 电表物理地址
     * @param desKey      用户ID
     * @param rspmAMT        密钥密文
     * @param dataIdentify       数据标识
     * @param timeVerify     校时时间
     * @param code        特征码
     * @return
     */
    public ReturnResult Timing(Context context, String meterAdress, String desKey, String rspmAMT, String dataIdentify, String timeVerify, int code) {
        // Forwards address, key, key ciphertext, identifier and time in that order; the returned
        // list is empty.
        int rst = infraMeter.Timing(meterAdress, desKey, rspmAMT, dataIdentify, timeVerify);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(rst);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 写用户编号
     *
     * @param context
     * @param meterAdress   电表物理地址
     * @param desKey        用户ID
     * @param rspmAMT          密钥密文
     * @param dataIdentify         数据标识
     * @param newConsumerCode   新的用户编号
     * @param code          特征码
     * @return
     */
    public ReturnResult writeConsNo(Context context, String meterAdress, String desKey, String rspmAMT, String dataIdentify, String newConsumerCode, int code) {
        // Same argument layout as Timing, with the new consumer code in place of the time.
        int result = infraMeter.writeConsNo(meterAdress, desKey, rspmAMT, dataIdentify, newConsumerCode);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读取电表地址
     *
     * @param meterAddress 电表物理地址
     * @param code         特征码
     * @return
     */
    public ReturnResult getMeterAddress(Context context, String meterAddress, int code) {
        // The address read from the meter ends up at index 0 of the returned list.
        StringBuffer meterAddressBuf = new StringBuffer();
        int result = infraMeter.getMeterAddress(meterAddress,meterAddressBuf);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(meterAddressBuf.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读取表号
     *
     * @param meterAddress 电表物理地址
     * @return
     */
    public ReturnResult getMeterNo(Context context, String meterAddress) {
        StringBuffer meterNo = new StringBuffer();
        // Reads the meter number for the given address into meterNo, which becomes the single list
        // entry.
        int result = infraMeter.getMeterNo(meterAddress,meterNo);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(meterNo.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读取用户编号
     *
     * @param meterAddress 电表物理地址
     * @param code         特征码
     * @return
     */
    public ReturnResult getConsNo(Context context, String meterAddress, int code) {
        StringBuffer consumerCode = new StringBuffer();
        // The consumer code read back becomes the single list entry, or an empty string if nothing
        // was written.
        int result = infraMeter.getConsNo(meterAddress,consumerCode);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(consumerCode.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 连接电表
     *
     * @param meterAddress 电表物理地址
     * @param desKey       用户ID
     * @param code         特征码
     * @return
     */
    public ReturnResult Connect(Context context, String meterAddress, String desKey, int code) {
        StringBuffer buf = new StringBuffer();

        // In this meter call the output buffer comes before desKey, unlike readMeterPriodAmount
        // where the buffer is last.
        int result = infraMeter.Connect(meterAddress, buf, desKey);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(buf.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读取电表时间
     *
     * @param meterAddress 电表物理地址
     * @return
     */
    public ReturnResult getMeterTime(Context context, String meterAddress, int code) {
        StringBuffer meterTime = new StringBuffer();
        int result = infraMeter.getMeterTime(meterAddress,meterTime);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(meterTime.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读取结算周期电量
     *
     * @param meterAddress 电表物理地址
     * @return
     */
    public ReturnResult readMeterPriodAmount(Context context, String meterAddress, String desKey, int code) {
        StringBuffer buf = new StringBuffer();

        // Key before buffer here; whatever the meter writes is returned as one string at index 0.
        int result = infraMeter.readMeterPriodAmount(meterAddress, desKey, buf);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(buf.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读当前费率电量
     *
     * @param infraAddress 电表物理地址
     * @param idtCqPwr     数据标识
     * @return
     */
    public ReturnResult getPowerData(Context context, String infraAddress, String idtCqPwr, int code) {
        // The meter fills this list with any number of entries; they are copied in order into a
        // new list, so the result does not share the buffer object.
        ArrayList<String> buf = new ArrayList<>();
        int result = infraMeter.getPowerData(infraAddress, idtCqPwr, buf);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.addAll(buf);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读取全部正向有功
     *
     * @param infraAddress 电表物理地址
     * @param code         特征码
     * @return
     */
    public ReturnResult getAllPaPower(Context context, String infraAddress, int code) {
        ArrayList<String> buf = new ArrayList<>();
        // Same copy pattern as getPowerData: list size and order follow what the meter layer
        // added, and an empty list if it added nothing.
        int result = infraMeter.getAllPaPower(infraAddress, buf);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.addAll(buf);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读取全部反向有功
     *
     * @param infraAddress 电表物理地址
     * @param code         特征码
     * @return
     */
    public ReturnResult getAllNaPower(Context context, String infraAddress, int code) {
        ArrayList<String> buf = new ArrayList<>();

        // Identical shape to getAllPaPower; only the meter method differs.
        int result = infraMeter.getAllNaPower(infraAddress, buf);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.addAll(buf);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读取全部正向无功
     *
     * @param infraAddress 电表物理地址
     * @param code         特征码
     * @return
     */
    public ReturnResult getAllPrPower(Context context, String infraAddress, int code) {
        ArrayList<String> buf = new ArrayList<>();

        // Returns the meter's entries unchanged in count and order.
        int result = infraMeter.getAllPrPower(infraAddress, buf);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.addAll(buf);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读取全部反向无功
     *
     * @param infraAddress 电表物理地址
     * @param code         特征码
     * @return
     */
    public ReturnResult getAllNrPower(Context context, String infraAddress, int code) {
        ArrayList<String> buf = new ArrayList<>();

        // Same pattern; an unfilled buffer yields an empty data list.
        int result = infraMeter.getAllNrPower(infraAddress, buf);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.addAll(buf);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取最大需量及时间
     *
     * @param infraAddress 电表物理地址
     * @param code         特征码
     * @return
     */
    public ReturnResult getMaxDemandAndTime(Context context, String infraAddress, int code) {

        // Returned as index 0 (demand value) and index 1 (its time).
        StringBuffer maxDemand = new StringBuffer();
        StringBuffer maxTime = new StringBuffer();

        int result = infraMeter.getMaxDemandAndTime(infraAddress, maxDemand, maxTime);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(maxDemand.toString());
        datas.add(maxTime.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取上次定时冻结时间
     *
     * @param context
     * @param infraAddress 电表物理地址
     * @param code         特征码
     * @return
     */
    public ReturnResult getFreezenDayTime(Context context, String infraAddress, int code) {


        StringBuffer freezeTime = new StringBuffer();

        // A single output buffer; the timestamp string is returned at index 0.
        int result = infraMeter.getFreezenDayTime(infraAddress, freezeTime);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(freezeTime.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读取冻结日期
     *
     * @param infraAddress 电表物理地址
     * @param paramDI      冻结数据标识
     * @return
     */
    public ReturnResult getFreezeDate(Context context, String infraAddress, String paramDI) {

        StringBuffer freezeDate = new StringBuffer();

        // paramDI selects which freeze record is read; the date lands at index 0.
        int result = infraMeter.getFreezeDate(infraAddress, paramDI, freezeDate);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(freezeDate.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读取冻结电量数据
     *
     * @param infraAddress 电表物理地址
     * @param freezeId     参数DI(若数据为当前数据则填写为00000000)
     * @param code         特征码
     * @return
     */
    public ReturnResult getFreezePowerData(Context context, String infraAddress, String freezeId, int code, int estraCode) {
        ArrayList<String> buf = new ArrayList<>();

        // The int code is forwarded as the third argument here, which the neighbouring freeze-day
        // reads do not do; estraCode is not passed on.
        int result = infraMeter.getFreezePowerData(infraAddress, freezeId, code, buf);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.addAll(buf);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读取冻结正向有功
     *
     * @param infraAddress 电表物理地址
     * @param freezeId     参数DI(若数据为当前数据则填写为00000000)
     * @return
     */
    public ReturnResult getFreezeDayPaPower(Context context, String infraAddress, String freezeId, int code) {
        ArrayList<String> buf = new ArrayList<>();

        // freezeId is forwarded as given; the entries come back in the meter's order.
        int result = infraMeter.getFreezeDayPaPower(infraAddress, freezeId, buf);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.addAll(buf);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读取冻结反向有功
     *
     * @param infraAddress 电表物理地址
     * @param freezeId     参数DI(若数据为当前数据则填写为00000000)
     * @return
     */
    public ReturnResult getFreezeDayNaPower(Context context, String infraAddress, String freezeId, int code) {
        ArrayList<String> buf = new ArrayList<>();
        // Same call shape as getFreezeDayPaPower, with a different meter method.
        int result = infraMeter.getFreezeDayNaPower(infraAddress, freezeId, buf);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.addAll(buf);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读取冻结正向无功
     *
     * @param infraAddress 电表物理地址
     * @param freezeId     参数DI(若数据为当前数据则填写为00000000)
     * @return
     */
    ReturnResult getFreezeDayPrPower(Context context, String infraAddress, String freezeId, int code) {

        ArrayList<String> buf = new ArrayList<>();
        int result = infraMeter.getFreezeDayPrPower(infraAddress, freezeId, buf);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.addAll(buf);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读取冻结反向无功
     *
     * @param infraAddress 电表物理地址
     * @param freezeId     参数DI
     * @return
     */
    public ReturnResult getFreezeDayNrPower(Context context, String infraAddress, String freezeId, int code) {
        ArrayList<String> buf = new ArrayList<>();
        // freezeId passes straight through; the entries are copied in order into the result.
        int result = infraMeter.getFreezeDayNrPower(infraAddress, freezeId, buf);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.addAll(buf);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 密钥更新
     *
     * @param infraAddress 电表物理地址
     * @param desKey       用户ID
     * @param rspmAMT      密钥密文
     * @param newKey       新密钥密文
     * @param keyInfo      密钥附加数据
     * @param code         特征码
     * @return
     */
    public ReturnResult keyUpdate(Context context, String infraAddress, String desKey, String rspmAMT, String newKey, String keyInfo, int code) {
        // Key updates return only a code; the list is always empty.
        int rst = infraMeter.keyUpdate(infraAddress, desKey, rspmAMT, newKey, keyInfo);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(rst);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 密钥更新（1,3类密钥）
     *
     * @param infraAddress 电表物理地址
     * @param desKey       用户ID
     * @param rspmAMT      密钥密文
     * @param newKey       新密钥密文
     * @param keyInfo      密钥附加数据
     * @param code         特征码
     * @return
     */
    public ReturnResult keyUpdate13(Context context, String infraAddress, String desKey, String rspmAMT, String newKey, String keyInfo, int code) {

        // Same five arguments as keyUpdate, routed to the meter's keyUpdate13 method.
        int rst = infraMeter.keyUpdate13(infraAddress, desKey, rspmAMT, newKey, keyInfo);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(rst);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 密钥更新（2类密钥）
     *
     * @param infraAddress 电表物理地址
     * @param desKey       用户ID
     * @param rspmAMT      密钥密文
     * @param newKey       新密钥密文
     * @param keyInfo      密钥附加数据
     * @param code         特征码
     * @return
     */
    public ReturnResult keyUpdate2(Context context, String infraAddress, String desKey, String rspmAMT, String newKey, String keyInfo, int code) {

        // Same five arguments as keyUpdate, routed to the meter's keyUpdate2 method.
        int rst = infraMeter.keyUpdate2(infraAddress, desKey, rspmAMT, newKey, keyInfo);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(rst);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 充值
     *
     * @param infraAddress 电表物理地址
     * @param desKey       用户ID
     * @param rspmAMT      密钥密文
     * @param addAmount    充值金额
     * @param serialNumber 充值次数
     * @param buyInfo      IC卡{卡序列号、充值金额}
     * @param rechargeWV   充值回读值
     * @param code         特征码
     * @return
     */
    public ReturnResult recharge(Context context, String infraAddress, String desKey
            , String rspmAMT, String addAmount, String serialNumber
            , String buyInfo, String rechargeWV, int code) {
        // This overload forwards seven values in their declared order and passes address first,
        // unlike the overload below.
        int rst = infraMeter.recharge(infraAddress, desKey, rspmAMT, addAmount, serialNumber, buyInfo, rechargeWV);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(rst);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 充值（带附加金额）
     *
     * @param infraAddress 电表物理地址
     * @param desKey       用户ID
     * @param rspmAMT      密钥密文
     * @param addAmount    充值金额
     * @param serialNumber 充值次数
     * @param buyInfo      IC卡{卡序列号、充值金额}
     * @param rechargeWV   充值回读值
     * @param code         特征码
     * @return
     */
    public ReturnResult recharge(Context context, String infraAddress, String desKey
            , String rspmAMT, String addAmount, String addAmountClose
            , String serialNumber, String buyInfo, String rechargeWV, int code) {
        // 前两个参数按底层接口顺序交换传入
        int rst = infraMeter.recharge(desKey, infraAddress, rspmAMT, addAmount, addAmountClose, serialNumber, buyInfo, rechargeWV);
        // Like the other write-style calls, only the meter's result code is returned, with an
        // empty list.
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(rst);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 清除事件记录
     *
     * @param infraAddress   电表物理地址
     * @param desKey         用户ID
     * @param rspmAMT        密钥密文
     * @param classDataIdent 表清空类型标志
     * @param eventData      附加数据
     * @param code           特征码
     * @return
     */
    public ReturnResult eventClear(Context context, String infraAddress, String desKey, String rspmAMT, String classDataIdent, String eventData, int code) {
        // classDataIdent and eventData are forwarded as given; no validation happens at this
        // layer.
        int rst = infraMeter.eventClear(infraAddress, desKey, rspmAMT, classDataIdent, eventData);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(rst);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 清除电表
     *
     * @param infraAddress 电表物理地址
     * @param desKey       用户ID
     * @param rspmAMT      密钥密文
     * @param classTAm     表清空类型标志
     * @param code         特征码
     * @return
     */
    public ReturnResult meterClear(Context context, String infraAddress, String desKey, String rspmAMT, String classTAm, int code) {
        // classTAm is passed unchanged as the last argument.
        int rst = infraMeter.meterClear(infraAddress, desKey, rspmAMT, classTAm);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(rst);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 设置电表通信停顿时间
     *
     * @param infraAddress 电表物理地址
     * @param deskey       用户ID
     * @param code         特征码
     * @return
     */
    public ReturnResult setTbtl(Context context, String infraAddress, String deskey, int code) {

        // Only address and key go to the meter; the returned list is empty.
        int rst = infraMeter.setTbtl(infraAddress, deskey);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(rst);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * Old address comes before new, matching the meter method's argument order.
     */
    public ReturnResult writeMeterAddress(Context context, String oldMeterAddress, String newMeterAddress, int code) {
        int rst = infraMeter.writeMeterAddress(oldMeterAddress, newMeterAddress);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(rst);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读当前n费率电量
     *
     * @param meterAddress 电表物理地址
     * @param consumerCode 用户ID
     * @param idtCqPwr     数据标识
     * @param code         特征码
     * @return
     */
    public ReturnResult readRate(Context context, String meterAddress, String consumerCode, String idtCqPwr, int code) {
        // Any rate data that the meter writes here is returned as one string at index 0.
        StringBuffer buf = new StringBuffer();
        int result = infraMeter.readRate(meterAddress, consumerCode, idtCqPwr, buf);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(buf.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读当前n费率电量
     * @param meterAddress 电表物理地址
     * @param consumerCode 用户ID
     * @param code         特征码
     * @return
     */
    public ReturnResult readRate1(Context context, String meterAddress, String consumerCode, int code) {
        StringBuffer buf = new StringBuffer();
        // Same as readRate but without an identifier argument; the meter method chooses what to
        // read.
        int result = infraMeter.readRate1(meterAddress, consumerCode, buf);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(buf.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读当前n费率电量
     * @param meterAddress 电表物理地址
     * @param consumerCode 用户ID
     * @param code         特征码
     * @return
     */
    public ReturnResult readRate2(Context context, String meterAddress, String consumerCode, int code) {
        StringBuffer buf = new StringBuffer();
        // Same shape as readRate1, calling the meter's readRate2.
        int result = infraMeter.readRate2(meterAddress, consumerCode, buf);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(buf.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读剩余金额
     *
     * @param infraAddress 电表物理地址
     * @param code         特征码
     * @return
     */
    public ReturnResult readResidualAmount(Context context, String infraAddress, int code) {
        StringBuffer buf = new StringBuffer();
        // The amount is returned exactly as the meter formats it, as a string at index 0.
        int result = infraMeter.readResidualAmount(infraAddress, buf);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(buf.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读充值信息
     *
     * @param infraAddress 电表物理地址
     * @param consumerCode 用户ID
     * @param code         特征码
     * @return
     */
    public ReturnResult readRechargeInfo(Context context, String infraAddress, String consumerCode, int code) {
        // Returned in this order: index 0 count, 1 amount, 2 time.
        StringBuffer resultNum = new StringBuffer();
        StringBuffer resultAmount = new StringBuffer();
        StringBuffer resultTime = new StringBuffer();

        int result = infraMeter.readRechargeInfo(infraAddress, consumerCode, resultNum, resultAmount, resultTime);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(resultNum.toString());
        datas.add(resultAmount.toString());
        datas.add(resultTime.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 读透支金额门限值
     *
     * @param infraAddress 电表物理地址
     * @param code         特征码
     * @return
     */
    public ReturnResult readOverdrawAmount(Context context, String infraAddress, int code) {
        StringBuffer buf = new StringBuffer();
        // The threshold string the meter writes is returned at index 0.
        int result = infraMeter.readOverdrawAmount(infraAddress, buf);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(buf.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 电表通断电操作
     *
     * @param infraAddress 电表物理地址
     * @param consumerCode 用户ID
     * @param operateType  操作类型
     * @return
     */
    public ReturnResult powerOperate(Context context, String infraAddress, String consumerCode, String operateType) {
        // operateType is forwarded unchanged; the result carries only a code.
        int result = infraMeter.powerOperate(infraAddress, consumerCode, operateType);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 清零需量
     *
     * @param infraAddress 电表物理地址
     * @return
     */
    public ReturnResult clearDemand(String infraAddress, String consumerCode) {

        // The identifier "02" and flag "000000" are fixed here, so callers cannot choose them; the
        // bitmap the meter writes is returned at index 0.
        StringBuffer StrBitMap = new StringBuffer();
        String dataIdentify = "02";
        String classTAm = "000000";
        int result = infraMeter.clearDemand(infraAddress, dataIdentify, classTAm, consumerCode,StrBitMap);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(StrBitMap.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：通用数据读取(非97版)
     *
     * @param meterAddress 电表物理地址
     * @param dataIdentity 数据标识
     * @return
     */
    public ReturnResult commonReadIsNot97(Context context, String meterAddress, String dataIdentity) {
        StringBuffer buf = new StringBuffer();
        // Uses the three-argument commonRead overload, with no protocol-version flag.
        int result = infraMeter.commonRead(meterAddress,dataIdentity,buf);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(buf.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 通用数据读取(新版)
     *
     * @param infraAddress 电表物理地址
     * @param dataIdtCode  数据标识
     * @param is07         是否是DL/T645-2007规约
     * @return
     */
    public ReturnResult commonRead(Context context, String infraAddress, String dataIdtCode, boolean is07) {
        StringBuffer buf = new StringBuffer();
        // Uses the four-argument overload, passing is07 so the meter layer picks the protocol
        // version.
        int result = infraMeter.commonRead(infraAddress, dataIdtCode, buf, is07);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(buf.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }

    /**
     * 发送广播
     *
     * @param broadCastName 广播名称
     * @param key           广播唯一标识
     * @param code          结果码
     */
    private void sendBroadcast(Context ctx, String broadCastName, String key, int code) {
        // Logs the action name at error level before sending.
        LogUtil.e("boradcastName", broadCastName);
        LogUtil.e("发送广播");
        // The receiver reads the key from the INTENT_ID extra and the int from the CODE extra.
        Intent sendIntent = new Intent();
        sendIntent.setAction(broadCastName);
        sendIntent.putExtra("INTENT_ID", key);
        sendIntent.putExtra("CODE", code);
        // Android's permission-taking sendBroadcast only reaches receivers that hold this
        // permission string.
        ctx.sendBroadcast(sendIntent, Protocol645Manager.BROADCAST_PERMISSION_DISC);
    }

    /**
     * 读取电表SqSd信息
     * @param context
     * @param meterAddress
     * @param code
     * @return
     */
    public ReturnResult getMeterSqSdInfo(Context context, String meterAddress, int code) {
        StringBuffer sq = new StringBuffer();
        StringBuffer sd = new StringBuffer();
        // Two out-buffers, returned as index 0 (sq) and index 1 (sd).
        int result = infraMeter.getMeterSqSdInfo(meterAddress,sq,sd);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(sq.toString());
        datas.add(sd.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }
    
}
