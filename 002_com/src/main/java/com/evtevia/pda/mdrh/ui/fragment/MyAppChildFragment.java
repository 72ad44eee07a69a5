/*
 * Shows a home-screen style list of apps grouped into categories, keeping only apps the device
 * reports as installed. Without arguments it loads the market app list. With desktop arguments it
 * may first require a second login, replaying stored credentials or asking for them in UserDialog,
 * and then loads that desktop's apps filtered by the account's roles. Both loads reply through
 * MyHandler into setTypeList, which filters the categories, fills the adapter and rebuilds the
 * category tabs. The tabs and the RecyclerView keep each other in step: picking a tab scrolls the
 * list, and dragging the list moves the tab indicator.
 */
package com.evtevia.pda.mdrh.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.evtevia.pda.apimodel.response.AppMarketInfo.AppListInfo;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.entity.LoginDeskBean;
import com.evtevia.pda.mdrh.ui.adapter.MyAppListAdapter;
import com.evtevia.pda.mdrh.ui.widget.dialog.OnCertificationDialogsItemClick;
import com.evtevia.pda.mdrh.ui.widget.dialog.UserDialog;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.SharePrefUtil;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的应用子级页面
 */
public class MyAppChildFragment extends BaseFragment {

    /**
     * Passed unchanged to both MarketBusi loads; this class never reassigns it.
     */
    private boolean isRefresh = true;

    //我的桌面信息
    private String did;
    /**
     * Desktop name; also serves as the SharePrefUtil key under which the second-login credentials
     * for this desktop are stored or cleared.
     */
    private String dName;
    private String replace;
    private String dAuthName;
    private String dAuthFlag;
    /**
     * Loading dialog shown in initData; it is dismissed by updateTypeTab, by either failure
     * callback, or when handleLoginSecond needs a login first.
     */
    private DialogLoadingFMV4 dialogLoadingFMV4;
    private UserDialog userDialog;
    /**
     * Both list loads post their result here, so setTypeList runs on this handler's thread instead
     * of inside the network callback.
     */
    private MyHandler mHandler = new MyHandler(this);

    TabLayout mTabType;
    RecyclerView mRvType;
    View mTvLogin;
    private MyAppListAdapter mTypeAdapter;

    /**
     * Holds only categories that still have at least one installed app after filtering; its index
     * order is also the tab order.
     */
    private final List<AppListInfo> mTypeList = new ArrayList<>();
    private FrameLayout empty_view;

    public MyAppChildFragment() {
    }

    /**
     * The arguments bundle is null, so a fragment made here always takes the plain market-list
     * branch of getBundle.
     */
    public static MyAppChildFragment newInstance() {
        MyAppChildFragment fragment = new MyAppChildFragment();
        Bundle args = null;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after initView because both branches touch mTabType. With arguments it follows the
     * desktop and login path; without them it loads the market list. Both branches keep the tab
     * strip hidden.
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            did = bundle.getString("did");
            dName = bundle.getString("dName");
            dAuthName = bundle.getString("dAuthName");
            dAuthFlag = bundle.getString("dAuthFlag").trim();
            mTabType.setVisibility(View.GONE);
            handleLoginSecond(dAuthFlag);
        } else {
            mTabType.setVisibility(View.GONE);
            getAppList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_app_child;
    }

    @Override
    protected void initView(View view) {
        mTabType = view.findViewById(R.id.tab_type);
        mRvType = view.findViewById(R.id.rv_type);
        mTvLogin = view.findViewById(R.id.tv_login);
        empty_view = view.findViewById(R.id.fl_empty);
    }

    @Override
    protected void initData() {
        // The adapter is built on mTypeList itself, so setTypeList only needs to refill that list
        // and pass it in again.
        mTypeAdapter = new MyAppListAdapter(getActivity(), mTypeList);
        mRvType.setAdapter(mTypeAdapter);

        if (dialogLoadingFMV4 == null) {
            dialogLoadingFMV4 = DialogUtil.getProgressDialogV4(getActivity(), "正在获取应用列表...");
        }
        DialogUtil.show(getActivity(), dialogLoadingFMV4);

        // Called after the loading dialog is shown, because every path out of getBundle is what
        // eventually dismisses it.
        getBundle();
    }

    @Override
    protected void initEvent() {
        mTvLogin.setOnClickListener(this);
        mTabType.addOnTabSelectedListener(mTabSelectedListener);
        mRvType.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_login:
                showLoginDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the login dialog when the fragment pauses, so it does not stay open over a screen
     * that is no longer in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (userDialog != null) {
            userDialog.dismiss();
        }
    }

