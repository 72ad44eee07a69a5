/*
 * Singleton front end for a transformer calibrator reached over Bluetooth, with a second path over
 * RS-485. init stores the context and adapter and creates a main-looper BluetoothReceiveHandler,
 * and showSearchDialog builds a fresh BlueToothAsyncTask around that handler and opens the device
 * picker. connectSuccess later records the device address. The command methods getDeviceInfo,
 * setParameters, enterMeasure and sendMeasureCMD each wrap the current btTask in a command object
 * and tag the data with that address, so they rely on both being set first. Replies from the 485
 * path are posted to the same handler in onEvent.
 */
package com.evtevia.pda.business.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.evtevia.pda.RS485.Rs485Manager;
import com.evtevia.pda.bluetooth.entity.ReturnBean;
import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.business.transformerCalibrator.BluetoothConnectListener;
import com.evtevia.pda.business.transformerCalibrator.BluetoothReceiveHandler;
import com.evtevia.pda.business.transformerCalibrator.activity.BlueConnectActivity;
import com.evtevia.pda.business.transformerCalibrator.bean.device.CtPtOnlineImpl;
import com.evtevia.pda.business.transformerCalibrator.bean.device.CtPtSetImpl;
import com.evtevia.pda.business.transformerCalibrator.bean.device.CtPtTestImpl;
import com.evtevia.pda.business.transformerCalibrator.bean.device.QueryParamImpl;
import com.evtevia.pda.business.transformerCalibrator.bean.entity.CtPtJcjxData;
import com.evtevia.pda.business.transformerCalibrator.bean.entity.CtPtOnlineData;
import com.evtevia.pda.business.transformerCalibrator.bean.entity.CtPtSettingData;
import com.evtevia.pda.business.transformerCalibrator.events.Frame485;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth.BlueDeviceEntity;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth.BlueToothAsyncTask;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth.BlueToothManager;
import com.evtevia.pda.business.transformerCalibrator.hardware.util.DataConvert;
import com.evtevia.pda.business.transformerCalibrator.hardware.util.SharepreferenceUtil;
import com.evtevia.pda.business.transformerCalibrator.utils.WebCommParamUtil;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransformerCalibratorManager {
    Context mContext;
    private BluetoothReceiveHandler handler;
    /**
     * Device address with the colons removed; only connectSuccess sets it, so it stays null until
     * the first successful link, and every outgoing command carries it.
     */
    String mAddress;
    /**
     * Current Bluetooth worker. It is replaced rather than restarted each time, since an AsyncTask
     * can be executed only once.
     */
    BlueToothAsyncTask btTask;
    private BluetoothAdapter mBluetoothAdapter;
    private QueryParamImpl queryResamParam;
    /**
     * Guards the EventBus registration so repeated init calls register this object only once.
     */
    private boolean isRegister = false;
    static StringBuffer addressSb;
    /**
     * Static, so a single listener is shared and each setConnectListener call replaces the
     * previous one.
     */
    static BluetoothConnectListener connectListener;

    public static TransformerCalibratorManager getInstance() {
        return TransformerCalibratorManager.Instance.INSTANCE;
    }

    private TransformerCalibratorManager() {

    }

    /**
     * 初始化
     *
     * @param context   上下文
     * @param className 未使用
     * @param distance  未使用
     */
    public void init(Context context, String className, String distance) {
        this.mContext = context;
        addressSb = new StringBuffer();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // This manager is the EventBus subscriber: it takes the frames posted for the 485 path.
        if (!isRegister) {
            EventBus.getDefault().register(this);//注册 EventBus 订阅者
            isRegister = true;
        }
        // Bound to the main looper, so data messages are handled on the UI thread whichever thread
        // sends them.
        if (handler == null) {
            handler = new BluetoothReceiveHandler(Looper.getMainLooper());
        }
    }

    /**
     * Closes the old task's connection and cancels the task before building a new task and query
     * object around the same handler and starting it.
     */
    private void bgBlueDevice() {
        if (null != btTask.blueTooth) {
            btTask.blueTooth.close();
            btTask.blueTooth = null;
        }
        if (null != btTask) {
            btTask.cancel(true);
            btTask = null;
        }
        btTask = new BlueToothAsyncTask(mContext, handler);
        queryResamParam = new QueryParamImpl(btTask);
        btTask.execute(" ");
    }

    /**
     * Only sends a broadcast with action "blueconnect" and the device entity under extra "name";
     * this method opens no connection itself. getRemoteDevice throws IllegalArgumentException for
     * a malformed address.
     */
    public void connectBluetooth(String address) {
        BlueDeviceEntity connectDevice = new BlueDeviceEntity();
        connectDevice.device = mBluetoothAdapter.getRemoteDevice(address);
        Intent it = new Intent();
        it.setAction("blueconnect");
        it.putExtra("name", connectDevice);
        mContext.sendBroadcast(it);
    }

    public void closeBluetooth(Context context) {
        BlueToothManager.getInstance(context).close();
        // btTask is cancelled but left in place, so a later getDeviceInfo still sees it and falls
        // back to the flag check.
        if (null != btTask) {
            btTask.cancel(true);
        }
        if (null != handler) {
            // Queued data messages are dropped so replies received before the close are not
            // delivered afterwards.
            handler.removeMessages(BluetoothReceiveHandler.RECEIVER_BLUETOOTH_DATA);
            handler.removeMessages(BluetoothReceiveHandler.RECEIVER_BLUETOOTH_LINK_DATA);
            // Tasks created later by showSearchDialog get this null handler until init or
            // getDeviceInfo runs again.
            handler = null;
        }
        // With the flag cleared, the next getDeviceInfo opens the search screen instead of sending
        // a command.
        SharepreferenceUtil.setBlueConnectFlag(context, false);
    }

    public void getBlueToothsState(Context context, IBusinessHwCallback rnCallback) {

    }

    public void showSearchDialog(Context context) {
        this.mContext = context;
        if (SharepreferenceUtil.getBlueConnectFlag(context)) {
            // closeBluetooth nulls the handler, so it is saved and put back; the new task below
            // then still gets a live handler with its callback.
            BluetoothReceiveHandler keepHandler = handler;
            closeBluetooth(context);
            handler = keepHandler;
        }
        WebCommParamUtil.setDNB_COMM_MODEL(context, 0);
        if (null != btTask) {
            btTask.cancel(true);
            btTask = null;
        }
        // A new task each time, because an AsyncTask that has run or been cancelled cannot be
        // executed again.
        btTask = new BlueToothAsyncTask(context, handler);
        queryResamParam = new QueryParamImpl(btTask);
        Intent intent = new Intent(context, BlueConnectActivity.class);
        // Required because the caller's context need not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Started after the picker is launched.
        btTask.execute(" ");
    }


    /**
     * 已连接时读取设备信息，否则打开蓝牙搜索界面
     *
     * @param context    上下文
     * @param rnCallback 回调：接收校验仪返回的数据
     */
    public void getDeviceInfo(Context context, IBusinessHwCallback rnCallback) {
        // Recreates the handler if closeBluetooth cleared it, then gives it the current context
        // and callback so replies reach this caller.
        if (handler == null) {
            handler = new BluetoothReceiveHandler(Looper.getMainLooper());
        }
        handler.setContext(context);
        handler.setBusinessHwCallback(rnCallback);
        // A command is sent only when the task holds a connection and the stored flag says
        // connected; either check failing leads to the search screen.
        if (null != btTask && null != btTask.blueTooth) {
            if (SharepreferenceUtil.getBlueConnectFlag(context)) {
                CtPtTestImpl impl = new CtPtTestImpl(btTask);
                CtPtJcjxData jcjxData = new CtPtJcjxData();
                jcjxData.setAddress(mAddress);
                impl.lyjyyInfo(context, jcjxData);
            } else {
                showSearchDialog(context);
            }
        } else {
            showSearchDialog(context);
        }
    }


    /**
     * Discovery runs asynchronously; this call only starts it and returns.
     */
    public void starSearch() {
        mBluetoothAdapter.startDiscovery();
    }

    public void stopSearch() {
        mBluetoothAdapter.cancelDiscovery();
    }

    /**
     * Builds the calibrator's settings record from form text, turning each field into a
     * fixed-width code, and sends it over the current task to the address from connectSuccess.
     */
    public void setParameters(String count, String name, String spxh, String no, String factoryNo, String onOffNo, String ycdl, String ecdl, String ycdy, String ecdy, String edfh, String xxfh, String zlValue, String glys, String gfdl, String gfy, String par) {
        CtPtSettingData settingData = new CtPtSettingData();
        settingData.setAddress(mAddress);
        // Empty count and name fall back to "18" and "00".
        settingData.setCount(!TextUtils.isEmpty(count) ? count : "18");
        settingData.setName(!TextUtils.isEmpty(name) ? name : "00");
        spxh = TextUtils.isEmpty(spxh) ? "0" : spxh;
        // Only the model field is run through stringToHexString before its length is set; the
        // other text fields go straight to a fixed length.
        settingData.setSpxh(DataConvert.changeBackStringLength(DataConvert.stringToHexString(spxh), 44));//型号规格
        settingData.setNo(DataConvert.changeStringLength(TextUtils.isEmpty(no) ? "0" : no, 22));//资产编号
        settingData.setFactoryNo(DataConvert.changeStringLength(TextUtils.isEmpty(factoryNo) ? "0" : factoryNo, 16));//出厂编号
        settingData.setOnOffNo(DataConvert.changeStringLength(TextUtils.isEmpty(onOffNo) ? "0" : onOffNo, 16));//线路/回路编号
        settingData.setYcdl(DataConvert.changeStringLength(TextUtils.isEmpty(ycdl) ? "0" : ycdl, 6));// 原边电流
        settingData.setEcdl(DataConvert.changeStringLength(TextUtils.isEmpty(ecdl) ? "0" : ecdl, 2));//副边电流
        settingData.setYcdy(fourOneFormat(ycdy));// 原边电压
        settingData.setEcdy(fourOneFormat(ecdy));//副边电压
        settingData.setEdfh(sixTwoFormat(edfh));// 额定负荷
        settingData.setXxfh(sixTwoFormat(xxfh));
        settingData.setJd(jdFormat(zlValue));//准确级
        // The dot is stripped, so a power factor of "0.85" is sent as "085".
        glys = glys.replaceAll("[.]", "");
        settingData.setGlys(TextUtils.isEmpty(glys) ? "00" : glys);// 功率因数
        settingData.setEddy(fourOneFormat(gfdl));
        settingData.setEdpl(fourOneFormat(gfy));
        settingData.setDydw(dydwFormat(par));//电压单位

        CtPtSetImpl setImpl = new CtPtSetImpl(btTask);
        setImpl.ctPtSet(mContext, settingData);
    }

    /**
     * 发送测量命令
     *
     * @param type 命令类型
     */
    public void enterMeasure(int type) {
        CtPtTestImpl measureImpl = new CtPtTestImpl(btTask);
        CtPtJcjxData ctPtJcjxData = new CtPtJcjxData();
        ctPtJcjxData.setAddress(mAddress);
        measureImpl.measureCommon(mContext, ctPtJcjxData, type);
    }


    public void sendMeasureCMD(int type) {
        CtPtOnlineImpl measureImpl = new CtPtOnlineImpl(btTask);
        CtPtOnlineData ctPtJcjxData = new CtPtOnlineData();
        ctPtJcjxData.setAddress(mAddress);
        measureImpl.online(mContext, ctPtJcjxData, type);
    }

    /**
     * Encodes a value as four digits with one implied decimal, sent as two digit pairs, low pair
     * first. Example "57.7": the text becomes "577", read as 0577 and returned as "7705"; "220"
     * becomes "2200" and returns "0022". A value needing more than four digits returns "0000".
     */
    private String fourOneFormat(String str) {
        String substring = "0000";
        if (TextUtils.isEmpty(str)) {
            return substring;
        }
        //去掉小数点
        double valueOf = Double.parseDouble(str);
        str = String.valueOf(valueOf);
        str = str.replaceAll("[.]", "");
        if (str.length() == 2) {
            return str + "00";
        } else if (str.length() == 3) {
            return str.substring(1) + "0" + str.substring(0, 1);
        } else if (str.length() == 4) {
            return str.substring(2) + str.substring(0, 2);
        } else {
            return substring;
        }
    }

    /**
     * Encodes a value as six digits with two implied decimals, digit pairs low first. "#.00"
     * forces two decimals: "12.5" gives "1250", read as 001250 and returned as "501200"; "123.45"
     * gives "452301". Results shorter than 3 or longer than 5 digits return "000000".
     */
    private String sixTwoFormat(String str) {
        String substring = "000000";
        if (TextUtils.isEmpty(str)) {
            return substring;
        }
        //去掉小数点
        double valueOf = Double.parseDouble(str);
        DecimalFormat df = new DecimalFormat("#.00");
        str = df.format(valueOf);// 防止科学计数法
        str = str.replaceAll("[.]", "");
        if (str.length() == 3) {
            return str.substring(1) + "0" + str.substring(0, 1) + "00";
        } else if (str.length() == 4) {
            return str.substring(2) + str.substring(0, 2) + "00";
        } else if (str.length() == 5) {
            return str.substring(3) + str.substring(1, 3) + "0" + str.substring(0, 1);
        } else {
            return substring;
        }
    }

    /**
     * Maps the accuracy class text to a two-digit index; any text not listed gives "00", the same
     * code as "0.01".
     */
    private String jdFormat(String string) {
        switch (string) {
            case "0.01":
                return "00";
            case "0.02":
                return "01";
            case "0.05":
                return "02";
            case "0.1":
                return "03";
            case "0.2":
                return "04";
            case "0.2S":
                return "05";
            case "0.5":
                return "06";
            case "0.5S":
                return "07";
            case "1.0":
                return "08";
            default:
                return "00";
        }
    }

    /**
     * Maps the voltage unit text to a code; anything other than "4", "20", "100" or "400" gives
     * "09".
     */
    private String dydwFormat(String string) {
        switch (string) {
            case "4":
                return "00";
            case "20":
                return "01";
            case "100":
                return "02";
            case "400":
                return "03";
            default:
                return "09";
        }
    }

    public void setConnectListener(BluetoothConnectListener connectListener) {
        TransformerCalibratorManager.connectListener = connectListener;
    }

    /**
     * Stores the address before notifying the listener, so commands sent from inside the callback
     * already carry it.
     */
    public void connectSuccess(BluetoothDevice device){
        // The calibrator is addressed by its Bluetooth address without the colons (12 hex digits).
        mAddress = device.getAddress().replace(":", "");
        if(connectListener != null){
            connectListener.onConnectedSuccess(device);
        }
    }

    public void connectError(String err, BluetoothDevice device){
        if(connectListener != null){
            connectListener.onConnectedError(err,device);
        }
    }

    public void disConnect(BluetoothDevice device){
        if(connectListener != null){
            connectListener.onDisconnected(device);
        }
    }


    /**
     * 485通道: sends the frame through Rs485Manager and hands the reply bytes to the handler.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(Frame485 frame485) {
        // Blocking 485 exchange. With BACKGROUND mode, events posted from the main thread are
        // delivered on an EventBus background thread.
        ReturnBean returnBean = Rs485Manager.getInstance().sendDataBy485(frame485.getFrame());
        // Empty replies are dropped; otherwise the hex reply text is turned into bytes and queued
        // for the main-looper handler as DEAL_485_DATA.
        if (handler != null && !TextUtils.isEmpty(returnBean.getData())) {
            handler.obtainMessage(BluetoothReceiveHandler.DEAL_485_DATA,
                    com.evtevia.pda.hardware.util.DataConvert.toBytes(returnBean.getData())).sendToTarget();
        }
    }

    /**
     * 单例的实现
     */
    private static class Instance {
        /**
         * Holder class: it is loaded on the first getInstance call, and class initialisation by
         * the JVM creates exactly one instance even across threads.
         */
        private static TransformerCalibratorManager INSTANCE = new TransformerCalibratorManager();
    }


}
