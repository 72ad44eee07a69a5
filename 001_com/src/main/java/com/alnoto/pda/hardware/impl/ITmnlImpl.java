/*
 * Builds meter-376 request frames for a terminal, sends them over the infrared port and returns
 * each reply as a JSON string. Each public method follows the same path. It fills an Integer-keyed
 * parameter map, encodes it with a frame class and passes the bytes to sendInfra. When that
 * returns code 0, it decodes the hex reply with the same frame object. Results are serialized with
 * the shared Gson, with the raw reply under "hexValue" and the decoded text or fields beside it.
 * State is shared through the singleton, the static Gson created only in getInstance, and the
 * isInfraOpen flag that sendInfra sets once the port opens.
 */
package com.alnoto.pda.hardware.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alnoto.pda.hardware.entity.ReturnResult;
import com.evtevia.pda.hardware.device.A1ZInfra;
import com.evtevia.pda.hardware.frame.meter376.ReadAfn04DataFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadAfn05DataFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadAfn0CDataFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadAfn0DDataFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadApnNameAndPwdFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadHeartCycleFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadIpAndApnFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadTerminalTimeFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadUpstreamCommunicationFrame;
import com.evtevia.pda.hardware.frame.meter376.ReadZhongJiFrame;
import com.evtevia.pda.hardware.frame.meter376.SetApnNameAndApnPwdFrame;
import com.evtevia.pda.hardware.frame.meter376.SetHeartCycleFrame;
import com.evtevia.pda.hardware.frame.meter376.SetIpAndApnFrame;
import com.evtevia.pda.hardware.frame.meter376.SetTerminalTimeFrame;
import com.evtevia.pda.hardware.frame.meter376.SetUpstreamCommunicationFrame;
import com.evtevia.pda.hardware.frame.meter376.entity.Afn04Fn16Data;
import com.evtevia.pda.hardware.frame.meter376.entity.Afn04Fn1Data;
import com.evtevia.pda.hardware.frame.meter376.entity.Afn04Fn3Data;
import com.evtevia.pda.hardware.frame.meter376.entity.Afn04Fn47Data;
import com.evtevia.pda.hardware.frame.meter376.entity.Afn04Fn8Data;
import com.evtevia.pda.hardware.frame.meter376.entity.Afn05Fn149Data;
import com.evtevia.pda.hardware.util.ByteUtils;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.DataSignExchangeUtils;
import com.evtevia.pda.hardware.util.IRDAUtil;
import com.evtevia.pda.hw.IProtocol376Manager;
import com.evtevia.pda.hw.entity.e_device.entity.TDCFormat;
import com.evtevia.pda.hw.entity.e_device.entity.TDDFormat;
import com.evtevia.pda.hw.entity.e_device.entity.TDMFormat;
import com.evtevia.pda.hw.utils.HexUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance is shared through getInstance, so the isInfraOpen flag is common to every caller.
 * Every public query or set method funnels its I/O through sendInfra.
 */
public class ITmnlImpl {

    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";
    /**
     * Key in the result data map that holds the human-readable decode text, whether it comes from
     * decode1's buffer or from a decoder's key 2 or key 17.
     */
    private static final String DECODE_RESULT_DESC = "decodeResultDesc";
    /**
     * Key in the result data map that holds the raw reply as a hex string. It is kept even when
     * decoding fails, so a caller can still inspect what the terminal sent.
     */
    private static final String HEX_VALUE = "hexValue";
    /**
     * Message returned with code -1 by the default branches of the 0A, 0C and 0D dispatchers when
     * the requested Fn has no case.
     */
    private static final String FUNCTION_UNOPEN = "该功能暂未开放";
    /**
     * Created only inside getInstance, so an instance built any other way would have no Gson for
     * its JSON conversion.
     */
    private static Gson gson;
    private static ITmnlImpl mInstance = null;
    private IProtocol376Manager mProtocol376Manager = null;

    /**
     * The first call creates both the instance and the Gson. Later calls return the same instance
     * without touching either.
     */
    public static ITmnlImpl getInstance() {
        if (mInstance == null) {
            mInstance = new ITmnlImpl();
            gson = new Gson();
        }
        return mInstance;
    }

    public IProtocol376Manager getProtocol376Manager() {
        return mProtocol376Manager;
    }

