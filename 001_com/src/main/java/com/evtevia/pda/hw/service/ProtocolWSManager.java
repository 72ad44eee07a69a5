/*
 * Drives exchanges between the handheld and a peripheral, over a Bluetooth task or an RS-485
 * serial port, and turns the replies into ReturnResult callbacks. Each public request stores its
 * callback in currentWsReceiveDataCallback and builds a request object around btTask. Most
 * requests pass their payload through getEncryptData first. Messages posted to the handler that
 * bluetoothInit gives to BlueToothAsyncTask go through parseSecretResult and parseRealResult, and
 * are delivered to whichever callback was stored last. bluetoothInit must run before any Bluetooth
 * request so that btTask and the handler exist, and the sendDataSafeLevel set while encrypting
 * decides whether replies are decrypted.
 */
package com.evtevia.pda.hw.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.frme.protocol.ws.WSFrame;
import com.evtevia.pda.hardware.frame.bluetooth.BTProtocolParser;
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
import com.evtevia.pda.hw.IWsReceiveDataCallback;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.entity.e_device.device.CHJCImpl;
import com.evtevia.pda.hw.entity.e_device.device.CQJC_XJImpl;
import com.evtevia.pda.hw.entity.e_device.device.CarrierDetentImpl;
import com.evtevia.pda.hw.entity.e_device.device.EnvirParamImpl;
import com.evtevia.pda.hw.entity.e_device.device.HPLCCheckHelper;
import com.evtevia.pda.hw.entity.e_device.device.ILiveDetent;
import com.evtevia.pda.hw.entity.e_device.device.LabelChoice;
import com.evtevia.pda.hw.entity.e_device.device.LabelData;
import com.evtevia.pda.hw.entity.e_device.device.LabelGBChoice;
import com.evtevia.pda.hw.entity.e_device.device.LabelGBPC;
import com.evtevia.pda.hw.entity.e_device.device.LabelImpl;
import com.evtevia.pda.hw.entity.e_device.device.LabelPC;
import com.evtevia.pda.hw.entity.e_device.device.LabelWriteData;
import com.evtevia.pda.hw.entity.e_device.device.LiveCalibrator;
import com.evtevia.pda.hw.entity.e_device.device.LiveDetentImpl;
import com.evtevia.pda.hw.entity.e_device.device.MeterFaultImpl;
import com.evtevia.pda.hw.entity.e_device.device.QueryParamImpl;
import com.evtevia.pda.hw.entity.e_device.device.SimDetentImpl;
import com.evtevia.pda.hw.entity.e_device.entity.CarrierData;
import com.evtevia.pda.hw.entity.e_device.entity.ErrorDataFiled;
import com.evtevia.pda.hw.entity.e_device.entity.MeterJXCWDataFiled;
import com.evtevia.pda.hw.entity.e_device.entity.MyxsResamData;
import com.evtevia.pda.hw.entity.e_device.entity.SimData;
import com.evtevia.pda.hw.entity.e_device.entity.UserNoDataFiled;
import com.evtevia.pda.hw.entity.e_device.entity.XBDataFiled;
import com.evtevia.pda.hw.ui.activity.BlueConnectActivity;
import com.evtevia.pda.hw.utils.HexUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProtocolWSManager {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Context from the first getInstance call. It starts activities, sends broadcasts and is
     * handed to every request object, so it lives as long as the singleton.
     */
    private Context context;
    private static ProtocolWSManager mInstance;

    /**
     * Parser kept for the EPC helpers errorEPC_Data and getReadData used in parseRealResult;
     * decoding itself uses a fresh parser for each frame.
     */
    BTProtocolParser bTProtocolParser = new BTProtocolParser();

    //当前回调对象
    private IWsReceiveDataCallback currentWsReceiveDataCallback;

    //蓝牙异步任务
    private BlueToothAsyncTask btTask = null;

    /**
     * Main-looper handler, created once by bluetoothInit and cleared by bluetoothRelease.
     * handleMessage therefore runs on the UI thread, and so do parseSecretResult and every
     * callback delivery it triggers.
     */
    private Handler handler;

    /**
     * 接收蓝牙数据
     */
    private static final int RECEIVER_BLUETOOTH_DATA = 0x5001;
    /**
     * 接收蓝牙链接回调
     */
    private static final int RECEIVER_BLUETOOTH_LINK_DATA = 0x5006;

    /**
     * 广播权限
     */
    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";

    /**
     * Holds the MAC2 text from the peripheral's 0x0503 reply; secretM2 below holds the key-2 text.
     * parseGetResumM2S2Result stores both after DataConvert.strReverse.
     */
    private String mac2;
    private String secretM2;
    /**
     * 密钥协商时的resam数据
     */
    private MyxsResamData myxsResamData;
    /**
     * 是否密钥协商成功
     */
    private boolean myxsSuccessFlag = false;
    /**
     * 外设参数查询
     */
    private QueryParamImpl queryResamParam;
    /**
     * WeSAM序列号
     */
    private String wesamNum;
    /**
     * 发送时使用的安全域
     */
    private String kid = "00000000";
    /**
     * 发送时的加密等级
     */
    private int sendDataSafeLevel = 1;

    /**
     * Two hex characters cut from the device-info reply in isHaveWesam; getEncryptData passes this
     * value to the safety unit in mode 2.
     */
    private String wsType;
    /**
     * 加密方式 0-明文   1-resam加密   2-安全单元加密
     */
    private int encrypyWay = 0;
    /**
     * Counter from the device-info reply, reversed and incremented by one in isHaveWesam, then
     * kept as eight lowercase hex digits.
     */
    private String counterValue;
    /**
     * 蓝牙超时时间
     */
    private int blueConnectTimeOut = 20000;
    /**
     * Set true by the link message and false by the disconnect message in the handler.
     */
    private boolean isBlueConnect = false;
    private static final String MASTER_NODE_ADDRESS = "masterNodeAddress=";
    private static final String FROM_NODE_ADDRESS = "，fromNodeAddress=";
    private static final String MODULE_TYPE = "，moduleType=";
    private static final String METER_TYPE = "，meter_type=";
    private static final String DATE = "，date=";
    private static final String TEST_METER_ADDRESS = "testMeterAddress=";

    /**
     * Serial port shared by sendDataBy485, the set485 methods, init485 and release485; the two
     * inner tasks open separate A1BSerial instances of their own.
     */
    private A1BSerial a1BSerial;

    /**
     * Passed to BTProtocolParser.decodeProtocol for every frame parsed in parseRealResult; only
     * setIsSinglePhase changes it.
     */
    private boolean isSinglePhase = false;

    /**
     * Safety-unit facade used by encryption mode 2 and by the safety-unit key-agreement helpers.
     */
    private ISafetyUnit2 safetyUnit2;

    /**
     * Wires the safety unit from the bottom up: the A1B module and the protocol go into
     * CommonSafetyUnitEssentialMethod, which CommonSafetyUnit2 then wraps. Bluetooth and serial
     * resources are not touched here; the methods that need them create them when first used.
     */
    public ProtocolWSManager(Context context) {
        this.context = context;
        A1BSafetyUnitModule module = new A1BSafetyUnitModule();
        SafetyUnitProtocol protocol = new SafetyUnitProtocol();
        CommonSafetyUnitEssentialMethod method = new CommonSafetyUnitEssentialMethod(protocol, module);
        safetyUnit2 = new CommonSafetyUnit2(method);
    }

    /**
     * Creates the single instance on first use. Only the first caller's context is kept; later
     * calls get the same object whatever context they pass.
     */
    public static ProtocolWSManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ProtocolWSManager(context);
        }
        return mInstance;
    }

    /**
     * 蓝牙初始化和接收回调
     */
    @SuppressLint("HandlerLeak")
    public void bluetoothInit(final IWsReceiveDataCallback callback) {
        LogUtil.e("开始蓝牙初始化");

        // The callback is stored first so that the link message from the new task reaches this
        // caller.
        this.currentWsReceiveDataCallback = callback;

        // The handler is reused across init calls. Only bluetoothRelease clears it, so an init
        // after a release builds a fresh handler bound to the main looper.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    List<String> datas = null;
                    // RECEIVER_BLUETOOTH_DATA carries a Map of received frames in msg.obj. The
                    // link and 0x5009 messages only set isBlueConnect and report one text line
                    // with code 0, so callers see connection changes through the same callback as
                    // data.
                    switch (msg.what) {
                        //处理蓝牙接收到的外设数据
                        case RECEIVER_BLUETOOTH_DATA:
                            parseSecretResult(msg);
                            break;
                        //蓝牙链接
                        case RECEIVER_BLUETOOTH_LINK_DATA:
                            LogUtil.e("蓝牙初始化成功");
                            datas = new ArrayList<>();
                            isBlueConnect = true;
                            datas.add("蓝牙初始化成功");
                            sendBroadcastResult(0, datas, currentWsReceiveDataCallback);
                            break;
                        //蓝牙连接断开
                        case 0x5009:
                            LogUtil.e("蓝牙连接已经断开");
                            datas = new ArrayList<>();
                            isBlueConnect = false;
                            datas.add("蓝牙连接已经断开");
                            sendBroadcastResult(0, datas, currentWsReceiveDataCallback);
                            break;
                    }
                }
            };
        }

        // A task is created only when none exists, so repeated init calls neither open a second
        // connection nor show the device picker again. The picker activity is launched before the
        // task starts.
        if (null == btTask) {
            btTask = new BlueToothAsyncTask(context, handler);
            showBlueDevice();
            // A single space is the only parameter value handed to the task.
            btTask.execute(" ");
        }

    }

    /**
     * 蓝牙数据释放
     */
    public void bluetoothRelease(IWsReceiveDataCallback callback) {
        LogUtil.e("释放蓝牙占用的资源");
        this.currentWsReceiveDataCallback = callback;

        // Cancels the task, closes and drops its blueTooth link, then removes pending data and
        // link messages and drops the handler, so a later bluetoothInit starts again with a new
        // task and a new handler.
        if (null != btTask) {
            btTask.cancel(true);
            if (null != btTask.blueTooth) {
                btTask.blueTooth.close();
                btTask.blueTooth = null;
            }
            btTask = null;
        }

        if (handler != null) {
            handler.removeMessages(RECEIVER_BLUETOOTH_DATA);
            handler.removeMessages(RECEIVER_BLUETOOTH_LINK_DATA);
            handler = null;
        }
    }

    /**
     * 显示可连接蓝牙设备
     */
    private void showBlueDevice() {
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(context, BlueConnectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 通过蓝牙发送数据
     */
    public void sendDataByBlueTooth(String parms, IWsReceiveDataCallback callback) {
        LogUtil.e("通过蓝牙发送数据");
        // Hands the text to another component through broadcast action "bluesend" with extra
        // "name"; only receivers that hold BROADCAST_PERMISSION_DISC get it. This method reports
        // no result of its own.
        Intent intent = new Intent();
        intent.setAction("bluesend");
        intent.putExtra("name", parms);
        context.sendBroadcast(intent, BROADCAST_PERMISSION_DISC);
    }

    /**
     * 通过485发送数据
     */
    public void sendDataBy485(String parms, IWsReceiveDataCallback callback) {
        // Runs synchronously on the calling thread: it opens the shared port, writes, then reads
        // with a five-second timeout. The write result is only logged. The callback always
        // receives code 0 together with whatever text the read collected, which can be empty.
        if (a1BSerial == null) {
            a1BSerial = new A1BSerial();
        }
        a1BSerial.open();
        int writeResult = a1BSerial.write(parms);
        LogUtil.i(TAG, "485 send 返回标识= " + writeResult);

        StringBuffer sb = new StringBuffer();
        a1BSerial.read(sb, 5 * 1000);
        Log.e(TAG, "onResponse:" + sb.toString());

        List<String> datas = new ArrayList<>();
        datas.add(sb.toString());
        sendBroadcastResult(0, datas, callback);
    }

    /**
     * 485 串口波特率
     *
     * @param baudRate 波特率
     */
    public void set485BaudRate(int baudRate) {
        if (a1BSerial == null) {
            a1BSerial = new A1BSerial();
        }
        // Closes the port before changing the rate and reopens it after a one-second pause, so the
        // calling thread blocks for at least one second. Because the port is created first when
        // missing, this also works before init485.
        a1BSerial.close();
        a1BSerial.setBaudrate(baudRate);
        SystemClock.sleep(1 * 1000);
        a1BSerial.open();
    }

    /**
     * 485 串口参数
     */
    public void set485Params(int baudRate, int dataBit, int stopBit, int verify) {
        if (a1BSerial == null) {
            a1BSerial = new A1BSerial();
        }

        // Same close, configure, pause and reopen sequence as set485BaudRate, with data bits, stop
        // bits and parity passed through unchanged.
        a1BSerial.close();
        a1BSerial.setParam(baudRate, dataBit, stopBit, verify);
        SystemClock.sleep(1 * 1000);
        a1BSerial.open();
    }

    /**
     * 485 初始化和释放
     */
    public void init485() {
        // Replaces the shared port with a new, open instance; sendDataBy485 still calls open again
        // before each send.
        a1BSerial = new A1BSerial();
        a1BSerial.open();
    }

    public void release485() {
        // Closes the port but keeps the instance, so the next sendDataBy485 or set485 call reopens
        // the same object.
        if (a1BSerial != null) {
            a1BSerial.close();
        }
    }

    /**
     * 设置外设设备类型
     */
    public void setMyxzDeviceType(int type) {
        // Writes a static field of BluetoothChatService, so the type applies to every user of that
        // class in the process, not just to this manager.
        BluetoothChatService.devicesType = type;
    }

    /**
     * 读取设备信息
     */
    public void queryWSDeviceInfo(IWsReceiveDataCallback callback) {
        LogUtil.e("读取外设设备信息");

        // Unlike the other queries, this one keeps its QueryParamImpl in the queryResamParam
        // field. The device-info reply is handled in parseSecretResult under function 0x0101.
        this.currentWsReceiveDataCallback = callback;
        queryResamParam = new QueryParamImpl(btTask);
        queryResamParam.queryDeviceInfo(context);
    }

    /**
     * 获取计量外设的温度
     */
    public void getCalWsTypeWd(IWsReceiveDataCallback callback) {
        LogUtil.e("获取计量外设的温度");

        this.currentWsReceiveDataCallback = callback;
        // Temperature and humidity are read the same way: a new EnvirParamImpl over the current
        // btTask sends the request, with no payload and no encryption.
        EnvirParamImpl envirParam = new EnvirParamImpl(btTask);
        envirParam.getWd();
    }

    /**
     * 获取计量外设的湿度
     */
    public void getCalWsTypeSd(IWsReceiveDataCallback callback) {
        LogUtil.e("获取计量外设的湿度");

        this.currentWsReceiveDataCallback = callback;
        EnvirParamImpl envirParam = new EnvirParamImpl(btTask);
        envirParam.getSd();
    }

    /**
     * 获取场强检测数据
     */
    public void getCalWsTypeCQCheck(IWsReceiveDataCallback callback) {
        LogUtil.e("场强检测");
        this.currentWsReceiveDataCallback = callback;
        CQJC_XJImpl cqjcImpl = new CQJC_XJImpl(btTask);
        cqjcImpl.getCQJCData();
    }

    /**
     * 获取电能表误差数据
     */
    public void getCalWsTypeMeterErrorData(String testMeterAddress,
                                           String pulseNum,
                                           IWsReceiveDataCallback callback) {
        LogUtil.e("获取电能表误差数据---testMeterAddress=" + testMeterAddress
                + "，pulseNum=" + pulseNum);
        this.currentWsReceiveDataCallback = callback;
        // Pattern shared by the measurement calls below. The field object serialises the arguments
        // with fromString, getEncryptData may replace that text with ciphertext and MAC, and the
        // impl sends it over btTask. If bluetoothInit has not run, btTask is null and the impl
        // receives null.
        LiveDetentImpl liveDetentImpl = new LiveDetentImpl(btTask);
        ErrorDataFiled errorDataFiled = new ErrorDataFiled();
        errorDataFiled.setTestMeterAddress(testMeterAddress);
        errorDataFiled.setPulseNum(pulseNum);
        liveDetentImpl.getMeterErrorData(context, getEncryptData(errorDataFiled.fromString()));
    }

    /**
     * 获取电能表谐波数据
     */
    public void getCalWsTypeMeterXBSJData(String testMeterAddress,
                                          String xbsjlx,
                                          IWsReceiveDataCallback callback) {
        LogUtil.e("获取电能表谐波数据---testMeterAddress=" + testMeterAddress
                + "，xbsjlx=" + xbsjlx);
        this.currentWsReceiveDataCallback = callback;
        // Built like the error request, with xbsjlx in place of the pulse count.
        LiveDetentImpl liveDetentImpl = new LiveDetentImpl(btTask);
        XBDataFiled xbDataFiled = new XBDataFiled();
        xbDataFiled.setTestMeterAddress(testMeterAddress);
        xbDataFiled.setXbsjlx(xbsjlx);
        liveDetentImpl.getMeterXBSJData(context, getEncryptData(xbDataFiled.fromString()));
    }

    /**
     * 电能表接线错误数据采集
     */
    public void getCalWsTypeMeterJXCWData(String testMeterAddress,
                                          String fzlx,
                                          String glys1,
                                          String glys2,
                                          IWsReceiveDataCallback callback) {
        LogUtil.e("获取电能表接线错误数据---testMeterAddress=" + testMeterAddress
                + "，fzlx=" + fzlx + "，glys1=" + glys1 + "，glys2=" + glys2);
        this.currentWsReceiveDataCallback = callback;
        LiveDetentImpl liveDetentImpl = new LiveDetentImpl(btTask);
        // The meter address and fzlx, glys1 and glys2 are all stored as given, with no
        // normalisation.
        MeterJXCWDataFiled meterJXCWDataFiled = new MeterJXCWDataFiled();
        meterJXCWDataFiled.setMeterAddress(testMeterAddress);
        meterJXCWDataFiled.setFzlx(fzlx);
        meterJXCWDataFiled.setGlys1(glys1);
        meterJXCWDataFiled.setGlys2(glys2);
        liveDetentImpl.getMeterJXCWData(context, getEncryptData(meterJXCWDataFiled.fromString()));
    }

    /**
     * 串户检测
     */
    public void getCalWsTypeDoCHJC(String userNo,
                                   IWsReceiveDataCallback callback) {
        LogUtil.e("串户检测---userNo=" + userNo);

        this.currentWsReceiveDataCallback = callback;
        CHJCImpl chjcImpl = new CHJCImpl(btTask);
        UserNoDataFiled userNoDataFiled = new UserNoDataFiled();
        userNoDataFiled.setUserNo(userNo);
        chjcImpl.doCHJC(context, getEncryptData(userNoDataFiled.fromString()));
    }

    /**
     * 台区识别
     */
    public void getCalWsTypeDoTQSB(String param_mode,
                                   IWsReceiveDataCallback callback) {
        LogUtil.e("进行台区识别---param_mode=" + param_mode);

        this.currentWsReceiveDataCallback = callback;
        // The mode string is encrypted as given, with no length normalisation; compare
        // getCalWsTypeDoTQSBDo.
        CHJCImpl chjcImpl = new CHJCImpl(btTask);
        chjcImpl.doTQSB(getEncryptData(param_mode));
    }

    /**
     * 获取台区识别结果
     */
    public void getCalWsTypeDoTQSBDo(String param_mode,
                                     IWsReceiveDataCallback callback) {
        LogUtil.e("获取台区识别结果---param_mode=" + param_mode);

        this.currentWsReceiveDataCallback = callback;
        CHJCImpl chjcImpl = new CHJCImpl(btTask);
        // Here the mode first goes through DataConvert.changeStringLength with length 2, and only
        // then through encryption.
        chjcImpl.doTQSBDo(getEncryptData(DataConvert.changeStringLength(param_mode, 2)));
    }

    /**
     * 电能表故障检测
     */
    public void getCalWsTypeMeterFault(String meterAddress,
                                       IWsReceiveDataCallback callback) {
        LogUtil.e("电能表故障检测---meterAddress=" + meterAddress);

        this.currentWsReceiveDataCallback = callback;
        MeterFaultImpl meterFaultImpl = new MeterFaultImpl(btTask);
        // The meter address goes through DataConvert.handleMeterNo before encryption, as the
        // source address does in most carrier checks.
        meterFaultImpl.getMeterFault(getEncryptData(DataConvert.handleMeterNo(meterAddress)));
    }

    /**
     * 集抄获取SIM卡信息
     */
    public void getCjWsTypeGetSimInfo(IWsReceiveDataCallback callback) {
        LogUtil.e("获取sim卡信息");

        this.currentWsReceiveDataCallback = callback;
        // The SIM-info and SIM-result requests carry no payload and skip getEncryptData.
        SimDetentImpl simDetentImpl = new SimDetentImpl(btTask);
        simDetentImpl.getSimInfo(context);
    }

    /**
     * 下发SIM卡数据
     */
    public void getCjWsTypeSendSimDetentParam(String tmnl_address,
                                              String protocol_type,
                                              String web_ip,
                                              String web_port,
                                              String operators_type,
                                              String wlzs_type,
                                              String apn_name,
                                              String network_name,
                                              String network_pwd,
                                              String transmission_mode,
                                              IWsReceiveDataCallback callback) {
        LogUtil.e("下发sim卡参数---tmnl_address=" + tmnl_address + "，protocol_type="
                + protocol_type + "，web_ip=" + web_ip + "，web_port=" + web_port
                + "，operators_type=" + operators_type + "，wlzs_type=" + wlzs_type
                + "，apn_name=" + apn_name + "，network_name=" + network_name + "，"
                + "network_pwd=******" + "，transmission_mode=" + transmission_mode);

        this.currentWsReceiveDataCallback = callback;
        SimDetentImpl simDetentImpl = new SimDetentImpl(btTask);
        // All ten SIM parameters, password included, go into SimData and are serialised and
        // encrypted together; only the log line masks the password.
        SimData simData = new SimData();
        simData.setTmnl_address(tmnl_address);
        simData.setProtocol_type(protocol_type);
        simData.setWeb_ip(web_ip);
        simData.setWeb_port(web_port);
        simData.setOperators_type(operators_type);
        simData.setWlzs_type(wlzs_type);
        simData.setApn_name(apn_name);
        simData.setNetwork_name(network_name);
        simData.setNetwork_pwd(network_pwd);
        simData.setTransmission_mode(transmission_mode);
        simDetentImpl.sendSimDetentParam(context, getEncryptData(simData.fromString()));
    }

    /**
     * 获取SIM卡检测结果
     */
    public void getCjWsTypeGetSimDetentResult(IWsReceiveDataCallback callback) {
        LogUtil.e("获取sim卡检测结果");

        this.currentWsReceiveDataCallback = callback;
        SimDetentImpl simDetentImpl = new SimDetentImpl(btTask);
        simDetentImpl.getSimDetentResult(context);
    }

    /**
     * 集抄和计量退出任务
     */
    public void getCjAndCalWsTypeQuitTask(IWsReceiveDataCallback callback) {
        LogUtil.e("停止任务执行");

        this.currentWsReceiveDataCallback = callback;
        // The quit request is sent through SimDetentImpl for both collection and metering tasks.
        // ReadComAsyncTask also calls this method when its wait times out.
        SimDetentImpl simDetentImpl = new SimDetentImpl(btTask);
        simDetentImpl.quit(context);
    }

    /**
     * 集抄查询采集器整机信息
     */
    public void getCjWsTypeCjqZJCheck(String dest_address,
                                      String source_address,
                                      String moduleType,
                                      String meter_type,
                                      String date,
                                      IWsReceiveDataCallback callback) {
        LogUtil.e("采集器整机检测---masterNodeAddress=" + dest_address + "，fromNodeAddress="
                + source_address + "，moduleType=" + moduleType + "，meter_type=" + meter_type + "，date=" + date);

        this.currentWsReceiveDataCallback = callback;
        CarrierDetentImpl carrierDetentImpl = new CarrierDetentImpl(btTask);
        CarrierData carrierData = new CarrierData();
        // The destination is normalised with changeStringLength to 12, and the source with
        // handleMeterNo, before serialising.
        carrierData.setMasterNodeAddress(DataConvert.changeStringLength(dest_address, 12));
        carrierData.setFromNodeAddress(DataConvert.handleMeterNo(source_address));
        carrierData.setModuleType(moduleType);
        carrierData.setMeter_type(meter_type);
        carrierData.setDate(date);
        carrierDetentImpl.collectorWattHour(context, getEncryptData(carrierData.fromString()));

        // After sending, a 485 listener waits up to 30000 ms for a 645 frame whose address equals
        // source_address, and answers it. The listener compares against the raw source_address,
        // not the normalised one.
        ReadComAsyncTask task = new ReadComAsyncTask(source_address, currentWsReceiveDataCallback);
        task.execute(30000);
    }

    /**
     * 集抄 查询集中器整机信息
     */
    public void getCjWsTypeJzqZJCheck(String dest_address,
                                      String source_address,
                                      String moduleType,
                                      String meter_type,
                                      String date,
                                      IWsReceiveDataCallback callback) {
        LogUtil.e("集中器整机检测---masterNodeAddress=" + dest_address + "，fromNodeAddress="
                + source_address + "，moduleType=" + moduleType + "，meter_type=" + meter_type + "，date=" + date);

        this.currentWsReceiveDataCallback = callback;
        CarrierDetentImpl carrierDetentImpl = new CarrierDetentImpl(btTask);
        CarrierData carrierData = new CarrierData();
        carrierData.setMasterNodeAddress(DataConvert.changeStringLength(dest_address, 12));
        carrierData.setFromNodeAddress(DataConvert.handleMeterNo(source_address));
        carrierData.setModuleType(moduleType);
        carrierData.setMeter_type(meter_type);
        carrierData.setDate(date);
        // Same record as the collector check, sent as a concentrator request and without the 485
        // listener.
        carrierDetentImpl.concentratorWattHour(context, getEncryptData(carrierData.fromString()));
    }

    /**
     * 集抄 查询电表整机信息
     */
    public void getCjWsTypeMeterZJCheck(String dest_address,
                                        String source_address,
                                        String moduleType,
                                        String meter_type,
                                        IWsReceiveDataCallback callback) {
        LogUtil.e("电能表整机检测---masterNodeAddress=" + dest_address + "，fromNodeAddress="
                + source_address + "，moduleType=" + moduleType + "，meter_type=" + meter_type);

        this.currentWsReceiveDataCallback = callback;
        CarrierDetentImpl carrierDetentImpl = new CarrierDetentImpl(btTask);
        CarrierData carrierData = new CarrierData();
        // This check passes both addresses unchanged and sets no date, unlike the other carrier
        // checks.
        carrierData.setMasterNodeAddress(dest_address);
        carrierData.setFromNodeAddress(source_address);
        carrierData.setModuleType(moduleType);
        carrierData.setMeter_type(meter_type);
        carrierDetentImpl.meterWattHour(context, getEncryptData(carrierData.fromString()));
    }

    /**
     * 集抄 查询电表载波模块信息
     */
    public void getCjWsTypeMeterModuleCheck(String dest_address,
                                            String source_address,
                                            String moduleType,
                                            String meter_type,
                                            String date,
                                            IWsReceiveDataCallback callback) {
        LogUtil.e("电能表载波模块检测---masterNodeAddress=" + dest_address + "，fromNodeAddress="
                + source_address + "，moduleType=" + moduleType + "，meter_type=" + meter_type + "，date=" + date);

        this.currentWsReceiveDataCallback = callback;
        CarrierDetentImpl carrierDetentImpl = new CarrierDetentImpl(btTask);
        CarrierData carrierData = new CarrierData();
        // Both addresses also go unchanged here, while the date is set.
        carrierData.setMasterNodeAddress(dest_address);
        carrierData.setFromNodeAddress(source_address);
        carrierData.setModuleType(moduleType);
        carrierData.setMeter_type(meter_type);
        carrierData.setDate(date);
        carrierDetentImpl.meterModule(context, getEncryptData(carrierData.fromString()));
    }

    /**
     * 集抄 查询集中器载波模块信息
     */
    public void getCjWsTypeJzqModuleCheck(String dest_address,
                                          String source_address,
                                          String moduleType,
                                          String meter_type,
                                          String date,
                                          IWsReceiveDataCallback callback) {
        LogUtil.e("集中器载波模块检测---masterNodeAddress=" + dest_address + "，fromNodeAddress="
                + source_address + "，moduleType=" + moduleType + "，meter_type=" + meter_type + "，date=" + date);

        this.currentWsReceiveDataCallback = callback;
        CarrierDetentImpl carrierDetentImpl = new CarrierDetentImpl(btTask);
        CarrierData carrierData = new CarrierData();
        // Same normalisation as the collector and concentrator whole-device checks.
        carrierData.setMasterNodeAddress(DataConvert.changeStringLength(dest_address, 12));
        carrierData.setFromNodeAddress(DataConvert.handleMeterNo(source_address));
        carrierData.setModuleType(moduleType);
        carrierData.setMeter_type(meter_type);
        carrierData.setDate(date);
        carrierDetentImpl.concentratorModule(context, getEncryptData(carrierData.fromString()));
    }

    /**
     * 集抄 查询采集器载波模块信息
     */
    public void getCjWsTypeCjqModuleCheck(String dest_address,
                                          String source_address,
                                          String moduleType,
                                          String meter_type,
                                          String date,
                                          IWsReceiveDataCallback callback) {
        LogUtil.e("采集器载波模块检测---masterNodeAddress=" + dest_address + "，fromNodeAddress="
                + source_address + "，moduleType=" + moduleType + "，meter_type=" + meter_type + "，date=" + date);

        this.currentWsReceiveDataCallback = callback;
        CarrierDetentImpl carrierDetentImpl = new CarrierDetentImpl(btTask);
        CarrierData carrierData = new CarrierData();
        carrierData.setMasterNodeAddress(DataConvert.changeStringLength(dest_address, 12));
        carrierData.setFromNodeAddress(DataConvert.handleMeterNo(source_address));
        carrierData.setModuleType(moduleType);
        carrierData.setMeter_type(meter_type);
        carrierData.setDate(date);
        carrierDetentImpl.collectorModule(context, getEncryptData(carrierData.fromString()));
    }

    /**
     * 设备自检
     */
    public void getCjWsTypeDeviceCheck(IWsReceiveDataCallback callback) {
        LogUtil.e("设备自检---");

        this.currentWsReceiveDataCallback = callback;
        // Uses a local QueryParamImpl, leaving the queryResamParam field as it was.
        QueryParamImpl queryResamParam = new QueryParamImpl(btTask);
        queryResamParam.queryFaultDetect(context);
    }

    /**
     * 查询设备状态
     */
    public void getWsDeviceStatus(IWsReceiveDataCallback callback) {
        LogUtil.e("查询设备状态---");
        this.currentWsReceiveDataCallback = callback;
        QueryParamImpl queryResamParam = new QueryParamImpl(btTask);
        queryResamParam.queryDeviceStatus(context);
    }

    /**
     * 设置计量联外设误差参数
     */
    public void setJLWSPrames(String params, IWsReceiveDataCallback callback) {
        LogUtil.e("设置计量联外设误差数据---");
        this.currentWsReceiveDataCallback = callback;
        ILiveDetent iLiveDetent = new LiveDetentImpl(btTask);
        // The parameters arrive already formatted from the caller and are only encrypted before
        // setWC.
        String encryptData = getEncryptData(params);
        iLiveDetent.setWC(context, encryptData);
    }

    /**
     * 获取计量外设的误差参数
     */
    public void getJLWSPrames(IWsReceiveDataCallback callback) {
        LogUtil.e("读取计量外设误差参数数据---");

        this.currentWsReceiveDataCallback = callback;
        LiveDetentImpl liveDetentImpl = new LiveDetentImpl(btTask);
        // Reading error parameters and reading 485 parameters both send no payload.
        liveDetentImpl.getWC(context);
    }

    /**
     * R485 参数设置
     */
    public void setWsR485(String params, IWsReceiveDataCallback callback) {
        LogUtil.e("R485参数设置");
        this.currentWsReceiveDataCallback = callback;
        ILiveDetent iLiveDetent = new LiveDetentImpl(btTask);
        // Same flow as setJLWSPrames, but ending in setR485.
        String encryptData = getEncryptData(params);
        iLiveDetent.setR485(context, encryptData);
    }

    /**
     * 获取R485参数 485参数查询
     */
    public void getWsR485(IWsReceiveDataCallback callback) {
        LogUtil.e("485参数查询---");

        this.currentWsReceiveDataCallback = callback;
        LiveDetentImpl liveDetentImpl = new LiveDetentImpl(btTask);
        liveDetentImpl.getR485(context);
    }

    /**
     * 查询EPC盘存
     */
    public void getWsEPCPC(String start_option,
                           String select_flag,
                           String session,
                           String true_false,
                           String CID_length,
                           IWsReceiveDataCallback callback) {
        LogUtil.e("查询EPC盘存---");
        this.currentWsReceiveDataCallback = callback;
        LabelPC labelPC = new LabelPC();
        // Prefixing "0" turns a one-digit option into two characters, so "1" becomes "01"; a
        // two-digit input would become three characters. true_false and CID_length pass through
        // unchanged.
        labelPC.setLabelCorner("0" + start_option);
        labelPC.setChoiceFlag("0" + select_flag);
        labelPC.setPcMode("0" + session);
        labelPC.setPcZq(true_false);
        labelPC.setTidLength(CID_length);
        LabelImpl labelImpl = new LabelImpl(btTask);
        labelImpl.getEPCPC(context, labelPC);
    }

    /**
     * 查询GB盘存
     */
    public void getWsGBPC(String start_option,
                          String select_flag,
                          String session,
                          String true_false,
                          String CID_length,
                          IWsReceiveDataCallback callback) {
        LogUtil.e("查询GB盘存---");
        this.currentWsReceiveDataCallback = callback;
        LabelGBPC labelPC = new LabelGBPC();
        // Same field mapping as getWsEPCPC, applied to the GB inventory type.
        labelPC.setLabelCorner("0" + start_option);
        labelPC.setChoiceFlag("0" + select_flag);
        labelPC.setPcMode("0" + session);
        labelPC.setPcZq(true_false);
        labelPC.setTidLength(CID_length);
        LabelImpl labelImpl = new LabelImpl(btTask);
        labelImpl.getGBPC(context, labelPC);
    }

    /**
     * 选择标签信息
     */
    public void getWsxzdata(String set_length,
                            String set_first_offset,
                            String set_data,
                            IWsReceiveDataCallback callback) {
        LogUtil.e("选择标签信息---");
        this.currentWsReceiveDataCallback = callback;
        LabelChoice labelChoice = new LabelChoice();
        // The length is the bit count of set_data read as hex text, at four bits per character.
        // For example, "12AB" has 4 characters, giving 16, which DataConvert.toHexString writes
        // with width 1. set_data must not be null.
        labelChoice.setType("0" + set_length);
        labelChoice.setIndex(set_first_offset);
        labelChoice.setData(set_data);
        labelChoice.setLength(DataConvert.toHexString(set_data.length() * 4, 1));
        LabelImpl labelImpl = new LabelImpl(btTask);
        labelImpl.getEPCChoice(context, labelChoice);
    }

    /**
     * 选择GB标签信息
     */
    public void getWsGBxzdata(String set_length,
                              String set_first_offset,
                              String set_data,
                              IWsReceiveDataCallback callback) {
        LogUtil.e("GB选择标签信息---");
        this.currentWsReceiveDataCallback = callback;
        LabelGBChoice labelChoice = new LabelGBChoice();
        // Same mapping as getWsxzdata, sent through getGBChoice.
        labelChoice.setType("0" + set_length);
        labelChoice.setIndex(set_first_offset);
        labelChoice.setData(set_data);
        labelChoice.setLength(DataConvert.toHexString(set_data.length() * 4, 1));
        LabelImpl labelImpl = new LabelImpl(btTask);
        labelImpl.getGBChoice(context, labelChoice);
    }

    /**
     * 读取标签信息
     */
    public void getWsdqbcdata(String pcfs,
                              String select_area,
                              String offset,
                              String length,
                              String mmyc,
                              IWsReceiveDataCallback callback) {
        LogUtil.e("读取标签信息---");
        this.currentWsReceiveDataCallback = callback;
        LabelData labelData = new LabelData();
        // pcfs and select_area are padded with a leading "0"; offset, length and mmyc pass through
        // unchanged.
        labelData.setSafeFlag("0" + pcfs);
        labelData.setDataCorner("0" + select_area);
        labelData.setStartFlag(offset);
        labelData.setDataLength(length);
        labelData.setPswd(mmyc);
        LabelImpl labelImpl = new LabelImpl(btTask);
        labelImpl.getEPCData(context, labelData);
    }

    /**
     * GB读取标签信息
     */
    public void getWsGBdqbcdata(String pcfs,
                                String select_area,
                                String offset,
                                String length,
                                String mmyc,
                                IWsReceiveDataCallback callback) {
        LogUtil.e("GB读取标签信息---");
        this.currentWsReceiveDataCallback = callback;
        LabelData labelData = new LabelData();
        // Same mapping as getWsdqbcdata, read through getGBData.
        labelData.setSafeFlag("0" + pcfs);
        labelData.setDataCorner("0" + select_area);
        labelData.setStartFlag(offset);
        labelData.setDataLength(length);
        labelData.setPswd(mmyc);
        LabelImpl labelImpl = new LabelImpl(btTask);
        labelImpl.getGBData(context, labelData);
    }

    /**
     * 写入标签信息
     */
    public void getWszrbcdata(String pcfs,
                              String select_area,
                              String offset,
                              String length,
                              String mmyc,
                              String data,
                              IWsReceiveDataCallback callback) {
        LogUtil.e("写入标签信息---");
        this.currentWsReceiveDataCallback = callback;
        LabelWriteData labelData = new LabelWriteData();
        // The write request uses the same fields as the read request plus data, which is sent as
        // given.
        labelData.setSafeFlag("0" + pcfs);
        labelData.setDataCorner("0" + select_area);
        labelData.setStartFlag(offset);
        labelData.setDataLength(length);
        labelData.setPswd(mmyc);
        labelData.setData(data);
        LabelImpl labelImpl = new LabelImpl(btTask);
        labelImpl.writeEPCData(context, labelData);
    }

    /**
     * GB写入标签信息
     */
    public void getWsGBzrbcdata(String pcfs,
                                String select_area,
                                String offset,
                                String length,
                                String mmyc,
                                String data,
                                IWsReceiveDataCallback callback) {
        LogUtil.e("GB写入标签信息---");
        this.currentWsReceiveDataCallback = callback;
        LabelWriteData labelData = new LabelWriteData();
        // Same as getWszrbcdata, written through writeGBData.
        labelData.setSafeFlag("0" + pcfs);
        labelData.setDataCorner("0" + select_area);
        labelData.setStartFlag(offset);
        labelData.setDataLength(length);
        labelData.setPswd(mmyc);
        labelData.setData(data);
        LabelImpl labelImpl = new LabelImpl(btTask);
        labelImpl.writeGBData(context, labelData);
    }

    /**
     * 清除标签信息
     */
    public void getemptyChoose(IWsReceiveDataCallback callback) {
        LogUtil.e("清除标签信息---");
        this.currentWsReceiveDataCallback = callback;
        LabelImpl labelImpl = new LabelImpl(btTask);
        labelImpl.emptyChoose(context);
    }

    /**
     * 停止标签操作
     */
    public void getstopOperation(IWsReceiveDataCallback callback) {
        LogUtil.e("清除标签信息---");
        this.currentWsReceiveDataCallback = callback;
        LabelImpl labelImpl = new LabelImpl(btTask);
        labelImpl.stopOperation(context);
    }

    /**
     * 现场校验仪下发任务数据
     */
    public void sendXCJYDeviceParams(String address,
                                     String data,
                                     int communicationType,
                                     IWsReceiveDataCallback callback) {
        LogUtil.e("现场校验仪下发任务数据---");
        this.currentWsReceiveDataCallback = callback;

        //通信方式 2-485
        if (communicationType == 1) {
            LiveCalibrator xcType = new LiveCalibrator(address);
            xcType.sendXCJYData(context, data);
        } else if (communicationType == 2) {
            // For 485 the task receives data as sendData and null as ordernum, so it takes the
            // write path and reports the write result. Type 1 and any other value both go to
            // LiveCalibrator.
            OperateComAsyncTask task = new OperateComAsyncTask(address, null, data,
                    currentWsReceiveDataCallback);
            task.execute();
        } else {
            LiveCalibrator xcType = new LiveCalibrator(address);
            xcType.sendXCJYData(context, data);
        }
    }

    /**
     * 现场校验仪获取任务数据
     */
    public void getXCJYDeviceData(String address,
                                  String data,
                                  int communicationType,
                                  IWsReceiveDataCallback callback) {
        LogUtil.e("现场校验仪获取任务数据---");

        this.currentWsReceiveDataCallback = callback;
        if (communicationType == 1) {
            LiveCalibrator xcType = new LiveCalibrator(address);
            xcType.getXCJYData(context, data);
        } else if (communicationType == 2) {
            // Here data is passed in the ordernum slot and sendData is null, so the task takes its
            // read path.
            OperateComAsyncTask task = new OperateComAsyncTask(
                    address,
                    data,
                    null,
                    currentWsReceiveDataCallback);
            task.execute();
        } else {
            LiveCalibrator xcType = new LiveCalibrator(address);
            xcType.getXCJYData(context, data);
        }
    }

    /**
     * 设置校验仪时间
     */
    public void setTimeType(String address,
                            String data,
                            int communicationType,
                            IWsReceiveDataCallback callback) {
        LogUtil.e("设置校验仪时间---");

        this.currentWsReceiveDataCallback = callback;
        // communicationType is not consulted; the time is always set through LiveCalibrator.
        LiveCalibrator xcType = new LiveCalibrator(address);
        xcType.setTimeType(context, data);
    }

    /**
     * 走字误差任务下发
     */
    public void sendZzwcType(String address,
                             String data,
                             int communicationType,
                             IWsReceiveDataCallback callback) {
        LogUtil.e("走字误差下发任务数据---");
        this.currentWsReceiveDataCallback = callback;

        //485方式不处理
        if (communicationType != 2) {
            // With type 2 nothing is sent and no callback fires, so the caller receives no result
            // at all.
            LiveCalibrator xcType = new LiveCalibrator(address);
            xcType.sendZzwcType(context, data);
        }
    }

    /**
     * 走字误差任务结果获取
     */
    public void getZzwcData(String address,
                            String data,
                            int communicationType,
                            IWsReceiveDataCallback callback) {
        LogUtil.e("走字误差获取任务数据---");
        this.currentWsReceiveDataCallback = callback;

        // Same rule as sendZzwcType: type 2 returns without sending a request or firing a
        // callback.
        if (communicationType != 2) {
            LiveCalibrator xcType = new LiveCalibrator(address);
            xcType.getZzwcData(context, data);
        }
    }

    /**
     * 接线检查误差下发 和结果获取一个接口
     */
    public void getJxwcData(String address,
                            String data,
                            int communicationType,
                            IWsReceiveDataCallback callback) {
        LogUtil.e("接线检查任务数据---");

        this.currentWsReceiveDataCallback = callback;
        if (communicationType != 2) {
            LiveCalibrator xcType = new LiveCalibrator(address);
            xcType.getJxwcData(context, data);
        }
    }

    /**
     * 日计时任务下发
     */
    public void sendRjswcType(String address,
                              String data,
                              int communicationType,
                              IWsReceiveDataCallback callback) {
        LogUtil.e("走字误差下发任务数据---");
        this.currentWsReceiveDataCallback = callback;

        if (communicationType != 2) {
            LiveCalibrator xcType = new LiveCalibrator(address);
            xcType.sendRjswcType(context, data);
        }
    }

    /**
     * 日计时结果获取数据
     */
    public void getRjswcData(String address,
                             String data,
                             int communicationType,
                             IWsReceiveDataCallback callback) {
        LogUtil.e("日计时获取任务数据---");
        this.currentWsReceiveDataCallback = callback;

        if (communicationType != 2) {
            LiveCalibrator xcType = new LiveCalibrator(address);
            xcType.getRjswcData(context, data);
        }
    }

    /**
     * 复位命令
     */
    public void setFwData(String address,
                          int communicationType,
                          IWsReceiveDataCallback callback) {
        LogUtil.e("复位命令");
        this.currentWsReceiveDataCallback = callback;

        // The reset request has no data argument; type 2 again sends nothing and reports nothing.
        if (communicationType != 2) {
            LiveCalibrator xcType = new LiveCalibrator(address);
            xcType.setsFwData(context);
        }
    }

    /**
     * HPLC信息查询
     */
    public void getHPLCXxcxData(String address,
                                int DI3,
                                int DI2,
                                int communicationType,
                                IWsReceiveDataCallback callback) {
        LogUtil.e("HPLC信息查询");
        this.currentWsReceiveDataCallback = callback;

        // DI3 is formatted with HexUtil.bytesToHexString at width 2 and DI2 at width 1, and the
        // two are joined in that order into the helper's frame. With type 2 the frame text goes
        // out through sendDataBy485, including its five-second read, on the calling thread;
        // otherwise the helper sends the frame.
        HPLCCheckHelper checkHelper = new HPLCCheckHelper(address);
        String di3HexString = HexUtil.bytesToHexString(HexUtil.intToBytes(DI3), 2);
        String di2HexString = HexUtil.bytesToHexString(HexUtil.intToBytes(DI2), 1);
        WSFrame wsFrame = checkHelper.getHPLCXxcxData(context, di3HexString + di2HexString);
        LogUtil.e("HPLC信息查询：" + wsFrame.getFrameString());
        if (communicationType == 2) {
            sendDataBy485(wsFrame.getFrameString(), currentWsReceiveDataCallback);
        } else {
            checkHelper.send(context, wsFrame);
        }
    }

    /**
     * HPLC电能表抄读
     */
    public void getHPLCDnbXxcxData(String address,
                                   int protocolType,
                                   String readNo,
                                   int communicationType,
                                   IWsReceiveDataCallback callback) {
        LogUtil.e("HPLC电能表抄读");

        this.currentWsReceiveDataCallback = callback;
        HPLCCheckHelper checkHelper = new HPLCCheckHelper(address);

        String sendData;
        // protocolType chooses the meter frame: 1 and 2 build a 645 frame for readNo with the flag
        // true or false, and any other value builds a 698 frame. Both 645 cases request the same
        // data item.
        if (protocolType == 1) {
            sendData = Protocol645Manager.getInstance().get645Frame(readNo, true, "04000101");
        } else if (protocolType == 2) {
            sendData = Protocol645Manager.getInstance().get645Frame(readNo, false, "04000101");
        } else {
            sendData = Protocol698Manager.getInstance().get698Frame(readNo);
        }
        // The payload is protocolType and the fixed value 5, each written by int2HexString,
        // followed by the meter frame.
        String meterType = HexUtil.int2HexString(protocolType);
        String meterDataLength = HexUtil.int2HexString(5);
        String datas = meterType + meterDataLength + sendData;

        WSFrame wsFrame = checkHelper.getHPLCDnbXxcxData(context, datas);
        if (communicationType == 2) {
            sendDataBy485(wsFrame.getFrameString(), currentWsReceiveDataCallback);
        } else {
            checkHelper.send(context, wsFrame);
        }
    }

    /**
     * HPLC 通信功能测试
     */
    public void sendHPLCTxgnData(String address,
                                 int cjqAddressType,
                                 int communicationType,
                                 IWsReceiveDataCallback callback) {
        LogUtil.e("HPLC通信功能测试");
        this.currentWsReceiveDataCallback = callback;

        HPLCCheckHelper checkHelper = new HPLCCheckHelper(address);
        // The payload is the collector address type followed by the fixed value 5, each formatted
        // at width 1.
        String cjqAddressTypeString = HexUtil.bytesToHexString(HexUtil.intToBytes(cjqAddressType), 1);
        String dataLengthString = HexUtil.bytesToHexString(HexUtil.intToBytes(5), 1);
        WSFrame wsFrame = checkHelper.sendHPLCTxgnData(context, cjqAddressTypeString + dataLengthString);
        if (communicationType == 2) {
            sendDataBy485(wsFrame.getFrameString(), currentWsReceiveDataCallback);
        } else {
            checkHelper.send(context, wsFrame);
        }
    }

    /**
     * HPLC 停电事件主动上报
     */
    public void sendHPLCTdsjzdsbData(String address,
                                     int meterAdd,
                                     int comunicationType,
                                     IWsReceiveDataCallback callback) {

        LogUtil.e("HPLC停电事件主动上报");

        this.currentWsReceiveDataCallback = callback;

        HPLCCheckHelper checkHelper = new HPLCCheckHelper(address);
        // The payload is meterAdd written by int2HexString, followed by "FF".
        String meterAddressString = HexUtil.int2HexString(meterAdd);
        String send = meterAddressString + "FF";
        WSFrame wsFrame = checkHelper.sendHPLCTdsjzdsbData(context, send);
        if (comunicationType == 2) {
            sendDataBy485(wsFrame.getFrameString(), currentWsReceiveDataCallback);
        } else {
            checkHelper.send(context, wsFrame);
        }
    }

    /**
     * HPLC 组网时间测试
     */
    public void sendHPLCZwcsData(String address,
                                 int comunicationRype,
                                 IWsReceiveDataCallback callback) {
        LogUtil.e("HPLC组网时间测试");
        this.currentWsReceiveDataCallback = callback;

        HPLCCheckHelper checkHelper = new HPLCCheckHelper(address);
        // This test carries an empty payload; only the address and the transport vary.
        WSFrame wsFrame = checkHelper.sendHPLCZwcsData(context, "");
        if (comunicationRype == 2) {
            sendDataBy485(wsFrame.getFrameString(), currentWsReceiveDataCallback);
        } else {
            checkHelper.send(context, wsFrame);
        }
    }

    /**
     * HPLC 新台区组网效果测试
     */
    public void sendHPLCXtqzwxgcsData(String address,
                                      String addressNum,
                                      int comunicationRype,
                                      IWsReceiveDataCallback callback) {
        LogUtil.e("HPLC新台区组网效果测试");

        this.currentWsReceiveDataCallback = callback;
        HPLCCheckHelper checkHelper = new HPLCCheckHelper(address);
        // addressNum is appended as given to the fixed "2C01" prefix, so it must already be hex
        // text.
        String send = "2C01" + addressNum;
        WSFrame wsFrame = checkHelper.sendHPLCXtqzwxgcsData(context, send);
        if (comunicationRype == 2) {
            sendDataBy485(wsFrame.getFrameString(), currentWsReceiveDataCallback);
        } else {
            checkHelper.send(context, wsFrame);
        }
    }

    /**
     * HPLC 互换性测试
     */
    public void sendHPLCHhxcsData(String address,
                                  int meterNum,
                                  int communicationType,
                                  IWsReceiveDataCallback callback) {
        LogUtil.e("HPLC互换性测试");
        this.currentWsReceiveDataCallback = callback;

        HPLCCheckHelper checkHelper = new HPLCCheckHelper(address);
        // The payload is meterNum written by int2HexString, followed by "FF", the same shape as
        // the outage-report payload.
        String meterNumString = HexUtil.int2HexString(meterNum);
        String numString = meterNumString + "FF";
        WSFrame wsFrame = checkHelper.sendHPLCHhxcsData(context, numString);
        if (communicationType == 2) {
            sendDataBy485(wsFrame.getFrameString(), currentWsReceiveDataCallback);
        } else {
            checkHelper.send(context, wsFrame);
        }
    }

    /**
     * 网络拓扑分析
     */
    public void sendHPLCWltptfxData(String address,
                                    int communicationType,
                                    IWsReceiveDataCallback callback) {
        LogUtil.e("网络拓扑分析");
        this.currentWsReceiveDataCallback = callback;

        HPLCCheckHelper checkHelper = new HPLCCheckHelper(address);
        // Fixed payload "0100" followed by "FF"; only the address and the transport vary.
        WSFrame wsFrame = checkHelper.sendHPLCWltptfxData(context, "0100" + "FF");
        if (communicationType == 2) {
            sendDataBy485(wsFrame.getFrameString(), currentWsReceiveDataCallback);
        } else {
            checkHelper.send(context, wsFrame);
        }
    }


    /**
     * 加密
     */
    private String getEncryptData(String parms) {
        // Returns parms unchanged unless myxsSuccessFlag is set. Mode 1 has ResamMethod encrypt
        // the text. On return code 0 with a "9000" prefix, the first eight characters are skipped,
        // the last eight become the MAC, and data then MAC are returned, each after strReverse; a
        // 40-character buffer gives characters 8–31 as data and 32–39 as MAC. Mode 2 returns what
        // the safety unit wrote into its mac buffer. Success sets sendDataSafeLevel to 2 and
        // failure sets it to 1, and getDecryptData relies on that value.
        if (myxsSuccessFlag) {
            switch (encrypyWay) {
                // Mode 0 breaks out without touching sendDataSafeLevel, so the level left by an
                // earlier call stays in force.
                case 0:
                    break;
                case 1:
                    StringBuffer jiaMiBuffer = new StringBuffer();
                    int resamJmResult = ResamMethod.ResamJiaMi(parms, jiaMiBuffer);
                    if (resamJmResult == 0) {
                        LogUtil.e(TAG, "resamJmResult====" + jiaMiBuffer);
                        if ("9000".equals(jiaMiBuffer.substring(0, 4))) {
                            LogUtil.e(TAG, "Resam加密成功");
                            String datas = jiaMiBuffer.substring(8, jiaMiBuffer.length() - 8);
                            String mac = jiaMiBuffer.substring(jiaMiBuffer.length() - 8, jiaMiBuffer.length());
                            String datas_reverse = DataConvert.strReverse(datas, 0, datas.length());
                            String mac_reverse = DataConvert.strReverse(mac, 0, mac.length());
                            sendDataSafeLevel = 2;
                            return datas_reverse + mac_reverse;
                        } else {
                            if ("6a90".equals(jiaMiBuffer.substring(0, 4))) {
                                ResamMethod.ResamJiaMi(parms, jiaMiBuffer);
                            } else {
                                LogUtil.e(TAG, "Resam加密失败");
                            }
                        }
                    }
                    sendDataSafeLevel = 1;
                    break;
                case 2:
                    StringBuffer transmission_data = new StringBuffer();
                    StringBuffer mac = new StringBuffer();
                    // wsType comes from the last device-info reply parsed by isHaveWesam; until
                    // one arrives it is null.
                    int encryptResult = safetyUnit2.wsEncryptData(wsType, parms, transmission_data, mac);
                    if (encryptResult == 0) {
                        sendDataSafeLevel = 2;
                        return mac.toString();
                    }
                    sendDataSafeLevel = 1;
                    break;

            }
        }
        return parms;
    }

    /**
     * 解密 > 外设下发的真实指令数据
     */
    private boolean getDecryptData(WSFrame wsFrame) {
        // Decrypts only when the last getEncryptData call succeeded, because the level is shared
        // manager state rather than a property of each frame. When ResamJieMi returns 0, the first
        // four characters of its output are dropped and the rest replaces the frame data. A
        // nonzero return makes parseRealResult report failure. Blank data, or level 1, passes the
        // frame through untouched.
        if (sendDataSafeLevel == 2) {
            Log.i(TAG, "parseResult_JaiMi: " + DataConvert.toHexString(wsFrame.getFrameBytes()));
            StringBuffer buffer = new StringBuffer();
            if (!StringUtil.isBlank(wsFrame.getData())) {
                int resamJmResult = ResamMethod.ResamJieMi(wsFrame.getData(), buffer);
                if (resamJmResult != 0) {
                    return false;
                }
                wsFrame.setData(buffer.substring(4, buffer.length()), true);
            }
        }
        return true;
    }

    /**
     * 解析结果
     *
     * @param msg 蓝牙接收到的外设数据
     */
    private void parseSecretResult(Message msg) {
        //这里可能返回多条数据，不一定是一条
        List<String> datas = new ArrayList<>();
        // msg.obj must be a Map from key to raw frame bytes; the unchecked cast throws
        // ClassCastException for anything else. A null or empty map reports -1 with a null entry
        // and a text reason.
        Map<String, byte[]> map = (Map<String, byte[]>) msg.obj;
        if (null == map || map.size() <= 0) {
            datas.add(null);
            datas.add("接收外设数据失败");
            sendBroadcastResult(-1, datas, currentWsReceiveDataCallback);
            return;
        }

        // datas is shared by every entry of one message, so each callback sent from this loop also
        // carries the hex of the entries handled before it.
        Iterator<String> keyIterator = map.keySet().iterator();
        while (keyIterator.hasNext()) {

            String key = keyIterator.next();
            byte[] bytes = map.get(key);

            //解析外设返回的帧
            WSFrame wsFrame = WSFrame.fromBytes(bytes);
            // The hex text is added before the null check, so a bad frame is reported with its raw
            // bytes, a null placeholder and the reason from getNullFrameReason.
            datas.add(DataConvert.toHexString(bytes));
            if (wsFrame == null) {
                datas.add(null);
                datas.add(getNullFrameReason(DataConvert.toHexString(bytes)));
                sendBroadcastResult(-1, datas, currentWsReceiveDataCallback);
                continue;
            }

            Log.e("blue", "----address----" + wsFrame.getAddress());
            Log.e("blue", "----type----" + wsFrame.getType());
            // The function text is parsed as hex, so "0101" gives 0x0101. Device-info replies,
            // key-2 replies and 0x2B01 are handled here; every other function goes to
            // parseRealResult, which builds its own result list.
            switch (Integer.parseInt(wsFrame.getFunction(), 16)) {
                //外设设备信息
                case 0x0101:
                    // The device address and type are saved to shared preferences before the wesam
                    // check. isHaveWesam also fills wesamNum, wsType and counterValue as a side
                    // effect.
                    SharepreferenceUtil.setWSAdress(context, wsFrame.getAddress());
                    SharepreferenceUtil.setWSType(context, wsFrame.getType());

                    //判断外设是否有wesam模块
                    if (isHaveWesam(wsFrame)) {
                        LogUtil.e(TAG, "外设有wesam并进行了二次发行");
                        LogUtil.e(TAG, "掌机安全单元1.0");
                        LogUtil.e(TAG, "掌机安全单元1.0，没有resam");
                    } else {
                        LogUtil.e(TAG, "外设可能没有resam或resam没有进行二次发行");
                    }
                    sendBroadcastResult(0, datas, currentWsReceiveDataCallback);
                    break;

                //外设返回的密钥2、MAC2
                case 0x0503:
                    // Code 0 is reported whether or not the data had the 104 characters that
                    // parseGetResumM2S2Result needs.
                    parseGetResumM2S2Result(wsFrame);
                    sendBroadcastResult(0, datas, currentWsReceiveDataCallback);
                    break;

                //不处理
                case 0x2B01:
                    break;

                //其他情况
                default:
                    parseRealResult(wsFrame);
                    break;
            }
        }
    }

    /**
     * Takes a boxed Boolean; passing null throws NullPointerException when it is unboxed into the
     * primitive field.
     */
    public void setIsSinglePhase(Boolean isSinglePhase) {
        this.isSinglePhase = isSinglePhase;
    }

    /**
     * 直接返回的结果
     */
    private void parseRealResult(WSFrame wsFrame) {

        // A fresh parser decodes each frame into sBuffer and returns the code that is passed on to
        // the callback. The first entry of datas is the frame text taken before decryption can
        // replace the data. Listed functions then add the decoded text, while unlisted functions
        // produce no callback.
        BTProtocolParser btProtocolParser = new BTProtocolParser();
        StringBuilder sBuffer = new StringBuilder();
        List<String> datas = new ArrayList<>();
        datas.add(wsFrame.getFrameString());

        boolean flag = getDecryptData(wsFrame);
        if (flag) {
            // decodeProtocol receives the frame bytes after any decryption, together with
            // isSinglePhase.
            int result = btProtocolParser.decodeProtocol(wsFrame.getFrameBytes(), sBuffer, isSinglePhase);
            switch (Integer.parseInt(wsFrame.getFunction(), 16)) {
                case 0x0101:
                case 0x0102:
                case 0x0103:
                case 0x0801:
                case 0x0802:
                case 0x2003:
                case 0x2005:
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
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;

                // An empty data field, length "0000", passes the decoded text through; any other
                // length goes through errorEPC_Data first.
                case 0x2006:
                    if (wsFrame.getDataLength().equals("0000")) {
                        datas.add(sBuffer.toString());
                    } else {
                        datas.add(bTProtocolParser.errorEPC_Data(sBuffer.toString()));
                    }
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;

                case 0x2008:
                    // Control byte 0xA0 sends the decoded text through errorEPC_Data. Otherwise,
                    // decoded text of two characters or fewer adds nothing, and the callback gets
                    // only the frame text.
                    if (Integer.parseInt(wsFrame.getControl(), 16) == 0xA0) {
                        datas.add(bTProtocolParser.errorEPC_Data(sBuffer.toString()));
                    } else if (!TextUtils.isEmpty(sBuffer.toString()) && sBuffer.toString().length() > 2) {
                        datas.add(bTProtocolParser.getReadData(sBuffer.toString()));
                    }
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2009:
                    if (Integer.parseInt(wsFrame.getControl(), 16) == 0xA0) {
                        datas.add(bTProtocolParser.errorEPC_Data(sBuffer.toString()));
                    } else if (wsFrame.getDataLength().equals("0000")) {
                        // An empty data field here adds the green HTML success line from
                        // getGreenText.
                        datas.add("设置结果:" + getGreenText("成功"));
                    } else {
                        datas.add(bTProtocolParser.errorEPC_Data(sBuffer.toString()));
                    }
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;

                //HPLC
                case 0x210D:
                    LogUtil.e("====HPLC模块信息查询===");
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x210E:
                    LogUtil.e("====电能表信息查询===");
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x210F:
                    LogUtil.e("====HPLC 通信功能测试===");
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2110:
                    LogUtil.e("====停电事件主动上报===");
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2111:
                    LogUtil.e("====组网时间测试===");
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2112:
                    LogUtil.e("====新台区组网效果测试===");
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2113:
                    LogUtil.e("====互换性测试===");
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                case 0x2114:
                    LogUtil.e("====网络拓扑性分析===");
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                //现场校验仪下发任务数据
                case 0x2304:
                    LogUtil.e("====现场校验仪下发任务数据====");
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                //现场校验仪获取任务数据
                case 0x2305:
                    LogUtil.e("====现场校验仪获取任务数据===");
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                //设置校验仪时间
                case 0x2394:
                    LogUtil.e("====设置现场校验仪时间===");
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                //走字误差 下发
                case 0x2395:
                    LogUtil.e("====走字误差 下发===");
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                //走字误差 结果获取
                case 0x2396:
                    LogUtil.e("====走字误差 结果获取===");
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                //接线检查 结果获取
                case 0x2397:
                    LogUtil.e("====接线检查 结果获取===");
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                //日计时 任务下发
                case 0x2398:
                    LogUtil.e("====日计时 下发===");
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                //日计时 结果获取
                case 0x2399:
                    LogUtil.e("====日计时 结果获取===");
                    datas.add(sBuffer.toString());
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;

                //解析成功时按空格拆分为三项
                case 0x2501:
                case 0x2601: {
                    // On result 0 the decoded text is split on single spaces and up to the first
                    // three pieces are added, so "a b c d" adds "a", "b" and "c". On failure the
                    // whole decoded text is added as one entry.
                    if (result == 0) {
                        String[] splits = sBuffer.toString().split(" ");
                        if (splits.length > 0) {
                            datas.add(splits[0]);
                        }
                        if (splits.length > 1) {
                            datas.add(splits[1]);
                        }
                        if (splits.length > 2) {
                            datas.add(splits[2]);
                        }
                    } else {
                        datas.add(sBuffer.toString());
                    }
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                }
                //解析成功时按空格拆分为四项
                case 0x2503:
                case 0x5201: {
                    // Same split with up to four pieces; "a b" adds only two entries after the
                    // frame text.
                    if (result == 0) {
                        String[] splits = sBuffer.toString().split(" ");
                        if (splits.length > 0) {
                            datas.add(splits[0]);
                        }
                        if (splits.length > 1) {
                            datas.add(splits[1]);
                        }
                        if (splits.length > 2) {
                            datas.add(splits[2]);
                        }
                        if (splits.length > 3) {
                            datas.add(splits[3]);
                        }
                    } else {
                        datas.add(sBuffer.toString());
                    }
                    sendBroadcastResult(result, datas, currentWsReceiveDataCallback);
                    break;
                }
                default:
                    break;

            }
        } else {
            // A decryption failure skips decodeProtocol and reports -1 with the frame text and a
            // fixed message.
            datas.add("数据解密失败");
            sendBroadcastResult(-1, datas, currentWsReceiveDataCallback);
        }


    }

    /**
     * Appends an HTML line break. getGreenText and getRedText wrap the text in a coloured font tag
     * with the same break, for result lines that are rendered as HTML.
     */
    private String getHtmlText(String text) {
        return text + "<br/>";
    }

    private String getGreenText(String text) {
        return "<font color='#14C893'>" + text + "</font><br/>";
    }

    private String getRedText(String text) {
        return "<font color='#FD0000'>" + text + "</font><br/>";
    }

    /**
     * 外设是否有wesam加密模块
     *
     * @param wsFrame 外设设备信息帧
     * @return true 表示外设有wesam加密模块
     */
    private boolean isHaveWesam(WSFrame wsFrame) {
        // Only a data field of exactly 278 hex characters is parsed. wesamNum is characters 90–105
        // after strReverse, wsType is characters 258–259, and the counter is characters 154–161.
        // The counter is reversed, read as hex and incremented, so "0000000a" becomes 10, then 11,
        // then "0000000b". Integer.parseInt rejects values above 7fffffff, so such a counter
        // throws NumberFormatException. Any other length leaves those fields untouched.
        boolean isHaveWesam = false;
        if (wsFrame == null) return isHaveWesam;
        String data = wsFrame.getData();
        if (data.length() == 278) {
            LogUtil.e(TAG, "获取设备信息成功");
            wesamNum = data.substring(90, 106);
            wesamNum = DataConvert.strReverse(wesamNum, 0, wesamNum.length());

            LogUtil.e(TAG, "--对称密钥版本--" + "00000000000000000000000000000000");
            wsType = data.substring(258, 260);
            counterValue = data.substring(154, 162);
            LogUtil.e(TAG, "--计数器-1--" + counterValue);
            counterValue = DataConvert.strReverse(counterValue, 0, counterValue.length());
            LogUtil.e(TAG, "--计数器-2--" + counterValue);
            int counter = Integer.parseInt(counterValue, 16);
            counter++;
            counterValue = String.format("%08x", counter);
            LogUtil.e(TAG, "--计数器-3--" + counterValue);

            //对称密钥版本固定为全0，此处结果恒为false
            if (!"00000000000000000000000000000000".equals("00000000000000000000000000000000")) {
                isHaveWesam = true;

            } else {
                isHaveWesam = false;
            }
        }
        return isHaveWesam;
    }

    /**
     * 安全单元获取密钥1,MAC1
     */
    private boolean getSafetyUnitM1S1(String wsType, String wesamNum, String wesamCounter) {
        // Asks the safety unit for key 1 and MAC1 using the device type, the wesam number and the
        // counter. On code 0 a new MyxsResamData replaces any earlier one and stores both values
        // after strReverse; any other code leaves myxsResamData as it was.
        StringBuffer securityM1 = new StringBuffer();
        StringBuffer securityMAC1 = new StringBuffer();
        int secretResult = this.safetyUnit2.wsSecretXieShang(
                wsType,
                wesamNum,
                wesamCounter,
                securityM1,
                securityMAC1);
        if (secretResult == 0) {
            LogUtil.e(TAG, "从安全单元获取密钥1,MAC1成功");

            myxsResamData = new MyxsResamData();
            String resultM1 = securityM1.toString();
            String resultMAC1 = securityMAC1.toString();

            //反转后存储
            myxsResamData.setM1(DataConvert.strReverse(resultM1, 0, resultM1.length()));
            myxsResamData.setMac1(DataConvert.strReverse(resultMAC1, 0, resultMAC1.length()));

            LogUtil.e(TAG, "safetyUnitM1S1---------" + resultM1 + "-------M1==" + securityM1 +
                    "--------Mac1==" + resultMAC1);
            return true;
        } else {
            LogUtil.e(TAG, "从安全单元获取密钥1,MAC1失败");
            return false;
        }
    }

    /**
     * resam密钥协商密钥1,MAC1
     */
    private boolean getResumM1S1(String wsNum, String wesamNum) {
        StringBuffer securityM1 = new StringBuffer();
        // The Resam output must be at least 72 characters long. The first 8 are skipped, the last
        // 8 of the rest are MAC1, and the remainder is key 1, each passed through strReverse; 72
        // characters give a 56-character key 1 and an 8-character MAC1. A short output or a
        // nonzero return code leaves myxsResamData unchanged.
        int resnResult = ResamMethod.getResamM1S1(wsNum, wesamNum, securityM1);
        if (resnResult == 0) {
            if (securityM1 == null || securityM1.length() < 72) {
                LogUtil.e(TAG, "从Resam获取密钥1,MAC1失败");
                return false;
            }
            LogUtil.e(TAG, "从Resam获取密钥1,MAC1成功");

            String datas = securityM1.substring(8, securityM1.length());
            String resultM1 = datas.substring(0, datas.length() - 8);

            resultM1 = DataConvert.strReverse(resultM1, 0, resultM1.length());
            String resultMAC1 = datas.substring(datas.length() - 8);
            resultMAC1 = DataConvert.strReverse(resultMAC1, 0, resultMAC1.length());

            LogUtil.e(TAG, "resamM1S1---------" + datas + "-------M1==" + resultM1 +
                    "--------Mac1==" + resultMAC1);
            this.myxsResamData = new MyxsResamData();
            this.myxsResamData.setM1(resultM1);
            this.myxsResamData.setMac1(resultMAC1);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 安全单元发行密钥2,MAC2
     */
    private boolean mixsSafetyUnit(String wesamNum, String wesamCounter, String wsType,
                                   String M1S1) {
        // Turns the safety unit's confirmation code into a boolean; no fields change here.
        int safetyUnitMixsResult = this.safetyUnit2.wsSecretXieShangConfirm(wesamNum,
                wesamCounter, wsType, M1S1);
        if (safetyUnitMixsResult == 0) {
            LogUtil.e(TAG, "安全单元密钥协商成功");
            return true;
        } else {
            LogUtil.e(TAG, "安全单元密钥协商失败");
            return false;
        }
    }

    /**
     * 解析外设返回的S2,M2
     */
    private boolean parseGetResumM2S2Result(WSFrame wsFrame) {
        // Only data of exactly 104 hex characters is accepted. Characters 0–95 are key 2 and
        // characters 96–103 are MAC2, and both are stored in secretM2 and mac2 after strReverse.
        // Any other length leaves both fields unchanged and returns false.
        boolean result = false;
        String datas = wsFrame.getData();
        if (datas.length() == 104) {
            LogUtil.e(TAG, "从外设获取密钥2 MAC2成功");
            String resultM2 = datas.substring(0, 96);
            String resultMAC2 = datas.substring(96, 104);

            //反转后存储
            secretM2 = DataConvert.strReverse(resultM2, 0, resultM2.length());
            mac2 = DataConvert.strReverse(resultMAC2, 0, resultMAC2.length());
            LogUtil.d(TAG, "m2------" + secretM2 + "mac2------" + mac2);

            result = true;
        } else {
            LogUtil.e(TAG, "从外设获取密钥2 MAC2失败");
        }
        return result;
    }

    /**
     * resam发行密钥2,MAC2
     */
    private boolean mixsResum(String wsNum, String wesamNum, String M1S1) {
        StringBuffer myxsResult = new StringBuffer();
        // Success needs both return code 0 and output that begins with "9000"; the output is
        // logged before either check.
        int resmResult = ResamMethod.ResamMyxs(wsNum, wesamNum, M1S1, myxsResult);

        LogUtil.d(TAG, "myxsResult-----------" + myxsResult);
        if (resmResult == 0) {
            if ("9000".equals(myxsResult.substring(0, 4))) {
                LogUtil.e(TAG, "Resum密钥协商成功");
                return true;
            }
            LogUtil.e(TAG, "Resum密钥协商失败");
        }
        return false;
    }

    /**
     * 返回结果
     *
     * @param code  错误码
     * @param datas 返回的数据
     */
    private ReturnResult getReturnResult(int code, List<String> datas) {
        // Builds the same ReturnResult as sendBroadcastResult but returns it instead of delivering
        // it.
        ReturnResult result = new ReturnResult();
        result.setCode(code);
        result.setDatas(datas);

        return result;
    }

    /**
     * send 结果
     */
    private void sendBroadcastResult(int code, List<String> datas,
                                     IWsReceiveDataCallback callback) {
        // No broadcast is sent: the result goes straight to the callback, on whatever thread calls
        // this method. A null callback drops the result, and a RemoteException thrown by the
        // callback is printed and swallowed.
        ReturnResult result = new ReturnResult();
        result.setCode(code);
        result.setDatas(datas);

        //回调回去
        if (callback != null) {
            try {
                callback.onWsReceiverData(result);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Waits on its own serial port for a 645 frame whose packet address equals meterNo, and when
     * one arrives writes back a 645 frame carrying the current date. A timeout instead ends the
     * task through getCjAndCalWsTypeQuitTask. meterNo must be non-null, because receiveData
     * compares it with each packet address.
     */
    public class ReadComAsyncTask extends AsyncTask<Integer, Void, byte[]> {

        private String meterNo;
        private byte[] buff = null;
        private byte[] buffers = null;
        private A1BSerial a1BSerial;
        /**
         * Set in doInBackground when the deadline passes and read in onProgressUpdate. buffers
         * holds the matched frame until onProgressUpdate logs it and clears it.
         */
        private boolean overTimeFlag = false;

        private IWsReceiveDataCallback wsReceiveDataCallback;

        public ReadComAsyncTask(String meterNo, IWsReceiveDataCallback wsReceiveDataCallback) {
            this.meterNo = meterNo;
            this.wsReceiveDataCallback = wsReceiveDataCallback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            a1BSerial = new A1BSerial();
            a1BSerial.open();
        }

        @Override
        protected byte[] doInBackground(Integer[] integers) {
            // The deadline is the current time plus the timeout, which is 30000 ms from
            // getCjWsTypeCjqZJCheck. Each read may itself wait the full timeout, and the deadline
            // is checked only after a read returns without a match, so the task can run up to one
            // read past it. publishProgress is called once on either outcome.
            long EndTime = System.currentTimeMillis() + integers[0];
            Log.e("EndTime", EndTime + "");
            buff = receiveData(integers[0]);
            while (buff == null) {
                if (System.currentTimeMillis() > EndTime) {
                    Log.e("EndTime", "1");
                    publishProgress();
                    overTimeFlag = true;
                    return null;
                } else {
                    buff = receiveData(integers[0]);
                }
            }
            publishProgress();
            return buff;
        }

        /**
         * Reads text from the port, converts it to bytes and searches for the start of a 645
         * frame. The frame counts only if it parses and its address equals meterNo; anything else
         * returns null, and the caller reads again.
         */
        private byte[] receiveData(int timeout) {
            StringBuffer sb = new StringBuffer();
            a1BSerial.read(sb, timeout);

            byte[] frame = DataConvert.toBytes(sb.toString());
            if (frame != null) {
                // toString on a byte array logs the array reference, not its contents.
                LogUtil.e(frame.toString());
            }
            if (frame != null && frame.length > 0) {
                int headIndex = Gb645MeterPacket.getMsgHeadOffset(frame, 0);
                if (headIndex != -1) {
                    Gb645MeterPacket meterPacket = Gb645MeterPacket.getPacket(frame, headIndex);
                    if (meterPacket != null && meterNo.equals(meterPacket.getAddress().getAddress())) {
                        buffers = frame;
                        return frame;

                    }
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void[] values) {
            super.onProgressUpdate(values);
            // Runs on the UI thread, so both the quit request and the log line happen there.
            if (overTimeFlag) {
                LogUtil.e("超时,跳出等待...\n");
                getCjAndCalWsTypeQuitTask(wsReceiveDataCallback);

            }
            if (buffers != null) {
                LogUtil.e("掌机收到报文:" + BcdUtils.binArrayToString(buffers) + "\n");
                buffers = null;
            }
        }

        @Override
        protected void onPostExecute(byte[] args) {
            // Builds the reply with control code 0x91 and the four fixed bytes 01 01 00 04, then
            // week, day, month and two-digit year, each BCD-encoded. DAY_OF_WEEK minus one gives 0
            // for Sunday through 6 for Saturday. MONTH is zero-based, so January becomes 1, and
            // day 15 becomes BCD 0x15. The packet is written as hex text to the same port.
            if (args != null) {
                Gb645MeterPacket pkt = new Gb645MeterPacket(meterNo);
                pkt.getControlCode().setValue((byte) 0x91);
                pkt.getData().putByte((byte) 0x01);
                pkt.getData().putByte((byte) 0x01);
                pkt.getData().putByte((byte) 0x00);
                pkt.getData().putByte((byte) 0x04);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(new Date());
                int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                pkt.getData().putByte(BcdUtils.intToBcd((byte) week));
                pkt.getData().putByte(BcdUtils.intToBcd((byte) calendar.get(Calendar.DATE)));
                pkt.getData().putByte(BcdUtils.intToBcd((byte) (calendar.get(Calendar.MONTH) + 1)));
                pkt.getData().putByte(BcdUtils.intToBcd((byte) (calendar.get(Calendar.YEAR) % 100)));
                byte[] packetBytes = pkt.getValue();
                a1BSerial.write(DataConvert.toHexString(packetBytes));
                LogUtil.e("掌机发送485报文..." + BcdUtils.binArrayToString(packetBytes));
            } else {
                LogUtil.e("没有接收到串口发送过来的数据\n");
            }
        }
    }

    /**
     * One-shot 485 exchange for the calibrator. It opens its own serial port, reads or writes
     * once, closes the port in onPostExecute and reports the outcome to the callback it holds.
     */
    class OperateComAsyncTask extends AsyncTask<String, String, Integer> {

        /**
         * mAddress feeds only the frame that doInBackground logs.
         */
        private String mAddress;
        private String mOrderNum;
        private IWsReceiveDataCallback wsReceiveDataCallback;
        private String mSendData;
        private String mResultData;
        private A1BSerial a1BSerial;

        public OperateComAsyncTask(String address, String ordernum, String sendData, IWsReceiveDataCallback wsReceiveDataCallback) {
            this.wsReceiveDataCallback = wsReceiveDataCallback;
            this.mAddress = address;
            this.mOrderNum = ordernum;
            this.mSendData = sendData;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            a1BSerial = new A1BSerial();
            a1BSerial.open();
        }

        @Override
        protected Integer doInBackground(String... s) {
            // An empty mSendData selects the read path: 0 when the 5-second read got data,
            // otherwise -1. The write path returns the port's write result.
            if (TextUtils.isEmpty(mSendData)) {
                //获取任务数据
                StringBuffer sb = new StringBuffer();
                a1BSerial.read(sb, 5 * 1000);
                Log.e(TAG, "onResponse:" + sb.toString());
                mResultData = sb.toString();
                if (!TextUtils.isEmpty(mResultData)) {
                    return 0;
                }
            } else {
                //下发任务数据
                LogUtil.e(TAG, "485 send = " + mSendData);
                // The frame built with function 0x2304 serves only the log line; the port receives
                // mSendData exactly as given.
                WSFrame wsFrame = WSFrame.builder()
                        .address(mAddress)
                        .function(0x2304)
                        .data(mSendData)
                        .build();
                Log.e(TAG, "下发任务数据: " + wsFrame.getFrameString());

                int writeResult = a1BSerial.write(mSendData);
                LogUtil.e(TAG, "485 send 返回标识= " + writeResult);
                mResultData = String.valueOf(writeResult);
                return writeResult;
            }
            return -1;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // The port is closed on the UI thread after either path. The code is the read or write
            // outcome, and datas holds either the text read or the write result as a string.
            a1BSerial.close();
            List<String> datas = new ArrayList<>();
            datas.add(mResultData);
            sendBroadcastResult(integer, datas, wsReceiveDataCallback);
        }
    }

    /**
     * 获取异常帧 原因
     *
     * @param frameHex 帧的十六进制字符串
     * @return 原因描述
     */
    private String getNullFrameReason(String frameHex) {
        // Checks the hex text in order and returns the first rule that fails. The rules are: odd
        // length, fewer than 36 characters (18 bytes), "97" missing at characters 0–1 or 22–23,
        // and "E9" missing at the end. A last check compares the two characters before "E9" with
        // DataConvert.getSumValue. Text that passes every check returns the bare base reason.
        String reason = "帧结构格式不对";
        if (frameHex.length() % 2 == 1) {
            return reason + "：返回帧中帧的长度为奇数";
        }
        if (frameHex.length() < 36) {
            return reason + "：返回帧中帧的长度小于最小长度";
        }
        if (!frameHex.substring(0, 2).equals("97")) {
            return reason + "：第一起始符错误";
        }
        if (!frameHex.substring(22, 24).equals("97")) {
            return reason + "：第二起始符错误";
        }
        if (!frameHex.substring(frameHex.length() - 2).equals("E9")) {
            return reason + "：帧结束符错误";
        }
        if (frameHex.substring(frameHex.length() - 4, frameHex.length() - 2).equals(DataConvert.getSumValue(frameHex))) {
            return reason + "：返回帧的校验码不正确";
        }
        return reason;
    }
}
