/*
 * Runs the handheld's login against the main station and the device security units, and opens
 * MarketInitActivity when it succeeds. Direct authentication goes out through mWebController or
 * LoginUidModel. Its reply starts identity authentication, which feeds the server's challenge to
 * SecurityUnitUtil or SecurityUnitUtil2 and sends back their answers. For the V2 unit, a
 * second-issuance loop, re-encryption setup and an optional SO-library update may follow. Clock
 * sync comes next, then (for V1 only) card counter updates, then goHome. Each step is called from
 * the previous step's AIDL callback and shares instance state: operator numbers, flowNum and
 * requestData, mLoginIdauth, the knowledge-update flag and one loading dialog. Error branches hand
 * their message to resetInputAndAlterMsgAndDismissLoadingDialog, which dismisses the dialog,
 * clears input and re-enables the login button.
 */
package com.evtevia.pda.mdrh.busi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.baidu.vis.unified.license.AndroidLicenser;
import com.velvotor.service.AIDLUtils;
import com.google.gson.Gson;
import com.evtevia.pda.apimodel.model.LoginUidModel;
import com.evtevia.pda.apimodel.request.LoginUidRequest;
import com.evtevia.pda.apimodel.response.LoginUidResponse;
import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.exception.ExceptionInfo;
import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.baselibrary.utils.DeviceUtil;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hw.HardwareUtil;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.SecurityUnitUtil;
import com.evtevia.pda.hw.SecurityUnitUtil2;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.keyboard.KeyboardTextViewUtil;
import com.evtevia.pda.mdrh.entity.FaceInfo;
import com.evtevia.pda.mdrh.entity.SOLibraryInfo;
import com.evtevia.pda.mdrh.entity.UnlockSafeUnit;
import com.evtevia.pda.mdrh.entity.msg.MsgList;
import com.evtevia.pda.mdrh.events.EnabledEvent;
import com.evtevia.pda.mdrh.events.LoginEvent;
import com.evtevia.pda.mdrh.log.HzLogSaveUtil;
import com.evtevia.pda.mdrh.receiver.SystemExitReceiver;
import com.evtevia.pda.mdrh.receiver.WebBroadcastReceiver;
import com.evtevia.pda.mdrh.ui.activity.MarketInitActivity;
import com.evtevia.pda.mdrh.ui.widget.dialog.OnDialogsItemClick;
import com.evtevia.pda.mdrh.ui.widget.dialog.TwoButtonDialog;
import com.evtevia.pda.mdrh.util.ConditionMonitoring;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.DatabaseInitUtils;
import com.evtevia.pda.mdrh.utils.DownloadFileUtil;
import com.evtevia.pda.mdrh.utils.ImageUtil;
import com.evtevia.pda.mdrh.utils.ToolGson;
import com.evtevia.pda.mdrh.utils.ToolGson2;
import com.evtevia.pda.mvp.model.HzDataCallback;
import com.evtevia.pda.sdk.entity.DataBean;
import com.evtevia.pda.sdk.entity.HistoryUserBean;
import com.evtevia.pda.sdk.entity.TaskConstant;
import com.evtevia.pda.sdk.entity.TaskConstantInfo;
import com.evtevia.pda.sdk.entity.base.idauth.ChgAuthInit;
import com.evtevia.pda.sdk.entity.base.idauth.ChgAuthVerify;
import com.evtevia.pda.sdk.entity.base.idauth.LoginIdauth;
import com.evtevia.pda.sdk.entity.base.idauth.LoginIdauth2;
import com.evtevia.pda.sdk.entity.base.idauth.LoginUid;
import com.evtevia.pda.sdk.entity.base.idauth.SafetyUnitTwoSend;
import com.evtevia.pda.sdk.entity.base.idauth.SetEsamCounter;
import com.evtevia.pda.sdk.entity.base.upgrade.CardCountUpdate;
import com.evtevia.pda.sdk.entity.base.upgrade.CurrTime;
import com.evtevia.pda.sdk.entity.table.RegisterInfo;
import com.evtevia.pda.sdk.entity.table.SharepreferenceInfo;
import com.evtevia.pda.sdk.entity.table.UserInfo;
import com.evtevia.pda.sdk.utils.BroadcastUtil;
import com.evtevia.pda.sdk.utils.DataConvert;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.SharePrefUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFM;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;
import com.evtevia.pda.web.WebController;
import com.evtevia.pda.web.impl.WebControllerImpl;
import com.evtevia.pda.zoom.HardwareBinderUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:登录
 */
public class LoginBusi {

    private static final String TAG = "LoginBusi:";
    /**
     * Broadcast name passed to mWebController.cancel when the user cancels the loading dialog.
     * wordCardUpdate declares a local variable with the same name holding a random name, so that
     * receiver is not covered by this cancel.
     */
    private static final String BROADCAST_NAME_TEST = "test;test";
    /**
     * resetInputAndAlterMsgAndDismissLoadingDialog compares incoming messages against this value
     * and turns a match into null, so that message is only logged and never shown as a toast.
     */
    private static final String AUTH_FAIL = "";

    private static final String LOG_S2 = "";
    private static final String LOG_M1S = "";
    private static final String MSG_LOGGING = "";
    /**
     * May be null. On error its text is deleted; in goHome the keyboard is hidden and then
     * deleted.
     */
    private KeyboardTextViewUtil keyboardTextViewUtil;
    private WebController mWebController;
    /**
     * Optional callback that re-enables the login button. The two-argument constructor leaves it
     * null, so every call site checks for null first. It is called on dialog cancel, on every
     * error reset, on both unlock outcomes and in goHome.
     */
    private OnBtnEnableTrueOrFalse mOnBtnEnableTrueOrFalse;
    private Context mContext;
    /**
     * Set only by loginUid and loginUid1, never by loginUidNoUser. goHome passes it to
     * MarketInitActivity as "operatorNo", and the card counter requests send it. After
     * loginUidNoUser it therefore still holds the last value set, or null.
     */
    private String operatorNoStr;//操作人员
    private String operationNoStr;//操作单位编号
    /**
     * Holds the V2 identity-authentication result after loginIdauthSuccessV2 parses it.
     * safetyUnitTwoSendFinish runs later in a separate callback and reads IS_AUTH, IS_K and
     * SO_IS_UPDATE from it, so it must stay set until second issuance ends.
     */
    private LoginIdauth2 mLoginIdauth;
    /**
     * flowNum and requestData carry the second-issuance exchange between rounds: each server reply
     * sets the next process number and the data, and safetyUnitTwoSend sends them on the next
     * call.
     */
    private String flowNum;
    private String requestData;
    /**
     * Counts starts of second issuance. It only moves from 0 to 1, so the "FFFF" starting values
     * are assigned on the first call made on this instance.
     */
    private int twoSendCount;
    /**
     * Single loading dialog shared by every step. getSoLibraryInfo replaces it with a new
     * non-cancelable dialog, so from then on every dismiss in this class acts on the replacement.
     */
    private DialogLoadingFMV4 dialogLoadingFMV4;
    private static final String V_00000001 = "";
    private static final String V_00000000 = "";
    private static final String SECURITY_LEVEL1 = "1";
    private static final String SECURITY_LEVEL2 = "2";
    /**
     * SharePrefUtil keys. On every parsed direct-auth reply these are overwritten, with an empty
     * string when the server sends no value, so a value saved by an earlier login does not linger.
     */
    private static final String SP_SERVER_VERSION = "serverVersion";
    private static final String SP_UPLOAD_DEFAULT = "uploadDefault";
    /**
     * checkIsTwoRelease treats a stored C-ESAM version equal to this as no such unit.
     */
    private static final String CESAM_VERSION = "00000000000000000000000000000000";
    /**
     * A stored Y-ESAM version equal to this counts as absent in checkIsTwoRelease. loginUidNoUser
     * sends this value when no version was stored.
     */
    private static final String YESAM_VERSION = "00000000000000000000000000000000";
    private static final String YESAM_VERSION1 = "";
    /**
     * Set from IS_K of the identity-auth reply, in the V1 success path or in
     * safetyUnitTwoSendFinish, and forwarded to MarketInitActivity by goHome under the same extra
     * name.
     */
    private String requare_download_know_flag;
    /**
     * Written by the wordCardUpdate loop with the current index and read by wordCardUpdateSuccess
     * to decide whether to show the closing toast.
     */
    private int count;
    private OnSetUserNameAndPasswordNull mOnSetUserNameAndPasswordNull;
    /**
     * Fixed value sent as the MAC-style fields of several requests and stored through
     * ZoomSPUtils.setMac after direct auth succeeds.
     */
    private static final String NUM_12345 = "12345";
    //转加密确认时间的存储键
    private static final String SESSION_TIME="SESSIONKEYOFFLINE_TIME";

    private static final String TEST_NET_SERVICE = "测试上行通讯服务:";

    /**
     * Each constructor builds its own WebControllerImpl and loading dialog; cancelling the dialog
     * cancels the pending request by BROADCAST_NAME_TEST.
     */
    public LoginBusi(Context mContext, KeyboardTextViewUtil keyboardTextViewUtil) {
        this.keyboardTextViewUtil = keyboardTextViewUtil;
        this.mContext = mContext;
        mWebController = new WebControllerImpl();
        dialogLoadingFMV4 = DialogUtil.getProgressDialogV4(mContext, "");
        dialogLoadingFMV4
                .setOnCancelLoadingListener(new DialogLoadingFM.ICancelLoadingListener() {
                    @Override
                    public void onCancelLoading() {
                        mWebController.cancel(mContext, BROADCAST_NAME_TEST);//取消请求
                    }
                });
    }

    /**
     * Like the first constructor, but cancelling the dialog also re-enables the login button
     * through the supplied callback.
     */
    public LoginBusi(Context mContext, KeyboardTextViewUtil keyboardTextViewUtil, OnBtnEnableTrueOrFalse mOnBtnEnableTrueOrFalse) {
        this.keyboardTextViewUtil = keyboardTextViewUtil;
        this.mContext = mContext;
        mWebController = new WebControllerImpl();
        this.mOnBtnEnableTrueOrFalse = mOnBtnEnableTrueOrFalse;
        dialogLoadingFMV4 = DialogUtil.getProgressDialogV4(mContext, "");
        dialogLoadingFMV4
                .setOnCancelLoadingListener(new DialogLoadingFM.ICancelLoadingListener() {
                    @Override
                    public void onCancelLoading() {
                        mWebController.cancel(mContext, BROADCAST_NAME_TEST);//取消请求
                        if (mOnBtnEnableTrueOrFalse != null) {
                            mOnBtnEnableTrueOrFalse.setOnBtnEnableTrue();
                        }
                    }
                });
    }

    /**
     * Also keeps the callback that clears user name and password, which only the unlock paths
     * call.
     */
    public LoginBusi(Context mContext, KeyboardTextViewUtil keyboardTextViewUtil, OnBtnEnableTrueOrFalse mOnBtnEnableTrueOrFalse, OnSetUserNameAndPasswordNull mOnSetUserNameAndPasswordNull) {
        this.keyboardTextViewUtil = keyboardTextViewUtil;
        this.mContext = mContext;
        mWebController = new WebControllerImpl();
        this.mOnBtnEnableTrueOrFalse = mOnBtnEnableTrueOrFalse;
        this.mOnSetUserNameAndPasswordNull = mOnSetUserNameAndPasswordNull;
        dialogLoadingFMV4 = DialogUtil.getProgressDialogV4(mContext, "");
        dialogLoadingFMV4
                .setOnCancelLoadingListener(new DialogLoadingFM.ICancelLoadingListener() {
                    @Override
                    public void onCancelLoading() {
                        mWebController.cancel(mContext, BROADCAST_NAME_TEST);//取消请求
                        if (mOnBtnEnableTrueOrFalse != null) {
                            mOnBtnEnableTrueOrFalse.setOnBtnEnableTrue();
                        }
                    }
                });
    }

