/*
 * Exposes meter operations over three communication channels, with one shared manager per channel
 * type. Each manager turns CommonMeter698's style of status code plus fill-in buffers into
 * ReturnResult objects. getInstance picks the channel's instance from the nested holder and
 * rebuilds its CommonP698EssentialMethod and CommonMeter698 on that channel's link before
 * returning it, so every fetch resets the state that the other methods read. Most public methods
 * create empty StringBuffers and let infraMeter fill either the data buffers or the error buffer.
 * They then copy the integer code into the result, with data on 0 and the error text otherwise.
 * getDayFreezEnergy builds and sends a frame itself with Make698Frame, and parserJzqBcFrame only
 * parses a caller-supplied frame with Parser698.
 */
package com.evtevia.pda.business.securityPlugin.app.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.securityPlugin.app.config.Constant.CommType;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.hardware.model.founation.meter698.CommonMeter698;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.p698.CommonP698EssentialMethod;
import com.evtevia.pda.hardware.protocol.p698.Make698Frame;
import com.evtevia.pda.hardware.protocol.p698.Parser698;
import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.bean698.Frame698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.IRDAUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor is private, so instances come only from the nested holder class, one per channel
 * type.
 */
public class Protocol698Manager {

    /**
     * Protocol helper bound to commType's link. Every protocol698Init call replaces it with a new
     * object, and setBauRate closes and reopens its link.
     */
    private CommonP698EssentialMethod infra698;
    /**
     * Fixed when the holder creates the instance. It selects the link the helpers are built on,
     * and getDayFreezEnergy writes to and reads from that link directly.
     */
    private final CommType commType;
    private static Protocol698Manager mInstance;
    /**
     * Meter facade that nearly every public method delegates to. protocol698Init builds it over
     * infra698, and getInstance runs protocol698Init before handing out the instance, so callers
     * never see it unset.
     */
    private CommonMeter698 infraMeter;
    /**
     * Permission passed to sendBroadcast, so only receivers holding it get the intent.
     */
    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";

    /**
     * Stores only the channel; infra698 and infraMeter stay null until protocol698Init runs.
     */
    private Protocol698Manager(CommType commType) {
        this.commType = commType;
    }

    /**
     * Converts the enum to its integer value and defers to getInstance(int), so all three
     * overloads share the same selection and re-initialisation.
     */
    public static Protocol698Manager getInstance(CommType commType) {
        return getInstance(commType.getValue());
    }

    /**
     * Defaults to the infrared channel.
     */
    public static Protocol698Manager getInstance() {
        return getInstance(CommType.INFRA);
    }

    /**
     * Maps the value to one of the three holder instances. Any value matching neither SERIAL485
     * nor LASER_INFRA falls back to INFRA; for example, a code that no CommType uses yields the
     * infrared instance.
     */
    public static Protocol698Manager getInstance(int commType) {
        Protocol698Manager mInstance = null;
        if (commType == CommType.SERIAL485.getValue()) {
            mInstance = SingleTon.INSTANCE_SERIAL;
        } else if (commType == CommType.LASER_INFRA.getValue()) {
            mInstance = SingleTon.INSTANCE_LASER_INFRA;
        } else {
            mInstance = SingleTon.INSTANCE_INFRA;
        }
        // Runs on every call, not only the first. The instance's infra698 and infraMeter are
        // rebuilt and the IRDA flag is set again, so a reference obtained earlier also sees the
        // new objects.
        mInstance.protocol698Init();
        return mInstance;
    }

    /**
     * Linear search over CommType.values() by integer value. It returns the first match, and INFRA
     * when none matches, the same fallback getInstance(int) uses.
     */
    public static CommType getCommType(int commType) {
        for (CommType type : CommType.values()
        ) {
            if (type.getValue() == commType) {
                return type;
            }
        }
        return CommType.INFRA;
    }

    /**
     * Closes the link through infra698 and then opens it again with the given rate. It depends on
     * infra698 having been built, which every getInstance call ensures.
     */
    public void setBauRate(int braurate) {
        infra698.getCommunicate().close();
        infra698.getCommunicate().open(braurate);
    }

