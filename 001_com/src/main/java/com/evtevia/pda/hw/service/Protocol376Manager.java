/*
 * Drives a terminal over the infrared port. Each public operation fills a HashMap keyed by small
 * integers, encodes it with a frame class, sends the bytes through A1ZInfra and waits for a reply
 * with A1ZInfra.receive. It then decodes the reply and wraps a code and a list of strings in a
 * ReturnResult built by getReturnResult. Every send first passes through openInfra, which opens
 * the port on first use and caches success in isInfraOpen on the single instance from getInstance.
 * The dedicated read and set methods put the reply hex (or null) first, while sendInfra and the
 * sendDataXX dispatchers put the hex or message first and the tag second; onInfraPostExecute
 * decodes a stored reply afterwards by AFN type.
 */
package com.evtevia.pda.hw.service;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.device.A1ZInfra;
import com.evtevia.pda.hardware.frame.meter376.ReadAfn04DataFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadAfn05DataFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadAfn0CDataFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadAfn0DDataFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadApnNameAndPwdFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadFreezeDataFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadHeartCycleFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadIpAndApnFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadMeterAddrAtJZQ;
import com.evtevia.pda.hardware.frame.meter376.ReadTerminalIpAndPortFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadTerminalTimeFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadTerminalUplinkParamsFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadUpstreamCommunicationFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadZhongJiFrame;
import com.evtevia.pda.hardware.frame.meter376.SetApnNameAndApnPwdFrame;
import com.evtevia.pda.hardware.frame.meter376.SetHeartCycleFrame;
import com.evtevia.pda.hardware.frame.meter376.SetIpAndApnFrame;
import com.evtevia.pda.hardware.frame.meter376.SetTerminalIpAndPortFrame;
import com.evtevia.pda.hardware.frame.meter376.SetTerminalTimeFrame;
import com.evtevia.pda.hardware.frame.meter376.SetUpstreamCommunicationFrame;
import com.evtevia.pda.hardware.frame.meter376.entity.Afn04Fn47Data;
import com.evtevia.pda.hardware.model.founation.meter.CommonMeter;
import com.evtevia.pda.hardware.model.founation.safetyunit.ISafetyUnit;
import com.evtevia.pda.hardware.util.ByteUtils;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.IRDAUtil;
import com.evtevia.pda.hw.IProtocol376Manager;
import com.evtevia.pda.hw.R;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.entity.e_device.entity.TDCFormat;
import com.evtevia.pda.hw.entity.e_device.entity.TDDFormat;
import com.evtevia.pda.hw.entity.e_device.entity.TDMFormat;
import com.evtevia.pda.hw.utils.HexUtil;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Apart from isInfraOpen, no state is kept between calls: each method builds its own params map
 * and frame object. All of them still share the one infrared port driven through the static
 * A1ZInfra calls.
 */
public class Protocol376Manager {

    private static Protocol376Manager mInstance;
    /**
     * Set once A1ZInfra.open() succeeds (openInfra). Nothing in this class sets it
     * back to false, so after one success the port is never opened again here.
     */
    public boolean isInfraOpen = false;
    private IProtocol376Manager mProtocol376Manager = null;
    /**
     * Appended after a null first entry whenever A1ZInfra.receive yields null or an empty array,
     * so callers can tell "nothing arrived" from "arrived but undecodable", where the first entry
     * is hex.
     */
    private final static String RECEIVE_DATA_ERROR = "接收返回数据失败";
    /**
     * Used only by readJzqFreezeData, jzqZhaoCeMeterDate and zdRechargeElectricity, the three
     * methods that check whether encode returned null or an empty array before sending.
     */
    private final static String DATA_FORMAT_ERROR = "传入数据的数据格式不正确";
    /**
     * Added by the set methods when decode of the reply returns null; in that case the reply hex
     * stays as the first entry, so the raw answer is still available.
     */
    private final static String PARAMS_SET_FAILED = "参数设置失败";
    private final static String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";
    /**
     * Reported by jzqZhaoCeMeterDate, readJzqIpAndApn, readJzqApnNameAndPwd and
     * readTerminalIpAndPort when decode returns null.
     */
    private final static String ANALYSIS_FAILED = "解析数据失败";
    private static ISafetyUnit safetyUnit;
    /**
     * 电能表对象
     */
    private static CommonMeter infraMeter;
    private static CommonMeter serialMeter;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so
     * isInfraOpen is shared by every caller that goes through here.
     */
    public static Protocol376Manager getInstance() {
        if (mInstance == null) {
            mInstance = new Protocol376Manager();
        }
        return mInstance;
    }


    public IProtocol376Manager getProtocol376Manager() {
        return mProtocol376Manager;
    }

    /**
     * 读终端日冻结电能量
     */
    public ReturnResult readJzqFreezeData(Context context, String jzqAddress, String meterAddress, String day) {

        // Code -1 is returned only for an encode or receive failure. Once a reply arrives the code
        // is 0 even when decoding finds nothing, and the second entry is then the no-freeze-data
        // text. Example: a decoded map with key 0x12 true gives [hex, "a,b,c,d,e"], where a is key
        // 0x07 and b to e are the four FREEZE_DATA keys.
        List<String> datas = new ArrayList<>();
        HashMap<Integer, Object> params = new HashMap<>();
        ReadFreezeDataFrame readFreezeDataFrame = new ReadFreezeDataFrame();

        // Key 0x01 takes the terminal address as given (no IntTHex conversion here), 0x03 the day
        // and 0x13 the meter address; 0x14 is a fixed string sent with every request.
        params.put(0x01, jzqAddress);//地址
        params.put(0x03, day);
        params.put(0x13, meterAddress);
        params.put(0x14, "05060101");

        byte[] bytes = readFreezeDataFrame.encode(params);
        // An encode result of null or zero length stops before the port is touched, with [null,
        // DATA_FORMAT_ERROR] and code -1.
        if (bytes == null || bytes.length == 0) {
            datas.add(null);
            datas.add(DATA_FORMAT_ERROR);
            return getReturnResult(-1, datas);
        }
        // The frame is known non-null here, so sendOnInfra transmits it; sendOnInfra does not
        // report whether opening the port worked.
        sendOnInfra(bytes);
        byte[] receiveBytes = A1ZInfra.receive(5000, 500);
        if (receiveBytes == null || receiveBytes.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }
        // Once anything is received, the hex of the raw reply is always the first list entry,
        // whatever decode later makes of it.
        String receiveStr = DataConvert.toHexString(receiveBytes);
        datas.add(receiveStr);
        HashMap<Integer, Object> result = readFreezeDataFrame.decode(receiveBytes);
        if (result == null) {
            datas.add("无冻结数据");
        } else {
            // Key 0x02 in the decoded map is treated as the no-data marker and takes precedence
            // over any freeze values the map may also hold.
            if (result.containsKey(0x02)) {
                datas.add("无冻结数据");
            } else {
                if (result.containsKey(0x04)) {
                    String readFreeze = (String) result.get(0x04);
                }
                boolean hasFreezeData = false;
                // Freeze values are read only when key 0x12 holds Boolean true; an absent key
                // leaves hasFreezeData false and yields the no-data text.
                if (result.containsKey(0x12)) {
                    hasFreezeData = (boolean) result.get(0x12);
                }
                if (hasFreezeData) {
                    // String concatenation turns any missing key into the text "null", so a
                    // partial decode still yields five comma-separated fields, e.g.
                    // "a,b,null,d,e".
                    String freezeData = result.get(0x07) + "," + result.get(ReadFreezeDataFrame.FREEZE_DATA[0]) + "," + result.get(ReadFreezeDataFrame.FREEZE_DATA[1]) + "," + result.get(ReadFreezeDataFrame.FREEZE_DATA[2]) + "," + result.get(ReadFreezeDataFrame.FREEZE_DATA[3]);
                    datas.add(freezeData);
                } else {
                    datas.add("无冻结数据");
                }
            }
        }
        return getReturnResult(0, datas);
    }

