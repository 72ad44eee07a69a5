/*
 * Runs the password and login flow shown after face recognition. initData reads the saved
 * operator, SIM serial and phone flag, and can resolve a passed user code against cached people.
 * It then checks the saved security-unit password, either through the asynchronous v1 hardware
 * call or the synchronous v2 check. Every accepted check goes through doLogin to doLoginSuccess.
 * Offline, that loads task constants and opens the market screen. Online, it requests a UID, then
 * runs identity authentication and fetches the handset user list over AIDL callbacks. The one
 * loading-dialog field is shared by every step and is dismissed on each exit path.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.baidu.vis.unified.license.AndroidLicenser;
import com.google.gson.Gson;
import com.evtevia.pda.apimodel.model.LoginUidModel;
import com.evtevia.pda.apimodel.request.LoginUidRequest;
import com.evtevia.pda.apimodel.response.LoginUidResponse;
import com.evtevia.pda.baselibrary.utils.ActivityCheckUtil;
import com.evtevia.pda.baselibrary.utils.DeviceUtil;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hw.HardwareUtil;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.SecurityUnitUtil2;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.LoginBusi;
import com.evtevia.pda.mdrh.events.LoginEvent;
import com.evtevia.pda.mdrh.log.HzLogSaveUtil;
import com.evtevia.pda.mdrh.mip.MIPLoginActivity;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.DatabaseInitUtils;
import com.evtevia.pda.mdrh.utils.ToolGson;
import com.evtevia.pda.mvp.model.HzDataCallback;
import com.evtevia.pda.sdk.entity.DataBean;
import com.evtevia.pda.sdk.entity.HistoryUserBean;
import com.evtevia.pda.sdk.entity.TaskConstant;
import com.evtevia.pda.sdk.entity.base.idauth.LoginIdauth2;
import com.evtevia.pda.sdk.entity.table.UserInfo;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;
import com.evtevia.pda.web.impl.WebControllerImpl;
import com.evtevia.pda.zoom.HardwareBinderUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 人脸识别登陆界面
 *
 *
 */
public class FaceLoginActivity extends BaseActivity {
    private String mOperatorNo;
    private String mOperationNo;
    private String mOperatorName;
    /**
     * When true, the hardware binder and password check are skipped, and login goes through
     * loginUid with the fixed operator values "1234".
     */
    private boolean isPhone;
    /**
     * Shared by the password check and loginUid; each new dialog replaces the reference, so later
     * dismiss calls act on the newest one.
     */
    private DialogLoadingFMV4 mDialogLoadingFM;
    private static final String NUM_12345 = "12345";
    /**
     * Sent as SECURITY_LEVEL in the loginUid request.
     */
    private static final String SECURITY_LEVEL1 = "1";
    private static final String SECURITY_LEVEL2 = "2";
    private static final String SECURITY_LEVEL3 = "3";
    // 默认版本号
    private static final String V_00000000 = "00.00.00.00";
    private static final String V_00000001 = "00.00.00.01";
    // 校验完密码
    private static final String CHECK_SUCCESS = "checksuccess";
    /**
     * Starts as the intent extra key and is overwritten in initData with the value read under that
     * key, which is null when the extra is absent.
     */
    private String USER_CODE = "userCode";
    /**
     * Set by onEvent from LoginEvent; onBackPressed skips the redirect when it is true.
     */
    private boolean loginSituation;
    /**
     * getUid blanks this when it is shorter than 20 characters and writes it back to ZoomSPUtils.
     */
    private String mSimcardSN;

    @Override
    protected void initView() {
        // Registration lets onEvent receive LoginEvent; onDestroy balances it with unregister.
        EventManager.getDefault().register(this);
        ImageView back_iv = findViewById(R.id.iv_title_left);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the title back icon through onBackPressed, so it gets the same login
                // redirect as the hardware back key.
                FaceLoginActivity.this.onBackPressed();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_success;
    }


