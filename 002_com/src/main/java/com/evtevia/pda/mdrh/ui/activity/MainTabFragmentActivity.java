/*
 * Hosts the main screen as four fragments in one container, one shown and the rest hidden,
 * switched by a radio group, plus scan and camera shortcuts. initData adds all four fragments in a
 * single transaction and shows the first. It then starts background services, and when online
 * downloads data, starts the upload service and may bind a checking user. Finally it applies any
 * tab index from the launch intent and asks the server whether the installed-app list must be
 * uploaded. createIntent and parseIntentData share the "INDEX" extra that picks a tab; 4 opens the
 * scanner. Event-bus registration made in initView is undone in onDestroy or on HomeEvent.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.DeviceUtil;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.knows.util.KnowsUtil;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.HomeBusi;
import com.evtevia.pda.mdrh.entity.AppInfoTaskUpload;
import com.evtevia.pda.mdrh.entity.CheckUserInfo;
import com.evtevia.pda.mdrh.entity.EventBaseTaskInfo;
import com.evtevia.pda.mdrh.entity.UploadAppTask;
import com.evtevia.pda.mdrh.events.HomeEvent;
import com.evtevia.pda.mdrh.events.NetChangeEvent;
import com.evtevia.pda.mdrh.service.AutomaticUploadService;
import com.evtevia.pda.mdrh.service.CMonitoringService;
import com.evtevia.pda.mdrh.service.MessageService;
import com.evtevia.pda.mdrh.ui.fragment.HomeGreenFragment;
import com.evtevia.pda.mdrh.ui.fragment.MarketFragment;
import com.evtevia.pda.mdrh.ui.fragment.SettingFragment;
import com.evtevia.pda.mdrh.ui.fragment.TabMessageFragment;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.ServerUtils;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class MainTabFragmentActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup rg_main;
    private RadioButton rb_home, rb_market, rb_message, rb_mine;
    private ImageView iv_scan;
    private TextView tv_camera;
    /**
     * Positions 0–3 hold home, market, message and setting, the same order the tab indices in
     * showFragment, showTab and onCheckedChanged use.
     */
    private final List<Fragment> fragments = new ArrayList<>(4);

    /**
     * Kept as its own reference so onActivityResult can forward results to it.
     */
    private SettingFragment settingFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tab_fragment;
    }

    @Override
    protected void initView() {
        rg_main = (RadioGroup) findViewById(R.id.rg_main);
        rb_home = (RadioButton) findViewById(R.id.rb_home);
        rb_market = (RadioButton) findViewById(R.id.rb_market);
        rb_message = (RadioButton) findViewById(R.id.rb_message);
        rb_mine = (RadioButton) findViewById(R.id.rb_mine);
        iv_scan = (ImageView) findViewById(R.id.iv_scan);
        tv_camera = (TextView) findViewById(R.id.tv_camera);
        // Registration lets the two onEvent handlers receive HomeEvent and NetChangeEvent on the
        // main thread.
        EventManager.getDefault().register(this);
    }

    @Override
    protected void initData() {

        ZoomSPUtils.setIsLogin(true);
        // Fragments must exist before showFragment(0) and parseIntentData, since both index into
        // the fragments list.
        addFragments();
        showFragment(0);
        CMonitoringService.startS(this);
        startService(new Intent(this, MessageService.class));
        // The online-only work runs once, at start. A later reconnect only restarts
        // AutomaticUploadService through onEvent(NetChangeEvent); it does not repeat downloadKnows
        // or bindingCheckUser.
        if (NetWorkUtil.getInstance().isConnected(this)) {
            downloadKnows();
            startService(new Intent(this, AutomaticUploadService.class));
            String isBindingCheckUser = SharepreferenceUtil.getIsBindingCheckUser(this);
            // Only a stored value of exactly "1" triggers binding; an empty or any other value
            // skips it.
            if (!TextUtils.isEmpty(isBindingCheckUser)) {
                if ("1".equals(isBindingCheckUser)) {
                    bindingCheckUser();
                }
            }
        }
        // Placed after addFragments so the intent's index can select a tab and hand its extras to
        // an existing fragment.
        parseIntentData(getIntent());
        getTaskUploadAppInfo();
    }


    @Override
    protected void initEvent() {
        iv_scan.setOnClickListener(this);
        tv_camera.setOnClickListener(this);
        rg_main.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A fresh intent delivered to this running instance goes through the same tab selection as
        // the launch intent.
        parseIntentData(intent);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_scan:
                startActivity(new Intent(this, ScanActivity.class));
                break;
            case R.id.tv_camera:
                try {
                    // The secure-lock-screen camera action is tried first; if starting it throws,
                    // the normal still-image camera is launched instead, and that second call is
                    // not wrapped.
                    startActivity(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE));
                } catch (Exception e) {
                    startActivity(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup rg_main, int i) {
        // Maps radio ids to fragment indexes: home 0, market 1, message 2, mine 3. Each case also
        // checks isChecked, so only the newly selected button switches the fragment.
        switch (i) {
            case R.id.rb_home:
                if (rb_home.isChecked()) {
                    showFragment(0);

                }
                break;
            case R.id.rb_market:
                if (rb_market.isChecked()) {
                    showFragment(1);

                }
                break;
            case R.id.rb_message:
                if (rb_message.isChecked()) {
                    showFragment(2);

                }
                break;
            case R.id.rb_mine:
                if (rb_mine.isChecked()) {
                    showFragment(3);
                }

                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this calls logout and returns false without calling super.onKeyDown, so
        // the activity's default back handling is not started from this press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            HomeBusi.getInstance().logout(this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        EventManager.getDefault().unregister(this);
        finish();
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeEvent event) {

        // An EventBaseTaskInfo with code "777" is posted to other subscribers before this screen
        // unregisters and finishes.
        EventBaseTaskInfo eventBaseTaskInfo = new EventBaseTaskInfo();
        eventBaseTaskInfo.setCode("777");
        EventManager.getDefault().post(eventBaseTaskInfo);

        EventManager.getDefault().unregister(this);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetChangeEvent event) {
        if (NetWorkUtil.getInstance().isConnected(this)) {
            // The upload service is restarted only when the network is up and ServerUtils does not
            // report a service by that name as running.
            if (!ServerUtils.isServiceRunning(this, "AutomaticUploadService"))
                startService(new Intent(this, AutomaticUploadService.class));
        }
    }


    private void addFragments() {
        // Clearing before refilling keeps list positions 0–3 aligned with the four fragments added
        // below.
        fragments.clear();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        addFragment(transaction, new HomeGreenFragment());
        addFragment(transaction, new MarketFragment());
        addFragment(transaction, new TabMessageFragment());
        settingFragment = new SettingFragment();
        addFragment(transaction, settingFragment);
        // All four fragments are added hidden in one commit; showFragment then reveals exactly
        // one.
        transaction.commit();
    }

    private void addFragment(FragmentTransaction transaction, Fragment fragment) {
        fragments.add(fragment);
        // Each add also pushes a back-stack entry named after the fragment class.
        transaction.add(R.id.fragment, fragment).addToBackStack(fragment.getClass().getName());
        transaction.hide(fragment);
    }


    /**
     * tab显示
     *
     * @param index 显示第几个tab
     */
    public void showTab(int index) {
        // Indices 0–3 check a radio button, which fires onCheckedChanged and then showFragment.
        // Index 4 simulates a tap on the scan icon, and any other value does nothing.
        switch (index) {
            case 0:
                rg_main.check(R.id.rb_home);
                break;
            case 1:
                rg_main.check(R.id.rb_market);
                break;
            case 2:
                rg_main.check(R.id.rb_message);
                break;
            case 3:
                rg_main.check(R.id.rb_mine);
                break;
            case 4:
                onClick(iv_scan);
                break;
        }
    }

    /**
     * 创建跳转到本界面的intent
     *
     * @param context 上下文
     * @param index   要显示的tab
     * @param bundle  需要传递的参数
     * @return intent
     */
    public static Intent createIntent(Context context, int index, Bundle bundle) {
        Intent intent = new Intent(context, MainTabFragmentActivity.class);
        // The bundle is merged afterwards into the same extras, so an "INDEX" key inside the
        // bundle would replace this value.
        intent.putExtra("INDEX", index);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        return intent;
    }


    private void parseIntentData(Intent intent) {
        if (intent != null) {
            // The default of -1 means a missing extra leaves the current tab unchanged.
            int idx = intent.getIntExtra("INDEX", -1);
            if (idx >= 0) {
                showTab(idx);
                // Arguments go only to indices below the list size. For example, idx 4 opens the
                // scanner but sets no arguments, because 4 is not less than 4.
                if (idx < fragments.size()) fragments.get(idx).setArguments(intent.getExtras());
            }

        }
    }

    private void downloadKnows() {
        KnowsUtil.downloadKnows(this);
    }

    private void showFragment(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment most recently added to the container is hidden first. The loop then shows
        // only index i and hides the rest: i=2 shows the message fragment and hides 0, 1 and 3. An
        // out-of-range i hides all four.
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragmentById != null) {
            transaction.hide(fragmentById);
        }
        for (int k = 0; k < fragments.size(); k++) {
            Fragment fragment = fragments.get(k);
            if (i == k) {
                transaction.show(fragment);
                continue;
            }
            transaction.hide(fragment);
        }
        transaction.commit();
    }


    /**
     * 绑定校验人员
     */
    private void bindingCheckUser() {
        // The fixed "2" and the three empty strings are passed to bindingCheckUser as they stand.
        WebControllerImpl.getIntance().bindingCheckUser(this,
                "2", "", "", "",
                new IHZAidlCallback.Stub() {
                    @Override
                    public void callback(String json) throws RemoteException {
                        ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                        // Tokens are saved only when retCode is 1 and the parsed RT_F is "1";
                        // otherwise only the message JSON is logged.
                        if (responseBean.getRetCode() == 1) {
                            LogUtil.i("校验结果:" + responseBean.getMsgJson());
                            CheckUserInfo checkUserInfo = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CheckUserInfo.class);
                            if (checkUserInfo == null) return;
                            String retF = checkUserInfo.getRT_F();
                            if ("1".equals(retF)) {
                                List<CheckUserInfo.TokenListBean> tokenList = checkUserInfo.getTokenList();
                                if (tokenList != null && !tokenList.isEmpty()) {
                                    for (int i = 0; i < tokenList.size(); i++) {
                                        String aptkn = tokenList.get(i).getAptkn();
                                        String systemId = tokenList.get(i).getSystemId();
                                        // Each list entry stores its token under its systemId, in
                                        // list order.
                                        SharepreferenceUtil.saveSystemToken(MainTabFragmentActivity.this, systemId, aptkn);
                                    }
                                }
                            }
                        } else {
                            LogUtil.i("校验结果:" + responseBean.getMsgJson());
                        }
                    }
                });

    }

    /**
     * 获取任务上传的APP信息，是否需要上传
     */
    private void getTaskUploadAppInfo() {
        // The device IMEI is sent so the server can decide whether this device has an upload task.
        String imei = DeviceUtil.getDeviceIMEI(this);
        WebControllerImpl.getIntance().getTaskUploadAppInfo(this, imei, new IHZAidlCallback.Stub() {

            @Override
            public void callback(String json) throws RemoteException {
                LogUtil.d(json);
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    String msgJson = responseBean.getMsgJson();

                    UploadAppTask uploadAppTask = new Gson().fromJson(msgJson, UploadAppTask.class);
                    if ("1".equals(uploadAppTask.getRT_F())) {
                        String taskNo = uploadAppTask.getData().getTaskNo();
                        int taskSwitch = uploadAppTask.getData().getTaskSwitch();
                        // The upload runs only when taskSwitch is 1 and taskNo is non-empty; for
                        // example, taskSwitch 0 or an empty taskNo skips it.
                        if (1 == taskSwitch && !TextUtils.isEmpty(taskNo)) {
                            uploadTaskAppInfo(taskNo);
                        }

                    }

                }

            }
        });

    }

    /**
     * 上传App
     *
     * @param taskNo
     */
    private void uploadTaskAppInfo(String taskNo) {
        List<AppInfoTaskUpload> allApps = AppManagerUtil.getCompanyApps(this);
        // The count sent to the server is the size of the same list that is serialized into the
        // JSON array.
        int count = allApps.size();
        JSONArray jsonArray = JsonUtil.list2JSONArray(allApps);
        WebControllerImpl.getIntance().uploadInstalledAppInfo(this, taskNo, count, jsonArray.toString(), new IHZAidlCallback.Stub() {

            @Override
            public void callback(String json) throws RemoteException {
                // The upload response is only logged; nothing else reacts to it.
                LogUtil.d(json);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only resultCode 203 reaches super and settingFragment; results with any other code are
        // not passed on.
        if (resultCode == 203) {
            super.onActivityResult(requestCode, resultCode, data);
            settingFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