    /**
     * 直接认证
     *
     * @param operatorNoStr   操作员编码
     * @param operationNoStr  操作单位编码
     * @param user_code       姓名编码
     * @param simcardSn       SIM卡序列号
     * @param pwd             密码
     */
    public void loginUid(final String operatorNoStr, final String operationNoStr, final String user_code, String simcardSn, final String pwd) {
        // Saves the two operator numbers for goHome and the card updates, then shows the loading
        // dialog before choosing a request by security-unit version. The reply is always handed to
        // the parser matching the unit version read again inside the callback, not the version
        // that chose the request.
        LogUtil.e("");
        this.operatorNoStr = operatorNoStr;
        this.operationNoStr = operationNoStr;
        DialogUtil.show(mContext, dialogLoadingFMV4);
        // Version 2 sends the unit serials, IMEI, certificates and session counter read from
        // ZoomSPUtils. Any other version sends only the operator and unit numbers.
        if (ZoomSPUtils.getSafetyUnitVersion() == 2) {
            String M1_v2 = ZoomSPUtils.getCesamNum();//cesamNum
            String YesamNum_v2 = ZoomSPUtils.getYesamNum();//yesamNum
            String IMEI_v2 = ZoomSPUtils.getImeiNo();//imei_no
            String YesamVersion_v2 = ZoomSPUtils.getYesamVersion();//YesamVersion
            String Esam_Version = ZoomSPUtils.getCesamVersion();
            // getYesamCounter returns an empty string when the unit read fails or has the wrong
            // length. In that case the counter last saved in ZoomSPUtils is sent instead.
            String yesamCounter = getYesamCounter();//会话计数器
            if(TextUtils.isEmpty(yesamCounter)){
                yesamCounter = ZoomSPUtils.getCounter();
            }
            LogUtil.e("","加1后的会话计数器==="+yesamCounter);
            String Cen_C_v2 = ZoomSPUtils.getMainStationCertificateVersion();
            String Cen_SN_v2 = ZoomSPUtils.getMainStationCertificateNo();
            String Cen_sys = ZoomSPUtils.getMainStationCertificate();
            String terminal_sys = ZoomSPUtils.getTerminalCertificate();
            String Mac = ZoomSPUtils.getTerminalCertificateVersion();
            String Esam_ID = ZoomSPUtils.getTerminalCertificateNo();

            mWebController.loginUid2(mContext, "",
                    M1_v2, YesamNum_v2, IMEI_v2, simcardSn, user_code,
                    YesamVersion_v2, Esam_Version, yesamCounter, Cen_C_v2, Mac, Esam_ID, Cen_SN_v2,
                    Cen_sys, terminal_sys, "", "", pwd, new IHZAidlCallback.Stub() {
                        @Override
                        public void callback(String json) throws RemoteException {
                            LogUtil.e(TEST_NET_SERVICE + json);
                            // A retCode of 1 only means the call went through. The business result
                            // (RT_F) is inside msgJson and is checked by the success parser. For
                            // any other retCode, msgJson holds a CommonErrorBean whose message is
                            // shown.
                            ResponseBean responseBean = new Gson().fromJson(json, ResponseBean.class);
                            if (1 == responseBean.getRetCode()) {
                                if (ZoomSPUtils.getSafetyUnitVersion() == 2) {
                                    loginUidSuccessV2(responseBean.getMsgJson(), user_code, pwd);
                                } else {
                                    loginUidSuccessV1(responseBean.getMsgJson(), user_code, pwd);
                                }

                            } else {
                                CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                                resetInputAndAlterMsgAndDismissLoadingDialog(commonErrorBean.getMsg());
                            }
                        }
                    });
        } else {
            mWebController.loginUid(mContext, "",
                    operatorNoStr, operationNoStr, user_code, simcardSn, pwd, new IHZAidlCallback.Stub() {
                        @Override
                        public void callback(String json) throws RemoteException {
                            LogUtil.e(TEST_NET_SERVICE + json);
                            ResponseBean responseBean = new Gson().fromJson(json, ResponseBean.class);
                            if (1 == responseBean.getRetCode()) {
                                if (ZoomSPUtils.getSafetyUnitVersion() == 2) {
                                    loginUidSuccessV2(responseBean.getMsgJson(), user_code, pwd);
                                } else {
                                    loginUidSuccessV1(responseBean.getMsgJson(), user_code, pwd);
                                }

                            } else {
                                CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                                resetInputAndAlterMsgAndDismissLoadingDialog(commonErrorBean.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Parses the V2 direct-auth reply. When RT_F is "1", it stores the UID in both preference
     * stores, the fixed MAC and, if given, the password, and then moves to identity authentication
     * with M1 and S1. Any other outcome, including a reply that cannot be parsed (RT_F stays ""),
     * falls through to the wrong-password counter, an ExceptionInfo event and an error message
     * built as MSG_LOGGING + RT_F + "," + RT_D.
     */
    private void loginUidSuccessV2(String msgJson, String userCode, String userPwd) {
        String RT_F = "";
        String RT_D = "";
        LoginUidResponse loginUid = ToolGson2.getBean(mContext, msgJson, LoginUidResponse.class);
        if (loginUid != null) {
            RT_F = loginUid.getRT_F();
            RT_D = loginUid.getRT_D();
            if (TextUtils.isEmpty(loginUid.getS1()) && SECURITY_LEVEL1.equals(V_00000001)) {//主站没有返回S1
                ToastUtils.show(mContext, V_00000001);
                EventManager.getDefault().post(new EnabledEvent());
                DialogUtil.dismiss(mContext, dialogLoadingFMV4);
                return;
            }
            //后台下发版本号
            if (!TextUtils.isEmpty(loginUid.getServerVersion())) {
                SharePrefUtil.saveString(mContext, SP_SERVER_VERSION, loginUid.getServerVersion());
            } else {
                SharePrefUtil.saveString(mContext, SP_SERVER_VERSION, "");
            }

            if (!TextUtils.isEmpty(loginUid.getUploadDefault())) {
                SharePrefUtil.saveString(mContext, SP_UPLOAD_DEFAULT, loginUid.getUploadDefault());
            } else {
                SharePrefUtil.saveString(mContext, SP_UPLOAD_DEFAULT, "");
            }

            if (TextUtils.equals("1", RT_F)) {
                //直接认证返回标识UID=用于接下来的双向认证
                LogUtil.e("UID" + loginUid.getUID());
                ZoomSPUtils.setUid(loginUid.getUID());
                SharepreferenceUtil.setUid(mContext, loginUid.getUID());
                ZoomSPUtils.setMac(NUM_12345);
                if (!TextUtils.isEmpty(userPwd)) {
                    ZoomSPUtils.setCommLoginPwd(userPwd);//备份密码
                }
                String faceAuthFlag = loginUid.getFaceAuthFlag();
                // loginIdauth picks the V2 path only when S1 is non-empty, so a V2 reply without
                // S1 still goes through the V1 unit routine.
                loginIdauth(loginUid.getM1(), loginUid.getS1(), userCode, faceAuthFlag);
                return;
            }
        }
        // Runs only when the reply is missing or RT_F is not "1". RT_F "4" feeds the three-strike
        // wrong-password notice.
        notifyStatusWhy(RT_F);
        EventManager.getDefault().post(new ExceptionInfo());
        resetInputAndAlterMsgAndDismissLoadingDialog(MSG_LOGGING
                + RT_F + "," + RT_D);
    }

    /**
     * V1 counterpart of loginUidSuccessV2. It parses with ToolGson into LoginUid, also backs up M1
     * and does not store the UID through SharepreferenceUtil.
     */
    private void loginUidSuccessV1(String msgJson, String userCode, String userPwd) {
        String RT_F = "";
        String RT_D = "";
        LoginUid loginUid = ToolGson.getBean(mContext ,msgJson, LoginUid.class);
        if (loginUid != null) {
            RT_F = loginUid.getRT_F();
            RT_D = loginUid.getRT_D();
            //后台下发版本号
            if (!TextUtils.isEmpty(loginUid.getServerVersion())) {
                SharePrefUtil.saveString(mContext, SP_SERVER_VERSION, loginUid.getServerVersion());
            } else {
                SharePrefUtil.saveString(mContext, SP_SERVER_VERSION, "");
            }
            if (!TextUtils.isEmpty(loginUid.getUploadDefault())) {
                SharePrefUtil.saveString(mContext, SP_UPLOAD_DEFAULT, loginUid.getUploadDefault());
            } else {
                SharePrefUtil.saveString(mContext, SP_UPLOAD_DEFAULT, "");
            }
            if (RT_F.equals("1")) {
                String M1 = loginUid.getM1();
                String UID = loginUid.getUID();
                LogUtil.e("uid",UID);
                LogUtil.e("", M1);
                //SP备份 用于身份认证
                ZoomSPUtils.setM1(M1);//备份M1用作身份认证
                ZoomSPUtils.setUid(UID);//备份UID
                ZoomSPUtils.setMac(NUM_12345);
                if (!TextUtils.isEmpty(userPwd)) {
                    ZoomSPUtils.setCommLoginPwd(userPwd);//备份密码
                }
                // Passing null for S1 forces loginIdauth onto the V1 unit path.
                loginIdauth(M1, null, userCode, loginUid.getFaceAuthFlag());
                return;
            }
        }
        notifyStatusWhy(RT_F);
        EventManager.getDefault().post(new ExceptionInfo());
        resetInputAndAlterMsgAndDismissLoadingDialog(MSG_LOGGING
                + RT_F + "," + RT_D);
    }

    /**
     * 直接认证，附带会话计数器
     */
    public void loginUid1(final String operatorNoStr, final String operationNoStr, final String user_code, String simcardSn, final String psw) {
        // Variant that always sends the session counter and always parses the reply as V1. On
        // retCode 1 it first updates the remembered-user list and initialises the user's database.
        LogUtil.e("");
        this.operatorNoStr = operatorNoStr;
        this.operationNoStr = operationNoStr;
        // Same fallback as in loginUid: an empty unit reading is replaced by the counter last
        // saved in ZoomSPUtils.
        String yesamCounter = getYesamCounter();
        if(TextUtils.isEmpty(yesamCounter)){
            yesamCounter = ZoomSPUtils.getCounter();
        }

        DialogUtil.show(mContext, dialogLoadingFMV4);

        mWebController.loginUid1(mContext, null,
                operatorNoStr, operationNoStr, user_code, simcardSn, psw, yesamCounter, new IHZAidlCallback.Stub() {
                    @Override
                    public void callback(String json) throws RemoteException {
                        LogUtil.e(TEST_NET_SERVICE + json);
                        ResponseBean responseBean = new Gson().fromJson(json, ResponseBean.class);
                        if (1 == responseBean.getRetCode()) {
                            // History entries are keyed by the upper-cased code, so "ab01" and
                            // "AB01" refer to the same entry. Unchecking the option deletes the
                            // entry on the next successful login.
                            if (ZoomSPUtils.getIsRememberPwd()) {//如果在登录页面勾选'在此设备记住密码',则将用户信息和密码存在数据库
                                ZoomSPUtils.addHistoryUser(new HistoryUserBean(user_code.toUpperCase(), psw));
                            } else {//如果不勾选，则将用户信息和密码删除
                                ZoomSPUtils.deleteHistoryUser(new HistoryUserBean(user_code.toUpperCase(), psw));
                            }

                            // Runs before loginUidSuccessV1, so the user's database is initialised
                            // even if the business result inside msgJson later turns out to be a
                            // failure.
                            DatabaseInitUtils.init(user_code);
                            loginUidSuccessV1(responseBean.getMsgJson(), user_code, psw);

                        } else {
                            CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                            resetInputAndAlterMsgAndDismissLoadingDialog(commonErrorBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 通过LoginUidModel进行直接认证
     */
    public void loginUidNoUser(String cEsamNum, String yEsamNum, String simcardSn, final String userCode, final String psw, String mipFlag) {
        // Builds a LoginUidRequest from stored unit and certificate data and sends it through
        // LoginUidModel instead of mWebController. A successful reply goes through the V2 parser.
        // operatorNoStr and operationNoStr are not touched.
        String imeiNo = ZoomSPUtils.getImeiNo();//IMEI值
        String yesamVersion = ZoomSPUtils.getYesamVersion();//安全单元版本号
        // yesamVersion must not be null here because equals is called on it. An empty stored value
        // is replaced by YESAM_VERSION.
        if (yesamVersion.equals("")) {
            yesamVersion = YESAM_VERSION;
        }
        String cesamVersion = ZoomSPUtils.getCesamVersion();//机器对称安全单元版本号
        String yesamCounter = getYesamCounter();//SM2安全单元会话计数器
        if(TextUtils.isEmpty(yesamCounter)){
            yesamCounter = ZoomSPUtils.getCounter();
        }

        String devCertVersion = ZoomSPUtils.getMainStationCertificateVersion();//主站证书版本
        String devCertNo = ZoomSPUtils.getMainStationCertificateNo();//主站证书序列号
        String devCert = ZoomSPUtils.getMainStationCertificate();//主站证书
        String termCert = ZoomSPUtils.getTerminalCertificate();//终端证书
        String termCertVersion = ZoomSPUtils.getTerminalCertificateVersion();//终端证书版本
        String termCertNo = ZoomSPUtils.getTerminalCertificateNo();//终端证书序列号
        String password = psw;
        LogUtil.d("", "cEsamNum=====" + cEsamNum);
        LogUtil.d("", "yEsamNum=====" + yEsamNum);
        LogUtil.d("", "" + termCert);
        LogUtil.d("", "simcard_sn===" + simcardSn);
        // Login mode defaults to "0" when none is saved. The identity-auth success paths later
        // overwrite it from the server's face flag.
        String loginMode = ZoomSPUtils.getLoginMode();
        if(TextUtils.isEmpty(loginMode)){
            loginMode = "0";
        }

        String deviceCode = AndroidLicenser.getDeviceId(mContext);
        String mipLoginFlag = "";
        // The MIP flag field is "01" only when MIP login is enabled in ZoomSPUtils, and empty
        // otherwise.
        if (ZoomSPUtils.getMipLoginEnable()) {
            mipLoginFlag = "01";//密联设备登录标识,密联设备为01
        }
        DialogUtil.show(mContext, dialogLoadingFMV4);
        LoginUidModel loginUidModel=new LoginUidModel(mContext);
        // onSuccess receives a parsed LoginUidResponse, but loginUidSuccessV2 parses its
        // toString() again with ToolGson2. That toString must therefore produce text the JSON
        // parser accepts, or the login is reported as failed.
        loginUidModel.setListener(new HzDataCallback<LoginUidResponse>() {
            @Override
            public void onSuccess(LoginUidResponse response) {
                HzLogSaveUtil.saveLog("" + response.toString(), HzLogSaveUtil.LogType.LOGIN);
                HzLogSaveUtil.saveLog("" + userCode, HzLogSaveUtil.LogType.DATABASE);

                if (ZoomSPUtils.getIsRememberPwd()) {//如果在登录页面勾选'在此设备记住密码',则将用户信息和密码存在数据库
                    ZoomSPUtils.addHistoryUser(new HistoryUserBean(userCode.toUpperCase(), psw));
                } else {//如果不勾选，则将用户信息和密码删除
                    ZoomSPUtils.deleteHistoryUser(new HistoryUserBean(userCode.toUpperCase(), psw));
                }

                DatabaseInitUtils.init(userCode);
                loginUidSuccessV2(response.toString(), userCode, psw);
            }
            @Override
            public void onFailure(String msg) {
                HzLogSaveUtil.saveLog("" + msg, HzLogSaveUtil.LogType.LOGIN);
                resetInputAndAlterMsgAndDismissLoadingDialog(msg);
            }
        });
        // The argument order must match the LoginUidRequest constructor. NUM_12345 fills two
        // consecutive fields after the two certificates.
        loginUidModel.request(new LoginUidRequest(cEsamNum, yEsamNum, imeiNo, simcardSn, userCode, password, yesamVersion, cesamVersion, yesamCounter, devCertVersion, devCertNo, termCertVersion, termCertNo, devCert, termCert, NUM_12345, NUM_12345, loginMode, deviceCode, mipFlag, mipLoginFlag));
    }

    /**
     * 上传错误日志
     */
    private void uploadErrorLog(Context context, String logs) {
        // Sends the logs with the current time and the saved user code. Both outcomes are only
        // logged and nothing is retried.
        WebControllerImpl.getIntance().uploadErrorLog(context, logs, DateUtil.getTime(),
                "", "", ZoomSPUtils.getUserCode(), "", "", "", new IHZAidlCallback.Stub() {
                    @Override
                    public void callback(String json) throws RemoteException {
                        ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                        if (responseBean.getRetCode() == 1) {
                            LogUtil.e("错误日志上传", json);
                        } else {
                            LogUtil.e("错误日志上传", json);
                        }
                    }
                });
    }
    private void getUserList(final Context context) {
        // Fetches the handset's user list. On success it is handed to parseUserList; a failed call
        // is only logged and the rest of the login continues.
        mWebController.getHandsetUsers(context, "", new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    parseUserList(context, responseBean.getMsgJson());
                    LogUtil.d("", responseBean.getMsgJson());
                } else {
                    LogUtil.d("请求掌机使用人错误", responseBean.getMsgJson());
                }

            }
        });
    }
    private void parseUserList(Context context, String msgJson) {
        // A missing reply or RT_F other than "1" resets the UI and stores nothing. Otherwise the
        // stored person list is cleared and rebuilt from this reply.
        UserInfo userInfo = JsonUtil.parse(msgJson, UserInfo.class);
        if (userInfo == null || !"1".equals(userInfo.getRT_F())){
            resetInputAndAlterMsgAndDismissLoadingDialog("");
            return;
        }
        List<UserInfo.User> lists = userInfo.getUSERS();
        ZoomSPUtils.clearPerson();
        if (lists != null && !lists.isEmpty()) {
            for (UserInfo.User list : lists) {
                // The entry whose code equals the logged-in user code also updates the stored id,
                // code, name and BH user code. Every entry, matching or not, is appended to the
                // person list as JSON.
                if (list.getUSER_CODE().equals(ZoomSPUtils.getUserCode())) {
                    ZoomSPUtils.setUserId(list.getUSER_ID());
                    ZoomSPUtils.setUserCode(list.getUSER_CODE());
                    ZoomSPUtils.setUserName(list.getUSER_NAME());
                    ZoomSPUtils.setBHUserCode(list.getOTH_ACCT_NO());

                    SharepreferenceUtil.setUserName(mContext, list.getUSER_NAME());
                }
                ZoomSPUtils.addPerson(new Gson().toJson(list));
            }

        }

        // Each business code is saved under its system id; a later entry with the same system id
        // overwrites the earlier one.
        List<UserInfo.UserBusiCodesBean> userBusiCodes = userInfo.getUserBusiCodes();

        if(userBusiCodes != null && !userBusiCodes.isEmpty()){
            for (int i = 0; i < userBusiCodes.size(); i++) {

                SharepreferenceUtil.saveBindNumInfo(context, userBusiCodes.get(i).getSystemId(),
                        userBusiCodes.get(i).getUserBusiCode());
            }
        }

    }
    /**
     * 安全单元解锁
     */
    public void unlockSafe() {
        // Asks the V2 unit for an "08"-length random value under flow number "01". A null result
        // returns before the loading dialog is shown. The value at data index 1 is what the server
        // receives.
        String operatorNo = ZoomSPUtils.getOperatorNo();
        String flowNum = "01";//流水号
        String randomNum = "08";//随机数位数
        ReturnResult result = SecurityUnitUtil2.getRandomNum(flowNum, randomNum);
        if (result == null) {
            return;
        }
        String afterRandomNum = result.getDatas().get(1);
        DialogUtil.show(mContext, dialogLoadingFMV4);
        mWebController.unlockSafeUnit(mContext, "", operatorNo, flowNum, afterRandomNum, "", new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                // On a failed call, dismisses the dialog, shows the server message, re-enables the
                // button and clears the credential fields.
                if (responseBean.getRetCode() == 1) {
                    unlockSafeSuccess(responseBean.getMsgJson());
                } else {
                    DialogUtil.dismiss(mContext, dialogLoadingFMV4);

                    CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    ToastUtils.showToast(mContext, "" + commonErrorBean.getMsg());
                    if (mOnBtnEnableTrueOrFalse != null) {
                        mOnBtnEnableTrueOrFalse.setOnBtnEnableTrue();
                    }
                    if (mOnSetUserNameAndPasswordNull != null) {
                        mOnSetUserNameAndPasswordNull.setUserNameAndPwdNull();
                    }

                }
            }
        });
    }


    /**
     * Button and credential fields are reset first, whatever the outcome. Only RT_F "1" with unit
     * code 0 clears the stored unlock flag and password. Every other case ends with the generic
     * toast.
     */
    private void unlockSafeSuccess(String msgJson) {
        if (mOnBtnEnableTrueOrFalse != null) {
            mOnBtnEnableTrueOrFalse.setOnBtnEnableTrue();
        }
        if (mOnSetUserNameAndPasswordNull != null) {
            mOnSetUserNameAndPasswordNull.setUserNameAndPwdNull();
        }
        if (!TextUtils.isEmpty(msgJson)) {
            UnlockSafeUnit unlockSafeUnit = ToolGson.getBean(mContext ,msgJson, UnlockSafeUnit.class);
            if (unlockSafeUnit != null && "1".equals(unlockSafeUnit.getRT_F())) {
                LogUtil.e("",unlockSafeUnit.getCLEARRNM()+"");
                // The server's CLEARRNM and PASSWORD are applied to the unit through
                // SecurityUnitUtil2.
                ReturnResult result = SecurityUnitUtil2.unlockSafeUnit(unlockSafeUnit.getCLEARRNM(), unlockSafeUnit.getPASSWORD());
                if (result != null && result.getCode() == 0) {
                    ZoomSPUtils.setSafetyUnitUnlock(false);
                    ZoomSPUtils.setSafetyUnitUnlockPwd("");
                    LogUtil.e("","");
                    ToastUtils.showToast(mContext, "");
                    DialogUtil.dismiss(mContext, dialogLoadingFMV4);
                    return;
                }
            }
        }
        LogUtil.e("","");
        ToastUtils.showToast(mContext ,"");
        DialogUtil.dismiss(mContext, dialogLoadingFMV4);
    }

    //***************************************************************************************************************身份认证->***************************************************************************************************************************************************************
    private void loginIdauth(String m1, String s1, final String userCode, final String faceAuthFlag) {
        // An empty or null s1 selects the V1 routine. This covers the V1 parser, which passes
        // null, and any V2 reply without S1.
        if(TextUtils.isEmpty(s1)) {//V1版本安全单元
            loginIdauthV1(m1, s1, userCode, faceAuthFlag);
        } else {//V2版本安全单元
            loginIdauthV2(m1, s1, userCode, faceAuthFlag);
        }
    }

    /**
     * V2版本安全单元
     *
     * @param M1
     * @param S1
     * @param user_code
     * @param faceAuthFlag
     */
    private void loginIdauthV2(String M1, String S1, final String user_code, final String faceAuthFlag) {
        // Requires result to be non-null and, on code 0, to hold M2 at index 0 and S2 at index 1.
        // A non-zero code resets the UI with LOG_S2 and sends nothing.
        LogUtil.e("" + M1, S1);
        ReturnResult result = SecurityUnitUtil2.loginIdauth(M1, S1);
        int code = result.getCode();
        LogUtil.e("" + code);
        String M2 = "";
        String S2 = "";
        if (code == 0) {
            M2 = result.getDatas().get(0).toString();
            S2 = result.getDatas().get(1).toString();
        } else {
            LogUtil.e("",code + "");
            resetInputAndAlterMsgAndDismissLoadingDialog(LOG_S2);
            return;
        }
        final String BSRH_VERSION = "3.1.0";//PDA-App软件版本
        // TA_V and M1_V are both filled from the stored software version. The PDA-App version is
        // fixed at "3.1.0".
        final String TA_V = ZoomSPUtils.getSoftVersion();//应用软件版本号
        final String M1_V = ZoomSPUtils.getSoftVersion();//黑匣子软件版本号
        final String TAM = ZoomSPUtils.getSystemVersion();//PDA系统版本号
        String knowledge = SharepreferenceUtil.getKnowledgeNVK(mContext);//知识库版本号
        // Replaces a null knowledge-base version with an empty string before it is sent.
        if(TextUtils.isEmpty(knowledge)) {
           knowledge ="";
        }
        final String resv1 = "";
        final String resv2 = "";
        final String resv3 = "2";
        HzLogSaveUtil.saveLog("BuildConfig.AUTHENTICATION= true", HzLogSaveUtil.LogType.LOGIN);
        final String finalM = M2;
        final String finalS = S2;
        // Sends M2 and S2 with the fixed values "05" and resv3 "2" and the version fields. A
        // retCode of 1 continues in loginIdauthSuccessV2. Anything else resets with AUTH_FAIL,
        // which loginIdauth's error handler only logs.
        mWebController.loginIdauth2(mContext, "", M2, S2, "05", TA_V, M1_V, TAM, BSRH_VERSION, knowledge, resv1, resv2, NUM_12345, NUM_12345, resv3, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                if (1 == responseBean.getRetCode()) {
                    HzLogSaveUtil.saveLog("" + json, HzLogSaveUtil.LogType.LOGIN);
                    loginIdauthSuccessV2(responseBean.getMsgJson(), user_code, faceAuthFlag, finalS, finalM, BSRH_VERSION, resv1, resv2);
                } else {
                    LogUtil.e("", responseBean.getMsgJson());
                    resetInputAndAlterMsgAndDismissLoadingDialog(AUTH_FAIL);
                    HzLogSaveUtil.saveLog("安全中心返回身份认证失败：" + responseBean.getMsgJson(), HzLogSaveUtil.LogType.LOGIN);
                }
            }
        });
    }

    /**
     * Keeps the parsed reply in mLoginIdauth for safetyUnitTwoSendFinish. On RT_F "1" and an
     * unlocked account, it saves the profile and then either enters second issuance or, if none is
     * needed, sets up re-encryption, loads the user list and continues to the SO check or
     * syncTime. Face download, login mode and app-message loading at the end run whenever the
     * reply parsed, whether RT_F was "1" or not.
     */
    private void loginIdauthSuccessV2(String msgJson, String userCode, String faceAuthFlag, String s2, String m2, String TA_V, String resv1, String resv2) {
        mLoginIdauth = ToolGson.getBean(mContext, msgJson, LoginIdauth2.class);
        if (mLoginIdauth != null) {
            String RT_F = mLoginIdauth.getRT_F();//返回执行结果 1成功
            String RT_D = mLoginIdauth.getRT_D();//返回执行结果描述
            if (TextUtils.equals(RT_F, "1")) {
                if (!"1".equals(mLoginIdauth.getIS_LOCK())) {
                    //IS_TWO_SENT为1 则进入安全中心二次发行
                    String IS_AUTH = mLoginIdauth.getIS_AUTH();
                    String IS_TWO_SENT = mLoginIdauth.getIS_TWO_SENT();//是否进行二次发行
                    // The profile must be saved before the next step, because later screens and
                    // getUserList read the user code and organisation from these preferences.
                    SharepreferenceUtil.setDeptCode(mContext, mLoginIdauth.getDEPT_CODE());
                    SharepreferenceUtil.setDeptName(mContext, mLoginIdauth.getDEPT_NAME());
                    SharepreferenceUtil.setOrgCode(mContext, mLoginIdauth.getORG_CODE());
                    SharepreferenceUtil.setPerOrgCode(mContext, mLoginIdauth.getP_ORG_NO());
                    SharepreferenceUtil.setOrgType(mContext, mLoginIdauth.getORG_TYPE());
                    SharepreferenceUtil.setOrgName(mContext, mLoginIdauth.getORG_NAME());
                    SharepreferenceUtil.setOthAcctDept(mContext, mLoginIdauth.getOTH_ACCT_DEPT());
                    SharepreferenceUtil.setOthAcctNo(mContext, mLoginIdauth.getOTH_ACCT_NO());
                    SharepreferenceUtil.setOthAcctOrg(mContext, mLoginIdauth.getOTH_ACCT_ORG());
                    SharepreferenceUtil.setRoleId(mContext, mLoginIdauth.getROLE_ID());
                    SharepreferenceUtil.setSysRoleId(mContext, mLoginIdauth.getSYS_ROLE_ID());
                    SharepreferenceUtil.setSysRoleType(mContext, mLoginIdauth.getSYS_ROLE_TYPE());
                    SharepreferenceUtil.setUserCode(mContext, mLoginIdauth.getOPT_NO());
                    SharepreferenceUtil.setUserName(mContext, mLoginIdauth.getUSER_NAME());
                    // IS_TWO_SENT "1" hands control to the second-issuance loop, which runs
                    // chgAuthInit and the SO check or syncTime itself when it finishes.
                    if ("1".equals(IS_TWO_SENT)) {//是否二次发行 1 表示二次发行
                        //新安全单元二次发行操作
                        safetyUnitTwoSend();
                    } else {//不进行二次发行的处理
                        //新安全单元顺序转加密初始化
                        String SESSION_TIME_V2 = ContentProviderUtil.getSharepreferenceValue(mContext, SESSION_TIME, SESSION_TIME);
                        // A null stored time means chgAuthVerify has never confirmed re-encryption
                        // on this device. chgAuthInit only starts its request here: getUserList
                        // and the next step run right after, without waiting for its callback.
                        if ("1".equals(IS_AUTH)||SESSION_TIME_V2==null) {
                            chgAuthInit();
                        }
                        getUserList(mContext);

                        if (TextUtils.equals("1", mLoginIdauth.getSO_IS_UPDATE())) {
                            showSoUpdateDialog();

                        } else {
                            syncTime();
                        }
                    }
                } else {
                    resetInputAndAlterMsgAndDismissLoadingDialog("账号已锁定，请联系管理员");
                }
            } else {
                resetInputAndAlterMsgAndDismissLoadingDialog(RT_D);
            }

            if (!TextUtils.isEmpty(faceAuthFlag) && "1".equals(faceAuthFlag)) {
                getFacePhoto(userCode);
                getLicense();
            }
            // An empty flag is stored as "0"; otherwise the flag is stored as is. getFacePhoto or
            // getLicense, started just before, can later set it back to "0" from their callbacks.
            ZoomSPUtils.setLoginMode(TextUtils.isEmpty(faceAuthFlag) ? "0" : faceAuthFlag);

            // App message types are loaded only when the stored server version is above 310: 311
            // loads them, 310 does not. The network state chooses between the server and the
            // stored copy.
            if (AppManagerUtil.getInstance().getServerVersion(mContext) > 310) {
                boolean connected = NetWorkUtil.getInstance().isConnected(mContext);
                if(connected) {
                    getAppMesMothed(true);
                } else {
                    getAppMesMothed(false);
                }
            }
        } else {
            resetInputAndAlterMsgAndDismissLoadingDialog("身份认证失败,主站返回数据为空");
        }
    }

    /**
     * V1版本安全单元->身份认证
     *
     * @param m              M1
     * @param user_code      用户编码
     * @param faceAuthFlag   是否开启人脸登录
     */
    private void loginIdauthV1(String m, String s, final String user_code, final String faceAuthFlag) {
        // Does anything only when HardwareBinderUtil binds. When binding fails it returns without
        // a request and without an error reset.
        String M1 = "";
        if (HardwareBinderUtil.getInstance().bindBinder()) {
            // M1 is replaced by the unit's encryption of the server's m (getV1M1s). M2 comes from
            // the card-type random (getV1M2). An empty M2 stops here, and getV1M2 has already
            // reported a non-zero code.
            M1 = getV1M1s(m);//获取m1s
            //获取m2
            String M2 = getV1M2(m, M1);
            if (TextUtils.isEmpty(M2)) {
                return;//如果M2为空，不请求主站数据
            }
            final String finalM1 = M1;
            // Fixed fields "3.1.0" and "05" go with the encrypted M1 and M2. A retCode of 1
            // continues in loginIdauthSuccessV1 with the same M values.
            mWebController.loginIdauth(mContext, "", finalM1, M2, "3.1.0", "", "", "", "05", new IHZAidlCallback.Stub() {
                @Override
                public void callback(String json) throws RemoteException {
                    ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                    if (1 == responseBean.getRetCode()) {
                        LogUtil.e("" + json);
                        loginIdauthSuccessV1(responseBean.getMsgJson(), user_code, faceAuthFlag,finalM1, M2, "3.1.0", "", "");
                    } else {
                        LogUtil.d("", responseBean.getMsgJson());
                        resetInputAndAlterMsgAndDismissLoadingDialog(AUTH_FAIL);
                    }

                }
            });
        }
    }

    /**
     * Tries the encryption up to three times and stops at the first code 0, taking the first datum
     * trimmed. It returns an empty string if all three fail or the successful result has no data.
     */
    private String getV1M1s(String M1) {
        String M1s = "";
        for (int i = 0; i < 3; i++) {
            ReturnResult result = SecurityUnitUtil.encryptRandom(M1);
            if (result.getCode() == 0) {
                List<String> list = result.getDatas();
                if (list != null && list.size() > 0) {
                    M1s = list.get(0).trim();
                }
                break;
            }
        }
        return M1s;
    }

    /**
     * Each of up to three attempts reads the user card type and requests a random value for it,
     * stopping at the first random code 0. Only the last random code decides the error: three
     * results of 5 reset the UI with MSG_LOGGING + "5" and return an empty M2.
     */
    private String getV1M2(String M1, String M1s) {
        String M2 = "";
        int code = 0;
        for (int i = 0; i < 3; i++) {
            ReturnResult cardTypeResult = SecurityUnitUtil.getUserCardType();
            if (cardTypeResult.getCode() == 0) {
                List<String> data = cardTypeResult.getDatas();
                if (data != null && data.size() > 0) {
                    ReturnResult randomResult = SecurityUnitUtil.getRandom1(data.get(0));
                    code = randomResult.getCode();
                    if (code == 0) {
                        List<String> randomData = randomResult.getDatas();
                        if (randomData != null && randomData.size() > 0) {
                            M2 = randomData.get(0).trim();
                        }
                        break;
                    }
                }
            }
        }
        if (code != 0) {
            resetInputAndAlterMsgAndDismissLoadingDialog(MSG_LOGGING
                    + code);
        }
        return M2;
    }

    //***************************************************************************************************************身份认证<-***************************************************************************************************************************************************************

    private void loginIdauthSuccessV1(String msgJson, String uslCode, String faceAuthFlag, String m1, String m2, String version, String resv1, String resv2) {
        // Parses the V1 identity-auth reply. On RT_F "1" it saves the profile (including
        // OPER_DUTY), the registration records and the knowledge flag, then schedules the user
        // list and the next step unless IS_PU is "1". RT_F other than "1" shows MSG_LOGGING + RT_F
        // + "," + RT_D. Face handling and app-message loading at the end run in every case.
        String RT_F = "";
        String RT_D = "";
        LoginIdauth loginIdauth = ToolGson.getBean(mContext, msgJson, LoginIdauth.class);
        if (loginIdauth != null) {
            RT_F = loginIdauth.getRT_F();//返回执行结果 1成功
            RT_D = loginIdauth.getRT_D();//返回执行结果描述
            if (TextUtils.equals(RT_F, "1")) {
                SharepreferenceUtil.setDeptCode(mContext, loginIdauth.getDEPT_CODE());
                SharepreferenceUtil.setDeptName(mContext, loginIdauth.getDEPT_NAME());
                SharepreferenceUtil.setOrgCode(mContext, loginIdauth.getORG_CODE());
                SharepreferenceUtil.setOrgName(mContext, loginIdauth.getORG_NAME());
                SharepreferenceUtil.setPerOrgCode(mContext, loginIdauth.getP_ORG_NO());
                SharepreferenceUtil.setOrgType(mContext, loginIdauth.getORG_TYPE());
                SharepreferenceUtil.setOthAcctDept(mContext, loginIdauth.getOTH_ACCT_DEPT());
                SharepreferenceUtil.setOthAcctNo(mContext, loginIdauth.getOTH_ACCT_NO());
                SharepreferenceUtil.setOthAcctOrg(mContext, loginIdauth.getOTH_ACCT_ORG());
                SharepreferenceUtil.setRoleId(mContext, loginIdauth.getROLE_ID());
                SharepreferenceUtil.setSysRoleId(mContext, loginIdauth.getSYS_ROLE_ID());
                SharepreferenceUtil.setSysRoleType(mContext, loginIdauth.getSYS_ROLE_TYPE());
                SharepreferenceUtil.setUserCode(mContext, loginIdauth.getOPT_NO());
                SharepreferenceUtil.setOperDuty(mContext, loginIdauth.getOPER_DUTY());
                SharepreferenceUtil.setUserName(mContext, loginIdauth.getUSER_NAME());

                // Replaces the stored registration records with the ones in this reply, each
                // tagged with the reply's M value.
                saveRegData(loginIdauth.getREG_DEFS(), loginIdauth.getM());
                String IS_PU = loginIdauth.getIS_PU();
                requare_download_know_flag = loginIdauth.getIS_K();//1表示需要进行知识库更新

                if (!"1".equals(IS_PU)) {
                    // new Handler() binds to the calling thread's Looper, so this code must run on
                    // a thread that has one. The zero delay only moves the work to that thread's
                    // queue. When IS_PU is "1", neither call is made.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //获取掌机用户
                            getUserList(mContext);
                            if (TextUtils.equals("1", loginIdauth.getSO_IS_UPDATE())) {
                                showSoUpdateDialog();
                            } else {
                                syncTime();
                            }
                        }
                    }, 0);

                }
            }
        }
        if (!TextUtils.equals("1", RT_F)) {

            resetInputAndAlterMsgAndDismissLoadingDialog(MSG_LOGGING
                    + RT_F + "," + RT_D);
        }

        if (!TextUtils.isEmpty(faceAuthFlag) && "1".equals(faceAuthFlag)) {
            getFacePhoto(uslCode);
            getLicense();
        }
        ZoomSPUtils.setLoginMode(TextUtils.isEmpty(faceAuthFlag) ? "0" : faceAuthFlag);

        if (AppManagerUtil.getInstance().getServerVersion(mContext) > 310) {
            boolean connected = NetWorkUtil.getInstance().isConnected(mContext);
            if(connected) {
                getAppMesMothed(true);
            } else {
                getAppMesMothed(false);
            }

        }
    }

    /**
     * 安全单元二次发行
     */
    private void safetyUnitTwoSend() {
        // First call on this instance starts at flow number "FFFF" with empty data. Later calls
        // send whatever safetyUnitTwoSendNext stored. A failed call resets with AUTH_FAIL.
        LogUtil.e("","二次发行开始");
        if (twoSendCount == 0) {
            flowNum = "FFFF";
            requestData = "";
            twoSendCount++;
        }


        mWebController.SendTwoEsam(mContext, "", flowNum, requestData, "", new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    safetyUnitTwoSendSuccess(responseBean.getMsgJson());
                } else {

                    resetInputAndAlterMsgAndDismissLoadingDialog(AUTH_FAIL);
                }
            }
        });

    }

