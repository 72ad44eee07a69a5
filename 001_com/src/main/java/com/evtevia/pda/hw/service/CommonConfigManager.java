/*
 * Gives a remote client two services: a snapshot of the current login and connection settings, and
 * forwarding of an HTTP gateway request whose outcome comes back through a callback. getLoginInfo
 * reads values through ContentProviderUtil and packs them, in a fixed order, into a ReturnResult
 * with code 0. httpGateWay checks its inputs, builds a parameter map that includes the device MAC
 * from getMac, and ties a WebBroadcastReceiver to a fresh action string. It then starts the
 * upload, so the result arrives later on the receiver rather than as a return value. All results
 * are built by the shared getReturnResult helper.
 */
package com.evtevia.pda.hw.service;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hw.ICommonTransmitCallback;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.utils.WebBroadcastReceiver;
import com.evtevia.pda.sdk.entity.table.RegisterInfo;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.web.WebUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 公共配置处理类
 */
public class CommonConfigManager {
    /**
     * Created lazily on the first getInstance call and kept for the life of the process; the class
     * holds no other instance state.
     */
    private static CommonConfigManager mInstance;

    public static CommonConfigManager getInstance(){
        if (mInstance == null){
            mInstance = new CommonConfigManager();
        }
        return mInstance;
    }
    /**
     * These names are the pairs passed to the ContentProviderUtil reads, first argument then
     * second; USERCODE is used as both names of its pair.
     */
    private static final String LOGIN_ = "LOGIN_";
    private static final String LOGIN_UID = "LOGIN_UID";//用户ID
    private static final String USERCODE = "usercode";
    private static final String LOGININFO = "loginInfo";
    private static final String DEPT_CODE = "DEPT_CODE";//部门代码
    private static final String DORVITO_COMM = "dorvito_comm";
    private static final String COMM_USBEnable = "comm_usbenable";
    private static final String COMM_IP_USB = "comm_ip_usb";
    private static final String COMM_IP = "comm_ip";
    private static final String COMM_PORT_USB = "comm_port_usb";
    private static final String COMM_PORT = "comm_port";
    /**
     * 获取当前登录信息
     * @return ReturnResult
     */
    public ReturnResult getLoginInfo(Context context){
        ReturnResult returnResult;
        String uID;
        String usercode;
        String departmentCode;
        String ip;
        String port;
        // Callers read the result by position, so the add order below is part of the contract.
        List<String> datas = new ArrayList<>();

        uID = ContentProviderUtil.getSharepreferenceValue(context,LOGIN_,LOGIN_UID);
        usercode = ContentProviderUtil.getSharepreferenceValue(context, USERCODE,USERCODE);
        departmentCode = ContentProviderUtil.getSharepreferenceValue(context, LOGININFO,DEPT_CODE);

        // The USB flag chooses which address pair is read, e.g. true reads comm_ip_usb and
        // comm_port_usb, false reads comm_ip and comm_port; both values always come from the same
        // pair.
        boolean usbEnable = ContentProviderUtil.getSharepreferenceBooleanValue(context, DORVITO_COMM, COMM_USBEnable);
        if (usbEnable){
            ip = ContentProviderUtil.getSharepreferenceValue(context, DORVITO_COMM, COMM_IP_USB);
            port = ContentProviderUtil.getSharepreferenceValue(context, DORVITO_COMM, COMM_PORT_USB);
        }else {
            ip = ContentProviderUtil.getSharepreferenceValue(context, DORVITO_COMM, COMM_IP);
            port = ContentProviderUtil.getSharepreferenceValue(context, DORVITO_COMM, COMM_PORT);
        }

        // Order is uid, usercode, department code, ip, port, so datas always holds exactly five
        // entries, whatever each read returned.
        datas.add(uID);
        datas.add(usercode);
        datas.add(departmentCode);
        datas.add(ip);
        datas.add(port);
        // The code is always 0; no read is checked here, so a caller has to inspect the entries
        // itself.
        returnResult = getReturnResult(0, datas);
        return returnResult;
    }
    /**
     * http网关请求转发
     * @param context 上下文
     * @param appType 业务类型
     * @param paraEncryption 参数
     * @param files 文件
     * @param iCommonTransmitCallback 回调接口
     */
    public  void httpGateWay(Context context,String appType,String paraEncryption,String files,ICommonTransmitCallback iCommonTransmitCallback){

        // The try exists because onFailed on the remote callback can throw RemoteException; that
        // case is reported once more as code 105.
        try {
            if (TextUtils.isEmpty(appType)){
                iCommonTransmitCallback.onFailed(101,"业务类型不能为空");
                return;
            }
            // The request is rejected only when both the parameter text and the files are empty;
            // either one alone is enough to proceed.
            if (TextUtils.isEmpty(paraEncryption) && TextUtils.isEmpty(files)){
                iCommonTransmitCallback.onFailed(102,"内容不能为空");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("UID", SharepreferenceUtil.getUid(context));
            params.put("APP_TYPE", appType);
            params.put("PARA_ENCRYPTION", paraEncryption);
            params.put("MAC",getMac(context));
            params.put("files",files);
            // A new random UUID with its dashes removed, 32 hex characters, generated for every
            // call.
            String action = UUID.randomUUID().toString().replace("-", "");
            // The receiver is built with the same action string that the upload receives. It maps
            // success to onSuccess, a failure to code 103 and no network to code 104, and it
            // swallows any RemoteException from the callback.
            WebBroadcastReceiver webBroadcastReceiver = new WebBroadcastReceiver(context,action){
                @Override
                public void onSuccess(String result) {
                    try {
                        iCommonTransmitCallback.onSuccess(result);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String result) {
                    try {
                        iCommonTransmitCallback.onFailed(103,result);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    LogUtil.e("test","返回:"+ result);

                }

                @Override
                public void onNoNetwork(String result) {
                    try {
                        iCommonTransmitCallback.onFailed(104,result);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    LogUtil.e("test","返回:"+ result);
                }
            };
            // The call returns without a result; the outcome reaches the caller only through the
            // receiver above.
            WebUtil.uploadPramsAndImages("toolServer", action, "httpGateWay.do?", params,files);
        } catch (RemoteException e) {
            e.printStackTrace();
            try {
                iCommonTransmitCallback.onFailed(105,"操作异常");
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Uses the MAC stored in the register info when it exists and is non-empty; otherwise it
     * returns the fixed literal "12345", so the MAC parameter is never null.
     */
    private String getMac(Context context) {
        RegisterInfo registerInfo = ContentProviderUtil.getRegisterInfo(context);
        if (registerInfo != null && !TextUtils.isEmpty(registerInfo.getMAC())) {
            return registerInfo.getMAC();
        }
        return "12345";
    }
    /*以下是结果处理*/
    private ReturnResult getReturnResult(int code, List<String> datas){
        // Shared result builder: code 0 means success here, and the list is stored as given.
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }
}
