/*
 * Decodes device reply frames delivered as messages on the given Looper and forwards each result
 * as a JSON string through the IBusinessHwCallback set by setBusinessHwCallback. For Bluetooth
 * data, parseResult1 turns each raw byte array into a Frame and switches on its hex function code.
 * The frame's data field is a hex string whose payload is read from hex offset 12 onward. Numeric
 * fields are little-endian BCD, turned into decimal text by decodeBCDData. setContext must be
 * called before any message that shows a toast. The fields flagData, statue and callbackData keep
 * state between messages.
 */
package com.evtevia.pda.business.transformerCalibrator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.edevice.Frame;
import com.evtevia.pda.business.transformerCalibrator.hardware.util.DataConvert;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 蓝牙，查询
 *
 */
public class BluetoothReceiveHandler extends Handler {

    /**
     * JSON key for the function code in the 0x0801 and 0x0802 results; the other branches write
     * the same literal "functionCode" directly.
     */
    public static final String FUNCTION_CODE = "functionCode";

    /**
     * Values of Message.what handled by handleMessage; a DISMISS_DIALOG message is accepted but
     * nothing is done with it.
     */
    public static final int DISMISS_DIALOG = 0x8888;

    public static final int RECEIVER_BLUETOOTH_LINK_DATA = 0x5006;

    public static final int DEAL_485_DATA = 0x8899;

    public static final int RECEIVER_BLUETOOTH_DATA = 0x5001;

    /**
     * Last JSON built for function 0x0101 or 0x0102; it is kept only as a field and is not read
     * anywhere else in this class.
     */
    String callbackData = "";
    /**
     * Last flag seen in a 0x0911 frame. A new result is sent only when the incoming flag differs
     * from it, and it starts as "" so the first flag normally goes through.
     */
    String flagData = "";
    /**
     * Holds the text chosen by the most recent testStatues call, including "" for an unknown code.
     */
    String statue = "";

    /**
     * Needed for the toasts in handleMessage, parseResult1 (0x0102) and parse485Frame; those paths
     * use whatever context was set last, so it must be set before such messages arrive.
     */
    private Context mContext;

    /**
     * Receiver of every JSON result; while it is null, results are only logged.
     */
    IBusinessHwCallback businessHwCallback ;

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setBusinessHwCallback(IBusinessHwCallback iBusinessHwCallback) {
        this.businessHwCallback = iBusinessHwCallback;
    }

    /**
     * The Looper decides which thread runs handleMessage and every parse below.
     */
    public BluetoothReceiveHandler(Looper looper) {
        super(looper);
    }