    /**
     * Set by sendInfra once A1ZInfra.open() reports success; while it stays true, open is not
     * called again. Setting it back to false makes the next sendInfra try to open the port again.
     */
    public boolean isInfraOpen = false;
    /**
     * 查询终端信息
     *
     * @param context
     * @param zhenNum
     * @param fn
     * @param pn
     * @param data
     * @param portType
     * @return
     */
    public String getTmnl376_Afn0AData(Context context, String zhenNum, String fn, String pn, String data, int portType) {
        // Key 1 carries zhenNum as given, unlike the other query methods, which convert title with
        // ByteUtils.IntTHex first.
        HashMap<Integer, Object> paramMaps = new HashMap<>();
        String type = "0A";
        // For fn "3" this gives the label "0A_3".
        String afnFn = type + "_" + fn;
        ReturnResult returnResult = null;
        // fn is matched as a decimal string. Only "1", "3", "8" and "16" are handled; any other
        // value yields code -1 with FUNCTION_UNOPEN.
        switch (fn) {
            case "1":
                paramMaps.put(1, zhenNum);
                ReadHeartCycleFrame readHeartCycleFrame = new ReadHeartCycleFrame();
                returnResult = sendInfra(afnFn, readHeartCycleFrame.encode(paramMaps), false, portType);
                // Decoding happens only when the send succeeded. Otherwise the code -1 result from
                // sendInfra, with its empty map as data, is serialized unchanged.
                if (returnResult.getCode() == 0) {
                    String returnHexValue = (String) returnResult.getData();
                    // The hex string from sendInfra is turned back into bytes for the decoder. A
                    // null map means the reply could not be parsed: the code becomes -1 but the
                    // hex is still returned.
                    HashMap<Integer, Object> dataMap = readHeartCycleFrame.decode(DataConvert.toBytes(returnHexValue));
                    Map<String, String> map = new HashMap<>();
                    map.put(HEX_VALUE, returnHexValue);
                    if (dataMap == null) {
                        returnResult.setMessage("读取失败");
                        returnResult.setCode(-1);
                    } else {
                        // Key 17 is a byte array. All of it goes out as hex under "heartCircle",
                        // and byte index 5 goes out as a signed decimal under "heartTime". For
                        // example, 0x0F there gives "15", while 0x80 or above shows as negative.
                        // Fewer than six bytes would throw. The set path in setTmnl376_Afn04Data
                        // case "1" writes heartTime back into the same index.
                        byte[] bytes = (byte[]) dataMap.get(17);
                        map.put("heartCircle", DataConvert.toHexString(bytes));
                        map.put("heartTime", String.valueOf(bytes[5]));
                    }
                    // Data is replaced here: it was the hex String from sendInfra and becomes the
                    // map. On decode failure that map holds only hexValue.
                    returnResult.setData(map);
                }
                break;
            case "3":
                paramMaps.put(1, zhenNum);
                ReadIpAndApnFrame readIpAndApnFrame = new ReadIpAndApnFrame();
                returnResult = sendInfra(afnFn, readIpAndApnFrame.encode(paramMaps), false, portType);
                if (returnResult.getCode() == 0) {
                    String returnHexValue = (String) returnResult.getData();
                    HashMap<Integer, Object> dataMap = readIpAndApnFrame.decode(DataConvert.toBytes(returnHexValue));
                    Map<String, Object> map = new HashMap<>();
                    map.put(HEX_VALUE, returnHexValue);
                    if (dataMap == null) {
                        returnResult.setMessage("读取失败");
                        returnResult.setCode(-1);
                    } else {
                        // Keys 17 and 19 to 21 are copied as the decoder returns them; the port is
                        // the part of key 17 ("ip:port") after the colon.
                        map.put("ip", dataMap.get(17));
                        map.put("port", ((String) dataMap.get(17)).split(":")[1]);
                        map.put("bIp", dataMap.get(20));
                        map.put("bPort", dataMap.get(21));
                        map.put("apn", dataMap.get(19));
                    }
                    returnResult.setData(map);
                }
                break;
            case "8":
                paramMaps.put(1, zhenNum);
                ReadUpstreamCommunicationFrame readUpstreamCommunicationFrame = new ReadUpstreamCommunicationFrame();
                returnResult = sendInfra(afnFn, readUpstreamCommunicationFrame.encode(paramMaps), false, portType);
                if (returnResult.getCode() == 0) {
                    String returnHexValue = (String) returnResult.getData();
                    HashMap<Integer, Object> dataMap = readUpstreamCommunicationFrame.decode(DataConvert.toBytes(returnHexValue));
                    Map<String, Object> map = new HashMap<>();
                    map.put(HEX_VALUE, returnHexValue);
                    if (dataMap == null) {
                        returnResult.setMessage("读取失败");
                        returnResult.setCode(-1);
                    } else {
                        // Keys 17, 20 and 24 are copied as decoded, and the byte array at key 34
                        // is hex-encoded under "readUpBytes7". These names match the getters read
                        // by case "8" of setTmnl376_Afn04Data, although that setter packs them
                        // under different keys (19, 22, 32 and 18).
                        map.put("tcpOrUdp", dataMap.get(17));
                        map.put("connectModel", dataMap.get(20));
                        map.put("onLineModel", dataMap.get(24));
                        byte[] byte7 = (byte[]) dataMap.get(34);
                        map.put("readUpBytes7", DataConvert.toHexString(byte7));
                    }
                    returnResult.setData(map);
                }
                break;
            case "16":
                paramMaps.put(1, zhenNum);
                ReadApnNameAndPwdFrame readApnNameAndPwdFrame = new ReadApnNameAndPwdFrame();
                returnResult = sendInfra(afnFn, readApnNameAndPwdFrame.encode(paramMaps), false, portType);
                if (returnResult.getCode() == 0) {
                    String returnHexValue = (String) returnResult.getData();
                    HashMap<Integer, Object> dataMap = readApnNameAndPwdFrame.decode(DataConvert.toBytes(returnHexValue));
                    Map<String, Object> map = new HashMap<>();
                    map.put(HEX_VALUE, returnHexValue);
                    if (dataMap == null) {
                        returnResult.setMessage("读取失败");
                        returnResult.setCode(-1);
                    } else {
                        // Keys 17 and 18 are the same keys that case "16" of setTmnl376_Afn04Data
                        // fills when writing the APN name and password.
                        map.put("apnName", dataMap.get(17));
                        map.put("apnPwd", dataMap.get(18));
                    }
                    returnResult.setData(map);
                }
                break;
            default:
                returnResult = getReturnResult(-1, null, FUNCTION_UNOPEN);
                break;
        }

        // Every branch assigns returnResult, so a ReturnResult object is always serialized here.
        return returnResultToJson(returnResult);
    }

