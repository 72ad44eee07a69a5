/*
 * Lets the user pick and order up to nine shortcut apps for the home screen's top area, and saves
 * them under TOP_APP_ID. mListMyApp holds the chosen apps and mMapSelected marks each chosen
 * package name so the all-apps adapter can show its state; every add or remove updates both and
 * then notifies both adapters. The app catalogue is requested from MarketBusi and the reply is
 * posted to MyHandler. MyHandler drops apps not installed on the device, then drawList fills
 * mListAllApp, builds one tab per non-empty category and closes the loading dialog. submit writes
 * the selection back when editing is switched off, or when the user leaves while editing is still
 * on.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evtevia.pda.apimodel.response.AppMarketInfo;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.ui.adapter.AppEditAllAppAdapter;
import com.evtevia.pda.mdrh.ui.adapter.HomeTopAppEditAdapter;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.CollectionUtils;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 首页顶部应用编辑页
 */
public class HomeTopAppEditActivity extends BaseActivity {

    /**
     * Key under which the selection is both read in initData and written in submit.
     */
    private static final String TOP_APP_ID = "90904";

    /**
     * 编辑提示
     */
    private TextView mTvTips;

    /**
     * 开启编辑按钮
     */
    private CheckBox mCbEdit;

    /**
     * 存储选中的应用
     */
    private final List<AppBaseInfo> mListMyApp = new ArrayList<>();

    /**
     * 已选应用列表
     */
    private RecyclerView mRvMyApp;

    /**
     * 存储所有应用
     */
    private final List<AppMarketInfo.AppListInfo> mListAllApp = new ArrayList<>();

    /**
     * 应用类型列表
     */
    private TabLayout mTlType;

    /**
     * 所有应用列表
     */
    private RecyclerView mRvAllApp;

    /**
     * 是否可以编辑
     */
    private boolean isEdit = true;

    /**
     * 所有应用的适配器
     */
    private AppEditAllAppAdapter mAdapterAllApp;

    /**
     * 已选应用的适配器
     */
    private HomeTopAppEditAdapter mAdapterMyApp;

