/*
 * Turns application requests into frames for an external peripheral, sends them, and delivers each
 * parsed reply to a callback as a ReturnResult. Most public methods ask WSManager for a frame
 * string and hand it to commGetReturnResult, which sends it through TXManager. Replies are decoded
 * by parseRealResult and passed to sendBroadcastResult. Key negotiation goes through
 * SecretKeyManager and the ISafetyUnit2 built in the constructor. HPLC requests are framed by
 * HPLCCheckHelper, and serial (485) exchanges run in AsyncTask inner classes over A1BSerial. The
 * mutable fields, chiefly currentWsReceiveDataCallback and sendDataSafeLevel, are shared by every
 * request made on one instance.
 */
package com.evtevia.pda.hw.service;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.evtevia.pda.api.TXCallBack;
import com.evtevia.pda.api.TXManager;
import com.evtevia.pda.api.WSManager;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.bluetooth.api.IBlueConnStatusListener;
import com.evtevia.pda.frme.protocol.ws.WSFrame;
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
import com.evtevia.pda.frme.protocol.ws.sendbean.SimParams;
import com.evtevia.pda.frme.protocol.ws.sendbean.ZaiboCheckParams;
import com.evtevia.pda.hardware.frame.bluetooth.BTProtocolParser;
import com.evtevia.pda.hardware.frame.bluetooth.BTProtocolParserNew;
import com.evtevia.pda.hardware.frame.bluetooth.BlueToothAsyncTask;
import com.evtevia.pda.hardware.frame.bluetooth.BluetoothChatService;
import com.evtevia.pda.hardware.hardware.A1BSafetyUnitModule;
import com.evtevia.pda.hardware.hardware.A1BSerial;
import com.evtevia.pda.hardware.model.founation.safetyunit2.CommonSafetyUnit2;
import com.evtevia.pda.hardware.model.founation.safetyunit2.ISafetyUnit2;
import com.evtevia.pda.hardware.protocol.safetyunit.CommonSafetyUnitEssentialMethod;
import com.evtevia.pda.hardware.protocol.safetyunit.SafetyUnitProtocol;
import com.evtevia.pda.hardware.resam.resamMethod.ResamMethod;
import com.evtevia.pda.hardware.srv.protocol.dl645.Gb645MeterPacket;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.utils.BcdUtils;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hw.IBluetoothConnStatusCallback;
import com.evtevia.pda.hw.IWsReceiveDataCallback;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.entity.e_device.device.HPLCCheckHelper;
import com.evtevia.pda.hw.entity.e_device.device.QueryParamImpl;
import com.evtevia.pda.hw.entity.e_device.entity.MyxsResamData;
import com.evtevia.pda.hw.utils.HexUtil;
import com.evtevia.pda.hw.utils.SecretKeyManager;
import com.evtevia.pda.sdk.utils.SPUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getInstance keeps one shared instance, but the constructor is public, so other code can also
 * build separate instances, each with its own safety unit stack and its own callback field.
 */
public class ProtocolWSManagerNew {

    /**
     * Created lazily by getInstance from the first Context it receives; later calls return this
     * object and ignore the Context they pass.
     */
    private static ProtocolWSManagerNew mInstance;
    /**
     * Built once in the constructor and used for key negotiation, encryption of SIM parameters,
     * getEncryptData, getSafetyUnitM1S1, mixsSafetyUnit and jiami.
     */
    private  ISafetyUnit2 safetyUnit2;

    /**
     * Resolved from the runtime class, so a subclass would log under its own simple name.
     */
    private final String TAG = this.getClass().getSimpleName();
    private static final int RECEIVER_BLUETOOTH_DATA = 0x5001;
    private static final int RECEIVER_BLUETOOTH_LINK_DATA = 0x5006;
    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";
    private A1BSerial a1BSerial;
    /**
     * Holds one callback at a time. The TXManager reply handlers and parseRealResult read this
     * field when a reply arrives, not when the request was sent, so each new request replaces the
     * target for any reply still outstanding.
     */
    private IWsReceiveDataCallback currentWsReceiveDataCallback;

    private BlueToothAsyncTask btTask = null;
    BTProtocolParser bTProtocolParser;

    private Handler handler;

    private String kid = "00000000";//对称密钥版本了第一次传入00000000
    /**
     * Filled by parseGetResumM2S2Result from the first 96 characters of a 104-character reply,
     * after reversal by DataConvert.strReverse.
     */
    private String m2;
    /**
     * Filled by parseGetResumM2S2Result from the last 8 characters of the same 104-character
     * reply, also reversed.
     */
    private String mac2;
    /**
     * Replaced with a new object on each successful getSafetyUnitM1S1 or getResumM1S1 call. That
     * object holds the reversed M1 and MAC1.
     */
    private MyxsResamData myxsResamData;
    /**
     * Set by isHaveWesam from characters 90 to 105 of a 278-character device-info data field,
     * reversed.
     */
    private String wesamNum;
    /**
     * Gates getEncryptData. While it is false, that method returns the data unchanged and leaves
     * sendDataSafeLevel as it is.
     */
    private boolean myxsSuccessFlag = false;
    private QueryParamImpl queryResamParam;
    private String hhxsjsq;
    /**
     * Becomes 2 only when getEncryptData succeeds and is reset to 1 when encryption fails.
     * getDecryptData decrypts a reply only when this is 2, so it links the outgoing encryption to
     * the incoming decryption.
     */
    private int sendDataSafeLevel = 1;//是否需要加解密
    private int encrypyWay = 0;//加解密类型(0-不加解密,1-Resam加解密,2-安全单元加解密)
    /**
     * Taken by isHaveWesam from characters 258 and 259 of the device-info data. getEncryptData
     * passes it to the safety unit as the peripheral type.
     */
    private String wsType;

    private static final String MODULE_TYPE = "，moduleType=";
    private static final String FROM_NODE_ADDRESS = "，fromNodeAddress=";
    private static final String MASTER_NODE_ADDRESS = "masterNodeAddress=";
    private static final String TEST_METER_ADDRESS = "testMeterAddress=";
    private static final String METER_TYPE = "，meter_type=";
    private static final String DATE = "，date=";
    /**
     * The Context given to the constructor. It is used for TXManager views, HPLCCheckHelper and
     * SharepreferenceUtil, even when a different Context is passed to config.
     */
    private Context context;

    private int blueConnectTimeOut = 20000;
    private boolean isBlueConnect = false;

    /**
     * Passed to BTProtocolParser.decodeProtocol on every reply and changed only through
     * setIsSinglePhase.
     */
    private boolean isSinglePhase = false;

    /**
     * Keeps the Context and builds the safety unit stack. An A1BSafetyUnitModule and a
     * SafetyUnitProtocol are combined by CommonSafetyUnitEssentialMethod, which is then wrapped by
     * CommonSafetyUnit2.
     */
    public ProtocolWSManagerNew(Context context) {
        this.context = context;
        //初始化安全单元
        A1BSafetyUnitModule a1BSafetyUnitModule = new A1BSafetyUnitModule();
        SafetyUnitProtocol safetyUnitProtocol = new SafetyUnitProtocol();
        CommonSafetyUnitEssentialMethod commonSafetyUnitEssentialMethod = new CommonSafetyUnitEssentialMethod(
                safetyUnitProtocol, a1BSafetyUnitModule);
        safetyUnit2 = new CommonSafetyUnit2(commonSafetyUnitEssentialMethod);
    }