    /**
     * 读取时间日月星期标签
     *
     * @param context
     * @param title
     * @param afnFn
     * @param pn
     * @param portType
     * @return
     */
    public String getTmnl376_Afn0CData(Context context, String title, String afnFn, String pn, int portType) {
        // This one frame object encodes the request for Fn 13, 23 and 161 and later decodes the
        // reply with decode1 in the shared tail.
        ReadAfn0CDataFrame dataFrame = new ReadAfn0CDataFrame();
        HashMap<Integer, Object> dataMap = new HashMap<>();
        // title is converted with ByteUtils.IntTHex for key 1, pn goes under key 20, and each case
        // below puts its Fn number under key 21.
        dataMap.put(1, ByteUtils.IntTHex(title));
        dataMap.put(20, pn);
        ReturnResult returnResult = null;
        String type = "0C";
        String afnFn2 = type + "_" + afnFn;
        // Case "2" uses its own time frame, decodes with decode, and returns early. Fn 13, 23 and
        // 161 fall through to the shared decode1 tail after the switch.
        switch (afnFn) {
            case "2":
                HashMap<Integer, Object> getTimeMap = new HashMap<>();
                getTimeMap.put(1, title);
                ReadTerminalTimeFrame readTerminalTimeFrame = new ReadTerminalTimeFrame();
                // Sent with the fixed label "0431", the same one setTmnl376_Time uses, rather than
                // afnFn2.
                returnResult = sendInfra("0431", readTerminalTimeFrame.encode(dataMap), false, portType);
                if (returnResult.getCode() == 0) {
                    String returnHexValue = (String) returnResult.getData();
                    HashMap<Integer, Object> timeMap = readTerminalTimeFrame.decode(DataConvert.toBytes(returnHexValue));
                    Map<String, Object> map = new HashMap<>();
                    map.put(HEX_VALUE, returnHexValue);
                    // A null decode gives code -1 with a message. Otherwise the text at key 17
                    // becomes the decodeResultDesc.
                    if (timeMap == null) {
                        returnResult.setMessage("读取时钟失败");
                        returnResult.setCode(-1);
                    } else {
                        map.put(DECODE_RESULT_DESC, timeMap.get(17));
                    }
                    returnResult.setData(map);
                }
                return returnResultToJson(returnResult);
            case "13":
                // Key 21 repeats the case label so that the encoder knows which Fn to request.
                dataMap.put(21, "13");
                returnResult = sendInfra(afnFn2, dataFrame.encode(dataMap), false, portType);
                break;
            case "23":
                dataMap.put(21, "23");
                returnResult = sendInfra(afnFn2, dataFrame.encode(dataMap), false, portType);
                break;
            case "161":
                dataMap.put(21, "161");
                returnResult = sendInfra(afnFn2, dataFrame.encode(dataMap), false, portType);
                break;
            default:
                returnResult = getReturnResult(-1, null, FUNCTION_UNOPEN);
                break;
        }
        // Shared tail: decode1 fills buffer and returns a code. With 0 the buffer text goes to
        // decodeResultDesc; with any other value the text becomes the message. That code then
        // replaces the result code, so decode1 returning 1 gives code 1 with hexValue still in
        // data. The default branch has code -1 and skips this tail.
        if (returnResult.getCode() == 0) {
            String returnHexValue = (String) returnResult.getData();
            StringBuffer buffer = new StringBuffer();
            int resultCode = dataFrame.decode1(DataConvert.toBytes(returnHexValue), buffer);
            Map<String, String> map = new HashMap<>();
            map.put(HEX_VALUE, returnHexValue);
            if (resultCode == 0) {
                map.put(DECODE_RESULT_DESC, buffer.toString());
            }else{
                returnResult.setMessage(buffer.toString());
            }
            returnResult.setData(map);
            returnResult.setCode(resultCode);
        }
        return returnResultToJson(returnResult);
    }