    @Override
    protected void initData() {
        super.initData();
        mSimcardSN = com.evtevia.pda.sdk.utils.ZoomSPUtils.getSimCardSn();
        mOperatorNo = com.evtevia.pda.sdk.utils.ZoomSPUtils.getOperatorNo();
        mOperationNo = com.evtevia.pda.sdk.utils.ZoomSPUtils.getOperationNo();
        mOperatorName = com.evtevia.pda.sdk.utils.ZoomSPUtils.getOpratorName();
        isPhone = com.evtevia.pda.sdk.utils.ZoomSPUtils.getIsPhone();
        // TextUtils.isEmpty covers the null returned for a missing extra, so getCurrentUserCode
        // only runs with a non-empty code.
        USER_CODE = getIntent().getStringExtra(USER_CODE);
        if (!TextUtils.isEmpty(USER_CODE)) {
            getCurrentUserCode(USER_CODE);
        }

        // The password check starts as soon as data loads, with no button press, and it uses the
        // stored security-unit password rather than typed input.
        dispatchPwdInput();
    }

    /**
     * 作用：点击登录分发密码输入
     *
     */
    public void dispatchPwdInput() {
        // Stops before any dialog is shown when the active IP/port pair, USB or normal, is not
        // filled in.
        if (!checkIpPortSetting()) {
            ToastUtils.showToast(this, "请设置IP和端口号！");
            return;
        }
        // The password comes from preferences, so an empty value means no unit password was ever
        // saved.
        String pwd = com.evtevia.pda.sdk.utils.ZoomSPUtils.getSafetyUnitPwd();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, "请设置安全单元密码！");
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, "请输入密码！");
            return;
        }

        // Each branch of checkPwdV1 and checkPwdV2 must dismiss this dialog, or it stays on
        // screen.
        mDialogLoadingFM = DialogUtil.getProgressDialogV4(FaceLoginActivity.this, "校验密码...");
        DialogUtil.show(FaceLoginActivity.this, mDialogLoadingFM);

        // Only version 1 takes the asynchronous hardware callback; every other value, including 2,
        // goes to checkPwdV2.
        int version = com.evtevia.pda.sdk.utils.ZoomSPUtils.getSafetyUnitVersion();
        if (1 == version) {
            checkPwdV1(pwd);
        } else {
            checkPwdV2(pwd);
        }
    }

    /**
     * 作用：校验设备密码v2版本
     *
     */
    private void checkPwdV2(String pwd) {
        // Phones have no bound security unit and go straight to a successful login.
        if (!isPhone) {
            // A failed bind dismisses the dialog and asks the user to tap login again; nothing is
            // retried automatically.
            if (!HardwareBinderUtil.getInstance().bindBinder()) {
                DialogUtil.dismiss(FaceLoginActivity.this, mDialogLoadingFM);
                ToastUtils.show(FaceLoginActivity.this, "请重新点击登录");
                return;
            }

            // If either the cesam or the yesam version equals one of the initialisation values,
            // the password is not checked and the else branch logs in. For example, an initial
            // cesam version skips the check even when yesam differs.
            String cesamVersion = ZoomSPUtils.getCesamVersion();
            String yesamVersion = ZoomSPUtils.getYesamVersion();
            //  安全单元初始化版本是00000000200000000000000000000000
            if (!(cesamVersion.equals("00000000000000000000000000000000") || cesamVersion.equals(
                    "00000000000000000000000000000000") || cesamVersion.equals("00000000200000000000000000000000") || yesamVersion.equals(
                    "00000000000000000000000000000000") || yesamVersion.equals(
                    "00000000000000000000000000000000") || yesamVersion.equals("00000000200000000000000000000000"))) {
                //  不是初始化版本才校验密码
                String safetyPwd = com.evtevia.pda.sdk.utils.ZoomSPUtils.getSafetyUnitPwd();
                //   当有设备密码且设备密码已锁定
                if (!TextUtils.isEmpty(safetyPwd) && com.evtevia.pda.sdk.utils.ZoomSPUtils.getSafetyUnitVersion() == 2 &&
                        com.evtevia.pda.sdk.utils.ZoomSPUtils.getSafetyUnitUnlock()) {
                    // When a password is saved, the version is 2 and the unlock flag is set, the
                    // unlock flow replaces the check; doLogin is not reached on this path.
                    unlockUnitV2();
                    return;
                }
                // Synchronous hardware call; null means the unit gave no answer, and the user is
                // asked to retry.
                ReturnResult returnResult = SecurityUnitUtil2.checkUserPassword(pwd);

                if (null == returnResult) {
                    DialogUtil.dismiss(FaceLoginActivity.this, mDialogLoadingFM);
                    ToastUtils.show(FaceLoginActivity.this, "请重新点击登录");
                    return;
                }

                // The first data item is the remaining retry count, and an empty value becomes
                // "0", which counts as locked. For example, a failure with "3" shows the retry
                // message, while a failure with "" shows the locked message.
                String safetyValue = returnResult.getDatas().get(0);
                safetyValue = TextUtils.isEmpty(safetyValue) ? "0" : safetyValue;
                long retry = Long.parseLong(safetyValue);
                // Only code 0 is success; retry only picks which failure message is shown.
                if (returnResult.getCode() == 0) {
                    DialogUtil.dismiss(FaceLoginActivity.this, mDialogLoadingFM);
                    doLogin(CHECK_SUCCESS);
                } else {
                    DialogUtil.dismiss(FaceLoginActivity.this, mDialogLoadingFM);
                    if (retry > 0) {
                        ToastUtils.show(FaceLoginActivity.this, "安全单元密码输入错误，请重试");
                    } else {
                        ToastUtils.show(FaceLoginActivity.this, "安全单元已锁定，请联系管理员");
                    }
                }
            } else {
                DialogUtil.dismiss(FaceLoginActivity.this, mDialogLoadingFM);
                doLogin(CHECK_SUCCESS);

            }

        } else {
            DialogUtil.dismiss(FaceLoginActivity.this, mDialogLoadingFM);
            doLogin(CHECK_SUCCESS);
        }

    }


    /**
     * 作用：安全单元解锁
     *
     */
    private void unlockUnitV2() {
        // The dialog is closed first because LoginBusi drives the unlock from here on, and this
        // activity does not resume the login afterwards.
        DialogUtil.dismiss(this, mDialogLoadingFM);

        // The clear-name-and-password callback is empty, so nothing on this screen reacts when
        // LoginBusi invokes it.
        LoginBusi busi = new LoginBusi(FaceLoginActivity.this, null, null, new LoginBusi.OnSetUserNameAndPasswordNull() {
            @Override
            public void setUserNameAndPwdNull() {

            }
        });

        busi.unlockSafe();
    }


    /**
     * 作用：校验设备密码v1版本
     *
     */
    private void checkPwdV1(String pwd) {
        // The result arrives in a callback. onSussess passes the hardware string to doLogin, which
        // continues only when it equals CHECK_SUCCESS; onFail shows the error code itself as toast
        // text.
        HardwareUtil.checkUserPassword(pwd, new HardwareUtil.HardwareResultListener() {

            @Override
            public void onSussess(String resultString) {
                DialogUtil.dismiss(FaceLoginActivity.this, mDialogLoadingFM);
                doLogin(resultString);
            }

            @Override
            public void onFail(String errorCode) {
                DialogUtil.dismiss(FaceLoginActivity.this, mDialogLoadingFM);
                ToastUtils.show(getApplicationContext(), errorCode);
            }
        });
    }


    /**
     * 作用：判断通信设置是否配置
     *
     * @return true：已配置，false:未配置
     */
    private boolean checkIpPortSetting() {
        // The USB switch selects which pair of settings must be filled; only emptiness is checked,
        // not the format of the IP or port.
        if (com.evtevia.pda.sdk.utils.ZoomSPUtils.getCommUsbEnable()) {
            String ip = com.evtevia.pda.sdk.utils.ZoomSPUtils.getCommIpUSB();
            String port = com.evtevia.pda.sdk.utils.ZoomSPUtils.getCommPortUSB();
            if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(
                    port)) {
                ToastUtils.showToast(FaceLoginActivity.this, "请设置IP和端口号");
                return false;
            }
        } else {
            String ip = com.evtevia.pda.sdk.utils.ZoomSPUtils.getCommIp();
            String port = com.evtevia.pda.sdk.utils.ZoomSPUtils.getCommPort();
            if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(
                    port)) {
                ToastUtils.showToast(FaceLoginActivity.this, "请设置IP和端口号");
                return false;
            }
        }
        return true;
    }

    /**
     * 作用：处理登录
     */
    private void doLogin(String result) {
        // Any non-sentinel string is treated as a message to show, so a v1 result other than
        // CHECK_SUCCESS ends the flow with a toast.
        if (CHECK_SUCCESS.equals(result)) {
            doLoginSuccess();
        } else {
            ToastUtils.show(this, result);
        }
    }

    /**
     * 作用：密码输入检验成功
     */
    private void doLoginSuccess() {
        // Read before the network check but used only on the online path as the UID login
        // password.
        String mLoginPwd01 = com.evtevia.pda.sdk.utils.ZoomSPUtils.getCommLoginPwd();

        // 无网络时初始化离线数据
        if (!NetWorkUtil.getInstance().isConnected(this)) {
            // Task constants are loaded only when the server version from AppManagerUtil exceeds
            // 310; otherwise the offline login proceeds with whatever the static maps already
            // hold.
            if (AppManagerUtil.getInstance().getServerVersion(this) > 310) {
                ArrayList<DataBean> taskConstantInfo = ContentProviderUtil.getTaskConstantInfo(this);
                if (taskConstantInfo != null && !taskConstantInfo.isEmpty()) {
                    for (DataBean dataBean : taskConstantInfo) {
                        LogUtil.d("FaceLoginActivity:", "APP信息和工单消息类型3:" + dataBean.toString());
                        // Each DataBean fills the static TaskConstant maps keyed by child type
                        // code, plus a reverse map from package to code; a later entry with the
                        // same key overwrites an earlier one.
                        TaskConstant.mapTask.put(dataBean.getMesChildTypeCode(),
                                dataBean.getMesChildTypeName());
                        TaskConstant.mapTaskPackage.put(dataBean.getMesChildTypeCode(),
                                dataBean.getAppPackage());
                        TaskConstant.mapTaskCode.put(dataBean.getAppPackage(),
                                dataBean.getMesChildTypeCode());
                        TaskConstant.mapCodeInstallMethod.put(dataBean.getMesChildTypeCode(),
                                dataBean.getAppInstallMethod());
                        // The one-key maps get entries only when the bean has a one-key package,
                        // so other codes stay absent from those two maps.
                        DataBean.OneKeyPackage oneKeyPackageBean = dataBean.getOneKeyPackage();
                        if (oneKeyPackageBean != null) {
                            TaskConstant.mapOneKeyPackageName.put(dataBean.getMesChildTypeCode(),
                                    oneKeyPackageBean.getOneKeyPackage());
                            TaskConstant.minRelVersionCode.put(dataBean.getMesChildTypeCode(),
                                    oneKeyPackageBean.getMinRelVersionCode());
                        }

                    }
                }
            }
            ToastUtils.showToast(this, "您已离线模式登录");
            // goHome also finishes this screen, so back does not return here.
            goHome();
        } else {
            // The online path continues with UID login; the next steps depend on the device type
            // and the security-unit version.
            getUid(mLoginPwd01);
        }
    }

    private void getUid(String loginPwd) {
        // Nothing happens if the activity is no longer active, so a late password callback after
        // leaving the screen is ignored.
        if (ActivityCheckUtil.isActive(FaceLoginActivity.this)) {
            // Serials under 20 characters count as missing; for example, a 19-character serial is
            // saved as "".
            if (TextUtils.isEmpty(mSimcardSN) || mSimcardSN.length() < 20) {
                mSimcardSN = "";
            }
            ZoomSPUtils.setSimCardSn(mSimcardSN);
            // Only phones use this activity's loginUid. Devices hand off to LoginBusi, whose
            // methods order their arguments differently: loginUidNoUser takes the SIM serial
            // before the user code.
            if (isPhone) {
                loginUid("1234", "1234", com.evtevia.pda.sdk.utils.ZoomSPUtils
                        .getUserCode(), mSimcardSN, loginPwd);
            } else {
                if (ZoomSPUtils.getSafetyUnitVersion() == 2) {
                    LoginBusi busi = new LoginBusi(FaceLoginActivity.this, null, null);
                    busi.loginUidNoUser(ZoomSPUtils.getOperatorNo(),
                            com.evtevia.pda.sdk.utils.ZoomSPUtils.getOperationNo(),
                            mSimcardSN,
                            com.evtevia.pda.sdk.utils.ZoomSPUtils.getUserCode(),
                            loginPwd,
                            "");
                } else {
                    LoginBusi busi = new LoginBusi(FaceLoginActivity.this, null, null);
                    busi.loginUid1(com.evtevia.pda.sdk.utils.ZoomSPUtils.getOperatorNo(),
                            com.evtevia.pda.sdk.utils.ZoomSPUtils.getOperationNo(),
                            com.evtevia.pda.sdk.utils.ZoomSPUtils.getUserCode(),
                            mSimcardSN,
                            loginPwd);
                }

            }
        }
    }

    /**
     * 作用：进入市场应用
     *
     */
    public void goHome() {
        Intent intent = new Intent(this, MarketInitActivity.class);
        // finish() after starting the market screen removes this login step from the back stack.
        startActivity(intent);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a destroyed activity gets no more events.
        EventManager.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish() may be called directly. A true flag closes the
     * screen and also stops onBackPressed from redirecting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        loginSituation = event.getloginSituation();
        if (loginSituation) {
            finish();
        }
    }

    /**
     * 按用户编码或用户名匹配已保存的人员，设置当前用户信息。
     */
    private void getCurrentUserCode(String userCode) {
        // Each user is compared by code first, then by name, and the first match wins. A name
        // match stores that user's real code; for example, input equal to a user's name saves the
        // matching USER_CODE. With no match, only the raw input is saved as the code and the
        // stored name and id stay unchanged.
        List<UserInfo.User> person = ZoomSPUtils.getPerson();
        if (person == null) {
            return;
        }
        for (UserInfo.User mUser : person) {
            if (userCode.equals(mUser.getUSER_CODE())) {
                ZoomSPUtils.setUserCode(userCode);
                ZoomSPUtils.setUserName(mUser.getUSER_NAME());
                ZoomSPUtils.setUserId(mUser.getUSER_ID());
                return;
            } else if (userCode.equals(mUser.getUSER_NAME())) {
                ZoomSPUtils.setUserName(mUser.getUSER_NAME());
                ZoomSPUtils.setUserCode(mUser.getUSER_CODE());
                ZoomSPUtils.setUserId(mUser.getUSER_ID());
                return;
            }
        }
        ZoomSPUtils.setUserCode(userCode);
    }

    /**
     * 未登录返回按键处理业务逻辑
     */
    @Override
    public void onBackPressed() {
        // redirectLogin starts another screen and finishes this one; super.onBackPressed still
        // runs afterwards in both cases.
        if (!loginSituation) {
            redirectLogin();
        }
        super.onBackPressed();
    }

    /**
     * 根据登录方式选择不同的登录界面
     */
    private void redirectLogin() {
        String loginMode = ZoomSPUtils.getLoginMode();
        String userCode = ZoomSPUtils.getUserCode();

        // The face plugin opens only when login mode is "1", the license file and this user's face
        // file exist, and the plugin is installed. Otherwise LoginActivity is chosen when MIP
        // login is off and no caller package is stored, and MIPLoginActivity in every other case.
        if (loginMode != null && "1".equals(loginMode) && FileUtils.licenseFileIsExists() && FileUtils.faceFileIsExists(
                ZoomSPUtils.getUserCode()) && AppManagerUtil.getInstance().isAppInstalled(FaceLoginActivity.this,
                "com.evtevia.pda.faceplugin", "01")) {
            AppManagerUtil.getInstance().startFacePlugin(FaceLoginActivity.this);
        } else if (!SharepreferenceUtil.getMipLoginEnable(this) && TextUtils.isEmpty(
                SharepreferenceUtil.getCallerPackageName(this))) {
            Intent intent = new Intent(FaceLoginActivity.this, LoginActivity.class);
            intent.putExtra(USER_CODE, userCode);
            startActivity(intent);
        } else {
            Intent intent = new  Intent(FaceLoginActivity.this,MIPLoginActivity.class);
            intent.putExtra(USER_CODE, userCode);
            startActivity(intent);
        }
        // Runs after all three branches, so this screen always closes once the next one has
        // started.
        FaceLoginActivity.this.finish();
    }

    /**
     * 获取登录请求
     *
     * @param simcardSn 设备sim卡序列号
     */
    public void loginUid(final String operatorNo, final String operationNo, final String user_code, String simcardSn,
                         final String pwd) {
        // Replaces the shared dialog field; the password-check dialog was already dismissed before
        // this call.
        mDialogLoadingFM = DialogUtil.getProgressDialogV4(FaceLoginActivity.this, "登录中...");
        DialogUtil.show(FaceLoginActivity.this, mDialogLoadingFM);
        LoginUidModel loginUidModel = new LoginUidModel(FaceLoginActivity.this);
        loginUidModel.setListener(new HzDataCallback<LoginUidResponse>() {

            @Override
            public void onSuccess(LoginUidResponse response) {
                // Dismisses the dialog and toasts success before the follow-up steps, so identity
                // authentication runs with no loading dialog shown.
                resetInputAndAlterMsgAndDismissLoadingDialog("登录成功");
                // The history entry is keyed on the upper-cased code (for example "ab12" becomes
                // "AB12"); the remember flag decides whether it is added or deleted.
                if (com.evtevia.pda.sdk.utils.ZoomSPUtils.getIsRememberPwd()) {
                    com.evtevia.pda.sdk.utils.ZoomSPUtils.addHistoryUser(new HistoryUserBean(
                            user_code.toUpperCase(),
                            pwd));
                } else {
                    com.evtevia.pda.sdk.utils.ZoomSPUtils.deleteHistoryUser(new HistoryUserBean(
                            user_code.toUpperCase(), pwd));
                }
                // 数据库初始化
                DatabaseInitUtils.init(user_code);
                // The UID is written to both preference stores before loginIdAuth runs.
                com.evtevia.pda.sdk.utils.ZoomSPUtils.setUid(response.getUID());
                SharepreferenceUtil.setUid(FaceLoginActivity.this, response.getUID());
                loginIdAuth();
            }

            @Override
            public void onFailure(String errorMsg) {
                resetInputAndAlterMsgAndDismissLoadingDialog(errorMsg);
            }
        });

        LoginUidRequest request = new LoginUidRequest();
        // The request carries the device IMEI, the stored login password, the user code, security
        // level "1" and the licenser's device id as the handset fingerprint.
        request.setDEV_SN(DeviceUtil.getDeviceIMEI(FaceLoginActivity.this));
        request.setPASS_WORD(pwd);
        request.setUSER_CODE(user_code);
        request.setSECURITY_LEVEL(SECURITY_LEVEL1);
        request.setHANDSET_FINGER(AndroidLicenser.getDeviceId(FaceLoginActivity.this));
        loginUidModel.request(request);
    }


    /**
     * 作用：获取身份认证
     *
     */
    private void loginIdAuth() {
        String vrsNo = ZoomSPUtils.getSoftVersion();
        String packageVersion = ZoomSPUtils.getSoftVersion();
        // The software version fills both the version and package-version arguments; the system
        // version supplies the so version.
        String soVersion = ZoomSPUtils.getSystemVersion();
        // Both labels are hex-encoded by DataConversionUtil before being sent as the skip flag and
        // the auth type.
        String need = DataConversionUtil.str2HexStr("跳过身份认证");
        String authType = DataConversionUtil.str2HexStr("身份认证");
        String appBuild = "3.1.0";
        String nvkSO = SharepreferenceUtil.getKnowledgeNVK(this);
        // A missing NVK falls back to V_00000000; the two JVK values always use that default.
        if (TextUtils.isEmpty(nvkSO)) {
            nvkSO = V_00000000;
        }
        String jvkSO = V_00000000;
        String jvkPackage = V_00000000;

        WebControllerImpl.getIntance().loginIdauth2(this, "", need, authType, "05", vrsNo, packageVersion, soVersion, appBuild, nvkSO, jvkSO, jvkPackage, NUM_12345, "12345", "1", new IHZAidlCallback.Stub() {

            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                // RetCode 1 means the security centre answered. Its message is then handled twice:
                // loginIdauthSuccessV2 stores the organisation and role fields and reports
                // failure, and this callback parses it again to decide whether to continue.
                if (1 == responseBean.getRetCode()) {
                    HzLogSaveUtil.saveLog("身份认证成功返回："+json, HzLogSaveUtil.LogType.LOGIN);
                    loginIdauthSuccessV2(responseBean.getMsgJson());
                    LoginIdauth2 idauth2 = JsonUtil.parse(responseBean.getMsgJson(), LoginIdauth2.class);
                    // When RT_F is not "1", the flow stops here; loginIdauthSuccessV2 has already
                    // shown the failure message.
                    if (idauth2 == null || !TextUtils.equals("1", idauth2.getRT_F())) {
                        return;
                    }
                    // The user list request is sent in the background, and MarketInitActivity
                    // opens without waiting for it; this path does not call finish().
                    getUserList(FaceLoginActivity.this);
                    Intent intent = new Intent(FaceLoginActivity.this, MarketInitActivity.class);
                    startActivity(intent);
                } else {
                    LogUtil.e("loginIdauthV2 身份认证失败", responseBean.getMsgJson());
                    // Any other retCode shows the failure message and saves the raw reply to the
                    // login log.
                    resetInputAndAlterMsgAndDismissLoadingDialog("身份认证失败");
                    HzLogSaveUtil.saveLog("安全中心返回身份认证失败："+responseBean.getMsgJson(), HzLogSaveUtil.LogType.LOGIN);
                }
            }
        });
    }
    /**
     * 作用：身份认证成功
     *
     */
    private void loginIdauthSuccessV2(String msgJson) {
        // Parsing goes through ToolGson; a null result means the body could not be read, and the
        // empty-data message is shown.
        LoginIdauth2 idauth2 = ToolGson.getBean(this, msgJson, LoginIdauth2.class);
        if (idauth2 != null) {
            if (TextUtils.equals("1", idauth2.getRT_F())) {
                SharepreferenceUtil.setDeptCode(this, idauth2.getDEPT_CODE());
                SharepreferenceUtil.setDeptName(this, idauth2.getDEPT_NAME());
                SharepreferenceUtil.setOrgCode(this, idauth2.getORG_CODE());
                SharepreferenceUtil.setPerOrgCode(this, idauth2.getP_ORG_NO());
                SharepreferenceUtil.setOrgType(this, idauth2.getORG_TYPE());
                SharepreferenceUtil.setOrgName(this, idauth2.getORG_NAME());
                SharepreferenceUtil.setOthAcctDept(this, idauth2.getOTH_ACCT_DEPT());
                SharepreferenceUtil.setOthAcctNo(this, idauth2.getOTH_ACCT_NO());
                SharepreferenceUtil.setOthAcctOrg(this, idauth2.getOTH_ACCT_ORG());
                SharepreferenceUtil.setRoleId(this, idauth2.getROLE_ID());
                SharepreferenceUtil.setSysRoleId(this, idauth2.getSYS_ROLE_ID());
                SharepreferenceUtil.setSysRoleType(this, idauth2.getSYS_ROLE_TYPE());
                // OPT_NO from the reply becomes the stored user code in SharepreferenceUtil.
                SharepreferenceUtil.setUserCode(this, idauth2.getOPT_NO());
                SharepreferenceUtil.setUserName(this, idauth2.getUSER_NAME());
            } else {
                resetInputAndAlterMsgAndDismissLoadingDialog("身份认证时失败 " + idauth2.getRT_F());
            }
        } else {
            resetInputAndAlterMsgAndDismissLoadingDialog("身份认证失败,主站返回数据为空");
        }
    }
    /**
     * 获取人员信息
     */
    private void getUserList(final Context context) {
        // Failures are only logged, with no toast, so login continues without an updated user
        // list.
        WebControllerImpl.getIntance().getHandsetUsers(context, "", new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                int retCode = responseBean.getRetCode();
                if (retCode == 1) {
                    parseUserList(context, responseBean.getMsgJson());
                    LogUtil.d("响应掌机联系人信息:", responseBean.getMsgJson());
                } else {

                    LogUtil.d("请求掌机使用人错误", responseBean.getMsgJson());
                }
            }
        });

    }

    /**
     * 解析联系人信息
     */
    private void parseUserList(Context context, String msgJson) {
        UserInfo userInfo = JsonUtil.parse(msgJson, UserInfo.class);
        // Only RT_F "1" replaces the cached people. clearPerson runs before the null check, so an
        // empty USERS list still clears the cache.
        if (userInfo != null && "1".equals(userInfo.getRT_F())) {
            List<UserInfo.User> users = userInfo.getUSERS();
            ZoomSPUtils.clearPerson();
            if (users != null && !users.isEmpty()) {
                for (UserInfo.User user : users) {
                    // The user matching the current code also updates the stored id, name and BH
                    // code; every user, matched or not, is added to the cache as Gson JSON.
                    if (user.getUSER_CODE().equals(ZoomSPUtils.getUserCode())) {
                        ZoomSPUtils.setUserId(user.getUSER_ID());
                        ZoomSPUtils.setUserCode(user.getUSER_CODE());
                        ZoomSPUtils.setUserName(user.getUSER_NAME());
                        ZoomSPUtils.setBHUserCode(user.getOTH_ACCT_NO());
                        SharepreferenceUtil.setUserName(FaceLoginActivity.this,
                                user.getUSER_NAME());
                    }
                    ZoomSPUtils.addPerson(new Gson().toJson(user));
                }
            }

            List<UserInfo.UserBusiCodesBean> userBusiCodes = userInfo.getUserBusiCodes();
            if (userBusiCodes != null && !userBusiCodes.isEmpty()) {
                // Each bind number is saved under its system id; entries with the same system id
                // are saved one after another in list order.
                for (int i = 0; i < userBusiCodes.size(); i++) {
                    SharepreferenceUtil.saveBindNumInfo(context,
                            userBusiCodes.get(i).getSystemId(),
                            userBusiCodes.get(i).getUserBusiCode());
                }
            }
        } else {
            // An empty message dismisses the dialog without showing a toast.
            resetInputAndAlterMsgAndDismissLoadingDialog("");
        }
    }


    /**
     * 关闭加载框，并提示信息
     */
    private void resetInputAndAlterMsgAndDismissLoadingDialog(String msg) {
        // The dialog is always dismissed. An empty message shows nothing; otherwise the branches
        // below only choose the log text, and the toast always shows the full message.
        DialogUtil.dismiss(FaceLoginActivity.this, mDialogLoadingFM);
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("Failed to connect to")) {
                // Dropping the first 21 characters removes the "Failed to connect to " prefix when
                // it starts the message, leaving for example "host:port".
                LogUtil.d("连接失败:" + msg.substring(21, msg.length()));
            } else if (msg.contains("commFront()")) {
                LogUtil.d("请检查前置服务是否正常");
            } else if (msg.contains("nginx")) {
                LogUtil.d("请检查前置服务和nginx是否正常");
            } else if (msg.contains("登录密码错误")) {
                // A wrong-password reply also resets the saved login method to "0".
                SharepreferenceUtil.saveLoginMothed(this, "0");
                LogUtil.d(msg);
            } else {
                LogUtil.d(msg);
            }
            ToastUtils.showToast(this, msg);
        }

    }
}