    /**
     * 终端对电能表的抄读
     *
     * @param context
     * @param jzqAddress
     * @param meterAddress
     */
    public ReturnResult jzqZhaoCeMeterDate(Context context, String jzqAddress, String meterAddress, boolean isOpenInfra) {

        // Unlike the plain read methods, this one passes isOpenInfra into the frame constructor
        // and converts the terminal address with ByteUtils.IntTHex before encoding.
        List<String> datas = new ArrayList<>();
        HashMap<Integer, Object> params = new HashMap<>();
        ReadZhongJiFrame readZhongJiFrame = new ReadZhongJiFrame(isOpenInfra);

        params.put(0x01, ByteUtils.IntTHex(jzqAddress));
        // Key 0x11 holds the meter address, while 0x14 (the string "1") and 0x12 (the byte 0x1F)
        // are fixed inputs of ReadZhongJiFrame on every call.
        params.put(0x11, meterAddress);
        params.put(0x14, "1");
        params.put(0x12, (byte) 0x1F);

        byte[] bytes = readZhongJiFrame.encode(params);
        if (bytes == null || bytes.length == 0) {
            datas.add(null);
            datas.add(DATA_FORMAT_ERROR);
            return getReturnResult(-1, datas);
        }
        sendOnInfra(bytes);
        byte[] receiveBytes = A1ZInfra.receive(5000, 500);
        if (receiveBytes == null || receiveBytes.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }
        String receiveStr = DataConvert.toHexString(receiveBytes);
        datas.add(receiveStr);
        // A null decode returns [hex, ANALYSIS_FAILED] with code -1; otherwise the map is
        // inspected first for an error text, then for the date.
        HashMap<Integer, Object> result = readZhongJiFrame.decode(receiveBytes);
        if (result == null) {
            datas.add(ANALYSIS_FAILED);
            return getReturnResult(-1, datas);
        }
        // A decoded key 0x15 carries an error text from the frame; it is returned with code -1
        // after the reply hex, and the date key is then not examined.
        if (result.containsKey(0x15)) {
            String errMsg = (String) result.get(0x15);
            datas.add(errMsg);
            return getReturnResult(-1, datas);
        }
        // Key 0x13 is expected as a ':'-separated text whose second piece is split at '.'. The
        // first part gives year, month and day by two-character slices, and the character at index
        // 1 of the second part gives the weekday. Example: "x:240315.05" yields
        // 电能表日期星期:24年03月15日星期5. The value must have both separators and at least six date digits,
        // or the indexing throws.
        if (result.containsKey(0x13)) {
            String dateWeek = (String) result.get(0x13);
            String[] weekSplit = dateWeek.split(":");
            String[] timeSplit = weekSplit[1].split("\\.");
            String groupTime = "电能表日期星期:" + timeSplit[0].substring(0, 2) + "年" + timeSplit[0].substring(2, 4) + "月" + timeSplit[0].substring(4, 6) + "日星期" + timeSplit[1].substring(1, 2);
            datas.add(groupTime);
        }
        // If key 0x13 is absent, the call still succeeds with only the reply hex in the list.
        return getReturnResult(0, datas);
    }

    /**
     * 终端充值电量-AFN:04H
     *
     * @param context
     * @param jzqAddress   集中器地址
     * @param afnCommand   afn命令
     * @param orderNumber  订单号
     * @param buyValue     购电量
     * @param tiaoZhaValue 跳闸值
     * @param warningValue 报警值
     * @param needFresh    需刷新命令
     * @return ReturnResult
     */
    public ReturnResult zdRechargeElectricity(Context context, String jzqAddress, String afnCommand, String orderNumber, String buyValue, String tiaoZhaValue, String warningValue, boolean needFresh) {
        // The order number, purchase value, trip value, warning value and refresh flag are packed
        // into one Afn04Fn47Data, whose fromString output becomes key 0x16.
        List<String> datas = new ArrayList<>();
        HashMap<Integer, Object> params = new HashMap<>();
        ReadAfn04DataFrame readAfn04Frame = new ReadAfn04DataFrame();
        Afn04Fn47Data afn04Fn47Data = new Afn04Fn47Data();
        afn04Fn47Data.setOrderNum(orderNumber);
        afn04Fn47Data.setBuyValue(buyValue);
        afn04Fn47Data.setTiaoZhaValue(tiaoZhaValue);
        afn04Fn47Data.setWarningValue(warningValue);
        afn04Fn47Data.setFreshFlag(needFresh);

        // Here key 0x14 receives afnCommand, whereas sendData04 puts the meter address under 0x14
        // and the Fn number under 0x15.
        params.put(0x01, ByteUtils.IntTHex(jzqAddress));
        params.put(0x16, afn04Fn47Data.fromString());
        params.put(0x14, afnCommand);

        byte[] bytes = readAfn04Frame.encode(params);
        if (bytes == null || bytes.length == 0) {
            datas.add(null);
            datas.add(DATA_FORMAT_ERROR);
            return getReturnResult(-1, datas);
        }

        sendOnInfra(bytes);
        byte[] receiveBytes = A1ZInfra.receive(5000, 500);
        if (receiveBytes == null || receiveBytes.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }

        String receiveStr = DataConvert.toHexString(receiveBytes);
        datas.add(receiveStr);
        StringBuffer buffer = new StringBuffer();

        // decode1 writes a readable outcome into buffer and returns an int, which is treated as
        // success only when it is 0. The buffer text is appended in both cases, so a failed result
        // still carries its explanation after the reply hex.
        int result = readAfn04Frame.decode1(receiveBytes, buffer);

        datas.add(buffer.toString());
        if (result != 0) {
            return getReturnResult(-1, datas);
        }

        return getReturnResult(0, datas);
    }