    /**
     * 查询历史数据
     *
     * @param context
     * @param title
     * @param afnFn
     * @param pn
     * @param type    0为日数据，1为月数据，2为曲线数据
     * @param dateStr 日数据或月数据对应格式为yyyyMMdd，曲线数据对应格式为yyyyMMddHHmm
     * @param portType
     * @return
     */
    public String getTmnl376_Afn0DData(Context context, String title, String afnFn, String pn, int type, String dateStr, int portType) {
        HashMap<Integer, Object> dataMap = new HashMap<>();
        // Drops the first two characters of dateStr and removes dashes, colons and spaces. A
        // yyyyMMdd input becomes six characters, yyMMdd, and a yyyyMMddHHmm input becomes ten,
        // yyMMddHHmm. A dateStr that is null or shorter than two characters throws here.
        String TDC = dateStr.substring(2).replace("-", "").replace(":", "").replace(" ", "");
        // All three time-tag formats are built from the same digits, but only the one chosen by
        // type below is used.
        TDCFormat tdcFormat = new TDCFormat(TDC, "02", "10");
        TDDFormat tddFormat = new TDDFormat(TDC);
        TDMFormat tdmFormat = new TDMFormat(TDC);
        ReadAfn0DDataFrame readAfn0DDataFrame = new ReadAfn0DDataFrame();
        dataMap.put(1, ByteUtils.IntTHex(title));
        dataMap.put(20, pn);
        // type 0 selects the day tag, 1 the month tag and 2 the curve tag, and the chosen tag goes
        // under key 22. Any other type leaves key 22 unset, so the frame is encoded with no time
        // tag.
        switch (type) {
            case 0:
                dataMap.put(22, tddFormat.fromString());
                break;
            case 1:
                dataMap.put(22, tdmFormat.fromString());
                break;
            case 2:
                dataMap.put(22, tdcFormat.fromString());
                break;
            default:
                break;
        }
        // For afnFn "5" this gives the label "0D_5".
        String afnFn2 = "0D" + "_" + afnFn;
        ReturnResult returnResult = null;
        // Each supported Fn has its own case, which copies the Fn into key 21 and sends.
        // Supporting a new Fn needs a case here, otherwise it gets FUNCTION_UNOPEN with code -1.
        switch (afnFn) {
            case "5":
                dataMap.put(21, "5");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "21":
                dataMap.put(21, "21");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "26":
                dataMap.put(21, "26");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "27":
                dataMap.put(21, "27");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "28":
                dataMap.put(21, "28");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "29":
                dataMap.put(21, "29");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "34":
                dataMap.put(21, "34");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "35":
                dataMap.put(21, "35");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "36":
                dataMap.put(21, "36");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "37":
                dataMap.put(21, "37");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "42":
                dataMap.put(21, "42");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "43":
                dataMap.put(21, "43");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "44":
                dataMap.put(21, "44");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "50":
                dataMap.put(21, "50");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "52":
                dataMap.put(21, "52");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "58":
                dataMap.put(21, "58");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "61":
                dataMap.put(21, "61");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "73":
                dataMap.put(21, "73");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "75":
                dataMap.put(21, "75");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "81":
                dataMap.put(21, "81");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "82":
                dataMap.put(21, "82");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "83":
                dataMap.put(21, "83");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "84":
                dataMap.put(21, "84");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "89":
                dataMap.put(21, "89");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "90":
                dataMap.put(21, "90");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "91":
                dataMap.put(21, "91");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "92":
                dataMap.put(21, "92");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "93":
                dataMap.put(21, "93");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "94":
                dataMap.put(21, "94");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "97":
                dataMap.put(21, "97");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "101":
                dataMap.put(21, "101");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "105":
                dataMap.put(21, "105");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "106":
                dataMap.put(21, "106");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "107":
                dataMap.put(21, "107");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "108":
                dataMap.put(21, "108");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "109":
                dataMap.put(21, "109");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "110":
                dataMap.put(21, "110");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "138":
                dataMap.put(21, "138");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "153":
                dataMap.put(21, "153");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "157":
                dataMap.put(21, "157");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "161":
                dataMap.put(21, "161");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "169":
                dataMap.put(21, "169");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            case "189":
                dataMap.put(21, "189");
                returnResult = sendInfra(afnFn2, readAfn0DDataFrame.encode(dataMap), false, portType);
                break;
            default:
                returnResult = getReturnResult(-1, null, FUNCTION_UNOPEN);
                break;
        }
        // Same decode1 tail as in getTmnl376_Afn0CData: the decoder's code overwrites the result
        // code, and its text goes either to decodeResultDesc or to the message.
        if (returnResult.getCode() == 0) {
            String returnHexValue = (String) returnResult.getData();
            StringBuffer buffer = new StringBuffer();
            int resultCode = readAfn0DDataFrame.decode1(DataConvert.toBytes(returnHexValue), buffer);
            Map<String, String> map = new HashMap<>();
            map.put(HEX_VALUE, returnHexValue);
            if (resultCode == 0) {
                map.put(DECODE_RESULT_DESC, buffer.toString());
            }else{
                returnResult.setMessage(buffer.toString());
            }
            returnResult.setData(map);
            returnResult.setCode(resultCode);
        }

        return returnResultToJson(returnResult);
    }