    /**
     * Builds the protocol helper over commType's link first, then the meter facade, because
     * CommonMeter698 takes infra698 as its argument.
     */
    public void protocol698Init() {
        infra698 = new CommonP698EssentialMethod(commType.getCommunicate());
        // supportSwitch is true for INFRA and SERIAL485 and false only for LASER_INFRA. The value
        // passed to IRDAUtil therefore comes from whichever channel was fetched most recently
        // through getInstance.
        boolean supportSwitch = true;
        if (commType == CommType.LASER_INFRA) {
            supportSwitch = false;
        }
        IRDAUtil.getInstance().setIRDA(supportSwitch);
        infraMeter = new CommonMeter698(infra698);
        // Logs the facade's toString at error level under tag "698" on every initialisation.
        Log.e("698", infraMeter.toString());
    }

    /**
     * 读电表首次安全认证的准备数据
     *
     * @param meterId      电表资产号
     * @param gyxlh        序列号
     * @param waittingTime 命令超时
     * @return 返回0，执行成功，datas为返回数据；否则datas为错误信息
     */
    public ReturnResult safeTrans(Context context, String meterId, String gyxlh, int waittingTime, boolean supportSwitch) {
        // Pattern shared by the wrapper methods below: infraMeter writes into data or error, and
        // the returned code is copied unchanged. datas then holds exactly one string, data on 0
        // and the error text otherwise.
        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer(),
                error = new StringBuffer();

        int result = infraMeter.safeTrans(meterId, gyxlh,
                data, error, supportSwitch);
        rr.setCode(result);
        if (result == 0) {
            datas.add(data.toString());
        } else {
            datas.add(error.toString());
        }
        rr.setDatas(datas);
        return rr;
    }

    /**
     * Same single-entry result shape as safeTrans, but it delegates to infraMeter.myxzsSafeTrans.
     */
    public ReturnResult myxzsSafeTrans(Context context, String meterId, String gyxlh, int waittingTime, boolean supportSwitch) {
        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer(),
                error = new StringBuffer();

        int result = infraMeter.myxzsSafeTrans(meterId, gyxlh,
                data, error, supportSwitch);
        rr.setCode(result);
        if (result == 0) {
            datas.add(data.toString());
        } else {
            datas.add(error.toString());
        }
        rr.setDatas(datas);
        return rr;
    }

    /**
     * @param meterId 电表资产号
     * @param mac
     * @param masktwo
     * @param timeout 命令超时
     * @return 返回0，成功
     */
    public ReturnResult myxs(Context context, String meterId, String mac, String masktwo, int timeout, boolean supportSwitch) {
        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer(),
                data1 = new StringBuffer(),
                error = new StringBuffer();
        // On success datas has two entries, data at index 0 and data1 at index 1. On failure it
        // holds only the error text, so callers must check the code before reading index 1.
        int result = infraMeter.myxs(meterId, mac, masktwo,
                data, data1, error, supportSwitch);
        rr.setCode(result);
        if (result == 0) {
            datas.add(data.toString());
            datas.add(data1.toString());
        } else {
            datas.add(error.toString());
        }
        rr.setDatas(datas);
        return rr;
    }

    /**
     * 读取esam信息
     *
     * @param meterId 电表资产号
     * @param timeout 命令超时
     * @return 返回0时，datas为esam信息
     */
    public ReturnResult getEsamInfoFrame(Context context, String meterId, int timeout, boolean supportSwitch) {
        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer(),
                error = new StringBuffer();
        // Same shape as safeTrans: one entry, the ESAM data on code 0 or the error text otherwise.
        int result = infraMeter.getEsamInfoFrame(meterId, data, error, supportSwitch);
        if (result == 0) {
            datas.add(data.toString());
        } else {
            datas.add(error.toString());
        }
        rr.setCode(result);
        rr.setDatas(datas);
        return rr;
    }

    /**
     * 读ESAM序列号
     *
     * @param meterId 资产号
     * @param timeout 命令超时
     * @return 返回0时，则data=esamxlh
     */
    public ReturnResult getEsamNum(Context context, String meterId, int timeout, boolean supportSwitch) {
        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer(),
                error = new StringBuffer();
        int result = infraMeter.getEsamNum(meterId, data, error, supportSwitch);
        if (result == 0) {
            datas.add(data.toString());
        } else {
            datas.add(error.toString());
        }
        rr.setCode(result);
        rr.setDatas(datas);
        return rr;
    }