    /**
     * 读取终端IP，APN
     *
     * @param context
     * @param jzqAddress 终端地址
     */
    public ReturnResult readJzqIpAndApn(Context context, String jzqAddress) {
        // On success, the String casts of keys 0x11, 0x12 and 0x13 follow the reply hex; a missing
        // key adds a null entry rather than failing, since casting null is allowed.
        List<String> datas = new ArrayList<>();
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(0x01, jzqAddress);

        ReadIpAndApnFrame readIpAndApnFrame = new ReadIpAndApnFrame();
        // The encode result is not checked here. A null frame is skipped by sendOnInfra, and the
        // method then goes straight to waiting for a reply.
        byte[] bytes = readIpAndApnFrame.encode(params);

        sendOnInfra(bytes);
        byte[] receiveBytesK1K2 = A1ZInfra.receive(5000, 500);
        if (receiveBytesK1K2 == null || receiveBytesK1K2.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }

        String receiveStr = DataConvert.toHexString(receiveBytesK1K2);
        datas.add(receiveStr);
        HashMap<Integer, Object> result = readIpAndApnFrame.decode(receiveBytesK1K2);
        if (result == null) {
            datas.add(ANALYSIS_FAILED);
            return getReturnResult(-1, datas);
        }
        datas.add((String) result.get(0x11));
        datas.add((String) result.get(0x12));
        datas.add((String) result.get(0x13));
        return getReturnResult(0, datas);
    }

    /**
     * 设置终端IP，APN
     *
     * @param context
     * @param jzqAddress 终端地址
     * @param jzqIp
     * @param jzqApn
     */
    public ReturnResult setJzqIpAndApn(Context context, String jzqAddress, String jzqIp, String jzqApn, String jzqApnUserName) {
        // Keys 0x11 to 0x13 carry the IP, APN and APN user name. Success is judged only by decode
        // returning a non-null map, and on success the list holds just the reply hex.
        List<String> datas = new ArrayList<>();
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(0x01, jzqAddress);
        params.put(0x11, jzqIp);
        params.put(0x12, jzqApn);
        params.put(0x13, jzqApnUserName);

        SetIpAndApnFrame setIpAndApnFrame = new SetIpAndApnFrame();
        byte[] bytes = setIpAndApnFrame.encode(params);

        sendOnInfra(bytes);
        byte[] receiveBytesK3K4 = A1ZInfra.receive(5000, 500);
        if (receiveBytesK3K4 == null || receiveBytesK3K4.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }
        String receiveStrK3K4 = DataConvert.toHexString(receiveBytesK3K4);
        datas.add(receiveStrK3K4);
        HashMap<Integer, Object> result = setIpAndApnFrame.decode(receiveBytesK3K4);
        if (result == null) {
            datas.add(PARAMS_SET_FAILED);
            return getReturnResult(-1, datas);
        }
        return getReturnResult(0, datas);
    }

    /**
     * 读取终端心跳周期
     *
     * @param context
     * @param jzqAddress 终端地址
     */
    public ReturnResult readJzqHeartCycle(Context context, String jzqAddress) {
        // On success the list is [reply hex, parameter bytes in hex, hour text].
        List<String> datas = new ArrayList<>();
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(0x01, jzqAddress);

        ReadHeartCycleFrame readHeartCycleFrame = new ReadHeartCycleFrame();
        byte[] bytes = readHeartCycleFrame.encode(params);

        sendOnInfra(bytes);
        byte[] receiveBytesK1K2 = A1ZInfra.receive(5000, 500);
        if (receiveBytesK1K2 == null || receiveBytesK1K2.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }
        String receiveStr = DataConvert.toHexString(receiveBytesK1K2);
        datas.add(receiveStr);
        HashMap<Integer, Object> result = readHeartCycleFrame.decode(receiveBytesK1K2);
        if (result == null) {
            datas.add("心跳时间召测失败");
            return getReturnResult(-1, datas);
        }
        // Key 0x11 must hold a byte array of at least six bytes. Index 5 is reported alone through
        // String.valueOf on a signed byte, e.g. 0x0F gives "15". The whole array is also returned
        // in hex, the form setJzqHeartCycle takes as jzqHeartOld.
        byte[] heartCycleBytes = (byte[]) result.get(0x11);
        String hour = String.valueOf(heartCycleBytes[5]);
        datas.add(DataConvert.toHexString(heartCycleBytes));
        datas.add(hour);
        return getReturnResult(0, datas);
    }

    /**
     * 设置终端心跳周期
     *
     * @param context
     * @param jzqAddress 终端地址
     */
    public ReturnResult setJzqHeartCycle(Context context, String jzqAddress, String jzqHeartOld, String jzqHeartNew) {
        // Read-modify-write: jzqHeartOld is the hex of the current parameter bytes, only byte
        // index 5 is replaced, and every other byte goes back unchanged. Example: jzqHeartNew "20"
        // stores 0x14, and "300" wraps through the byte cast to 0x2C. jzqHeartOld must decode to
        // at least six bytes and jzqHeartNew must parse as an int, otherwise this throws before
        // anything is sent.
        List<String> datas = new ArrayList<>();
        byte[] jzqHeart = HexUtil.hexStringToBytes(jzqHeartOld);
        byte hour = (byte) Integer.parseInt(jzqHeartNew);
        jzqHeart[5] = hour;

        HashMap<Integer, Object> params = new HashMap<>();
        params.put(0x01, jzqAddress);
        params.put(0x11, jzqHeart);

        SetHeartCycleFrame setHeartCycleFrame = new SetHeartCycleFrame();
        byte[] bytes = setHeartCycleFrame.encode(params);

        sendOnInfra(bytes);
        byte[] receiveBytesK3K4 = A1ZInfra.receive(5000, 500);
        if (receiveBytesK3K4 == null || receiveBytesK3K4.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }

        String receiveStrK3K4 = DataConvert.toHexString(receiveBytesK3K4);
        datas.add(receiveStrK3K4);
        // Only a null decode counts as failure; the list on success holds the reply hex alone.
        HashMap<Integer, Object> result = setHeartCycleFrame.decode(receiveBytesK3K4);
        if (result == null) {
            datas.add(PARAMS_SET_FAILED);
            return getReturnResult(-1, datas);
        }

        return getReturnResult(0, datas);
    }