    /**
     * RT_F "1" with IS_FINISH "0" continues the loop, and "1" finishes it. Any other IS_FINISH,
     * RT_F other than "1" or an empty reply posts ExceptionInfo and resets with a message.
     */
    private void safetyUnitTwoSendSuccess(String msgJson) {
        if (!TextUtils.isEmpty(msgJson)) {
            SafetyUnitTwoSend safetyUnitTwoSend = ToolGson2.getBean(mContext, msgJson, SafetyUnitTwoSend.class);
            LogUtil.e("二次发行返回值:" + safetyUnitTwoSend.getRT_F());
            if ("1".equals(safetyUnitTwoSend.getRT_F())) {
                if ("0".equals(safetyUnitTwoSend.getIS_FINISH())) {//二次发行未结束
                    safetyUnitTwoSendNext(safetyUnitTwoSend);

                } else if ("1".equals(safetyUnitTwoSend.getIS_FINISH())) {//二次发行结束
                    safetyUnitTwoSendFinish(safetyUnitTwoSend);
                } else {
                    EventManager.getDefault().post(new ExceptionInfo());
                    resetInputAndAlterMsgAndDismissLoadingDialog("二次发行时,主站对象错误，发生在LoginBusi类safetyUnitTwoSend()方法中");
                }
            } else {
                EventManager.getDefault().post(new ExceptionInfo());
                resetInputAndAlterMsgAndDismissLoadingDialog("二次发行失败，主站返回数据错误 : " + safetyUnitTwoSend.getRT_F());
            }
        } else {
            EventManager.getDefault().post(new ExceptionInfo());

            resetInputAndAlterMsgAndDismissLoadingDialog("二次发行失败，主站返回数据为空");
        }
    }