    /**
     * 读表号
     *
     * @return 执行通信命令
     */
    public ReturnResult getMeterNum(Context context, String meterId, boolean supportSwitch) {
        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer(),
                error = new StringBuffer();
        // The meter id and the two buffers go to infraMeter; the result follows the single-entry
        // rule.
        int result = infraMeter.getMeterNum(meterId, data, error, supportSwitch);
        if (result == 0) {
            datas.add(data.toString());
        } else {
            datas.add(error.toString());
        }
        rr.setCode(result);
        rr.setDatas(datas);
        return rr;
    }


    /**
     * 读取电表通信地址
     *
     * @param timeout 命令超时
     * @return 电表通信地址
     */
    public ReturnResult getMeterAddress(Context context, int timeout, boolean supportSwitch) {
        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer(),
                error = new StringBuffer();
        // Unlike most wrappers, no meter id is forwarded; only the buffers and the switch flag
        // reach infraMeter.
        int result = infraMeter.getMeterAddress(data, error, supportSwitch);
        if (result == 0) {
            datas.add(data.toString());
        } else {
            datas.add(error.toString());
        }
        rr.setCode(result);
        rr.setDatas(datas);
        return rr;
    }


    /**
     * 读取电表状态字
     *
     * @param meterId 电表资产号
     * @param timeout 超时
     * @return 电表状态字
     */
    public ReturnResult getMeterStatu(Context context, String meterId, String commpwd, int timeout, boolean supportSwitch) {
        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer(),
                error = new StringBuffer();
        // commpwd is forwarded to infraMeter alongside the meter id, and the output follows the
        // single-entry shape.
        int result = infraMeter.getMeterStatu(meterId, commpwd, data, error, supportSwitch);
        if (result == 0) {
            datas.add(data.toString());
        } else {
            datas.add(error.toString());
        }
        rr.setCode(result);
        rr.setDatas(datas);
        return rr;
    }

    public ReturnResult checkTime(Context context, int timeout, boolean supportSwitch) {
        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer(),
                error = new StringBuffer();
        // No meter id is forwarded here either; the code and a single data or error entry come
        // back as usual.
        int result = infraMeter.checkTime(data, error, supportSwitch);
        if (result == 0) {
            datas.add(data.toString());
        } else {
            datas.add(error.toString());
        }
        rr.setCode(result);
        rr.setDatas(datas);
        return rr;
    }


    /**
     * 读取电表时间
     *
     * @param meterId 电表资产号
     * @param time    命令超时
     * @return 电表时间
     */
    public ReturnResult getMeterTime(Context context, String meterId, int time, boolean supportSwitch) {
        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer(),
                error = new StringBuffer();
        int result = infraMeter.getMeterTime(meterId, data, error, supportSwitch);
        if (result == 0) {
            datas.add(data.toString());
        } else {
            datas.add(error.toString());
        }
        rr.setCode(result);
        rr.setDatas(datas);
        return rr;
    }


    /**
     * 读取对称任务密钥密文串
     *
     * @param waittingTime 超时时间
     * @param supportSwitch 是否需要做路由切换
     * @return 读对称任务密钥密文串
     */
    public ReturnResult infraGetRandom1Ciper(Context context, String meterId, String esamId,
                                             int waittingTime, boolean supportSwitch) {
        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer managerKey = new StringBuffer(),
                currenMac = new StringBuffer(),
                nextMac = new StringBuffer(),
                recorderSign = new StringBuffer(),
                error = new StringBuffer();

        // The facade fills four buffers. On success they are appended as currenMac, nextMac,
        // managerKey, recorderSign, so callers index them 0 to 3 in that order, with managerKey at
        // index 2 even though it is declared first.
        int result = infraMeter.infraGetRandom1Ciper(meterId, esamId, currenMac, nextMac, managerKey, recorderSign, error, supportSwitch);
        if (result == 0) {
            datas.add(currenMac.toString());
            datas.add(nextMac.toString());
            datas.add(managerKey.toString());
            datas.add(recorderSign.toString());
        } else {
            datas.add(error.toString());
        }
        rr.setCode(result);
        rr.setDatas(datas);
        return rr;
    }