    /**
     * 读取集中器上行通信方式
     *
     * @param context
     * @param jzqAddress 终端地址
     */
    public ReturnResult readJzqUpConnectWay(Context context, String jzqAddress) {
        // On success the list is [reply hex, key 0x22 bytes in hex, key 0x11, key 0x14, key 0x18],
        // the last three as decimal text.
        List<String> datas = new ArrayList<>();
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(0x01, jzqAddress);

        ReadUpstreamCommunicationFrame readUpstreamCommunicationFrame = new ReadUpstreamCommunicationFrame();
        byte[] bytes = readUpstreamCommunicationFrame.encode(params);

        sendOnInfra(bytes);
        byte[] receiveBytesK1K2 = A1ZInfra.receive(5000, 500);
        if (receiveBytesK1K2 == null || receiveBytesK1K2.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }

        String receiveStr = DataConvert.toHexString(receiveBytesK1K2);
        datas.add(receiveStr);
        HashMap<Integer, Object> result = readUpstreamCommunicationFrame.decode(receiveBytesK1K2);
        if (result == null) {
            datas.add("上行通信方式读取失败");
            return getReturnResult(-1, datas);
        }
        datas.add(DataConvert.toHexString((byte[]) result.get(0x22)));
        // The (int) casts unbox Integer values, so any of keys 0x11, 0x14 or 0x18 missing from a
        // non-null decode map throws NullPointerException here.
        datas.add((int) result.get(0x11) + "");
        datas.add((int) result.get(0x14) + "");
        datas.add((int) result.get(0x18) + "");
        return getReturnResult(0, datas);
    }

    /**
     * 设置集中器上行通信方式
     */
    public ReturnResult setJzqUpConnectWay(Context context, String jzqAddress, String connectIp, String connectWay, String mainUserType,
                                           String backUpType) {
        List<String> datas = new ArrayList<>();
        // connectIp arrives as hex and is decoded to bytes under key 0x12. connectWay,
        // mainUserType and backUpType are parsed to ints for keys 0x13, 0x16 and 0x20; a
        // non-numeric string throws NumberFormatException before anything is sent.
        byte[] connectIpBytes = HexUtil.hexStringToBytes(connectIp);

        HashMap<Integer, Object> params = new HashMap<>();
        params.put(0x01, jzqAddress);
        params.put(0x13, Integer.parseInt(connectWay));
        params.put(0x16, Integer.parseInt(mainUserType));
        params.put(0x20, Integer.parseInt(backUpType));
        params.put(0x12, connectIpBytes);

        SetUpstreamCommunicationFrame setUpstreamCommunicationFrame = new SetUpstreamCommunicationFrame();
        byte[] bytes = setUpstreamCommunicationFrame.encode(params);

        sendOnInfra(bytes);
        byte[] receiveBytesK3K4 = A1ZInfra.receive(5000, 500);
        if (receiveBytesK3K4 == null || receiveBytesK3K4.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }

        String receiveStrK3K4 = DataConvert.toHexString(receiveBytesK3K4);
        datas.add(receiveStrK3K4);
        HashMap<Integer, Object> result = setUpstreamCommunicationFrame.decode(receiveBytesK3K4);
        if (result == null) {
            datas.add(PARAMS_SET_FAILED);
            return getReturnResult(-1, datas);
        }
        return getReturnResult(0, datas);
    }

    /**
     * 集中器校时
     *
     * @param context
     * @param jzqAddress 终端地址
     */
    public ReturnResult setJzqTime(Context context, String jzqAddress) {
        // When the shared-preference value read with both arguments "mode" equals "3", the IRDA
        // switch is set to false before the frame goes out. TextUtils.equals treats a null value
        // as unequal, so the switch is then left alone.
        if (TextUtils.equals("3", ContentProviderUtil.getSharepreferenceValue(context, "mode", "mode"))) {
            IRDAUtil.getInstance().setIRDA(false);
            LogUtil.e("=====激光红外开始==============");
        }

        List<String> datas = new ArrayList<>();
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(0x01, jzqAddress);

        SetTerminalTimeFrame setTerminalTimeFrame = new SetTerminalTimeFrame();
        byte[] bytes = setTerminalTimeFrame.encode(params);

        sendOnInfra(bytes);
        // The reply wait passes 10000 as its first argument, where most reads in this class pass
        // 5000.
        byte[] receiveBytesK3K4 = A1ZInfra.receive(10000, 500);
        if (receiveBytesK3K4 == null || receiveBytesK3K4.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }

        String receiveStrK3K4 = DataConvert.toHexString(receiveBytesK3K4);
        datas.add(receiveStrK3K4);
        HashMap<Integer, Object> result = setTerminalTimeFrame.decode(receiveBytesK3K4);
        if (result == null) {
            datas.add("校时失败");
            return getReturnResult(-1, datas);
        }
        return getReturnResult(0, datas);
    }

    /**
     * 读取集中器时间
     *
     * @param context
     * @param jzqAddress 终端地址
     */
    public ReturnResult readJzqTime(Context context, String jzqAddress) {
        // On success the list is [reply hex, String from key 0x11]; a missing key gives a null
        // second entry.
        List<String> datas = new ArrayList<>();
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(0x01, jzqAddress);

        ReadTerminalTimeFrame readTerminalTimeFrame = new ReadTerminalTimeFrame();
        byte[] writeBytesK1K2 = readTerminalTimeFrame.encode(params);

        sendOnInfra(writeBytesK1K2);
        byte[] receiveBytesK1K2 = A1ZInfra.receive(5000, 500);
        if (receiveBytesK1K2 == null || receiveBytesK1K2.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }

        String receiveStr = DataConvert.toHexString(receiveBytesK1K2);
        datas.add(receiveStr);
        HashMap<Integer, Object> result = readTerminalTimeFrame.decode(receiveBytesK1K2);
        if (result == null) {
            datas.add("读取时间失败");
            return getReturnResult(-1, datas);
        }
        datas.add((String) result.get(0x11));
        return getReturnResult(0, datas);
    }


//---------------------------------------------------根据选择的cmd发送对应的命令---------------------------------------------------------------------------/

    /**
     * 红外端口未打开时先打开；返回是否已打开
     */
    private boolean openInfra() {
        // A1ZInfra.open is called only while isInfraOpen is false, so a failed open is retried on
        // the next send, while a success is cached.
        if (!isInfraOpen) {
            isInfraOpen = A1ZInfra.open();
        }
        return isInfraOpen;
    }

    /**
     * 通过红外发送数据，端口未打开时先打开
     */
    private void sendOnInfra(byte[] bytes) {
        // A null frame makes this a no-op, yet callers still go on to call receive. The last send
        // argument is always false here, unlike sendInfra, which passes isNewAddr through.
        if (bytes == null) {
            return;
        }
        // The return value is ignored, so a port that fails to open still gets the send call.
        openInfra();
        A1ZInfra.send(bytes, 0, bytes.length, false);
    }

