/*
 * A settings screen that edits the device's communication endpoints and stores them in ZoomSPUtils
 * preferences. It covers the APN-mode server address and APN profile, the USB-mode address, the
 * safety-unit passwords, the MIP province profile and the native-library load order. onCreate
 * calls initView, then initEvent, then initData. initData loads stored values into the widgets.
 * save validates the widgets section by section, writes them back, sends an addApn request through
 * the AIDL router on a worker thread, and rewrites an auth ini file. The isUpdated flag is shared
 * by the MIP paths and onBackPressed, and decides whether the caller gets RESULT_OK.
 */
package com.evtevia.pda.data.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListPopupWindow;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.baselibrary.utils.InputCheckUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.data.entity.MipConfigInfo;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.data.event.UsbInOutEvent;
import com.evtevia.pda.data.util.MIPConfig;
import com.evtevia.pda.data.util.WidgetUtils;
import com.evtevia.pda.hzaidl.AIDLServiceImpl;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.keyboard.KeyboardTextViewUtil;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.receiver.SystemExitReceiver;
import com.evtevia.pda.mdrh.util.DialogUtils;
import com.evtevia.pda.model.basic.request.AddApnRequest;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class IpSettingActivity extends BaseActivity {
    /**
     * Request code for READ_PHONE_STATE. setIccid passes it when requesting, and
     * onRequestPermissionsResult matches on it to retry reading the ICCID.
     */
    private static final int ACTIVITY_CODE_PERMISSION = 103;
    private ImageView iv_back;
    private EditText et_apn_ip, et_usb_ip, et_apn_port, et_usb_port, et_apn_name,
            et_apn_value, et_apn_user, et_apn_pwd, et_safe_pwd, et_safe_unlock_pwd,
            et_mip_ip,et_mip_port;
    private Button btn_confirm, btn_reset;
    private TextView tv_iccid;
    private Switch sw_usb_mode, sw_safe_unlock,sw_mip_input;
    private TextView tv_so_change, tv_so_reset,tv_mip_select;
    private LinearLayout ll_mip;
    /**
     * Native-library order chosen in the load-order dialog: 1 for the install radio button, 2 for
     * the system one. It is loaded from preferences each time the dialog opens and persisted only
     * when OK is pressed.
     */
    private int orderLNum = 0;
    /**
     * Set by saveMipSetting and by the manual MIP branch of save. onBackPressed returns RESULT_OK
     * only when it is true.
     */
    private boolean isUpdated;
    /**
     * Read once in initView. When true, the MIP, safety-unit, APN profile, ICCID, USB and
     * load-order sections are hidden.
     */
    private boolean isPhone;
    /**
     * One custom keyboard shared by both safety-unit password fields. The focus and click handlers
     * retarget it with setInputView before showing it.
     */
    private KeyboardTextViewUtil mKeyboardTextViewUtil;
    /**
     * Created on the first showMipProvince call and reused afterwards. Its adapter and item
     * listener are replaced on every call.
     */
    private ListPopupWindow mPopupWindow;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private SystemExitReceiver mSystemExitReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_setting_new);
        // Paired with the unregister call at the end of onDestroy.
        EventManager.getDefault().register(this);
        mSystemExitReceiver = SystemExitReceiver.registerReceiver(this);
        // A system-exit broadcast closes this screen through onBackPressed, so the RESULT_OK rule
        // there applies on that path as well.
        mSystemExitReceiver.setSystemExitListener(new SystemExitReceiver.SystemExitListener() {
            @Override
            public void onSystemExit() {
                onBackPressed();
            }
        });
        setTitleBarText("设置");
        // initEvent must run before initData. The setChecked calls in initData then fire the
        // switch listeners whenever the state changes, and those listeners show or hide the
        // related fields.
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        isPhone = ZoomSPUtils.getIsPhone();
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        et_apn_ip = (EditText) findViewById(R.id.et_apn_ip);
        et_apn_port = (EditText) findViewById(R.id.et_apn_port);
        et_usb_ip = (EditText) findViewById(R.id.et_usb_ip);
        et_usb_port = (EditText) findViewById(R.id.et_usb_port);
        et_apn_name = (EditText) findViewById(R.id.et_apn_name);
        et_apn_value = (EditText) findViewById(R.id.et_apn_value);
        et_apn_user = (EditText) findViewById(R.id.et_apn_user);
        et_apn_pwd = (EditText) findViewById(R.id.et_apn_pwd);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        sw_usb_mode = (Switch) findViewById(R.id.sw_usb_mode);
        et_safe_pwd = (EditText) findViewById(R.id.et_safe_pwd);
        et_safe_unlock_pwd = (EditText) findViewById(R.id.et_safe_unlock_pwd);
        sw_safe_unlock = (Switch) findViewById(R.id.sw_safe_unlock);
        tv_iccid = (TextView) findViewById(R.id.tv_iccid);
        tv_so_change = (TextView) findViewById(R.id.tv_so_change);
        tv_so_reset = (TextView) findViewById(R.id.tv_so_reset);
        ll_mip = (LinearLayout) findViewById(R.id.ll_mip);
        tv_mip_select = (TextView) findViewById(R.id.tv_mip_select);
        sw_mip_input = (Switch) findViewById(R.id.sw_mip_input);
        et_mip_ip = (EditText) findViewById(R.id.et_mip_ip);
        et_mip_port = (EditText) findViewById(R.id.et_mip_port);

        iv_back.setOnClickListener(this);
        // The password fields take input only from the custom keyboard, so the system soft input
        // is turned off for them.
        disableShowSoftInput(et_safe_pwd);
        disableShowSoftInput(et_safe_unlock_pwd);
        WidgetUtils.Edit.setPasswordWatcher(et_safe_pwd);
        WidgetUtils.Edit.setPasswordWatcher(et_safe_unlock_pwd);
        WidgetUtils.Edit.setClearWatcher(et_apn_ip);
        WidgetUtils.Edit.setClearWatcher(et_apn_port);
        WidgetUtils.Edit.setClearWatcher(et_apn_name);
        WidgetUtils.Edit.setClearWatcher(et_apn_value);
        WidgetUtils.Edit.setClearWatcher(et_apn_user);
        WidgetUtils.Edit.setClearWatcher(et_apn_pwd);
        WidgetUtils.Edit.setClearWatcher(et_usb_ip);
        WidgetUtils.Edit.setClearWatcher(et_usb_port);
        WidgetUtils.Edit.setClearWatcher(et_mip_ip);
        WidgetUtils.Edit.setClearWatcher(et_mip_port);
        // The MIP section follows the stored login flag. The phone check below can override it and
        // hide the section anyway.
        if (ZoomSPUtils.getMipLoginEnable()) {
            ll_mip.setVisibility(View.VISIBLE);
        } else {
            ll_mip.setVisibility(View.GONE);
        }
        if (isPhone) {
            ll_mip.setVisibility(View.GONE);
            findViewById(R.id.ll_safe_unit_layout).setVisibility(View.GONE);
            et_apn_name.setVisibility(View.GONE);
            et_apn_value.setVisibility(View.GONE);
            et_apn_user.setVisibility(View.GONE);
            et_apn_pwd.setVisibility(View.GONE);
            findViewById(R.id.ll_iccid_layout).setVisibility(View.GONE);
            findViewById(R.id.ll_usb_mode).setVisibility(View.GONE);
            findViewById(R.id.ll_so_lib).setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        // The keyboard starts bound to et_safe_pwd. The focus listeners below rebind it to
        // whichever password field gains focus.
        mKeyboardTextViewUtil = new KeyboardTextViewUtil(IpSettingActivity.this, et_safe_pwd);
        et_safe_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // The system IME is dismissed first, so only the custom keyboard is left on
                    // screen.
                    hideSoftKeyboard(et_safe_pwd);
                    disableShowSoftInput(et_safe_pwd);
                    mKeyboardTextViewUtil.setInputView(et_safe_pwd);
                    mKeyboardTextViewUtil.showKeyboard();
                }
                else {
                    mKeyboardTextViewUtil.hideKeyboard();
                }
            }
        });

        et_safe_unlock_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    hideSoftKeyboard(et_safe_unlock_pwd);
                    disableShowSoftInput(et_safe_unlock_pwd);
                    mKeyboardTextViewUtil.setInputView(et_safe_unlock_pwd);
                    mKeyboardTextViewUtil.showKeyboard();
                }
                else {
                    mKeyboardTextViewUtil.hideKeyboard();
                }
            }
        });

        sw_safe_unlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    et_safe_unlock_pwd.setVisibility(View.VISIBLE);
                }
                else {
                    et_safe_unlock_pwd.setVisibility(View.GONE);
                    // Turning the switch off clears the typed unlock password. The stored unlock
                    // password is left as it is, and save reads this field only while the switch
                    // is on.
                    et_safe_unlock_pwd.setText("");
                }
                // The switch state is persisted at once, not on confirm, so leaving with back
                // still keeps the new state.
                ZoomSPUtils.setSafetyUnitUnlock(isChecked);
            }
        });

        sw_mip_input.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    et_mip_ip.setVisibility(View.VISIBLE);
                    et_mip_port.setVisibility(View.VISIBLE);
                }
                else {
                    et_mip_ip.setVisibility(View.GONE);
                    et_mip_port.setVisibility(View.GONE);
                    // Both MIP fields are emptied when manual entry is turned off. Like the other
                    // switches, the state itself is saved immediately.
                    et_mip_ip.setText("");
                    et_mip_port.setText("");
                }
                ZoomSPUtils.setMipSwitch(isChecked);
            }
        });

        sw_usb_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    et_usb_ip.setVisibility(View.VISIBLE);
                    et_usb_port.setVisibility(View.VISIBLE);
                }
                else {
                    et_usb_ip.setVisibility(View.GONE);
                    et_usb_port.setVisibility(View.GONE);
                }
                // The USB flag is persisted on every toggle. save then uses the switch to choose
                // between USB and APN validation.
                ZoomSPUtils.setCommUsbEnable(isChecked);
            }
        });
    }


    private void initData() {
        String mipProvince = ZoomSPUtils.getMipProvince();
        // When no province is stored, the label keeps its layout text.
        if(!TextUtils.isEmpty(mipProvince)) {
            tv_mip_select.setText(mipProvince);
        }

        // Stored MIP online ip and port are shown only when manual entry was on. setChecked(true)
        // then reveals the fields through the initEvent listener.
        if(ZoomSPUtils.getMipSwitch()){
            et_mip_port.setText(ZoomSPUtils.getMipOnlinePort());
            et_mip_ip.setText(ZoomSPUtils.getMipOnlineIp());
            sw_mip_input.setChecked(true);
        }
        else {
            sw_mip_input.setChecked(false);
        }

        sw_usb_mode.setChecked(ZoomSPUtils.getCommUsbEnable());
        String ipUSb = ZoomSPUtils.getCommIpUSB();
        String portUSB = ZoomSPUtils.getCommPortUSB();
        if (TextUtils.isEmpty(ipUSb)) {
            ipUSb = "127.0.0.1";
            ZoomSPUtils.setCommIpUSB("127.0.0.1");
        }
        if (TextUtils.isEmpty(portUSB)) {
            portUSB = "3131";
            ZoomSPUtils.setCommPortUSB("3131");
        }
        et_usb_ip.setText(ipUSb);
        et_usb_port.setText(portUSB);

        String ip = ZoomSPUtils.getCommIp();
        String port = ZoomSPUtils.getCommPort();
        // APN defaults come from string resources and, unlike the USB defaults, are only
        // displayed. They reach preferences only after a successful save.
        if (TextUtils.isEmpty(ip)) {
            ip = getString(R.string.default_login_ip);
        }
        if (TextUtils.isEmpty(port)) {
            port = getString(R.string.default_login_port);
        }
        et_apn_ip.setText(ip);
        et_apn_port.setText(port);
        et_apn_name.setText(ZoomSPUtils.getCommApnName());
        et_apn_value.setText(ZoomSPUtils.getCommApn());
        et_apn_user.setText(ZoomSPUtils.getCommUserName());
        et_apn_pwd.setText(ZoomSPUtils.getCommUserPswd());
        String unitPwd = ZoomSPUtils.getSafetyUnitPwd();
        // An empty stored safety-unit password is replaced with the resource default, and that
        // default is persisted.
        if(TextUtils.isEmpty(unitPwd)){
            unitPwd = getString(R.string.default_safe_unit_pwd);
            ZoomSPUtils.setSafetyUnitPwd(getString(R.string.default_safe_unit_pwd));
        }
        et_safe_pwd.setText(unitPwd);

        boolean unitUnlock = ZoomSPUtils.getSafetyUnitUnlock();
        sw_safe_unlock.setChecked(unitUnlock);
        String unlockPwd = ZoomSPUtils.getSafetyUnitUnlockPwd();
        et_safe_unlock_pwd.setText(unlockPwd);
        setIccid();
    }

    private void setIccid() {
        String iccid;
        // Without READ_PHONE_STATE this method only requests it. onRequestPermissionsResult calls
        // this method again once the permission is granted, and the ICCID is read then.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                    ACTIVITY_CODE_PERMISSION);
        } else {
            // TextUtils.isEmpty covers both a null and an empty serial, so without a readable
            // ICCID the label keeps its layout text.
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            iccid = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(iccid)) {
                LogUtil.d("iccid", "iccid:" + iccid);
                tv_iccid.setText(iccid);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ACTIVITY_CODE_PERMISSION:
                // On denial nothing further happens: the ICCID label stays unset and the
                // permission is not asked for again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setIccid();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                save();
                break;
            // Reset only empties the widgets. Preferences keep their values until save succeeds.
            case R.id.btn_reset:
                mKeyboardTextViewUtil.delete();
                et_mip_ip.setText("");
                et_mip_port.setText("");
                et_safe_pwd.setText("");
                et_safe_unlock_pwd.setText("");

                et_apn_ip.setText("");
                et_apn_port.setText("");
                et_apn_name.setText("");
                et_apn_value.setText("");
                et_apn_user.setText("");
                et_apn_pwd.setText("");

                et_usb_ip.setText("");
                et_usb_port.setText("");
                break;
            case R.id.et_safe_pwd:
                hideSoftKeyboard(et_safe_pwd);
                disableShowSoftInput(et_safe_pwd);
                mKeyboardTextViewUtil.setInputView(et_safe_pwd);
                mKeyboardTextViewUtil.showKeyboard();
                break;
            case R.id.et_safe_unlock_pwd:
                hideSoftKeyboard(et_safe_unlock_pwd);
                disableShowSoftInput(et_safe_unlock_pwd);
                mKeyboardTextViewUtil.setInputView(et_safe_unlock_pwd);
                mKeyboardTextViewUtil.showKeyboard();
                break;
            case R.id.iv_title_left:
                onBackPressed();
                break;
            case R.id.tv_apn_mode_title:
                // Flips the stored transport-encryption flag immediately and shows a toast with
                // the new state. No save is needed.
                boolean isEncription = ZoomSPUtils.getEncription();
                if (isEncription) {
                    ZoomSPUtils.setEncription(false);
                    ToastUtils.show(getBaseContext(),"传输加密已关闭");
                } else {
                    ZoomSPUtils.setEncription(true);
                    ToastUtils.show(getBaseContext(),"传输加密已开启");
                }
                break;
            case R.id.tv_mip_select:
                showMipProvince();
                break;
            case R.id.tv_so_change:
                showDialogSelectSoPath();
                break;
            // Resets the stored native-library settings, shows a toast, then clearSoLoad offers
            // the restart dialog.
            case R.id.tv_so_reset:
                clearSoLoad();
                ToastUtils.show(IpSettingActivity.this, "清空完成");
                break;
        }

    }

    private void getMipConfig() {
        // Reads the APN-mode fields, not the MIP fields, for the server to query.
        String ip = et_apn_ip.getText().toString().trim();
        String port = et_apn_port.getText().toString().trim();
        if(TextUtils.isEmpty(ip)||TextUtils.isEmpty(port)) {
            ToastUtils.show(this, "请先输入APN模式IP地址和端口号");
            return;
        }

        // The typed APN ip and port are persisted before the request is sent, whether or not the
        // request later succeeds.
        ZoomSPUtils.setCommIp(ip);
        ZoomSPUtils.setCommPort(port);

        // The reply arrives asynchronously in the AIDL callback. The activity reacts only once it
        // arrives.
        WebControllerImpl.getIntance().getMipConfig(this, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean bean = new Gson().fromJson(json, ResponseBean.class);
                // the response carries the MIP app secret, so only the result code is logged
                LogUtil.e("zh", "retCode:" + bean.getRetCode());
                // A retCode of 1 means the call itself succeeded. msgJson is then parsed as a
                // MipConfigInfo.
                if (bean.getRetCode() == 1) {
                    MipConfigInfo result = new Gson().fromJson(bean.getMsgJson(), MipConfigInfo.class);
                    // RT_F "1" marks a usable configuration, and RT_D holds the message shown to
                    // the user. Any other RT_F value shows nothing.
                    if(result.getRT_F().equals("1")) {
                        MipConfigInfo.MipConfigBean configBean = result.getMipConfig();
                        if(configBean!=null) {
                            // The static item list is replaced by the single fetched item, so it
                            // sits at index 0 and saveMipSetting(0) stores it. Later province
                            // pop-ups list only this item after the dynamic entry.
                            MIPConfig.ITEMS.clear();
                            MIPConfig.ITEMS.add(new MIPConfig.Item(configBean.getProvince(),
                                    configBean.getApp_id(), configBean.getApp_secret(),
                                    configBean.getApp_code(), configBean.getOnline_ip(),
                                    configBean.getOnline_port(), configBean.getLocal_ip(),
                                    configBean.getLocal_port()));

                            saveMipSetting(0);
                            ToastUtils.show(IpSettingActivity.this, result.getRT_D());
                        }
                    }

                } else {
                    ToastUtils.show(IpSettingActivity.this, "获取MIP配置信息失败");
                }
            }
        });

    }


    @Override
    public void onBackPressed() {
        // isUpdated comes only from the MIP paths. A save that changes only APN or USB values
        // still finishes without RESULT_OK.
        if (isUpdated) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Sets the stored load address to "0" and the new-protocol flag to true, then offers the
     * restart dialog. The dialog's OK path applies the same two resets.
     */
    public void clearSoLoad(){
        ZoomSPUtils.setSoLoadAddress("0");
        ZoomSPUtils.setIsNewProtcol(true);
        showExitDialog();
    }

    /**
     * Validates and persists in a fixed order: MIP, safety-unit password, unlock password, then
     * the USB or APN section, then the common ip and port. Each section is stored as soon as it
     * passes, so a later failed check returns while earlier sections are already saved.
     */
    private void save() {
        String ip = et_apn_ip.getText().toString().trim();
        String port = et_apn_port.getText().toString().trim();
        String apnName = et_apn_name.getText().toString().trim();
        String apnValue = et_apn_value.getText().toString().trim();
        String apnUser = et_apn_user.getText().toString().trim();
        String apnPwd = et_apn_pwd.getText().toString().trim();

        // MIP fields are checked only when MIP login is enabled. The province label must be
        // non-empty even when manual entry is off.
        if (ZoomSPUtils.getMipLoginEnable()) {
            if(TextUtils.isEmpty(tv_mip_select.getText().toString().trim())) {
                ToastUtils.showToast(IpSettingActivity.this, getString(R.string.input_mip));
                return;
            }
            if(sw_mip_input.isChecked()) {
                String mipIp = et_mip_ip.getText().toString().trim();
                if (TextUtils.isEmpty(mipIp) || !InputCheckUtil.isIP(mipIp)) {
                    ToastUtils.showToast(IpSettingActivity.this, "请输入正确的MIP服务地址");
                    return;
                } else {
                    // A manual MIP address is stored as both the online and the local ip. The port
                    // below is handled the same way.
                    ZoomSPUtils.setMipOnlineIp(mipIp);
                    ZoomSPUtils.setMipLocalIp(mipIp);
                }
                String mipPort = et_mip_port.getText().toString().trim();
                if (TextUtils.isEmpty(mipPort) || !InputCheckUtil.isPORT(mipPort)) {
                    ToastUtils.showToast(IpSettingActivity.this, "请输入正确的MIP服务端口号");
                    return;
                } else {
                    ZoomSPUtils.setMipOnlinePort(mipPort);
                    ZoomSPUtils.setMipLocalPort(mipPort);
                }
                // Only the manual MIP branch sets isUpdated in save. A province picked from the
                // pop-up sets it through saveMipSetting instead.
                isUpdated = true;
            }
        }

        //安全单元密码
        String pwd = et_safe_pwd.getText().toString().trim();
        // On phones the password may be empty, and the empty value is then stored.
        if (TextUtils.isEmpty(pwd) && !ZoomSPUtils.getIsPhone()) {
            ToastUtils.showToast(IpSettingActivity.this, "请输入安全单元密码");
            return;
        } else {
            ZoomSPUtils.setSafetyUnitPwd(pwd);
        }

        //安全单元解锁密码
        if(sw_safe_unlock.isChecked()){
            // Read only while the unlock switch is on. With the switch off, the stored unlock
            // password is not touched.
            String unlockPwd = et_safe_unlock_pwd.getText().toString().trim();

            if(TextUtils.isEmpty(unlockPwd)){
                ToastUtils.showToast(IpSettingActivity.this, "请输入安全单元解锁密码");
                return;
            }
            else {
                ZoomSPUtils.setSafetyUnitUnlockPwd(unlockPwd);
            }
        }

        //USB模式
        if (sw_usb_mode.isChecked()) {
            // USB mode requires a valid ip and port. In this branch the APN fields are not
            // validated, yet they are still stored after the branch.
            String ipUsb = et_usb_ip.getText().toString().trim();
            if (TextUtils.isEmpty(ipUsb)) {
                ToastUtils.showToast(IpSettingActivity.this, "请输入USB模式IP");
                return;
            } else if (!InputCheckUtil.isIP(ipUsb)) {
                ToastUtils.showToast(IpSettingActivity.this, "请输入正确的的USB模式IP");
                return;
            } else {
                ZoomSPUtils.setCommIpUSB(ipUsb);
            }
            String portUsb = et_usb_port.getText().toString().trim();
            if (TextUtils.isEmpty(portUsb)) {
                ToastUtils.showToast(IpSettingActivity.this, "请输入USB模式端口号");
                return;
            } else if (!InputCheckUtil.isPORT(portUsb)) {
                ToastUtils.showToast(IpSettingActivity.this, "请输入正确的的USB模式端口号");
                return;
            } else {
                ZoomSPUtils.setCommPortUSB(portUsb);
            }
        }
        else {
            //APN模式
            if (TextUtils.isEmpty(ip)) {
                // APN mode requires a valid ip and port before any APN profile is sent.
                ToastUtils.showToast(IpSettingActivity.this, "请输入APN模式IP");
                return;
            } else if (!InputCheckUtil.isIP(ip)) {
                ToastUtils.showToast(IpSettingActivity.this, "请输入正确的的APN模式IP");
                return;
            }
            if (TextUtils.isEmpty(port)) {
                ToastUtils.showToast(IpSettingActivity.this, "请输入APN模式端口号");
                return;
            } else if (!InputCheckUtil.isPORT(port)) {
                ToastUtils.showToast(IpSettingActivity.this, "请输入正确的APN模式端口号");
                return;
            }


            // The AIDL post returns its reply synchronously, so the call runs on a worker thread.
            // save continues without waiting for it.
            FixedThreadUtil.executeThread(new Runnable() {
                @Override
                public void run() {
                    // An addApn request is built only when both name and value are filled in. User
                    // name and password may be empty.
                    if (!TextUtils.isEmpty(apnName) && !TextUtils.isEmpty(apnValue)) {
                        AddApnRequest addApnRequest = new AddApnRequest();
                        addApnRequest.setApnName(apnName);

                        addApnRequest.setApn(apnValue);

                        addApnRequest.setUserName(apnUser);

                        addApnRequest.setPassword(apnPwd);

                        RequestBean requestBean = new RequestBean();
                        requestBean.setMainCode("basic");
                        requestBean.setMethodName("addApn");
                        requestBean.setPackageName("com.evtevia.pda.mdrh");
                        requestBean.setParamJson(new Gson().toJson(addApnRequest));

                        String callJson = AIDLServiceImpl.getInstance().post(new Gson().toJson(requestBean), null);
                        // The router wraps the result in a ResponseBean; only msgJson "true" means the
                        // APN was added. ToastUtils posts the message to the main thread itself.
                        if(!"true".equals(new Gson().fromJson(callJson, ResponseBean.class).getMsgJson())) {
                            ToastUtils.showToast(IpSettingActivity.this, "APN设置失败,请检查硬件服务是否正常运行。");
                        }
                    }
                }
            });
            // The APN profile is stored without waiting for the worker's result, so a failed
            // addApn still leaves these values saved.
            ZoomSPUtils.setCommApnName(apnName);
            ZoomSPUtils.setCommApn(apnValue);
            ZoomSPUtils.setCommUserName(apnUser);
            ZoomSPUtils.setCommUserPswd(apnPwd);
        }


        // Reached in both modes, so the APN ip and port, even unvalidated ones from USB mode,
        // become the stored comm address and the ini target.
        ZoomSPUtils.setCommIp(ip);
        ZoomSPUtils.setCommPort(port);
        writeini(ip, port);
        ToastUtils.showToast(IpSettingActivity.this, "设置成功");
        // Goes through onBackPressed, which sets RESULT_OK only when a MIP path set isUpdated.
        onBackPressed();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean writeini(String appIp, String appPort) {
        LogUtil.i(TAG, "writeini");
        // Empty ip or port writes nothing and returns false.
        if(TextUtils.isEmpty(appIp) || TextUtils.isEmpty(appPort)) return false;

        File destDir = new File(ConstPath.GIS_NEW_PATH);
        // The directory is created when it is missing. If it cannot be created, the method logs
        // the failure and returns false.
        if(destDir.exists() || destDir.mkdirs()) {
            String ip_addr = appIp + ":" + appPort;
            LogUtil.i(TAG, "ipPort：" + ip_addr);
            String content = "[config]\n" +";鉴权地址\n" + "auth=http://" + ip_addr + "/FrontSys/mapSdkAuth" + ".do";
            LogUtil.i(TAG,"content:"+content);
            File saveFile = new File(destDir, "gdconfig.ini");
            // FileWriter replaces any existing gdconfig.ini. Try-with-resources closes the writer
            // before either return.
            try (FileWriter fileWriter = new FileWriter(saveFile);) {
                fileWriter.write(content);
                return true;
            } catch (Exception e) {
                // A write error is printed, then control falls through to the failure log and
                // false.
                e.printStackTrace();
            }
        }

        LogUtil.i(TAG, "write auth ip failed");
        return false;
    }

    @Override
    public void onDestroy() {
        // The exit receiver is unregistered before super.onDestroy, and the event bus afterwards.
        // Together they undo the two registrations made in onCreate.
        SystemExitReceiver.unregisterReceiver(IpSettingActivity.this,mSystemExitReceiver);
        hideSoftKeyboard(et_safe_pwd);
        super.onDestroy();
        EventManager.getDefault().unregister(this);
    }

    private void showSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
    }

    /**
     * Hides the IME for the window that holds the given view. The view only supplies the window
     * token and context.
     */
    private void hideSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Tries two method names by reflection, each in its own try. A missing name or failed call is
     * ignored, so the other attempt still runs.
     */
    public static void disableShowSoftInput(EditText editText) {
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
        }
        try {
            Method method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
        }
    }


    private void showDialogSelectSoPath(){
        // Reloads the stored order on each opening, discarding any unsaved choice from a
        // previously cancelled dialog.
        orderLNum = ZoomSPUtils.getSoInitOrder();
        View view = View.inflate(this, R.layout.dialog_select_so_path, null);
        RadioGroup rgSo = (RadioGroup) view.findViewById(R.id.rg_so_path);
        RadioButton rbInstall = (RadioButton) view.findViewById(R.id.rb_install);
        RadioButton  rbSystem= (RadioButton) view.findViewById(R.id.rb_system);

        TextView tvOk = (TextView) view.findViewById(com.evtevia.pda.aidl.R.id.tv_ok);
        TextView tvCancel = (TextView) view.findViewById(com.evtevia.pda.aidl.R.id.tv_cancel);

        final Dialog dialog = DialogUtils.create(this, view);

        // Any stored value other than 1 or 2 leaves both radio buttons unchecked. orderLNum keeps
        // that value unless the user picks one.
        switch (orderLNum){
            case 1:
                rgSo.check(R.id.rb_install);
                break;
            case 2:
                rgSo.check(R.id.rb_system);
                break;
        }

        // Set after the initial check, so preselecting a button does not run this listener. Picks
        // only update the field until OK.
        rgSo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_install:
                        orderLNum = 1;
                        break;
                    case R.id.rb_system:
                        orderLNum = 2;
                        break;
                }
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // OK resets the load address and new-protocol flag as clearSoLoad does, also
                // persists the chosen order, then offers a restart.
                ZoomSPUtils.setSoLoadAddress("0");
                ZoomSPUtils.setIsNewProtcol(true);
                ZoomSPUtils.setSoInitOrder(orderLNum);
                ToastUtils.show(IpSettingActivity.this, "修改系统配置，请重启应用");
                showExitDialog();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();


    }
    private void showExitDialog() {
        View view = View.inflate(this, R.layout.dialog_system_exit, null);

        TextView tvOk = (TextView) view.findViewById(com.evtevia.pda.aidl.R.id.tv_ok);
        TextView tvCancel = (TextView) view.findViewById(com.evtevia.pda.aidl.R.id.tv_cancel);

        final Dialog dialog = DialogUtils.create(this, view);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The broadcast is sent through SystemExitReceiver, the same class whose listener
                // registered in onCreate routes to onBackPressed.
                SystemExitReceiver.sendBroadcast(IpSettingActivity.this);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void showMipProvince(){
        if (mPopupWindow == null) {
            mPopupWindow = new ListPopupWindow(this);
            mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_pop_mip_province));
        }

        // The dynamic-config entry always sits at position 0, followed by every province in
        // MIPConfig.ITEMS. The list positions are therefore ITEMS indices plus one.
        List<String> list = new ArrayList<>();
        list.add("动态配置");
        for (MIPConfig.Item item : MIPConfig.ITEMS) {
            list.add(item.province);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_mip_province, list);

        mPopupWindow.setAdapter(adapter);
        mPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopupWindow.dismiss();
                // The dynamic entry is matched by its text. It fetches the configuration from the
                // server, and the saveMipSetting call in that callback fills the label later.
                if(TextUtils.equals("动态配置", list.get(position))) {
                    getMipConfig();
                } else {
                    // Position 2 maps to ITEMS index 1. saveMipSetting rejects indices past the
                    // end of the list.
                    saveMipSetting(position - 1);
                }
            }
        });

        mPopupWindow.setAnchorView(tv_mip_select);
        // Non-modal, so touches outside the pop-up still reach the screen.
        mPopupWindow.setModal(false);

        mPopupWindow.show();
    }

    private void saveMipSetting(int position) {
        // An index at or beyond the list size, or a null item, leaves the preferences unchanged.
        if(position>=MIPConfig.ITEMS.size())return;

        MIPConfig.Item item = MIPConfig.ITEMS.get(position);
        if(item == null) return;

        // Updates the label, every stored MIP preference and isUpdated from a single item. The
        // province is then shown by initData on the next visit.
        tv_mip_select.setText(item.province);
        ZoomSPUtils.setMipProvince(item.province);
        ZoomSPUtils.setMipAppId(item.app_id);
        ZoomSPUtils.setMipAppSecret(item.app_secret);
        ZoomSPUtils.setMipAppCode(item.app_code);
        ZoomSPUtils.setMipOnlineIp(item.online_ip);
        ZoomSPUtils.setMipOnlinePort(item.online_port);
        ZoomSPUtils.setMipLocalIp(item.local_ip);
        ZoomSPUtils.setMipLocalPort(item.local_port);
        isUpdated = true;
    }
    @Subscribe
    public void onEventUsbInOutEvent(UsbInOutEvent event) { }
}
