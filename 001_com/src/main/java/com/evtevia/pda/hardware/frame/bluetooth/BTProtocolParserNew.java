/*
 * Turns device replies into readable Chinese text or JSON strings. There are two entry points.
 * BTProtocolCL takes a raw byte frame: it reads a command byte at index 1 and a little-endian
 * length at indices 3–4, then copies the payload from index 6. decodeProtocolNew takes a WSFrame
 * whose function, control and data fields are hex text; it routes on the function code to private
 * decoders that slice the data at fixed character offsets and serialise beans through ToolGson2.
 * Both entry points append to a caller-supplied StringBuilder and return a status code. The only
 * instance state is meterLevelChoise, which the caller sets before an 8961 result is decoded.
 */
package com.evtevia.pda.hardware.frame.bluetooth;

import android.text.TextUtils;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.frme.protocol.ws.WSFrame;
import com.evtevia.pda.frme.protocol.ws.bean.BaseFailDataBean;
import com.evtevia.pda.frme.protocol.ws.bean.ChCheck2501;
import com.evtevia.pda.frme.protocol.ws.bean.CollectorCheck2102;
import com.evtevia.pda.frme.protocol.ws.bean.CollectorZbModelCheck2105;
import com.evtevia.pda.frme.protocol.ws.bean.ConcentratorCheck2103;
import com.evtevia.pda.frme.protocol.ws.bean.ConcentratorZbModelCheck2106;
import com.evtevia.pda.frme.protocol.ws.bean.FieldTesting2601;
import com.evtevia.pda.frme.protocol.ws.bean.GetErrorParameter5101;
import com.evtevia.pda.frme.protocol.ws.bean.GetHumidity0802;
import com.evtevia.pda.frme.protocol.ws.bean.GetMeterCommError5201;
import com.evtevia.pda.frme.protocol.ws.bean.GetMeterErrorDataFail2301;
import com.evtevia.pda.frme.protocol.ws.bean.GetMeterHarmonicData2302;
import com.evtevia.pda.frme.protocol.ws.bean.GetMeterHarmonicDataFail2302;
import com.evtevia.pda.frme.protocol.ws.bean.GetMeterWiringErrorData2303;
import com.evtevia.pda.frme.protocol.ws.bean.GetMeterWiringErrorDataFail2303;
import com.evtevia.pda.frme.protocol.ws.bean.GetSimCardCheckInfo2203;
import com.evtevia.pda.frme.protocol.ws.bean.GetSimCardInfo2201;
import com.evtevia.pda.frme.protocol.ws.bean.GetTemperature0801;
import com.evtevia.pda.frme.protocol.ws.bean.GetTgCheck2503;
import com.evtevia.pda.frme.protocol.ws.bean.MeterWholeCheck2101;
import com.evtevia.pda.frme.protocol.ws.bean.MeterZbModelCheck2104;
import com.evtevia.pda.frme.protocol.ws.bean.Query485Parameter2801;
import com.evtevia.pda.frme.protocol.ws.bean.QueryDeviceInfoBean0101;
import com.evtevia.pda.frme.protocol.ws.bean.QueryDeviceStatusBean0102;
import com.evtevia.pda.frme.protocol.ws.bean.QueryFaultInfoBean0103;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.sdk.utils.ToolGson2;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides meterLevelChoise, every field is a static constant, so one instance can decode frames
 * one after another. The caller only has to keep meterLevelChoise set to the wanted accuracy
 * class.
 */
public class BTProtocolParserNew {
    private static final String BACK_FRAME_DATA_ERROR = "返回帧数据异常";
    private static final String BACK_FRAME_FORMAT_ERROR = "返回帧格式错误\n";
    private static final String CARRIER_MODULE_EXCEPTION = "载波模块逻辑单元异常";
    private static final String COLLECTOR_COMMUNICATION_EXCEPTION = "采集器整机通信异常";
    private static final String COLLECTOR_EXCEPTION = "采集器主机异常";
    private static final String COLLECTOR_LOAD_EXCEPTION = "采集器带负载异常";
    private static final String CONCENTRATOR_NOT_INSERTED = "集中器模块未插入";
    private static final String CONCENTRATOR_SERIAL_PORT_EXCEPTION = "集中器模块串口异常";
    private static final String DOWN_RELAY_PATH_EXCEPTION = "下发从节点固定中继路径异常";
    private static final String ELECTRICITY_NOT_INSERTED = "强电未插入";
    /**
     * FAIL and SUCCESS are the only two values getResultCode produces. decodeProtocolNew returns
     * them for every branch that goes through getResultCode.
     */
    private static final int FAIL = -1;
    private static final String FRAME_FORMAT_ERROR = "帧格式错误";
    private static final String GET_RELAY_PATH_EXCEPTION = "获取从节点中继路径异常";
    private static final String HARMONIC_COUNT = "次谐波含量:";
    private static final String INIT_FAILED = "初始化失败";
    private static final String LINK_EXCEPTION = "链路检测异常";
    private static final String METER_COMMUNICATION_EXCEPTION = "电能表整机通信异常";
    private static final String METER_EXCEPTION = "电能表主机异常";
    private static final String METER_LOAD_ERROR = "电能表带负载异常";
    private static final String METER_NOT_INSERTED = "电能表/采集器模块未插入";
    private static final String METER_SERIAL_PORT_EXCEPTION = "电能表/采集器模块串口异常";
    private static final String MODULE_COMMUNICATION_EXCEPTION = "模块通信能力异常";
    private static final String MODULE_CONSUMPTION_EXCEPTION = "模块功耗异常";
    private static final int SUCCESS = 0;
    private static final String TAG = "BTProtocolParser";
    private static final String TERMINAL_COMMUNICATION_EXCEPTION = "终端整机通信异常";
    private static final String TERMINAL_LOAD_EXCEPTION = "终端带负载异常";
    private static final String TERMINAL_MACHINE_EXCEPTION = "终端主机异常";
    /**
     * Read only by the rounding switch in getMeterErrorData. 0 rounds a fifth of the error to
     * hundredths and multiplies back by 5. 1 rounds the error to tenths. 2 and 3 round half the
     * error to tenths and multiply back by 2. Any other value leaves the rounded row with an empty
     * number. Nothing in this class assigns it, so its value comes from outside.
     */
    public int meterLevelChoise;

    /**
     * Returns 0 for format errors, for unknown commands and for several non-error branches, so a 0
     * alone does not mean failure. Other returns are command-specific status bytes. Text is
     * appended only for recognised cases, and most messages end in a newline so successive calls
     * can share one builder.
     */
    public byte BTProtocolCL(byte[] backData, StringBuilder stringBuilder) {
        Log.i(TAG, "run to here");
        // The header is six bytes (indices 0–5), so anything shorter cannot hold the length field
        // at 3–4 or a payload at 6. A frame of exactly six bytes with a length of 0 passes and
        // gives an empty payload.
        if (backData == null || backData.length < 6) {
            stringBuilder.append(BACK_FRAME_FORMAT_ERROR);
            return 0;
        }
        // Bytes 0, 2 and 5 of the header are never read. Only the command byte and the two length
        // bytes steer decoding.
        byte fn = backData[1];
        // Masking with 255 stops bytes above 0x7F from sign-extending. Example: bytes 0x05 and
        // 0x00 give len 5; 0x2C and 0x01 give 300.
        int len = (backData[3] & 255) | ((backData[4] & 255) << 8);
        Log.i(TAG, "fn====" + fn);
        Log.i(TAG, "len====" + len);
        // Bytes after 6 + len are ignored. Only a length field that runs past the end of the array
        // is rejected.
        if (len > backData.length - 6) {
            stringBuilder.append(BACK_FRAME_FORMAT_ERROR);
            return 0;
        }
        // After the bounds check, 6 + len never exceeds the array length, so the copy cannot run
        // off the end.
        byte[] payload = new byte[len];
        System.arraycopy(backData, 6, payload, 0, len);
        // fn is a signed byte, so the cases -126, -124, -117, -66, -65 and -1 are the bytes 0x82,
        // 0x84, 0x8B, 0xBE, 0xBF and 0xFF.
        switch (fn) {
            // Only a two-byte payload is examined. Its second byte is returned unchanged, so 1 and
            // 2 come back with a message and any other value comes back silently. Other lengths
            // break out and return 0.
            case -126:
                if (len == 2) {
                    if (payload[len - 1] == 1) {
                        stringBuilder.append("不能识别插入的集中器模块\n");
                    } else if (payload[len - 1] == 2) {
                        stringBuilder.append("集中器模块异常\n");
                    }
                    return payload[len - 1];
                }
                break;
            case -124:
                // payload[0] is read without checking len, so this command expects at least one
                // payload byte. Values other than 1 and 2 append nothing, and -124 is returned
                // either way.
                if (payload[0] == 1) {
                    stringBuilder.append("IP地址不合法\n");
                } else if (payload[0] == 2) {
                    stringBuilder.append("端口号不合法\n");
                }
                return -124;
            case -117:
                // With a two-byte payload, the first byte chooses one of the two message tables
                // and the last byte chooses the entry. For example {1, 4} appends the result
                // header and then the carrier-address check message, and {2, 6} appends the
                // duplicate-meter message. Any other payload size appends nothing, and -117 is
                // returned in every case.
                if (payload.length == 2) {
                    if (payload[0] == 1) {
                        stringBuilder.append("测试结果：" + "调试仓错误" + "\n");
                        switch (payload[payload.length - 1]) {
                            case 0:
                                stringBuilder.append("采集器无回应报文");
                                break;
                            case 1:
                                stringBuilder.append("清除载波数据错误");
                                break;
                            case 2:
                                stringBuilder.append("添加载波节点错误");
                                break;
                            case 3:
                                stringBuilder.append("同步载波数据错误");
                                break;
                            case 4:
                                stringBuilder.append("检查载波地址错误");
                                break;
                            case 5:
                                stringBuilder.append("查询载波节点总数错误");
                                break;
                            case 6:
                                stringBuilder.append("载波节点总数超范围或实际节点数大于载波支持节点总数");
                                break;
                            case 7:
                            // Codes 7, 8 and 9 share one message. Codes above 10 in this table
                            // append only the header.
                            case 8:
                            case 9:
                                stringBuilder.append("电表不存在");
                                break;
                            case 10:
                                stringBuilder.append("帧命令错误");
                                break;
                        }
                    } else if (payload[0] == 2) {
                        stringBuilder.append("测试结果：" + "错误" + "\n");
                        switch (payload[payload.length - 1]) {
                            case 0:
                                stringBuilder.append("通讯超时");
                                break;
                            case 1:
                                stringBuilder.append("无效数据单元");
                                break;
                            case 2:
                                stringBuilder.append("长度错误");
                                break;
                            case 3:
                                stringBuilder.append("校验错误");
                                break;
                            case 4:
                                stringBuilder.append("信息类不存在");
                                break;
                            case 5:
                                stringBuilder.append("格式错误");
                                break;
                            case 6:
                                stringBuilder.append("表号重复");
                                break;
                            case 7:
                                stringBuilder.append("表号不存在");
                                break;
                            case 8:
                                stringBuilder.append("电表应用层无应答");
                                break;
                            case 9:
                                stringBuilder.append("主节点忙");
                                break;
                            case 10:
                                stringBuilder.append("主节点不支持此命令");
                                break;
                            case 11:
                                stringBuilder.append("从节点无应答");
                                break;
                            case 12:
                                stringBuilder.append("从节点不在网内");
                                break;
                        }
                    }
                }
                return -117;
            // Returns its own code with no text. The next two cases append an upgrade outcome and
            // likewise return their own code, so the caller tells them apart by the returned byte.
            case -66:
                return -66;
            case -65:
                stringBuilder.append("升级成功，正在重启...\n");
                return -65;
            case -1:
                stringBuilder.append("升级失败\n");
                return -1;
            // The payload length decides the meaning here. More than 10 bytes is a digit string
            // that is appended and then falls through to return 0. One byte is returned as is, an
            // empty payload returns 0, and 2 to 10 bytes return the first byte plus 32 (payload[0]
            // = 3 gives 35). The byte cast wraps sums above 127 to negative values.
            case 0:
                if (len > 10) {
                    stringBuilder.append("USIM卡号：");
                    // Subtracting 48 turns an ASCII digit into its value ('8', 0x38, gives 8). The
                    // result is an int, so a non-digit byte appends a negative or multi-digit
                    // number rather than a single character.
                    for (int i = 0; i < len; i++) {
                        stringBuilder.append(payload[i] - 48);
                    }
                    break;
                }
                // Checked after the long-string case, so only a payload of exactly one byte
                // reaches this return.
                if (len == 1) {
                    return payload[0];
                }
                if (len == 0) {
                    break;
                }
                return (byte) (payload[0] + 32);
            // Only a two-byte payload whose first byte is 3 or 4 is recognised, giving 2 and 5
            // respectively. Everything else breaks out to return 0 with no text.
            case 2:
                if (len == 2) {
                    if (payload[0] == 3) {
                        stringBuilder.append("模块选择成功\n");
                        return 2;
                    }
                    if (payload[0] == 4) {
                        stringBuilder.append("抄表测试结束\n");
                        return 5;
                    }
                }
                break;
            // The second byte of a two-byte payload picks the status message. 3 is returned
            // whatever the payload holds, including when no message matched.
            case 3:
                if (len == 2) {
                    switch (payload[1]) {
                        case 0:
                            stringBuilder.append("开始组网\n");
                            break;
                        case 1:
                            stringBuilder.append("组网成功\n");
                            break;
                        case 2:
                            stringBuilder.append("组网失败\n");
                            break;
                    }
                }
                return 3;
            // Like -124, this reads payload[0] without a length check. It appends only when that
            // byte is 1, and always returns 4.
            case 4:
                if (payload[0] == 1) {
                    stringBuilder.append("设置成功\n");
                }
                return 4;
            case 10:
                // 104 (0x68) in the first byte short-circuits with 64 and no text. All other
                // subcommands append text, then break and return 0.
                if (payload[0] == 104) {
                    return 64;
                }
                switch (payload[0]) {
                    case 1:
                        // Bytes from index 1 to the end are printed as two-digit lower-case hex,
                        // each followed by a space. Masking with 255 stops toHexString from
                        // printing sign-extended values such as ffffff8a. For example, byte 0x0A
                        // prints "0a ".
                        stringBuilder.append("软件版本：");
                        for (int i = 1; i < len; i++) {
                            String str = Integer.toHexString(payload[i] & 255);
                            if (str.length() == 1) {
                                str = "0" + str;
                            }
                            stringBuilder.append(str);
                            stringBuilder.append(" ");
                        }
                        stringBuilder.append("\n");
                        break;
                    case 2:
                        // The four address bytes are printed in the order 2, 1, 4, 3, which swaps
                        // each pair. Payload {02, 11, 22, 33, 44} prints "22 11 44 33 ". This
                        // subcommand needs at least five payload bytes.
                        stringBuilder.append("终端地址：");
                        String addrSecondHex = Integer.toHexString(payload[2] & 255);
                        StringBuilder sb = new StringBuilder();
                        sb.append(addrSecondHex.length() == 1 ? "0" + addrSecondHex : addrSecondHex);
                        sb.append(" ");
                        stringBuilder.append(sb.toString());
                        String addrFirstHex = Integer.toHexString(payload[1] & 255);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(addrFirstHex.length() == 1 ? "0" + addrFirstHex : addrFirstHex);
                        sb2.append(" ");
                        stringBuilder.append(sb2.toString());
                        String addrFourthHex = Integer.toHexString(payload[4] & 255);
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(addrFourthHex.length() == 1 ? "0" + addrFourthHex : addrFourthHex);
                        sb3.append(" ");
                        stringBuilder.append(sb3.toString());
                        String addrThirdHex = Integer.toHexString(payload[3] & 255);
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(addrThirdHex.length() == 1 ? "0" + addrThirdHex : addrThirdHex);
                        sb4.append(" ");
                        stringBuilder.append(sb4.toString());
                        stringBuilder.append("\n");
                        break;
                    case 3:
                        stringBuilder.append("电池电量：");
                        // payload[2] selects the mode. With 0, payload[1] is printed unsigned with
                        // a percent sign. 1 means the charger is attached, and 2 prints a fixed
                        // 100%. Any other mode leaves only the label and the newline.
                        switch (payload[2]) {
                            case 0:
                                Log.i(TAG, "power = " + payload[1] + "\n");
                                stringBuilder.append(payload[1] & 255);
                                stringBuilder.append("%");
                                break;
                            case 1:
                                Log.i(TAG, "power = " + payload[1] + "\n");
                                stringBuilder.append("正在充电，无法读取");
                                break;
                            case 2:
                                stringBuilder.append("100%");
                                break;
                        }
                        stringBuilder.append("\n");
                        break;
                    case 4:
                        stringBuilder.append("终端地址设置成功\n");
                        break;
                    default:
                        break;
                }
                break;
            case 11:
                // Only a seven-byte payload is reported. Its last byte is a bit mask, and each of
                // the low four set bits appends one phase message with no separator. For example,
                // 0x06 appends the A-phase and B-phase texts. 11 is returned for any payload
                // length.
                if (payload.length == 7) {
                    stringBuilder.append("抄表成功:\n");
                    if ((payload[payload.length - 1] & 1) == 1) {
                        stringBuilder.append("单相表测试成功");
                    }
                    if ((payload[payload.length - 1] & 2) == 2) {
                        stringBuilder.append("A相测试成功");
                    }
                    if ((payload[payload.length - 1] & 4) == 4) {
                        stringBuilder.append("B相测试成功");
                    }
                    if ((payload[payload.length - 1] & 8) == 8) {
                        stringBuilder.append("C相测试成功");
                    }
                }
                return 11;
            // A single byte returns payload[0] + 16 and a longer payload returns payload[0] + 48.
            // For example, payload[0] = 1 gives 17 or 49. This case also reads payload[0], so it
            // expects at least one byte.
            case 64:
                if (len == 1) {
                    return (byte) (payload[0] + 16);
                }
                return (byte) (payload[0] + 48);
            default:
                break;
        }
        // Reached by unknown commands and by the branches that break. It returns the same 0 as a
        // format error, so callers must read the builder to tell the cases apart.
        return 0;
    }

