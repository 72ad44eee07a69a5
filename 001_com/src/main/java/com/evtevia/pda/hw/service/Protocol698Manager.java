/*
 * Gives one entry point for DL/T 698-style meter operations. The work can go over an infrared
 * channel (A1BInfra) or a serial channel (A1BSerial), each wrapped in a CommonMeter698.
 * protocol698Init builds both meters and keeps them in static fields, and getInstance runs it once
 * on first use. Most public methods follow one pattern: make fresh output StringBuffers, ask
 * ActionMeterUtil.onActionFormatMeter which channel to use, call the matching meter method, and
 * pack the int code plus either the data or the error text into a ReturnResult. A few methods
 * build or parse 698 frames locally with Make698Frame and Parser698 instead of going through a
 * meter.
 */
package com.evtevia.pda.hw.service;

import android.content.Context;
import android.content.Intent;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.hardware.A1BInfra;
import com.evtevia.pda.hardware.hardware.A1BSerial;
import com.evtevia.pda.hardware.model.founation.meter698.CommonMeter698;
import com.evtevia.pda.hardware.protocol.p698.CommonP698EssentialMethod;
import com.evtevia.pda.hardware.protocol.p698.Make698Frame;
import com.evtevia.pda.hardware.protocol.p698.Parser698;
import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.bean698.Frame698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.utils.ActionMeterUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is held in static fields, so every caller of getInstance and every direct call to
 * protocol698Init or setInfraTimeOut sees and replaces the same meter objects.
 */
public class Protocol698Manager {
    /** 单例 */
    private static Protocol698Manager mInstance;
    /**
     * Meter over the infrared channel held in infra. It is replaced by a new object each time
     * protocol698Init runs, so any references taken earlier point at the old meter.
     */
    private static CommonMeter698 infraMeter;// 电表对象（红外）
    /**
     * Meter over a new A1BSerial built inside protocol698Init. Unlike the infrared channel, it is
     * never given the timeout values.
     */
    private static CommonMeter698 serialMeter;// 电表对象（串口）
    /**
     * Kept as a field, not just a local, because getDayFreezEnergy writes to and reads from this
     * channel directly, bypassing infraMeter.
     */
    private static A1BInfra infra;
    /** 广播权限 */
    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";
    /**
     * Default timeouts passed to infra.setTimeOut on each init. They change only through
     * setInfraTimeOut, which re-runs init so the new values take effect.
     */
    private static int sendTimeOut = 8000;
    private static int receiveTimeOut = 8000;

    /**
     * 单例模式
     */
    public static Protocol698Manager getInstance() {
        // Only the first call creates the object and builds both channels. Later calls return the
        // same instance without rebuilding, so a timeout change must go through setInfraTimeOut.
        if (mInstance == null) {
            mInstance = new Protocol698Manager();
            // 698协议初始化
            protocol698Init();
        }
        return mInstance;
    }

    /**
     * 功能：698协议初始化 描述：构建红外与串口的协议对象
     */
    public static void protocol698Init() {
        // Every run discards the previous infrared and serial objects and makes new ones, so
        // whatever those channels held is not carried over.
        infra = new A1BInfra();
        // The static timeout fields are read at this point. A later change to them has no effect
        // until init runs again.
        infra.setTimeOut(sendTimeOut, receiveTimeOut);
        LogUtil.e("protocol698Init：发送，接收" + sendTimeOut + "  " + receiveTimeOut);
        CommonP698EssentialMethod infraMethod = new CommonP698EssentialMethod(infra);
        infraMeter = new CommonMeter698(infraMethod);

        // The serial channel is built without a setTimeOut call, so sendTimeOut and receiveTimeOut
        // apply to the infrared side only.
        A1BSerial serial = new A1BSerial();
        CommonP698EssentialMethod serialMethod = new CommonP698EssentialMethod(serial);
        serialMeter = new CommonMeter698(serialMethod);
    }

    /**
     * Both fields are written before the re-init because protocol698Init reads them. The re-init
     * also rebuilds the serial meter, although only the infrared timeouts change.
     */
    public void setInfraTimeOut(int sendTimeOut, int receiveTimeOut) {
        Protocol698Manager.sendTimeOut = sendTimeOut;
        Protocol698Manager.receiveTimeOut = receiveTimeOut;
        protocol698Init();// 重新初始化698协议
    }