    /**
     * 效验表通信速度 召测电表日期
     *
     * @param context
     * @param title
     * @param meterNo
     * @param isOpenInfra
     * @param portType
     * @return
     */
    public String getTmnl376_ZhaoCeMeterDate(Context context, String title, String meterNo, boolean isOpenInfra, int portType) {
        HashMap<Integer, Object> dataMaps = new HashMap<>();
        // isOpenInfra is handed to the frame constructor, and the same frame object both encodes
        // this request and decodes its reply.
        ReadZhongJiFrame zhongJiFrame = new ReadZhongJiFrame(isOpenInfra);
        // Key 1 is the converted title and key 17 the meter number; keys 20 and 18 are fixed
        // values passed to the encoder on every call.
        dataMaps.put(1, ByteUtils.IntTHex(title));
        dataMaps.put(17, meterNo);
        dataMaps.put(20, "1");
        dataMaps.put(18, (byte) 31);
        byte[] dataByte = zhongJiFrame.encode(dataMaps);
        // A null or empty encoding is rejected before anything is sent, so the port is not opened
        // for malformed input.
        if(dataByte == null || dataByte.length == 0)
            return returnResultToJson(getReturnResult(-1, null, "传入数据的数据格式不正确"));
        ReturnResult returnResult = sendInfra("04_1", dataByte, false, portType);
        if (returnResult.getCode() == 0) {
            String returnHexValue = (String) returnResult.getData();
            HashMap<Integer, Object> dataMap = zhongJiFrame.decode(DataConvert.toBytes(returnHexValue));
            Map<String, Object> map = new HashMap<>();
            // When the reply cannot be decoded, a fresh result replaces the one from sendInfra, so
            // the hex reply is not returned in this case.
            if (dataMap == null || dataMap.size() <= 0) {
                returnResult = getReturnResult(-1, null, "解析失败");
                return returnResultToJson(returnResult);
            }
            map.put(HEX_VALUE, returnHexValue);
            // Key 21 takes precedence over key 19. If neither is present, the data holds only
            // hexValue and the code stays 0.
            if (dataMap.containsKey(21)) {
                map.put("zhongjiRes", dataMap.get(21));
            } else if (dataMap.containsKey(19)) {
                // Expects text like "abc:123456.07". The part after ':' is split at '.', giving
                // year="12", month="34", day="56" and week="7" (the second character after the
                // dot). Without a ':', a '.', six digits and two trailing characters, this throws.
                String result = (String) dataMap.get(19);
                String[] colonParts = result.split(":");
                String[] dotParts = colonParts[1].split("\\.");
                String dateDigits = dotParts[0];
                String year = dateDigits.substring(0, 2);
                String month = dateDigits.substring(2, 4);
                String day = dateDigits.substring(4, 6);
                String week = dotParts[1].substring(1, 2);
                String finalResult = "电能表日期星期:" + year + "年" + month + "月" + day + "日星期" + week;
                map.put("zhongjiResult", finalResult);
            }
            returnResult.setData(map);
        }
        return returnResultToJson(returnResult);
    }