    /**
     * Round trip of the loop: the server's OUT_DATA goes to the unit with ESAM_TYPE, and the
     * unit's first datum becomes requestData for the next server call. Empty OUT_DATA skips the
     * unit and asks the server again with the new flow number.
     */
    private void safetyUnitTwoSendNext(SafetyUnitTwoSend safetyUnitTwoSend) {
        flowNum = safetyUnitTwoSend.getNEXT_PROCESS_NO();
        requestData = safetyUnitTwoSend.getOUT_DATA();
        LogUtil.e(""+requestData);
        if ("".equals(requestData)) {//out_data返回为空,进行下次发行
            safetyUnitTwoSend();
        } else {
            String ESAM_TYPE = safetyUnitTwoSend.getESAM_TYPE();
            ReturnResult result = SecurityUnitUtil2.safyUnitTwoSend(ESAM_TYPE, requestData);
            int code = result.getCode();
            LogUtil.e("","二次发行安全返回值" + code);
            if (code == 0) {//成功后进行下一次发行
                requestData = result.getDatas().get(0).toString();//结果发送回服务端再进行下一步操作
                LogUtil.e("",requestData);
                safetyUnitTwoSend();
            } else {
                EventManager.getDefault().post(new ExceptionInfo());
                LogUtil.e("",
                        " safetyUnit.init()  获取安全单元二次发行信息失败");
                resetInputAndAlterMsgAndDismissLoadingDialog("获取安全单元二次发行信息失败");
            }
        }
    }

