/*
 * Login screen that either logs in an account handed over by a calling app or offers store-based
 * and normal login through MipLoginController. initData picks the mode from the stored caller
 * package name. In caller mode it fetches the caller's accounts through WebControllerImpl, fills
 * the user selector, and starts LoginController without a tap when there is exactly one account.
 * Otherwise it registers the controller's handler and pings. The screen is on the event bus from
 * initData until onDestroy and closes when any LoginEvent arrives. A successful return from IP
 * settings rebuilds the controller's manager.
 */
package com.evtevia.pda.mdrh.mip;

import android.content.Intent;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.MipAccount;
import com.evtevia.pda.mdrh.events.ExitEvent;
import com.evtevia.pda.mdrh.events.LoginEvent;
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.IntentManager;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MIPLoginActivity extends BaseActivity {

    /**
     * 请求设置IP地址码
     */
    private static final int ACTIVITY_CODE_IP = 201;

    private FrameLayout frame_layout;
    private TextView tv_org_name;
    private TextView tv_select_user;
    private Button btn_mip_login;
    private Button btn_normal_login;
    private ImageView iv_setting;
    private MipLoginController presenter;
    /**
     * Code of the account shown in tv_select_user. It is set from the first fetched account,
     * changed by a popup choice, and used by the login button in caller mode.
     */
    private String selectUserCode;
    /**
     * Accounts fetched for the caller; it stays null until getAccount succeeds, and while it is
     * null the user popup closes the screen.
     */
    private List<MipAccount.UserInfo> mUserList;
    private DialogLoadingFMV4 loadingFMV4;
    /**
     * A non-empty value puts the screen in caller mode, both for setup in initData and for the
     * login button in onClick.
     */
    private String callerPackageName;
    //控制IP设置界面短时间内点击破避免连续调出登录弹窗
    long clickTime = 0;

    @Override
    protected void initView() {
        frame_layout = (FrameLayout) findViewById(R.id.frame_layout);
        tv_org_name = (TextView) findViewById(R.id.tv_org_name);
        tv_select_user = (TextView) findViewById(R.id.tv_select_user);
        btn_mip_login = (Button) findViewById(R.id.btn_mip_login);
        btn_normal_login = (Button) findViewById(R.id.btn_normal_login);
        iv_setting = (ImageView) findViewById(R.id.iv_setting);
        if (TextUtils.equals("02", ZoomSPUtils.getBusinessType())) {
            frame_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Registered before any request starts, so a LoginEvent posted during login reaches
        // onEvent and closes this screen.
        EventManager.getDefault().register(this);
        presenter = new MipLoginController(this);
        callerPackageName = ZoomSPUtils.getCallerPackageName();
        if (!TextUtils.isEmpty(callerPackageName)) {

            // The dialog stays up until the account callback, or the empty-code check in
            // getAccount, dismisses it.
            loadingFMV4 = DialogUtil.getProgressDialogV4(this, "获取账号信息...");
            DialogUtil.show(this, loadingFMV4);
            tv_select_user.setVisibility(View.VISIBLE);
            btn_mip_login.setVisibility(View.VISIBLE);
            btn_normal_login.setVisibility(View.GONE);
            btn_mip_login.setText("登录");
            getAccount(ZoomSPUtils.getCallerUserCode());
        } else {
            tv_select_user.setVisibility(View.GONE);
            btn_mip_login.setVisibility(View.VISIBLE);
            btn_normal_login.setVisibility(View.VISIBLE);
            btn_mip_login.setText("使用移动商店登录");
            // The handler must be registered before pingResult. It is registered again after IP
            // settings change in onActivityResult.
            presenter.registerHandler();
            presenter.pingResult();
        }
        tv_org_name.setText(SharepreferenceUtil.getOrgName(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mip_login;
    }

    @Override
    protected void initEvent() {
        tv_select_user.setOnClickListener(this);
        btn_mip_login.setOnClickListener(this);
        btn_normal_login.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mip_login:
                // In caller mode the button logs in the account currently selected; otherwise the
                // controller runs the store login.
                if (!TextUtils.isEmpty(callerPackageName)) {
                    accountLogin(selectUserCode);
                } else {
                    presenter.mipLogin();
                }
                break;
            case R.id.btn_normal_login:
                presenter.normalLogin();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_setting:
                // Debounce: settings open only if more than 1000 ms have passed since the previous
                // tap, and every tap resets clickTime. Example: taps at t, t+600 and t+1500 open
                // settings once, because each gap after the first is under 1000 ms.
                if ((SystemClock.uptimeMillis() - clickTime) > 1000) {
                    IntentManager.getInstance().startIpSetting(this, ACTIVITY_CODE_IP);
                }
                clickTime = SystemClock.uptimeMillis();
                break;
            case R.id.tv_select_user:
                showUserPopupWindow(mUserList);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_CODE_IP) {
            if (resultCode == RESULT_OK) { //重新设置了服务信息,就需要重新初始化Manager
                // Server settings changed, so the OAuth manager is rebuilt before the handler is
                // registered again.
                presenter.initOauthManager();
                presenter.registerHandler();
            }
        }
    }

    /**
     * Any LoginEvent closes the screen, whether it reports success or failure, and it is handled
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventManager.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * An empty caller code closes the screen at once. The callback needs three things in turn:
     * retCode 1 in the response, RT_F "1" in the MipAccount parsed from msgJson, and a non-empty
     * account list. Any failure goes to finishOhter.
     */
    private void getAccount(String callerUserCode) {
        if (TextUtils.isEmpty(callerUserCode)) {
            DialogUtil.dismiss(this, loadingFMV4);
            ToastUtils.show(this, "第三方平台账号为空");
            finish();
            return;
        }
        new WebControllerImpl().getAccount(this, callerUserCode, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String result) throws RemoteException {
                LogUtil.d(result);
                DialogUtil.dismiss(MIPLoginActivity.this, loadingFMV4);
                ResponseBean responseBean = JsonUtil.parseJsonToBean(result, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    MipAccount mipAccount = new Gson().fromJson(responseBean.getMsgJson(), MipAccount.class);
                    if (mipAccount != null && "1".equals(mipAccount.RT_F)) {
                        mUserList = mipAccount.getData();
                        if (mUserList != null && mUserList.size() > 0) {
                            // The first account is preselected. A single account logs in at once,
                            // while several go through moreAccount.
                            MipAccount.UserInfo userInfo = mUserList.get(0);
                            tv_select_user.setText(userInfo.getUSER_NAME());
                            tv_org_name.setText(userInfo.getORG_NAME());
                            selectUserCode = userInfo.getUSER_CODE();
                            if (mUserList.size() == 1) {
                                accountLogin(userInfo.getUSER_CODE());
                            } else {
                                moreAccount(mUserList);
                            }
                        } else {
                            finishOhter();
                        }
                    } else {
                        finishOhter();
                    }
                } else {
                    finishOhter();
                }
            }
        });
    }

    /**
     * Posts a failed LoginEvent and an ExitEvent for other subscribers, then closes this screen.
     */
    private void finishOhter() {
        ToastUtils.show(MIPLoginActivity.this, "获取账号信息失败，请重新登录");
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.setloginSituation(false);
        EventManager.getDefault().post(loginEvent);
        EventManager.getDefault().post(new ExitEvent());
        finish();
    }

    /**
     * For business type "01" nothing happens, so the user picks from the popup and presses login.
     * Otherwise it logs in the first account whose code equals the stored caller code. If none
     * matches, it shows the not-bound message and closes the screen.
     */
    private void moreAccount(List<MipAccount.UserInfo> userInfoList) {
        if (ZoomSPUtils.getBusinessType().equals("01")) {
            return;
        }
        boolean isLogin = false;//标记传入的userCode和登录的userCode是否一致，true：一致，false：不一致
        for (int i = 0; i < userInfoList.size(); i++) {
            MipAccount.UserInfo item = userInfoList.get(i);
            if (TextUtils.equals(item.getUSER_CODE(), ZoomSPUtils.getCallerUserCode())) {
                isLogin = true;
                accountLogin(item.getUSER_CODE());
                break;
            }
        }
        if (!isLogin) {
            //如果登录人不在第三方账户列表之内，提示并返回
            ToastUtils.show(this, "营销账号未进行掌机建档绑定");
            finish();
        }
    }

    private void showUserPopupWindow(List<MipAccount.UserInfo> dataList) {
        // With no accounts loaded, nothing can be chosen, so the screen closes.
        if (dataList == null || dataList.isEmpty()) {
            ToastUtils.show(MIPLoginActivity.this, "获取账号信息失败，请重新登录");
            finish();
            return;
        }
        final ListPopupWindow mPopupWindow = new ListPopupWindow(this);
        mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_pop_mip_province));
        // The selected state of tv_select_user follows the popup: it is set after show and cleared
        // on dismiss.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_select_user.setSelected(false);
            }
        });

        mPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopupWindow.dismiss();
                selectAccount(position);

            }
        });

        // Rows are user names in list order, so a clicked position indexes mUserList directly in
        // selectAccount.
        List<String> userNameList = new ArrayList<>();
        for (MipAccount.UserInfo userInfo : dataList) {
            userNameList.add(userInfo.getUSER_NAME());
        }
        mPopupWindow.setAdapter(new ArrayAdapter<String>(this, R.layout.item_mip_province, userNameList));
        mPopupWindow.setAnchorView(tv_select_user);
        mPopupWindow.setModal(false);
        mPopupWindow.show();
        tv_select_user.setSelected(true);

    }

    /**
     * Only updates the shown name, the organisation and selectUserCode; login waits for the
     * button.
     */
    private void selectAccount(int position) {
        MipAccount.UserInfo userInfo = mUserList.get(position);
        tv_select_user.setText(userInfo.getUSER_NAME());
        tv_org_name.setText(userInfo.getORG_NAME());
        selectUserCode = userInfo.getUSER_CODE();
    }

    /**
     * Each call builds a fresh LoginController, whose constructor stores the user code and
     * requests permission before dispatchPwdInput starts the password check.
     */
    private void accountLogin(String mUserCode) {
        LoginController loginController = new LoginController(this, mUserCode);
        loginController.dispatchPwdInput();
    }

}