    /**
     * 保存已经选中的item
     */
    private final Map<String, Boolean> mMapSelected = new HashMap<>();
    /**
     * Passed to MarketBusi as its refresh flag; nothing in this class sets it to true.
     */
    private boolean isRefresh = false;
    /**
     * Created during field initialisation and holding only a weak reference to this activity, so a
     * pending reply does not keep a finished activity alive.
     */
    private MyHandler mHandler = new MyHandler(this);
    private DialogLoadingFMV4 dialogLoadingFMV4;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_home_top_app_edit;
    }

    @Override
    protected void initView() {

        setTitle("我的应用编辑");
        setTitleBack();

        mTvTips = findViewById(R.id.tv_tips);
        mCbEdit = findViewById(R.id.cb_edit);
        mRvMyApp = findViewById(R.id.rv_my_app);
        mTlType = findViewById(R.id.tl_type);
        mRvAllApp = findViewById(R.id.rv_app_list);

        // The loading dialog is shown as soon as the views are bound, and is closed in drawList
        // once the catalogue arrives, or in onBackPressed.
        dialogLoadingFMV4 = DialogUtil.getProgressDialogV4(HomeTopAppEditActivity.this, "拼命加载中...");
        DialogUtil.show(HomeTopAppEditActivity.this, dialogLoadingFMV4);
    }

    @Override
    protected void initData() {

        // Restores the previously saved selection; a null result leaves mListMyApp empty.
        List<AppBaseInfo> list = ContentProviderUtil.getSortMarketTopInfo(ZoomApplication.getInstance(), TOP_APP_ID);
        if (list != null) {

            mListMyApp.addAll(list);
        }

        // The request starts before the adapters exist. Its reply is posted through mHandler, so
        // drawList runs only after this method has returned and mAdapterAllApp has been created
        // below.
        getAllAppList();

        // The adapter holds mListMyApp itself, so later changes to the list show after a notify
        // call.
        mAdapterMyApp = new HomeTopAppEditAdapter(this, mListMyApp);
        mRvMyApp.setAdapter(mAdapterMyApp);
        // 添加拖拽排序
        helper.attachToRecyclerView(mRvMyApp);
        // 初始化所有应用列表
        initAllAppAdapter();
    }

    @Override
    protected void initEvent() {

        initEditListener();
        mRvAllApp.addOnScrollListener(mOnScrollListener);
        mTlType.addOnTabSelectedListener(mTabSelectedListener);
        mAdapterMyApp.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // In edit mode a tap removes the app from the selection. It leaves mListMyApp, its
                // package is dropped from mMapSelected, and both lists redraw so the catalogue no
                // longer shows it as chosen. Outside edit mode taps do nothing.
                if (position < mListMyApp.size()) {
                    AppBaseInfo app = mListMyApp.get(position);
                    if (isEdit) {

                        // 删除
                        mListMyApp.remove(position);
                        mAdapterMyApp.notifyDataSetChanged();

                        String id = app.getAppPackage();
                        mMapSelected.remove(id);
                        mAdapterAllApp.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
        if (v.getId() == R.id.iv_title_left) {

            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {

        // Leaving while still editing saves the current selection first; if editing was already
        // off, the checkbox listener has saved it.
        if (isEdit) {
            submit();
        }
        // Closes the loading dialog if it is still up, for example when leaving before the
        // catalogue has loaded.
        if (dialogLoadingFMV4 != null && dialogLoadingFMV4.isResumed()) {
            DialogUtil.dismiss(HomeTopAppEditActivity.this, dialogLoadingFMV4);
        }

        super.onBackPressed();
    }

    /**
     * 监听
     */
    private void initEditListener() {

        // The checkbox toggles edit mode. Checked shows the tip and labels the box with
        // R.string.complete; unchecking ends editing and saves at once.
        mCbEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                mTvTips.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                mCbEdit.setText(isChecked ? R.string.complete : R.string.edit);
                // isEdit is read by both click handlers and by isLongPressDragEnabled, so while it
                // is off taps are ignored and long-press dragging does not start.
                isEdit = isChecked;
                if (!isEdit) {
                    submit();
                }
            }
        });
    }

    /**
     * 拖拽事件回调
     */
    private final ItemTouchHelper.Callback mCallback = new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

            // Drag is allowed in all four directions; the swipe flags are 0, so no swipe direction
            // is enabled.
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

            // Move the item in the backing list first, then notify with the same two positions, so
            // the adapter and list stay in step.
            CollectionUtils.move(mListMyApp, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            //更新UI
            mAdapterMyApp.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            // 左右滑动事件
            mListMyApp.remove(viewHolder.getAdapterPosition());
            mAdapterMyApp.notifyItemRemoved(viewHolder.getAdapterPosition());
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // 编辑状态下长按启动拖放
            return isEdit;
        }
    };


    /**
     * 拖拽
     */
    private final ItemTouchHelper helper = new ItemTouchHelper(mCallback);

    /**
     * 滑动监听，联动TabLayout
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        // 判读是否滑动列表
        private boolean isScrolling = false;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            super.onScrolled(recyclerView, dx, dy);
            // isScrolling is true only while the user drags, so jumps made by scrollToPosition and
            // the fling after a drag leave the tabs alone.
            if (isScrolling) {

                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    // The first visible row position is passed straight to the tab strip as a tab
                    // position; for example, row 2 moves the indicator to the third tab.
                    int index = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
                    mTlType.setScrollPosition(index, 0, true);
                }
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            super.onScrollStateChanged(recyclerView, newState);
            // Any state other than dragging, including settling and idle, stops tab syncing.
            isScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING;
        }
    };

    /**
     * TabLayout的监听事件，点击事件控制滑动到指定位置
     */
    private final TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            Object tag = tab.getTag();
            // Tabs built by addTab carry their catalogue row as an Integer tag; a tab without such
            // a tag falls back to its own position.
            int index = tag instanceof Integer ? (Integer) tag : tab.getPosition();
            // The row index stored as the tab's tag is the row to scroll to.
            scrollToPosition(index);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

            // Ignore
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

            // Tapping the tab that is already selected scrolls again, so the user can jump back to
            // a category after scrolling away from it.
            Object tag = tab.getTag();
            int index = tag instanceof Integer ? (Integer) tag : tab.getPosition();
            scrollToPosition(index);
        }
    };

    /**
     * 初始化所有应用的适配器
     */
    private void initAllAppAdapter() {

        // The adapter is created once and reused. It is given mListAllApp and mMapSelected
        // themselves, so drawList and editAllApp only need to notify it.
        if (mAdapterAllApp == null) {

            mAdapterAllApp = new AppEditAllAppAdapter(this, mListAllApp, mMapSelected);
        }

        mRvAllApp.setAdapter(mAdapterAllApp);
        mAdapterAllApp.setOnItemChildClickListener(new AppEditAllAppAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(View view, int pi, int ci) {

                // pi picks the category row and ci the app inside it. Both are bounds-checked and
                // a null app list is ignored before editAllApp is called in edit mode.
                if (pi < mListAllApp.size()) {
                    List<AppBaseInfo> list = mListAllApp.get(pi).getAppList();
                    if (list != null && ci < list.size()) {

                        AppBaseInfo app = list.get(ci);
                        if (isEdit) {
                            editAllApp(app);
                        }
                    }
                }
            }
        });
    }

    /**
     * 处理列表中应用的编辑
     *
     * @param app 功能实体类
     */
    private void editAllApp(AppBaseInfo app) {

        String id = app.getAppPackage();
        Boolean isSelect = mMapSelected.get(id);
        // Selection is keyed by package name. An app that is already chosen is removed from both
        // the map and mListMyApp; one that is not chosen is added only while fewer than nine are
        // chosen.
        if (isSelect != null && isSelect) {

            mMapSelected.remove(id);
            // 删除选中项
            for (int i = 0; i < mListMyApp.size(); i++) {
                AppBaseInfo item = mListMyApp.get(i);
                if (TextUtils.equals(id, item.getAppPackage())) {

                    mListMyApp.remove(i);
                    break;
                }
            }
            mAdapterMyApp.notifyDataSetChanged();
            mAdapterAllApp.notifyDataSetChanged();
        } else {

            // With 8 apps chosen a ninth is accepted; with 9 chosen the check fails and a toast is
            // shown instead.
            if (mListMyApp.size() < 9) {

                mMapSelected.put(id, true);
                mListMyApp.add(app);
                mAdapterMyApp.notifyDataSetChanged();
                mAdapterAllApp.notifyDataSetChanged();
            } else {
                ToastUtils.show(HomeTopAppEditActivity.this, "最多可添加9个快捷方式");
            }
        }
    }

    /**
     * 点击TabLayout的时候滑动列表到指定行
     *
     * @param position 索引
     */
    private void scrollToPosition(int position) {

        RecyclerView.LayoutManager lm = mRvAllApp.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {

            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * 添加TabLayout列表
     */
    private void addTab() {

        // Tabs are rebuilt from scratch. row counts every category, including empty ones that get
        // no tab, so each tab's tag is that category's index in mListAllApp; for example,
        // categories [A, empty, C] give tags 0 and 2.
        mTlType.removeAllTabs();
        int row = -1;
        for (AppMarketInfo.AppListInfo bean : mListAllApp) {

            row++;
            if (bean.getAppList() == null || bean.getAppList().isEmpty()) {
                continue;
            }
            String name = bean.getVerSortName();
            mTlType.addTab(mTlType.newTab().setText(name).setTag(row));
        }
    }

    /**
     * 提交保存数据
     */
    private void submit() {

        // Saves mListMyApp in its current order under TOP_APP_ID, even when it is empty; the toast
        // appears only when at least one app is chosen.
        ContentProviderUtil.saveDesktopInfo(ZoomApplication.getInstance(), mListMyApp, TOP_APP_ID);
        if (!mListMyApp.isEmpty()) {

            ToastUtils.showToast(HomeTopAppEditActivity.this, "已保存");
        }
    }

    /**
     * 获取所有应用列表信息
     */
    private void getAllAppList() {

        // On success the list is wrapped in a Message for mHandler rather than touching views
        // here; on failure the message is shown as a toast.
        MarketBusi.getInstance().getAllMarketAppListWithType(ZoomApplication.getInstance(), isRefresh, new OnResponseListener<AppMarketInfo.AppListInfo>() {

            @Override
            public void getResponseList(List<AppMarketInfo.AppListInfo> list, String msgID) {

                Message msg = new Message();
                msg.obj = list;

                mHandler.sendMessage(msg);
            }

            @Override
            public void getFailMessage(String message) {

                ToastUtils.show(HomeTopAppEditActivity.this, message);
            }
        });
    }

    /**
     * 绘制列表的UI
     *
     * @param list 列表
     */
    private void drawList(List<AppMarketInfo.AppListInfo> list) {

        // Replaces the catalogue, then marks every app whose package already appears in
        // mListMyApp, so restored selections show as chosen. mMapSelected is only added to here,
        // never cleared.
        mListAllApp.clear();
        mListAllApp.addAll(list);
        for (AppMarketInfo.AppListInfo marketListInfo : mListAllApp) {

            List<AppBaseInfo> listEach = marketListInfo.getAppList();
            // MyHandler has already replaced each category's app list with a new filtered
            // ArrayList, so listEach is not null here.
            for (AppBaseInfo app : listEach) {

                String id = app.getAppPackage();
                for (AppBaseInfo base : mListMyApp) {

                    if (TextUtils.equals(id, base.getAppPackage())) {

                        // 所有应用中存在本地标记为已选的应用
                        mMapSelected.put(id, true);
                        break;
                    }
                }
            }
        }

        mAdapterAllApp.notifyDataSetChanged();
        addTab();
        // Closing the loading dialog here ends the wait that began in initView.
        if (dialogLoadingFMV4 != null && dialogLoadingFMV4.isResumed()) {
            DialogUtil.dismiss(HomeTopAppEditActivity.this, dialogLoadingFMV4);
        }

    }

    /**
     * 安装方式，为空时返回01
     */
    private String getAppInstallMethod(AppBaseInfo app) {

        // Returns the stored install method, or "01" when it is null or empty.
        if (TextUtils.isEmpty(app.getAppInstallMethod())) {
            return "01";
        } else {
            return app.getAppInstallMethod();
        }
    }

    /**
     * Runs on the looper of the thread that created the activity; the market reply is filtered and
     * drawn here.
     */
    private class MyHandler extends Handler {

        private final WeakReference<HomeTopAppEditActivity> mReference;
        private boolean appInstalled;

        MyHandler(HomeTopAppEditActivity reference) {
            mReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {

            HomeTopAppEditActivity activity = mReference.get();
            // Does nothing once the activity has been collected. Otherwise each category's app
            // list is replaced by a new list that holds only apps AppManagerUtil reports as
            // installed, checked by package name and install method, and the result is passed to
            // drawList.
            if (activity != null) {
                List<AppMarketInfo.AppListInfo> list = (List<AppMarketInfo.AppListInfo>) msg.obj;
                for (int i = 0; i < list.size(); i++) {

                    ArrayList<AppBaseInfo> listAppInfo = new ArrayList<>();
                    List<AppBaseInfo> listApp = list.get(i).getAppList();
                    for (AppBaseInfo appBaseInfo : listApp) {
                        String packageName = appBaseInfo.getAppPackage();
                        String appInstallMethod = appBaseInfo.getAppInstallMethod();
                        appInstalled = AppManagerUtil.getInstance().isAppInstalled(HomeTopAppEditActivity.this, packageName, appInstallMethod);
                        if (appInstalled) {
                            listAppInfo.add(appBaseInfo);
                        }
                    }

                    list.get(i).setAppList(listAppInfo);
                }

                activity.drawList(list);

            }
        }
    }
}
