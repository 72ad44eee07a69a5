/*
 * Checks the stored safety-unit password against the security hardware and, if it passes, starts
 * the server login through LoginBusi. The constructor turns the given user entry into a stored
 * user code and id, and it saves the device IMEI. It also asks for phone-state permission without
 * waiting, so the SIM serial reaches mSimcardSN only when that callback runs. dispatchPwdInput is
 * the entry point: it checks the connection settings and the stored password, shows a loading
 * dialog, then takes the V1 callback path or the V2 binder path according to the stored
 * safety-unit version. Both paths end in doLogin or in a toast that dismisses the dialog.
 */
package com.evtevia.pda.mdrh.mip;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.ActivityCheckUtil;
import com.evtevia.pda.baselibrary.utils.DeviceUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hw.HardwareUtil;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.SecurityUnitUtil2;
import com.evtevia.pda.mdrh.busi.LoginBusi;
import com.evtevia.pda.sdk.entity.table.UserInfo;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.IntentManager;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evtevia.pda.zoom.HardwareBinderUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LoginController {
    private static final String TOAST_SET_IP_PORT = "请设置IP和端口号";
    /**
     * Marker result that doLogin treats as a passed password check; any other string is shown to
     * the user as an error message.
     */
    private static final String CHECK_SUCCESS = "checksuccess";
    private Activity mContext;
    private String mUserCode;
    private DialogLoadingFMV4 mDialogLoadingFM;
    /**
     * Set only in the READ_PHONE_STATE grant callback; doLogin blanks it unless it has at least 20
     * characters.
     */
    private String mSimcardSN;

    /**
     * Order matters: getCurrentUserCode writes the user code to stored settings, and doLogin later
     * reads it back with ZoomSPUtils.getUserCode. mUserCode keeps the value as passed, and doLogin
     * tests it for emptiness to choose the login call.
     */
    public LoginController(Activity context, String userCode) {
        this.mContext = context;
        this.mUserCode = userCode;

        getCurrentUserCode(mUserCode);
        bindData();
        requestPermission();
    }

    private void bindData() {
        ZoomSPUtils.setImeiNo(DeviceUtil.getDeviceIMEI(mContext));
    }

    /**
     * The stored USB flag picks either the USB address pair or the regular one, and both IP and
     * port must be non-empty. If either is missing, the method shows the IP/port toast and returns
     * false.
     */
    private boolean checkIpPortSetting() {
        boolean isEnableUSB = ZoomSPUtils.getCommUsbEnable();
        if (isEnableUSB) {
            String mCommIp = ZoomSPUtils.getCommIpUSB();
            String mCommPort = ZoomSPUtils.getCommPortUSB();
            if (TextUtils.isEmpty(mCommIp) || TextUtils.isEmpty(mCommPort)) {
                ToastUtils.showToast(mContext, TOAST_SET_IP_PORT);
                return false;
            }
        } else {
            String mCommIp = ZoomSPUtils.getCommIp();
            String mCommPort = ZoomSPUtils.getCommPort();
            if (TextUtils.isEmpty(mCommIp) || TextUtils.isEmpty(mCommPort)) {
                ToastUtils.showToast(mContext, TOAST_SET_IP_PORT);
                return false;
            }
        }
        return true;
    }

    public void dispatchPwdInput() {
        // Returns silently once the activity is no longer active, so no dialog or toast is
        // attached to a closing screen.
        if (!ActivityCheckUtil.isActive(mContext)) {
            return;
        }
        if (!checkIpPortSetting()) {
            ToastUtils.showToast(mContext, TOAST_SET_IP_PORT);
            return;
        }
        // The password comes from stored settings, not typed input, so an empty stored value ends
        // the flow here.
        String saftPwd = ZoomSPUtils.getSafetyUnitPwd();
        if (TextUtils.isEmpty(saftPwd)) {
            ToastUtils.showToast(mContext, "请设置安全单元密码");
            return;
        }

        String userInputPwd = saftPwd;
        if (TextUtils.isEmpty(userInputPwd)) {
            ToastUtils.showToast(mContext, "请输入密码！");
            return;
        }
        // The dialog is shown before branching, and every exit of both check paths dismisses it.
        mDialogLoadingFM = DialogUtil.getProgressDialogV4(mContext, "校验安全单元密码...");
        DialogUtil.show(mContext, mDialogLoadingFM);
        // Only version 1 uses the callback-based HardwareUtil check; every other stored value,
        // including 2, goes to the binder-based path.
        int version = ZoomSPUtils.getSafetyUnitVersion();
        if (1 == version) {
            checkSafePassV1(userInputPwd);
        } else {
            checkSafePassV2(userInputPwd);
        }
    }

    /**
     * The listener hands over the hardware result string, and doLogin goes on only if it equals
     * CHECK_SUCCESS.
     */
    private void checkSafePassV1(final String userInputPwd) {
        HardwareUtil.checkUserPassword(userInputPwd, new HardwareUtil.HardwareResultListener() {
            @Override
            public void onSussess(String result) {
                DialogUtil.dismiss(mContext, mDialogLoadingFM);
                doLogin(result);
            }

            @Override
            public void onFail(String msg) {
                DialogUtil.dismiss(mContext, mDialogLoadingFM);
                ToastUtils.show(mContext, msg);

            }
        });
    }

    /**
     * Runs synchronously on the calling thread. It binds the hardware service, then does one of
     * three things: skips the check, hands off to unlockSafe, or verifies the password and reads
     * the remaining-attempt count. A failed bind ends with a toast asking the user to tap login
     * again.
     */
    private void checkSafePassV2(final String userInputPwd) {
        boolean rspStatus = HardwareBinderUtil.getInstance().bindBinder();
        if (rspStatus) {
            String cesamVersion = ZoomSPUtils.getCesamVersion();
            String yesamVersion = ZoomSPUtils.getYesamVersion();
            //判断安全单元是否升级
            if (cesamVersion.equals("00000000000000000000000000000000") || cesamVersion.equals("00000000000000000000000000000000")
                    || cesamVersion.equals("00000000200000000000000000000000")
                    || yesamVersion.equals("00000000000000000000000000000000") || yesamVersion.equals("00000000000000000000000000000000")
                    || yesamVersion.equals("00000000200000000000000000000000")) {
                // If either stored version equals one of the listed values, the password check is
                // skipped and login goes on as if it had passed.
                DialogUtil.dismiss(mContext, mDialogLoadingFM);
                doLogin(CHECK_SUCCESS);
                return;
            }

            // With a stored password, version 2 and the unlock flag all set, the flow leaves login
            // entirely and runs LoginBusi.unlockSafe instead.
            if (!TextUtils.isEmpty(ZoomSPUtils.getSafetyUnitPwd()) && ZoomSPUtils.getSafetyUnitVersion() == 2 && ZoomSPUtils.getSafetyUnitUnlock()) {
                DialogUtil.dismiss(mContext, mDialogLoadingFM);
                unlockSafe();
                return;
            }

            ReturnResult returnResult = SecurityUnitUtil2.checkUserPassword(userInputPwd);
            // A null result means the hardware gave no answer, and the user is asked to tap login
            // again.
            if (returnResult == null) {
                DialogUtil.dismiss(mContext, mDialogLoadingFM);
                ToastUtils.show(mContext, "请重新点击登录");
                return;
            }
            // The first data element is the remaining retry count, and an empty string counts as
            // 0. Example: a non-zero code with "3" left gives the retry message, while "0" or
            // empty gives the locked message.
            String residueNum = returnResult.getDatas().get(0);
            long haveResidueNum;
            if (TextUtils.isEmpty(residueNum)) {
                haveResidueNum = 0;
            } else {
                haveResidueNum = Long.parseLong(residueNum);
            }
            if (returnResult.getCode() == 0) {
                DialogUtil.dismiss(mContext, mDialogLoadingFM);
                doLogin(CHECK_SUCCESS);
            } else {
                DialogUtil.dismiss(mContext, mDialogLoadingFM);
                if (haveResidueNum > 0) {
                    ToastUtils.show(mContext, "安全单元密码输入错误，请重试");
                } else {
                    ToastUtils.show(mContext, "安全单元已锁定，请联系管理员");
                }
            }
        } else {
            DialogUtil.dismiss(mContext, mDialogLoadingFM);
            ToastUtils.show(mContext, "请重新点击登录");
        }
    }

    /**
     * Hands off to LoginBusi with a null second argument, the same way doLogin builds it.
     */
    private void unlockSafe() {
        DialogUtil.dismiss(mContext, mDialogLoadingFM);
        LoginBusi loginBusi = new LoginBusi(mContext, null);
        loginBusi.unlockSafe();
    }

    @SuppressLint({"MissingPermission", "CheckResult"})
    private void requestPermission() {
        if (!ActivityCheckUtil.isActive(mContext))
            return;
        RxPermissions mRxPermissions = new RxPermissions(mContext);
        mRxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Activity.TELEPHONY_SERVICE);
                            //有权限,则直接初始化
                            mSimcardSN = telephonyManager.getSimSerialNumber();
                        } else {
                            IntentManager.getInstance().startSystemSetting(mContext);
                            ToastUtils.show(mContext, "请设置应用权限");
                        }
                    }
                });
    }

    /**
     * Treats the first stored person as the default login user and overwrites mUserCode with that
     * person's code. It returns an empty string if the list is null or empty or its first entry is
     * null.
     */
    private String getUser() {
        String userCode = "";
        List<UserInfo.User> persons = ZoomSPUtils.getPerson();
        if (persons != null && persons.size() > 0) {
            UserInfo.User user = persons.get(0);  //取默认的第一个登录人
            if (user != null) {
                mUserCode = user.getUSER_CODE();
                userCode = mUserCode;
            }
        }
        return userCode;
    }

    private void doLogin(String result) {
        if (!TextUtils.equals(result, CHECK_SUCCESS)) {
            DialogUtil.dismiss(mContext, mDialogLoadingFM);
            ToastUtils.show(mContext, result);
        } else {
            // A missing SIM serial, or one shorter than 20 characters, is stored as empty; a
            // 19-character serial, for example, becomes "".
            if (TextUtils.isEmpty(mSimcardSN) || mSimcardSN.length() < 20) {
                mSimcardSN = "";
            }
            ZoomSPUtils.setSimCardSn(mSimcardSN);
            // A non-empty user code logs in that stored user and sets the login flag to "1".
            // Without one, stored version 2 uses loginUidNoUser, which takes the SIM serial before
            // the user code, and other versions use loginUid1; the flag is then "0".
            if (!TextUtils.isEmpty(mUserCode)) {
                LoginBusi loginBusi = new LoginBusi(mContext, null);
                loginBusi.loginUid(ZoomSPUtils.getOperatorNo(), ZoomSPUtils.getOperationNo(), ZoomSPUtils.getUserCode(), mSimcardSN, "");
                ZoomSPUtils.setLoginFlag("1");
            } else {
                if (ZoomSPUtils.getSafetyUnitVersion() == 2) {
                    LoginBusi loginBusi = new LoginBusi(mContext, null);
                    loginBusi.loginUidNoUser(ZoomSPUtils.getOperatorNo(), ZoomSPUtils.getOperationNo(), mSimcardSN, ZoomSPUtils.getUserCode(), "", "");
                } else {
                    LoginBusi loginBusi = new LoginBusi(mContext, null);
                    loginBusi.loginUid1(ZoomSPUtils.getOperatorNo(), ZoomSPUtils.getOperationNo(), ZoomSPUtils.getUserCode(), mSimcardSN, "");
                }
                ZoomSPUtils.setLoginFlag("0");
            }
        }
    }


    /**
     * Empty input stores an empty user code. Otherwise the stored persons are scanned in order,
     * and each one is checked by code first and then by name. A name match stores that person's
     * name, code and id and returns the code. No match, or no stored persons, stores the raw input
     * as the code.
     */
    private String getCurrentUserCode(String userCode) {
        if (TextUtils.isEmpty(userCode)) {
            ZoomSPUtils.setUserCode("");//如果用户工号以及用户姓名都没有就直接返回为空
            return "";
        }
        List<UserInfo.User> persons = ZoomSPUtils.getPerson();
        //如果persons为空只把user_code设进去
        if (null == persons) {
            ZoomSPUtils.setUserCode(userCode);
            return userCode;
        }
        for (UserInfo.User user : persons) {
            //如果name等于编号说明输入的是编号
            if (userCode.equals(user.getUSER_CODE())) {
                ZoomSPUtils.setUserCode(userCode);
                ZoomSPUtils.setUserId(user.getUSER_ID());
                return userCode;
            }
            //如果用户输入了名称,那么把code匹配上去,这样就变成输入数字了
            else if (userCode.equals(user.getUSER_NAME())) {
                ZoomSPUtils.setUserName(user.getUSER_NAME());
                ZoomSPUtils.setUserCode(user.getUSER_CODE());
                ZoomSPUtils.setUserId(user.getUSER_ID());
                return user.getUSER_CODE();
            }
        }
        ZoomSPUtils.setUserCode(userCode);
        return userCode;
    }
}