    /**
     * 通过红外发送数据并接收返回
     *
     * @param tag
     * @return
     */
    public ReturnResult sendInfra(String tag, byte[] infraBytes, boolean isNewAddr) {
        // Each outcome is a two-entry list with the result first and the tag second: [hex, tag] on
        // success or [message, tag] on failure. This is the layout sendData0D, sendData05,
        // sendData04 and sendData0C pass on.
        List<String> datas = new ArrayList<>();

        // Unlike sendOnInfra, an open failure stops here with code -1 before any send is
        // attempted.
        if (!openInfra()) {
            datas.add("红外端口异常!");
            datas.add(tag);
            return getReturnResult(-1, datas);
        }

        // infraBytes must be non-null, since its length is read directly; the sendDataXX callers
        // pass encode's result straight in.
        A1ZInfra.send(infraBytes, 0, infraBytes.length, isNewAddr);

        byte[] rbuf = A1ZInfra.receive(10000, 500);

        // An empty array is handled like null, so only a reply of at least one byte counts as
        // data.
        if (rbuf == null || rbuf.length < 1) {
            datas.add("接收红外数据为空!");
            datas.add(tag);
            return getReturnResult(-1, datas);
        }
        datas.add(DataConvert.toHexString(rbuf));
        datas.add(tag);
        return getReturnResult(0, datas);
    }


    /**
     * 负荷/冻结类数据(AFN=0D)
     *
     * @param tag
     * @return
     */
    public ReturnResult sendData0D(Context context, String tag, String meterAddr, String jzqAddr, int currentSelectType, String currentSelectAddress) {
        ReturnResult returnResult = null;
        String currentType = tag;
        String jzqAddress = jzqAddr;
        int dataType = currentSelectType;
        String errMsg = "";

        HashMap<Integer, Object> params = new HashMap<>();
        // currentSelectAddress loses its first two characters and then every '-', ':' and space;
        // e.g. "No12-34:56 78" becomes "12345678". It must be at least two characters long, or
        // substring throws.
        String address = currentSelectAddress.substring(2).replace("-", "").replace(":", "").replace(" ", "");
        // All three format objects are built from the same cleaned address, but only the one
        // chosen by currentSelectType is used.
        TDCFormat tdcFormat = new TDCFormat(address, "02", "10");
        TDDFormat tddFormat = new TDDFormat(address);
        TDMFormat tdmFormat = new TDMFormat(address);

        ReadAfn0DDataFrame readAfn0DDataFrame = new ReadAfn0DDataFrame();
        // Key 0x01 takes the terminal address after ByteUtils.IntTHex, as in the other
        // dispatchers, and key 0x14 takes the meter address.
        params.put(0x01, ByteUtils.IntTHex(jzqAddress));
        params.put(0x14, meterAddr);
        // currentSelectType 0 picks the TDD form, 1 the TDM form and 2 the TDC form for key 0x16;
        // any other value leaves 0x16 unset, and the frame is encoded without it.
        switch (dataType) {
            case 0:
                params.put(0x16, tddFormat.fromString());
                break;
            case 1:
                params.put(0x16, tdmFormat.fromString());
                break;
            case 2:
                params.put(0x16, tdcFormat.fromString());
                break;
        }

        byte[] bytes = null;
        // Each recognised tag puts its Fn number as text under key 0x15, encodes, and sends with
        // the tag string matching its case label. Example: "afn_0D_group3_fn_21" sends Fn "21" and
        // comes back tagged "afn_0D_group3_fn_21".
        switch (currentType) {
            case "afn_0D_group_1_fn_5":// 负荷记录

                params.put(0x15, "5");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group_1_fn_5", bytes, false);

                break;
            case "afn_0D_group3_fn_21":// 日电能量冻结

                params.put(0x15, "21");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group3_fn_21", bytes, false);

                break;
            case "afn_0D_group4_fn_26":// A,B,C相月电能量冻结

                params.put(0x15, "26");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group4_fn_26", bytes, false);
                break;
            case "afn_0D_group4_fn_27":// A,B,C相月最大需量及发生时间冻结

                params.put(0x15, "27");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group4_fn_27", bytes, false);

                break;
            case "afn_0D_group4_fn_28":// A,B,C相零序月最大需量及发生时间冻结

                params.put(0x15, "28");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group4_fn_28", bytes, false);

                break;
            case "afn_0D_group4_fn_29"://A,B,C相数据块日电能量冻结

                params.put(0x15, "29");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group4_fn_29", bytes, false);

                break;
            case "afn_0D_group5_fn_34":// A,B,C相日最大需量及发生时间冻结

                params.put(0x15, "34");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group5_fn_34", bytes, false);

                break;
            case "afn_0D_group5_fn_35":// A,B,C相数据块月冻结数据

                params.put(0x15, "35");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group5_fn_35", bytes, false);

                break;
            case "afn_0D_group5_fn_36":// A,B,C相数据块月最大需量及发生时间数据

                params.put(0x15, "36");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group5_fn_36", bytes, false);

                break;
            case "afn_0D_group5_fn_37":// A,B,C相数据块日复费率电能示值

                params.put(0x15, "37");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group5_fn_37", bytes, false);

                break;
            case "afn_0D_group6_fn_42":// 月电能量、月最大需量I

                params.put(0x15, "42");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group6_fn_42", bytes, false);

                break;
            case "afn_0D_group6_fn_43":// 日4类费率电能量

                params.put(0x15, "43");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group6_fn_43", bytes, false);

                break;
            case "afn_0D_group6_fn_44":// 日零时正向无/反向有功电能示值

                params.put(0x15, "44");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group6_fn_44", bytes, false);

                break;
            case "afn_0D_group7_fn_50":// 冻结正向有/无功电能示值

                params.put(0x15, "50");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group7_fn_50", bytes, false);

                break;
            case "afn_0D_group7_fn_52":// 冻结反向有/无功电能示值

                params.put(0x15, "52");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group7_fn_52", bytes, false);
                break;
            case "afn_0D_group8_fn_58":// 冻结正向有/无功最大需量及发生时间

                params.put(0x15, "58");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group8_fn_58", bytes, false);

                break;
            case "afn_0D_group8_fn_61":// 冻结反向有/无功最大需量及发生时间

                params.put(0x15, "61");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group8_fn_61", bytes, false);


                break;
            case "afn_0D_group10_fn_73":// 月冻结正向无功电能示值

                params.put(0x15, "73");

                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group10_fn_73", bytes, false);

                break;
            case "afn_0D_group10_fn_75":// 月冻结反向无功电能示值

                params.put(0x15, "75");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group10_fn_75", bytes, false);


                break;
            case "afn_0D_group11_fn_81":

                params.put(0x15, "81");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group11_fn_81", bytes, false);


                break;
            case "afn_0D_group11_fn_82":

                params.put(0x15, "82");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group11_fn_82", bytes, false);

                break;
            case "afn_0D_group11_fn_83":

                params.put(0x15, "83");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group11_fn_83", bytes, false);

                break;
            case "afn_0D_group11_fn_84":

                params.put(0x15, "84");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group11_fn_84", bytes, false);

                break;
            case "afn_0D_group12_fn_89":// 校表参数

                params.put(0x15, "89");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group12_fn_89", bytes, false);

                break;
            case "afn_0D_group12_fn_90":// 密钥状态

                params.put(0x15, "90");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group12_fn_90", bytes, false);

                break;
            case "afn_0D_group12_fn_91":// A,B,C相电压、电流和视在功率
                params.put(0x15, "91");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group12_fn_91", bytes, false);

                break;
            case "afn_0D_group12_fn_92":// A,B,C相有功功率、无功功率、功率因数
                params.put(0x15, "92");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group12_fn_92", bytes, false);

                break;
            case "afn_0D_group12_fn_93":// 正、反单相有功、无功电能量
                params.put(0x15, "93");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group12_fn_93", bytes, false);

                break;
            case "afn_0D_group12_fn_94":// 表支持的最大费率数，时段数，结算日数，日时段数，最大需量周期等
                params.put(0x15, "94");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group12_fn_94", bytes, false);

                break;
            case "afn_0D_group13_fn_97":// 读-ABC相冻结的分时电能量,电压、电流和开表盖次数

                params.put(0x15, "97");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group13_fn_97", bytes, false);

                break;
            case "afn_0D_group13_fn_101"://读有功功率、功率因素、三相电压、三相电流、零线电流,视在功率,无功功率

                params.put(0x15, "101");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group13_fn_101", bytes, false);

                break;
            case "afn_0D_group14_fn_105"://读A相、B相、C相电压、电流、有/无功功率和功率因数

                params.put(0x15, "105");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group14_fn_105", bytes, false);

                break;
            case "afn_0D_group14_fn_106"://根据功率因数判断的A相、B相、C相无功组合合相无功电能量

                params.put(0x15, "106");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group14_fn_106", bytes, false);

                break;
            case "afn_0D_group14_fn_107"://A相、B相、C相和合相有功电能量（总、4个费率）

                params.put(0x15, "107");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group14_fn_107", bytes, false);

                break;
            case "afn_0D_group14_fn_108"://A相、B相、C相和合相反向有功电能量（总、4个费率）

                params.put(0x15, "108");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group14_fn_108", bytes, false);

                break;
            case "afn_0D_group14_fn_109"://A相、B相、C相和合相第一、二、三、四象限无功电能量（总、4个费率）

                params.put(0x15, "109");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group14_fn_109", bytes, false);

                break;
            case "afn_0D_group14_fn_110"://A相、B相、C相和合相正向有功最大需量发生时间（总、4个费率）

                params.put(0x15, "110");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group14_fn_110", bytes, false);

                break;
            case "afn_0D_group18_fn_138":// 密钥状态，ESAM序列号，表内钱包余额、电子表号、关联表号、通信密码、身份认证密钥、远程协商密钥、有效期等
                params.put(0x15, "138");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group18_fn_138", bytes, false);
                break;
            case "afn_0D_group20_fn_153"://A相、B相、C相正向有功最大需量及发生时间
                params.put(0x15, "153");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group20_fn_153", bytes, false);
                break;
            case "afn_0D_group20_fn_157"://A相、B相、C相反向有功最大需量及发生时间

                params.put(0x15, "157");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group20_fn_157", bytes, false);

                break;
            case "afn_0D_group22_fn_169"://终端载波抄读集中器下电能表次数
                params.put(0x15, "169");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group22_fn_169", bytes, false);
                break;
            case "afn_0D_group24_fn_189"://集中器下电能表数
                params.put(0x15, "189");
                bytes = readAfn0DDataFrame.encode(params);
                returnResult = sendInfra("afn_0D_group24_fn_189", bytes, false);
                break;
            // An unknown tag returns code -1 with the message first and an empty string in the tag
            // slot, without touching the port.
            default:
                errMsg = "无相应的选项";
                List<String> datas = new ArrayList<>();
                datas.add(errMsg);
                datas.add("");
                return getReturnResult(-1, datas);
        }


        // sendInfra's code and list are rewrapped in a new ReturnResult, so the caller sees
        // sendInfra's [hex or message, tag] layout.
        return getReturnResult(returnResult.getCode(), returnResult.getDatas());
    }