    /**
     * 设置终端参数
     *
     */
    public String setTmnl376_Afn04Data(Context context, String title, String afnFn, String pn, String data,
                                       int portType) {
        // data is a JSON string, parsed per case into the matching Afn04 data class. A null or
        // unparsable data reaches the getters below and fails there.
        ReturnResult returnResult = null;
        String type = "04";
        String afnFn2 = type + "_" + afnFn;
        switch (afnFn) {
            case "1":
                // The JSON is expected to carry the hex dump and the interval that case "1" of
                // getTmnl376_Afn0AData returns under heartCircle and heartTime.
                Afn04Fn1Data afn04Fn1Data = gson.fromJson(data, Afn04Fn1Data.class);
                String resultHeartCircle = afn04Fn1Data.getResultHeartCircle();
                String heartTime = afn04Fn1Data.getHeartTime();
                // Inverse of the read side: the hex string becomes bytes, and index 5 is
                // overwritten with heartTime parsed as decimal. For example, "15" stores 0x0F.
                // heartTime must be numeric, and the hex must give at least six bytes.
                byte[] param = HexUtil.hexStringToBytes(resultHeartCircle);
                param[5] = (byte) Integer.parseInt(heartTime);
                HashMap<Integer, Object> dataMap1 = new HashMap<>();
                // In cases 1 to 16, title goes into key 1 as given, whereas case "47" converts it
                // with ByteUtils.IntTHex.
                dataMap1.put(1, title);
                dataMap1.put(17, param);
                SetHeartCycleFrame setHeartCycleFrame = new SetHeartCycleFrame();
                returnResult = sendInfra(afnFn2, setHeartCycleFrame.encode(dataMap1), false, portType);
                if (returnResult.getCode() == 0) {
                    String returnHexValue = (String) returnResult.getData();
                    HashMap<Integer, Object> nomarkMap1 = setHeartCycleFrame.decode(DataConvert.toBytes(returnHexValue));
                    Map<String, Object> map = new HashMap<>();
                    map.put(HEX_VALUE, returnHexValue);
                    if (nomarkMap1 == null) {
                        returnResult.setMessage("设置失败");
                        returnResult.setCode(-1);
                    } else {
                        // For these set frames, the decoder's key 2 holds the description that is
                        // returned.
                        map.put(DECODE_RESULT_DESC, nomarkMap1.get(2));
                    }
                    returnResult.setData(map);
                }
                break;
            case "3":
                HashMap<Integer, Object> dataMap2 = new HashMap<>();
                dataMap2.put(1, title);
                Afn04Fn3Data afn04Fn3Data = gson.fromJson(data, Afn04Fn3Data.class);
                String SocatAndPort = afn04Fn3Data.getIpAndPort();
                String bSocatAndPort = afn04Fn3Data.getbIpAndPort();
                String apn = afn04Fn3Data.getApn();
                // Key 17 gets the main address string, key 18 the backup one and key 19 the APN.
                // The read side returns the main address from key 17 and the backup parts from
                // keys 20 and 21.
                dataMap2.put(17, SocatAndPort);
                dataMap2.put(18, bSocatAndPort);
                dataMap2.put(19, apn);
                SetIpAndApnFrame setIpAndApnFrame = new SetIpAndApnFrame();
                returnResult = sendInfra(afnFn2, setIpAndApnFrame.encode(dataMap2), false, portType);
                if (returnResult.getCode() == 0) {
                    String returnHexValue = (String) returnResult.getData();
                    HashMap<Integer, Object> nomarkMap2 = setIpAndApnFrame.decode(DataConvert.toBytes(returnHexValue));
                    Map<String, Object> map = new HashMap<>();
                    map.put(HEX_VALUE, returnHexValue);
                    if (nomarkMap2 == null) {
                        returnResult.setMessage("设置失败");
                        returnResult.setCode(-1);
                    } else {
                        map.put(DECODE_RESULT_DESC, nomarkMap2.get(2));
                    }
                    returnResult.setData(map);
                }
                break;
            case "8":
                HashMap<Integer, Object> dataMap3 = new HashMap<>();
                dataMap3.put(1, title);
                Afn04Fn8Data afn04Fn8Data = gson.fromJson(data, Afn04Fn8Data.class);
                int tcpOrUdp = afn04Fn8Data.getTcpOrUdp();
                int config = afn04Fn8Data.getConnectModel();
                int UpType = afn04Fn8Data.getOnLineModel();
                String readUp = afn04Fn8Data.getReadUpBytes7();
                dataMap3.put(19, tcpOrUdp);
                dataMap3.put(22, config);
                dataMap3.put(32, UpType);
                // readUpBytes7 arrives as hex, matching what the read side produces, and is turned
                // back into bytes for key 18.
                dataMap3.put(18, DataConvert.toBytes(readUp));
                SetUpstreamCommunicationFrame setUpstreamCommunicationFrame = new SetUpstreamCommunicationFrame();
                returnResult = sendInfra(afnFn2, setUpstreamCommunicationFrame.encode(dataMap3), false, portType);
                if (returnResult.getCode() == 0) {
                    String returnHexValue = (String) returnResult.getData();
                    HashMap<Integer, Object> nomarkMap3 = setUpstreamCommunicationFrame
                            .decode(DataConvert.toBytes(returnHexValue));
                    Map<String, Object> map = new HashMap<>();
                    map.put(HEX_VALUE, returnHexValue);
                    if (nomarkMap3 == null) {
                        returnResult.setMessage("设置失败");
                        returnResult.setCode(-1);
                    } else {
                        map.put(DECODE_RESULT_DESC, nomarkMap3.get(2));
                    }
                    returnResult.setData(map);
                }
                break;
            case "16":
                HashMap<Integer, Object> dataMap4 = new HashMap<>();
                dataMap4.put(1, title);
                Afn04Fn16Data afn04Fn16Data = gson.fromJson(data, Afn04Fn16Data.class);
                String apnName = afn04Fn16Data.getApnName();
                String apnPwd = afn04Fn16Data.getApnPwd();
                dataMap4.put(17, apnName);
                dataMap4.put(18, apnPwd);
                SetApnNameAndApnPwdFrame setApnNameAndApnPwdFrame = new SetApnNameAndApnPwdFrame();
                returnResult = sendInfra(afnFn2, setApnNameAndApnPwdFrame.encode(dataMap4), false, portType);
                if (returnResult.getCode() == 0) {
                    String returnHexValue = (String) returnResult.getData();
                    HashMap<Integer, Object> nomoalMap4 = setApnNameAndApnPwdFrame
                            .decode(DataConvert.toBytes(returnHexValue));
                    Map<String, Object> map = new HashMap<>();
                    map.put(HEX_VALUE, returnHexValue);
                    if (nomoalMap4 == null) {
                        returnResult.setMessage("设置失败");
                        returnResult.setCode(-1);
                    } else {
                        map.put(DECODE_RESULT_DESC, nomoalMap4.get(2));
                    }
                    returnResult.setData(map);
                }
                break;
            case "47":
                ReadAfn04DataFrame readAfn04DataFrame = new ReadAfn04DataFrame();
                HashMap<Integer, Object> map5 = new HashMap<>();
                map5.put(1, ByteUtils.IntTHex(title));
                // The key 20 value is derived from pn together with the Fn, here "47", instead of
                // using pn directly.
                String dataJzq1 = DataSignExchangeUtils.getJzqDA_DT(pn, afnFn);
                map5.put(20, dataJzq1);
                Afn04Fn47Data afn04Fn47Data = gson.fromJson(data, Afn04Fn47Data.class);
                String data47 = afn04Fn47Data.fromString();
                // An empty payload from the Fn47 data is rejected before sending.
                if (TextUtils.isEmpty(data47))
                    return returnResultToJson(getReturnResult(-1, null, "数据格式不正确"));
                map5.put(21, "47");
                map5.put(22, data47);
                // Unlike cases 1 to 16, the reply is decoded with decode1, so the decoder's code
                // replaces the result code as in the query methods.
                returnResult = sendInfra(afnFn2, readAfn04DataFrame.encode(map5), false, portType);
                if (returnResult.getCode() == 0) {
                    String returnHexValue = (String) returnResult.getData();
                    StringBuffer buffer = new StringBuffer();
                    int resultCode = readAfn04DataFrame.decode1(DataConvert.toBytes(returnHexValue), buffer);
                    Map<String, String> map = new HashMap<>();
                    map.put(HEX_VALUE, returnHexValue);
                    if (resultCode == 0) {
                        map.put(DECODE_RESULT_DESC, buffer.toString());
                    } else {
                        returnResult.setMessage(buffer.toString());
                    }
                    returnResult.setData(map);
                    returnResult.setCode(resultCode);
                }
                break;
            default:
                // An unrecognized afnFn leaves returnResult null, so returnResultToJson produces
                // the JSON text "null" instead of an object with a code.
                returnResult = null;
        }
        return returnResultToJson(returnResult);
    }