    /**
     * Applies the last OUT_DATA to the unit if there is any; on a non-zero code it calls the unit
     * once more with the same data and stops with an error. It then continues from mLoginIdauth,
     * as the non-issuance branch does: chgAuthInit when needed, then the SO dialog or syncTime.
     */
    private void safetyUnitTwoSendFinish(SafetyUnitTwoSend safetyUnitTwoSend) {
        //二次发行完成后的处理
        requestData = safetyUnitTwoSend.getOUT_DATA();
        flowNum = safetyUnitTwoSend.getNEXT_PROCESS_NO();
        String ESAM_TYPE = safetyUnitTwoSend.getESAM_TYPE();
        LogUtil.e("","二次发行私钥变公钥--requestData-------" + requestData);
        LogUtil.e("","二次发行私钥变公钥--flowNum------" + flowNum);

        if (!"".equals(requestData)) {
            ReturnResult result = SecurityUnitUtil2.safyUnitTwoSend(ESAM_TYPE, requestData);
            int code = result.getCode();
            if (code != 0) {
                SecurityUnitUtil2.safyUnitTwoSend(ESAM_TYPE, requestData);
                EventManager.getDefault().post(new ExceptionInfo());

                LogUtil.e("", "二次发行私钥变公钥执行失败" + code);
                resetInputAndAlterMsgAndDismissLoadingDialog("二次发行私钥变公钥执行失败");
                return;
            }
        }

        // mLoginIdauth must still hold the reply that started second issuance; it is not reset
        // anywhere in this class.
        final String IS_AUTH = mLoginIdauth.getIS_AUTH();
        requare_download_know_flag = mLoginIdauth.getIS_K();

        final String SESSION_TIME_V2 = ContentProviderUtil.getSharepreferenceValue(mContext, SESSION_TIME, SESSION_TIME);
        if ("1".equals(IS_AUTH)||SESSION_TIME_V2==null) {
            LogUtil.d("获取标识成功,转加密初始化开始");
            chgAuthInit();
        } else {
            LogUtil.d( "服务端提示不需要进行转加密初始化,转加密确认时间:" + SESSION_TIME_V2);
        }
        if (TextUtils.equals("1", mLoginIdauth.getSO_IS_UPDATE())) {
            showSoUpdateDialog();
        } else {
            syncTime();
        }
    }