    /**
     * 发送AFN=05命令
     *
     * @param tag
     * @return
     */
    public ReturnResult sendData05(Context context, String tag, String meterAddr, String jzqAddress, String status) {
        ReturnResult returnResult = null;
        String currentType = tag;
        String errMsg = "";
        List<String> datas = new ArrayList<>();
        ReadAfn05DataFrame readAfn05DataFrame = new ReadAfn05DataFrame();
        HashMap<Integer, Object> params = new HashMap<>();

        // Key 0x01 takes the IntTHex form of the terminal address, and key 0x14 the meter address,
        // before the tag is examined.
        params.put(0x01, ByteUtils.IntTHex(jzqAddress));
        params.put(0x14, meterAddr);

        byte[] bytes = null;
        switch (currentType) {
            case "afn_05_group7_fn_149":// 设置集中器载波抄读

                // status must be exactly "0", "1" or "2". It goes through
                // DataConvert.changeStringLength(status, 2) under key 0x16, with Fn "149" under
                // key 0x15.
                if (status.equals("0") || status.equals("1") || status.equals("2")) {
                    params.put(0x15, "149");
                    params.put(0x16, DataConvert.changeStringLength(status, 2));
                    bytes = readAfn05DataFrame.encode(params);
                    returnResult = sendInfra("afn_05_group7_fn_149", bytes, false);
                } else {
                    datas.add("请输入正确的状态值");
                    // R.string fields are int ids, so the second entry is the id's decimal text,
                    // not the resource string; a caller must resolve it before display.
                    datas.add(String.valueOf(R.string.afn_05_group7_fn_149));
                    return getReturnResult(-1, datas);
                }
                break;
        }
        return getReturnResult(returnResult.getCode(), returnResult.getDatas());
    }