    /**
     * 控制命令
     *
     * @param context
     * @param title
     * @param afnType
     * @param pn
     * @param data
     * @param portType
     * @return
     */
    public String controlTmnl376_Afn05Data(Context context, String title, String afnType, String pn, String data,
                                           int portType) {

        ReturnResult returnResult = null;
        ReadAfn05DataFrame readAfn05DataFram = new ReadAfn05DataFrame();
        HashMap<Integer, Object> dataMap = new HashMap<>();
        // Same key layout as the query frames: key 1 is the converted title, key 20 is pn, and key
        // 21 is set to the Fn inside the case.
        dataMap.put(1, ByteUtils.IntTHex(title));
        dataMap.put(20, pn);
        String type = "05";
        String afnFn2 = type + "_" + afnType;
        switch (afnType) {
            case "149":
                Afn05Fn149Data fn149 = gson.fromJson(data, Afn05Fn149Data.class);
                String status = fn149.getStatus();
                // Only the exact strings "00", "01" and "02" are accepted, so "0" or "1" is
                // rejected with code -1 before any frame is sent. A JSON without status gives a
                // null here and throws.
                if (!status.equals("00") && !status.equals("01") && !status.equals("02"))
                    return returnResultToJson(getReturnResult(-1, null, "请输入正确的状态值"));
                else {
                    dataMap.put(21, "149");
                    dataMap.put(22, DataConvert.changeStringLength(status, 2));
                }
                returnResult = sendInfra(afnFn2, readAfn05DataFram.encode(dataMap), false, portType);
                break;
            default:
                // This literal is the same text as FUNCTION_UNOPEN.
                returnResult = getReturnResult(-1, null, "该功能暂未开放");
                break;
        }
        // Same decode1 tail as the other frame-based methods, so the decoder's code becomes the
        // final code.
        if (returnResult.getCode() == 0) {
            String returnHexValue = (String) returnResult.getData();
            StringBuffer buffer = new StringBuffer();
            int resultCode = readAfn05DataFram.decode1(DataConvert.toBytes(returnHexValue), buffer);
            Map<String, String> map = new HashMap<>();
            map.put(HEX_VALUE, returnHexValue);
            if (resultCode == 0) {
                map.put(DECODE_RESULT_DESC, buffer.toString());
            } else {
                returnResult.setMessage(buffer.toString());
            }
            returnResult.setData(map);
            returnResult.setCode(resultCode);
        }
        return returnResultToJson(returnResult);
    }

    /**
     * 设置掉电参数 AFN=04 FN=01/03/08/16
     */
    public String setTmnl376_Param(Context context, String title, String heartCycle, String ipAndApn,
                                   String upstreamCommunication, String apnNameAndPwd, int type) {
        // Runs the four writes in a fixed order (Fn 1, 3, 8 and 16) with pn "0", passing type as
        // the port type. A failing write does not stop the later ones. Each value stored is itself
        // a JSON string, so the returned JSON nests escaped JSON per entry.
        Map<String, String> resultMap = new HashMap<String, String>();
        String heartCycleStr = setTmnl376_Afn04Data(context, title, "1", "0", heartCycle, type);
        resultMap.put("heartCycleResult", heartCycleStr);

        String ipAndApnStr = setTmnl376_Afn04Data(context, title, "3", "0", ipAndApn, type);
        resultMap.put("setIpAndApnResult", ipAndApnStr);

        String upstreamCommunicationStr = setTmnl376_Afn04Data(context, title, "8", "0", upstreamCommunication, type);
        resultMap.put("setUpstreamCommunicationResult", upstreamCommunicationStr);

        String apnNameAndPwdStr = setTmnl376_Afn04Data(context, title, "16", "0", apnNameAndPwd, type);
        resultMap.put("setApnNameAndApnPwdResult", apnNameAndPwdStr);

        return gson.toJson(resultMap);
    }