    /**
     * 获取我的应用列表
     */
    private void getAppList() {
        // The success reply goes through mHandler as message 1. The failure reply dismisses the
        // dialog and shows the message right away, and reveals the empty view only if no earlier
        // load left categories.
        MarketBusi.getInstance().getAllMarketAppListWithType(ZoomApplication.getInstance(),
                isRefresh, new OnResponseListener<AppListInfo>() {
                    @Override
                    public void getResponseList(List<AppListInfo> data, String msg) {
                        Message message = mHandler.obtainMessage();
                        message.what = 1;
                        message.obj = data;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void getFailMessage(String msg) {
                        if (dialogLoadingFMV4 != null) {
                            DialogUtil.dismiss(getActivity(), dialogLoadingFMV4);
                        }
                        ToastUtils.show(getActivity(), msg);
                        empty_view.setVisibility(mTypeList.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
    }

    /**
     * Holds the fragment weakly, so a pending message does not keep a destroyed fragment alive;
     * messages that arrive after it is collected are dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<MyAppChildFragment> mReference;

        MyHandler(MyAppChildFragment fragment) {
            mReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MyAppChildFragment fragment = mReference.get();
            if (fragment != null) {
                fragment.handleMessage(msg);
            }

        }
    }

    /**
     * Does not check msg.what, so the market load (what 1) and the desktop load (what 0) are
     * handled the same way.
     */
    private void handleMessage(Message msg) {
        setTypeList((List<AppListInfo>) msg.obj);
    }

    @SuppressWarnings("unchecked")
    private void setTypeList(List<AppListInfo> dates) {
        // Replaces the whole list on each load. For example, a category with 3 apps of which 1 is
        // installed is kept with just that app, while a category with none installed is left out
        // entirely.
        mTypeList.clear();
        for (AppListInfo date : dates) {
            ArrayList<AppBaseInfo> infoList = new ArrayList<>();
            for (AppBaseInfo info : date.getAppList()) {
                // The install check receives the app's install method, which falls back to "01"
                // when empty.
                if (AppManagerUtil.getInstance().isAppInstalled(getActivity(), info.getAppPackage(),
                        getAppInstallMethod(info))) {
                    infoList.add(info);
                }
            }
            // Overwrites the category's own app list with the filtered one, so the data objects
            // passed in are changed in place.
            date.setAppList(infoList);
            if (infoList.size() > 0) {
                mTypeList.add(date);
            }
        }
        mTypeAdapter.setLists(mTypeList);
        // The empty view appears only when every category was filtered out.
        empty_view.setVisibility(mTypeList.size() > 0 ? View.GONE : View.VISIBLE);
        updateTypeTab();
    }

    private void updateTypeTab() {
        // Rebuilds the tabs from scratch. Since setTypeList keeps only non-empty categories, tab i
        // lines up with mTypeList entry i, and the tab-to-scroll mapping depends on that.
        mTabType.removeAllTabs();
        for (AppListInfo date : mTypeList) {
            if (date.getAppList() == null || date.getAppList().isEmpty()) {
                continue;
            }
            String name = date.getVerSortName();
            mTabType.addTab(mTabType.newTab().setText(name));
        }
        if (dialogLoadingFMV4 != null) {
            DialogUtil.dismiss(getActivity(), dialogLoadingFMV4);
        }
    }

    /**
     * Offset 0 puts the target item at the top of the list instead of merely making it visible.
     */
    private void scrollToPosition(int position) {
        RecyclerView.LayoutManager layoutManager = mRvType.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        }
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private boolean isScrolling = false;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Follows only scrolls the user drags by hand, so scrolls started by a tab selection
            // do not feed back into the tab strip.
            if (isScrolling) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    mTabType.setScrollPosition(position, 0f, true);
                }
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // The flag is true only in the dragging state; settling or idle turn it off.
            isScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING;
        }
    };

    private TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Selecting and reselecting a tab both scroll, so tapping the current tab again brings
            // its category back to the top.
            int index = tab.getPosition();
            scrollToPosition(index);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            int index = tab.getPosition();
            scrollToPosition(index);
        }
    };

    /**
     * 是否二次登录
     *
     * @param dAuthFlag 0：免登陆，不需二次登录 其他：需要二次登录
     */
    private void handleLoginSecond(String dAuthFlag) {
        if (dAuthFlag.equals("0")) { //免登陆，不需二次登录
            mTvLogin.setVisibility(View.GONE);
            initDesktop(true, null);
        } else {
            mTvLogin.setVisibility(View.VISIBLE);
            DialogUtil.dismiss(getActivity(), dialogLoadingFMV4);
        }
    }

    /**
     * 登录框
     */
    private void showLoginDialog() {
        // The stored value is two hex strings joined by a comma, written by loginSecondResult. If
        // it is empty, the user is asked for credentials; otherwise the stored ones are decoded
        // and replayed without a prompt.
        String userInfo = SharePrefUtil.getString(getActivity(), dName, "");
        if (TextUtils.isEmpty(userInfo)) {
            userDialog = new UserDialog(getActivity(), "系统登陆提示", new OnCertificationDialogsItemClick() {
                @Override
                public void onLeftBtnClick() {
                }

                @Override
                public void onRightBtnClick(String account, String password) {
                    loginSecond(dAuthName, account, password, did);
                }
            });
            userDialog.show();
        } else {
            // Index 1 is read without a length check, so the value must hold exactly the
            // comma-joined pair that loginSecondResult writes.
            String split[] = userInfo.split(",");
            String username = DataConversionUtil.hexStr2Str(split[0].toString());
            String password = DataConversionUtil.hexStr2Str(split[1].toString());
            loginSecond(dAuthName, username, password, did);
        }
    }