    /**
     * 读取对称任务密钥密文串
     *
     * @param meterId        表计资产号
     * @param mac            收到的MAC标签
     * @param waittingTime   超时时间
     * @param supportSwitch 是否需要做路由切换
     * @return 读对称任务密钥密文串
     */
    public ReturnResult infraCheckRandom2Ciper(Context context, String meterId, String mac, int waittingTime, boolean supportSwitch) {
        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer error = new StringBuffer();
        // Only the error buffer is passed, so a successful check leaves datas empty and the code
        // alone reports the outcome.
        int result = infraMeter.infraCheckRandom2Ciper(meterId, mac, error, supportSwitch);
        if (result != 0) {
            datas.add(error.toString());
        }
        rr.setCode(result);
        rr.setDatas(datas);
        return rr;
    }


    /**
     * 读表当前正向有功示数
     *
     * @param meterId      表计资产号
     * @param waittingTime 超时时间
     * @param supportSwitch 是否需要做路由切换
     * @return 正向有功示数
     */
    public ReturnResult getCurrentEnergy(Context context, String meterId, int waittingTime, boolean supportSwitch) {
        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer(),
                error = new StringBuffer();
        // Single-entry result: the reading from data on code 0, otherwise the error text.
        int result = infraMeter.getCurrentEnergy(meterId, data, error, supportSwitch);
        if (result == 0) {
            datas.add(data.toString());
        } else {
            datas.add(error.toString());
        }
        rr.setCode(result);
        rr.setDatas(datas);
        return rr;
    }

    /**
     * 发送任意报文
     *
     * @param meterId
     * @param datas
     * @return
     */
    public ReturnResult send(String meterId, String datas) {
        ReturnResult rr = new ReturnResult();
        List<String> returnDatas = new ArrayList<String>();
        StringBuffer data = new StringBuffer();
        // There is no error buffer here, so a nonzero code yields an empty datas list and the code
        // is the only failure information.
        int code = infraMeter.send(meterId, datas, data);
        if (code == 0) {
            returnDatas.add(data.toString());
        }
        rr.setCode(code);
        rr.setDatas(returnDatas);
        return rr;
    }

    /**
     * 读表当前反向有功示数
     *
     * @param meterId      表计资产号
     * @param waittingTime 超时时间
     * @param supportSwitch 是否需要做路由切换
     * @return 反向有功示数
     */
    public ReturnResult getCurrentReverse(Context context, String meterId, int waittingTime, boolean supportSwitch) {

        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer(),
                error = new StringBuffer();
        // Same flow as getCurrentEnergy, delegating to the facade's reverse-energy read.
        int result = infraMeter.getCurrentReverse(meterId, data, error, supportSwitch);
        if (result == 0) {
            datas.add(data.toString());
        } else {
            datas.add(error.toString());
        }
        rr.setCode(result);
        rr.setDatas(datas);
        return rr;
    }


    /**
     * 读表当前电压
     *
     * @param meterId      表计资产号
     * @param waittingTime 超时时间
     * @param supportSwitch 是否需要做路由切换
     * @return 当前电压
     */
    public ReturnResult getCurrentU(Context context, String meterId, int waittingTime, boolean supportSwitch) {
        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer(),
                error = new StringBuffer();
        // One entry back: the voltage text from data on 0, or the error text.
        int result = infraMeter.getCurrentU(meterId, data, error, supportSwitch);
        if (result == 0) {
            datas.add(data.toString());
        } else {
            datas.add(error.toString());
        }
        rr.setCode(result);
        rr.setDatas(datas);
        return rr;
    }


    /**
     * 读表当前A\B\C相电流
     *
     * @param meterId      表计资产号
     * @param waittingTime 超时时间
     * @param supportSwitch 是否需要做路由切换
     * @return 当前电流
     */
    public ReturnResult getCurrentI(Context context, String meterId, int waittingTime, boolean supportSwitch) {
        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer(),
                error = new StringBuffer();
        // One entry back: the current text from data on 0, or the error text.
        int result = infraMeter.getCurrentI(meterId, data, error, supportSwitch);
        if (result == 0) {
            datas.add(data.toString());
        } else {
            datas.add(error.toString());
        }
        rr.setCode(result);
        rr.setDatas(datas);
        return rr;
    }