    /**
     * msg.obj must match the what code: a Map<String, byte[]> for RECEIVER_BLUETOOTH_DATA, a
     * byte[] for DEAL_485_DATA and a String for RECEIVER_BLUETOOTH_LINK_DATA. Any other type
     * throws ClassCastException from the cast.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case RECEIVER_BLUETOOTH_DATA:
                parseResult1(msg);
                break;
            case DISMISS_DIALOG:
                break;
            case DEAL_485_DATA:
                parse485Frame((byte[]) msg.obj);
                break;
            case RECEIVER_BLUETOOTH_LINK_DATA:
                // Shows the link text directly; a null mContext here throws.
                Toast.makeText(mContext, (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }

    }


    /**
     * Builds device info JSON with "produceDate", "inspectionDate" and "address". Each date takes
     * four bytes stored low byte first. The hex pairs at 14–22 are written in the order
     * [20–22][18–20]-[16–18]-[14–16], so the bytes b0 b1 b2 b3 become "b3b2-b1-b0". Empty or null
     * input gives "{}".
     */
    public String getDeviceInfo(String resultData) {
        // Offset added to every position below; with 0 the positions are absolute offsets into the
        // hex string.
        int indexPost = 0;
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(resultData)) {
            try {

                //软件生产日期：Y,Y,M,M,D,D
                StringBuilder builderProduct = new StringBuilder();
                // Input shorter than 42 hex characters throws StringIndexOutOfBoundsException here
                // or further down, and the JSONException catch does not handle it.
                builderProduct.append(resultData.substring(20 + indexPost, 22 + indexPost));
                builderProduct.append(resultData.substring(18 + indexPost, 20 + indexPost));
                builderProduct.append("-");
                builderProduct.append(resultData.substring(16 + indexPost, 18 + indexPost));
                builderProduct.append("-");
                builderProduct.append(resultData.substring(14 + indexPost, 16 + indexPost));
                jsonObject.put("produceDate", builderProduct.toString());

                //软件检验日期：Y,Y,M,M,D,D
                StringBuilder builderInspection = new StringBuilder();
                // The inspection date uses the same byte reversal, applied to hex positions 22–30.
                builderInspection.append(resultData.substring(28 + indexPost, 30 + indexPost));
                builderInspection.append(resultData.substring(26 + indexPost, 28 + indexPost));
                builderInspection.append("-");
                builderInspection.append(resultData.substring(24 + indexPost, 26 + indexPost));
                builderInspection.append("-");
                builderInspection.append(resultData.substring(22 + indexPost, 24 + indexPost));
                jsonObject.put("inspectionDate", builderInspection.toString());
                //预留位：预留位置地址
                jsonObject.put("address", resultData.substring(30 + indexPost, 42 + indexPost));


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }


    /**
     * Sends one JSON string to the callback. A RemoteException thrown by onCallback is printed and
     * dropped, so a failed delivery never stops the parsing that called it.
     */
    private void callbackData(String callbackData) {
        if (businessHwCallback!=null){
            try {
                businessHwCallback.onCallback(callbackData);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }else {
            LogUtil.i("businessHwCallback == null");
        }
    }


    /**
     * Handles every entry in the map on its own. The key is used only to look up the bytes, so
     * several frames in one message each produce their own callback. The function code is read as
     * hex, so "0A01" matches case 0xA01. A code that is not hex throws NumberFormatException, and
     * any code with no case goes to parseResult.
     */
    public void parseResult1(Message msg) {
        Map<String, byte[]> resultMap = (Map<String, byte[]>) msg.obj;
        Set<String> keys = resultMap.keySet();
        for (String mapKey : keys) {
            // Frame.fromBytes may return null for bytes it cannot decode; those entries are
            // skipped silently.
            Frame frame = Frame.fromBytes(resultMap.get(mapKey));
            if (frame != null) {
                String data = frame.getData();
                LogUtil.e("FN返回的数据域数据------------------------------>:" + data);
                LogUtil.e("FN返回的数据功能码--------------------->:" + frame.getFunction());
                String function = frame.getFunction();
                switch (Integer.parseInt(frame.getFunction(), 16)) {
                    case 0x0101:
                        // getDeviceInfo runs once more for the log line below; it builds the same
                        // JSON again with no side effects.
                        callbackData = getDeviceInfo(data);
                        LogUtil.i("FN0101:" + (getDeviceInfo(data)));
                        callbackData(callbackData);
                        break;
                    case 0x0102:
                        callbackData = getDeviceInfo(data);
                        LogUtil.i("FN0102:" + (getDeviceInfo(data)));
                        // 0x0102 differs from 0x0101 only by this extra toast, which needs
                        // mContext.
                        ToastUtils.showToast(mContext, "FN0102:" + (getDeviceInfo(data)));
                        callbackData(callbackData);
                        break;
                    case 0x0103:
                    case 0x0201:
                        break;
                    case 0x0802://返回状态
                        // Everything after hex offset 12 is treated as encoded text.
                        // convertUTF8ToString turns each hex pair into a byte and decodes the
                        // bytes as GBK.
                        String state = data.substring(12);
                        LogUtil.e("0802测试状态:------->" + data + "---------" + data.substring(12));
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(FUNCTION_CODE, function);
                            jsonObject.put("stateCode", convertUTF8ToString(state, "GBK"));
                            callbackData(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;

                    case 0x0801://返回状态
                        LogUtil.e("测试状态:------->" + data + "---------" + data.substring(12));
                        JSONObject stateJson = new JSONObject();
                        try {
                            stateJson.put(FUNCTION_CODE, function);
                            // testStatues needs exactly 14 hex characters and maps the byte at
                            // 12–14 to a status text; any other length produces an error text in
                            // "stateCode" instead.
                            stateJson.put("stateCode", testStatues(data));
                            callbackData(stateJson.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;

                    case 0x0901:
                    case 0x0902:
                    case 0x0903:
                    case 0x0904:
                    case 0x0905:
                    case 0x0906:
                    case 0x0907:
                    case 0x0908:
                    case 0x0909:
                    case 0x090A:
                    case 0x090B:
                    case 0x090C:
                    case 0x090E:
                    case 0x090F:
                    case 0x0910:
                        upFormData(function, data);
                        break;
                    case 0x0202:
                    case 0x0500:
                    case 0x050E:
                        boolean isSuccess = false;
                        String functionCode = frame.getFunction();
                        // The control field is read as hex. Exactly 0x80 counts as success; any
                        // other value, such as 0xC0, is reported as a failure ("res" = "-1").
                        isSuccess = Integer.parseInt(frame.getControl(), 16) == 0x80;
                        commonResultCallbackData(functionCode, isSuccess);
                        break;
                    case 0x0911:
                        // The flag byte at hex 12–14 is converted by DataConvert and compared with
                        // the last flag seen.
                        String flag = DataConvert.hexStringToString(data.substring(12, 14));

                        LogUtil.e("返回功能码---->" + flagData + "-------" + flag + "-----" + data);
                        // A frame that repeats the previous flag is dropped, so a device resending
                        // the same state triggers only one callback.
                        if (!flag.equals(flagData)) {
                            flagData = flag;
                            JSONObject flagJson = new JSONObject();
                            try {
                                flagJson.put("functionCode", function);
                                flagJson.put("key1", DataConvert.hexStringToString(data.substring(12, 14)));
                                // key2 is a 3-byte BCD value with 2 decimals: "563412" becomes
                                // "1234.56", sent as 1234.56. key3 reads the rest with 3 decimals.
                                // Neither value goes through the sign-digit rule used for the 0x0b
                                // codes.
                                flagJson.put("key2", Double.parseDouble(decodeBCDData(data.substring(14, 20), 3, 2, "")));
                                flagJson.put("key3", Double.parseDouble(decodeBCDData(data.substring(20), 3, 3, "")));
                                callbackData(flagJson.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        break;
                    case 0x0601:
                    case 0x0602:
                    case 0x0603:
                    case 0x0604:
                    case 0x0605:
                    case 0x0606:
                    case 0x0607:
                    case 0x0608:
                    case 0x0609:
                    case 0x060A:
                    case 0x060B:
                    case 0x060C:
                    case 0x060D:
                    case 0x060E:
                    case 0x0701:
                    case 0x0702:
                    case 0x0703:
                    case 0x0704:
                    case 0x0705:
                    case 0x0706:
                    case 0x0707:
                    case 0x0708:
                    case 0x0709:
                    case 0x070A:
                    case 0x070B:
                    case 0x070C:
                    case 0x070D:
                        String measureFunctionCode = frame.getFunction();
                        boolean isMeasureSuccess = Integer.parseInt(frame.getControl(), 16) == 0x80;
                        commonResultCallbackData(measureFunctionCode, isMeasureSuccess);
                        break;
                    case 0xA01:
                    case 0xA02:
                    case 0xA03:
                        String key = "key1";
                        // The JSON key depends on the exact upper-case function string; a code
                        // that matched the case but not these strings keeps "key1".
                        if (function.equals("0A01")) {
                            key = "plarity";
                        }
                        if (function.equals("0A02")) {
                            key = "electric";
                        }
                        if (function.equals("0A03")) {
                            key = "voltage";
                        }
                        // middleTestData picks the format from the data length (14, 16 or 18 hex
                        // characters), so the device chooses how the value is read.
                        callbackData(function, key, middleTestData(data));
                        LogUtil.i("FN_1003:" + (middleTestData(data)));
                        break;
                    case 0x0A04: //直阻	电阻从高位到低位，小数点规则：两位小数点
                        StringBuilder resistance = new StringBuilder();

                        // Two BCD bytes with two decimals: "3412" becomes "12.34". Passing through
                        // Double drops leading zeros, so "1200" becomes "00.12" and is sent as
                        // "0.12".
                        resistance.append(Double.parseDouble(decodeBCDData(data.substring(12), 2, 2, "")));

                        resistance.toString();
                        LogUtil.i("FN_1004直阻:" + (resistance.toString()));
                        callbackData(function, "resistance", resistance.toString());
                        break;
                    case 0x0A05://复合误差	误差从高位到低位，小数点规则：三位小数点
                        StringBuilder compositeError = new StringBuilder();

                        // Three bytes with three decimals: "563412" becomes "123.456".
                        compositeError.append(Double.parseDouble(decodeBCDData(data.substring(12), 3, 3, "")));
                        LogUtil.i("FN_1005复合误差:" + compositeError.toString());
                        callbackData(function, "error", compositeError.toString());
                        break;
                    case 0x0A06: //结论标示
                        StringBuilder conclusion = new StringBuilder();
                        conclusion.append(data.substring(12));
                        conclusion.toString();
                        LogUtil.i("FN_1006结论:" + (conclusion.toString()));
                        callbackData(function, "conclusion", conclusion.toString());
                        break;
                    case 0x0A07: //温度	小数点规则：一位小数点
                        StringBuilder temperature = new StringBuilder();

                        // Two bytes with one decimal: "3412" becomes "123.4". Humidity below uses
                        // the same layout.
                        temperature.append(Double.parseDouble(decodeBCDData(data.substring(12), 2, 1, "")));
                        temperature.toString();
                        LogUtil.i("FN_1007温度:" + (temperature.toString()));
                        callbackData(function, "temperature", temperature.toString());

                        break;
                    case 0x0A08: //湿度	湿度从高位到低位，小数点规则：一位小数点
                        StringBuilder humidity = new StringBuilder();

                        humidity.append(Double.parseDouble(decodeBCDData(data.substring(12), 2, 1, "")));
                        humidity.toString();
                        LogUtil.i("FN_1008湿度:" + (humidity.toString()));
                        callbackData(function, "humidity", humidity.toString());

                        break;
                    case 0x0A09: //短路片	0/1——0无短路片 ，1有短路片
                        StringBuilder shortingPlate = new StringBuilder();

                        // The payload is read as a decimal integer, so "01" gives 1. Text that is
                        // not a number throws NumberFormatException.
                        shortingPlate.append(Integer.parseInt(data.substring(12)));

                        shortingPlate.toString();
                        LogUtil.i("FN_1009短路片:" + (shortingPlate.toString()));

                        callbackData(function, "turn", shortingPlate.toString());

                        break;
                    case 0x0A0A: ////仪表保安系数	数据类型：BCD；
                        StringBuilder coefficient = new StringBuilder();

                        // The BCD text is passed on without Double, so leading zeros stay:
                        // "000500" becomes "000.500".
                        coefficient.append(decodeBCDData(data.substring(12), 3, 3, ""));

                        coefficient.toString();
                        LogUtil.i("FN_1010仪表保安系数:" + (coefficient.toString()));

                        callbackData(function, "coefficient", coefficient.toString());

                        break;
                    // Sends three numbers: key1 with 4 decimals and key2 with 3 decimals, both
                    // signed, plus key3 with 2 decimals. The data must have 30 hex characters,
                    // because key3 needs exactly three bytes from offset 24.
                    case 0x0b01://复合误差、直阻
                        JSONObject jsonObject5 = new JSONObject();
                        try {
                            jsonObject5.put("functionCode", "" + function);
                            String key1 = decodeBCDData(data.substring(12, 18), 3, 4, "");
                            String key2 = decodeBCDData(data.substring(18, 24), 3, 3, "");

                            // Sign rule: a first digit other than "0" is replaced by "-". For
                            // example, decoded "81.2345" becomes "-1.2345", while "01.2345" parses
                            // to 1.2345.
                            if (!TextUtils.isEmpty(key1.substring(0, 1))) {
                                if (!"0".equals(key1.substring(0, 1))) {
                                    key1 = "-" + (key1.substring(1));
                                }
                            }
                            jsonObject5.put("key1", Double.valueOf(Double.parseDouble(key1)));
                            if (!TextUtils.isEmpty(key2.substring(0, 1))) {
                                if (!"0".equals(key2.substring(0, 1))) {
                                    key2 = "-" + (key2.substring(1));
                                }
                            }
                            jsonObject5.put("key2", Double.valueOf(Double.parseDouble(key2)));
                            jsonObject5.put("key3", Double.parseDouble(decodeBCDData(data.substring(24), 3, 2, "")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The callback runs after the try block, so a JSONException from a put
                        // still sends the fields added up to that point.
                        callbackData(jsonObject5.toString());
                        break;
                    case 0x0b02://复合误差、直阻
                        JSONObject jsonObject6 = new JSONObject();
                        try {
                            jsonObject6.put("functionCode", "" + function);
                            // Same layout as 0x0b01, but key1 has 3 decimals and key2 has 2; here
                            // the callback runs inside the try.
                            String key1 = decodeBCDData(data.substring(12, 18), 3, 3, "");
                            String key2 = decodeBCDData(data.substring(18, 24), 3, 2, "");
                            if (!TextUtils.isEmpty(key1.substring(0, 1))) {
                                if (!"0".equals(key1.substring(0, 1))) {
                                    key1 = "-" + (key1.substring(1));
                                }
                            }
                            jsonObject6.put("key1", Double.valueOf(Double.parseDouble(key1)));
                            if (!TextUtils.isEmpty(key1.substring(0, 1))) {
                                if (!"0".equals(key2.substring(0, 1))) {
                                    key2 = "-" + (key2.substring(1));
                                }
                            }
                            jsonObject6.put("key2", Double.valueOf(Double.parseDouble(key2)));
                            jsonObject6.put("key3", Double.parseDouble(decodeBCDData(data.substring(24), 3, 2, "")));

                            callbackData(jsonObject6.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 0x0b03://复合误差、直阻
                        JSONObject jsonObject7 = new JSONObject();
                        try {
                            jsonObject7.put("functionCode", "" + function);
                            // key1 has 2 decimals and key2 has 1; otherwise the layout is the same
                            // as 0x0b01.
                            String key1 = decodeBCDData(data.substring(12, 18), 3, 2, "");
                            String key2 = decodeBCDData(data.substring(18, 24), 3, 1, "");
                            if (!TextUtils.isEmpty(key2.substring(0, 1))) {
                                if (!"0".equals(key1.substring(0, 1))) {
                                    key1 = "-" + (key1.substring(1));
                                }
                            }
                            jsonObject7.put("key1", Double.valueOf(Double.parseDouble(key1)));
                            if (!TextUtils.isEmpty(key2.substring(0, 1))) {
                                if (!"0".equals(key2.substring(0, 1))) {
                                    key2 = "-" + (key2.substring(1));
                                }
                            }
                            jsonObject7.put("key2", Double.valueOf(Double.parseDouble(key2)));
                            jsonObject7.put("key3", Double.parseDouble(decodeBCDData(data.substring(24), 3, 2, "")));

                            callbackData(jsonObject7.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 0x0b04://复合误差、直阻
                        JSONObject jsonObject8 = new JSONObject();
                        try {
                            jsonObject8.put("functionCode", "" + function);
                            // Both signed values have 3 decimals, and key3 keeps 2.
                            String key1 = decodeBCDData(data.substring(12, 18), 3, 3, "");
                            String key2 = decodeBCDData(data.substring(18, 24), 3, 3, "");

                            if (!"0".equals(key1.substring(0, 1))) {
                                key1 = "-" + (key1.substring(1));
                            }
                            jsonObject8.put("key1", Double.valueOf(Double.parseDouble(key1)));

                            if (!TextUtils.isEmpty(key2.substring(0, 1))) {
                                if (!"0".equals(key2.substring(0, 1))) {
                                    key2 = "-" + (key2.substring(1));
                                }
                            }
                            jsonObject8.put("key2", Double.valueOf(Double.parseDouble(key2)));
                            jsonObject8.put("key3", Double.parseDouble(decodeBCDData(data.substring(24), 3, 2, "")));
                            callbackData(jsonObject8.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        // parseResult returns true and does nothing else, so frames with unlisted
                        // codes produce no callback.
                        parseResult(frame);
                        break;
                }
            }
        }
    }

    /**
     * "res" is "0" on success and "-1" on failure; the function code is passed through as the
     * device's hex string.
     */
    private void commonResultCallbackData(String function, boolean isSuccess) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionCode", function);
            jsonObject.put("res", isSuccess ? "0" : "-1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callbackData(jsonObject.toString());
    }

    /**
     * Sends a JSON object with "functionCode" and exactly one more key, whose value is always a
     * string, even for numbers.
     */
    public void callbackData(String fnCode, String key, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionCode", fnCode);
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callbackData(jsonObject.toString());
    }

    /**
     * Handles RS485 replies: logs and toasts the raw bytes as hex, then hands the decoded frame to
     * parseResult.
     */
    private void parse485Frame(byte[] frameStr) {

        // A null payload is logged and ignored before Frame.fromBytes or the hex dump can be
        // reached.
        if (frameStr == null) {
            Log.e("------------------", "485返回的数据为null");
            return;
        }
        Frame frame = Frame.fromBytes(frameStr);
        Log.e("------------------", DataConvert.toHexString(frameStr));
        // This toast needs mContext to have been set.
        ToastUtils.showToast(mContext, "RS485数据:" + DataConvert.toHexString(frameStr));

        if (frame != null) {
            if ((Integer.parseInt(frame.getFunction(), 16)) != 0x101) {
                parseResult(frame);
            } else {
                parseResult(frame);
            }
        }
    }

    /**
     * Chooses the layout from the data length in hex characters. Lengths 24, 26, 34, 38 and 40 are
     * decoded; any other length sends nothing. key1/key2 are numbers with the sign-digit rule.
     * key3–key5 are sent as strings.
     */
    public void upFormData(String function, String data) {

        // A 26-character payload has a type byte at 12–14 that sets the precision of the two
        // 3-byte values. "00" uses 4 and 3 decimals, "01" uses 3 and 2, and "02" uses 2 and 1. Any
        // other type sends nothing.
        if (data != null && data.length() == 26) {
            String type = data.substring(12, 14);
            if ("00".equals(type)) {
                // Example for type "00": "563412" decodes as "12.3456"; its leading "1" is not
                // "0", so it becomes "-2.3456".
                String plus = decodeBCDData(data.substring(14, 20), 3, 4, "");
                String reactivePlus = decodeBCDData(data.substring(20), 3, 3, "");
                if (!"0".equals(plus.substring(0, 1))) {
                    plus = "-" + (plus.substring(1));
                }
                if (!"0".equals(reactivePlus.substring(0, 1))) {
                    reactivePlus = "-" + (reactivePlus.substring(1));
                }
                Double plusE = Double.parseDouble(plus);
                Double reactiveE = Double.parseDouble(reactivePlus);

                JSONObject reactiveJson = new JSONObject();
                try {
                    reactiveJson.put("functionCode", "" + function);
                    reactiveJson.put("key1", plusE);
                    reactiveJson.put("key2", reactiveE);
                    callbackData(reactiveJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if ("01".equals(type)) {
                String plus = decodeBCDData(data.substring(14, 20), 3, 3, "");
                String reactivePlus = decodeBCDData(data.substring(20), 3, 2, "");
                if (!"0".equals(plus.substring(0, 1))) {
                    plus = "-" + (plus.substring(1));
                }
                if (!"0".equals(reactivePlus.substring(0, 1))) {
                    reactivePlus = "-" + (reactivePlus.substring(1));
                }
                Double plusE = Double.parseDouble(plus);
                Double reactiveE = Double.parseDouble(reactivePlus);
                JSONObject reactiveJson = new JSONObject();
                try {
                    reactiveJson.put("functionCode", "" + function);
                    reactiveJson.put("key1", plusE);
                    reactiveJson.put("key2", reactiveE);
                    callbackData(reactiveJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("02".equals(type)) {
                String plus = decodeBCDData(data.substring(14, 20), 3, 2, "");
                String reactivePlus = decodeBCDData(data.substring(20), 3, 1, "");
                if (!"0".equals(plus.substring(0, 1))) {
                    plus = "-" + (plus.substring(1));
                }
                if (!"0".equals(reactivePlus.substring(0, 1))) {
                    reactivePlus = "-" + (reactivePlus.substring(1));
                }
                Double plusE = Double.parseDouble(plus);
                Double reactiveE = Double.parseDouble(reactivePlus);
                JSONObject reactiveJson = new JSONObject();
                try {
                    reactiveJson.put("functionCode", "" + function);
                    reactiveJson.put("key1", plusE);
                    reactiveJson.put("key2", reactiveE);
                    callbackData(reactiveJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (data.length() == 24) {
            // 24 characters hold two signed 3-byte values, both with 3 decimals.
            String plus = decodeBCDData(data.substring(12, 18), 3, 3, "");
            String reactivePlus = decodeBCDData(data.substring(18), 3, 3, "");
            if (!"0".equals(plus.substring(0, 1))) {
                plus = "-" + (plus.substring(1));
            }
            if (!"0".equals(reactivePlus.substring(0, 1))) {
                reactivePlus = "-" + (reactivePlus.substring(1));
            }
            Double plusE = Double.parseDouble(plus);
            Double reactiveE = Double.parseDouble(reactivePlus);
            JSONObject reactiveJson = new JSONObject();
            try {
                reactiveJson.put("functionCode", "" + function);
                reactiveJson.put("key1", plusE);
                reactiveJson.put("key2", reactiveE);
                callbackData(reactiveJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (data.length() == 34) {

            // 34 characters add a 2-byte time with 2 decimals (hex 24–28) and a 3-byte value with
            // 2 decimals (hex 28–34). These are sent as key3 and key4 in Double.toString form, for
            // example "12.3".
            String plus = decodeBCDData(data.substring(12, 18), 3, 3, "");
            String reactivePlus = decodeBCDData(data.substring(18, 24), 3, 3, "");
            String time = decodeBCDData(data.substring(24, 28), 2, 2, "");
            String currentAndAngle = decodeBCDData(data.substring(28), 3, 2, "");

            if (!"0".equals(plus.substring(0, 1))) {
                plus = "-" + (plus.substring(1));
            }
            if (!"0".equals(reactivePlus.substring(0, 1))) {
                reactivePlus = "-" + (reactivePlus.substring(1));
            }
            Double plusE = Double.parseDouble(plus);
            Double reactiveE = Double.parseDouble(reactivePlus);
            Double timeS = Double.parseDouble(time);
            Double currentAndAngleD = Double.parseDouble(currentAndAngle);
            JSONObject reactiveJson = new JSONObject();
            try {
                reactiveJson.put("functionCode", "" + function);
                reactiveJson.put("key1", plusE);
                reactiveJson.put("key2", reactiveE);
                reactiveJson.put("key3", timeS + "");
                reactiveJson.put("key4", currentAndAngleD + "");
                callbackData(reactiveJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (data.length() == 40) {
            // 40 characters extend the 34-character layout with a fifth 3-byte value with 2
            // decimals (hex 34–40), sent as key5.
            String plus = decodeBCDData(data.substring(12, 18), 3, 3, "");
            String reactivePlus = decodeBCDData(data.substring(18, 24), 3, 3, "");
            String time = decodeBCDData(data.substring(24, 28), 2, 2, "");
            String currentAndAngle = decodeBCDData(data.substring(28, 34), 3, 2, "");
            String voltage = decodeBCDData(data.substring(34), 3, 2, "");

            if (!"0".equals(plus.substring(0, 1))) {
                plus = "-" + (plus.substring(1));
            }
            if (!"0".equals(reactivePlus.substring(0, 1))) {
                reactivePlus = "-" + (reactivePlus.substring(1));
            }
            Double plusE = Double.parseDouble(plus);
            Double reactiveE = Double.parseDouble(reactivePlus);
            Double timeS = Double.parseDouble(time);
            Double currentAndAngleD = Double.parseDouble(currentAndAngle);
            Double voltageD = Double.parseDouble(voltage);
            JSONObject reactiveJson = new JSONObject();
            try {
                reactiveJson.put("functionCode", function);
                reactiveJson.put("key1", plusE);
                reactiveJson.put("key2", reactiveE);
                reactiveJson.put("key3", timeS + "");
                reactiveJson.put("key4", currentAndAngleD + "");
                reactiveJson.put("key5", voltageD + "");
                callbackData(reactiveJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (data.length() == 38) {//量限
            String plus = decodeBCDData(data.substring(14, 20), 3, 3, "");
            String reactivePlus = decodeBCDData(data.substring(20, 26), 3, 2, "");
            String time = decodeBCDData(data.substring(26, 32), 3, 2, "");
            String currentAndAngle = decodeBCDData(data.substring(32, 38), 3, 2, "");
            if (!"0".equals(plus.substring(0, 1))) {
                plus = "-" + (plus.substring(1));
            }
            if (!"0".equals(reactivePlus.substring(0, 1))) {
                reactivePlus = "-" + (reactivePlus.substring(1));
            }
            Double plusE = Double.parseDouble(plus);
            Double reactiveE = Double.parseDouble(reactivePlus);
            Double timeS = Double.parseDouble(time);
            Double currentAndAngleD = Double.parseDouble(currentAndAngle);
            JSONObject reactiveJson = new JSONObject();
            try {
                reactiveJson.put("functionCode", function);
                reactiveJson.put("key1", data.substring(12, 14));
                reactiveJson.put("key2", plusE);
                reactiveJson.put("key3", reactiveE);
                reactiveJson.put("key4", "" + timeS);
                reactiveJson.put("key5", currentAndAngleD + "");
                callbackData(reactiveJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * BCD数据解码，低字节在前；length为字节数，point决定小数点位置
     */
    private String decodeBCDData(String data, int length, int point, String symbol) {
        // Input must have exactly length bytes, that is length*2 hex characters. Otherwise it
        // returns an error text, which makes Double.parseDouble in the callers throw
        // NumberFormatException. A null input throws here.
        if (data.isEmpty() || data.length() != length * 2) {
            return "数据错误";
        }
        /// 1字节
        if (length == 1 && point == 1) {
            // One byte with one decimal: "12" becomes "1.2".
            return data.substring(0, 1) + "." + data.substring(1, 2) + symbol;
        }
        /// 2字节
        else if (length == 2) {
            /// ###.#
            if (point == 1) {
                // Bytes are reversed and the point placed after three digits: "3412" becomes
                // "123.4".
                return data.substring(2, 4) + data.substring(0, 1) + "." + data.substring(1, 2) + symbol;
            }
            /// ##.##
            else if (point == 2) {
                // "3412" becomes "12.34".
                return data.substring(2, 4) + "." + data.substring(0, 2) + symbol;
            }
            /// #.###
            else if (point == 3) {
                // "3412" becomes "1.234".
                return data.substring(2, 3) + "." + data.substring(3, 4) + data.substring(0, 2) + symbol;
            }
        }
        /// 3字节
        else if (length == 3) {
            /// #####.#
            if (point == 1) {
                // Three bytes with one decimal. For example, "563412" gives "12345.6".
                return data.substring(4, 6) + data.substring(2, 4) + data.substring(0, 1) + "." + data.substring(1, 2) + symbol;
            }
            /// ####.##
            else if (point == 2) {
                // "563412" becomes "1234.56".
                return data.substring(4, 6) + data.substring(2, 4) + "." + data.substring(0, 2) + symbol;
            }
            /// ###.###
            else if (point == 3) {
                // "563412" becomes "123.456".
                return data.substring(4, 6) + data.substring(2, 3) + "." + data.substring(3, 4) + data.substring(0, 2) + symbol;
            }
            /// ##.####
            else if (point == 4) {
                // "563412" becomes "12.3456".
                return data.substring(4, 6) + "." + data.substring(2, 4) + data.substring(0, 2) + symbol;
            }
        }
        // Reached for unsupported pairs such as length 1 with point 2 or length 3 with point 5;
        // callers that parse the result then get a NullPointerException.
        return null;
    }

    /**
     * Maps the status byte of a 14-character reply to display text and also stores it in statue.
     * Empty input and other lengths return fixed error texts and leave statue unchanged.
     */
    private String testStatues(String result) {
        if (TextUtils.isEmpty(result)) {
            return "返回数据为空";
        }
        if (result.length() != 14) {
            return "返回数据异常";
        }

        // The match is case-sensitive, so the device must send upper-case hex: "0A" matches and
        // "0a" falls to default.
        switch (result.substring(12)) {
            case "00":
                statue = "空格";
                break;
            case "01":
                statue = "极性反";
                break;
            case "02":
                statue = "变比错";
                break;
            case "03":
                statue = "二次开路";
                break;
            case "04":
                statue = "1%点已采,升到5%";
                break;
            case "05":
                statue = "5%点已采,升到20%";
                break;
            case "06":
                statue = "20%点已采,升到100%";
                break;
            case "07":
                statue = "100%点已采,升到120%";
                break;
            case "08":
                statue = "120%点已采,降到0%";
                break;
            case "09":
                statue = "切换负荷，缓升电流";
                break;
            case "0A":
                statue = "升到5%,判断极性";
                break;
            case "0B":
                statue = "升到20%,测实际变比";
                break;
            case "0C":
                statue = "缓慢升流，依次采点";
                break;
            case "0D":
                statue = "切换负荷后，依次采点";
                break;
            case "0E":
                statue = "测量完成";
                break;
            case "0F":
                statue = "保存完成";
                break;
            case "10":
                statue = " 20%点已采,升到50%";
                break;
            case "11":
                statue = " 50%点已采,升到80%";
                break;
            case "12":
                statue = "80%点已采,升到100%";
                break;
            case "13":
                statue = "升到10%,测实际变比 ";
                break;
            case "14":
                statue = "20%点已采,升到100% ";
                break;
            case "15":
                statue = "5%点已采,升到100%";
                break;
            case "16":
                statue = "二次回路电压小于20%";
                break;
            case "17":
                statue = "二次回路电流小于5%";
                break;
            case "18":
                statue = "正在测量中......";
                break;
            case "19":
                statue = "缓慢升到120%，依次采点";
                break;
            case "1A":
                statue = "降到0%";
                break;
            case "1B":
                statue = "升到8%,测实际变比";
                break;
            case "1C":
                statue = "升到10%，采点";
                break;
            case "1D":
                statue = "10%点已采,升到20%";
                break;
            case "1E":
                statue = "20%点已采,降到0%";
                break;
            case "1F":
                statue = "切换负荷，升到10%采点";
                break;
            case "20":
                statue = "错误";
                break;
            case "21":
                statue = "断电， 改接导纳线路";
                break;
            case "22":
                statue = "短路";
                break;
            case "23":
                statue = "缓慢升流，依次采点";
                break;
            case "24":
                statue = "缓升电流，采退磁点";
                break;
            case "25":
                statue = "改接线路后，按检定键";
                break;
            case "26":
                statue = "退磁，缓慢升电压";
                break;
            case "27":
                statue = "电压换线";
                break;
            case "28":
                statue = "升到80%,采点";
                break;
            case "29":
                statue = "100%点已采,升到115%";
                break;
            // An unknown code yields "" rather than an error text, so the callback still gets a
            // "stateCode" key.
            default:
                statue = "";
                break;
        }
        return statue;
    }

    /**
     * Picks the format by length. 14 characters give the last hex digit as text. 18 characters
     * give the three bytes at 12–18 read as a decimal integer ("000123" gives "123"). 16
     * characters give a 2-byte BCD value with one decimal ("3412" gives "123.4").
     */
    public String middleTestData(String result) {
        if (TextUtils.isEmpty(result)) {
            return "返回数据为空";
        }
        if (result.length() == 14) {
            return "" + (result.substring(result.length() - 1));
        } else if (result.length() == 18) {
            // Digits here are not reversed like BCD, and non-decimal characters throw
            // NumberFormatException.
            return "" + (Integer.parseInt(result.substring(12)));
        } else if (result.length() == 16) {
            return "" + (Double.parseDouble(decodeBCDData(result.substring(12), 2, 1, "")));

        } else {
            return "返回数据异常";
        }
    }

    /**
     * Receives frames whose function code has no dedicated case, plus every RS485 frame; it
     * returns true without reading the frame.
     */
    public boolean parseResult(Frame frame) {
        return true;
    }


    /**
     * Turns a hex string into bytes and decodes them with the named charset, for example "4142" to
     * "AB" in GBK. Null or empty input returns null.
     */
    public static String convertUTF8ToString(String hex, String charsetName) {
        if (hex == null || hex.equals("")) {
            return null;
        }
        String result = hex;
        try {
            result = hex.toUpperCase();

            // An odd length drops the final hex digit because of integer division; a non-hex pair
            // throws NumberFormatException, which is not caught here.
            byte bytes[] = new byte[result.length() / 2];
            int c = 0;
            for (int i = 0; i < bytes.length; i++, c += 2) {
                bytes[i] = (byte) (Integer.parseInt(result.substring(c, c + 2), 16));
            }
            // An unsupported charset name leads to the catch below, and the method then returns
            // the upper-cased hex instead of text.
            result = new String(bytes, 0, bytes.length, charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }
}