    /**
     * 转加密初始化
     */
    private void chgAuthInit() { //转加密初始化
        // Asks the server for re-encryption init data. A retCode of 1 goes to chgAuthInitSuccess;
        // anything else shows the CommonErrorBean message.
        mWebController.chgAuthInit(mContext, "", "", new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    chgAuthInitSuccess(responseBean.getMsgJson());

                } else {
                    CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);

                    resetInputAndAlterMsgAndDismissLoadingDialog(commonErrorBean.getMsg());
                }
            }
        });
    }


    /**
     * Feeds DATA into encryptInitialize. On code 0 it starts three requests back to back without
     * waiting for each other: chgAuthVerify with the unit's first datum, the offline counter reset
     * and the session-time threshold.
     */
    private void chgAuthInitSuccess(String msgJson) {
        if (!TextUtils.isEmpty(msgJson)) {
            ChgAuthInit chgAuthInit = ToolGson2.getBean(mContext, msgJson, ChgAuthInit.class);
            if (chgAuthInit != null) {
                if ("1".equals(chgAuthInit.getRT_F())) {

                    ReturnResult result = SecurityUnitUtil2.encryptInitialize(chgAuthInit.getDATA());
                    int code = result.getCode();
                    LogUtil.e("" + code);
                    if (code != 0) {
                        EventManager.getDefault().post(new ExceptionInfo());
                        resetInputAndAlterMsgAndDismissLoadingDialog("");
                        LogUtil.e("",
                                "");
                        return;
                    }
                    LogUtil.d("", "转加密初始化成功");
                    chgAuthVerify(result.getDatas().get(0));//调用转加密确认
                    setEsamCounter();//置离线计数器
                    setEsameSessionTime();
                } else {
                    EventManager.getDefault().post(new ExceptionInfo());
                    resetInputAndAlterMsgAndDismissLoadingDialog(""
                            + chgAuthInit.getRT_F() + "," + chgAuthInit.getRT_D());
                }
            } else {
                EventManager.getDefault().post(new ExceptionInfo());
                resetInputAndAlterMsgAndDismissLoadingDialog("转加密初始化失败，主站对象为空");
            }
        } else {
            EventManager.getDefault().post(new ExceptionInfo());

            resetInputAndAlterMsgAndDismissLoadingDialog("");
        }
    }


    /**
     * Sends the unit's init output with NUM_12345. On RT_F "1" it stores the current date and time
     * under SESSION_TIME; the V2 paths later skip chgAuthInit when that value exists and IS_AUTH
     * is not "1".
     */
    private void chgAuthVerify(String data) {//转加密确认
        mWebController.chgAuthVerify(mContext, "", data, NUM_12345, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {

                    if (!TextUtils.isEmpty(responseBean.getMsgJson())) {
                        ChgAuthVerify chgAuthVerify = ToolGson2.getBean(mContext, responseBean.getMsgJson(), ChgAuthVerify.class);
                        if (chgAuthVerify != null) {
                            if("1".equals(chgAuthVerify.getRT_F())){
                                LogUtil.d("","转加密确认成功");
                                //保存转加密确认时间,防止重启应用后无限进行转加密初始化
                                String date = DateUtil.getTodayDateTime();
                                // Written through the content provider, with SESSION_TIME as both
                                // key and editor key, which is the lookup getSharepreferenceValue
                                // uses in the V2 paths.
                                SharepreferenceInfo info = new SharepreferenceInfo();
                                info.setKey(SESSION_TIME);
                                info.setValue(date);
                                info.setEditorKey(SESSION_TIME);
                                info.setEditorMode(Context.MODE_PRIVATE);
                                info.setType(0);
                                ContentProviderUtil.setSharepreference(mContext, info);
                                LogUtil.d("转加密确认成功,确认时间:"+date);
                            }else{
                                LogUtil.d("","");
                                EventManager.getDefault().post(new ExceptionInfo());
                                resetInputAndAlterMsgAndDismissLoadingDialog(""
                                        + chgAuthVerify.getRT_F() + "," + chgAuthVerify.getRT_D());
                            }
                        } else {
                            EventManager.getDefault().post(new ExceptionInfo());
                            resetInputAndAlterMsgAndDismissLoadingDialog("转加密初始化确认失败，主站对象为空");
                        }
                    } else {
                        EventManager.getDefault().post(new ExceptionInfo());
                        resetInputAndAlterMsgAndDismissLoadingDialog("");
                    }
                } else {
                    CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    resetInputAndAlterMsgAndDismissLoadingDialog(commonErrorBean.getMsg());
                }

            }
        });
    }

    //置离线计数器
    private void setEsamCounter() {
        // Asks the server for offline counter data and hands RT_F "1" replies to
        // SecurityUnitUtil2.resetOflineCounter.
        mWebController.setEsamCounter(mContext, "", "", new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    setEsamCounterSuccess(responseBean.getMsgJson());
                } else {
                    CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    resetInputAndAlterMsgAndDismissLoadingDialog(commonErrorBean.getMsg());
                }
            }
        });

    }

    /**
     * A non-zero unit code only posts ExceptionInfo and returns. Unlike the other failures in this
     * method, it leaves the dialog and button as they are.
     */
    private void setEsamCounterSuccess(String msgJson) {

        if (!TextUtils.isEmpty(msgJson)) {
            SetEsamCounter setEsamCounte = ToolGson2.getBean(mContext, msgJson, SetEsamCounter.class);
            if (setEsamCounte != null) {

                if ("1".equals(setEsamCounte.getRT_F())) {
                    //置离线计数器
                    ReturnResult result = SecurityUnitUtil2.resetOflineCounter(setEsamCounte.getDATA());
                    int code = result.getCode();
                    if (code != 0) {
                        LogUtil.d("","");
                        EventManager.getDefault().post(new ExceptionInfo());
                        return;
                    }
                    LogUtil.d("", "置离线计数器成功");
                } else {
                    EventManager.getDefault().post(new ExceptionInfo());
                    resetInputAndAlterMsgAndDismissLoadingDialog(""
                            + setEsamCounte.getRT_F() + "," + setEsamCounte.getRT_D());
                }
            } else {
                EventManager.getDefault().post(new ExceptionInfo());
                resetInputAndAlterMsgAndDismissLoadingDialog("置离线计数器失败，主站对象为空");
            }
        } else {

            EventManager.getDefault().post(new ExceptionInfo());
            resetInputAndAlterMsgAndDismissLoadingDialog("");
        }
    }

    /**
     * 同步时钟
     */
    private void syncTime() {
        // Sends the device time from DateUtil.get2YTime. A failed call is passed on as a null
        // payload, so the login continues either way.
        dialogLoadingFMV4.updateMsg("");
        String currTime = DateUtil.get2YTime();
        mWebController.getCurrTime(mContext, "", currTime, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    syncTimeSuccess(responseBean.getMsgJson());
                } else {
                    syncTimeSuccess(null);//同步失败按主站返回数据为空处理,登录照常进行
                }
            }
        });
    }

    /**
     * With RT_F "1", sets the system clock through AIDLUtils after prefixing "20" to CURR_TIME.
     * Errors show a message but do not stop the flow. The version check below always runs: V2
     * dismisses the dialog and goes home, anything else moves to the V1 card counter update.
     */
    private void syncTimeSuccess(String msgJson) {

        CurrTime currTime = ToolGson.getBean(mContext ,msgJson, CurrTime.class);
        if (currTime != null) {
            if ("1".equals(currTime.getRT_F())) {
                if (AIDLUtils.setDateTime("20" + currTime.getCURR_TIME())) {
                    ToastUtils.showToast(mContext, "同步时钟成功");
                }
                LogUtil.d("获取时钟时失败，错误码" + currTime.getRT_F() + ","
                        + currTime.getRT_D());
            } else {
                resetInputAndAlterMsgAndDismissLoadingDialog("获取时钟时失败，主站返回对象为空");
            }
        } else {
            resetInputAndAlterMsgAndDismissLoadingDialog("获取时钟时失败，主站返回数据为空");
        }

        if (ZoomSPUtils.getSafetyUnitVersion() == 2) {
            DialogUtil.dismiss(mContext, dialogLoadingFMV4);
            goHome(requare_download_know_flag);
        } else {
            cardCountUpdate();
        }
    }

    /**
     * Reads the user card counter and slices the hex reply at fixed offsets: chars 2–6 index, 6–14
     * final counter, 14–22 current counter, 22–38 MAC. The reply must be at least 38 chars.
     * Example: final "00000010" (16) and current "00000020" (32) give 16 <= 32, so the server is
     * asked to update. A final counter above the current one skips straight to wordCardUpdate.
     */
    private void cardCountUpdate() {
        ReturnResult result_m = SecurityUnitUtil.getUserCardType();
        String cardDataStr = result_m.getDatas().get(0);
        final ReturnResult counterResult = counterModify(cardDataStr, "");
        int code = counterResult.getCode();
        // A non-zero query code shows the code as a toast and returns. Neither the dialog nor the
        // button is reset here.
        if (code != 0) {
            ToastUtils.showToast(mContext, "" + code);
            return;
        }
        String cardInfo = counterResult.getDatas().get(0);
        String idx = cardInfo.substring(2, 6);
        String finalMc_str = cardInfo.substring(6, 14);
        String mc_str = cardInfo.substring(14, 22);
        String j_mac = cardInfo.substring(22, 38);
        long finalMc = Long.parseLong(finalMc_str, 16);
        long mc = Long.parseLong(mc_str, 16);
        if (finalMc <= mc) {
            dialogLoadingFMV4.updateMsg("");
            mWebController.cardContUpdate(mContext, "", cardDataStr, operatorNoStr, j_mac, finalMc_str, idx, new IHZAidlCallback.Stub() {
                @Override
                public void callback(String json) throws RemoteException {
                    ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                    if (responseBean.getRetCode() == 1) {
                        cardCountUpdateSuccess(responseBean.getMsgJson(), cardDataStr);
                    } else {

                        CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                        resetInputAndAlterMsgAndDismissLoadingDialog(commonErrorBean.getMsg());
                    }
                }
            });
        } else {
            wordCardUpdate();
        }
    }

    /**
     * RT_F "1" writes the server's IDX, MC and J_MAC into the unit and continues with the work
     * card. Any other result shows a message and still goes home. An empty msgJson does nothing.
     */
    private void cardCountUpdateSuccess(String msgJson, String cardDataStr) {
        if (!TextUtils.isEmpty(msgJson)) {
            CardCountUpdate cardCountUpdate = ToolGson.getBean(mContext ,msgJson, CardCountUpdate.class);

            if (cardCountUpdate != null) {
                if (cardCountUpdate.getRT_F().equals("1")) {
                    SecurityUnitUtil.changeCount(cardDataStr, cardCountUpdate.getIDX(), cardCountUpdate.getMC(), cardCountUpdate.getJ_MAC());//安全单元客户端修改计数器，传入返回的数值
                    wordCardUpdate();
                } else {
                    resetInputAndAlterMsgAndDismissLoadingDialog("" + cardCountUpdate.getRT_F()
                            + "," + cardCountUpdate.getRT_D());
                    goHome(requare_download_know_flag);
                }
            } else {
                resetInputAndAlterMsgAndDismissLoadingDialog("");
                goHome(requare_download_know_flag);
            }
        }
    }
    /**
     * 工作卡更新
     */

    private void wordCardUpdate() {
        // The loop runs one step past the array: index 0 processes the single work card type and
        // the next index, equal to the length, dismisses the dialog and calls goHome. The update
        // request is not awaited, so goHome runs in the same pass and the reply is applied later
        // by wordCardUpdateSuccess.
        String[] wordCardType = {""};
        for (int i = 0; i <= wordCardType.length; i++) {
            count = i;
            if (i == wordCardType.length) {
                DialogUtil.dismiss(mContext, dialogLoadingFMV4);
                goHome(requare_download_know_flag);
                break;
            } else {
                int code = 1;
                final ReturnResult result_Work = SecurityUnitUtil.getWorkCardType();
                final String workCardStr = result_Work.getDatas().get(0);
                // Uses the same counter query and the same fixed hex offsets as cardCountUpdate,
                // with the array element passed as the second argument.
                final ReturnResult counterResult = counterModify(workCardStr, wordCardType[i]);
                code = counterResult.getCode();
                if (code != 0) {
                    ToastUtils.showToast(mContext, "" + code);
                    return;
                }
                String cardInfo = counterResult.getDatas().get(0);
                String idx = cardInfo.substring(2, 6);
                String finalMc_str = cardInfo.substring(6, 14);
                String mc_str = cardInfo.substring(14, 22);
                String j_mac = cardInfo.substring(22, 38);
                long finalMc = Long.parseLong(finalMc_str, 16);
                long mc = Long.parseLong(mc_str, 16);
                if (finalMc <= mc) {
                    // Each request gets a random broadcast name for its own receiver. The local
                    // variable shadows the field, so the dialog-cancel handler does not cancel
                    // this request.
                    final String BROADCAST_NAME_TEST = BroadcastUtil.getInstance().getRandomBoradcastName(mContext);
                    WebBroadcastReceiver cardReceiver = new WebBroadcastReceiver(mContext, BROADCAST_NAME_TEST) {
                        @Override
                        public void onSuccess(String msg) {
                            unregisterReceiver();
                            wordCardUpdateSuccess(msg, workCardStr, wordCardType);
                        }

                        @Override
                        public void onFail(String msg) {
                            resetInputAndAlterMsgAndDismissLoadingDialog("");
                            unregisterReceiver();
                        }
                    };
                    mWebController.cardContUpdate(mContext, BROADCAST_NAME_TEST, workCardStr, operatorNoStr,

                            j_mac, finalMc_str, idx, new IHZAidlCallback.Stub() {
                                @Override
                                public void callback(String json) throws RemoteException {
                                    ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                                    if (responseBean.getRetCode() == 1) {
                                        wordCardUpdateSuccess(responseBean.getMsgJson(), workCardStr, wordCardType);
                                    } else {

                                        CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);

                                        resetInputAndAlterMsgAndDismissLoadingDialog(commonErrorBean.getMsg());
                                    }
                                }
                            });
                } else {
                    if (count == wordCardType.length) {
                        DialogUtil.dismiss(mContext, dialogLoadingFMV4);
                        goHome(requare_download_know_flag);
                    }
                }
            }
        }
    }

    /**
     * On RT_F "1", writes the server's counter values into the unit for the work card. The toast
     * appears only when count already equals the array length. Other replies show an error; a null
     * or empty msgJson does nothing.
     */
    private void wordCardUpdateSuccess(String msgJson, String workCardStr, String[] wordCardType) {
        if (msgJson != null && !"".equals(msgJson)) {
            CardCountUpdate cardCountUpdate;
            LogUtil.e("tag", "------cardContUpdate--------" + msgJson);
            cardCountUpdate = ToolGson.getBean(mContext ,msgJson, CardCountUpdate.class);
            if (cardCountUpdate != null) {
                if (cardCountUpdate.getRT_F().equals("1")) {
                    SecurityUnitUtil.changeCount(workCardStr, cardCountUpdate.getIDX(), cardCountUpdate.getMC(), cardCountUpdate.getJ_MAC());
                    if (count == wordCardType.length) {
                        ToastUtils.showToast(mContext, "");
                    }
                } else {
                    resetInputAndAlterMsgAndDismissLoadingDialog("" + cardCountUpdate.getRT_F()
                            + "," + cardCountUpdate.getRT_D());
                }
            } else {
                resetInputAndAlterMsgAndDismissLoadingDialog("");
            }
        }
    }

    /**
     * Sends the login broadcast, re-enables the button, opens MarketInitActivity with the
     * knowledge flag and both operator numbers, clears the keyboard and posts a LoginEvent marked
     * successful. No FLAG_ACTIVITY_NEW_TASK is set, so mContext must be able to start an activity
     * directly.
     */
    private void goHome(String requare_download_know_flag) {
        String boradcastName = BroadcastUtil.getInstance().getBoradcastName();
        sendBroadcast(mContext, boradcastName);
        Intent intent = new Intent(mContext, MarketInitActivity.class);
        intent.putExtra("requare_download_know_flag", requare_download_know_flag);
        intent.putExtra("operationNo", operationNoStr);//操作单位
        intent.putExtra("operatorNo", operatorNoStr);//姓名编码
        if (mOnBtnEnableTrueOrFalse != null) {
            mOnBtnEnableTrueOrFalse.setOnBtnEnableTrue();
        }
        mContext.startActivity(intent);
        if (keyboardTextViewUtil != null) {
            keyboardTextViewUtil.hideKeyboard();
            keyboardTextViewUtil.delete();
        }
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.setloginSituation(true);
        EventManager.getDefault().post(loginEvent);//登陆成功发送
    }

    /**
     * 查询安全单元卡片计数器
     */
    public ReturnResult counterModify(final String cardDataStr, final String m_f) {
        // Thin wrapper over SecurityUnitUtil.queryIndexCount. Callers read the code and the first
        // datum.
        return SecurityUnitUtil.queryIndexCount(cardDataStr, m_f);
    }

    /**
     * 保存主站分发过来的注册SM2的身份文件信息
     *
     * @param registerInfos 主站返回的SM2的身份信息
     * @param m             M值
     */
    private void saveRegData(List<RegisterInfo> registerInfos, final String m) {
        // A null list leaves the stored records alone. Any non-null list, even an empty one, first
        // deletes all stored records and then saves a copy of each entry with m attached.
        if (registerInfos != null) {
            ContentProviderUtil.deleteRegisterInfo(mContext);
            for (int i = 0; i < registerInfos.size(); i++) {
                RegisterInfo info = new RegisterInfo();
                info.setREG_IDX(registerInfos.get(i).getREG_IDX());
                info.setOPT_CODE(registerInfos.get(i).getOPT_CODE());
                info.setCODE_CIPHER(registerInfos.get(i).getCODE_CIPHER());
                info.setMAC(registerInfos.get(i).getMAC());
                info.setRandomM(m);//保存M数据
                ContentProviderUtil.saveRegisterInfo(mContext, info);
            }
        }
    }

    /**
     * 获取安全单元计数器的值 发送命令为02
     *
     * @return
     */
    private String getYesamCounter() {
        // Sends command "02" with empty data to the V2 unit and reads data index 1. The part after
        // the first 8 chars must be exactly 24 chars with code 0. Its first 8 chars are then saved
        // and returned. Example: a 32-char reply gives a 24-char tail, and chars 8–16 of the reply
        // are the counter. Any other length returns an empty string, after a toast when the reply
        // was longer than 8.
        String yesam_cmd = "02";
        String yesam_data = DataConvert.byte2HexStr(new byte[]{});
        ReturnResult result = SecurityUnitUtil2.transmitEsamOrder(yesam_cmd, yesam_data);
        String data = result.getDatas().get(1);//返回数据,前8位之后的前8位为会话计数器
        int code = result.getCode();//返回码,0成功,非0失败
        String counter = "";
        if (data.length() > 8) {
            counter = data.substring(8, data.length());
            LogUtil.d("" + data);
            if (code == 0 && counter.length() == 24) {
                ZoomSPUtils.setCounter(counter.substring(0, 8));//保存计数器
                return counter.substring(0, 8);
            } else {
                LogUtil.d( "" + counter);
                ToastUtils.showToast(mContext, "");
                return "";
            }
        } else {

            return "";
        }
    }

    /**
     * 出错解锁
     *
     * @param msg 错误信息
     */
    private void resetInputAndAlterMsgAndDismissLoadingDialog(String msg) {
        // msg must be non-null because equals is called on it first. A message equal to AUTH_FAIL
        // is cleared and only logged. Any remaining non-empty message is shown as a toast; the
        // contains branches only add log lines. Example: "Failed to connect to host" logs "host",
        // since index 21 skips the 20-char phrase and the following space. The keyboard input is
        // then cleared and the button re-enabled.
        DialogUtil.dismiss(mContext, dialogLoadingFMV4);
        if (msg.equals(AUTH_FAIL)) {
            LogUtil.d(msg);
            msg = null;
        }
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("Failed to connect to")) {
                LogUtil.d( "" + msg.substring(21, msg.length()));
            } else if (msg.contains("commFront()")) {
                LogUtil.d("请检查前置服务是否正常");
            } else if (msg.contains("nginx")) {
                LogUtil.d("请检查前置服务和nginx是否正常");
            } else if (msg.contains(AUTH_FAIL)) {
                LogUtil.d(msg);
            }
            ToastUtils.showToast(mContext, msg);
        }
        if (keyboardTextViewUtil != null) {
            keyboardTextViewUtil.delete();
        }
        if (mOnBtnEnableTrueOrFalse != null) {
            mOnBtnEnableTrueOrFalse.setOnBtnEnableTrue();
        }
    }

    /**
     * 将地图文件拷贝到指定文件夹
     */
    public static void copyMapLayout() {
        // Runs the copy on a FixedThreadUtil worker, so the method returns before the files are
        // copied.
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                copyFolder(ConstPath.GIS_OLD_PATH, ConstPath.GIS_NEW_PATH);
            }
        });
    }

    /**
     * Creates both folders if needed, then copies each file into newPath under the same name and
     * each subfolder recursively into a matching subfolder. Existing target files are overwritten.
     * An unreadable or empty source copies nothing.
     */
    public static void copyFolder(String oldPath, String newPath) {
        new File(oldPath).mkdirs();
        new File(newPath).mkdirs();
        File oldDir = new File(oldPath);
        String[] fileNames = oldDir.list();
        File oldFile;
        if (fileNames != null) {
            for (String aFile : fileNames) {
                if (oldPath.endsWith(File.separator)) {
                    oldFile = new File(oldPath + aFile);
                } else {
                    oldFile = new File(oldPath + File.separator + aFile);
                }

                if (oldFile.isFile()) {
                    copyFile(newPath, oldFile);
                } else if (oldFile.isDirectory()) {//如果是子文件夹
                    copyFolder(oldPath + File.separator + aFile, newPath + File.separator + aFile);
                }
            }
        }
    }

    /**
     * Streams the file in 5 KB chunks until read returns -1. An IOException is logged and leaves
     * whatever was already written. Both streams are closed in finally, the output after a flush.
     */
    private static void copyFile(@NonNull String newPath, @NonNull File oldFile){
        FileInputStream input = null;
        FileOutputStream output = null;
        try{
            //将指定的文件复制到目标路径
            input = new FileInputStream(oldFile);
            output = new FileOutputStream(newPath + File.separator + oldFile.getName());
            int size;
            byte[] buffer = new byte[5 * 1024];
            while ((size = input.read(buffer)) != -1){
                output.write(buffer, 0, size);
            }
        }catch (IOException e){
            LogUtil.e("复制文件夹内容操作出错 : " + oldFile.getPath());
            e.printStackTrace();
        }finally {
            if (output != null){
                try {
                    output.flush();
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (input != null){
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Callback for re-enabling the login button after a cancel, an error or completion.
     */
    public interface OnBtnEnableTrueOrFalse {
        void setOnBtnEnableTrue();
    }

    /**
     * Callback for clearing the user name and password fields, used only by the unlock paths.
     */
    public interface OnSetUserNameAndPasswordNull {
        void setUserNameAndPwdNull();
    }

    /**
     * 判断当前是否是两个安全单元
     *
     * @param context
     * @return false:单安全单元   true:双安全单元
     */
    public boolean checkIsTwoRelease(Context context) {
        // True only when the C-ESAM version differs from CESAM_VERSION and the Y-ESAM version is
        // non-empty and differs from YESAM_VERSION. Otherwise a single unit is assumed. The
        // context argument is not read.
        String esamVersion = ZoomSPUtils.getCesamVersion();
        String myEsamVersion = ZoomSPUtils.getYesamVersion();

        if (!CESAM_VERSION.equals(esamVersion) && !YESAM_VERSION.equals(myEsamVersion) && !"".equals(myEsamVersion)) {
            //双安全单元
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置会话时效门限
     */
    private void setEsameSessionTime() {
        // Sends "1234" and, on RT_F "1", passes the server's DATA to the unit with command "02".
        // Unit success reads the threshold back through getOutSessionTime. A failed call is only
        // logged, and RT_F other than "1" or a null payload resets the UI.
        mWebController.setSessionTimeout(mContext, "", "1234", new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {

                    if (responseBean.getMsgJson() != null) {
                        ChgAuthInit chgAuthInit = ToolGson2.getBean(mContext, responseBean.getMsgJson(), ChgAuthInit.class);
                        if ("1".equals(chgAuthInit.getRT_F())) {
                            ReturnResult result = SecurityUnitUtil2.transmitEsamOrder("02", chgAuthInit.getDATA());
                            int code = result.getCode();
                            if (code == 0) {
                                LogUtil.d("", "设置安全单元会话时效门限成功");
                                getOutSessionTime();
                            } else {
                                LogUtil.d("", "设置安全单元会话时效门限失败");
                            }
                        } else {
                            EventManager.getDefault().post(new ExceptionInfo());

                            resetInputAndAlterMsgAndDismissLoadingDialog("调用设置会话时效门限函数时失败，主站对象为空");
                        }
                    } else {
                        EventManager.getDefault().post(new ExceptionInfo());
                        resetInputAndAlterMsgAndDismissLoadingDialog("调用设置会话时效门限函数时失败，主站返回数据为空");
                    }
                } else {
                    CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    LogUtil.d(TextUtils.isEmpty(commonErrorBean.getMsg()) ? "" : commonErrorBean.getMsg());
                }

            }
        });
    }

    /**
     * 安全单元会话时效门限
     */
    private long getOutSessionTime() {
        // Reads the unit with command "02" and parses everything after the first 8 chars of data
        // index 1 as a hex long. For example, a tail of "0000003C" gives 60. A tail of 8 chars or
        // fewer, one that is not hex, or one longer than 16 hex digits returns -1.
        String yesam_cmd = "02";
        String yesam_data = DataConvert.byte2HexStr(new byte[]{});
        ReturnResult result = SecurityUnitUtil2.transmitEsamOrder(yesam_cmd, yesam_data);
        String data = result.getDatas().get(1);
        LogUtil.e("" + data);
        if (data.length() > 8) {
            String SessionOutTime = data.substring(8, data.length());
            try {
                long SessionOutTimeLong = Long.parseLong(SessionOutTime, 16);
                return SessionOutTimeLong;
            } catch (Exception e) {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * 错误登陆
     * @param RT_F
     */
    private void notifyStatusWhy(String RT_F) {
        // Counts only RT_F "4". The stored failure count goes up by one on each call and is never
        // reset here. The notice is posted, logged as an important event and saved to messages
        // only when the count reaches exactly 3; a stored 2 becomes 3 and triggers it, while 3
        // becomes 4 and does not.
        if (RT_F.equals("4")) {
            MsgList.Item item = new MsgList.Item();
            item.setMesContent("密码输入错误次数已达三次");
            String time = DateUtil.getNowTime();
            item.setMesValidityEnddate(time);
            item.setMesTitle("");
            // The message id is a random UUID with its dashes removed, 32 hex characters.
            item.setMesId(UUID.randomUUID().toString().replace("-", ""));
            int count = SharePrefUtil.getInt(mContext, SharePrefUtil.LOG_PSW_FAIL, 0);
            count++;
            if (count == 3) {
                EventBus.getDefault().post(item);
                AppManagerUtil.getInstance().notifyStatus(mContext, item);
                ConditionMonitoring.getInstance().upImportantLog("0");//0登入信息
                List<MsgList.Item> list = new ArrayList<>();
                list.add(item);
                MsgBusi.getInstance().saveNewMsgInfoList(mContext, list);
            }
            SharePrefUtil.saveInt(mContext, SharePrefUtil.LOG_PSW_FAIL, count);
        }
    }

    private void sendBroadcast(Context context, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // Only receivers holding this permission get the broadcast.
        context.sendBroadcast(intent, "com.evtevia.pda.permissions.COMM_BROADCAST");
    }

    /**
     * 获取头像
     */
    private void getFacePhoto(String uslCode) {
        // Downloads the user's face photo when the reply has RT_F "1". A reply with RT_F other
        // than "1", or a failed call, sets login mode back to "0". This callback may run after
        // setLoginMode in the caller and override it.
        WebControllerImpl.getIntance().getFacePhoto(mContext, uslCode, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    FaceInfo faceInfo = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), FaceInfo.class);
                    if (faceInfo != null && faceInfo.getRT_F() != null) {
                        if (faceInfo.getRT_F().equals("1")) {
                            ImageUtil.getInstance().downLoadUserFace(mContext, faceInfo.getFID_NO(), faceInfo.getFILE_NAME());
                        } else {
                            ToastUtils.show(mContext, faceInfo.getRT_D());
                            ZoomSPUtils.setLoginMode("0");
                        }
                    }
                    LogUtil.i("" + json);
                } else {
                    LogUtil.i("" + responseBean.getMsgJson());
                    ZoomSPUtils.setLoginMode("0");
                }
            }
        });
    }

    /**
     * 获取授权文件
     */
    private void getLicense() {
        // Same reply handling as getFacePhoto, but it requests the license file by device IMEI and
        // reuses FaceInfo for the reply. A failed call also shows the CommonErrorBean message.
        WebControllerImpl.getIntance().getLicense(mContext, DeviceUtil.getDeviceIMEI(mContext), new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    FaceInfo faceInfo = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), FaceInfo.class);
                    if (faceInfo != null && faceInfo.getRT_F() != null) {
                        if (faceInfo.getRT_F().equals("1")) {
                            ImageUtil.getInstance().downLoadUserLicense(mContext, faceInfo.getFID_NO(), faceInfo.getFILE_NAME());
                        } else {
                            ToastUtils.show(mContext, faceInfo.getRT_D());
                            ZoomSPUtils.setLoginMode("0");
                        }
                    }
                } else {
                    CommonErrorBean bean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    ToastUtils.show(mContext, bean.getMsg());
                    LogUtil.i("获取文件信息失败:" + bean.getMsg());
                    ZoomSPUtils.setLoginMode("0");
                }
            }
        });
    }

    /**
     * Fills the static TaskConstant maps, keyed by child type code, plus a reverse map from
     * package to code. Online with RT_F "1", it uses the server list and replaces the stored copy.
     * Any other server result, a failed call or offline mode fall back to the stored copy. Entries
     * are only added or overwritten here; the maps are never cleared.
     */
    private void getAppMesMothed(boolean online) {
        if(online) {
            mWebController.getAppMesInfo(mContext, new IHZAidlCallback.Stub() {
                @Override
                public void callback(String json) throws RemoteException {
                    ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                    if (responseBean.getRetCode() == 1) {
                        LogUtil.d("TAG",""+ json);
                        TaskConstantInfo appMesInfo = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), TaskConstantInfo.class);
                        if (appMesInfo != null && "1".equals(appMesInfo.getRT_F())) {
                            List<TaskConstantInfo.DataBean> data = appMesInfo.getData();
                            if (data != null) {
                                for (TaskConstantInfo.DataBean item : data) {
                                    TaskConstant.mapTask.put(item.getMesChildTypeCode(), item.getMesChildTypeName());
                                    TaskConstant.mapTaskPackage.put(item.getMesChildTypeCode(), item.getAppPackage());
                                    TaskConstant.mapTaskCode.put(item.getAppPackage(), item.getMesChildTypeCode());
                                    TaskConstant.mapCodeInstallMethod.put(item.getMesChildTypeCode(), item.getAppInstallMethod());

                                    TaskConstantInfo.DataBean.OneKeyPackage pk = item.getOneKeyPackage();
                                    if (pk != null) {
                                        TaskConstant.mapOneKeyPackageName.put(item.getMesChildTypeCode(), pk.getOneKeyPackage());
                                        TaskConstant.minRelVersionCode.put(item.getMesChildTypeCode(), pk.getMinRelVersionCode());
                                    }
                                }
                                // The stored copy is replaced only when the reply has a data list;
                                // an RT_F "1" reply without data changes neither the maps nor the
                                // stored copy.
                                ContentProviderUtil.deleteTaskConstantInfo(mContext);
                                ContentProviderUtil.saveTaskConstantInfo(mContext, responseBean.getMsgJson());

                            }

                        } else {
                            ArrayList<DataBean> taskConstantInfo = ContentProviderUtil.getTaskConstantInfo(mContext);
                            if (taskConstantInfo != null && !taskConstantInfo.isEmpty()) {
                                for (DataBean bean : taskConstantInfo) {
                                    TaskConstant.mapTask.put(bean.getMesChildTypeCode(), bean.getMesChildTypeName());
                                    TaskConstant.mapTaskPackage.put(bean.getMesChildTypeCode(), bean.getAppPackage());
                                    TaskConstant.mapTaskCode.put(bean.getAppPackage(), bean.getMesChildTypeCode());
                                    TaskConstant.mapCodeInstallMethod.put(bean.getMesChildTypeCode(), bean.getAppInstallMethod());

                                    DataBean.OneKeyPackage pk = bean.getOneKeyPackage();
                                    if (pk != null) {
                                        TaskConstant.mapOneKeyPackageName.put(bean.getMesChildTypeCode(), pk.getOneKeyPackage());
                                        TaskConstant.minRelVersionCode.put(bean.getMesChildTypeCode(), pk.getMinRelVersionCode());
                                    }
                                }
                            }
                        }
                    } else {
                        ArrayList<DataBean> taskConstantInfo = ContentProviderUtil.getTaskConstantInfo(mContext);
                        if (taskConstantInfo != null && !taskConstantInfo.isEmpty()) {
                            LogUtil.d("TAG",""+ taskConstantInfo.toString());
                            for (DataBean bean : taskConstantInfo) {
                                TaskConstant.mapTask.put(bean.getMesChildTypeCode(), bean.getMesChildTypeName());
                                TaskConstant.mapTaskPackage.put(bean.getMesChildTypeCode(), bean.getAppPackage());
                                TaskConstant.mapTaskCode.put(bean.getAppPackage(), bean.getMesChildTypeCode());
                                TaskConstant.mapCodeInstallMethod.put(bean.getMesChildTypeCode(), bean.getAppInstallMethod());

                                DataBean.OneKeyPackage pk = bean.getOneKeyPackage();
                                if (pk != null) {
                                    TaskConstant.mapOneKeyPackageName.put(bean.getMesChildTypeCode(), pk.getOneKeyPackage());
                                    TaskConstant.minRelVersionCode.put(bean.getMesChildTypeCode(), pk.getMinRelVersionCode());
                                }
                            }

                        }
                    }
                }
            });
        } else {
            ArrayList<DataBean> taskConstantInfo = ContentProviderUtil.getTaskConstantInfo(mContext);
            if (taskConstantInfo != null && !taskConstantInfo.isEmpty()) {
                LogUtil.d("TAG",""+ taskConstantInfo.toString());
                for (DataBean bean : taskConstantInfo) {
                    TaskConstant.mapTask.put(bean.getMesChildTypeCode(), bean.getMesChildTypeName());
                    TaskConstant.mapTaskPackage.put(bean.getMesChildTypeCode(), bean.getAppPackage());
                    TaskConstant.mapTaskCode.put(bean.getAppPackage(), bean.getMesChildTypeCode());
                    TaskConstant.mapCodeInstallMethod.put(bean.getMesChildTypeCode(), bean.getAppInstallMethod());

                    DataBean.OneKeyPackage pk = bean.getOneKeyPackage();
                    if (pk != null) {
                        TaskConstant.mapOneKeyPackageName.put(bean.getMesChildTypeCode(), pk.getOneKeyPackage());
                        TaskConstant.minRelVersionCode.put(bean.getMesChildTypeCode(), pk.getMinRelVersionCode());
                    }
                }

            }
        }

    }

    /**
     * Left button skips the update and goes on to syncTime. Right button starts the SO download,
     * which also returns to syncTime unless the update succeeds and the app restarts.
     */
    private void showSoUpdateDialog() {
        new TwoButtonDialog(mContext
                , true
                , true
                , ""
                , "发现新的SO动态库版本，是否升级？"
                , ""
                , ""
                , new OnDialogsItemClick() {
            @Override
            public void onLeftBtnClick() {
                syncTime();
            }

            @Override
            public void onRightBtnClick() {
                getSoLibraryInfo();
            }
        })
                .show();
    }

    /**
     * 获取SO动态库版本信息
     */
    private void getSoLibraryInfo() {
        // Replaces the shared dialog with a non-cancelable one. The cancel listener set in the
        // constructor is not attached to it, so the update cannot be cancelled from the dialog.
        // Any failure dismisses it and continues with syncTime.
        dialogLoadingFMV4 = DialogUtil.getProgressDialogV4(mContext, "");
        if (dialogLoadingFMV4 != null) {
            dialogLoadingFMV4.setCancelable(false);
        }
        DialogUtil.show(mContext, dialogLoadingFMV4);
        mWebController.getSoLibraryInfo(mContext, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                LogUtil.d(json);
                ResponseBean bean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                if (bean.getRetCode() == 1) {
                    SOLibraryInfo soLibraryInfo = new Gson().fromJson(bean.getMsgJson(), SOLibraryInfo.class);
                    if (TextUtils.equals("1", soLibraryInfo.RT_F)) {
                        downloadSOLibrary(soLibraryInfo.getFID_NO(), soLibraryInfo.getFILE_NAME());
                    } else {
                        DialogUtil.dismiss(mContext, dialogLoadingFMV4);
                        ToastUtils.show(mContext, soLibraryInfo.RT_D);
                        syncTime();
                    }

                } else {
                    DialogUtil.dismiss(mContext, dialogLoadingFMV4);
                    syncTime();
                }
            }
        });
    }

    /**
     * After a download, the file is copied into the SO folder, then HardwareUtil.copySo runs, but
     * only if that copy succeeded. Success of both shows the restart message and broadcasts the
     * system exit. Any other result continues the login through syncTime.
     */
    private void downloadSOLibrary(String fid_no, String file_name) {
        LogUtil.d("downloadSOLibrary", fid_no + ", FILE_NAME=" + file_name);

        DownloadFileUtil.getInstance().downLoadSoFile(mContext, fid_no, file_name, new DownloadFileUtil.OnDownloadListener() {
            @Override
            public void onSuccess(String filePath) {
                LogUtil.d("downloadSOLibrary", "filePath : " + filePath);

                //拷贝下载好的so库到指定目录
                boolean updateSO = copySOFile(filePath);
                if (updateSO && HardwareUtil.copySo()) {
                    resetInputAndAlterMsgAndDismissLoadingDialog("SO更新完成，正在重启...");
                    SystemExitReceiver.sendBroadcast(mContext);
                } else {
                    DialogUtil.dismiss(mContext, dialogLoadingFMV4);
                    syncTime();
                }
            }

            @Override
            public void onFail(String errMsg) {
                LogUtil.d("downloadSOLibrary", "onFail : " + errMsg);
                DialogUtil.dismiss(mContext, dialogLoadingFMV4);
                syncTime();
            }

            @Override
            public void onDownLoading(String pro) {
                LogUtil.d("downloadSOLibrary", "progress : " + pro);
            }

            @Override
            public void onStart() {
                LogUtil.d("downloadSOLibrary", "onStart");
            }
        });
    }

    /**
     * Returns false for a missing or zero-length file. Otherwise it copies the file to
     * SO_DOWNLOAD_PATH as libcepri_dev.so and returns FileUtils' result. The method is
     * synchronized on this instance.
     */
    private synchronized boolean copySOFile(String filePath) {
        File file = new File(filePath);
        if (file.exists() && file.length() > 0) {
            return FileUtils.copyfile(filePath, ConstPath.SO_DOWNLOAD_PATH + "libcepri_dev.so", true);
        }
        return false;
    }
}