    /**
     * 读表日冻结数据
     *
     * @param meterId  表计资产号
     * @param userdate 要发送的应用数据
     * @return 收到的应答报文
     */
    public ReturnResult getDayFreezEnergy(Context context, String meterId, String userdate) {

        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer();

        // The frame is built here rather than by infraMeter, using the wrapped form that
        // maker698safe produces around userdate.
        Make698Frame make = new Make698Frame();
        Frame698 frame698 = new Frame698();
        // The frame is addressed by meterId as physical address, with the address type and logical
        // address both set to "00".
        frame698.setMeterComId(meterId);//物理地址
        frame698.setMeterComIdType("00");//物理地址类型
        frame698.setLogiAdd("00");//逻辑地址

        // make  mframe
        String mframe = make.maker698safe(frame698, userdate);
        // Writes on commType's link directly rather than through infraMeter or infra698.
        commType.getCommunicate().write(mframe);

        // receive  meter answer
        StringBuffer resBuffer = new StringBuffer();
        resBuffer.delete(0, resBuffer.length());

        // Waits with the fixed 5000L argument instead of a caller value, and adds the received
        // text to datas only when read returns nonzero.
        int result = commType.getCommunicate().read(resBuffer, 5000L);
        if (result != 0) {
            datas.add(resBuffer.toString());
        }

        // The code is -1 whatever read returned, so callers have to judge the outcome from datas.
        rr.setCode(-1);
        rr.setDatas(datas);

        return rr;
    }

    /**
     * Parses a hex frame string supplied by the caller without any link I/O.
     */
    public ReturnResult parserJzqBcFrame(Context context, String data) {
        ReturnResult rr = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        Parser698 parser = new Parser698();
        // The hex input is converted to bytes before parsing, and the frame's link user data is
        // turned back into hex for the log and the result.
        Frame698 frame698 = parser.parser698(CommUtils.hex2Binary(data));
        String linkuserdata = DataConvert.toHexString(frame698.getLinkUserData());
        LogUtil.e("TL", "补抄返回报文链路数据------" + linkuserdata);
        // The bytes are set back on the frame from the hex round trip before parseDongJie runs,
        // and the code then reads the frame's data item list.
        frame698.setLinkUserData(DataConvert.toBytes(linkuserdata));
        parser.parseDongJie(frame698);
        // Needs at least two data items after parsing; with fewer, get(1) on the list throws. The
        // second item's up value is returned as the time.
        DataItem698 item = frame698.getDataItem698().get(1);
        String time = item.getUpValue();
        // datas holds the link user data hex at index 0 and the time at index 1.
        datas.add(linkuserdata);
        datas.add(time);
        rr.setDatas(datas);
        return rr;
    }

    /**
     * Sends an intent with the given action, carrying the asset number under INTENT_ID and the
     * status under CODE, to receivers holding BROADCAST_PERMISSION_DISC.
     */
    private void sendBroadcast(Context context, String boradcastaction, String mAssetNo, int status) {
        LogUtil.e("boradcastName", boradcastaction);
        LogUtil.e("发送广播");
        Intent intent = new Intent();
        intent.setAction(boradcastaction);
        intent.putExtra("INTENT_ID", mAssetNo);
        intent.putExtra("CODE", status);
        context.sendBroadcast(intent, BROADCAST_PERMISSION_DISC);
    }

    /**
     * Holder class. The JVM initialises it once, on the first access from getInstance, and creates
     * all three channel instances together. Because class initialisation is serialised, each
     * instance is constructed exactly once.
     */
    private static class SingleTon {
        private static final Protocol698Manager INSTANCE_INFRA = new Protocol698Manager(CommType.INFRA);
        private static final Protocol698Manager INSTANCE_LASER_INFRA = new Protocol698Manager(CommType.LASER_INFRA);
        private static final Protocol698Manager INSTANCE_SERIAL = new Protocol698Manager(CommType.SERIAL485);
    }
}