    /**
     * 功能：安全透传
     * 
     * @param meterAddress
     *            电表号
     * @param dataId
     *            转发数据标识
     * @return : @ReturnResult返回数据，成功时为数据，失败时为错误信息
     */
    public ReturnResult safeTrans(Context mContext, String meterAddress, String dataId, int rateType, boolean isConnect) {
        // Each call uses its own output buffers, so concurrent calls do not share data or error
        // text. The meter methods fill data on success and errorData on failure, and the returned
        // int is used as the result code.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer();
        StringBuffer errorData = new StringBuffer();
        int code = -1;
        // Routing rule shared by every meter method here: a result of 0 from onActionFormatMeter
        // selects the infrared meter, and any other value selects the serial meter. The same
        // arguments go to either side.
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.safeTrans(meterAddress, dataId, data, errorData, isConnect);
        } else {
            code = serialMeter.safeTrans(meterAddress, dataId, data, errorData, isConnect);
        }
        returnResult.setCode(code);
        // Exactly one string goes into datas: the reply on code 0, otherwise the error text.
        // Callers read index 0 in both cases and tell them apart by the code.
        if (code == 0)
            datas.add(data.toString());
        else
            datas.add(errorData.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：微型终端安全透传
     * 
     * @param meterAddress
     *            电表号
     * @param dataId
     *            转发数据标识
     * @return : @ReturnResult返回数据，成功时为数据，失败时为错误信息
     */
    public ReturnResult myxzsSafeTrans(Context mContext, String meterAddress, String dataId, int rateType, boolean isConnect) {
        // Same routing and packing as safeTrans. The only difference is that the meter's
        // myxzsSafeTrans variant is called with the same address, dataId and isConnect flag.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer();
        StringBuffer errorData = new StringBuffer();
        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.myxzsSafeTrans(meterAddress, dataId, data, errorData, isConnect);
        } else {
            code = serialMeter.myxzsSafeTrans(meterAddress, dataId, data, errorData, isConnect);
        }
        returnResult.setCode(code);

        if (code == 0)
            datas.add(data.toString());
        else
            datas.add(errorData.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：微型终端认证
     * 成功时返回 ESAM 公钥与签名，失败时返回错误信息
     */
    public ReturnResult myxs(Context mContext, String meterAddress, String dataId, String meterPubKey, int rateType, boolean isConnect) {
        // meterPubKey is passed to the meter unchanged. The ESAM public key and the signature come
        // back in separate buffers, so a success result carries two entries.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer esamPubKey = new StringBuffer();
        StringBuffer signature = new StringBuffer();
        StringBuffer errorData = new StringBuffer();
        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.myxs(meterAddress, dataId, meterPubKey, esamPubKey, signature, errorData, isConnect);
        } else {
            code = serialMeter.myxs(meterAddress, dataId, meterPubKey, esamPubKey, signature, errorData, isConnect);
        }
        returnResult.setCode(code);
        // On success datas has two entries, index 0 the ESAM public key and index 1 the signature.
        // On failure only index 0 is present, holding the error text, so callers must check the
        // code before reading index 1.
        if (code == 0) {
            datas.add(esamPubKey.toString());// 0
            datas.add(signature.toString());// 1
        } else
            datas.add(errorData.toString());// 0
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：组合读取电表esam信息
     * 
     * @param meterAddress
     *            电表号
     * @return : @ReturnResult返回数据，成功时为数据，失败时为错误信息
     */
    public ReturnResult getEsamInfoFrame(Context mContext, String meterAddress, int rateType, boolean isConnect) {
        // Unlike safeTrans, the code is set after datas is filled. The two steps do not depend on
        // each other, so the order has no effect on the result.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer();
        StringBuffer errorData = new StringBuffer();
        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.getEsamInfoFrame(meterAddress, data, errorData, isConnect);
        } else {
            code = serialMeter.getEsamInfoFrame(meterAddress, data, errorData, isConnect);
        }
        if (code == 0)
            datas.add(data.toString());
        else
            datas.add(errorData.toString());

        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：获取esam编号
     * 
     * @param meterAddress
     *            电表号
     * @return : @ReturnResult返回数据，成功时为数据，失败时为错误信息
     */
    public ReturnResult getEsamNum(Context mContext, String meterAddress, int rateType, boolean isConnect) {
        // Reads the ESAM number through the selected meter. It returns one string in datas: the
        // number when the code is 0, otherwise the error text.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();

        StringBuffer data = new StringBuffer();
        StringBuffer errorData = new StringBuffer();
        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.getEsamNum(meterAddress, data, errorData, isConnect);
        } else {
            code = serialMeter.getEsamNum(meterAddress, data, errorData, isConnect);
        }
        if (code == 0)
            datas.add(data.toString());
        else
            datas.add(errorData.toString());

        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：获取电表编号
     * 
     * @param meterAddress
     *            电表号
     * @return : @ReturnResult返回数据，成功时为数据，失败时为错误信息
     */
    public ReturnResult getMeterNum(Context mContext, String meterAddress, int rateType, boolean isConnect) {
        // Same single-entry packing as getEsamNum, using the meter's getMeterNum.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();

        StringBuffer data = new StringBuffer();
        StringBuffer errorData = new StringBuffer();

        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.getMeterNum(meterAddress, data, errorData, isConnect);
        } else {
            code = serialMeter.getMeterNum(meterAddress, data, errorData, isConnect);
        }

        if (code == 0)
            datas.add(data.toString());
        else
            datas.add(errorData.toString());

        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：获取电表状态
     * 
     * @param meterAddress
     *            电表号
     * @param statusFlag
     *            状态标识
     * @return : @ReturnResult返回数据，成功时为数据，失败时为错误信息
     */
    public ReturnResult getMeterStatu(Context mContext, String meterAddress, String statusFlag, int rateType, boolean isConnect) {
        // statusFlag is forwarded unchanged to whichever meter is chosen. No check on its value is
        // made here.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer();
        StringBuffer errorData = new StringBuffer();
        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.getMeterStatu(meterAddress, statusFlag, data, errorData, isConnect);
        } else {
            code = serialMeter.getMeterStatu(meterAddress, statusFlag, data, errorData, isConnect);
        }
        if (code == 0)
            datas.add(data.toString());
        else
            datas.add(errorData.toString());

        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：获取电表地址
     * 
     * @return : @ReturnResult返回数据，成功时为数据，失败时为错误信息
     */
    public ReturnResult getMeterAddress(Context mContext, int rateType, boolean isConnect) {
        // No meter address is passed. The meter call receives only the output buffers and the
        // isConnect flag, and the address comes back in data on success.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer();
        StringBuffer errorData = new StringBuffer();
        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.getMeterAddress(data, errorData, isConnect);
        } else {
            code = serialMeter.getMeterAddress(data, errorData, isConnect);
        }

        if (code == 0)
            datas.add(data.toString());
        else
            datas.add(errorData.toString());

        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：获取电表时间
     * 
     * @param meterAddress
     *            电表号
     * @return : @ReturnResult返回数据，成功时为数据，失败时为错误信息
     */
    public ReturnResult getMeterTime(Context mContext, String meterAddress, int rateType, boolean isConnect) {
        // Reads the meter time through the selected channel and returns it as one string. The text
        // is passed on exactly as the meter method wrote it.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer();
        StringBuffer errorData = new StringBuffer();
        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.getMeterTime(meterAddress, data, errorData, isConnect);
        } else {
            code = serialMeter.getMeterTime(meterAddress, data, errorData, isConnect);
        }

        if (code == 0)
            datas.add(data.toString());
        else
            datas.add(errorData.toString());

        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：当前电能
     * 
     * @param meterAddress
     *            电表号
     * @return : @ReturnResult返回数据，成功时为数据，失败时为错误信息
     */
    public ReturnResult getCurrentEnergy(Context mContext, String meterAddress, int rateType, boolean isConnect) {
        // Single-entry result: the text the meter method wrote for current energy, or its error
        // text.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer();
        StringBuffer errorData = new StringBuffer();

        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.getCurrentEnergy(meterAddress, data, errorData, isConnect);
        } else {
            code = serialMeter.getCurrentEnergy(meterAddress, data, errorData, isConnect);
        }

        if (code == 0)
            datas.add(data.toString());
        else
            datas.add(errorData.toString());

        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：当前反向电能
     * 
     * @param meterAddress
     *            电表号
     * @return : @ReturnResult返回数据，成功时为数据，失败时为错误信息
     */
    public ReturnResult getCurrentReverse(Context mContext, String meterAddress, int rateType, boolean isConnect) {
        // Same shape as getCurrentEnergy but calls getCurrentReverse on the chosen meter.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer();
        StringBuffer errorData = new StringBuffer();
        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.getCurrentReverse(meterAddress, data, errorData, isConnect);
        } else {
            code = serialMeter.getCurrentReverse(meterAddress, data, errorData, isConnect);
        }

        if (code == 0)
            datas.add(data.toString());
        else
            datas.add(errorData.toString());

        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：当前电压，调用获取当前电压方法
     * 
     * @param meterAddress
     *            电表号
     * @return : @ReturnResult返回数据，成功时为数据，失败时为错误信息
     */
    public ReturnResult getCurrentU(Context mContext, String meterAddress, int rateType, boolean isConnect) {
        // Voltage is returned as the text produced by the meter method. This method does no unit
        // or format conversion.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer();
        StringBuffer errorData = new StringBuffer();
        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.getCurrentU(meterAddress, data, errorData, isConnect);
        } else {
            code = serialMeter.getCurrentU(meterAddress, data, errorData, isConnect);
        }

        if (code == 0)
            datas.add(data.toString());
        else
            datas.add(errorData.toString());

        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：当前电流，调用获取当前电流方法
     * 
     * @param meterAddress
     *            电表号
     * @return : @ReturnResult返回数据，成功时为数据，失败时为错误信息
     */
    public ReturnResult getCurrentI(Context mContext, String meterAddress, int rateType, boolean isConnect) {
        // Current is returned as the text produced by the meter method, with the same single-entry
        // packing as getCurrentU.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer();
        StringBuffer errorData = new StringBuffer();

        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.getCurrentI(meterAddress, data, errorData, isConnect);
        } else {
            code = serialMeter.getCurrentI(meterAddress, data, errorData, isConnect);
        }

        if (code == 0)
            datas.add(data.toString());
        else
            datas.add(errorData.toString());

        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：校时
     * 
     * @return : @ReturnResult返回数据，成功时为数据，失败时为错误信息
     */
    public ReturnResult checkTime(Context mContext, int rateType, boolean isConnect) {
        // Takes no meter address. The meter's checkTime gets only the buffers and the isConnect
        // flag.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer();
        StringBuffer errorData = new StringBuffer();

        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.checkTime(data, errorData, isConnect);
        } else {
            code = serialMeter.checkTime(data, errorData, isConnect);
        }

        if (code == 0)
            datas.add(data.toString());
        else
            datas.add(errorData.toString());

        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：电表安全认证，获取随机数与密文
     * 
     * @param meterAddress
     *            电表号
     * @param MS_random0
     *            随机数
     * @return : @ReturnResult返回数据，成功时为随机数、esamID、密文、MAC，失败时为错误信息
     */
    public ReturnResult infraGetRandom1Ciper(Context mContext, String meterAddress, String MS_random0, int rateType, boolean isConnect) {
        // First step of the authentication exchange. MS_random0 is sent to the meter, and four
        // values come back in separate buffers: random number, ESAM id, ciphertext and MAC.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer randomRN = new StringBuffer();
        StringBuffer esamID = new StringBuffer();
        StringBuffer ciper = new StringBuffer();
        StringBuffer MAC1 = new StringBuffer();
        StringBuffer errorData = new StringBuffer();

        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.infraGetRandom1Ciper(meterAddress, MS_random0, randomRN, esamID, ciper, MAC1, errorData, isConnect);
        } else {
            code = serialMeter.infraGetRandom1Ciper(meterAddress, MS_random0, randomRN, esamID, ciper, MAC1, errorData, isConnect);
        }

        // On success datas holds four entries in a fixed order: 0 random, 1 esamID, 2 ciphertext,
        // 3 MAC. On failure it holds only the error text at index 0.
        if (code == 0) {
            datas.add(randomRN.toString());// 0
            datas.add(esamID.toString());// 1
            datas.add(ciper.toString());// 2
            datas.add(MAC1.toString());// 3
        } else
            datas.add(errorData.toString());// 0
        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：电表安全认证，校验MAC
     * 
     * @param meterAddress
     *            电表号
     * @param MAC2
     *            MAC
     * @return : @ReturnResult返回数据，失败时为错误信息
     */
    public ReturnResult infraCheckRandom2Ciper(Context mContext, String meterAddress, String MAC2, int rateType, boolean isConnect) {
        // Second step of the authentication exchange. MAC2 is handed to the meter for checking,
        // and no data buffer is passed in.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer errorData = new StringBuffer();
        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.infraCheckRandom2Ciper(meterAddress, MAC2, errorData, isConnect);
        } else {
            code = serialMeter.infraCheckRandom2Ciper(meterAddress, MAC2, errorData, isConnect);
        }

        // On success nothing is added, so a code of 0 comes with an empty list. Only a failure
        // puts the error text at index 0.
        if (code != 0)
            datas.add(errorData.toString());// 0
        returnResult.setDatas(datas);
        returnResult.setCode(code);
        return returnResult;
    }

    /**
     * 功能：获取冻结电能
     * 通过红外发送组帧后读取应答，返回码固定为 -1
     * @param meterAddress
     *            电表号
     * @param dataId
     *            转发数据标识
     * @return : @ReturnResult返回数据
     */
    public ReturnResult getDayFreezEnergy(Context mContext, String meterAddress, String dataId) {
        // Uses the infrared channel only, writing a frame and reading the reply directly on infra.
        // infra must already exist, and getInstance builds it through protocol698Init. rateType
        // and connection handling are not used here.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer();
        Make698Frame make698Frame = new Make698Frame();
        Frame698 frame698 = new Frame698();
        frame698.setMeterComId(meterAddress);
        // The address type and logical address are both set to "00", the same values used by
        // get698Frame and build698Frame.
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");
        // dataId is wrapped by maker698safe into the frame string that is written to the channel.
        String frame = make698Frame.maker698safe(frame698, dataId);
        infra.write(frame);

        // The buffer is cleared so that it holds only the text read back from the channel.
        data.delete(0, data.length());
        // Waits with a fixed 5000L argument to read, independent of the receiveTimeOut passed to
        // setTimeOut.
        final int state = infra.read(data, 5000L);
        // The read text is kept only when read returns a nonzero state. A state of 0 leaves datas
        // empty.
        if (state != 0)
            datas.add(data.toString());
        // The code is set to -1 whatever read returned, so callers cannot use the code to tell
        // whether data came back.
        returnResult.setCode(-1);
        returnResult.setDatas(datas);

        return returnResult;
    }

    /**
     * 功能：解析补抄返回的698报文
     * @param bcFrame
     *            报文十六进制字符串
     * @return : @ReturnResult返回数据，链路数据与第二个数据项的值
     */
    public ReturnResult parserJzqBcFrame(Context mContext, String bcFrame) {
        // Works purely on the given string, with no channel access. mContext is not used.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        String hexString;
        String upValue;
        Parser698 parser698 = new Parser698();
        // The hex text is turned into bytes with CommUtils.hex2Binary, and Parser698 builds a
        // Frame698 from those bytes.
        Frame698 frame698 = parser698.parser698(CommUtils.hex2Binary(bcFrame));// 解析报文
        hexString = DataConvert.toHexString(frame698.getLinkUserData());
        LogUtil.e("TL",  "补抄返回报文链路数据------" + hexString);
        // The link user data is written back from its own hex form before parseDongJie reads it.
        // The first entry of datas is that same hex string.
        frame698.setLinkUserData(DataConvert.toBytes(hexString));
        parser698.parseDongJie(frame698);
        // Takes the data item at index 1, so the parsed frame must contain at least two items or
        // List.get throws IndexOutOfBoundsException. Its upValue becomes the second entry in
        // datas.
        upValue = frame698.getDataItem698().get(1).getUpValue();
        datas.add(hexString.toString());
        datas.add(upValue.toString());
        // Only datas is set. The code is left at whatever ReturnResult starts with.
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：发送广播
     * @param boradcastName
     *            广播名称
     * @param intentId
     *            客户端自定
     * @param intentCode
     *            操作代码
     */
    private void sendBroadcast(Context mContext, String boradcastName, String intentId, int intentCode) {
        // Sends an Intent with the given action and two extras, INTENT_ID holding the string id
        // and CODE holding the int code.
        LogUtil.e("boradcastName", boradcastName);
        LogUtil.e(  "发送广播");
        Intent intent = new Intent();
        intent.setAction(boradcastName);
        intent.putExtra("INTENT_ID", intentId);
        intent.putExtra("CODE", intentCode);
        // Using the two-argument sendBroadcast limits delivery to receivers that hold
        // BROADCAST_PERMISSION_DISC.
        mContext.sendBroadcast(intent, BROADCAST_PERMISSION_DISC);
    }

    /**
     * 功能：透传
     * @param meterAddress
     *            电表号
     * @param dataId
     *            转发数据标识
     * @return : @ReturnResult返回数据，成功时为数据，失败时为错误信息
     */
    public ReturnResult safeTransSc(Context mContext, String meterAddress, String dataId, int rateType, boolean isConnect) {
        // Same routing and single-entry packing as safeTrans, but calls the meter's safeTransSc.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer();
        StringBuffer errorData = new StringBuffer();
        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.safeTransSc(meterAddress, dataId, data, errorData, isConnect);
        } else {
            code = serialMeter.safeTransSc(meterAddress, dataId, data, errorData, isConnect);
        }
        returnResult.setCode(code);
        if (code == 0)
            datas.add(data.toString());
        else
            datas.add(errorData.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 功能：OAD数据转发
     * @param meterAddress
     *            电表号
     * @param dataId
     *            转发数据标识
     * @return : @ReturnResult返回数据，成功时为数据，失败时为错误信息
     */
    public ReturnResult safeTransOAD(Context mContext, String meterAddress, String dataId, int rateType, boolean isConnect) {
        // Same routing and packing as safeTrans, but calls the meter's safeTransOAD with dataId as
        // given.
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        StringBuffer data = new StringBuffer();
        StringBuffer errorData = new StringBuffer();
        int code = -1;
        if (ActionMeterUtil.onActionFormatMeter(mContext, rateType) == 0) {
            code = infraMeter.safeTransOAD(meterAddress, dataId, data, errorData, isConnect);
        } else {
            code = serialMeter.safeTransOAD(meterAddress, dataId, data, errorData, isConnect);
        }

        returnResult.setCode(code);
        if (code == 0)
            datas.add(data.toString());
        else
            datas.add(errorData.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * Builds a frame string locally without sending it. Only meterAddress varies between calls,
     * and the object classification and data item are fixed.
     */
    public String get698Frame(String meterAddress) {
        Make698Frame make698Frame = new Make698Frame();
        Frame698 frame698 = new Frame698();
        frame698.setMeterComId(meterAddress);
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");
        // Object classification is set to the fixed byte 0x05 before the frame is made.
        frame698.setObjclassifi((byte) 0x05);
        // The single data item is built from the fixed pair "0010" and "2", then placed in a
        // one-element list on the frame.
        DataItem698 dataItem698 = new DataItem698("0010", "2");

        List<DataItem698> dataItem698s = new ArrayList<DataItem698>();
        dataItem698s.add(dataItem698);
        frame698.setDataItem698(dataItem698s);
        // Uses maker698, not the maker698safe used by build698Frame and getDayFreezEnergy.
        return make698Frame.maker698(frame698);
    }
    /**
     * Builds the same kind of frame that getDayFreezEnergy writes, but returns it instead of
     * sending it. MS is passed as the data for maker698safe.
     */
    public ReturnResult build698Frame(String MS, String meterAddress) {
        ReturnResult returnResult = new ReturnResult();
        List<String> datas = new ArrayList<String>();
        try {
            Make698Frame make698Frame = new Make698Frame();
            Frame698 frame698 = new Frame698();
            frame698.setMeterComId(meterAddress);
            frame698.setMeterComIdType("00");
            frame698.setLogiAdd("00");
            // On success the code is 0 and datas holds the frame string at index 0.
            String frame = make698Frame.maker698safe(frame698, MS);
            returnResult.setCode(0);
            datas.add(frame);
            returnResult.setDatas(datas);
        } catch (Exception e) {
            e.printStackTrace();
            returnResult.setCode(-1);
            datas.add("生成698数据失败");
            returnResult.setDatas(datas);
        }
        return returnResult;
    }
}