    /**
     * 发送AFN=04命令
     *
     * @param tag
     * @return
     */
    public ReturnResult sendData04(Context context, String tag, String meterAddr, String jzqAddress, List<String> params) {
        ReturnResult returnResult = null;
        String currentType = tag;
        String errMsg = "";
        List<String> datas = new ArrayList<>();
        ReadAfn04DataFrame readAfn04DataFrame = new ReadAfn04DataFrame();
        HashMap<Integer, Object> mParams = new HashMap<>();

        // Key 0x01 gets the IntTHex terminal address and key 0x14 the meter address, the same
        // prefix sendData0D and sendData0C use.
        mParams.put(0x01, ByteUtils.IntTHex(jzqAddress));
        mParams.put(0x14, meterAddr);

        byte[] bytes = null;
        switch (currentType) {
            case "afn_04_group6_fn_47":// 远程控制

                Afn04Fn47Data afn04Fn47Data = new Afn04Fn47Data();
                // params is read by position: 0 order number, 1 purchase value, 2 trip value, 3
                // warning value and 4 refresh flag, so the list needs at least five entries.
                // Boolean.parseBoolean yields true only for "true" in any case, so "1" or "yes"
                // give false.
                afn04Fn47Data.setOrderNum(params.get(0));
                afn04Fn47Data.setBuyValue(params.get(1));
                afn04Fn47Data.setTiaoZhaValue(params.get(2));
                afn04Fn47Data.setWarningValue(params.get(3));
                afn04Fn47Data.setFreshFlag(Boolean.parseBoolean(params.get(4)));

                String request = afn04Fn47Data.fromString();
                // An empty or null fromString result is reported with the R.string id text as the
                // second entry, and nothing is sent.
                if (TextUtils.isEmpty(request)) {
                    datas.add("数据格式不正确");
                    datas.add(String.valueOf(R.string.afn_04_group6_fn_47));
                    return getReturnResult(-1, datas);
                } else {
                    mParams.put(0x15, "47");
                    mParams.put(0x16, request);
                    bytes = readAfn04DataFrame.encode(mParams);
                    returnResult = sendInfra("afn_04_group6_fn_47", bytes, false);
                }


                break;
        }
        return getReturnResult(returnResult.getCode(), returnResult.getDatas());
    }

    /**
     * 发送AFN=0C命令
     *
     * @param tag
     * @return
     */
    public ReturnResult sendData0C(Context context, String tag, String meterAddr, String jzqAddr) {
        ReturnResult returnResult = null;
        String currentType = tag;
        String jzqAddress = jzqAddr;

        ReadAfn0CDataFrame readAfn0CDataFrame = new ReadAfn0CDataFrame();
        HashMap<Integer, Object> params = new HashMap<>();
        // Key 0x01 gets the IntTHex terminal address and 0x14 the meter address. Each handled tag
        // then adds its Fn number (13, 23 or 161) under key 0x15.
        params.put(0x01, ByteUtils.IntTHex(jzqAddress));
        params.put(0x14, meterAddr);

        byte[] bytes = null;
        switch (currentType) {
            case "afn_0C_group2_fn_13":// 当前有功功率、需量

                params.put(0x15, "13");
                bytes = readAfn0CDataFrame.encode(params);
                returnResult = sendInfra("afn_0C_group2_fn_13", bytes, false);
                break;
            case "afn_0C_group3_fn_23":// 当前三相及总无功功率、功率因数、三相电压、电流、零序电流、视在功率

                params.put(0x15, "23");
                bytes = readAfn0CDataFrame.encode(params);
                returnResult = sendInfra("afn_0C_group3_fn_23", bytes, false);
                break;
            case "afn_0C_group21_fn_161"://当前直流模拟量


                params.put(0x15, "161");
                bytes = readAfn0CDataFrame.encode(params);
                returnResult = sendInfra("afn_0C_group21_fn_161", bytes, false);

                break;
        }

        return getReturnResult(returnResult.getCode(), returnResult.getDatas());
    }

    /**
     * 红外结果的返回解析
     *
     * @param datas
     * @param bytes
     */
    public ReturnResult onInfraPostExecute(Context context, String type, String datas, byte[] bytes) {
        // type must be non-null, since equals is called on it. "0D", "05" and "0C" use the frame's
        // decode1 that returns text, while "04" uses the variant that fills a StringBuffer, and
        // only the buffer text is kept. Any other type leaves the result as an empty string. The
        // code is 0 in every case, and the list holds just that one decoded text.
        List<String> resultDatas = new ArrayList<>();
        String result = "";
        if (type.equals("0D")) {
            ReadAfn0DDataFrame readAfn0DDataFrame = new ReadAfn0DDataFrame();
            result = readAfn0DDataFrame.decode1(bytes);
        } else if (type.equals("05")) {
            ReadAfn05DataFrame readAfn05DataFrame = new ReadAfn05DataFrame();
            result = readAfn05DataFrame.decode1(bytes);
        } else if (type.equals("0C")) {
            ReadAfn0CDataFrame afn0CDataFrame = new ReadAfn0CDataFrame();
            result = afn0CDataFrame.decode1(bytes);
        } else if (type.equals("04")) {
            ReadAfn04DataFrame readAfn04DataFrame = new ReadAfn04DataFrame();
            StringBuffer buffer = new StringBuffer();
            readAfn04DataFrame.decode1(bytes, buffer);
            result = buffer.toString();
        }
        resultDatas.add(result);
        return getReturnResult(0, resultDatas);
    }