    /**
     * Both null and "" count as empty. Branches that use this return 0 for success, not their
     * function code.
     */
    private int getResultCode(String data) {
        if (TextUtils.isEmpty(data)) {
            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * Called only when the control field marks an error reply. 3841 failures are named through
     * decodeUpdateReq. 8961–8963 reuse their result decoders with isSuccess false, so the
     * 16-character failure layout is parsed. Every other function maps a one-byte code through
     * errorCodeComm and is wrapped in a BaseFailDataBean.
     */
    private String getBaseFailData(int fun, String errorCode) {
        if (fun == 3841) {
            BaseFailDataBean base = new BaseFailDataBean();
            base.setFunCode(fun);
            base.setErrorInfo(decodeUpdateReq(errorCode));
            return ToolGson2.getJsonStr(base);
        } else if (fun == 8961) {
            return getMeterErrorData(errorCode, false);
        } else {
            if (fun == 8962) {
                return getMeterXBSJData(errorCode, false);
            }
            if (fun == 8963) {
                return getMeterJXCUData(errorCode, false);
            }
            BaseFailDataBean base = new BaseFailDataBean();
            base.setFunCode(fun);
            base.setErrorInfo(errorCodeComm(errorCode));
            return ToolGson2.getJsonStr(base);
        }
    }

    /**
     * Decodes a WSFrame whose fields are hex strings, two characters per byte. Text or JSON is
     * appended to resultStr. The return is the function code in decimal, 0, or -1; -1 comes from
     * getResultCode on an empty result, from an error frame or from a failed peripheral address,
     * 485 or 232 setting. Function
     * and control must be valid hex, or parseInt throws NumberFormatException.
     */
    public int decodeProtocolNew(WSFrame frame, StringBuilder resultStr) {
        // data is read before the control check because the error path and the normal path both
        // pass it on.
        String data = frame.getData();
        LogUtil.e("数据域" + data);
        // The function field is parsed as hex. For example, "2101" becomes 8449, so each case
        // label below is the decimal form of a four-digit hex function code.
        int fun = Integer.parseInt(frame.getFunction(), 16);
        // A control value of 160 (0xA0) sends every function to getBaseFailData. The call returns
        // -1 before the switch runs, so no case below sees such a frame.
        if (Integer.parseInt(frame.getControl(), 16) == 160) {
            resultStr.append(getBaseFailData(fun, data));
            return -1;
        }
        switch (fun) {
            // 257–259 (0x0101–0x0103) each return JSON, or "" when the data length is wrong.
            // getResultCode turns that into 0 or -1.
            case 257:
                String deviceInfo = getDeviceInfo(data);
                resultStr.append(deviceInfo);
                return getResultCode(deviceInfo);
            case 258:
                String deviceStatus = getDeviceStatus(data);
                resultStr.append(deviceStatus);
                return getResultCode(deviceStatus);
            case 259:
                String faultInfo = getFaultInfo(data);
                resultStr.append(faultInfo);
                return getResultCode(faultInfo);
            // A data-length field of "0000" means an empty data field, which this reply treats as
            // success. Otherwise data should be a single error byte, which errorCode(String)
            // names.
            case 513:
                if (frame.getDataLength().equals("0000")) {
                    resultStr.append("外设地址设置成功");
                    return 513;
                }
                resultStr.append(errorCode(data));
                return -1;
            // 770 is returned whether or not an error byte came back. The caller can only tell
            // failure from the appended text.
            case 770:
                LogUtil.e("====复位命令===");
                if (!TextUtils.isEmpty(data)) {
                    resultStr.append(errorCodeComm(data));
                }
                return 770;
            // The raw four hex characters are stored unchanged. getData returns "" for any other
            // length, which becomes -1.
            case 2049:
                String temperature = getData(data, 0);
                resultStr.append(temperature);
                return getResultCode(temperature);
            case 2050:
                String humidity = getData(data, 1);
                resultStr.append(humidity);
                return getResultCode(humidity);
            // A normal 3841 reply carries nothing to show. Its failures arrive with control 160
            // and are decoded in getBaseFailData instead.
            case 3841:
                return 0;
            // decodeFileTransfer's text starts with "0," for success or "1," for failure, so the
            // caller can split off the status. The function code is returned either way.
            case 3842:
                resultStr.append(decodeFileTransfer(data));
                return 3842;
            case 3843:
                // An empty data field means success. Otherwise the one-byte reason is named by
                // decodeUpdate. 3843 is returned on both paths, so the caller tells them apart by
                // the text.
                if (frame.getDataLength().equals("0000")) {
                    resultStr.append("升级成功");
                    return 3843;
                }
                resultStr.append(decodeUpdate(data));
                return 3843;
            // 8197 and 8204 (below) pass the hex data through unchanged for the caller to
            // interpret.
            case 8197:
                resultStr.append(data);
                return 8197;
            // 8198 and 8205 treat empty data as success. Otherwise errorEPC_Data decodes the data
            // as a bit map of error flags.
            case 8198:
                if (frame.getDataLength().equals("0000")) {
                    resultStr.append("选择成功");
                    return 8198;
                }
                resultStr.append(errorEPC_Data(data));
                return 8198;
            // The only case that breaks out of the switch. Its decoding is done by the code after
            // the switch, which returns 8200.
            case 8200:
                break;
            case 8204:
                resultStr.append(data);
                return 8204;
            case 8205:
                if (frame.getDataLength().equals("0000")) {
                    resultStr.append("选择成功");
                    return 8205;
                }
                resultStr.append(errorEPC_Data(data));
                return 8205;
            case 8207:
                if (Integer.parseInt(frame.getControl(), 16) == 160) {
                    resultStr.append(errorEPC_Data(data));
                } else {
                    if (TextUtils.isEmpty(data)) {
                        resultStr.append("获取GB数据失败");
                    }
                    // A data field of exactly two hex characters is a bare status byte with no tag
                    // content. Longer data goes to getGBData.
                    if (data.length() == 2) {
                        resultStr.append("返回帧数据长度为空");
                    } else {
                        resultStr.append(getGBData(data));
                    }
                }
                return 8207;
            // 8449–8454 all use getCheckInfo, which splits off a type byte and a two-byte length
            // and keeps the rest as data. The bean class depends on fun.
            case 8449:
                String meterWholeCheck = getCheckInfo(data, 8449);
                resultStr.append(meterWholeCheck);
                return getResultCode(meterWholeCheck);
            case 8450:
                String collectorCheck = getCheckInfo(data, 8450);
                resultStr.append(collectorCheck);
                return getResultCode(collectorCheck);
            case 8451:
                String concentratorCheck = getCheckInfo(data, 8451);
                resultStr.append(concentratorCheck);
                return getResultCode(concentratorCheck);
            case 8452:
                String meterZbModelCheck = getCheckInfo(data, 8452);
                resultStr.append(meterZbModelCheck);
                return getResultCode(meterZbModelCheck);
            case 8453:
                String collectorZbModelCheck = getCheckInfo(data, 8453);
                resultStr.append(collectorZbModelCheck);
                return getResultCode(collectorZbModelCheck);
            case 8454:
                String concentratorZbModelCheck = getCheckInfo(data, 8454);
                resultStr.append(concentratorZbModelCheck);
                return getResultCode(concentratorZbModelCheck);
            // 8705 and 8707 decode SIM information and SIM check flags. 8706 between them returns
            // 0 with no text.
            case 8705:
                String simCardInfo = simInfo(data);
                resultStr.append(simCardInfo);
                return getResultCode(simCardInfo);
            case 8706:
                return 0;
            case 8707:
                String simCardCheckInfo = simJCJG(data);
                resultStr.append(simCardCheckInfo);
                return getResultCode(simCardCheckInfo);
            // The three measurement results are decoded with isSuccess true. The same decoders
            // handle the failure layout from getBaseFailData.
            case 8961:
                String meterErrorData = getMeterErrorData(data, true);
                resultStr.append(meterErrorData);
                return getResultCode(meterErrorData);
            case 8962:
                String meterHarmonicData = getMeterXBSJData(data, true);
                resultStr.append(meterHarmonicData);
                return getResultCode(meterHarmonicData);
            case 8963:
                String meterWiringErrorData = getMeterJXCUData(data, true);
                resultStr.append(meterWiringErrorData);
                return getResultCode(meterWiringErrorData);
            // The success test compares the length field with the literal text "0900". The wait in
            // minutes is then taken from hex characters 16–18, so such data must hold at least 18
            // characters.
            case 8964:
                LogUtil.e("=======现场校验仪主站下发任务数据=====");
                if (frame.getDataLength().equals("0900")) {
                    resultStr.append("下发主站任务数据成功,请" + data.substring(16, 18) + "分钟后获取数据");
                    return 8964;
                }
                resultStr.append("下发主站任务数据失败");
                return 8964;
            // The whole reply, including its embedded status forms, is handled by
            // parseXCJYRequestData.
            case 8965:
                LogUtil.e("=======现场校验仪获取任务数据=======");
                LogUtil.e("现场校验仪获取任务数据:" + data);
                resultStr.append(parseXCJYRequestData(data));
                return 8965;
            // 9108 echoes the raw data. 9109–9113 pair a "send task" reply with a "get result"
            // reply for three test types, each with its own parser.
            case 9108:
                LogUtil.e("====设置现场校验仪时间===");
                resultStr.append(data);
                return 9108;
            case 9109:
                LogUtil.e("====走字误差 下发===");
                resultStr.append(parseZzwcType(data));
                return 9109;
            case 9110:
                LogUtil.e("====走字误差 结果获取===");
                resultStr.append(parseZzwcData(data));
                return 9110;
            case 9111:
                LogUtil.e("====接线检查 结果获取===");
                resultStr.append(parseWiringData(data));
                return 9111;
            case 9112:
                LogUtil.e("====日计时 下发===");
                resultStr.append(parseRjsType(data));
                return 9112;
            case 9113:
                LogUtil.e("====日计时 结果获取===");
                resultStr.append(parseRjsData(data));
                return 9113;
            // There is no return here, so after appending, execution runs on into the 9474 case
            // and returns 0.
            case 9473:
                resultStr.append(getCHJCData(data));
            case 9474:
                return 0;
            case 9475:
                resultStr.append(getTQSBData(data));
                return 9475;
            case 9729:
                resultStr.append(getCQData(data));
                return 9729;
            // 10241 goes through getResultCode, so a parsed reply returns 0 rather than the
            // function code.
            case 10241:
                String rs485Parameter = decodeRS485(data);
                resultStr.append(rs485Parameter);
                return getResultCode(rs485Parameter);
            // An empty data field means the setting was accepted. That returns 0 with no text,
            // unlike the 10498 case, which appends a message and returns its code.
            case 10242:
                if (frame.getDataLength().equals("0000")) {
                    return 0;
                }
                resultStr.append("RS485参数设置失败：");
                resultStr.append(errorCode(data));
                return -1;
            case 10497:
                resultStr.append(decodeRS232(data));
                return 10497;
            case 10498:
                if (frame.getDataLength().equals("0000")) {
                    resultStr.append("RS232参数设置成功");
                    return 10498;
                }
                resultStr.append(errorCode(data));
                return -1;
            // 20481 returns 0 with no text.
            case 20481:
                return 0;
            case 20737:
                String errorParameter = getMeterWCDQ(data);
                resultStr.append(errorParameter);
                return getResultCode(errorParameter);
            case 20993:
                String meterCommError = getMeterFault(data);
                resultStr.append(meterCommError);
                return getResultCode(meterCommError);
            // Unknown functions append nothing and return 0, the same value several successful
            // branches return.
            default:
                return 0;
        }
        // Only case 8200 reaches this point. The same two-character status-byte rule as 8207
        // applies before getEPCData decodes the tag fields.
        if (Integer.parseInt(frame.getControl(), 16) == 160) {
            resultStr.append(errorEPC_Data(data));
        } else {
            if (TextUtils.isEmpty(data)) {
                resultStr.append("获取EPC数据失败");
            }
            if (data.length() == 2) {
                resultStr.append("返回帧数据长度为空");
            } else {
                resultStr.append(getEPCData(data));
            }
        }
        return 8200;
    }

    /**
     * Expects exactly eight hex characters, four bytes. Byte 0 bits 5–0, all eight bits of byte 1
     * and byte 2 bits 1–0 each append one message, and byte 3 is not read. Messages run together
     * without separators, and no set flag gives an empty string. For example, a first byte of 0x21
     * appends both the hardware and the transfer-direction texts.
     */
    public String errorEPC_Data(String data) {
        StringBuilder stringBuilder = new StringBuilder();
        // This length check is the only guard before datas[0] to datas[2] are indexed.
        if (data.length() != 8) {
            return "帧格式错误";
        }
        byte[] datas = DataConvert.toBytes(data);
        if ((datas[0] & 32) == 32) {
            stringBuilder.append("外设硬件异常");
        }
        if ((datas[0] & 16) == 16) {
            stringBuilder.append("无此功能");
        }
        if ((datas[0] & 8) == 8) {
            stringBuilder.append("参数越限");
        }
        if ((datas[0] & 4) == 4) {
            stringBuilder.append("错误标志异常");
        }
        if ((datas[0] & 2) == 2) {
            stringBuilder.append("主从标志错误");
        }
        if ((datas[0] & 1) == 1) {
            stringBuilder.append("传输方向错误");
        }
        if ((datas[1] & 128) == 128) {
            stringBuilder.append("其他错误");
        }
        if ((datas[1] & 64) == 64) {
            stringBuilder.append("安全认证失败");
        }
        if ((datas[1] & 32) == 32) {
            stringBuilder.append("未通过鉴别");
        }
        if ((datas[1] & 16) == 16) {
            stringBuilder.append("口令错误");
        }
        if ((datas[1] & 8) == 8) {
            stringBuilder.append("存储区锁定");
        }
        if ((datas[1] & 4) == 4) {
            stringBuilder.append("存储区溢出");
        }
        if ((datas[1] & 2) == 2) {
            stringBuilder.append("权限不足");
        }
        if ((datas[1] & 1) == 1) {
            stringBuilder.append("功率不足");
        }
        if ((datas[2] & 2) == 2) {
            stringBuilder.append("标签无应答");
        }
        if ((datas[2] & 1) == 1) {
            stringBuilder.append("没有找到标签");
        }
        return stringBuilder.toString();
    }

    /**
     * A first byte of "00" means the tag returned no data. The rest of the string goes through
     * DataConvert.strReverse and is cut at fixed character offsets into sixteen labelled lines.
     * The appends read up to character 132 of sbuf; the 16-character guard covers only the first
     * field.
     */
    public String getEPCData(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        if ("00".equals(code.substring(0, 2).toUpperCase())) {
            return "数据异常";
        }
        // The first byte is a status that is dropped before the slices are taken, so offset 0 of
        // sbuf is the first character after it.
        String sbuf = DataConvert.strReverse(code.substring(2), 0, code.substring(2).length());
        if (sbuf.length() < 16) {
            return "读取数据过短";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("应用序列号：").append(sbuf, 0, 16).append("\n");
        stringBuilder.append("校验区：").append(sbuf, 16, 24).append("\n");
        stringBuilder.append("版本：").append(sbuf, 24, 28).append("\n");
        stringBuilder.append("发行时间：").append(sbuf, 28, 40).append("\n");
        stringBuilder.append("封装厂家代码：").append(sbuf, 40, 44).append("\n");
        stringBuilder.append("互感器厂家代码：").append(sbuf, 44, 48).append("\n");
        stringBuilder.append("标签条码：").append(sbuf, 48, 70).append("\n");
        stringBuilder.append("型号：").append(sbuf, 70, 88).append("\n");
        stringBuilder.append("生产日期：").append(sbuf, 88, 96).append("\n");
        stringBuilder.append("预留位：").append(sbuf, 96, 104).append("\n");
        stringBuilder.append("校验区：").append(sbuf, 104, 112).append("\n");
        stringBuilder.append("二次负荷上限值：").append(sbuf, 112, 116).append("\n");
        stringBuilder.append("电流比：").append(sbuf, 116, 122).append("\n");
        stringBuilder.append("准确度等级：").append(sbuf, 122, 124).append("\n");
        stringBuilder.append("额定一次电流扩大倍数：").append(sbuf, 124, 128).append("\n");
        stringBuilder.append("仪表保安系数：").append(sbuf, 128, 132).append("\n");
        return stringBuilder.toString();
    }

    /**
     * Uses the same status byte and field layout as getEPCData, but without the minimum-length
     * check, so sbuf must hold at least 132 characters for every slice.
     */
    private String getGBData(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        if ("00".equals(code.substring(0, 2).toUpperCase())) {
            return "数据异常";
        }
        String sbuf = DataConvert.strReverse(code.substring(2), 0, code.substring(2).length());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("应用序列号：").append(sbuf, 0, 16).append("\n");
        stringBuilder.append("校验区：").append(sbuf, 16, 24).append("\n");
        stringBuilder.append("版本：").append(sbuf, 24, 28).append("\n");
        stringBuilder.append("发行时间：").append(sbuf, 28, 40).append("\n");
        stringBuilder.append("封装厂家代码：").append(sbuf, 40, 44).append("\n");
        stringBuilder.append("互感器厂家代码：").append(sbuf, 44, 48).append("\n");
        stringBuilder.append("标签条码：").append(sbuf, 48, 70).append("\n");
        stringBuilder.append("型号：").append(sbuf, 70, 88).append("\n");
        stringBuilder.append("生产日期：").append(sbuf, 88, 96).append("\n");
        stringBuilder.append("预留位：").append(sbuf, 96, 104).append("\n");
        stringBuilder.append("校验区：").append(sbuf, 104, 112).append("\n");
        stringBuilder.append("二次负荷上限值：").append(sbuf, 112, 116).append("\n");
        stringBuilder.append("电流比：").append(sbuf, 116, 122).append("\n");
        stringBuilder.append("准确度等级：").append(sbuf, 122, 124).append("\n");
        stringBuilder.append("额定一次电流扩大倍数：").append(sbuf, 124, 128).append("\n");
        stringBuilder.append("仪表保安系数：").append(sbuf, 128, 132).append("\n");
        return stringBuilder.toString();
    }

    /**
     * Expects exactly 106 hex characters. 44 of them (22 bytes) form the CCID, 30 (15 bytes) the
     * IMEI and 8 the IP, each passed through DataConvert.strReverse first. Characters 82–106 are
     * sliced but not put into the bean. A wrong length gives "", and any exception gives the empty
     * result.
     */
    private String simInfo(String code) {
        String result = "";
        try {
            if (code.length() == 106) {
                String strccid = code.substring(0, 44);
                String reversedCcid = DataConvert.strReverse(strccid, 0, strccid.length());
                String imieStr = code.substring(44, 74);
                String reversedImei = DataConvert.strReverse(imieStr, 0, imieStr.length());
                String ipStr = code.substring(74, 82);
                String reversedIp = DataConvert.strReverse(ipStr, 0, ipStr.length());
                String ip = DataConvert.toStringIp(reversedIp);
                Log.i(TAG, ip);
                String lgsq = code.substring(82, 84);
                String lctx = code.substring(84, 106);
                GetSimCardInfo2201 simInfo = new GetSimCardInfo2201();
                simInfo.setFunCode(8705);
                // Printable ASCII bytes are kept, anything below '0' becomes "0"
                StringBuilder ccidBuilder = new StringBuilder();
                // 44 characters give 22 pairs, and each pair is parsed as one hex byte.
                for (int i = 0; i < 44; i += 2) {
                    int ccidChar = Integer.parseInt(reversedCcid.substring(i, i + 2), 16);
                    if (ccidChar >= 48) {
                        ccidBuilder.append(DataConvert.byteAsciiToChar(ccidChar));
                    } else {
                        ccidBuilder.append("0");
                    }
                }
                StringBuilder imeiBuilder = new StringBuilder();
                // The IMEI loop applies the same rule as the CCID loop to 15 bytes.
                for (int i = 0; i < 30; i += 2) {
                    int imeiChar = Integer.parseInt(reversedImei.substring(i, i + 2), 16);
                    if (imeiChar >= 48) {
                        imeiBuilder.append(DataConvert.byteAsciiToChar(imeiChar));
                    } else {
                        imeiBuilder.append("0");
                    }
                }
                simInfo.setCcid(ccidBuilder.toString());
                simInfo.setImei(imeiBuilder.toString());
                simInfo.setIp(ip);
                result = ToolGson2.getJsonStr(simInfo);
                return result;
            }
            return "";
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return result;
        }
    }

    /**
     * Expects exactly 32 hex characters. Twelve one-byte flags at offsets 0–24 are kept as hex
     * text, and the last four bytes are turned into an IP string by DataConvert. Null, empty,
     * wrong-length input or an exception gives "".
     */
    private String simJCJG(String code) {
        String result = "";
        try {
            if (!TextUtils.isEmpty(code) && code.length() == 32) {
                String gprsfb = code.substring(0, 2);
                String simka = code.substring(2, 4);
                String dbxh = code.substring(4, 6);
                String yysylx = code.substring(6, 8);
                String csszcss = code.substring(8, 10);
                String dlzccss = code.substring(10, 12);
                // The IP bytes come last in the data but are converted before the remaining flags
                // are sliced. The order of the substring calls does not matter because each is
                // independent.
                String ipStr = code.substring(24, 32);
                String ip = DataConvert.toStringIp(DataConvert.strReverse(ipStr, 0, ipStr.length()));
                String sjlj = code.substring(12, 14);
                String zzljxy = code.substring(14, 16);
                String zcxyjg = code.substring(16, 18);
                String reserveErrorFlag1 = code.substring(18, 20);
                String reserveErrorFlag2 = code.substring(20, 22);
                String xhqd = code.substring(22, 24);
                GetSimCardCheckInfo2203 checkInfo = new GetSimCardCheckInfo2203();
                checkInfo.setFunCode(8707);
                checkInfo.setGprsFlag(gprsfb);
                checkInfo.setSimCheckFlag(simka);
                checkInfo.setSignalFlag(dbxh);
                checkInfo.setConnOperaFlag(yysylx);
                checkInfo.setParameterSettingFlag(csszcss);
                checkInfo.setNetRegisFlag(dlzccss);
                checkInfo.setIpAddr(ip);
                checkInfo.setDataConnlFlag(sjlj);
                checkInfo.setConnMainStationlFlag(zzljxy);
                checkInfo.setLoginMainStationlFlag(zcxyjg);
                checkInfo.setReserveErrorFlag1(reserveErrorFlag1);
                checkInfo.setReserveErrorFlag4(reserveErrorFlag2);
                checkInfo.setSignalStrength(xhqd);
                result = ToolGson2.getJsonStr(checkInfo);
                return result;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return "";
    }

    /**
     * Needs exactly four hex characters. type 0 makes a temperature bean and type 1 a humidity
     * bean, both storing the raw hex unscaled. Any other type or length returns "", which
     * decodeProtocolNew turns into -1.
     */
    private String getData(String code, int type) {
        if (code.length() != 4) {
            return "";
        }
        if (type == 0) {
            GetTemperature0801 temperature0801 = new GetTemperature0801();
            temperature0801.setTemperature(code);
            return ToolGson2.getJsonStr(temperature0801);
        } else if (type != 1) {
            return "";
        } else {
            GetHumidity0802 getHumidity0802 = new GetHumidity0802();
            getHumidity0802.setHumidity(code);
            return ToolGson2.getJsonStr(getHumidity0802);
        }
    }

    /**
     * Needs at least 20 hex characters: a 12-character meter address, then four one-byte flags.
     * Characters past 20 are ignored.
     */
    private String getMeterFault(String code) {
        try {
            if (code.length() < 20) {
                return "";
            }
            GetMeterCommError5201 error5201 = new GetMeterCommError5201();
            error5201.setMeterAddr(code.substring(0, 12));
            error5201.setFirst485(code.substring(12, 14));
            error5201.setSecond485(code.substring(14, 16));
            error5201.setStopPower(code.substring(16, 18));
            error5201.setTimePower(code.substring(18, 20));
            error5201.setFunCode(20993);
            return ToolGson2.getJsonStr(error5201);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }

    /**
     * On success the data must be exactly 112 characters. The output is rows of
     * "label,first,second" joined by '&', with the rounded-error row last. On failure the data
     * must be 16 characters and becomes a JSON bean. Any other length, or an exception during
     * parsing, returns "".
     */
    private String getMeterErrorData(String code, boolean isSuccess) {
        try {
            if (isSuccess) {
                if (code.length() == 112) {
                    StringBuilder builder = new StringBuilder();
                    // Each phase row takes its first value from the block at 14–26 and its second
                    // from the block at 26–38. A two-byte field goes through decodeBCDData(num 2,
                    // type 1): "3422" becomes "22" + "3" + "." + "4", giving "223.4V". Characters
                    // 0–14 are not read on this path.
                    builder.append("A相电压(V)" + ",");
                    builder.append(decodeBCDData(code.substring(14, 18), 2, 1, "V"));
                    builder.append(",");
                    builder.append(decodeBCDData(code.substring(26, 30), 2, 1, "V"));
                    builder.append("&");
                    builder.append("B相电压(V)" + ",");
                    builder.append(decodeBCDData(code.substring(18, 22), 2, 1, "V"));
                    builder.append(",");
                    builder.append(decodeBCDData(code.substring(30, 34), 2, 1, "V"));
                    builder.append("&");
                    builder.append("C相电压(V)" + ",");
                    builder.append(decodeBCDData(code.substring(22, 26), 2, 1, "V"));
                    builder.append(",");
                    builder.append(decodeBCDData(code.substring(34, 38), 2, 1, "V"));
                    builder.append("&");
                    // Currents are three-byte fields, first values at 38–56 and second values at
                    // 56–74, decoded with three decimal places. "567812" with an unsigned top byte
                    // reads "12" + "7" + "." + "8" + "56", giving "127.856A".
                    builder.append("A相电流(A)" + ",");
                    builder.append(decodeErrorBCDData(code.substring(38, 44), 3, "A"));
                    builder.append(",");
                    builder.append(decodeErrorBCDData(code.substring(56, 62), 3, "A"));
                    builder.append("&");
                    builder.append("B相电流(A)" + ",");
                    builder.append(decodeErrorBCDData(code.substring(44, 50), 3, "A"));
                    builder.append(",");
                    builder.append(decodeErrorBCDData(code.substring(62, 68), 3, "A"));
                    builder.append("&");
                    builder.append("C相电流(A)" + ",");
                    builder.append(decodeErrorBCDData(code.substring(50, 56), 3, "A"));
                    builder.append(",");
                    builder.append(decodeErrorBCDData(code.substring(68, 74), 3, "A"));
                    builder.append("&");
                    // Power fields use decodeErrorBCDData with num 4. Only the low digit of the
                    // top byte is kept before the point. "563412" reads "2" + "." + "34" + "56",
                    // giving "2.3456KW".
                    builder.append("总有功功率(KW)" + ",");
                    builder.append(decodeErrorBCDData(code.substring(74, 80), 4, "KW"));
                    builder.append(",");
                    builder.append(decodeErrorBCDData(code.substring(80, 86), 4, "KW"));
                    builder.append("&");
                    builder.append("总无功功率(kvar)" + ",");
                    builder.append(decodeErrorBCDData(code.substring(86, 92), 4, "kvar"));
                    builder.append(",");
                    builder.append(decodeErrorBCDData(code.substring(92, 98), 4, "kvar"));
                    builder.append("&");
                    // The high byte of each power factor is split by parseBCDWith227 into a sign
                    // bit, a 3-bit integer and a 4-bit first decimal digit. The low byte's text
                    // supplies the remaining decimals. "5009" gives high byte 0x09, so 0, 9 and
                    // "50" form 0.950. "5089" sets the sign bit and gives -0.95.
                    String originPhaseBC = code.substring(98, 102);
                    List<String> list_Dl = parseBCDWith227(Integer.valueOf(originPhaseBC.substring(2, 4), 16));
                    double dl = Double.parseDouble(Integer.valueOf(list_Dl.get(1), 2).toString() + "." + Integer.valueOf(list_Dl.get(2), 2).toString() + originPhaseBC.substring(0, 2));
                    if ("1".equals(list_Dl.get(0))) {
                        dl = -dl;
                    }
                    String zggl = code.substring(102, 106);
                    List<String> list_Dl2 = parseBCDWith227(Integer.valueOf(zggl.substring(2, 4), 16));
                    double dl2 = Double.parseDouble(Integer.valueOf(list_Dl2.get(1), 2).toString() + "." + Integer.valueOf(list_Dl2.get(2), 2).toString() + zggl.substring(0, 2));
                    if ("1".equals(list_Dl2.get(0))) {
                        dl2 = -dl2;
                    }
                    builder.append("总功率因数,");
                    builder.append(dl);
                    builder.append(",");
                    builder.append(dl2);
                    builder.append("&");
                    // The error value's top byte is split the same way. Its two fields lead the
                    // integer digits, followed by characters 2–4, then a decimal point and
                    // characters 0 and 1. "250100" gives "0" + "0" + "01" + "." + "2" + "5", which
                    // is 1.25. Character 1 goes through Integer.parseInt, so a hex letter there
                    // throws and the method returns "".
                    String originData = code.substring(106, 112);
                    List<String> list_WZ = parseBCDWith227(Integer.valueOf(originData.substring(4, 6), 16));
                    String exp_int = Integer.valueOf(list_WZ.get(1), 2).toString();
                    String mot_int = Integer.valueOf(list_WZ.get(2), 2).toString();
                    int four1 = Integer.parseInt(originData.substring(1, 2));
                    String three_float = originData.substring(0, 1);
                    double originValue = Double.parseDouble(exp_int + mot_int + originData.substring(2, 4) + "." + three_float + four1);
                    if ("1".equals(list_WZ.get(0))) {
                        originValue = -originValue;
                    }
                    String originStr;
                    if ("00".equals(three_float + four1)) {
                        originStr = String.format("%.3f", originValue);
                        builder.append("误差值(原始),");
                        builder.append(originStr);
                        builder.append("%");
                        builder.append("&");
                    } else {
                        originStr = String.format("%.3f", originValue);
                        builder.append("误差值(原始),");
                        builder.append(originStr);
                        builder.append("%");
                        builder.append("&");
                    }
                    // Rounded value: round half to even on the last kept digit
                    String accuracyStr = "";
                    // Examples for class 0: an error of 0.625 gives 0.125 after dividing by 5; the
                    // kept digit 2 is even, so the result is 0.12 × 5 = "0.60". For class 1: 1.35
                    // keeps digit 3, which is odd, and becomes "1.4". For classes 2 and 3: 1.25
                    // halves to 0.625, which %.2f shows as "0.63", so the result is 0.6 × 2 =
                    // "1.2".
                    switch (this.meterLevelChoise) {
                        // The fraction is formatted to three places so that the hundredths digit
                        // and the digit after it can be read as single characters. The sign is
                        // dropped with Math.abs and put back from the sign bit before multiplying
                        // by 5.
                        case 0: {
                            String[] zz_wc_original_new = String.format("%.3f", Double.parseDouble(originStr) / 5.0d).split("\\.");
                            String next2fenshu = zz_wc_original_new[1];
                            String next2fenshu1 = next2fenshu.substring(0, 1);
                            String next2fenshu2 = next2fenshu.substring(1, 2);
                            String next2fenshu3 = next2fenshu.substring(2, 3);
                            int digit = Integer.parseInt(next2fenshu2);
                            int nextDigit = Integer.parseInt(next2fenshu3);
                            if (nextDigit == 5) {
                                if (digit % 2 != 0) {
                                    digit++;
                                }
                            } else if (nextDigit > 5) {
                                digit++;
                            }
                            double accuracyTmp = Math.abs(Double.parseDouble(zz_wc_original_new[0] + "." + next2fenshu1)) + digit / 100.0d;
                            accuracyStr = String.format("%.2f", ("1".equals(list_WZ.get(0)) ? -accuracyTmp : accuracyTmp) * 5.0d);
                            break;
                        }
                        // Works on two formatted decimals: the tenths digit is kept and the
                        // hundredths digit decides the rounding. A kept 9 that rounds up becomes
                        // 10, which adds a full 1.0 to the integer part.
                        case 1: {
                            String[] zz_wc_original = String.format("%.2f", Double.parseDouble(originStr)).split("\\.");
                            String next2fenshu = zz_wc_original[1];
                            String next2fenshu1 = next2fenshu.substring(0, 1);
                            String next2fenshu2 = next2fenshu.substring(1, 2);
                            int digit = Integer.parseInt(next2fenshu1);
                            int nextDigit = Integer.parseInt(next2fenshu2);
                            if (nextDigit == 5) {
                                if (digit % 2 != 0) {
                                    digit++;
                                }
                            } else if (nextDigit > 5) {
                                digit++;
                            }
                            double accuracyTmp = Math.abs(Double.parseDouble(zz_wc_original[0])) + digit / 10.0d;
                            if ("1".equals(list_WZ.get(0))) {
                                accuracyStr = String.format("%.1f", -accuracyTmp);
                            } else {
                                accuracyStr = String.format("%.1f", accuracyTmp);
                            }
                            break;
                        }
                        // Classes 2 and 3 share this path. The sign is restored from the sign bit,
                        // not from the formatted text, so a value whose integer part is "-0" keeps
                        // its sign.
                        case 2:
                        case 3: {
                            String[] zz_wc_original_new = String.format("%.2f", Double.parseDouble(originStr) / 2.0d).split("\\.");
                            String next2fenshu = zz_wc_original_new[1];
                            String next2fenshu1 = next2fenshu.substring(0, 1);
                            String next2fenshu2 = next2fenshu.substring(1, 2);
                            int digit = Integer.valueOf(next2fenshu1);
                            int nextDigit = Integer.valueOf(next2fenshu2);
                            if (nextDigit == 5) {
                                if (digit % 2 != 0) {
                                    digit++;
                                }
                            } else if (nextDigit > 5) {
                                digit++;
                            }
                            double accuracyTmp = Math.abs(Double.parseDouble(zz_wc_original_new[0])) + digit / 10.0d;
                            accuracyStr = String.format("%.1f", ("1".equals(list_WZ.get(0)) ? -accuracyTmp : accuracyTmp) * 2.0d);
                            break;
                        }
                        default:
                            break;
                    }
                    // The rounded row is appended last with no trailing '&', so splitting the
                    // result on '&' yields exactly one row per label.
                    return builder.append("误差值(修约),").append(accuracyStr).append("%").toString();
                }
            } else if (code.length() == 16) {
                GetMeterErrorDataFail2301 failData = new GetMeterErrorDataFail2301();
                String meterAddr = code.substring(0, 12);
                String pluseCount = code.substring(12, 14);
                String errorCode = code.substring(14, 16);
                failData.setMeterAddr(meterAddr);
                failData.setPulseCount(pluseCount);
                failData.setErrorInfo(errorCode(errorCode, 0));
                failData.setFunCode(8961);
                return ToolGson2.getJsonStr(failData);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return "";
    }


    /**
     * Splits one byte into three binary strings: bit 7, bits 6–4 and bits 3–0. For example, 0x89
     * gives "1", "000" and "1001". Callers pass a byte parsed from two hex characters, so the
     * value stays within 0–255 and the padded string is eight characters.
     */
    private List<String> parseBCDWith227(int byteValue) {
        List<String> list_Dl = new ArrayList<>();
        String strdl_bit = append0(Integer.toBinaryString(byteValue), 8);
        list_Dl.add(strdl_bit.substring(0, 1));
        list_Dl.add(strdl_bit.substring(1, 4));
        list_Dl.add(strdl_bit.substring(4, 8));
        return list_Dl;
    }

    /**
     * On success the first byte is a data type and no overall length is checked. A short string
     * throws inside the try, and the method returns "". A type that matches none of the eight
     * codes still returns a bean carrying only the function code. On failure the data must be 16
     * characters.
     */
    private String getMeterXBSJData(String code, boolean isSuccess) {
        try {
            if (isSuccess) {
                String type = code.substring(0, 2);
                GetMeterHarmonicData2302 harmonicData = new GetMeterHarmonicData2302();
                harmonicData.setFunCode(8962);
                // 65535 is the largest char value and marks "no match", because a char cannot hold
                // -1. The hash switch only narrows the candidates; equals confirms the exact text
                // before an index is set.
                char caseIndex = 65535;
                switch (type.hashCode()) {
                    case 1536:
                        if (type.equals("00")) {
                            caseIndex = 0;
                            break;
                        }
                        break;
                    case 1537:
                        if (type.equals("01")) {
                            caseIndex = 1;
                            break;
                        }
                        break;
                    case 1538:
                        if (type.equals("02")) {
                            caseIndex = 2;
                            break;
                        }
                        break;
                    case 1567:
                        if (type.equals("10")) {
                            caseIndex = 4;
                            break;
                        }
                        break;
                    case 1568:
                        if (type.equals("11")) {
                            caseIndex = 5;
                            break;
                        }
                        break;
                    case 1569:
                        if (type.equals("12")) {
                            caseIndex = 6;
                            break;
                        }
                        break;
                    case 1589:
                        if (type.equals("1F")) {
                            caseIndex = 7;
                            break;
                        }
                        break;
                    case 1558:
                        if (type.equals("0F")) {
                            caseIndex = 3;
                            break;
                        }
                        break;
                }
                // Types "00"–"02" and "10"–"12" each carry one phase of 82 hex characters, taken
                // from 2 to 84. "0F" and "1F" carry 250 characters, taken from 2 to 252. Data
                // shorter than the slice throws and the method returns "".
                switch (caseIndex) {
                    case 0:
                        harmonicData.setIa(code.substring(2, 84));
                        break;
                    case 1:
                        harmonicData.setIb(code.substring(2, 84));
                        break;
                    case 2:
                        harmonicData.setIc(code.substring(2, 84));
                        break;
                    case 3:
                        harmonicData.setPartI(code.substring(2, 252));
                        break;
                    case 4:
                        harmonicData.setVa(code.substring(2, 84));
                        break;
                    case 5:
                        harmonicData.setVb(code.substring(2, 84));
                        break;
                    case 6:
                        harmonicData.setVc(code.substring(2, 84));
                        break;
                    case 7:
                        harmonicData.setPartV(code.substring(2, 252));
                        break;
                }
                return ToolGson2.getJsonStr(harmonicData);
            } else if (code.length() == 16) {
                GetMeterHarmonicDataFail2302 failData = new GetMeterHarmonicDataFail2302();
                String meterAddr = code.substring(0, 12);
                String dataType = code.substring(12, 14);
                String errorCode = code.substring(14, 16);
                failData.setMeterAddr(meterAddr);
                failData.setDataType(dataType);
                failData.setErrorInfo(errorCode(errorCode, 0));
                failData.setFunCode(8962);
                return ToolGson2.getJsonStr(failData);
            } else {
                return "";
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }

    /**
     * On success the data must be exactly 34 characters: a 12-character meter address, three
     * one-byte fields and 16 characters of raw data. On failure it must be 16 characters, with the
     * last byte expanded by errorCode(String, int). Any other length returns "".
     */
    private String getMeterJXCUData(String code, boolean isSuccess) {
        try {
            if (isSuccess) {
                if (code.length() == 34) {
                    GetMeterWiringErrorData2303 wiringErrorData = new GetMeterWiringErrorData2303();
                    wiringErrorData.setMeterAddr(code.substring(0, 12));
                    wiringErrorData.setLoadType(code.substring(12, 14));
                    wiringErrorData.setMeterType(code.substring(14, 16));
                    wiringErrorData.setExceptionStatusCode(code.substring(16, 18));
                    wiringErrorData.setFunCode(8963);
                    wiringErrorData.setData(code.substring(18));
                    return ToolGson2.getJsonStr(wiringErrorData);
                }
            } else if (code.length() == 16) {
                GetMeterWiringErrorDataFail2303 getMeterWiringErrorDataFail2303 = new GetMeterWiringErrorDataFail2303();
                getMeterWiringErrorDataFail2303.setMeterAddr(code.substring(0, 12));
                getMeterWiringErrorDataFail2303.setLoadType(code.substring(12, 14));
                getMeterWiringErrorDataFail2303.setErrorInfo(errorCode(code.substring(14, 16), 0));
                getMeterWiringErrorDataFail2303.setFunCode(8963);
                return ToolGson2.getJsonStr(getMeterWiringErrorDataFail2303);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return "";
    }

    /**
     * Three bytes are read with the digits reordered. "563412" reads "12" + "3" + "." + "4" +
     * "56", giving 123.456 followed by the unit text. Other non-empty lengths are treated as a
     * one-byte error code, so anything but two characters yields the frame-format message.
     */
    private String getCQData(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        if (code.length() == 6) {
            return "场强数据为：" + code.substring(4, 6) + code.substring(2, 3) + "." + code.substring(3, 4) + code.substring(0, 2) + "高斯\n";
        }
        return errorCode(code);
    }


    /**
     * Expects 18 hex characters, three 3-byte fields each decoded by decodeBCDData(num 3, type 3).
     * "563412" gives "123.456" followed by the unit.
     */
    private String getCQData_XJ(String code) {
        FieldTesting2601 fieldTesting = new FieldTesting2601();
        fieldTesting.setFunCode(9729);
        fieldTesting.setHDCC(decodeBCDData(code.substring(0, 6), 3, 3, "毫特斯拉"));
        fieldTesting.setGPCC(decodeBCDData(code.substring(6, 12), 3, 3, "毫特斯拉"));
        fieldTesting.setGPCC(decodeBCDData(code.substring(12, 18), 3, 3, "毫特斯拉"));
        return ToolGson2.getJsonStr(fieldTesting);
    }

    /**
     * Expects exactly 30 hex characters (15 bytes), split into ten fields of one, two or three
     * bytes. Each field goes to decodeParam with its byte count and field index. The ten results
     * are concatenated, and each recognised value ends in a newline.
     */
    public String getParams(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        if (code.length() != 30) {
            return "数据异常";
        }
        String meterType = code.substring(0, 2);
        String voltageRange = code.substring(2, 4);
        String currentInput = code.substring(4, 6);
        String clampIIRange = code.substring(6, 10);
        String clampIIIRange = code.substring(10, 14);
        String energyOutput = code.substring(14, 16);
        String pulseOutput = code.substring(16, 18);
        String checkTurns = code.substring(18, 22);
        String meterConstant = code.substring(22, 28);
        String errorStart = code.substring(28, 30);
        // The second argument must equal the field's byte count, or decodeParam returns its
        // data-error text for that field. The third argument selects which of the ten meanings
        // applies.
        return decodeParam(meterType, 1, 0) + decodeParam(voltageRange, 1, 1) + decodeParam(currentInput, 1, 2) + decodeParam(clampIIRange, 2, 3) + decodeParam(clampIIIRange, 2, 4) + decodeParam(energyOutput, 1, 5) + decodeParam(pulseOutput, 1, 6) + decodeParam(checkTurns, 2, 7) + decodeParam(meterConstant, 3, 8) + decodeParam(errorStart, 1, 9);
    }

    /**
     * Needs exactly 278 hex characters (139 bytes). The fields are contiguous and stored as raw
     * hex, so the slices run from 0 to 278 with no gaps. A length mismatch or an exception returns
     * "".
     */
    private String getDeviceInfo(String code) {
        try {
            if (code.length() != 278) {
                return "";
            }
            QueryDeviceInfoBean0101 bean0101 = new QueryDeviceInfoBean0101();
            bean0101.setDeviceModel(code.substring(0, 24));
            bean0101.setDeviceId(code.substring(24, 36));
            bean0101.setHardwareVersionNumber(code.substring(36, 40));
            bean0101.setHardwareVersionDate(code.substring(40, 46));
            bean0101.setSoftwareVersionNumber(code.substring(46, 54));
            bean0101.setSoftwareVersionDate(code.substring(54, 60));
            bean0101.setBatteryCapacity(code.substring(60, 68));
            bean0101.setFunctionalConfiguration(code.substring(68, 76));
            bean0101.setRespondsTime(code.substring(76, 80));
            bean0101.setEsamVersion(code.substring(80, 90));
            bean0101.setEsamSerialNumber(code.substring(90, 106));
            bean0101.setSymmetrickeyVersion(code.substring(106, 138));
            bean0101.setSessionAgingThreshold(code.substring(138, 146));
            bean0101.setSessionAgingRemainingTime(code.substring(146, 154));
            bean0101.setAsctrApplicationCounter(code.substring(154, 162));
            bean0101.setAmrctrActiveCounter(code.substring(162, 170));
            bean0101.setEagseqSerialNumber(code.substring(170, 178));
            bean0101.setEsamPublishInformation(code.substring(178, 258));
            bean0101.setPeripheralType(code.substring(258, 260));
            bean0101.setSecurityParameterVersionDate(code.substring(260, 266));
            bean0101.setSecurityParameterVersionNumber(code.substring(266, 268));
            bean0101.setSecurityLevel(code.substring(268, 270));
            bean0101.setTheReserved(code.substring(270, 278));
            bean0101.setFunCode(257);
            return ToolGson2.getJsonStr(bean0101);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }

    /**
     * Needs exactly 14 hex characters: a two-byte battery level, a one-byte percentage and four
     * reserved bytes. All are stored as raw hex.
     */
    private String getDeviceStatus(String code) {
        try {
            if (code.length() != 14) {
                return "";
            }
            QueryDeviceStatusBean0102 bean0102 = new QueryDeviceStatusBean0102();
            bean0102.setBatteryLevel(code.substring(0, 4));
            bean0102.setBatteryPercentage(code.substring(4, 6));
            bean0102.setTheReserved(code.substring(6));
            bean0102.setFunCode(258);
            return ToolGson2.getJsonStr(bean0102);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }

    /**
     * Reads two bytes and swaps them, so "0100" becomes "0001" and is parsed as 1. Byte.parseByte
     * accepts at most 7F, so a larger swapped value throws and the method returns "". The low four
     * bits give four status lines, and a line is written for each bit whether it is set or not.
     */
    private String getFaultInfo(String code) {
        try {
            if (code.length() != 4) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            String values = code.substring(0, 4);
            byte value = Byte.parseByte(values.substring(2, 4) + values.substring(0, 2), 16);
            if ((value & 1) == 1) {
                builder.append("硬件故障：异常\n");
            } else {
                builder.append("硬件故障：正常\n");
            }
            if (((value >> 1) & 1) == 1) {
                builder.append("软件故障：异常\n");
            } else {
                builder.append("软件故障：正常\n");
            }
            if (((value >> 2) & 1) == 1) {
                builder.append("电池故障：异常\n");
            } else {
                builder.append("电池故障：正常\n");
            }
            if (((value >> 3) & 1) == 1) {
                builder.append("蓝牙故障：异常\n");
            } else {
                builder.append("蓝牙故障：正常\n");
            }
            QueryFaultInfoBean0103 bean0103 = new QueryFaultInfoBean0103();
            bean0103.setFaultCode(builder.toString());
            bean0103.setFunCode(259);
            return ToolGson2.getJsonStr(bean0103);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }

    /**
     * The codes are compared as text, so "16" and "32" are the literal strings, not hex values.
     * Null or empty input gives null, and any other text gives the data-error message.
     */
    private String decodeUpdateReq(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        char caseIndex = 65535;
        switch (code.hashCode()) {
            case 1537:
                if (code.equals("01")) {
                    caseIndex = 0;
                    break;
                }
                break;
            case 1538:
                if (code.equals("02")) {
                    caseIndex = 1;
                    break;
                }
                break;
            case 1540:
                if (code.equals("04")) {
                    caseIndex = 2;
                    break;
                }
                break;
            case 1544:
                if (code.equals("08")) {
                    caseIndex = 3;
                    break;
                }
                break;
            case 1573:
                if (code.equals("16")) {
                    caseIndex = 4;
                    break;
                }
                break;
            case 1631:
                if (code.equals("32")) {
                    caseIndex = 5;
                    break;
                }
                break;
        }
        if (caseIndex == 0) {
            return "硬件版本错误";
        }
        if (caseIndex == 1) {
            return "软件版本错误";
        }
        if (caseIndex == 2) {
            return "厂家代码错误";
        }
        if (caseIndex == 3) {
            return "设备型号错误";
        }
        if (caseIndex == 4) {
            return "设备ID错误";
        }
        if (caseIndex == 5) {
            return "升级密码错误";
        }
        return "数据异常";
    }

    /**
     * Four characters mean success and return "0,…". Six characters carry a reason byte first,
     * returned with the "1," prefix. An unknown reason returns "" without a prefix, and any other
     * length returns "1," with the data-error text.
     */
    private String decodeFileTransfer(String code) {
        String message;

        if (TextUtils.isEmpty(code)) {
            return null;
        }
        int len = code.length();
        String failPrefix = "1,";
        if (len != 4) {
            if (len != 6) {
                return failPrefix + "数据异常";
            }
            char caseIndex = 65535;
            String type = code.substring(0, 2);
            switch (type.hashCode()) {
                case 1537:
                    if (type.equals("01")) {
                        caseIndex = 0;
                        break;
                    }
                    break;
                case 1538:
                    if (type.equals("02")) {
                        caseIndex = 1;
                        break;
                    }
                    break;
                case 1539:
                    if (type.equals("03")) {
                        caseIndex = 2;
                        break;
                    }
                    break;
                case 1540:
                    if (type.equals("04")) {
                        caseIndex = 3;
                        break;
                    }
                    break;
            }
            if (caseIndex == 0) {
                message = failPrefix + "CRC校验错";
            } else if (caseIndex == 1) {
                message = failPrefix + "长度错";
            } else if (caseIndex == 2) {
                message = failPrefix + "写文件错";
            } else if (caseIndex != 3) {
                // A six-character reply with an unknown reason gives "", which has no "0," or "1,"
                // status for the caller to split.
                return "";
            } else {
                message = failPrefix + "清空缓存区错";
            }
            return message;
        }
        return "0,文件传输成功";
    }


    /**
     * Maps "01", "02" and "03" to upgrade failure reasons. Any other non-empty text gives the
     * data-error message, and empty input gives null.
     */
    private String decodeUpdate(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        char caseIndex = 65535;
        int hashCode = code.hashCode();
        if (hashCode != 1537) {
            if (hashCode != 1538) {
                if (hashCode == 1539 && code.equals("03")) {
                    caseIndex = 2;
                }
            } else if (code.equals("02")) {
                caseIndex = 1;
            }
        } else if (code.equals("01")) {
            caseIndex = 0;
        }
        if (caseIndex == 0) {
            return "总文件校验错";
        }
        if (caseIndex == 1) {
            return "密码错";
        }
        if (caseIndex == 2) {
            return "升级出错";
        }
        return "数据异常";
    }

    /**
     * Splits the data into a type byte (characters 0–2), a two-byte length kept as text (2–6) and
     * the rest as payload. The declared length is not compared with the payload. Input shorter
     * than six characters throws and returns "". An unknown fun returns "".
     */
    private String getCheckInfo(String data, int fun) {
        String dataType;
        String dataLength;
        String subData;
        try {
            if (TextUtils.isEmpty(data)) {
                return "";
            }
            dataType = data.substring(0, 2);
            dataLength = data.substring(2, 6);
            subData = data.substring(6);
            switch (fun) {
                case 8449:
                    MeterWholeCheck2101 meterWholeCheck2101 = new MeterWholeCheck2101();
                    meterWholeCheck2101.setFunCode(8449);
                    meterWholeCheck2101.setDataType(dataType);
                    meterWholeCheck2101.setDataLength(dataLength);
                    meterWholeCheck2101.setData(subData);
                    return ToolGson2.getJsonStr(meterWholeCheck2101);
                case 8450:
                    CollectorCheck2102 collectorCheck2102 = new CollectorCheck2102();
                    collectorCheck2102.setFunCode(8450);
                    collectorCheck2102.setDataType(dataType);
                    collectorCheck2102.setDataLength(dataLength);
                    collectorCheck2102.setData(subData);
                    return ToolGson2.getJsonStr(collectorCheck2102);
                case 8451:
                    ConcentratorCheck2103 concentratorCheck2103 = new ConcentratorCheck2103();
                    concentratorCheck2103.setDataType(dataType);
                    concentratorCheck2103.setFunCode(8451);
                    concentratorCheck2103.setDataLength(dataLength);
                    concentratorCheck2103.setData(subData);
                    return ToolGson2.getJsonStr(concentratorCheck2103);
                case 8452:
                    MeterZbModelCheck2104 meterZbModelCheck2104 = new MeterZbModelCheck2104();
                    meterZbModelCheck2104.setDataType(dataType);
                    meterZbModelCheck2104.setFunCode(8452);
                    meterZbModelCheck2104.setDataLength(dataLength);
                    // For 8452 and 8454, a one-byte payload is an error code and a twelve-byte
                    // payload is three four-byte phase fields. Any other size leaves both unset,
                    // and the bean is still serialised.
                    if (subData.length() == 2) {
                        meterZbModelCheck2104.setErrorData(subData);
                    } else if (subData.length() == 24) {
                        meterZbModelCheck2104.setaData(subData.substring(0, 8));
                        meterZbModelCheck2104.setbData(subData.substring(8, 16));
                        meterZbModelCheck2104.setcData(subData.substring(16, 24));
                    }
                    return ToolGson2.getJsonStr(meterZbModelCheck2104);
                case 8453:
                    CollectorZbModelCheck2105 collectorZbModelCheck2105 = new CollectorZbModelCheck2105();
                    collectorZbModelCheck2105.setDataType(dataType);
                    collectorZbModelCheck2105.setFunCode(8453);
                    collectorZbModelCheck2105.setDataLength(dataLength);
                    collectorZbModelCheck2105.setData(subData);
                    return ToolGson2.getJsonStr(collectorZbModelCheck2105);
                case 8454:
                    ConcentratorZbModelCheck2106 concentratorZbModelCheck2106 = new ConcentratorZbModelCheck2106();
                    concentratorZbModelCheck2106.setDataType(dataType);
                    concentratorZbModelCheck2106.setFunCode(8454);
                    concentratorZbModelCheck2106.setDataLength(dataLength);
                    if (subData.length() == 2) {
                        concentratorZbModelCheck2106.setErrorData(subData);
                    } else if (subData.length() == 24) {
                        concentratorZbModelCheck2106.setaData(subData.substring(0, 8));
                        concentratorZbModelCheck2106.setbData(subData.substring(8, 16));
                        concentratorZbModelCheck2106.setcData(subData.substring(16, 24));
                    }
                    return ToolGson2.getJsonStr(concentratorZbModelCheck2106);
                default:
                    return "";
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }

    /**
     * Applies the same three-way split as the 8449 branch of getCheckInfo, but does not set a
     * function code on the bean.
     */
    private String getCheckInfo2101(String data) {
        try {
            if (TextUtils.isEmpty(data)) {
                return "";
            }
            String dataType = data.substring(0, 2);
            String dataLength = data.substring(2, 6);
            String subData = data.substring(6);
            MeterWholeCheck2101 meterWholeCheck2101 = new MeterWholeCheck2101();
            meterWholeCheck2101.setDataType(dataType);
            meterWholeCheck2101.setDataLength(dataLength);
            meterWholeCheck2101.setData(subData);
            return ToolGson2.getJsonStr(meterWholeCheck2101);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }

    /**
     * Maps "00"–"06" to Sunday through Saturday. Empty input gives the data-error text, and any
     * other value gives "".
     */
    private String getWeek(String time) {
        if (TextUtils.isEmpty(time)) {
            return "数据异常";
        }
        char caseIndex = 65535;
        switch (time.hashCode()) {
            case 1536:
                if (time.equals("00")) {
                    caseIndex = 0;
                    break;
                }
                break;
            case 1537:
                if (time.equals("01")) {
                    caseIndex = 1;
                    break;
                }
                break;
            case 1538:
                if (time.equals("02")) {
                    caseIndex = 2;
                    break;
                }
                break;
            case 1539:
                if (time.equals("03")) {
                    caseIndex = 3;
                    break;
                }
                break;
            case 1540:
                if (time.equals("04")) {
                    caseIndex = 4;
                    break;
                }
                break;
            case 1541:
                if (time.equals("05")) {
                    caseIndex = 5;
                    break;
                }
                break;
            case 1542:
                if (time.equals("06")) {
                    caseIndex = 6;
                    break;
                }
                break;
        }
        if (caseIndex == 0) {
            return "星期日";
        }
        if (caseIndex == 1) {
            return "星期一";
        }
        if (caseIndex == 2) {
            return "星期二";
        }
        if (caseIndex == 3) {
            return "星期三";
        }
        if (caseIndex == 4) {
            return "星期四";
        }
        if (caseIndex == 5) {
            return "星期五";
        }
        if (caseIndex == 6) {
            return "星期六";
        }
        return "";
    }

    /**
     * Recognises "01" and "F8"–"FE", in either case because the input is upper-cased. Other
     * two-character codes give the unknown-error text, and any other length gives the frame-format
     * text.
     */
    private String errorCodeA2(String code) {
        char caseIndex;
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(code) || code.length() != 2) {
            return "帧格式错误";
        }
        String upper = code.toUpperCase();
        switch (upper.hashCode()) {
            case 1537:
                if (upper.equals("01")) {
                    caseIndex = 0;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2226:
                if (upper.equals("F8")) {
                    caseIndex = 7;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2227:
                if (upper.equals("F9")) {
                    caseIndex = 6;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2235:
                if (upper.equals("FA")) {
                    caseIndex = 5;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2236:
                if (upper.equals("FB")) {
                    caseIndex = 4;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2237:
                if (upper.equals("FC")) {
                    caseIndex = 3;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2238:
                if (upper.equals("FD")) {
                    caseIndex = 2;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2239:
                if (upper.equals("FE")) {
                    caseIndex = 1;
                    break;
                }
                caseIndex = 65535;
                break;
            default:
                caseIndex = 65535;
                break;
        }
        if (caseIndex == 0) {
            builder.append("失败");
        } else if (caseIndex == 1) {
            builder.append("参数越限");
        } else if (caseIndex == 2) {
            builder.append("无此功能");
        } else if (caseIndex == 3) {
            builder.append("数据非法");
        } else if (caseIndex == 4) {
            builder.append("通讯超时");
        } else if (caseIndex == 5) {
            builder.append("外设地址非法");
        } else if (caseIndex == 6) {
            builder.append("初始化失败");
        } else if (caseIndex != 7) {
            builder.append("未知错误");
        } else {
            builder.append("认证失败");
        }
        return builder.toString();
    }

    /**
     * Covers "F0" to "FE". The char literals '\b', '\t', '\n', '\f' and '\r' are just the indexes
     * 8, 9, 10, 12 and 13. "F0" and "FE" both map to the reserved text, and any other
     * two-character code maps to the unknown-error text.
     */
    private String errorCodeComm(String code) {
        char caseIndex;
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(code) || code.length() != 2) {
            return "帧格式错误";
        }
        String upper = code.toUpperCase();
        switch (upper.hashCode()) {
            case 2218:
                if (upper.equals("F0")) {
                    caseIndex = 0;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2219:
                if (upper.equals("F1")) {
                    caseIndex = 1;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2220:
                if (upper.equals("F2")) {
                    caseIndex = 2;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2221:
                if (upper.equals("F3")) {
                    caseIndex = 3;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2222:
                if (upper.equals("F4")) {
                    caseIndex = 4;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2223:
                if (upper.equals("F5")) {
                    caseIndex = 5;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2224:
                if (upper.equals("F6")) {
                    caseIndex = 6;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2225:
                if (upper.equals("F7")) {
                    caseIndex = 7;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2226:
                if (upper.equals("F8")) {
                    caseIndex = '\b';
                    break;
                }
                caseIndex = 65535;
                break;
            case 2227:
                if (upper.equals("F9")) {
                    caseIndex = '\t';
                    break;
                }
                caseIndex = 65535;
                break;
            case 2235:
                if (upper.equals("FA")) {
                    caseIndex = '\n';
                    break;
                }
                caseIndex = 65535;
                break;
            case 2236:
                if (upper.equals("FB")) {
                    caseIndex = 11;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2237:
                if (upper.equals("FC")) {
                    caseIndex = '\f';
                    break;
                }
                caseIndex = 65535;
                break;
            case 2238:
                if (upper.equals("FD")) {
                    caseIndex = '\r';
                    break;
                }
                caseIndex = 65535;
                break;
            case 2239:
                if (upper.equals("FE")) {
                    caseIndex = 14;
                    break;
                }
                caseIndex = 65535;
                break;
            default:
                caseIndex = 65535;
                break;
        }
        if (caseIndex == 0) {
            builder.append("备用");
        } else if (caseIndex == 1) {
            builder.append("失败");
        } else if (caseIndex == 2) {
            builder.append("数据已篡改");
        } else if (caseIndex == 3) {
            builder.append("MAC验证失败");
        } else if (caseIndex == 4) {
            builder.append("密钥更新失败");
        } else if (caseIndex == 5) {
            builder.append("密钥协商失败");
        } else if (caseIndex == 6) {
            builder.append("设置安全配置参数失败");
        } else if (caseIndex == 7) {
            builder.append("安全等级不匹配");
        } else if (caseIndex == 8) {
            builder.append("认证失败");
        } else if (caseIndex == 9) {
            builder.append("初始化失败");
        } else if (caseIndex == 10) {
            builder.append("参数非法");
        } else if (caseIndex == 11) {
            builder.append("通信超时");
        } else if (caseIndex == 12) {
            builder.append("数据格式不正确");
        } else if (caseIndex == 13) {
            builder.append("无此功能");
        } else if (caseIndex != 14) {
            builder.append("未知错误");
        } else {
            builder.append("备用");
        }
        return builder.toString();

    }

    /**
     * Parses the byte as hex and writes a header line, then one line for each set bit from 6 down
     * to 0. Bit 7 is not tested. "05" gives the header plus the bit 2 and bit 0 lines. Zero gets
     * its own line, while "80" gives only the header. The where argument does not change the
     * output.
     */
    private String errorCode(String code, int where) {
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(code) || code.length() != 2) {
            return "帧格式错误";
        }
        int intCode = Integer.parseInt(code, 16);
        builder.append("错误码：" + code + "\r\n");
        if ((intCode & 64) == 64) {
            builder.append("任务未下发");
            builder.append("\r\n");
        }
        if ((intCode & 32) == 32) {
            builder.append("任务未执行");
            builder.append("\r\n");
        }
        if ((intCode & 16) == 16) {
            builder.append("电流反向");
            builder.append("\r\n");
        }
        if ((intCode & 8) == 8) {
            builder.append("被测表计通讯失败");
            builder.append("\r\n");
        }
        if ((intCode & 4) == 4) {
            builder.append("任务执行失败");
            builder.append("\r\n");
        }
        if ((intCode & 2) == 2) {
            builder.append("无请求数据");
            builder.append("\r\n");
        }
        if ((intCode & 1) == 1) {
            builder.append("任务执行中");
            builder.append("\r\n");
        }
        // Zero is tested last, so it adds a line only when no bit was set.
        if (intCode == 0) {
            builder.append("未检测到脉冲或圈数不够");
            builder.append("\r\n");
        }
        return builder.toString();
    }

    /**
     * Maps the single-bit codes "01", "02", "04" and "08". Any other two-character code, including
     * combinations such as "03", gives the unknown-error text.
     */
    private String errorCode(String code) {
        char caseIndex;
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(code) || code.length() != 2) {
            return "帧格式错误";
        }
        String upper = code.toUpperCase();
        switch (upper.hashCode()) {
            case 1537:
                if (upper.equals("01")) {
                    caseIndex = 3;
                    break;
                }
                caseIndex = 65535;
                break;
            case 1538:
                if (upper.equals("02")) {
                    caseIndex = 2;
                    break;
                }
                caseIndex = 65535;
                break;
            case 1540:
                if (upper.equals("04")) {
                    caseIndex = 1;
                    break;
                }
                caseIndex = 65535;
                break;
            case 1544:
                if (upper.equals("08")) {
                    caseIndex = 0;
                    break;
                }
                caseIndex = 65535;
                break;
            default:
                caseIndex = 65535;
                break;
        }
        if (caseIndex == 0) {
            builder.append("被测表计通讯失败");
        } else if (caseIndex == 1) {
            builder.append("无此功能");
        } else if (caseIndex == 2) {
            builder.append("无请求数据");
        } else if (caseIndex == 3) {
            builder.append("其他错误");
        } else {
            builder.append("未知错误");
        }
        return builder.toString();
    }


    /**
     * The data length must equal twice num, and the pair (num, type) sets where the decimal point
     * goes. With num 2: type 1 turns "3422" into "223.4", type 2 turns "3412" into "12.34", and
     * type 3 turns "3412" into "1.234". With num 3: type 3 gives "123.456" and type 4 gives
     * "12.3456" from "563412". Other pairs return null.
     */
    private String decodeBCDData(String data, int num, int type, String unit) {
        if (data.isEmpty() || data.length() != num * 2) {
            return "数据错误";
        }
        // The single-byte case splits its two digits around a point, so "12" becomes "1.2"
        // followed by the unit.
        if (num == 1 && type == 1) {
            return data.substring(0, 1) + "." + data.substring(1, 2) + unit;
        }
        if (num == 2) {
            if (type == 1) {
                return data.substring(2, 4) + data.substring(0, 1) + "." + data.substring(1, 2) + unit;
            } else if (type == 2) {
                return data.substring(2, 4) + "." + data.substring(0, 2) + unit;
            } else if (type != 3) {
                return null;
            } else {
                return data.substring(2, 3) + "." + data.substring(3, 4) + data.substring(0, 2) + unit;
            }
        } else if (num != 3) {
            return null;
        } else {
            if (type == 3) {
                return data.substring(4, 6) + data.substring(2, 3) + "." + data.substring(3, 4) + data.substring(0, 2) + unit;
            } else if (type != 4) {
                return null;
            } else {
                return data.substring(4, 6) + "." + data.substring(2, 4) + data.substring(0, 2) + unit;
            }
        }
    }

    /**
     * len is checked only against the data length. type picks the meaning of one of getParams' ten
     * fields. Enumerated fields return null for codes outside their table.
     */
    private String decodeParam(String data, int len, int type) {
        if (data.isEmpty() || data.length() != len * 2) {
            return "数据错误";
        }
        char caseIndex = 65535;
        switch (type) {
            case 0:
                int hashCode = data.hashCode();
                if (hashCode != 1536) {
                    if (hashCode != 1537) {
                        if (hashCode != 1538) {
                            if (hashCode == 1539 && data.equals("03")) {
                                caseIndex = 3;
                            }
                        } else if (data.equals("02")) {
                            caseIndex = 2;
                        }
                    } else if (data.equals("01")) {
                        caseIndex = 1;
                    }
                } else if (data.equals("00")) {
                    caseIndex = 0;
                }
                if (caseIndex == 0) {
                    return "电表类型为：3P4W有功\n";
                }
                if (caseIndex == 1) {
                    return "电表类型为：3P4W无功\n";
                }
                if (caseIndex == 2) {
                    return "电表类型为：3P3W有功\n";
                }
                if (caseIndex != 3) {
                    return null;
                }
                return "电表类型为：3P3W无功\n";
            case 1:
                switch (data.hashCode()) {
                    case 1536:
                        if (data.equals("00")) {
                            caseIndex = 0;
                            break;
                        }
                        break;
                    case 1537:
                        if (data.equals("01")) {
                            caseIndex = 1;
                            break;
                        }
                        break;
                    case 1538:
                        if (data.equals("02")) {
                            caseIndex = 2;
                            break;
                        }
                        break;
                    case 1539:
                        if (data.equals("03")) {
                            caseIndex = 3;
                            break;
                        }
                        break;
                    case 1540:
                        if (data.equals("04")) {
                            caseIndex = 4;
                            break;
                        }
                        break;
                }
                if (caseIndex == 0) {
                    return "电压量程为：480V\n";
                }
                if (caseIndex == 1) {
                    return "电压量程为：240V\n";
                }
                if (caseIndex == 2) {
                    return "电压量程为：120V\n";
                }
                if (caseIndex == 3) {
                    return "电压量程为：60V\n";
                }
                if (caseIndex != 4) {
                    return null;
                }
                return "电压量程为：AUTO\n";
            case 2:
                int hashCode2 = data.hashCode();
                if (hashCode2 != 1538) {
                    if (hashCode2 != 1539) {
                        if (hashCode2 == 1537 && data.equals("01")) {
                            caseIndex = 0;
                        }
                    } else if (data.equals("03")) {
                        caseIndex = 2;
                    }
                } else if (data.equals("02")) {
                    caseIndex = 1;
                }
                if (caseIndex == 0) {
                    return "电流输入为：5A钳表\n";
                }
                if (caseIndex == 1) {
                    return "电流输入为：钳表II\n";
                }
                if (caseIndex != 2) {
                    return null;
                }
                return "电流输入为：钳表III\n";
            case 3:
                // Two-byte counts swap their bytes and read the result as decimal text. "6400"
                // becomes "0064", which is 64. A hex letter makes Integer.parseInt throw, and
                // nothing in this method catches it.
                return "钳表II量程：" + Integer.parseInt(data.substring(2, 4) + data.substring(0, 2)) + "A\n";
            case 4:
                return "钳表III量程：" + Integer.parseInt(data.substring(2, 4) + data.substring(0, 2)) + "A\n";
            case 5:
                switch (data.hashCode()) {
                    case 1536:
                        if (data.equals("00")) {
                            caseIndex = 0;
                            break;
                        }
                        break;
                    case 1537:
                        if (data.equals("01")) {
                            caseIndex = 1;
                            break;
                        }
                        break;
                    case 1538:
                        if (data.equals("02")) {
                            caseIndex = 2;
                            break;
                        }
                        break;
                    case 1539:
                        if (data.equals("03")) {
                            caseIndex = 3;
                            break;
                        }
                        break;
                }
                if (caseIndex == 0) {
                    return "电能输出为：1倍\n";
                }
                if (caseIndex == 1) {
                    return "电能输出为：2倍\n";
                }
                if (caseIndex == 2) {
                    return "电能输出为：10倍\n";
                }
                if (caseIndex != 3) {
                    return null;
                }
                return "电能输出为：自动\n";
            case 6:
                if ("00".equals(data)) {
                    return "脉冲输出为：HIGH\n";
                } else if ("01".equals(data)) {
                    return "脉冲输出为：LOW\n";
                } else {
                    return null;
                }
            case 7:
                return "校验圈数：" + Integer.parseInt(data.substring(2, 4) + data.substring(0, 2)) + "\n";
            case 8:
                // The three-byte meter constant is reversed the same way. "563412" becomes
                // "123456", which is read as the decimal number 123456.
                return "电表常数：" + Integer.parseInt(data.substring(4, 6) + data.substring(2, 4) + data.substring(0, 2)) + "\n";
            case 9:
                if ("00".equals(data)) {
                    return "误差启动为：停止\n";
                } else if ("01".equals(data)) {
                    return "误差启动为：启动\n";
                } else {
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * The first byte is read as decimal text and multiplied by 300, so "32" gives 9600bps. The
     * other four bytes are stored as raw hex. There is no length check: short or non-numeric input
     * throws and returns "".
     */
    private String decodeRS485(String code) {
        try {
            Query485Parameter2801 query485Parameter2801 = new Query485Parameter2801();
            Log.i(TAG, "decodeRS485:" + code);
            query485Parameter2801.setFunCode(10241);
            query485Parameter2801.setBaudRate((Integer.valueOf(code.substring(0, 2)).intValue() * 300) + "bps");
            query485Parameter2801.setParity(code.substring(2, 4));
            query485Parameter2801.setDataBits(code.substring(4, 6));
            query485Parameter2801.setStopBits(code.substring(6, 8));
            query485Parameter2801.setOverTime(code.substring(8, 10));
            return ToolGson2.getJsonStr(query485Parameter2801);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }

    /**
     * Uses the same field layout and baud rule as decodeRS485, but builds labelled text and
     * requires exactly ten characters. Any other length appends the frame-data error instead.
     */
    private String decodeRS232(String code) {
        StringBuilder builder = new StringBuilder();
        Log.i(TAG, "decodeRS485:" + code);
        if (TextUtils.isEmpty(code)) {
            builder.append("RS232设置参数失败");
        }
        if (code.length() != 10) {
            builder.append("返回帧数据异常");
        } else {
            builder.append("通信波特率：");
            builder.append(Integer.valueOf(code.substring(0, 2)).intValue() * 300);
            builder.append("bps");
            builder.append(",校验方式：");
            builder.append(code.substring(2, 4));
            builder.append(",数据位：");
            builder.append(code.substring(4, 6));
            builder.append(",停止位：");
            builder.append(code.substring(6, 8));
            builder.append(",超时时间：");
            builder.append(code.substring(8, 10));
        }
        return builder.toString();
    }

    /**
     * Needs at least 18 hex characters. The first six bytes are written in reverse pair order, so
     * "010203040506" becomes "060504030201 ". The phase byte "00"–"02" gives A, B or C, and the
     * next byte gives the live/neutral wiring text. value is reused between the two lookups.
     */
    private String getTQSBData(String code) {
        GetTgCheck2503 tgCheck2503 = new GetTgCheck2503();
        tgCheck2503.setFunCode(9475);
        String value = "";
        String strTgNo = code.substring(0, 12);
        tgCheck2503.setTgNo(strTgNo.substring(10, 12) + strTgNo.substring(8, 10) + strTgNo.substring(6, 8) + strTgNo.substring(4, 6) + strTgNo.substring(2, 4) + strTgNo.substring(0, 2) + " ");
        tgCheck2503.setBranchNo(code.substring(12, 14));
        switch (code.substring(14, 16)) {
            case "00":
                value = "A相 ";
                break;
            case "01":
                value = "B相 ";
                break;
            case "02":
                value = "C相 ";
                break;
        }
        tgCheck2503.setPhase(value);
        String strLiuTH = code.substring(16, 18);
        if (strLiuTH.equals("00")) {
            value = "零火线正接";
        } else if (strLiuTH.equals("01")) {
            value = "零火线反接";
        }
        tgCheck2503.setZeroFire(value);
        return ToolGson2.getJsonStr(tgCheck2503);
    }

    /**
     * Reads characters 7, 6 and 5 of the binary string DataConvert produces. Each '0' or '1' picks
     * one of two words, and the words are joined with spaces.
     */
    private String getCHJCData(String code) {
        ChCheck2501 chCheck2501 = new ChCheck2501();
        chCheck2501.setFunCode(9473);
        StringBuilder builder = new StringBuilder();
        String statusCode = DataConvert.hexString2binaryString(code);
        if (statusCode.substring(7, 8).equals("0")) {
            builder.append("一致 ");
        } else {
            builder.append("不一致 ");
        }
        if (statusCode.substring(6, 7).equals("0")) {
            builder.append("归属 ");
        } else {
            builder.append("不属于 ");
        }
        if (statusCode.substring(5, 6).equals("0")) {
            builder.append("正接");
        } else {
            builder.append("反接");
        }
        chCheck2501.setStatusCode(builder.toString());
        return ToolGson2.getJsonStr(chCheck2501);
    }

    /**
     * Extends the errorCodeComm table with "01"–"0A", "0E" and "0F", mapped to indexes 15–26.
     * Unknown two-character codes return "", not the unknown-error text used by the other tables.
     */
    private String errorCode_CHJC(String code) {
        char caseIndex;
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(code) || code.length() != 2) {
            return "帧格式错误";
        }
        String upper = code.toUpperCase();
        switch (upper.hashCode()) {
            case 1537:
                if (upper.equals("01")) {
                    caseIndex = 15;
                    break;
                }
                caseIndex = 65535;
                break;
            case 1538:
                if (upper.equals("02")) {
                    caseIndex = 16;
                    break;
                }
                caseIndex = 65535;
                break;
            case 1539:
                if (upper.equals("03")) {
                    caseIndex = 17;
                    break;
                }
                caseIndex = 65535;
                break;
            case 1540:
                if (upper.equals("04")) {
                    caseIndex = 18;
                    break;
                }
                caseIndex = 65535;
                break;
            case 1541:
                if (upper.equals("05")) {
                    caseIndex = 19;
                    break;
                }
                caseIndex = 65535;
                break;
            case 1542:
                if (upper.equals("06")) {
                    caseIndex = 20;
                    break;
                }
                caseIndex = 65535;
                break;
            case 1543:
                if (upper.equals("07")) {
                    caseIndex = 21;
                    break;
                }
                caseIndex = 65535;
                break;
            case 1544:
                if (upper.equals("08")) {
                    caseIndex = 22;
                    break;
                }
                caseIndex = 65535;
                break;
            case 1545:
                if (upper.equals("09")) {
                    caseIndex = 23;
                    break;
                }
                caseIndex = 65535;
                break;
            case 1553:
                if (upper.equals("0A")) {
                    caseIndex = 24;
                    break;
                }
                caseIndex = 65535;
                break;
            case 1557:
                if (upper.equals("0E")) {
                    caseIndex = 25;
                    break;
                }
                caseIndex = 65535;
                break;
            case 1558:
                if (upper.equals("0F")) {
                    caseIndex = 26;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2218:
                if (upper.equals("F0")) {
                    caseIndex = 0;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2219:
                if (upper.equals("F1")) {
                    caseIndex = 1;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2220:
                if (upper.equals("F2")) {
                    caseIndex = 2;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2221:
                if (upper.equals("F3")) {
                    caseIndex = 3;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2222:
                if (upper.equals("F4")) {
                    caseIndex = 4;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2223:
                if (upper.equals("F5")) {
                    caseIndex = 5;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2224:
                if (upper.equals("F6")) {
                    caseIndex = 6;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2225:
                if (upper.equals("F7")) {
                    caseIndex = 7;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2226:
                if (upper.equals("F8")) {
                    caseIndex = '\b';
                    break;
                }
                caseIndex = 65535;
                break;
            case 2227:
                if (upper.equals("F9")) {
                    caseIndex = '\t';
                    break;
                }
                caseIndex = 65535;
                break;
            case 2235:
                if (upper.equals("FA")) {
                    caseIndex = '\n';
                    break;
                }
                caseIndex = 65535;
                break;
            case 2236:
                if (upper.equals("FB")) {
                    caseIndex = 11;
                    break;
                }
                caseIndex = 65535;
                break;
            case 2237:
                if (upper.equals("FC")) {
                    caseIndex = '\f';
                    break;
                }
                caseIndex = 65535;
                break;
            case 2238:
                if (upper.equals("FD")) {
                    caseIndex = '\r';
                    break;
                }
                caseIndex = 65535;
                break;
            case 2239:
                if (upper.equals("FE")) {
                    caseIndex = 14;
                    break;
                }
                caseIndex = 65535;
                break;
            default:
                caseIndex = 65535;
                break;
        }
        switch (caseIndex) {
            case 0:
                builder.append("备用");
                break;
            case 1:
                builder.append("失败");
                break;
            case 2:
                builder.append("数据已篡改");
                break;
            case 3:
                builder.append("MAC验证失败");
                break;
            case 4:
                builder.append("密钥更新失败");
                break;
            case 5:
                builder.append("密钥协商失败");
                break;
            case 6:
                builder.append("设置安全配置参数失败");
                break;
            case 7:
                builder.append("安全等级不匹配");
                break;
            case 8:
                builder.append("认证失败");
                break;
            case 9:
                builder.append("初始化失败");
                break;
            case 10:
                builder.append("参数非法");
                break;
            case 11:
                builder.append("通信超时");
                break;
            case 12:
                builder.append("数据格式不正确");
                break;
            case 13:
                builder.append("无此功能");
                break;
            case 14:
                builder.append("备用");
                break;
            case 15:
                builder.append("设备忙碌");
                break;
            case 16:
                builder.append("线路干扰");
                break;
            case 17:
                builder.append("其他设备测试中");
                break;
            case 18:
                builder.append("电压过高");
                break;
            case 19:
                builder.append("电压过低");
                break;
            case 20:
                builder.append("保险断");
                break;
            case 21:
                builder.append("内部异常1：供电异常");
                break;
            case 22:
                builder.append("内部异常1：发送单元异常");
                break;
            case 23:
                builder.append("内部异常1：接受单元异常");
                break;
            case 24:
                builder.append("内部异常1：其他异常");
                break;
            case 25:
                builder.append("未发现主机");
                break;
            case 26:
                builder.append("未发现从机");
                break;
            default:
                break;
        }
        return builder.toString();
    }

    /**
     * Pads on the left with zeros up to eight characters. The loop uses 8 rather than num, so num
     * only decides whether padding happens. "101" becomes "00000101", and a string already eight
     * or more characters long is returned unchanged.
     */
    private String append0(String str, int num) {
        StringBuilder bilder = new StringBuilder();
        if (str.length() < num) {
            for (int i = 0; i < 8 - str.length(); i++) {
                bilder.append("0");
            }
        }
        bilder.append(str);
        return bilder.toString();
    }

    /**
     * Needs six hex characters. If the first binary digit of the top byte is 1, the value is
     * negative and only the top byte's low digit is kept. num 3 places three decimals after a
     * two-digit integer part; num 4 places four decimals after one digit. Any other num returns
     * null.
     */
    private String decodeErrorBCDData(String data, int num, String unit) {
        if (data.isEmpty() || data.length() != 6) {
            return "数据错误";
        }
        if (num == 3) {
            if (DataConvert.hexString2binaryString(data.substring(4, 6)).substring(0, 1).equals("1")) {
                return "-" + data.substring(5, 6) + data.substring(2, 3) + "." + data.substring(3, 4) + data.substring(0, 2) + unit;
            }
            return data.substring(4, 6) + data.substring(2, 3) + "." + data.substring(3, 4) + data.substring(0, 2) + unit;
        } else if (num != 4) {
            return null;
        } else {
            if (DataConvert.hexString2binaryString(data.substring(4, 6)).substring(0, 1).equals("1")) {
                return "-" + data.substring(5, 6) + "." + data.substring(2, 4) + data.substring(0, 2) + unit;
            }
            return data.substring(5, 6) + "." + data.substring(2, 4) + data.substring(0, 2) + unit;
        }
    }

    /**
     * A reply of 92 or more characters is a header plus records of 222 characters each. A reply of
     * 6–91 characters is a status byte followed by a wait time. Exactly "01" reports a failure to
     * get the device state, and every other input gets the data-error text.
     */
    private String parseXCJYRequestData(String code) {
        if (TextUtils.isEmpty(code)) {
            return "获取帧数据失败";
        }
        CalibratorBean requestBean = new CalibratorBean();
        // Each header field is passed through DataConvert.strReverse before use. Numeric fields
        // then go through dataFormat, where the first argument is the number of decimal places and
        // the last selects the sign rule.
        if (code.length() >= 92) {
            String strCalibratorid = code.substring(0, 16);
            requestBean.mCalibratorid = DataConvert.strReverse(strCalibratorid, 0, strCalibratorid.length());
            String strTemperature = code.substring(16, 22);
            requestBean.mTemperature = dataFormat(2, DataConvert.strReverse(strTemperature, 0, strTemperature.length()), 1);
            String strHumidity = code.substring(22, 26);
            requestBean.mHumidity = dataFormat(2, DataConvert.strReverse(strHumidity, 0, strHumidity.length()), 2);
            String strLot = code.substring(26, 36);
            requestBean.mLot = dataFormat(4, DataConvert.strReverse(strLot, 0, strLot.length()), 3);
            String strLat = code.substring(36, 46);
            requestBean.mLat = dataFormat(4, DataConvert.strReverse(strLat, 0, strLat.length()), 3);
            String strHig = code.substring(46, 54);
            requestBean.mHig = dataFormat(2, DataConvert.strReverse(strHig, 0, strHig.length()), 1);
            String strElectricalImpulse = code.substring(54, 56);
            requestBean.mElectricalImpulse = DataConvert.strReverse(strElectricalImpulse, 0, strElectricalImpulse.length());
            String strCheckLapsNum = code.substring(56, 60);
            requestBean.mCheckLapsNum = DataConvert.strReverse(strCheckLapsNum, 0, strCheckLapsNum.length());
            String strConnectionMode = code.substring(60, 62);
            requestBean.mConnectionMode = DataConvert.strReverse(strConnectionMode, 0, strConnectionMode.length());
            String strElectricJoin = code.substring(62, 64);
            requestBean.mElectricJoin = DataConvert.strReverse(strElectricJoin, 0, strElectricJoin.length());
            String strElectricGear = code.substring(64, 66);
            requestBean.mElectricGear = DataConvert.strReverse(strElectricGear, 0, strElectricGear.length());
            String strTableKind = code.substring(66, 68);
            requestBean.mTableKind = DataConvert.strReverse(strTableKind, 0, strTableKind.length());
            String strSingleAndMain = code.substring(68, 70);
            requestBean.mSingleAndMain = DataConvert.strReverse(strSingleAndMain, 0, strSingleAndMain.length());
            String strVice = code.substring(70, 72);
            requestBean.mVice = DataConvert.strReverse(strVice, 0, strVice.length());
            String strElectricMeterConstant1 = code.substring(72, 80);
            requestBean.mElectricMeterConstant1 = DataConvert.strReverse(strElectricMeterConstant1, 0, strElectricMeterConstant1.length());
            String strElectricMeterConstant2 = code.substring(80, 88);
            requestBean.mElectricMeterConstant2 = DataConvert.strReverse(strElectricMeterConstant2, 0, strElectricMeterConstant2.length());
            String strElectricMeterDegreeAccuracy = code.substring(88, 90);
            requestBean.mElectricMeterDegreeAccuracy = DataConvert.strReverse(strElectricMeterDegreeAccuracy, 0, strElectricMeterDegreeAccuracy.length());
            String strDataNum = code.substring(90, 92);
            // The record count is read as decimal text, so "0A" throws. No catch surrounds this
            // call, so the exception leaves decodeProtocolNew.
            int dataNum = Integer.parseInt(strDataNum);
            requestBean.mDataNum = dataNum;
            // The total length must equal exactly 92 + 222 × count. A count of "02" requires 536
            // characters, and any other length gives the length-mismatch text.
            if (code.length() == (dataNum * 222) + 92) {
                String strAllContent = code.substring(92);
                int len = 222;
                List<String> list = new ArrayList<>();
                for (int i = 0; i < dataNum; i++) {
                    // Records are cut back to back at multiples of 222 before any of them is
                    // parsed.
                    list.add(strAllContent.substring(i * len, len * (i + 1)));
                }
                List<CalibratorBean.JYYBean> arrayList = new ArrayList<>();
                for (int j = 0; j < dataNum; j++) {
                    CalibratorBean.JYYBean bean = requestBean.new JYYBean();
                    String record = list.get(j);
                    try {
                        // The first 12 characters of each record are a date-time, reversed and
                        // then split into two-digit parts. If a part is not numeric, the catch
                        // leaves jDatatime unset for that record, and the other fields are still
                        // parsed.
                        String bcdDatatime = record.substring(0, 12);
                        String bcdDatatime1 = DataConvert.strReverse(bcdDatatime, 0, bcdDatatime.length());
                        String year = bcdDatatime1.substring(0, 2);
                        String month = bcdDatatime1.substring(2, 4);
                        // Out-of-range parts are clamped instead of rejected: month to 12, day to
                        // 31, hour to 24, minute and second to 59.
                        if (Integer.parseInt(month) > 12) {
                            month = "12";
                        }
                        String day = bcdDatatime1.substring(4, 6);
                        if (Integer.parseInt(day) > 31) {
                            day = "31";
                        }
                        String hour = bcdDatatime1.substring(6, 8);
                        if (Integer.parseInt(hour) > 24) {
                            hour = "24";
                        }
                        String min = bcdDatatime1.substring(8, 10);
                        if (Integer.parseInt(min) > 59) {
                            min = "59";
                        }
                        String second = bcdDatatime1.substring(10, 12);
                        if (Integer.parseInt(second) > 59) {
                            second = "59";
                        }
                        bean.jDatatime = "20" + year + "-" + month + "-" + day + " " + hour + ":" + min + ":" + second;
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    String strError1 = record.substring(12, 20);
                    bean.Error1 = dataFormat(4, DataConvert.strReverse(strError1, 0, strError1.length()), 2);
                    String strError2 = record.substring(20, 28);
                    bean.Error2 = dataFormat(4, DataConvert.strReverse(strError2, 0, strError2.length()), 1);
                    String strFrequency = record.substring(28, 36);
                    bean.Frequency = dataFormat(4, DataConvert.strReverse(strFrequency, 0, strFrequency.length()), 1);
                    String strTotalActivePower = record.substring(36, 48);
                    bean.TotalActivePower = dataFormat(4, DataConvert.strReverse(strTotalActivePower, 0, strTotalActivePower.length()), 1);
                    String strTotalReactivePower = record.substring(48, 60);
                    bean.TotalReactivePower = dataFormat(4, DataConvert.strReverse(strTotalReactivePower, 0, strTotalReactivePower.length()), 1);
                    String strAPhaseVoltage = record.substring(60, 68);
                    bean.APhaseVoltage = dataFormat(4, DataConvert.strReverse(strAPhaseVoltage, 0, strAPhaseVoltage.length()), 1);
                    String strAPhaseCurrent = record.substring(68, 76);
                    bean.APhaseCurrent = dataFormat(4, DataConvert.strReverse(strAPhaseCurrent, 0, strAPhaseCurrent.length()), 1);
                    String strAPhaseVoltageCurrentPhase = record.substring(76, 84);
                    bean.APhaseVoltageCurrentPhase = dataFormat(4, DataConvert.strReverse(strAPhaseVoltageCurrentPhase, 0, strAPhaseVoltageCurrentPhase.length()), 1);
                    String strAPhasePowerFactor = record.substring(84, 90);
                    // Power factors use five decimal places, while the other record values use
                    // four. All use the signed rule where a leading '1' marks a negative number.
                    bean.APhasePowerFactor = dataFormat(5, DataConvert.strReverse(strAPhasePowerFactor, 0, strAPhasePowerFactor.length()), 1);
                    String strAPhaseActivePower = record.substring(90, 102);
                    bean.APhaseActivePower = dataFormat(4, DataConvert.strReverse(strAPhaseActivePower, 0, strAPhaseActivePower.length()), 1);
                    String strAPhaseReactivePower = record.substring(102, 114);
                    bean.APhaseReactivePower = dataFormat(4, DataConvert.strReverse(strAPhaseReactivePower, 0, strAPhaseReactivePower.length()), 1);
                    String strBPhaseVoltage = record.substring(114, 122);
                    bean.BPhaseVoltage = dataFormat(4, DataConvert.strReverse(strBPhaseVoltage, 0, strBPhaseVoltage.length()), 1);
                    String strBPhaseCurrent = record.substring(122, 130);
                    bean.BPhaseCurrent = dataFormat(4, DataConvert.strReverse(strBPhaseCurrent, 0, strBPhaseCurrent.length()), 1);
                    String strBPhaseVoltageCurrentPhase = record.substring(130, 138);
                    bean.BPhaseVoltageCurrentPhase = dataFormat(4, DataConvert.strReverse(strBPhaseVoltageCurrentPhase, 0, strBPhaseVoltageCurrentPhase.length()), 1);
                    String strBPhasePowerFactor = record.substring(138, 144);
                    bean.BPhasePowerFactor = dataFormat(5, DataConvert.strReverse(strBPhasePowerFactor, 0, strBPhasePowerFactor.length()), 1);
                    String strBPhaseActivePower = record.substring(144, 156);
                    bean.BPhaseActivePower = dataFormat(4, DataConvert.strReverse(strBPhaseActivePower, 0, strBPhaseActivePower.length()), 1);
                    String strBPhaseReactivePower = record.substring(156, 168);
                    bean.BPhaseReactivePower = dataFormat(4, DataConvert.strReverse(strBPhaseReactivePower, 0, strBPhaseReactivePower.length()), 1);
                    String strCPhaseVoltage = record.substring(168, 176);
                    bean.CPhaseVoltage = dataFormat(4, DataConvert.strReverse(strCPhaseVoltage, 0, strCPhaseVoltage.length()), 1);
                    String strCPhaseCurrent = record.substring(176, 184);
                    bean.CPhaseCurrent = dataFormat(4, DataConvert.strReverse(strCPhaseCurrent, 0, strCPhaseCurrent.length()), 1);
                    String strCPhaseVoltageCurrentPhase = record.substring(184, 192);
                    bean.CPhaseVoltageCurrentPhase = dataFormat(4, DataConvert.strReverse(strCPhaseVoltageCurrentPhase, 0, strCPhaseVoltageCurrentPhase.length()), 1);
                    String strCPhasePowerFactor = record.substring(192, 198);
                    bean.CPhasePowerFactor = dataFormat(5, DataConvert.strReverse(strCPhasePowerFactor, 0, strCPhasePowerFactor.length()), 1);
                    String strCPhaseActivePower = record.substring(198, 210);
                    bean.CPhaseActivePower = dataFormat(4, DataConvert.strReverse(strCPhaseActivePower, 0, strCPhaseActivePower.length()), 1);
                    String strCPhaseReactivePower = record.substring(210, 222);
                    bean.CPhaseReactivePower = dataFormat(4, DataConvert.strReverse(strCPhaseReactivePower, 0, strCPhaseReactivePower.length()), 1);
                    arrayList.add(bean);
                }
                requestBean.setDTS(arrayList);
                return new Gson().toJson(requestBean);
            }
            // Reached when the header parsed but the total length did not match the record count.
            return "帧数据总长度对比错误";
        } else if (code.length() >= 6) {
            String result = errorCode(code.substring(0, 2), 0);
            if (TextUtils.equals("任务执行中", result)) {
                return "任务执行中," + "请" + code.substring(2, 6) + "分钟后重试！";
            }
            return result;
        } else if ("01".equals(code)) {
            return "获取设备状态失败";
        } else {
            return "数据异常";
        }
    }

    /**
     * Twenty characters mean the task was accepted, with the wait in seconds taken from characters
     * 16–20 after DataConvert.strReverse. Two characters are a status byte. Anything else gives
     * the data-error text.
     */
    private String parseRjsType(String code) {
        if (TextUtils.isEmpty(code)) {
            return "获取帧数据失败";
        }
        if (code.length() == 20) {
            String waitTime = code.substring(16, 20);
            return "日计时误差 下发数据成功,请" + DataConvert.strReverse(waitTime, 0, waitTime.length()) + "秒后获取数据";
        } else if (code.length() == 2) {
            return errorCode(code.substring(0, 2), 0);
        } else {
            return "数据错误";
        }
    }

    /**
     * A reply of 36 or more characters is a 16-character task tag, a decimal group count and 18
     * characters per group. A reply of exactly 6 characters is a status byte plus a two-byte wait.
     * Anything else gives the data-error text.
     */
    private String parseRjsData(String code) {
        if (TextUtils.isEmpty(code)) {
            return "获取帧数据失败";
        }
        if (code.length() >= 36) {
            ResultsDailyTimingBean mResults = new ResultsDailyTimingBean();
            String strTaskLogo = code.substring(0, 16);
            mResults.TASK_LOGO = DataConvert.strReverse(strTaskLogo, 0, strTaskLogo.length());
            // The count is parsed as decimal text. A count of 0 cannot pass both checks, because
            // the minimum of 36 characters already requires at least one group.
            int GROUP_NUM = Integer.parseInt(code.substring(16, 18));
            mResults.GROUP_NUM = GROUP_NUM;
            // One group needs exactly 36 characters and two groups need 54. Any mismatch returns
            // the data-error text before any group is parsed.
            if (code.length() != (GROUP_NUM * 18) + 18) {
                return "数据错误";
            }
            List<ResultsDailyTimingBean.DTS> dataList = new ArrayList<>();
            // Each group is 18 hex characters
            int index = 18;
            for (int i = 0; i < GROUP_NUM; i++) {
                ResultsDailyTimingBean.DTS dts = mResults.new DTS();
                // The standard frequency byte is kept as its two hex characters with ".000000"
                // appended. It is not converted to a number.
                dts.PULSE_STANDARD_FREQUENCY = code.substring(index, index + 2) + ".000000";
                // The next four bytes go to parsing232 and the three after that to parsing231. The
                // last byte of the group is kept as the raw result code.
                dts.PULSE_MEASURE_FREQUENCY = parsing232(code.substring(index + 2, index + 10));
                dts.DAILY_TIMING = parsing231(code.substring(index + 10, index + 16));
                dts.RESULTS = code.substring(index + 16, index + 18);
                dataList.add(dts);
                index += 18;
            }
            mResults.setDTS(dataList);
            return ToolGson2.getJsonStr(mResults);
        } else if (code.length() != 6) {
            return "数据错误";
        } else {
            // Only characters 2–6 are used for the wait, and they are passed through
            // DataConvert.strReverse before being shown.
            String result = errorCode(code.substring(0, 2), 0);
            if (TextUtils.equals("任务执行中", result)) {
                String waitTime = code.substring(2, 6);
                return "任务执行中," + "请" + DataConvert.strReverse(waitTime, 0, waitTime.length()) + "分钟后获取数据";
            } else if (TextUtils.equals("任务执行失败", result)) {
                return result;
            } else {
                return result;
            }
        }
    }

    /**
     * Eighteen characters mean the task was accepted, and the last byte is shown as the wait in
     * minutes. Four characters carry the status in the second byte, named through errorCodeComm.
     * Anything else gives the data-error text.
     */
    private String parseZzwcType(String code) {
        if (TextUtils.isEmpty(code)) {
            return "获取帧数据失败";
        }
        if (code.length() == 18) {
            return "走字误差 下发数据成功,请" + code.substring(16, 18) + "分钟后获取数据";
        } else if (code.length() == 4) {
            return errorCodeComm(code.substring(2));
        } else {
            return "数据错误";
        }
    }

    /**
     * A 64-character reply is a full result: tag, meter address, four one-byte settings, three
     * two-decimal readings and a signed four-decimal error. An 8-character reply is a status byte,
     * an unused byte and a wait in characters 4–8.
     */
    private String parseZzwcData(String code) {
        if (TextUtils.isEmpty(code)) {
            return "获取帧数据失败";
        }
        if (code.length() == 64) {
            ResultsLeaveWordBean resultsBean = new ResultsLeaveWordBean();
            String strTaskLogo = code.substring(0, 16);
            resultsBean.TASK_LOGO = DataConvert.strReverse(strTaskLogo, 0, strTaskLogo.length());
            String strTableAddress = code.substring(16, 28);
            resultsBean.TABLE_ADDRESS = DataConvert.strReverse(strTableAddress, 0, strTableAddress.length());
            String strAccLev = code.substring(28, 30);
            resultsBean.ACC_LEV = DataConvert.strReverse(strAccLev, 0, strAccLev.length());
            String strConnectWay = code.substring(30, 32);
            resultsBean.CONNECTION_MODE = DataConvert.strReverse(strConnectWay, 0, strConnectWay.length());
            String strAccessWay = code.substring(32, 34);
            resultsBean.ACCESS_WAY = DataConvert.strReverse(strAccessWay, 0, strAccessWay.length());
            String strILev = code.substring(34, 36);
            resultsBean.I_LEV = DataConvert.strReverse(strILev, 0, strILev.length());
            String strDegree = code.substring(36, 40);
            // The reading, the start total and the end total use two decimal places and no sign
            // handling. The error uses four places with the leading-'1' sign rule.
            resultsBean.LEAVE_WORD_DEGREE = dataFormat(2, DataConvert.strReverse(strDegree, 0, strDegree.length()), 2);
            String strStartTotalDegree = code.substring(40, 48);
            resultsBean.START_DEGREE = dataFormat(2, DataConvert.strReverse(strStartTotalDegree, 0, strStartTotalDegree.length()), 2);
            String strEndTotalDegree = code.substring(48, 56);
            resultsBean.END_DEGREE = dataFormat(2, DataConvert.strReverse(strEndTotalDegree, 0, strEndTotalDegree.length()), 2);
            String strError = code.substring(56, 64);
            resultsBean.LEAVE_WORD_ERROR = dataFormat(4, DataConvert.strReverse(strError, 0, strError.length()), 1);
            return ToolGson2.getJsonStr(resultsBean);
        } else if (code.length() != 8) {
            return "数据错误";
        } else {
            String result = errorCode(code.substring(0, 2), 0);
            if (TextUtils.equals("任务执行中", result)) {
                String waitTime = code.substring(4, 8);
                return "任务执行中,请" + DataConvert.strReverse(waitTime, 0, waitTime.length()) + "分钟后获取数据";
            } else if (TextUtils.equals("任务执行失败", result)) {
                return result;
            } else {
                return result;
            }
        }
    }

    /**
     * A 74-character reply is a full wiring result. An 8-character reply is a status whose first
     * byte is expanded by errorCode(String, int). Any other length gives the data-error text.
     */
    private String parseWiringData(String code) {
        if (TextUtils.isEmpty(code)) {
            return "获取帧数据失败";
        }
        if (code.length() == 74) {
            ResultsConnectionBean mResults = new ResultsConnectionBean();
            String strTaskLogo = code.substring(0, 12);
            mResults.mTaskLogo = DataConvert.strReverse(strTaskLogo, 0, strTaskLogo.length());
            String strConnectionMode = code.substring(12, 14);
            mResults.mConnectionMode = DataConvert.strReverse(strConnectionMode, 0, strConnectionMode.length());
            String strLoadType = code.substring(14, 16);
            mResults.mLoadType = DataConvert.strReverse(strLoadType, 0, strLoadType.length());
            // The abnormal-state text falls back to "" when no flag bit is set or parsing failed.
            String abnormalStatusWord = abnormalStatusWord(code.substring(16, 18));
            mResults.mAbnormalStateWord = TextUtils.isEmpty(abnormalStatusWord) ? "" : abnormalStatusWord;
            // Voltage bytes use voltageWeiring and current bytes use lectricalWiring. They differ
            // in which high bit marks a reversed phase.
            mResults.mAPhaseBoltage = voltageWeiring(code.substring(18, 20));
            mResults.mBPhaseBoltage = voltageWeiring(code.substring(20, 22));
            mResults.mCPhaseBoltage = voltageWeiring(code.substring(22, 24));
            mResults.mAPhaseCurrent = lectricalWiring(code.substring(24, 26));
            mResults.mBPhaseCurrent = lectricalWiring(code.substring(26, 28));
            mResults.mCPhaseCurrent = lectricalWiring(code.substring(28, 30));
            String strRetroactiveRate = code.substring(30, 34);
            // The rate has two unsigned decimals. The five angles that follow have four decimals
            // and use the leading-'1' sign rule.
            mResults.mRetroactiveRate = dataFormat(2, DataConvert.strReverse(strRetroactiveRate, 0, strRetroactiveRate.length()), 2);
            String strAbVoltageAngle = code.substring(34, 42);
            mResults.ABVoltageAngle = dataFormat(4, DataConvert.strReverse(strAbVoltageAngle, 0, strAbVoltageAngle.length()), 1);
            String strAcVoltageAngle = code.substring(42, 50);
            mResults.ACVoltageAngle = dataFormat(4, DataConvert.strReverse(strAcVoltageAngle, 0, strAcVoltageAngle.length()), 1);
            String strAVoltageCurrentAngle = code.substring(50, 58);
            mResults.mAVoltageCurrentAngle = dataFormat(4, DataConvert.strReverse(strAVoltageCurrentAngle, 0, strAVoltageCurrentAngle.length()), 1);
            String strBVoltageCurrentAngle = code.substring(58, 66);
            mResults.mBVoltageCurrentAngle = dataFormat(4, DataConvert.strReverse(strBVoltageCurrentAngle, 0, strBVoltageCurrentAngle.length()), 1);
            String strCVoltageAngle = code.substring(66, 74);
            mResults.mCVoltageCurrentAngle = dataFormat(4, DataConvert.strReverse(strCVoltageAngle, 0, strCVoltageAngle.length()), 1);
            return ToolGson2.getJsonStr(mResults);
        } else if (code.length() != 8) {
            return "数据错误";
        } else {
            return errorCode(code.substring(0, 2), 0);
        }
    }

    /**
     * hs is the input after DataConvert.strReverse. Its first byte is split by parseBCDWith227:
     * the sign bit, then the 3-bit and 4-bit fields as leading integer digits, with the remaining
     * six characters as the fraction. For hs "12345678", 0x12 gives 1 and 2, so the result is
     * "12.345678". Only NumberFormatException is caught, so the code needs at least eight
     * characters.
     */
    public String parsing232(String code) {
        String result = "";
        try {
            String hs = DataConvert.strReverse(code, 0, code.length());
            List list_DL = parseBCDWith227(Integer.valueOf(hs.substring(0, 2), 16));
            String numPN = (String) list_DL.get(0);
            double dl = Double.parseDouble(Integer.valueOf((String) list_DL.get(1), 2).toString() + Integer.valueOf((String) list_DL.get(2), 2).toString() + "." + hs.substring(2, 8));
            if ("1".equals(numPN)) {
                dl = -dl;
            }
            return String.valueOf(dl);
        } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
            return result;
        }
    }

    /**
     * Uses the same sign and field split as parsing232 on the first byte of hs, then character 2
     * before the point and characters 4–6 after it. Character 3 is skipped. For hs "123456" the
     * result is "123.56".
     */
    public String parsing231(String code) {
        String result = "";
        try {
            String hs = DataConvert.strReverse(code, 0, code.length());
            List list_DL = parseBCDWith227(Integer.valueOf(hs.substring(0, 2), 16));
            String numPN = (String) list_DL.get(0);
            double dl = Double.parseDouble(Integer.valueOf((String) list_DL.get(1), 2).toString() + Integer.valueOf((String) list_DL.get(2), 2).toString() + hs.substring(2, 3) + "." + hs.substring(4, 6));
            if ("1".equals(numPN)) {
                dl = -dl;
            }
            return String.valueOf(dl);
        } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
            return result;
        }
    }

    /**
     * Bit 7 marks a reversed current phase: a low nibble of 1010, 1011 or 1100 gives -A, -B or -C,
     * so "8A" gives "-A". Otherwise bit 6 marks an abnormal phase for the same nibbles, so "4B"
     * gives the abnormal text. With neither bit set the result is the normal text. A flagged byte
     * with any other nibble returns "".
     */
    public String lectricalWiring(String code) {
        String result = "";
        try {
            String dataOriginA = append0(Integer.toBinaryString(Integer.valueOf(code, 16).intValue()), 8);
            StringBuffer LCR = new StringBuffer();
            if (TextUtils.equals("1", dataOriginA.substring(0, 1))) {
                String phaseBits = dataOriginA.substring(4, 8);
                if (TextUtils.equals("1010", phaseBits)) {
                    LCR.append("-A");
                } else if (TextUtils.equals("1011", phaseBits)) {
                    LCR.append("-B");
                } else if (TextUtils.equals("1100", phaseBits)) {
                    LCR.append("-C");
                }
            } else if (TextUtils.equals("1", dataOriginA.substring(1, 2))) {
                String phaseBits = dataOriginA.substring(4, 8);
                if (TextUtils.equals("1010", phaseBits)) {
                    LCR.append("异常");
                } else if (TextUtils.equals("1011", phaseBits)) {
                    LCR.append("异常");
                } else if (TextUtils.equals("1100", phaseBits)) {
                    LCR.append("异常");
                }
            } else {
                LCR.append("正常");
            }
            return LCR.toString();
        } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
            return result;
        }
    }

    /**
     * Only bit 6 is tested: when it is set, the low nibble 1010, 1011 or 1100 gives -A, -B or -C,
     * so "4C" gives "-C". Bit 7 is ignored, and a clear bit 6 gives the normal text.
     */
    public String voltageWeiring(String code) {
        String result = "";
        try {
            String dataOriginA = append0(Integer.toBinaryString(Integer.valueOf(code, 16).intValue()), 8);
            StringBuffer LCR = new StringBuffer();
            if (TextUtils.equals("1", dataOriginA.substring(1, 2))) {
                String phaseBits = dataOriginA.substring(4, 8);
                if (TextUtils.equals("1010", phaseBits)) {
                    LCR.append("-A");
                } else if (TextUtils.equals("1011", phaseBits)) {
                    LCR.append("-B");
                } else if (TextUtils.equals("1100", phaseBits)) {
                    LCR.append("-C");
                }
            } else {
                LCR.append("正常");
            }
            return LCR.toString();
        } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
            return result;
        }
    }

    /**
     * Bits 5–0 map to open-phase and voltage-loss flags for C, B and A, and bits 7–6 are ignored.
     * "09" (00001001) sets bit 3 and bit 0, so the A open-phase and A voltage-loss texts are
     * appended with no separator.
     */
    public String abnormalStatusWord(String code) {
        String result = "";
        try {
            String dataOriginA = append0(Integer.toBinaryString(Integer.valueOf(code, 16).intValue()), 8);
            StringBuffer LCR = new StringBuffer();
            if (TextUtils.equals("1", dataOriginA.substring(2, 3))) {
                LCR.append("C相断相异常");
            }
            if (TextUtils.equals("1", dataOriginA.substring(3, 4))) {
                LCR.append("B相断相异常");
            }
            if (TextUtils.equals("1", dataOriginA.substring(4, 5))) {
                LCR.append("A相断相异常");
            }
            if (TextUtils.equals("1", dataOriginA.substring(5, 6))) {
                LCR.append("C相失压异常");
            }
            if (TextUtils.equals("1", dataOriginA.substring(6, 7))) {
                LCR.append("B相失压异常");
            }
            if (TextUtils.equals("1", dataOriginA.substring(7, 8))) {
                LCR.append("A相失压异常");
            }
            return LCR.toString();
        } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
            return result;
        }
    }

    /**
     * dotIndex is the number of trailing characters placed after the point. Integer.parseInt drops
     * leading zeros from the integer part. Any exception is swallowed and whatever was appended so
     * far is returned, which can be "" or just "-".
     */
    public static String dataFormat(int dotIndex, String dataHex, int PrecisionType) {
        StringBuilder builder = new StringBuilder();
        try {
            // With the signed rule, a leading '1' is a minus marker and is dropped from the
            // digits. dataFormat(4, "10123456", 1) gives "-12.3456", and "00123456" gives
            // "12.3456". A leading '9' means the function is not available.
            if (PrecisionType == 1) {
                if (TextUtils.equals("1", dataHex.substring(0, 1))) {
                    builder.append("-");
                    builder.append(Integer.parseInt(dataHex.substring(1, dataHex.length() - dotIndex)));
                    if (dotIndex > 0) {
                        builder.append(".");
                    }
                    builder.append(dataHex.substring(dataHex.length() - dotIndex));
                } else if (TextUtils.equals("9", dataHex.substring(0, 1))) {
                    builder.append("无此功能");
                } else {
                    builder.append(Integer.parseInt(dataHex.substring(0, dataHex.length() - dotIndex)));
                    if (dotIndex > 0) {
                        builder.append(".");
                    }
                    builder.append(dataHex.substring(dataHex.length() - dotIndex));
                }
            } else if (PrecisionType == 2) {
                builder.append(Integer.parseInt(dataHex.substring(0, dataHex.length() - dotIndex)));
                if (dotIndex > 0) {
                    builder.append(".");
                }
                builder.append(dataHex.substring(dataHex.length() - dotIndex));
            } else if (PrecisionType == 3) {
                if (TextUtils.equals("00", dataHex.substring(0, 2))) {
                    builder.append(Integer.parseInt(dataHex.substring(2, dataHex.length() - dotIndex)));
                    if (dotIndex > 0) {
                        builder.append(".");
                    }
                    builder.append(dataHex.substring(dataHex.length() - dotIndex));
                } else if (TextUtils.equals("01", dataHex.substring(0, 2))) {
                    builder.append(Integer.parseInt(dataHex.substring(2, dataHex.length() - dotIndex)));
                    if (dotIndex > 0) {
                        builder.append(".");
                    }
                    builder.append(dataHex.substring(dataHex.length() - dotIndex));
                } else if (TextUtils.equals("09", dataHex.substring(0, 2))) {
                    builder.append("无此功能");
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return builder.toString();
    }

    /**
     * Needs at least 10 hex characters: a meter-select byte, a current-input byte and everything
     * after character 4 as the pulse constant, all kept as raw hex.
     */
    private String getMeterWCDQ(String code) {
        try {
            if (code.length() < 10) {
                return "";
            }
            GetErrorParameter5101 parameter = new GetErrorParameter5101();
            parameter.setMeterSelect(code.substring(0, 2));
            parameter.setCurrentInput(code.substring(2, 4));
            parameter.setPulseConstant(code.substring(4));
            parameter.setFunCode(20737);
            return ToolGson2.getJsonStr(parameter);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }

    /**
     * Only selectors 7 and 21 are recognised, and both helpers return the input unchanged. Any
     * other selector returns null.
     */
    private String parseFormat(String dataHex, int TheDlb) {
        if (TheDlb != 7) {
            if (TheDlb != 21) {
                return null;
            }
            return praseFormat221(dataHex);
        }
        return parseFormat227(dataHex);
    }

    private String parseFormat227(String dataHex) {
        return dataHex;
    }

    private String praseFormat221(String dataHex) {
        return dataHex;
    }
}