    /**
     * 登陆结果处理
     */
    private void loginSecondResult(String msgJson, String name, String password) {
        // Empty msgJson is how loginSecond reports a non-1 return code, so that case fails the
        // same way as a rejected login.
        if (!TextUtils.isEmpty(msgJson)) {
            LoginDeskBean mLoginDeskBean = JsonUtil.parseJsonToBean(msgJson, LoginDeskBean.class);
            // An RT_F of "1" saves the credentials for this desktop and loads the apps for the
            // account's roles. Any other value clears the saved credentials so the next attempt
            // prompts again, and shows the login button.
            if (mLoginDeskBean.getRT_F().equals("1")) {
                SharePrefUtil.saveString(getActivity(), dName, DataConversionUtil.str2HexStr(name) + "," + DataConversionUtil.str2HexStr(password));
                initDesktop(true, getRoleList(mLoginDeskBean));
            } else {
                ToastUtils.show(getActivity(), "登陆失败！");
                SharePrefUtil.saveString(getActivity(), dName, "");
                initDesktop(false, null);
            }
        } else {
            Toast.makeText(getActivity(), "登陆失败！", Toast.LENGTH_SHORT).show();
            SharePrefUtil.saveString(getActivity(), dName, "");
            initDesktop(false, null);
        }
    }

    /**
     * 解析角色列表
     */
    private ArrayList<String> getRoleList(LoginDeskBean mLoginDeskBean) {
        // Merges the app entries of all roles with no duplicates, keeping first-seen order. For
        // example, roles [a,b] and [b,c] give [a,b,c].
        ArrayList<String> roleListBeen = new ArrayList<>();
        List<LoginDeskBean.RoleAppListBean> role_app_list = mLoginDeskBean.getRole_app_list();
        for (int i = 0; i < role_app_list.size(); i++) {
            LoginDeskBean.RoleAppListBean roleApplistBean = role_app_list.get(i);
            List<String> appList = roleApplistBean.getAppList();
            for (int j = 0; j < appList.size(); j++) {
                String app = appList.get(j);
                if (!roleListBeen.contains(app)) {
                    roleListBeen.add(app);
                }
            }
        }
        return roleListBeen;
    }

    /**
     * 初始化桌面
     *
     * @param success  是否成功
     * @param roleList 角色列表
     */
    private void initDesktop(boolean success, ArrayList<String> roleList) {
        // On success the app list replaces the login button. On failure the list is hidden and the
        // login button is shown so the user can retry through onClick.
        if (success) {
            mTvLogin.setVisibility(View.GONE);
            mRvType.setVisibility(View.VISIBLE);
            getDesktopAppList(did, roleList);
        } else {
            mRvType.setVisibility(View.GONE);
            mTvLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取桌面应用列表
     *
     * @param did      桌面编号
     * @param roleList 角色列表
     */
    private void getDesktopAppList(String did, ArrayList<String> roleList) {
        MarketBusi.getInstance().getAllDeskDetail(getActivity(), did, roleList, isRefresh, new
                OnResponseListener<AppListInfo>() {
                    @Override
                    public void getResponseList(List<AppListInfo> data, String msg) {
                        // Leaves what at 0, unlike the market load, but handleMessage treats both
                        // alike.
                        Message message = new Message();
                        message.obj = data;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void getFailMessage(String msg) {
                        if (dialogLoadingFMV4 != null) {
                            DialogUtil.dismiss(getActivity(), dialogLoadingFMV4);
                        }
                        ToastUtils.show(getActivity(), msg);
                    }
                });
    }

    /**
     * 二次登录
     *
     * @param account  账号
     * @param password 密码
     * @param did      桌面编号
     */
    private void loginSecond(String dAuthName, String account, String password, String did) {
        // The callback checks the outer return code first, and only passes the inner msgJson on
        // when that code is 1. The typed account and password are forwarded so they can be saved
        // once the inner result also succeeds.
        new WebControllerImpl().getSecondLogin(getActivity(), "", dAuthName, account, password, did, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String result) throws RemoteException {
                ResponseBean mResponseBean = JsonUtil.parseJsonToBean(result, ResponseBean.class);
                if (mResponseBean.getRetCode() == 1) {
                    loginSecondResult(mResponseBean.getMsgJson(), account, password);
                } else {
                    loginSecondResult("", "", "");
                }
            }
        });
    }

    /**
     * An empty install method falls back to "01", so every app gets a non-empty method for the
     * install check.
     */
    private String getAppInstallMethod(AppBaseInfo appInfo) {
        if (TextUtils.isEmpty(appInfo.getAppInstallMethod())) {
            return "01";
        } else {
            return appInfo.getAppInstallMethod();
        }
    }

    /**
     * Redraws the current rows without reloading or filtering again, so apps installed or removed
     * since the last load are not picked up here.
     */
    public void refresh() {
        mTypeAdapter.notifyDataSetChanged();
    }

}