    /**
     * 封装返回实体
     *
     * @param code
     * @param datas
     * @return
     */
    private ReturnResult getReturnResult(int code, List<String> datas) {
        // Callers in this class pass only 0 or -1 as code; the list is handed over as the caller
        // built it.
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 召测终端APN，账户名，密码
     *
     * @param jzqAddress 终端地址
     */
    public ReturnResult readJzqApnNameAndPwd(Context context, String jzqAddress) {
        // On success, keys 0x11 and 0x12 follow the reply hex as String casts, so absent keys
        // become null entries.
        List<String> datas = new ArrayList<>();
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(0x01, jzqAddress);

        ReadApnNameAndPwdFrame readApnNameAndPwdFrame = new ReadApnNameAndPwdFrame();
        byte[] bytes = readApnNameAndPwdFrame.encode(params);

        sendOnInfra(bytes);
        byte[] receiveBytesK1K2 = A1ZInfra.receive(5000, 500);
        if (receiveBytesK1K2 == null || receiveBytesK1K2.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }
        String receiveStr = DataConvert.toHexString(receiveBytesK1K2);
        datas.add(receiveStr);
        HashMap<Integer, Object> result = readApnNameAndPwdFrame.decode(receiveBytesK1K2);
        if (result == null) {
            datas.add(ANALYSIS_FAILED);
            return getReturnResult(-1, datas);
        }
        datas.add((String) result.get(0x11));
        datas.add((String) result.get(0x12));
        return getReturnResult(0, datas);
    }

    /**
     * 设置终端APN，账号，密码
     *
     * @param jzqAddress 终端地址
     */
    public ReturnResult setJzqApnNameAndPwd(Context context, String jzqAddress, String jzqApn, String jzqApnPwd) {
        // Keys 0x11 and 0x12 carry the APN and its password; on success only the reply hex is
        // returned.
        List<String> datas = new ArrayList<>();
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(0x01, jzqAddress);
        params.put(0x11, jzqApn);
        params.put(0x12, jzqApnPwd);

        SetApnNameAndApnPwdFrame setApnNameAndApnPwdFrame = new SetApnNameAndApnPwdFrame();
        byte[] bytes = setApnNameAndApnPwdFrame.encode(params);

        sendOnInfra(bytes);
        byte[] receiveBytesK3K4 = A1ZInfra.receive(5000, 500);
        if (receiveBytesK3K4 == null || receiveBytesK3K4.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }
        String receiveStrK3K4 = DataConvert.toHexString(receiveBytesK3K4);
        datas.add(receiveStrK3K4);
        HashMap<Integer, Object> result = setApnNameAndApnPwdFrame.decode(receiveBytesK3K4);
        if (result == null) {
            datas.add(PARAMS_SET_FAILED);
            return getReturnResult(-1, datas);
        }
        return getReturnResult(0, datas);
    }

    /**
     * 召测集中器上行通信信道在使用端口号
     *
     * @param jzqAddress 终端地址
     */
    public ReturnResult readTerminalIpAndPort(Context context, String jzqAddress) {
        // On success, String casts of keys 0x11, 0x12 and 0x13 follow the reply hex in that order.
        List<String> datas = new ArrayList<>();
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(0x01, jzqAddress);

        ReadTerminalIpAndPortFrame readTerminalIpAndPortFrame = new ReadTerminalIpAndPortFrame();
        byte[] bytes = readTerminalIpAndPortFrame.encode(params);

        sendOnInfra(bytes);
        byte[] receiveBytesK1K2 = A1ZInfra.receive(5000, 500);
        if (receiveBytesK1K2 == null || receiveBytesK1K2.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }
        String receiveStr = DataConvert.toHexString(receiveBytesK1K2);
        datas.add(receiveStr);
        HashMap<Integer, Object> result = readTerminalIpAndPortFrame.decode(receiveBytesK1K2);
        if (result == null) {
            datas.add(ANALYSIS_FAILED);
            return getReturnResult(-1, datas);
        }
        datas.add((String) result.get(0x11));
        datas.add((String) result.get(0x12));
        datas.add((String) result.get(0x13));
        return getReturnResult(0, datas);
    }

    /**
     * 设置集中器上行通信信道在使用端口号
     *
     * @param jzqAddress 终端地址
     */
    public ReturnResult setTerminalIpAndPort(Context context, String jzqAddress, String jzqIp, String jzqPort, String jzqSetType) {
        // jzqSetType goes under key 0x13 as a string next to the IP and port; success depends only
        // on decode returning a non-null map.
        List<String> datas = new ArrayList<>();
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(0x01, jzqAddress);
        params.put(0x11, jzqIp);
        params.put(0x12, jzqPort);
        params.put(0x13, jzqSetType);

        SetTerminalIpAndPortFrame setTerminalIpAndPortFrame = new SetTerminalIpAndPortFrame();
        byte[] bytes = setTerminalIpAndPortFrame.encode(params);

        sendOnInfra(bytes);
        byte[] receiveBytesK3K4 = A1ZInfra.receive(5000, 500);
        if (receiveBytesK3K4 == null || receiveBytesK3K4.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }
        String receiveStrK3K4 = DataConvert.toHexString(receiveBytesK3K4);
        datas.add(receiveStrK3K4);
        HashMap<Integer, Object> result = setTerminalIpAndPortFrame.decode(receiveBytesK3K4);
        if (result == null) {
            datas.add(PARAMS_SET_FAILED);
            return getReturnResult(-1, datas);
        }
        return getReturnResult(0, datas);
    }

    /**
     * 查询集中器上行通信消息与认证参数
     *
     * @param jzqAddress 终端地址
     */
    public ReturnResult readJzqUplinkParams(Context context, String jzqAddress) {
        List<String> datas = new ArrayList<>();
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(0x01, jzqAddress);

        ReadTerminalUplinkParamsFrame readTerminalUplinkParamsFrame = new ReadTerminalUplinkParamsFrame();
        byte[] bytes = readTerminalUplinkParamsFrame.encode(params);
        sendOnInfra(bytes);
        String sendStr = DataConvert.toHexString(bytes);
        byte[] receiveBytesK1K2 = A1ZInfra.receive(5000, 500);
        if (receiveBytesK1K2 == null || receiveBytesK1K2.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }
        String receiveStr = DataConvert.toHexString(receiveBytesK1K2);
        datas.add(receiveStr);
        HashMap<Integer, Object> result = readTerminalUplinkParamsFrame.decode(receiveBytesK1K2);
        if (result == null) {
            datas.add("读取上行通信消息认证参数失败");
            return getReturnResult(-1, datas);
        }
        // String.valueOf turns a missing key into the text "null" rather than a null entry, unlike
        // the String casts used by the other read methods.
        datas.add(String.valueOf(result.get(0x11)));
        datas.add(String.valueOf(result.get(0x12)));
        return getReturnResult(0, datas);
    }

    /**
     * 发送红外读取集中器下挂电能表地址
     *
     * @param jzqAddress 集中器地址
     * @return
     */
    ReturnResult readJzqDownMeterAddress(String jzqAddress) {
        // Package-private, unlike the other operations. A 50 ms SystemClock.sleep sits between
        // sending and waiting for the reply, the only pause of this kind in the class.
        List<String> datas = new ArrayList<>();
        ReadMeterAddrAtJZQ readMeterAddrAtJZQ = new ReadMeterAddrAtJZQ();
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(0x01, jzqAddress);

        byte[] bytes = readMeterAddrAtJZQ.encode(params);

        sendOnInfra(bytes);
        SystemClock.sleep(50);
        byte[] receiveBytesK1K2 = A1ZInfra.receive(5000, 500);


        if (receiveBytesK1K2 == null || receiveBytesK1K2.length == 0) {
            datas.add(null);
            datas.add(RECEIVE_DATA_ERROR);
            return getReturnResult(-1, datas);
        }

        String receiveStr = DataConvert.toHexString(receiveBytesK1K2);
        datas.add(receiveStr);
        HashMap<Integer, Object> result = readMeterAddrAtJZQ.decode(receiveBytesK1K2);
        if (result == null) {
            datas.add("读取上行通信消息认证参数失败");
            return getReturnResult(-1, datas);
        }
        // String.valueOf renders whatever object type decode stored under keys 0x11 and 0x12
        // through its toString, and gives "null" for a missing key.
        datas.add(String.valueOf(result.get(0x11)));
        datas.add(String.valueOf(result.get(0x12)));
        return getReturnResult(0, datas);
    }

}
