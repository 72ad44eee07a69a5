/*
 * Drives the login screen: it restores a remembered account from ZoomSPUtils, lets the operator
 * type a user code or name or pick one from a searchable drawer list, checks the security-unit
 * password through the bound hardware service, and then hands off to LoginBusi for the network
 * login. A tap on the login button goes through onClickLoginBtn, dispatchPwdInput and
 * checkIpPortSetting, then to checkPwdV1 or checkPwdV2 by the stored unit version, and on to
 * doLogin, doLoginSuccess and getUid. btn_login is disabled when a login starts, and it is
 * re-enabled by the failure branches, by EnabledEvent or by the ChildOnBtnEnableTrueOrFalse
 * callback. User code, name and id live in ZoomSPUtils and are overwritten by the username
 * watcher, by the drawer selection and by getInputParams. The activity registers with EventManager
 * in initData and unregisters in onDestroy, and a LoginEvent finishes it.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.ActivityCheckUtil;
import com.evtevia.pda.baselibrary.utils.DeviceUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.hw.HardwareUtil;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.LoginBusi;
import com.evtevia.pda.mdrh.events.EnabledEvent;
import com.evtevia.pda.mdrh.events.ExitEvent;
import com.evtevia.pda.mdrh.events.LoginEvent;
import com.evtevia.pda.mdrh.ui.adapter.UserListAdapter;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.SelectHistoryUserUtils;
import com.evtevia.pda.model.hardware.request.unit2.Unit2CheckUserPasswordParam;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.HistoryUserBean;
import com.evtevia.pda.sdk.entity.table.UserInfo;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.utils.IntentManager;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evtevia.pda.zoom.HardwareBinderUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    private ImageView iv_back;

    private TextView tv_menu;

    private ImageView iv_setting;

    private TextView tv_dept;

    // 账号选择
    private ImageView iv_select_user;
    private EditText et_username;
    private ImageView iv_username_clear;

    private EditText et_password;
    private ImageView iv_password_clear;
    private ImageView iv_password_show;

    // 记住密码
    private CheckBox cb_remember;

    // 身份识别
    private CheckBox cb_login_type;

    private Button btn_login;

    // pda入口复核主入口跳转
    private TextView tv_pda;

    // 侧拉子菜单列表
    private NavigationView mNavView;

    private DrawerLayout mDrawerLayout;

    // 加载框
    private DialogLoadingFMV4 mDialogLoadingFM;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Marker that doLogin compares against; checkPwdV2 passes it directly on success, while
     * checkPwdV1 forwards the hardware callback's own result, so only a result equal to this value
     * proceeds to doLoginSuccess.
     */
    private static final String CHECK_SUCCESS = "checksuccess";

    /**
     * Filled from TelephonyManager only after READ_PHONE_STATE is granted; getUid replaces a null
     * or too-short value with an empty string before storing it.
     */
    private String mSimcardSN;

    private TextView tv_version;

    /**
     * Assigned only when a user is picked from the drawer list (upper-cased); getUid uses a
     * non-empty value to choose the loginUid path and the login flag "1".
     */
    private String mUserCode;

    private String mUserName;

    private RxPermissions mRxPermission;

    /**
     * One-shot flag set by the drawer item click just before it writes the user name into
     * et_username, so the username watcher skips its lookup once; the selection has already stored
     * code, name, id and the OTH_ACCT_NO value.
     */
    private boolean isSelectUser = false;

    @Override
    protected void initView() {
        // 侧拉栏
        mDrawerLayout = (DrawerLayout) this.findViewById(R.id.drawer_layout);
        mNavView = (NavigationView) this.findViewById(R.id.navigationview);

        iv_back = findViewById(R.id.iv_back);
        tv_menu = findViewById(R.id.tv_menu);
        iv_setting = findViewById(R.id.iv_setting);
        tv_dept = findViewById(R.id.tv_dept);
        et_username = findViewById(R.id.et_username);
        iv_username_clear = findViewById(R.id.iv_username_clear);
        et_password = findViewById(R.id.et_password);
        iv_password_clear = findViewById(R.id.iv_password_clear);
        iv_password_show = findViewById(R.id.iv_password_show);
        cb_remember = findViewById(R.id.cb_remember);
        btn_login = findViewById(R.id.btn_login);
        cb_login_type = findViewById(R.id.cb_login_type);
        tv_pda = findViewById(R.id.tv_pda);
        tv_version = findViewById(R.id.tv_version);
        iv_select_user = findViewById(R.id.iv_select_user);

    }

    /**
     * select user Adapter
     */
    private UserListAdapter mAdapterUser;

    /**
     * Only updated by the cb_remember listener; doLoginSuccess saves the typed password to
     * ZoomSPUtils only while this is true.
     */
    private boolean isRememberPassword;

    @Override
    protected void initData() {
        // Registration must come before any LoginEvent or EnabledEvent is posted, otherwise the
        // activity would neither finish nor re-enable the button; onDestroy undoes it.
        EventManager.getDefault().register(this);
        LoginBusi.copyMapLayout();
        // 授予相应权限  READ_PHONE_STATS
        requestPermission();

        // Starts masked, which matches the unselected state of iv_password_show that the toggle in
        // onClick relies on.
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // 获取输入参数
        getInputParams();

        tv_version.setText("版本号:V3.1.0");
        cb_login_type.setChecked(false);
        cb_login_type.setText(R.string.face_login);

        // With remember-password on, both fields are filled from the first history entry,
        // overriding what getInputParams put in the username field; an empty history leaves the
        // fields untouched.
        if (ZoomSPUtils.getIsRememberPwd()) {

            List<HistoryUserBean> mList = ZoomSPUtils.getHistoryUser();
            if (!mList.isEmpty()) {

                HistoryUserBean bean = mList.get(0);
                cb_remember.setChecked(true);
                et_password.setText(bean.getPwd());
                et_password.setSelection(et_password.length());
                et_username.setText(bean.getUserCode());
                et_username.setSelection(et_username.length());

            }

        } else {
            // 这时候需要初始化登录用户名和密码
            cb_remember.setChecked(false);
            et_password.setText("");
            et_username.setText("");
            iv_password_clear.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {

        iv_back.setOnClickListener(this);
        tv_menu.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
        iv_username_clear.setOnClickListener(this);
        iv_password_clear.setOnClickListener(this);
        iv_password_show.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_pda.setOnClickListener(this);
        iv_select_user.setOnClickListener(this);

        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field has text; the same rule is applied
                // to the password field below.
                iv_username_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips exactly one lookup after a drawer selection and resets the flag so the
                // next edit is resolved again.
                if (isSelectUser) {
                    isSelectUser = false;
                    return;
                }
                // Input is upper-cased before matching, and the stored user name is blanked first
                // so it only holds a value when getCurrentUserCode finds a match.
                String userInput = et_username.getText().toString().toUpperCase();
                // 保存当前数据
                ZoomSPUtils.setUserName("");
                // 匹配到会自动赋值，找不到不处理
                getCurrentUserCode(userInput);
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_password_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 是否记住密码
        cb_remember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isRememberPassword = isChecked;
                ZoomSPUtils.setIsRememberPwd(isRememberPassword);
                if (!isRememberPassword) {
                    ZoomSPUtils.setCommLoginPwd("");
                }
            }
        });

        // The face-login box acts as a one-shot button: it needs a stored user code, the license
        // file, that user's face file and the installed plugin, and each missing one stops it with
        // a toast.
        cb_login_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String userCode = ZoomSPUtils.getUserCode();
                    if (TextUtils.isEmpty(userCode)) {
                        ToastUtils.show(LoginActivity.this, "请先使用账号登录");
                        return;
                    }

                    ZoomSPUtils.getLoginMode();
                    if (!FileUtils.licenseFileIsExists() || !FileUtils.faceFileIsExists(userCode)) {
                        ToastUtils.show(LoginActivity.this, "请检测license和照片是否下载成功");
                        return;
                    }

                    if (!AppManagerUtil.getInstance().isAppInstalled(LoginActivity.this, "com.evtevia.pda.faceplugin", "01")) {
                        ToastUtils.show(LoginActivity.this, "人脸识别app未安装");
                        return;
                    }
                    AppManagerUtil.getInstance().startFacePlugin(LoginActivity.this);

                    // Unchecked again after launching the plugin, so the next tap fires this
                    // listener again; setting it to false re-enters the listener but skips the
                    // isChecked branch.
                    cb_login_type.setChecked(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // BaseActivity gets the click first; the switch then handles only this screen's views.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_menu:
                // 打开侧边选择栏
                mDrawerLayout.openDrawer(mNavView);
                break;

            case R.id.iv_setting:
                // IP设置
                IntentManager.getInstance().startIpSetting(this);
                break;

            case R.id.iv_username_clear:
                et_username.setText("");
                break;

            case R.id.iv_password_clear:
                et_password.setText("");
                break;

            // The selected state means the password is shown as plain text; each tap swaps the
            // transformation and the state together.
            case R.id.iv_password_show:
                if (iv_password_show.isSelected()) {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_password_show.setSelected(false);
                } else {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_password_show.setSelected(true);
                }
                // Puts the cursor back at the end after the transformation changes.
                et_password.setSelection(et_password.length());
                break;

            case R.id.tv_pda:
                onClickPdaBtn();
                break;

            case R.id.iv_select_user:
                // The popup takes the history list and both EditTexts so it can fill them in
                // directly.
                SelectHistoryUserUtils.showUserPopupWindow(this, ZoomSPUtils.getHistoryUser(), et_username, et_password);
                break;

            case R.id.btn_login:
                onClickLoginBtn();
                break;
            default:
                break;
        }

    }

    /**
     * Resolves typed text against the cached person list and stores the result in ZoomSPUtils.
     * Empty input clears the stored code, and a null list stores the input as the code. Otherwise
     * the first user whose USER_CODE or USER_NAME equals the input wins: with a user {USER_CODE
     * "A01", USER_NAME "OPER"}, the input "OPER" stores name "OPER", code "A01" and the id, then
     * returns "A01". Input that matches nobody, such as "X9", is stored as the code and is
     * returned unchanged.
     */
    private String getCurrentUserCode(String userCodeOrName) {
        if (TextUtils.isEmpty(userCodeOrName)) {
            ZoomSPUtils.setUserCode("");
            return "";
        }
        List<UserInfo.User> users = ZoomSPUtils.getPerson();
        if (users == null) {
            ZoomSPUtils.setUserCode(userCodeOrName);
            return userCodeOrName;
        }

        for (UserInfo.User user : users) {
            if (userCodeOrName.equals(user.getUSER_CODE())) {
                ZoomSPUtils.setUserCode(userCodeOrName);
                ZoomSPUtils.setUserName(user.getUSER_NAME());
                ZoomSPUtils.setUserId(user.getUSER_ID());
                return userCodeOrName;
            } else if (userCodeOrName.equals(user.getUSER_NAME())) {
                ZoomSPUtils.setUserName(user.getUSER_NAME());
                ZoomSPUtils.setUserCode(user.getUSER_CODE());
                ZoomSPUtils.setUserId(user.getUSER_ID());
                return user.getUSER_CODE();
            }
        }

        ZoomSPUtils.setUserCode(userCodeOrName);
        return userCodeOrName;
    }

    /**
     * The drawer list is rebuilt on every resume, so changes to the cached person list show up
     * after returning from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initUserList();
    }

    private List<UserInfo.User> mListUsers;

    /**
     * Wires the drawer header's search box and list. When the cached person list is null or empty
     * it returns before anything is wired, so mAdapterUser stays unset in that case.
     */
    private void initUserList() {

        mListUsers = ZoomSPUtils.getPerson();
        if (mListUsers == null || mListUsers.isEmpty()) {
            return;
        }

        mNavView = (NavigationView) this.findViewById(R.id.navigationview);
        View headerView = mNavView.getHeaderView(0);

        RecyclerView mRecyclerView = headerView.findViewById(R.id.recyclerview_nav);
        EditText et = headerView.findViewById(R.id.et_search);
        TextView tvSearch = headerView.findViewById(R.id.tv_search);
        TextView tvSeachResult = headerView.findViewById(R.id.tv_search_result);

        ImageView imgDelete = headerView.findViewById(R.id.delete);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et.setText("");
            }
        });

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击搜索按钮事件
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returning false lets the IME's default handling of the action run as well.
                    searchHander(tvSeachResult, et.getText().toString());
                }
                return false;
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters: an empty box reloads all users and hides the delete icon,
                // and any other text searches by it.
                String keyword = et.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    imgDelete.setVisibility(View.GONE);
                    //显示全部用户信息
                    searchHander(tvSeachResult, "");
                } else {
                    //按照用户编号或者用户名称搜索
                    searchHander(tvSeachResult, keyword);
                    imgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = et.getText().toString();
                searchHander(tvSeachResult, keyword);
            }
        });
        mAdapterUser = new UserListAdapter(this, mListUsers, R.layout.item_user);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapterUser);
        // position indexes mListUsers, which searchHander replaces together with the adapter list,
        // so a click on a filtered list picks the matching filtered user.
        mAdapterUser.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                UserInfo.User user = mListUsers.get(position);

                mUserCode = user.getUSER_CODE().toUpperCase();
                mUserName = user.getUSER_NAME();

                ZoomSPUtils.setUserCode(mUserCode);
                ZoomSPUtils.setUserName(mUserName);
                ZoomSPUtils.setBHUserCode(user.getOTH_ACCT_NO());
                ZoomSPUtils.setUserId(user.getUSER_ID());
                // Must be set before setText, because setText fires the username watcher
                // synchronously and would otherwise re-resolve the name and overwrite what was
                // just stored.
                isSelectUser = true;
                // The field shows the user's name while the upper-cased code is what was stored.
                et_username.setText(mUserName);
                et_username.setSelection(et_username.length());
                mDrawerLayout.closeDrawer(GravityCompat.START);
            }
        });

    }

    /**
     * An empty keyword hides the result label and reloads the full person list, or keeps the
     * current adapter contents when the cache is empty. With no matches, the current list is
     * cleared and the result label is shown. Otherwise the matches replace mListUsers, so the
     * adapter and the item-click lookup both use the filtered list.
     */
    private void searchHander(TextView tv, String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            tv.setVisibility(View.GONE);
            mListUsers = ZoomSPUtils.getPerson();
            if (mListUsers == null || mListUsers.isEmpty()) {
                return;
            }
            mAdapterUser.setLists(mListUsers);
            return;
        }
        List<UserInfo.User> listUsers = ZoomSPUtils.searchPerson(keyword);

        if (listUsers == null || listUsers.isEmpty()) {
            mListUsers.clear();
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
            LogUtil.e(listUsers.size() + "");
            mListUsers = listUsers;
        }
        mAdapterUser.setLists(mListUsers);
    }

    /**
     * 点击pda入口
     */
    private void onClickPdaBtn() {
        // Opens the app with the given package name through AppManagerUtil, using install method
        // "01".
        AppBaseInfo baseInfo = new AppBaseInfo();
        baseInfo.setAppPackage("com.evtevia.pda");
        baseInfo.setAppInstallMethod("01");
        AppManagerUtil.getInstance().openAppByPackageName(this, baseInfo);
        String response = "response";
        try {
            JSONObject object = new JSONObject(response);
            JSONArray jsonArray = object.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray children = jsonObject.getJSONArray("childrens");
                if (children.length() >= 1) {
                    Intent intenv = new Intent(LoginActivity.this, LoginActivity.class);
                    intenv.putExtra("v", children.toString());
                    intenv.putExtra("key", 1);
                    startActivity(intenv);
                    finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 点击登录按钮
     */
    private void onClickLoginBtn() {

        // Disabled first so repeated taps cannot start overlapping checks; each early-exit path
        // below re-enables it.
        btn_login.setEnabled(false);

        // Only emptiness is checked here; getUid reads the username field again later when it
        // builds the login call.
        String userCode = et_username.getText().toString().trim().toUpperCase();
        if (!TextUtils.isEmpty(userCode)) {
            // 设置密码
            dispatchPwdInput();
        } else {
            btn_login.setEnabled(true);
            ToastUtils.showToast(getApplicationContext(), "请输入用户编号或选择登录用户");
        }

    }

    /**
     * 判断ip端口填写是否完善
     *
     * @return true 表示完整
     */
    private boolean checkIpPortSetting() {
        String currIP;
        String currPort;
        if (ZoomSPUtils.getCommUsbEnable()) {
            currIP = ZoomSPUtils.getCommIpUSB();
            currPort = ZoomSPUtils.getCommPortUSB();

            if (TextUtils.isEmpty(currIP) || TextUtils.isEmpty(currPort)) {
                et_password.setText("");
                ToastUtils.showToast(getApplicationContext(), "请设置IP和端口号");
                return false;
            }
        } else {
            currIP = ZoomSPUtils.getCommIp();
            currPort = ZoomSPUtils.getCommPort();

            if (TextUtils.isEmpty(currIP)) {
                currIP = getString(R.string.default_login_ip);
            }

            if (TextUtils.isEmpty(currPort)) {
                currPort = getString(R.string.default_login_port);
            }
            if (TextUtils.isEmpty(currIP) || TextUtils.isEmpty(currPort)) {
                et_password.setText("");
                ToastUtils.showToast(getApplicationContext(), "请设置IP和端口号");
                return false;
            }
        }

        return true;
    }

    // 设置密码
    public void dispatchPwdInput() {
        // 检测ip和端口号
        if (!checkIpPortSetting()) {
            btn_login.setEnabled(true);
            return;
        }
        // 服务器配置 没有问题 设置密码
        final String safetyUnitPwd = ZoomSPUtils.getSafetyUnitPwd();
        if (TextUtils.isEmpty(safetyUnitPwd)) {
            btn_login.setEnabled(true);
            ToastUtils.showToast(getApplicationContext(), "请设置安全单元密码！");
            return;
        }

        // 弹框模式在校验密码
        mDialogLoadingFM = DialogUtil.getProgressDialogV4(this, "校验密码...");
        DialogUtil.show(this, mDialogLoadingFM);

        // 触发密码校验
        int safetyUnitVersion = ZoomSPUtils.getSafetyUnitVersion();
        if (1 == safetyUnitVersion) {
            checkPwdV1(safetyUnitPwd);
        } else {
            checkPwdV2(safetyUnitPwd);
        }
    }

    /**
     * V2安全单元密码校验
     *
     * @param pwd
     */
    private void checkPwdV2(final String pwd) {
        // Without a bound hardware service nothing can be checked, so the dialog is closed and the
        // user is asked to tap login again.
        if (!HardwareBinderUtil.getInstance().isBind()) {
            DialogUtil.dismiss(LoginActivity.this, mDialogLoadingFM);
            btn_login.setEnabled(true);
            ToastUtils.showToast(getApplicationContext(), "请重新点击登录");
            return;
        }

        // 判断当前绑定连
        String cesamVersion = ZoomSPUtils.getCesamVersion();
        String yesamVersion = ZoomSPUtils.getYesamVersion();

        // When either stored unit version string equals one of the listed values, the password
        // check is skipped and login proceeds as if it had passed.
        if (cesamVersion.equals("00000000000000000000000000000000")
                || cesamVersion.equals("00000000000000000000000000000000")
                || cesamVersion.equals("00000000200000000000000000000000")
                || yesamVersion.equals("00000000000000000000000000000000")
                || yesamVersion.equals("00000000000000000000000000000000")
                || yesamVersion.equals("00000000200000000000000000000000")) {
            //需要录入版本号
            DialogUtil.dismiss(LoginActivity.this, mDialogLoadingFM);
            doLogin(CHECK_SUCCESS);
            return;
        }

        // 1.判断是否是v2安全单元
        String devicePwd = ZoomSPUtils.getSafetyUnitPwd();
        // The binder password check runs unless a device password is stored, the version is 2 and
        // the unlock flag is set; in that case unlockUnitV2 runs instead.
        if (TextUtils.isEmpty(devicePwd)
                || ZoomSPUtils.getSafetyUnitVersion() != 2 || !ZoomSPUtils.getSafetyUnitUnlock()) {
            RequestBean unit2CheckBean = new RequestBean();
            unit2CheckBean.setPackageName("com.evtevia.pda.mdrh");
            unit2CheckBean.setMethodName("unit2_checkUserPassword");
            unit2CheckBean.setMainCode("hardware");
            Unit2CheckUserPasswordParam param = new Unit2CheckUserPasswordParam();
            param.setPassword(pwd);
            unit2CheckBean.setParamJson(new Gson().toJson(param));
            // Synchronous binder call: the request is serialized with Gson, the reply is parsed
            // into ResponseBean, and its msgJson is parsed again into ReturnResult.
            String response = HardwareBinderUtil.getInstance().post(new Gson().toJson(unit2CheckBean), null);
            ResponseBean mResponseBean = new Gson().fromJson(response, ResponseBean.class);
            ReturnResult mReturnResult = new Gson().fromJson(mResponseBean.getMsgJson(), ReturnResult.class);
            if (mReturnResult == null || mReturnResult.getDatas() == null) {
                DialogUtil.dismiss(LoginActivity.this, mDialogLoadingFM);
                btn_login.setEnabled(true);
                ToastUtils.showToast(getApplicationContext(), "请重新点击登录");
                return;
            }

            // The first data entry is read as remaining attempts; an empty value counts as 0.
            String residueNum = mReturnResult.getDatas().get(0);

            long haveResidueNum = Long.parseLong(TextUtils.isEmpty(residueNum) ? "0" : residueNum);
            // Code 0 means the password matched; the button stays disabled because LoginBusi
            // re-enables it through the callback or an EnabledEvent. On failure with datas[0] =
            // "3", the message asks for a retry, while "0" or empty reports the unit as locked.
            if (mReturnResult.getCode() == 0) {
                DialogUtil.dismiss(LoginActivity.this, mDialogLoadingFM);
                doLogin(CHECK_SUCCESS);
            } else {
                DialogUtil.dismiss(LoginActivity.this, mDialogLoadingFM);
                if (haveResidueNum > 0) {
                    ToastUtils.showToast(getApplicationContext(), "安全单元密码输入错误，请重试");
                } else {
                    ToastUtils.showToast(getApplicationContext(), "安全单元已锁定，请联系管理员");
                }
                btn_login.setEnabled(true);
            }
        } else {
            // 需要解锁安全单元
            unlockUnitV2();
        }
    }

    /**
     * 安全单元未锁定，解锁
     */
    private void unlockUnitV2() {

        // The loading dialog is closed before LoginBusi takes over; its callback clears both input
        // fields.
        DialogUtil.dismiss(LoginActivity.this, mDialogLoadingFM);

        new LoginBusi(this, null, new ChildOnBtnEnableTrueOrFalse(), new LoginBusi.OnSetUserNameAndPasswordNull() {
            @Override
            public void setUserNameAndPwdNull() {
                et_username.setText("");
                et_password.setText("");
            }
        }).unlockSafe();
    }

    /**
     * 校验安全单元密码
     *
     * @param pwd
     */
    private void checkPwdV1(String pwd) {
        // The result arrives through the listener. Success forwards the callback's string to
        // doLogin, failure shows it as a toast, and both re-enable the button.
        if (HardwareBinderUtil.getInstance().isBind()) {
            HardwareUtil.checkUserPassword(pwd, new HardwareUtil.HardwareResultListener() {
                @Override
                public void onSussess(String result) {
                    DialogUtil.dismiss(LoginActivity.this, mDialogLoadingFM);

                    doLogin(result);
                    btn_login.setEnabled(true);
                }

                @Override
                public void onFail(String result) {
                    DialogUtil.dismiss(LoginActivity.this, mDialogLoadingFM);
                    ToastUtils.showToast(getApplicationContext(), result);
                    btn_login.setEnabled(true);
                }
            });

        } else {
            DialogUtil.dismiss(LoginActivity.this, mDialogLoadingFM);
            btn_login.setEnabled(true);
            ToastUtils.showToast(getApplicationContext(), "请重新点击登录");
        }
    }

    @SuppressLint({"MissingPermission", "CheckResult"})
    private void requestPermission() {

        // Created once and reused across calls.
        if (mRxPermission == null) {
            mRxPermission = new RxPermissions(this);
        }
        mRxPermission.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            TelephonyManager telephonyManager
                                    = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

                            // Only reached after the grant, since getSimSerialNumber requires
                            // READ_PHONE_STATE.
                            mSimcardSN = telephonyManager.getSimSerialNumber();
                        } else {
                            // Denial sends the user to system settings and clears any typed
                            // password.
                            IntentManager.getInstance().startSystemSetting(LoginActivity.this);
                            ToastUtils.showToast(getApplicationContext(), "请设置应用权限");
                            et_password.setText("");
                        }
                    }
                });
    }

    /**
     * 校验密码后的回调
     *
     * @param result
     */
    private void doLogin(String result) {
        // Any result other than the marker is treated as an error message: it is shown and the
        // password is cleared.
        if (CHECK_SUCCESS.equals(result)) {
            doLoginSuccess();
        } else {
            ToastUtils.showToast(this, result);
            et_password.setText("");
        }
    }

    /**
     * 登录操作执行动作
     */
    private void doLoginSuccess() {
        // The password is read from the field at success time; it is saved only when
        // remember-password is on.
        String pwd = et_password.getText().toString();
        if (isRememberPassword) {
            ZoomSPUtils.setCommLoginPwd(pwd);
        }
        // 联网获取uid
        getUid(pwd);
    }

    /**
     * 联网获取uid
     *
     * @param pwd
     */
    private void getUid(String pwd) {
        // 界面检测
        if (!ActivityCheckUtil.isActive(this)) {
            return;
        }

        // A serial that is null or shorter than 20 characters is replaced with an empty string
        // before being stored and sent.
        if (mSimcardSN == null || mSimcardSN.length() < 20) {
            mSimcardSN = "";
        }
        ZoomSPUtils.setSimCardSn(mSimcardSN);
        // A user picked from the drawer uses loginUid with the stored code and sets login flag
        // "1". Typed input uses loginUidNoUser on a version-2 unit or loginUid1 otherwise, passing
        // the trimmed upper-cased field text, and sets flag "0".
        if (!TextUtils.isEmpty(mUserCode)) {
            new LoginBusi(this, null, new ChildOnBtnEnableTrueOrFalse()).loginUid(ZoomSPUtils.getOperatorNo(),
                    ZoomSPUtils.getOperationNo(), ZoomSPUtils.getUserCode(), mSimcardSN, pwd);
            ZoomSPUtils.setLoginFlag("1");
        } else {
            if (ZoomSPUtils.getSafetyUnitVersion() == 2) {
                new LoginBusi(this, null, new ChildOnBtnEnableTrueOrFalse()).loginUidNoUser(ZoomSPUtils.getOperatorNo(),
                        ZoomSPUtils.getOperationNo(), mSimcardSN, et_username.getText().toString().trim().toUpperCase(),
                        pwd, "");
            } else {
                new LoginBusi(this, null, new ChildOnBtnEnableTrueOrFalse()).loginUid1(ZoomSPUtils.getOperatorNo(),
                        ZoomSPUtils.getOperationNo(), et_username.getText().toString().trim().toUpperCase(), mSimcardSN, pwd);
            }
            ZoomSPUtils.setLoginFlag("0");
        }
    }

    /**
     * 获取输入参数
     */
    private void getInputParams() {
        // 获取imei
        ZoomSPUtils.setImeiNo(DeviceUtil.getDeviceIMEI(this));
        String intentUserCode = getIntent().getStringExtra("userCode");
        if (!TextUtils.isEmpty(intentUserCode)) {
            // 先存储
            et_username.setText(intentUserCode);
            ZoomSPUtils.setUserName("");
            getCurrentUserCode(intentUserCode);
        } else if (!TextUtils.isEmpty(ZoomSPUtils.getUserCode())) {
            et_username.setText(ZoomSPUtils.getUserCode());
        }
        et_username.setSelection(et_username.length());

        String pkgName = ZoomSPUtils.getCallerPackageName();
        String userCode = ZoomSPUtils.getUserCode();
        if (!TextUtils.isEmpty(pkgName) && !TextUtils.isEmpty(userCode)) {
            et_username.setText(userCode);
            et_username.setSelection(et_username.length());
            onClickLoginBtn();
        }

        // Set from the final field length, since the text above may have been set before the
        // username watcher was attached.
        iv_username_clear.setVisibility(et_username.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the first cached person's code as the default choice, or an empty string when there
     * is no list.
     */
    public String getUser_2() {
        // 默认 选第一个用户
        List<UserInfo.User> persons = ZoomSPUtils.getPerson();
        if (persons != null && !persons.isEmpty()) {
            return persons.get(0).getUSER_CODE();
        }
        return "";
    }

    /**
     * 跳转到首页
     */
    public void goHome() {
        // Finishing here takes the login screen off the back stack behind the home screen.
        startActivity(new Intent(this, MarketInitActivity.class));
        this.finish();
    }

    /**
     * Posted when login completes; runs on the main thread so it can close the dialog and finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        if (mDialogLoadingFM != null) {
            DialogUtil.dismiss(this, mDialogLoadingFM);
        }
        this.finish();
    }

    /**
     * Lets other components re-enable the login button after a login attempt ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnabledEvent event) {
        btn_login.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes a dialog that is still showing so it does not outlive the activity.
        if (mDialogLoadingFM != null) {
            DialogUtil.dismiss(this, mDialogLoadingFM);
        }

        EventManager.getDefault().unregister(this);
    }

    /**
     * 返回键退出
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Any key press re-enables the login button. While getMipLoginEnable is false, the first
        // back press (repeat count 0) is consumed and does nothing. Back presses that are not
        // consumed post ExitEvent before the default handling runs.
        btn_login.setEnabled(true);
        if (!ZoomSPUtils.getMipLoginEnable() && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventManager.getDefault().post(new ExitEvent());
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Given to LoginBusi so it can re-enable the login button when its network login ends.
     */
    public class ChildOnBtnEnableTrueOrFalse implements LoginBusi.OnBtnEnableTrueOrFalse {
        @Override
        public void setOnBtnEnableTrue() {
            btn_login.setEnabled(true);
        }
    }

}