    /**
     * 针对上电设置购电相关的参数
     *
     * @param context
     * @param title
     * @param afn
     * @param pn
     * @param orderNum
     * @param buyValue
     * @param tiaoZhaValue
     * @param warningValue
     * @param freshFlag
     * @param portType
     * @return
     */
    public String setTmnl376_Power(Context context, String title, String afn, String pn, String orderNum, String buyValue,
                                   String tiaoZhaValue, String warningValue, boolean freshFlag, int portType) {
        HashMap<Integer, Object> dataMap = new HashMap<>();
        ReadAfn04DataFrame readAfn04DataFram = new ReadAfn04DataFrame();
        // Builds the Fn47 payload from the arguments rather than from JSON. The frame is encoded
        // without a key 21.
        Afn04Fn47Data afn04Fn47Data = new Afn04Fn47Data();
        afn04Fn47Data.setOrderNum(orderNum);
        afn04Fn47Data.setBuyValue(buyValue);
        afn04Fn47Data.setTiaoZhaValue(tiaoZhaValue);
        afn04Fn47Data.setWarningValue(warningValue);
        afn04Fn47Data.setFreshFlag(freshFlag);
        dataMap.put(1, ByteUtils.IntTHex(title));
        dataMap.put(22, afn04Fn47Data.fromString());
        // As in case "47" of setTmnl376_Afn04Data, key 20 is derived from pn and the Fn passed in
        // as afn.
        String dataJzq1 = DataSignExchangeUtils.getJzqDA_DT(pn, afn);
        dataMap.put(20, dataJzq1);
        byte[] dataByte = readAfn04DataFram.encode(dataMap);
        // A null or empty encoding returns code -1 without opening the port.
        if(dataByte == null || dataByte.length == 0)
            return returnResultToJson(getReturnResult(-1, null, "传入数据的数据格式不正确"));
        String type = "04";
        // The label joins "04" and afn directly, so afn "47" gives "0447".
        String afnFn2 = type + afn;
        ReturnResult returnResult = sendInfra(afnFn2, dataByte, false, portType);
        // decode1 tail: the decoder's code and text decide the final code, and whether the text
        // lands in decodeResultDesc or the message.
        if (returnResult.getCode() == 0) {
            String returnHexValue = (String) returnResult.getData();
            StringBuffer buffer = new StringBuffer();
            int resultCode = readAfn04DataFram.decode1(DataConvert.toBytes(returnHexValue), buffer);
            Map<String, String> map = new HashMap<>();
            map.put(HEX_VALUE, returnHexValue);
            if (resultCode == 0) {
                map.put(DECODE_RESULT_DESC, buffer.toString());
            } else {
                returnResult.setMessage(buffer.toString());
            }
            returnResult.setData(map);
            returnResult.setCode(resultCode);
        }
        return returnResultToJson(returnResult);
    }

    /**
     * 设置终端的时间
     *
     * @param context
     * @param title
     * @param portType
     * @return
     */
    public String setTmnl376_Time(Context context, String title, int portType) {
        HashMap<Integer, Object> dataMaps = new HashMap<>();
        // Only title is supplied under key 1, passed as given.
        dataMaps.put(1, title);
        SetTerminalTimeFrame terminalTimeFrame = new SetTerminalTimeFrame();
        ReturnResult returnResult = sendInfra("0431", terminalTimeFrame.encode(dataMaps), false, portType);
        if (returnResult.getCode() == 0) {
            String returnHexValue = (String) returnResult.getData();
            HashMap<Integer, Object> timeMap = terminalTimeFrame.decode(DataConvert.toBytes(returnHexValue));
            Map<String, Object> map = new HashMap<>();
            map.put(HEX_VALUE, returnHexValue);
            // A null decode gives code -1 with a message. Otherwise the decoder's key 2 text is
            // returned as decodeResultDesc.
            if (timeMap == null) {
                returnResult.setMessage("校时失败");
                returnResult.setCode(-1);
            } else {
                map.put(DECODE_RESULT_DESC, timeMap.get(2));
            }
            returnResult.setData(map);
        }
        return returnResultToJson(returnResult);

    }


    /**
     * 发送红外数据
     *
     * @param bytes
     * @return
     */
    public ReturnResult sendInfra(String afnFn, byte[] bytes, boolean isRoadSwitch, int portType) {
        // The port is opened lazily on the first call and then kept. If opening fails, this call
        // returns code -1, and the next call tries again.
        if (!isInfraOpen)
            isInfraOpen = A1ZInfra.open();
        if (!isInfraOpen)
            return getReturnResult(-1, null, "红外端口异常!");
        byte[] returnDatas;
        // The IRDA setting is applied before every send: portType 0 turns it on, and any other
        // value turns it off.
        if (portType == 0)
            IRDAUtil.getInstance().setIRDA(true);
        else
            IRDAUtil.getInstance().setIRDA(false);
        // bytes must not be null, since its length is read here, and the whole array is sent.
        A1ZInfra.send(bytes, 0, bytes.length, isRoadSwitch);
        // Any non-empty reply counts as success. It is returned as a hex string, which the callers
        // turn back into bytes with DataConvert.toBytes. Checking the content is left to the frame
        // decoders.
        returnDatas = A1ZInfra.receive(10000, 500);
        if (returnDatas != null && returnDatas.length >= 1) {
            return getReturnResult(0, DataConvert.toHexString(returnDatas), "操作成功");
        } else
            return getReturnResult(-1, null, "接收红外数据为空!");
    }

    // -------------------------返回封装定义----------------------
    private ReturnResult getReturnResult(int code, Object data, String message) {
        // Null data is replaced with an empty map, so the serialized JSON always has an object for
        // data, including on every code -1 path that passes null.
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        returnResult.setMessage(message);
        returnResult.setData(data != null ? data : new HashMap<>());
        return returnResult;
    }

    /**
     * Depends on the static Gson created in getInstance. A null argument serializes as "null".
     */
    private String returnResultToJson(ReturnResult returnResult) {
        return gson.toJson(returnResult);
    }

    // -------------------------返回封装定义----------------------

    public String getTmnl376_Afn0BData(Context context, String title, String afnFn, String pn, String data,
                                       int portType) {
        return null;
    }

    public String getTmnl376_Afn0EData(Context context, String title, String afnFn, String pn, String data,
                                       int portType) {
        return null;
    }
}