    /**
     * The null check and assignment are not synchronized.
     */
    public static ProtocolWSManagerNew getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new ProtocolWSManagerNew(context);
        }
        return mInstance;
    }

    /**
     * 连接统一协议服务端
     *
     * @param application
     */
    public void config(final Application application, Context context, int type, boolean isNeedSPP, int reConn) {

        // Only context, type, isNeedSPP and reConn reach TXManager. The Context passed here is not
        // stored, so later calls still use the one given to the constructor.
        TXManager.getInstance().init(context, type, isNeedSPP, reConn);

    }

    /**
     * 显示蓝牙设备列表
     */
    public void showBluetoothList() {
        // Uses the stored constructor Context, not one supplied by the caller.
        TXManager.getInstance().showBluetoothView(context);
    }

    /**
     * Adapts the caller's callback to TXManager's listener interface. A RemoteException thrown by
     * the callback is printed and not rethrown, so the listener methods always return normally.
     */
    public void setOnBlueConnStatusListener(final IBluetoothConnStatusCallback connStatusListener){
        TXManager.getInstance().setOnBlueConnStatusListener(new IBlueConnStatusListener() {
            @Override
            public void connected() {
                try {
                    connStatusListener.connected();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void disConnected() {
                try {
                    connStatusListener.disConnected();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 通过蓝牙发送数据
     *
     * @param sendData
     */
    public void sendDataByBlueTooth(String sendData,IWsReceiveDataCallback wsReceiveDataCallback) {
        // No framing or encryption is applied here; sendData must already be a complete frame
        // string accepted by TXManager.
        LogUtil.e("通过蓝牙发送数据");
        commGetReturnResult(sendData,wsReceiveDataCallback);
    }

    public void setMyxzDeviceType(int mode){
        // Writes a static field of BluetoothChatService, so the mode applies process-wide to every
        // user of that class, not just to this instance.
        BluetoothChatService.devicesType = mode;
    }

    /**
     * 通信方法公用
     *
     * @param sendData
     */
    private void commGetReturnResult(String sendData,IWsReceiveDataCallback wsReceiveDataCallback) {

        // Stored before sending because both TXCallBack handlers read the field rather than the
        // parameter.
        currentWsReceiveDataCallback = wsReceiveDataCallback;
        TXManager.getInstance().sendTxFrme(sendData, new TXCallBack() {
            @Override
            public void onSuccess(String data) {

                // A successful send with empty or null reply data produces no callback at all, so
                // the caller waits with no result.
                if (!TextUtils.isEmpty(data)) {
                    // A parsed frame goes to parseRealResult, which decrypts it if needed, decodes
                    // it and reports through currentWsReceiveDataCallback.
                    WSFrame wsFrame = WSFrame.fromString(data);
                    if(wsFrame != null){
                        parseRealResult(wsFrame);
                    }else {
                        // An unparsable reply is reported as code -1 with one fixed text entry.
                        ReturnResult realResult = new ReturnResult();
                        List<String> datas = new ArrayList<>();
                        datas.add("帧解析失败");
                        realResult.setDatas(datas);
                        realResult.setCode(-1);
                        try {
                            currentWsReceiveDataCallback.onWsReceiverData(realResult);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFaile(int code, String errorMsg) {

                // The numeric code from TXManager is dropped and every failure reports -1. When
                // errorMsg is empty, no data list is set on the result.
                ReturnResult realResult = new ReturnResult();
                realResult.setCode(-1);
                if (!TextUtils.isEmpty(errorMsg)) {
                    List<String> datas = new ArrayList<>();
                    datas.add(errorMsg);
                    realResult.setDatas(datas);
                }

                // Unlike sendBroadcastResult, no null check is made here, so a null callback would
                // throw a NullPointerException inside the TXManager callback.
                try {
                    currentWsReceiveDataCallback.onWsReceiverData(realResult);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 读取外设设备信息
     */
    public void queryWSDeviceInfo(IWsReceiveDataCallback wsReceiveDataCallback) {

        // This pattern recurs through most request methods: WSManager builds the frame, and an
        // empty frame is only logged before returning. The callback is never invoked in that case.
        String sendData = WSManager.getInstance().getWSInfo();
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("获取外设设备信息帧数据失败");
            return;
        } else {
            LogUtil.e("读取外设设备信息");
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }

    }

    /**
     * 密钥协商
     */
    public void secretkey(String esamNum, String sourceData,
                          IWsReceiveDataCallback wsReceiveDataCallback) {
        // The field is updated for consistency with other requests, but both handlers below use
        // the wsReceiveDataCallback parameter directly.
        currentWsReceiveDataCallback = wsReceiveDataCallback;
        //传入esam编号和外设数据返回密钥数据
        StringBuilder stringBuilder = new StringBuilder();
        // SecretKeyManager fills stringBuilder with the negotiation frame to send to the
        // peripheral. A false result is reported as code -1 before anything is sent, and a null
        // callback is skipped.
        boolean result = SecretKeyManager.getInstance().secretkey(safetyUnit2,esamNum,sourceData,stringBuilder);
        if(!result){
            ReturnResult realResult = new ReturnResult();
            List<String> datas = new ArrayList<>();
            datas.add("协商失败");
            realResult.setDatas(datas);
            realResult.setCode(-1);
            if (wsReceiveDataCallback != null) {
                try {
                    wsReceiveDataCallback.onWsReceiverData(realResult);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // The frame built by SecretKeyManager is sent as it is, and its reply carries the
        // peripheral's M2 and MAC2.
        TXManager.getInstance().sendTxFrme(stringBuilder.toString(), new TXCallBack() {
            @Override
            public void onSuccess(String data) {

                if(!TextUtils.isEmpty(data)){
                    WSFrame wsFrame = WSFrame.fromString(data);
                    // A null frame yields a null string, which sends control to the failure branch
                    // below instead of throwing.
                    String realResultStr = wsFrame == null ? null : wsFrame.getData();
                    // The negotiation reply is only acted on when its data field is exactly 104
                    // characters. Any other length, empty data or an unparsable frame reports
                    // code -1 to wsReceiveDataCallback.
                    if (realResultStr != null && realResultStr.length() == 104) {
                        //将外设秘钥和Mac发送给安全单元
                        String m2String = realResultStr.substring(0,96);
                        // The 104 characters split into M2, the first 96, and MAC2, the last 8.
                        // For example, substring(0, 96) and substring(96) of a 104-character
                        // string yield 96 and 8 characters. No reversal is applied here, unlike
                        // parseGetResumM2S2Result.
                        String mac2String = realResultStr.substring(96);
                        // The safety unit checks M2 and MAC2 against the same esamNum used to
                        // build the request. Its boolean result alone chooses between code 0 and
                        // code -1.
                        boolean secretkeyConfirm = SecretKeyManager.getInstance().secretkeyConfirm(safetyUnit2,esamNum,m2String,mac2String);
                        ReturnResult realResult = new ReturnResult();
                        List<String> datas = new ArrayList<>();
                        if(secretkeyConfirm){
                            datas.add("秘钥协商成功");
                            realResult.setCode(0);
                        }else {
                            datas.add("秘钥确认失败");
                            realResult.setCode(-1);
                        }
                        realResult.setDatas(datas);
                        try {
                            // The callback is called without a null check here, while the failure
                            // branches below go through sendBroadcastResult, which skips a null
                            // callback.
                            wsReceiveDataCallback.onWsReceiverData(realResult);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A data field of the wrong length and a frame that could not be parsed
                        // both end here with the same failure text.
                        List<String> datas = new ArrayList<>();
                        datas.add("协商失败");
                        sendBroadcastResult(-1, datas, wsReceiveDataCallback);
                    }
                } else {
                    List<String> datas = new ArrayList<>();
                    datas.add("协商失败");
                    sendBroadcastResult(-1, datas, wsReceiveDataCallback);
                }


            }

            @Override
            public void onFaile(int code, String errorMsg) {

                // A failure with an empty error message reports the generic failure text.
                if(!TextUtils.isEmpty(errorMsg)){
                    ReturnResult realResult = new ReturnResult();
                    List<String> datas = new ArrayList<>();
                    datas.add(errorMsg);
                    realResult.setDatas(datas);
                    realResult.setCode(-1);
                    try {
                        wsReceiveDataCallback.onWsReceiverData(realResult);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    List<String> datas = new ArrayList<>();
                    datas.add("协商失败");
                    sendBroadcastResult(-1, datas, wsReceiveDataCallback);
                }
            }
        });
    }

    /**
     * 计量外设温度
     */
    public void getCalWsTypeWd(IWsReceiveDataCallback wsReceiveDataCallback) {
        // Temperature request; it follows the same frame-then-send pattern as the other request
        // methods.
        String wd = WSManager.getInstance().getEnvironmentWD();
        if (TextUtils.isEmpty(wd)) {
            LogUtil.e("获取计量外设的温度信息帧数据失败");
            return;
        } else {
            LogUtil.e("获取计量外设的温度");
            commGetReturnResult(wd, wsReceiveDataCallback);
        }
    }

    /**
     * 计量外设湿度
     */
    public void getCalWsTypeSd(IWsReceiveDataCallback wsReceiveDataCallback) {
        // Humidity request; an empty frame from WSManager again means no callback.
        String sd = WSManager.getInstance().getEnviromentSD();
        if (TextUtils.isEmpty(sd)) {
            LogUtil.e("获取计量外设的湿度信息帧数据失败");
            return;
        } else {
            LogUtil.e("获取计量外设的湿度");
            commGetReturnResult(sd, wsReceiveDataCallback);
        }
    }

    /**
     * 场强检测
     */
    public void getCalWsTypeCQCheck(IWsReceiveDataCallback wsReceiveDataCallback) {
        // Field-strength check; the reply is decoded by parseRealResult according to its function
        // code.
        String sendData = WSManager.getInstance().checkTesla();
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("获取场强检测信息帧数据失败");
            return;
        } else {
            LogUtil.e("场强检测");
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 获得电能表误差数据
     *
     * @param testMeterAddress
     * @param sendData         脉冲数
     */
    public void getCalWsTypeMeterErrorData(String testMeterAddress, String sendData, IWsReceiveDataCallback wsReceiveDataCallback) {
        // MeterErrorParams carries the meter address and the pulse count. The parameter sendData
        // first holds the pulse count and is then overwritten with the built frame.
        MeterErrorParams meterErrorParams = new MeterErrorParams();
        meterErrorParams.setTestMeterAddress(testMeterAddress);
        meterErrorParams.setPulseNum(sendData);
        sendData = WSManager.getInstance().getMeterErrorData(meterErrorParams);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("获取电能表误差数据帧数据失败");
            return;
        } else {
            LogUtil.e("获取电能表误差数据");
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 获得电能表的谐波数据
     *
     * @param testMeterAddress
     */
    public void getCalWsTypeMeterXBSJData(String testMeterAddress, String sendData, IWsReceiveDataCallback wsReceiveDataCallback) {
        // The incoming sendData is replaced by the frame WSManager builds from it.
        sendData = WSManager.getInstance().getMeterXieboData(sendData);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("获取电能表谐波数据帧数据失败");
            return;
        } else {
            LogUtil.e("获取电能表谐波数据");
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 获得电能表接线错误后的信息
     *
     * @param meterAddress
     * @param meterType
     * @param ydbh
     * @param wdbh
     */
    public void getCalWsTypeMeterJXCWData(String meterAddress, String meterType, String ydbh, String wdbh, IWsReceiveDataCallback wsReceiveDataCallback) {

        // The four values are passed positionally to the MeterJXCWDataParams constructor in the
        // order address, type, ydbh, wdbh.
        MeterJXCWDataParams meterJXCWDataParams = new MeterJXCWDataParams(meterAddress, meterType, ydbh, wdbh);
        String sendData = WSManager.getInstance().getMeterLineErrorData(meterJXCWDataParams);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("获取电能表接线错误帧数据失败");
            return;
        } else {
            LogUtil.e("获取电能表接线错误数据");
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 串户检测
     *
     * @param sendData
     */
    public void getCalWsTypeDoCHJC(String sendData, IWsReceiveDataCallback wsReceiveDataCallback) {
        // The caller's value is passed unchanged to WSManager, and the built frame goes out under
        // a separate name.
        String returnData = WSManager.getInstance().checkChuanhu(sendData);
        if (TextUtils.isEmpty(returnData)) {
            LogUtil.e("获取串户检测帧数据失败");
            return;
        } else {
            LogUtil.e("串户检测");
            commGetReturnResult(returnData, wsReceiveDataCallback);
        }
    }

    /**
     * 进行台区识别
     *
     * @param sendData 识别模式
     */
    public void getCalWsTypeDoTQSB(String sendData, IWsReceiveDataCallback wsReceiveDataCallback) {
        // sendData is the recognition mode. It is logged with the request so the mode can be
        // matched to the later result query.
        String returnData = WSManager.getInstance().checkTaiquStart(sendData);
        if (TextUtils.isEmpty(returnData)) {
            LogUtil.e("获取台区识别帧数据失败");
            return;
        } else {
            LogUtil.e("进行台区识别---param_mode=" + sendData);
            commGetReturnResult(returnData, wsReceiveDataCallback);
        }
    }


    /**
     * 读取台区识别结果
     *
     * @param sendData 识别模式
     */
    public void getCalWsTypeDoTQSBDo(String sendData, IWsReceiveDataCallback wsReceiveDataCallback) {
        // Reads the result of a recognition started by getCalWsTypeDoTQSB, using the same mode
        // value.
        String returnData = WSManager.getInstance().getTaiquResult(sendData);
        if (TextUtils.isEmpty(returnData)) {
            LogUtil.e("获取台区识别结果帧数据失败");
            return;
        } else {
            LogUtil.e("获取台区识别结果---param_mode=" + sendData);
            commGetReturnResult(returnData, wsReceiveDataCallback);
        }
    }

    /**
     * 电能表故障检测
     *
     * @param sendData
     */
    public void getCalWsTypeMeterFault(String sendData, IWsReceiveDataCallback wsReceiveDataCallback) {
        // sendData must be non-null because its length is read. The reversed string, not the
        // original, is both sent inside the frame and logged.
        String newStr = DataConvert.strReverse(sendData, 0, sendData.length());//进行字符串翻转
        String returnData = WSManager.getInstance().getMeterTrouble(newStr);
        if (TextUtils.isEmpty(returnData)) {
            LogUtil.e("获取电能表故障检测帧数据失败");
            return;
        } else {
            LogUtil.e("电能表故障检测---meterAddress=" + newStr);
            commGetReturnResult(returnData, wsReceiveDataCallback);
        }
    }

    //////////////////////////////////////////////////////////////载波外设

    /**
     * 获取Sim卡信息
     */
    public void getCjWsTypeGetSimInfo(IWsReceiveDataCallback wsReceiveDataCallback) {
        // SIM information query with no parameters.
        String sendData = WSManager.getInstance().getSimInfo();
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("获取sim卡信息帧数据失败");
            return;
        } else {
            LogUtil.e("获取sim卡信息---");
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 下发sim卡参数
     *
     * @param tmnl_address
     * @param protocol_type
     * @param web_ip
     * @param web_port
     * @param operators_type
     * @param wlzs_type
     * @param apn_name
     * @param network_name
     * @param network_pwd
     * @param transmission_mode
     */
    public void getCjWsTypeSendSimDetentParam(String tmnl_address, String protocol_type
            , String web_ip, String web_port, String operators_type, String wlzs_type
            , String apn_name, String network_name, String network_pwd, String transmission_mode, IWsReceiveDataCallback wsReceiveDataCallback) {
        // Every parameter is logged except the network password, which is masked.
        LogUtil.e("下发sim卡参数---tmnl_address=" + tmnl_address + "，protocol_type=" + protocol_type + "，web_ip=" + web_ip + "，web_port=" + web_port + "，operators_type=" + operators_type +
                "，wlzs_type=" + wlzs_type + "，apn_name=" + apn_name + "，network_name=" + network_name + "，network_pwd=******" + "，transmission_mode=" + transmission_mode);
        SimParams simParams = new SimParams();
        simParams.setTmnl_address(tmnl_address);
        simParams.setProtocol_type(protocol_type);
        simParams.setWeb_ip(web_ip);
        simParams.setWeb_port(web_port);
        simParams.setOperators_type(operators_type);
        simParams.setWlzs_type(wlzs_type);
        simParams.setApn_name(apn_name);
        simParams.setNetwork_name(network_name);
        simParams.setNetwork_pwd(network_pwd);
        simParams.setTransmission_mode(transmission_mode);
        StringBuffer transmissionData = new StringBuffer();
        StringBuffer mac = new StringBuffer();

        try {
            String wsDeviceInfo = SPUtil.getWsDeviceInfo();
            // peripheralType comes from the device-info JSON that parseRealResultNew stores
            // through SPUtil after a 0x0101 reply. A JSONException, such as a missing key, is
            // printed and the request still continues.
            JSONObject jsonObject = new JSONObject(wsDeviceInfo);
            String peripheralType = jsonObject.getString("peripheralType");
            // The safety unit writes its output into transmissionData and mac.
            safetyUnit2.wsEncryptData(peripheralType, simParams.toString(),transmissionData, mac);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The outgoing frame is built from simParams.
        String sendData = WSManager.getInstance().setSimParams(simParams);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("获取下发sim卡参数帧数据失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 获取sim卡检测结果
     */
    public void getCjWsTypeGetSimDetentResult(IWsReceiveDataCallback wsReceiveDataCallback) {
        LogUtil.e("获取sim卡检测结果");
        // SIM check result query, paired with getCjWsTypeSendSimDetentParam.
        String sendData = WSManager.getInstance().getSimCheckInfo();
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("获取sim卡检测结果帧数据失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 停止任务执行
     */
    public void getCjAndCalWsTypeQuitTask(IWsReceiveDataCallback wsReceiveDataCallback) {
        LogUtil.e("停止任务执行");
        // The stop-task frame. ReadComAsyncTask also sends it when its serial read times out.
        String sendData = WSManager.getInstance().stopWSTask();
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("获取停止任务执行帧数据失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 采集器整机检测
     *
     * @param masterNodeAddress
     * @param fromNodeAddress
     * @param moduleType
     * @param meterType
     * @param date
     */
    public void getCjWsTypeCjqZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback wsReceiveDataCallback) {
        // All carrier check methods below log their inputs, then build ZaiboCheckParams the same
        // way and differ only in the WSManager builder they call.
        LogUtil.e("采集器整机检测---" +
                "masterNodeAddress=" + masterNodeAddress + "，fromNodeAddress=" + fromNodeAddress + "，moduleType=" + moduleType + "，meter_type=" + meterType + "，date=" + date);
        ZaiboCheckParams zaiboCheckParams = new ZaiboCheckParams();
        // The master node address goes through DataConvert.changeStringLength with a length of 12,
        // and the slave address through DataConvert.handleMeterNo, before framing.
        zaiboCheckParams.setMasterNodeAddress(DataConvert.changeStringLength(masterNodeAddress, 12));
        zaiboCheckParams.setFromNodeAddress(DataConvert.handleMeterNo(fromNodeAddress));
        zaiboCheckParams.setModuleType(moduleType);
        zaiboCheckParams.setMeter_type(meterType);
        zaiboCheckParams.setDate(date);
        String sendData = WSManager.getInstance().checkCollectorDevice(zaiboCheckParams);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("获取采集器整机检测帧数据失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 集中器整机检测
     *
     * @param masterNodeAddress
     * @param fromNodeAddress
     * @param moduleType
     * @param meterType
     * @param date
     */
    public void getCjWsTypeJzqZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback wsReceiveDataCallback) {
        LogUtil.e("集中器整机检测---" +
                "masterNodeAddress=" + masterNodeAddress + "，fromNodeAddress=" + fromNodeAddress + "，moduleType=" + moduleType + "，meter_type=" + meterType + "，date=" + date);

        ZaiboCheckParams zaiboCheckParams = new ZaiboCheckParams();
        // Same parameter preparation as the collector check, but framed by checkTerminalDevice.
        zaiboCheckParams.setMasterNodeAddress(DataConvert.changeStringLength(masterNodeAddress, 12));
        zaiboCheckParams.setFromNodeAddress(DataConvert.handleMeterNo(fromNodeAddress));
        zaiboCheckParams.setModuleType(moduleType);
        zaiboCheckParams.setMeter_type(meterType);
        zaiboCheckParams.setDate(date);
        String sendData = WSManager.getInstance().checkTerminalDevice(zaiboCheckParams);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("获取集中器整机检测帧数据失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 电能表整机检测
     *
     * @param masterNodeAddress
     * @param fromNodeAddress
     * @param moduleType
     * @param meterType
     */
    public void getCjWsTypeMeterZJCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, IWsReceiveDataCallback wsReceiveDataCallback) {
        LogUtil.e("电能表整机检测---" +
                "masterNodeAddress=" + masterNodeAddress + "，fromNodeAddress=" + fromNodeAddress + "，moduleType=" + moduleType + "，meter_type=" + meterType);
        // Unlike the other carrier checks, this one takes no date, so ZaiboCheckParams keeps
        // whatever default its date field has.
        ZaiboCheckParams zaiboCheckParams = new ZaiboCheckParams();
        zaiboCheckParams.setMasterNodeAddress(DataConvert.changeStringLength(masterNodeAddress, 12));
        zaiboCheckParams.setFromNodeAddress(DataConvert.handleMeterNo(fromNodeAddress));
        zaiboCheckParams.setModuleType(moduleType);
        zaiboCheckParams.setMeter_type(meterType);
        String sendData = WSManager.getInstance().checkMeterDevice(zaiboCheckParams);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("获取电能表整机检测帧数据失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 电能表载波模块检测
     *
     * @param masterNodeAddress
     * @param fromNodeAddress
     * @param moduleType
     * @param meterType
     * @param date
     */
    public void getCjWsTypeMeterModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback wsReceiveDataCallback) {
        LogUtil.e("电能表载波模块检测---" +
                "masterNodeAddress=" + masterNodeAddress + "，fromNodeAddress=" + fromNodeAddress + "，moduleType=" + moduleType + "，meter_type=" + meterType + "，date=" + date);
        ZaiboCheckParams zaiboCheckParams = new ZaiboCheckParams();
        // Same preparation, framed by checkMeterModule.
        zaiboCheckParams.setMasterNodeAddress(DataConvert.changeStringLength(masterNodeAddress, 12));
        zaiboCheckParams.setFromNodeAddress(DataConvert.handleMeterNo(fromNodeAddress));
        zaiboCheckParams.setModuleType(moduleType);
        zaiboCheckParams.setMeter_type(meterType);
        zaiboCheckParams.setDate(date);
        String sendData = WSManager.getInstance().checkMeterModule(zaiboCheckParams);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("获取电能表载波模块检测帧数据失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 集中器载波模块检测
     *
     * @param masterNodeAddress
     * @param fromNodeAddress
     * @param moduleType
     * @param meterType
     * @param date
     */
    public void getCjWsTypeJzqModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback wsReceiveDataCallback) {
        LogUtil.e("集中器载波模块检测---" +
                "masterNodeAddress=" + masterNodeAddress + "，fromNodeAddress=" + fromNodeAddress + "，moduleType=" + moduleType + "，meter_type=" + meterType + "，date=" + date);
        ZaiboCheckParams zaiboCheckParams = new ZaiboCheckParams();
        // Same preparation, framed by checkTerminalModule.
        zaiboCheckParams.setMasterNodeAddress(DataConvert.changeStringLength(masterNodeAddress, 12));
        zaiboCheckParams.setFromNodeAddress(DataConvert.handleMeterNo(fromNodeAddress));
        zaiboCheckParams.setModuleType(moduleType);
        zaiboCheckParams.setMeter_type(meterType);
        zaiboCheckParams.setDate(date);
        String sendData = WSManager.getInstance().checkTerminalModule(zaiboCheckParams);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("获取集中器载波模块检测帧数据失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 采集器载波模块检测
     *
     * @param masterNodeAddress
     * @param fromNodeAddress
     * @param moduleType
     * @param meterType
     * @param date
     */
    public void getCjWsTypeCjqModuleCheck(String masterNodeAddress, String fromNodeAddress, String moduleType, String meterType, String date, IWsReceiveDataCallback wsReceiveDataCallback) {
        LogUtil.e("采集器载波模块检测---" +
                "masterNodeAddress=" + masterNodeAddress + "，fromNodeAddress=" + fromNodeAddress + "，moduleType=" + moduleType + "，meter_type=" + meterType + "，date=" + date);
        ZaiboCheckParams zaiboCheckParams = new ZaiboCheckParams();
        // Same preparation, framed by checkCollectorModule.
        zaiboCheckParams.setMasterNodeAddress(DataConvert.changeStringLength(masterNodeAddress, 12));
        zaiboCheckParams.setFromNodeAddress(DataConvert.handleMeterNo(fromNodeAddress));
        zaiboCheckParams.setModuleType(moduleType);
        zaiboCheckParams.setMeter_type(meterType);
        zaiboCheckParams.setDate(date);
        String sendData = WSManager.getInstance().checkCollectorModule(zaiboCheckParams);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("获取采集器载波模块检测帧数据失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 获取外设故障
     */
    public void getCjWsTypeDeviceCheck(IWsReceiveDataCallback wsReceiveDataCallback) {
        LogUtil.e("获取外设故障---");
        // Fault query with no parameters; the decoded reply arrives through parseRealResult.
        String returnData = WSManager.getInstance().getWSError();
        if (TextUtils.isEmpty(returnData)) {
            LogUtil.e("获取外设故障帧数据失败");
            return;
        } else {
            commGetReturnResult(returnData, wsReceiveDataCallback);
        }
    }

    /**
     * 查询设备状态
     */
    public void getWsDeviceStatus(IWsReceiveDataCallback wsReceiveDataCallback) {

        LogUtil.e("查询设备状态---");
        // Status query; empty frame handling matches the other requests.
        String returnData = WSManager.getInstance().getWSStatus();
        if (TextUtils.isEmpty(returnData)) {
            LogUtil.e("查询设备状态帧数据失败");
            return;
        } else {
            commGetReturnResult(returnData, wsReceiveDataCallback);
        }
    }

    /**
     * 设置计量联外设误差数据
     * @param errorParam
     */
    public void setJLWSPrames(String errorParam,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("设置计量联外设误差数据---");
        // errorParam is handed to WSManager as the caller formatted it.
        String sendData = WSManager.getInstance().setErrorParams(errorParam);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("设置计量联外设误差数据帧获取失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 读取计量外设误差参数数据
     */
    public void getJLWSPrames(IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("读取计量外设误差参数数据---");
        // Reads back the parameters written by setJLWSPrames.
        String sendData = WSManager.getInstance().getMeterErrorParams();
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("读取计量外设误差参数数据帧数据失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * R485参数设置
     * @param params
     */
    public void setWsR485(String params,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("R485参数设置");
        // params goes to WSManager unchanged.
        String sendData = WSManager.getInstance().set485Params(params);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("R485参数设置帧获取失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 485参数查询
     */
    public void getWsR485(IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("485参数查询---");
        // Reads back the values written by setWsR485.
        String sendData = WSManager.getInstance().get485Params();
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("485参数查询帧获取失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 查询EPC盘存
     * @param labelSpace
     * @param choiceSpace
     * @param panModel
     * @param cycleIndex
     * @param tidLenght
     */
    public void getWsEPCPC(String labelSpace,String choiceSpace,String panModel,String cycleIndex,String tidLenght,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("查询EPC盘存---");

        // The five strings are copied into EpcPanCun2005 without conversion; the cycle count goes
        // into the pancun time field.
        EpcPanCun2005 bean2005 = new EpcPanCun2005();
        bean2005.setLabelSpace(labelSpace);
        bean2005.setChoiceSpace(choiceSpace);
        bean2005.setPancunModel(panModel);
        bean2005.setPancunTime(cycleIndex);
        bean2005.setTidLength(tidLenght);
        String sendData = WSManager.getInstance().epcPancun(bean2005);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("查询EPC盘存帧获取失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }

    }

    /**
     * 查询GB盘存
     * @param labelSpace
     * @param choiceSpace
     * @param panModel
     * @param cycleIndex
     * @param lenght
     */
    public void getWsGBPC(String labelSpace,String choiceSpace,String panModel,String cycleIndex,String lenght,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("查询GB盘存---");
        // GB counterpart of the EPC inventory. The last argument fills the length field instead of
        // a TID length.
        GBPanCun200C bean200c = new GBPanCun200C();
        bean200c.setLabelSpace(labelSpace);
        bean200c.setChoiceSpace(choiceSpace);
        bean200c.setPancunModel(panModel);
        bean200c.setPancunTime(cycleIndex);
        bean200c.setLength(lenght);
        String sendData = WSManager.getInstance().gbPancun(bean200c);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("查询GB盘存帧获取失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * epc选择标签信息
     */

    public void getWsxzdata(String type,String offset,String data,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("epc选择标签信息---");
        EpcChoiceLabel2006 bean2006 = new EpcChoiceLabel2006();
        bean2006.setType(type);
        bean2006.setOffset(offset);
        bean2006.setData(data);
        if(!TextUtils.isEmpty(data)){
            // data.length() * 4 gives the mask length in bits when data is a hex string. For
            // example, 8 characters give 32, which toHexString encodes in one byte. With empty
            // data the length field is left unset.
            bean2006.setLength(DataConvert.toHexString(data.length()*4,1));
        }

        String sendData = WSManager.getInstance().epcChoiceLabel(bean2006);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("epc选择标签信息帧获取失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * GB选择标签信息
     * @param type
     * @param offset
     * @param data
     */
    public void getWsGBxzdata(String type,String offset,String data,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("GB选择标签信息---");
        GBChoiceLabel200D bean200d = new GBChoiceLabel200D();
        // The type is prefixed with "0", so "1" becomes "01". The EPC variant sends the type as
        // given.
        bean200d.setType("0"+type);
        bean200d.setOffset(offset);
        bean200d.setData(data);
        if(!TextUtils.isEmpty(data)){
            // The bit length is computed the same way as in getWsxzdata.
            bean200d.setLength(DataConvert.toHexString(data.length()*4,1));
        }

        String sendData = WSManager.getInstance().gbChoiceLabel(bean200d);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("GB选择标签信息帧获取失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 读取标签信息
     */
    public void getWsdqbcdata(String safetype,String dataspace,String offset,String length,String pswd,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("读取标签信息---");
        EpcReadDataParams2008 bean2008 = new EpcReadDataParams2008();
        // The strings are copied unchanged into EpcReadDataParams2008; dataspace goes into its
        // data field.
        bean2008.setSafeType(safetype);
        bean2008.setData(dataspace);
        bean2008.setOffset(offset);
        bean2008.setLength(length);
        bean2008.setPassword(pswd);
        String sendData = WSManager.getInstance().epcReadLabelData(bean2008);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("读取标签信息帧获取失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }

    }

    /**
     * GB读取标签信息
     * @param safetype
     * @param dataspace
     * @param offset
     * @param length
     * @param pswd
     */
    public void getWsGBdqbcdata(String safetype,String dataspace,String offset,String length,String pswd,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("GB读取标签信息---");
        GBReadDataParams200F bean200f = new GBReadDataParams200F();
        // Both safeType and the data space get a leading "0" here, while offset, length and
        // password pass unchanged.
        bean200f.setSafeType("0"+safetype);
        bean200f.setData("0"+dataspace);
        bean200f.setOffset(offset);
        bean200f.setLength(length);
        bean200f.setPassword(pswd);
        String sendData = WSManager.getInstance().gbReadLabelData(bean200f);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("GB读取标签信息帧获取失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }

    }

    /**
     * 写入标签信息
     * @param safetype
     * @param dataspace
     * @param offset
     * @param length
     * @param pswd
     * @param data
     */
    public void getWszrbcdata(String safetype,String dataspace,String offset,String length,String pswd,String data,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("写入标签信息---");
        EpcWriteDataParams2009 bean2009 = new EpcWriteDataParams2009();
        // All six strings go into EpcWriteDataParams2009 without conversion.
        bean2009.setSafeType(safetype);
        bean2009.setDataSpace(dataspace);
        bean2009.setOffset(offset);
        bean2009.setLength(length);
        bean2009.setPassword(pswd);
        bean2009.setData(data);
        String sendData = WSManager.getInstance().epcWriteLabelData(bean2009);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("写入标签信息帧获取失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * GB写入标签信息
     * @param safetype
     * @param dataspace
     * @param offset
     * @param length
     * @param pswd
     * @param data
     */
    public void getWsGBzrbcdata(String safetype,String dataspace,String offset,String length,String pswd,String data,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("GB写入标签信息---");
        GBWriteDataParams2010 bean2010 = new GBWriteDataParams2010();
        // Unlike the GB read, no "0" prefix is added to safetype or dataspace here.
        bean2010.setSafeType(safetype);
        bean2010.setDataSpace(dataspace);
        bean2010.setOffset(offset);
        bean2010.setLength(length);
        bean2010.setPassword(pswd);
        bean2010.setData(data);
        String sendData = WSManager.getInstance().gbWriteLabelData(bean2010);
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("写入标签信息帧获取失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }

    }

    /**
     * 清除epc标签信息
     */
    public void getemptyChoose(IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("清除epc标签信息---");
        // Clears the EPC selection set by getWsxzdata.
        String sendData = WSManager.getInstance().epcClearParams();
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("清除标签信息帧获取失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 清除GB标签信息
     */
    public void getemptyGbChoose(IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("清除GB标签信息---");
        // Clears the GB selection set by getWsGBxzdata.
        String sendData = WSManager.getInstance().gbClearParams();
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("清除标签信息帧获取失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 中止操作
     */
    public void getstopOperation(IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("终止操作---");
        // Stops a running tag operation such as an inventory.
        String sendData = WSManager.getInstance().stopRfid();
        if (TextUtils.isEmpty(sendData)) {
            LogUtil.e("终止操作帧获取失败");
            return;
        } else {
            commGetReturnResult(sendData, wsReceiveDataCallback);
        }
    }

    /**
     * 现场校验仪下发任务数据
     * @param address
     * @param data
     * @param type  1:无线通信  2:485通信
     * @param wsReceiveDataCallback
     */
    public void sendXCJYDeviceParams(String address,String data,int type,IWsReceiveDataCallback wsReceiveDataCallback){

        LogUtil.e("现场校验仪下发任务数据---");
        // Type 1 sends a WSManager frame over TXManager and type 2 writes data over the serial
        // port. Any other type does nothing and never calls back. The type 1 branch sends the
        // frame without checking it for emptiness.
        if(type == 1){
            String sendData = WSManager.getInstance().setJyyWcParams(data);
            commGetReturnResult(sendData,wsReceiveDataCallback);
        }else if(type == 2){
            // A null orderNum and non-empty data put OperateComAsyncTask into write mode.
            new OperateComAsyncTask(address,null,data,wsReceiveDataCallback).execute();
        }


    }
    /**
     * 现场校验仪获取任务数据
     * @param address
     * @param data
     * @param type  1:无线通信  2:485通信
     * @param wsReceiveDataCallback
     */
    public void getXCJYDeviceData(String address,String data,int type,IWsReceiveDataCallback wsReceiveDataCallback){

        LogUtil.e("现场校验仪获取任务数据---");
        if(type == 1){
            String sendData = WSManager.getInstance().getJyyWcResult(data);
            commGetReturnResult(sendData,wsReceiveDataCallback);
        }else if(type == 2){
            // Passing data as orderNum and null as sendData puts OperateComAsyncTask into read
            // mode, waiting up to 5000 ms for serial input.
            new OperateComAsyncTask(address,data,null,wsReceiveDataCallback).execute();
        }else if(type == 4){
            // Type 4 re-initialises TXManager with type 4 and SPP enabled before sending raw data.
            // That setting stays in effect for later requests. The reply is only logged and the
            // callback is never called.
            TXManager.getInstance().init(context,4,true,0);
            TXManager.getInstance().sendTxFrme(data, new TXCallBack() {
                @Override
                public void onSuccess(String data) {
                    Log.e(TAG, "onSuccess: "+data);
                }

                @Override
                public void onFaile(int i, String s) {

                }
            });
        }

    }
    /**
     * 设置现场校验仪时间
     * @param address
     * @param data
     * @param type  1:无线通信  2:485通信
     * @param wsReceiveDataCallback
     */
    public void setTimeType(String address,String data,int type,IWsReceiveDataCallback wsReceiveDataCallback){

        LogUtil.e("设置校验仪时间---");
            // address and type are not consulted, so this always goes over TXManager.
            String sendData = WSManager.getInstance().setJyyTiming(data);
            commGetReturnResult(sendData,wsReceiveDataCallback);
    }

    /**
     * 走字误差下发任务数据
     * @param address
     * @param data
     * @param type  1:无线通信  2:485通信
     * @param wsReceiveDataCallback
     */
    public void sendZzwcType(String address,String data,int type,IWsReceiveDataCallback wsReceiveDataCallback){

        LogUtil.e("走字误差下发任务数据---");
        // Only type 1 is handled; other types return without sending or calling back.
        if(type == 1){
            String sendData = WSManager.getInstance().setJyyZouZiWcParams(data);
            commGetReturnResult(sendData,wsReceiveDataCallback);
        }
    }

    /**
     * 走字误差获取任务数据
     * @param address
     * @param data
     * @param type  1:无线通信  2:485通信
     * @param wsReceiveDataCallback
     */
    public void getZzwcData(String address,String data,int type,IWsReceiveDataCallback wsReceiveDataCallback){

        LogUtil.e("走字误差获取任务数据---");
        if(type == 1){
            // Same type 1 only behaviour as the other task methods.
            String sendData = WSManager.getInstance().getJyyZouZiWcResult(data);
            commGetReturnResult(sendData,wsReceiveDataCallback);
        }
    }

    /**
     * 接线检查获取任务数据
     * @param address
     * @param data
     * @param type  1:无线通信  2:485通信
     * @param wsReceiveDataCallback
     */
    public void getJxwcData(String address,String data,int type,IWsReceiveDataCallback wsReceiveDataCallback){

        LogUtil.e("接线检查任务数据---");
        if(type == 1){
            // Wiring check result request, type 1 only.
            String sendData = WSManager.getInstance().getJyyJiexianError(data);
            commGetReturnResult(sendData,wsReceiveDataCallback);
        }
    }

    /**
     * 日计时下发任务数据
     * @param address
     * @param data
     * @param type  1:无线通信  2:485通信
     * @param wsReceiveDataCallback
     */
    public void sendRjswcType(String address,String data,int type,IWsReceiveDataCallback wsReceiveDataCallback){

        LogUtil.e("日计时下发任务数据---");
        if(type == 1){
            // Daily timing setup, type 1 only.
            String sendData = WSManager.getInstance().setJyyRijishiParams(data);
            commGetReturnResult(sendData,wsReceiveDataCallback);
        }
    }

    /**
     * 日计时 获取任务数据
     * @param address
     * @param data
     * @param type  1:无线通信  2:485通信
     * @param wsReceiveDataCallback
     */
    public void getRjswcData(String address,String data,int type,IWsReceiveDataCallback wsReceiveDataCallback){

        LogUtil.e("日计时 获取任务数据---");
        if(type == 1){
            // Daily timing result request, type 1 only.
            String sendData = WSManager.getInstance().getJyyRijishiResult(data);
            commGetReturnResult(sendData,wsReceiveDataCallback);
        }
    }

    /**
     * 设置复位数据
     * @param address
     * @param type  1:无线通信  2:485通信
     * @param wsReceiveDataCallback
     */
    public void setFwData(String address,int type,IWsReceiveDataCallback wsReceiveDataCallback){

        LogUtil.e("复位命令");
        if(type == 1){
            // The reset frame needs no data, and only type 1 sends it.
            String sendData = WSManager.getInstance().resetTask();
            commGetReturnResult(sendData,wsReceiveDataCallback);
        }
    }


    //HPLC

    /**
     * 信息查询
     * @param address
     * @param type
     * @param subType
     * @param typeTxdz
     */
    public void getHPLCXxcxData(String address,int type,int subType,int typeTxdz,IWsReceiveDataCallback wsReceiveDataCallback){

        LogUtil.e("HPLC信息查询");
        // Every HPLC method stores the callback in the field, builds a WSFrame with
        // HPLCCheckHelper for the given address, and picks the channel by a type argument.
        currentWsReceiveDataCallback = wsReceiveDataCallback;
        HPLCCheckHelper hplcCheckHelper = new HPLCCheckHelper(address);
        // type is written as two bytes of hex and subType as one, and the two are concatenated
        // into the query payload.
        String typeStr = HexUtil.bytesToHexString(HexUtil.intToBytes(type), 2);
        String subTypeStr = HexUtil.bytesToHexString(HexUtil.intToBytes(subType), 1);
        WSFrame hplcXxcxData = hplcCheckHelper.getHPLCXxcxData(context, typeStr + subTypeStr);

        LogUtil.e("HPLC信息查询："+hplcXxcxData.getFrameString());

        //蓝牙接口
        if (typeTxdz == 2) {
            // A channel value of 2 goes through sendDataBy485, and any other value goes through
            // the helper's own send.
            sendDataBy485(hplcXxcxData.getFrameString(),currentWsReceiveDataCallback);
        } else {
            hplcCheckHelper.send(context, hplcXxcxData);
        }
    }

    /**
     * 电能表抄读
     * @param address
     * @param zysj645Data
     * @param typeTxdz
     */
    public void getHPLCDnbXxcxData(String address,int type,String zysj645Data,int typeTxdz,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("HPLC电能表抄读");
        currentWsReceiveDataCallback = wsReceiveDataCallback;
        HPLCCheckHelper hplcCheckHelper = new HPLCCheckHelper(address);
        //数据转换成645
        if(type == 1){
            // Types 1 and 2 wrap the data as a 645 frame for item 04000101 and differ only in the
            // boolean flag. Every other type wraps it as a 698 frame.
            zysj645Data = Protocol645Manager.getInstance().get645Frame(zysj645Data, true, "04000101");
        }else if(type == 2){
            zysj645Data = Protocol645Manager.getInstance().get645Frame(zysj645Data, false, "04000101");
        }else {
            zysj645Data = Protocol698Manager.getInstance().get698Frame(zysj645Data);
        }
        // The payload is the type in hex, then 5 in hex, then the wrapped meter frame.
        String stringData = HexUtil.int2HexString(type);
        String stringData1 = HexUtil.int2HexString(5);

        WSFrame hplcDnbXxcxData = hplcCheckHelper.getHPLCDnbXxcxData(context, stringData+stringData1+zysj645Data);

        //蓝牙接口
        if (typeTxdz == 2) {
            sendDataBy485(hplcDnbXxcxData.getFrameString(),currentWsReceiveDataCallback);
        } else {
            hplcCheckHelper.send(context, hplcDnbXxcxData);
        }
    }

    /**
     * 数据下发
     * @param address
     * @param type
     * @param typeTxdz
     */
    public void sendHPLCTxgnData(String address,int type,int typeTxdz,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("HPLC通信功能测试");
        currentWsReceiveDataCallback = wsReceiveDataCallback;
        HPLCCheckHelper hplcCheckHelper = new HPLCCheckHelper(address);
        // The type and the constant 5 are each written as one byte of hex.
        String typeStr = HexUtil.bytesToHexString(HexUtil.intToBytes(type), 1);
        String subType = HexUtil.bytesToHexString(HexUtil.intToBytes(5), 1);
        WSFrame hplcTxgnData = hplcCheckHelper.sendHPLCTxgnData(context, typeStr + subType);

        //蓝牙接口
        if (typeTxdz == 2) {
            sendDataBy485(hplcTxgnData.getFrameString(),currentWsReceiveDataCallback);
        } else {
            hplcCheckHelper.send(context, hplcTxgnData);
        }

    }

    /**
     * 停电事件主动上报
     * @param address
     * @param type
     * @param typeTxdz
     */
    public void sendHPLCTdsjzdsbData(String address,int type,int typeTxdz,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("HPLC停电事件主动上报");
        currentWsReceiveDataCallback = wsReceiveDataCallback;
        HPLCCheckHelper hplcCheckHelper = new HPLCCheckHelper(address);
        // The payload is the type in hex followed by FF.
        String typeStr = HexUtil.int2HexString(type);
        WSFrame hplcTxgnData = hplcCheckHelper.sendHPLCTdsjzdsbData(context, typeStr + "FF");

        //蓝牙接口
        if (typeTxdz == 2) {
            sendDataBy485(hplcTxgnData.getFrameString(),currentWsReceiveDataCallback);
        } else {
            hplcCheckHelper.send(context, hplcTxgnData);
        }
    }

    /**
     * 组网时间测试
     * @param address
     * @param typeTxdz
     */
    public void sendHPLCZwcsData(String address,int typeTxdz,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("HPLC组网时间测试");
        currentWsReceiveDataCallback = wsReceiveDataCallback;
        HPLCCheckHelper hplcCheckHelper = new HPLCCheckHelper(address);
        // This test sends an empty payload.
        WSFrame hplcTxgnData = hplcCheckHelper.sendHPLCZwcsData(context, "");

        //蓝牙接口
        if (typeTxdz == 2) {
            sendDataBy485(hplcTxgnData.getFrameString(),currentWsReceiveDataCallback);
        } else {
            hplcCheckHelper.send(context, hplcTxgnData);
        }
    }

    /**
     * 新台区组网效果测试
     * @param address
     * @param typeTxdz
     */
    public void sendHPLCXtqzwxgcsData(String address,String data,int typeTxdz,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("HPLC新台区组网效果测试");
        currentWsReceiveDataCallback = wsReceiveDataCallback;
        HPLCCheckHelper hplcCheckHelper = new HPLCCheckHelper(address);

        // The caller's data is appended to the fixed prefix 2C01.
        String substring = "2C01"+data;
        WSFrame hplcTxgnData = hplcCheckHelper.sendHPLCXtqzwxgcsData(context, substring);

        //蓝牙接口
        if (typeTxdz == 2) {
            sendDataBy485(hplcTxgnData.getFrameString(),currentWsReceiveDataCallback);
        } else {
            hplcCheckHelper.send(context, hplcTxgnData);
        }
    }

    /**
     * 互换性测试
     * @param address
     * @param type
     * @param typeTxdz
     */
    public void sendHPLCHhxcsData(String address,int type,int typeTxdz,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("HPLC互换性测试");
        currentWsReceiveDataCallback = wsReceiveDataCallback;
        HPLCCheckHelper hplcCheckHelper = new HPLCCheckHelper(address);
        // The payload is the type in hex followed by FF, as in the outage report test.
        String typeStr = HexUtil.int2HexString(type);
        WSFrame hplcTxgnData = hplcCheckHelper.sendHPLCHhxcsData(context, typeStr + "FF");

        //蓝牙接口
        if (typeTxdz == 2) {
            sendDataBy485(hplcTxgnData.getFrameString(),currentWsReceiveDataCallback);
        } else {
            hplcCheckHelper.send(context, hplcTxgnData);
        }
    }

    /**
     * 网络拓扑分析
     * @param address
     * @param type
     */
    public void sendHPLCWltptfxData(String address,int type,IWsReceiveDataCallback wsReceiveDataCallback){
        LogUtil.e("网络拓扑分析");
        currentWsReceiveDataCallback = wsReceiveDataCallback;
        HPLCCheckHelper hplcCheckHelper = new HPLCCheckHelper(address);
        // The payload is fixed. Here the type parameter itself selects the channel, with 2 meaning
        // 485.
        WSFrame hplcTxgnData = hplcCheckHelper.sendHPLCWltptfxData(context, "0100" + "FF");

        //蓝牙接口
        if (type == 2) {
            sendDataBy485(hplcTxgnData.getFrameString(), currentWsReceiveDataCallback);
        } else {
            hplcCheckHelper.send(context, hplcTxgnData);
        }
    }

    /*
     * 仅对数据域进行加密
     * 加密不成功时安全等级设为1，加密成功时设为2
     */
    private String getEncryptData(String sendData) {
        // Starts as null and is returned only after a successful RESAM encryption; every other
        // path returns sendData.
        String targetData = null;
        int result = 0;
        // Encryption is attempted only after a successful negotiation flag. Otherwise the data
        // returns unchanged and sendDataSafeLevel is untouched.
        if (myxsSuccessFlag) {
            if (encrypyWay == 1) {//RESAM加解密
                StringBuffer resamJmResult = new StringBuffer();
                result = ResamMethod.ResamJiaMi(sendData, resamJmResult);
                if (result == 0) {
                    LogUtil.e(TAG, "resamJmResult====" + resamJmResult);
                    if ("9000".equals(resamJmResult.substring(0, 4))) {
                        LogUtil.e(TAG, "Resam加密成功");
                        // A reply beginning with 9000 is laid out as an 8-character header, the
                        // ciphertext, and an 8-character MAC. For example, a 40-character reply
                        // gives ciphertext from characters 8 to 31 and a MAC from 32 to 39, each
                        // reversed and then concatenated.
                        targetData = resamJmResult.substring(8, resamJmResult.length() - 8);
                        String Resam_mac = resamJmResult.substring(resamJmResult.length() - 8, resamJmResult.length());
                        targetData = DataConvert.strReverse(targetData, 0, targetData.length());
                        Resam_mac = DataConvert.strReverse(Resam_mac, 0, Resam_mac.length());
                        // Level 2 makes getDecryptData decrypt the matching reply.
                        sendDataSafeLevel = 2;
                        return targetData + Resam_mac;
                    } else if ("6a90".equals(resamJmResult.substring(0, 4))) {
                        ResamMethod.ResamJiaMi(sendData, resamJmResult);
                    } else {
                        LogUtil.e(TAG, "Resam加密失败");
                    }
                }
                // Any RESAM path that does not return above falls back to level 1 and to the plain
                // data.
                sendDataSafeLevel = 1;
            } else if (encrypyWay == 2) {//安全单元加解密
                StringBuffer transmissionData = new StringBuffer();
                StringBuffer mac = new StringBuffer();
                // wsType from isHaveWesam selects the peripheral type for the safety unit.
                result = safetyUnit2.wsEncryptData(wsType, sendData, transmissionData, mac);
                if (result == 0) {
                    sendDataSafeLevel = 2;
                    return mac.toString();
                } else {
                    sendDataSafeLevel = 1;
                }
            }

        }
        return sendData;
    }

    /*
     * 仅对数据域进行解密 */
    private boolean getDecryptData(WSFrame wsFrame) {
        // Decryption is tied to the level set by getEncryptData; at level 1 the frame passes
        // through untouched and counts as success.
        if (sendDataSafeLevel == 2) {
            Log.i(TAG, "parseResult_JaiMi: " + DataConvert.toHexString(wsFrame.getFrameBytes()));
            StringBuffer Resam_resumResult = new StringBuffer();
            if (!StringUtil.isBlank(wsFrame.getData())) {
                // ResamJieMi is used whichever encryption way set level 2. The first 4 characters
                // of its output are dropped before the rest is written back into the frame as its
                // data.
                int result = ResamMethod.ResamJieMi(wsFrame.getData(), Resam_resumResult);
                if (result == 0) {
                    wsFrame.setData(Resam_resumResult.substring(4, Resam_resumResult.length()), true);
                } else {
                    // false leads parseRealResult and parseRealResultNew to report a decryption
                    // failure with code -1.
                    return false;
                }
            }
        }
        return true;
    }

    private void parseSecretResult(Message message) {
        // One list is shared by all map entries, so the hex of each frame accumulates. A later
        // entry's callback also receives the hex of earlier frames.
        List<String> datas = new ArrayList<String>();
        Map<String, byte[]> results = (Map<String, byte[]>) message.obj;
        // A null or empty map reports code -1 with a null entry followed by the failure text.
        if (results == null || results.size() <= 0) {
            datas.add(null);
            datas.add("接收外设数据失败");
            sendBroadcastResult(-1, datas, currentWsReceiveDataCallback);
        } else {
            Set<String> keys = results.keySet();
            for (String key : keys) {
                byte[] bytes = results.get(key);
                WSFrame wsFrame = WSFrame.fromBytes(bytes);
                datas.add(DataConvert.toHexString(bytes));
                if (wsFrame != null) {
                    Log.e("blue", "----address----" + wsFrame.getAddress());
                    Log.e("blue", "----type----" + wsFrame.getType());
                    // The function field is parsed as hexadecimal to select a case.
                    switch (Integer.parseInt(wsFrame.getFunction(),16)) {

                        case 0x0101:
                            // The device address and type are saved to shared preferences before
                            // the WESAM check. Code 0 is reported whatever that check returns.
                            SharepreferenceUtil.setWSAdress(context,wsFrame.getAddress());
                            SharepreferenceUtil.setWSType(context,wsFrame.getType());
                            //判断设备数据, 返回WESAM 有没有成功
                            if (isHaveWesam(wsFrame)) {//外设有wesam并且二次发行成功
                                LogUtil.e(TAG, "外设有wesam并进行了二次发行");
                                LogUtil.e(TAG, "掌机安全单元1.0");
                                LogUtil.e(TAG, "掌机安全单元1.0，没有resam");
                            } else {
                                LogUtil.e(TAG,
                                        "外设可能没有resam或resam没有进行二次发行");
                            }
                            sendBroadcastResult(0, datas, currentWsReceiveDataCallback);
                            break;
                        case 0x0503:
                            // The parse result is not consulted, and code 0 is reported even when
                            // the data length is not 104.
                            parseGetResumM2S2Result(wsFrame);
                            sendBroadcastResult(0, datas, currentWsReceiveDataCallback);
                            break;
                        // A 0x2B01 frame produces no callback on this path, although
                        // parseRealResult handles the same code.
                        case 0x2B01:
                            break;

                        default:
                            // Other functions are decoded by parseRealResult, which builds and
                            // reports its own data list separately from this one.
                            parseRealResult(wsFrame);
                            break;
                    }
                } else {
                    datas.add(null);
                    // getNullFrameReason explains why the bytes did not parse. The hex of the
                    // frame stays in the list ahead of the null entry and the reason.
                    datas.add(getNullFrameReason(DataConvert.toHexString(bytes)));
                    sendBroadcastResult(-1, datas, currentWsReceiveDataCallback);
                }
            }
        }
    }

    public void setIsSinglePhase(Boolean _isSinglePhase){
        isSinglePhase = _isSinglePhase;
    }

    private void parseRealResult(WSFrame wsFrame) {
        // A fresh parser per reply; the field of the same name is not used here.
        BTProtocolParser bTProtocolParser = new BTProtocolParser();
        StringBuilder resultStr = new StringBuilder();
        List<String> datas = new ArrayList<String>();
        // The first entry is always the raw frame string, so callers find decoded values from the
        // second entry on.
        datas.add(wsFrame.getFrameString());
        // Decryption runs before decoding because decodeProtocol reads the frame bytes, which
        // setData updates with the plaintext.
        if (getDecryptData(wsFrame)) {//进行解密
            // The parser's return value becomes the result code for every branch below, while
            // resultStr carries the decoded text.
            int result = bTProtocolParser.decodeProtocol(wsFrame.getFrameBytes(), resultStr, isSinglePhase);
            switch (Integer.parseInt(wsFrame.getFunction(),16)) {
                case 0x0101:
                case 0x0102:
                case 0x0103:
                case 0x0801:
                case 0x0802:
                case 0x2101:
                case 0x2102:
                case 0x2103:
                case 0x2104:
                case 0x2105:
                case 0x2106:
                case 0x2201:
                case 0x2202:
                case 0x2203:
                case 0x2301:
                case 0x2302:
                case 0x2303:
                case 0x2502:
                case 0x2801:
                case 0x2802:
                case 0x2B01:
                case 0x5001:
                case 0x5101:
                    datas.add(resultStr.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2003:
                case 0x2005:
                case 0x2006:
                case 0x2007:
                case 0x2008:
                case 0x2009:
                case 0x200C:
                case 0x200D:
                case 0x200E:
                case 0x200F:
                case 0x2010:
                    LogUtil.e("===功能码:" + result + "===数据:" + resultStr.toString());
                    datas.add(resultStr.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2304:
                    LogUtil.e("====现场校验仪下发任务数据====");
                    datas.add(resultStr.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2305:
                    LogUtil.e("====现场校验仪获取任务数据===");
                    datas.add(resultStr.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2394:
                    LogUtil.e("====设置现场校验仪时间===");
                    datas.add(resultStr.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2395:
                    LogUtil.e("====走字误差 下发===");
                    datas.add(resultStr.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2396:
                    LogUtil.e("====走字误差 结果获取===");
                    datas.add(resultStr.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2397:
                    LogUtil.e("====接线检查 结果获取===");
                    datas.add(resultStr.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2398:
                    LogUtil.e("====日计时 下发===");
                    datas.add(resultStr.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2399:
                    LogUtil.e("====日计时 结果获取===");
                    datas.add(resultStr.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2501:
                case 0x2601:
                    if (result == 0) {
                        // On success the decoded text is split on spaces and at most three parts
                        // are kept. For example, "A B C D" yields A, B and C, and D is dropped. On
                        // failure the whole text is added instead.
                        String[] split = resultStr.toString().split(" ");
                        if (split.length > 0) {
                            datas.add(split[0]);
                        }
                        if (split.length > 1) {
                            datas.add(split[1]);
                        }
                        if (split.length > 2) {
                            datas.add(split[2]);
                        }
                    } else {
                        datas.add(resultStr.toString());
                    }
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2503:
                case 0x5201:
                    if (result == 0) {
                        // Same as above but keeps up to four space-separated parts.
                        String[] split = resultStr.toString().split(" ");
                        if (split.length > 0) {
                            datas.add(split[0]);
                        }
                        if (split.length > 1) {
                            datas.add(split[1]);
                        }
                        if (split.length > 2) {
                            datas.add(split[2]);
                        }
                        if (split.length > 3) {
                            datas.add(split[3]);
                        }
                    } else {
                        datas.add(resultStr.toString());
                    }
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                default:
                    // Unknown function codes are still reported, with whatever text the parser
                    // produced and its result code.
                    LogUtil.e("====没有走解析方法===");
                    datas.add(resultStr.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
            }
        } else {
            datas.add("数据解密失败");
            sendBroadcastResult(-1, datas, currentWsReceiveDataCallback);
        }
    }

    private ReturnResult parseRealResultNew(WSFrame wsFrame) {
        if (wsFrame == null) {
            return null;
        }
        ReturnResult realResult = new ReturnResult();
        BTProtocolParserNew bTProtocolParserNew = new BTProtocolParserNew();
        // Stays -1 when decryption fails, so the result code is -1 in that case.
        int result = -1;
        StringBuilder result2 = new StringBuilder();
        List<String> datas = new ArrayList<String>();
        datas.add(wsFrame.getFrameString());
        if (getDecryptData(wsFrame)) {//进行解密
            result = bTProtocolParserNew.decodeProtocolNew(wsFrame, result2);
            // A device-info reply has its decoded text saved through SPUtil.
            // getCjWsTypeSendSimDetentParam later reads the peripheralType key from it.
            if (0x0101 == Integer.parseInt(wsFrame.getFunction(),16)) {//获取外设信息
                SPUtil.setWsDeviceInfo(result2.toString());
            }
            datas.add(result2.toString());
            realResult.setCode(result);
        } else {
            realResult.setCode(-1);
            datas.add("数据解密失败");
        }
        realResult.setDatas(datas);
        return realResult;
    }

    private boolean isHaveWesam(WSFrame wsFrame) {
        if (wsFrame == null) {
            return false;
        }
        // Only a 278-character data field is treated as carrying WESAM information; any other
        // length returns false without changing fields.
        String data = wsFrame.getData();
        if (data.length() == 278) {// 外设有WESAM
            LogUtil.e(TAG, "获取设备信息成功");
            wesamNum = data.substring(90, 106);
            // 翻转
            wesamNum = DataConvert.strReverse(wesamNum, 0, wesamNum.length());
            String wesam_data_c = "00000000000000000000000000000000";
            LogUtil.e(TAG, "--对称密钥版本--" + wesam_data_c);
            wsType = data.substring(258, 260);
            hhxsjsq = data.substring(154, 162);
            LogUtil.e(TAG, "--计数器-1--" + hhxsjsq);
            hhxsjsq = DataConvert.strReverse(hhxsjsq, 0, hhxsjsq.length());//翻转
            LogUtil.e(TAG, "--计数器-2--" + hhxsjsq);
            // The counter is reversed, read as hex, incremented and written back as 8 lowercase
            // hex digits. For example, 000000ff becomes 256, which is written as 00000100.
            // Integer.parseInt rejects values above 7fffffff, so such a counter throws
            // NumberFormatException.
            hhxsjsq = String.format("%08x", Integer.parseInt(hhxsjsq, 16) + 1);
            LogUtil.e(TAG, "--计数器-3--" + hhxsjsq);
            return !"00000000000000000000000000000000".equals(wesam_data_c);
        }
        return false;
    }

    /*
     * M1S1   ESAM&MAC
     *  */
    private boolean getSafetyUnitM1S1(String wesamNum, String kid, String data) {
        StringBuffer m1 = new StringBuffer();
        StringBuffer mac1 = new StringBuffer();
        // The safety unit fills m1 and mac1 from the WESAM number, key version and data.
        int result = safetyUnit2.wsSecretXieShang(wesamNum, kid, data, m1, mac1);
        // On success both values are reversed and stored in a new MyxsResamData. On failure the
        // previous myxsResamData is left in place.
        if (result == 0) {
            LogUtil.e(TAG, "从安全单元获取密钥1,MAC1成功");
            myxsResamData = new MyxsResamData();
            String m1Str = m1.toString();
            String mac1Str = mac1.toString();
            myxsResamData.setM1(DataConvert.strReverse(m1Str, 0, m1Str.length()));//掌机
            myxsResamData.setMac1(DataConvert.strReverse(mac1Str, 0, mac1Str.length()));
            LogUtil.e(TAG, "safetyUnitM1S1---------" + m1Str
                    + "-------M1==" + m1
                    + "--------Mac1==" + mac1Str);
            return true;
        }
        LogUtil.e(TAG, "从安全单元获取密钥1,MAC1失败");
        return false;
    }

    /*
     * M1S1   RESAM&MAC
     *  */
    private boolean getResumM1S1(String wesamNum, String kid) {
        StringBuffer resamM1S1 = new StringBuffer();
        // The return value is a status code, with 0 meaning the call succeeded.
        int resamM1S1Length = ResamMethod.getResamM1S1(wesamNum, kid, resamM1S1);
        if (resamM1S1Length == 0) {
            // At least 72 characters are needed. The first 8 are dropped, and of the rest the last
            // 8 are MAC1 and the remainder is M1. For example, 72 characters leave 64, split into
            // 56 for M1 and 8 for MAC1, each reversed.
            if (null != resamM1S1 && resamM1S1.length() >= 72) {
                LogUtil.e(TAG, "从Resam获取密钥1,MAC1成功");
                String resumResultStr = resamM1S1.substring(8, resamM1S1.length());
                String resumResultM1 = resumResultStr.substring(0,
                        resumResultStr.length() - 8);
                String M1 = DataConvert.strReverse(resumResultM1, 0,
                        resumResultM1.length());
                String resumResultMac1 = resumResultStr
                        .substring(resumResultStr.length() - 8);
                String Mac1 = DataConvert.strReverse(resumResultMac1, 0,
                        resumResultMac1.length());
                LogUtil.e(TAG, "resamM1S1---------" + resumResultStr
                        + "-------M1==" + M1
                        + "--------Mac1==" + Mac1);
                myxsResamData = new MyxsResamData();
                myxsResamData.setM1(M1);//掌机
                myxsResamData.setMac1(Mac1);
                return true;
            } else {
                LogUtil.e(TAG, "从Resam获取密钥1,MAC1失败");
                return false;
            }
        }
        return false;
    }

    /*
     * 互相协商->成功
     *  */
    private boolean mixsSafetyUnit(String wesamNum, String kid, String m2,
                                   String mac2) {
        // Only a status of 0 counts as a confirmed negotiation.
        int result = safetyUnit2.wsSecretXieShangConfirm(wesamNum, kid, m2, mac2);
        if (result == 0) {
            LogUtil.e(TAG, "安全单元密钥协商成功");
            return true;
        }
        LogUtil.e(TAG, "安全单元密钥协商失败");
        return false;
    }

    /*
     * 互相协商
     *  */
    private boolean parseGetResumM2S2Result(WSFrame wsFrame) {
        String m2Data = wsFrame.getData();
        // Exactly 104 characters are accepted. Characters 0 to 95 become m2 and 96 to 103 become
        // mac2, both reversed and kept in fields. Any other length leaves the previous values.
        if (m2Data.length() == 104) {
            LogUtil.e(TAG, "从外设获取密钥2 MAC2成功");
            m2 = m2Data.substring(0, 96);// M2
            mac2 = m2Data.substring(96, 104);// MAC2
            m2 = DataConvert.strReverse(m2, 0, m2.length());
            mac2 = DataConvert.strReverse(mac2, 0, mac2.length());
            LogUtil.d(TAG, "m2------" + m2 + "mac2------" + mac2);
            return true;
        } else {
            LogUtil.e(TAG, "从外设获取密钥2 MAC2失败");
            return false;
        }

    }

    private boolean mixsResum(String m1, String mac1, String m2) {
        StringBuffer myxsResult = new StringBuffer();
        // Success needs both a 0 status and a reply starting with 9000.
        int myxsResultLength = ResamMethod.ResamMyxs(m1, mac1, m2, myxsResult);
        LogUtil.d(TAG, "myxsResult-----------" + myxsResult);
        if (myxsResultLength == 0) {
            if ("9000".equals(myxsResult.substring(0, 4))) {
                LogUtil.e(TAG, "Resum密钥协商成功");
                return true;
            } else {
                LogUtil.e(TAG, "Resum密钥协商失败");
            }
        }
        return false;
    }

    private ReturnResult getReturnResult(int code, List<String> datas) {
        // Builds the same ReturnResult as sendBroadcastResult but returns it instead of delivering
        // it.
        ReturnResult realResult = new ReturnResult();
        realResult.setCode(code);
        realResult.setDatas(datas);
        return realResult;
    }

    /**
     * 把结果回调给应用
     *
     * @param code
     */
    private void sendBroadcastResult(int code, List<String> datas, IWsReceiveDataCallback wsReceiveDataCallback) {
        ReturnResult realResult = new ReturnResult();
        realResult.setCode(code);
        realResult.setDatas(datas);
        // A null callback is skipped silently, and a RemoteException from the receiver is printed
        // and not rethrown.
        if(wsReceiveDataCallback != null){
            try {
                wsReceiveDataCallback.onWsReceiverData(realResult);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 帧解析结果为空时，检查帧格式并返回原因
     *
     * @param frameStr 帧的十六进制字符串
     */
    private String getNullFrameReason(String frameStr) {
        // Checks run in a fixed order and the first failure returns its reason. If every check
        // passes, only the base text is returned.
        String result = "帧结构格式不对";
        // An odd length cannot be whole bytes of hex. For example, a 35-character string stops
        // here.
        if (frameStr.length() % 2 == 1) {
            result += "：返回帧中帧的长度为奇数";
            return result;
        }
        // 36 characters, 18 bytes, is the smallest frame accepted before the marker checks.
        if (frameStr.length() < 36) {
            result += "：返回帧中帧的长度小于最小长度";
            return result;
        }
        // The first and second start markers are compared as the two-character text 97, at
        // characters 0 to 1 and 22 to 23.
        if (!frameStr.substring(0, 2).equals("97")) {
            result += "：第一起始符错误";
            return result;
        }
        if (!frameStr.substring(22, 24).equals("97")) {
            result += "：第二起始符错误";
            return result;
        }
        // The last two characters must be the end marker E9, compared as uppercase text.
        if (!frameStr.substring(frameStr.length() - 2).equals("E9")) {
            result += "：帧结束符错误";
            return result;
        }
        // The two characters before the end marker must equal the checksum DataConvert.getSumValue
        // computes over the frame string.
        if (!frameStr.substring(frameStr.length() - 4, frameStr.length() - 2).equals(DataConvert.getSumValue(frameStr))) {
            result += "：返回帧的校验码不正确";
            return result;
        }
        return result;
    }

    private void jiami(String wsType, String sourseData,StringBuffer Resam_resumResult,StringBuffer Resam_mac){
        // The safety unit's return code is discarded; results come back only through the two
        // buffers.
        safetyUnit2.wsEncryptData(wsType, sourseData, Resam_resumResult, Resam_mac);
    }

    /**
     * 485发送方法
     * @param data
     * @param wsReceiveDataCallback
     */
    public void sendDataBy485(String data,IWsReceiveDataCallback wsReceiveDataCallback){
    }


    /**
     * 读取电能表经串口发来的报文，收到后直接发送一条上报数据给电能表
     * Integer , Void ,byte[]分别表示传给后台任务的参数的类型，后台任务的进度类型，和任务执行完返回数据的类型
     */
    public class ReadComAsyncTask extends AsyncTask<Integer, Void, byte[]> {
        /**
         * Opened in onPreExecute on the main thread, before doInBackground starts reading.
         */
        private A1BSerial a1BSerial;
        /**
         * Holds the last frame that matched meterNo so onProgressUpdate can log it. It is then
         * cleared.
         */
        private byte[] buffers = null;
        private byte[] buff = null;
        /**
         * Set only when the deadline passes, telling onProgressUpdate to send the stop-task
         * request.
         */
        private boolean overTimeFlag = false;
        /**
         * Compared with the address of each parsed 645 packet. Frames for other meters are ignored
         * and reading continues.
         */
        private String meterNo;

        private IWsReceiveDataCallback wsReceiveDataCallback;

        public ReadComAsyncTask(String performMeterNo, IWsReceiveDataCallback wsReceiveDataCallback) {
            this.meterNo = performMeterNo;
            this.wsReceiveDataCallback = wsReceiveDataCallback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //在这里可以初始化串口远程控制器
            a1BSerial = new A1BSerial();
            a1BSerial.open();
        }

        //这里只有一个输入参数，即为串口读取的超时时间
        @Override
        protected byte[] doInBackground(Integer... params) {
            // execute needs one Integer. It serves both as the overall deadline and as each read's
            // timeout. For example, with 3000 each read waits up to 3000 ms, and the loop gives up
            // after the first failed read that ends past 3 seconds.
            long endTime = System.currentTimeMillis() + params[0];
            Log.e("EndTime", endTime + "");
            buff = receiveData(params[0]);
            while (buff == null) {
                if (System.currentTimeMillis() > endTime) {
                    Log.e("EndTime", "1");
                    // publishProgress runs onProgressUpdate on the main thread, which here sends
                    // the stop-task frame.
                    publishProgress(new Void[0]);
                    overTimeFlag = true;
                    return null;
                }
                buff = receiveData(params[0]);
            }
            // Progress is published on success too, so the matching frame gets logged.
            publishProgress(new Void[0]);
            return buff;
        }

        /**
         * 读取串口数据
         *
         * @return
         */
        private byte[] receiveData(int readTimeOut) {
            StringBuffer stringBuffer = new StringBuffer();
            a1BSerial.read(stringBuffer, readTimeOut);
            //首先打印读到的串口数据
            byte[] bytes = DataConvert.toBytes(stringBuffer.toString());
            if (bytes != null) {
                LogUtil.e(bytes.toString());
            }
            if (bytes != null && bytes.length > 0) {
                // A missing header, an unparsable packet or an address other than meterNo all
                // return null, so doInBackground keeps reading.
                int offset = Gb645MeterPacket.getMsgHeadOffset(bytes, 0);
                if (offset != -1) {
                    Gb645MeterPacket gb645MeterPacket = Gb645MeterPacket.getPacket(bytes, offset);
                    if (gb645MeterPacket != null
                            && this.meterNo.equals(gb645MeterPacket.getAddress().getAddress())) {
                        this.buffers = bytes;
                        return bytes;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            if (overTimeFlag) {
                LogUtil.e("超时,跳出等待...\n");
                getCjAndCalWsTypeQuitTask(wsReceiveDataCallback);
            }
            if (buffers != null) {
                LogUtil.e("掌机收到报文:" + BcdUtils.binArrayToString(buffers) + "\n");
                this.buffers = null;
            }

        }

        /**
         * @param result doInBackground 返回的报文，在主线程中处理
         */
        @Override
        protected void onPostExecute(byte[] result) {
            if (result != null) {
                // The reply packet is addressed to the same meterNo that the received frame
                // matched.
                Gb645MeterPacket gb645Packet = new Gb645MeterPacket(meterNo);
                gb645Packet.getControlCode().setValue((byte) 0x91);
                gb645Packet.getData().putByte((byte) 0x01);
                // Four fixed data bytes are followed by the current weekday, day, month and
                // two-digit year, each BCD-encoded.
                gb645Packet.getData().putByte((byte) 1);
                gb645Packet.getData().putByte((byte) 0);
                gb645Packet.getData().putByte((byte) 4);
                GregorianCalendar cal = new GregorianCalendar();
                cal.setTime(new Date());
                // Calendar counts Sunday as 1, so subtracting 1 gives 0 for Sunday through 6 for
                // Saturday. MONTH is zero-based, hence the +1, and YEAR % 100 keeps the last two
                // digits.
                gb645Packet.getData().putByte(BcdUtils.intToBcd((byte) (cal.get(cal.DAY_OF_WEEK) - 1)));
                gb645Packet.getData().putByte(BcdUtils.intToBcd((byte) (cal.get(cal.DATE))));
                gb645Packet.getData().putByte(BcdUtils.intToBcd((byte) (cal.get(cal.MONTH) + 1)));
                gb645Packet.getData().putByte(BcdUtils.intToBcd((byte) (cal.get(cal.YEAR) % 100)));
                byte[] resultBytes = gb645Packet.getValue();
                // The serial port takes hex text, so the packet bytes are converted before
                // writing.
                a1BSerial.write(DataConvert.toHexString(resultBytes));
                LogUtil.e("掌机发送485报文..." + BcdUtils.binArrayToString(resultBytes));
            } else {
                LogUtil.e("没有接收到串口发送过来的数据\n");
            }
        }
    }

    /**
     * 通过485串口下发任务数据或读取返回数据
     */
    class OperateComAsyncTask extends AsyncTask<String, String, Integer> {
        private A1BSerial a1BSerial;
        private IWsReceiveDataCallback wsReceiveDataCallback;
        /**
         * Used only in write mode, as the frame address that is logged.
         */
        private String mAddress;
        private String mOrderNum;
        private String mSendData;
        /**
         * Becomes the single data entry reported to the callback: the text read in read mode, or
         * the write result in write mode.
         */
        private String mResultData;

        /**
         * An empty sendData selects read mode; otherwise the task writes.
         */
        public OperateComAsyncTask(String address, String orderNum, String sendData,
                                   IWsReceiveDataCallback wsReceiveDataCallback) {
            this.wsReceiveDataCallback = wsReceiveDataCallback;
            this.mAddress = address;
            this.mOrderNum = orderNum;
            this.mSendData = sendData;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Paired with the close in onPostExecute, so each task opens and closes its own port.
            a1BSerial = new A1BSerial();
            a1BSerial.open();
        }

        @Override
        protected Integer doInBackground(String... params) {
            if (TextUtils.isEmpty(mSendData)) {
                StringBuffer buffer = new StringBuffer();
                // Waits up to 5000 ms for incoming data.
                a1BSerial.read(buffer, 5000L);
                Log.e(TAG, "onResponse:" + buffer.toString());
                mResultData = buffer.toString();
                if (!TextUtils.isEmpty(mResultData)) {
                    return 0;
                }
            } else {
                LogUtil.e(TAG, "485 send = " + mSendData);
                // A WSFrame with function 0x2304 is built around the data and its string is
                // logged.
                WSFrame wsFrame = WSFrame.builder().address(mAddress).function(0x2304).data(mSendData).build();
                Log.e(TAG, "下发任务数据: " + wsFrame.getFrameString());
                // The caller's mSendData goes to the port, and the port's return value becomes
                // both the result code and the reported data.
                int write = a1BSerial.write(mSendData);
                LogUtil.e(TAG, "485 send 返回标识= " + write);
                mResultData = String.valueOf(write);
                return write;
            }
            // A read returns 0 when data arrived and -1 otherwise. A write returns the port's
            // write result. onPostExecute closes the serial port and reports to the callback.
            return -1;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // The port is closed before the callback runs, and the result code is whatever
            // doInBackground returned.
            a1BSerial.close();
            List<String> datas = new ArrayList<>();
            datas.add(mResultData);
            sendBroadcastResult(integer, datas, wsReceiveDataCallback);
        }
    }

}
