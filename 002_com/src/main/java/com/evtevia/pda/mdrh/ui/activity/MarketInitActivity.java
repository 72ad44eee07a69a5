/*
 * Shown at startup to bring the device's forced system apps up to date before it moves on to
 * MainTabFragmentActivity. initData saves a version code and runs a parameter query. Its callback
 * posts bindData, which fetches the forced-install system app list from MarketBusi. bindList
 * installs entries whose install state is 0 from bundled assets and collects the rest into mList,
 * which init shows in a RecyclerView. onResume and RefreshListEvent also call getMarketInfo, which
 * saves fresh server data and posts the rebuilt list back through handler. An empty list or any
 * failure leads to redirectMain.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtevia.pda.apimodel.model.MarketListModel;
import com.evtevia.pda.apimodel.response.AppMarketInfo;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.CommParmBusi;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.down.DownUtils;
import com.evtevia.pda.mdrh.events.ExitEvent;
import com.evtevia.pda.mdrh.events.RefreshListEvent;
import com.evtevia.pda.mdrh.ui.adapter.AppClassifyListAdapter;
import com.evtevia.pda.mdrh.ui.widget.progress.SpinKitView;
import com.evtevia.pda.mdrh.ui.widget.progress.SpriteFactory;
import com.evtevia.pda.mdrh.ui.widget.progress.Style;
import com.evtevia.pda.mdrh.ui.widget.progress.sprite.Sprite;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.CommonUtils;
import com.evtevia.pda.mvp.model.HzDataCallback;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.SharePrefUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.ssal.mqtt.MQTTManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketInitActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    /**
     * Shared by bindList, init and the adapter's cancel callback. The adapter is given this same
     * list instance, so changes here must be followed by setLists.
     */
    private List<AppBaseInfo> mList = new ArrayList<>();
    private TextView mTv;
    private SpinKitView spinKit;
    private RelativeLayout rlSpink;
    private AppClassifyListAdapter mAdapter;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main looper; getMarketInfo relies on this to touch views.
     */
    private Handler handler = new Handler();

    @Override
    protected void initView() {
        // Registration is needed for onEvent(RefreshListEvent) to be delivered and is paired with
        // the unregister in onDestroy.
        EventManager.getDefault().register(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mTv = (TextView) findViewById(R.id.tv_init);
        spinKit = (SpinKitView) findViewById(R.id.spin_kit);
        rlSpink = (RelativeLayout) findViewById(R.id.rl_spink);
    }

    @Override
    protected void initData() {
        super.initData();
        initDialog();
        // Stores the fixed value 310 on every launch, before any data is requested.
        SharepreferenceUtil.saveAppVersionCode(this, 310);
        // The callback is wrapped in runOnUIThread because bindData ends up touching views. The
        // needChange flag is not used here.
        CommParmBusi.getInstance().getParamQuery(this, new CommParmBusi.ParamListener() {
            @Override
            public void needChangePwd(final boolean needChange) {
                CommonUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        bindData();
                    }
                });
            }
        });
    }

    public void initDialog() {
        // Takes the constant at index 7 of Style.values(), so reordering the Style enum changes
        // which spinner appears.
        Sprite doubleBounce = SpriteFactory.create(Style.values()[7]);
        doubleBounce.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        spinKit.setIndeterminateDrawable(doubleBounce);
        // On Android, setOnClickListener makes the view clickable even with a null listener, so
        // the overlay absorbs taps while the spinner is shown.
        rlSpink.setOnClickListener(null);
    }

    private void bindData() {
        // On success the list goes to bindList. On failure the screen is skipped and the main
        // screen opens.
        MarketBusi.getInstance().getAllForceInstallSystemAppList(this, new OnResponseListener<AppBaseInfo>() {
            @Override
            public void getResponseList(final List<AppBaseInfo> list, String message) {
                bindList(list);
            }

            @Override
            public void getFailMessage(String message) {
                redirectMain();
            }
        });
    }

    /**
     * 处理第一级列表数据
     */
    @SuppressLint("CheckResult")
    private void bindList(List<AppBaseInfo> list) {
        // mList is cleared first because bindList can run several times (parameter callback, each
        // onResume, each RefreshListEvent), and each call must rebuild the list rather than append
        // to it.
        mTv.setText("正在更新系统应用!");
        mList.clear();
        for (int i = 0, size = list.size(); i < size; i++) {
            AppBaseInfo appBaseInfo = list.get(i);
            if (appBaseInfo.getSystemInstallState() == 0) {
                // The assets path needs at least one '/'. For example, "apk/x.apk" splits into
                // directory "apk/" and file "x.apk". Entries installed here are not added to the
                // visible list.
                String[] path = appBaseInfo.getAssetsPath().split("/");
                AppManagerUtil.getInstance().installAssetsApk(this, path[0] + "/", path[1]);
            } else if ("com.evtevia.pda.faceplugin".equals(appBaseInfo.getAppPackage())) {
                // The face plugin entry is listed only when the stored login mode equals "1". In
                // every other mode it is dropped.
                String activeType = ZoomSPUtils.getLoginMode();
                if (!TextUtils.isEmpty(activeType) && "1".equals(activeType)) {
                    mList.add(appBaseInfo);
                }
            } else {
                mList.add(appBaseInfo);
            }
        }
        init();
    }

    private void init() {
        // The loading overlay is hidden once any list result arrives, whether it is empty or not.
        rlSpink.setVisibility(View.GONE);
        // With nothing left to show, the screen goes straight to the main screen.
        if (mList.isEmpty()) {
            redirectMain();
            return;
        }
        // The adapter and layout manager are set up only once. Later rebuilds just hand the
        // refreshed mList to the existing adapter.
        if (mAdapter == null) {
            mAdapter = new AppClassifyListAdapter(this, mList,
                    R.layout.item_app_marketinit_with_button);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new AppClassifyListAdapter.OnItemClickListener() {
                @Override
                public void onItemCancelClick(int position) {
                    // Cancelling a row removes it while more than one remains. Cancelling the last
                    // row opens the main screen and closes this one.
                    if (mList.size() > 1) {
                        mList.remove(position);
                        mAdapter.setLists(mList);
                    } else {
                        startActivity(new Intent(MarketInitActivity.this, MainTabFragmentActivity.class));
                        finish();
                    }
                }
            });
        } else {
            mAdapter.setLists(mList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so on launch both this request and the
        // parameter-query path can feed bindList.
        getMarketInfo();
        // The "reDownLoad" flag is read and then cleared, so downloadAll runs at most once each
        // time the flag is set to true.
        if (SharePrefUtil.getBoolean(this, "reDownLoad", false)) {
            DownUtils.getInstance().downloadAll();
        }
        SharePrefUtil.saveBoolean(this, "reDownLoad", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshListEvent event) {
        getMarketInfo();
    }

    private void redirectMain() {
        // finish() removes this screen from the back stack, so returning from the main screen does
        // not land here again.
        startActivity(new Intent(this, MainTabFragmentActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A single back press is consumed so this screen cannot be left by back. Repeated back
        // events from a held key post ExitEvent first; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventManager.getDefault().post(new ExitEvent());
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView so the bus stops delivering events to a
        // destroyed activity.
        EventManager.getDefault().unregister(this);
    }

    /*
     * 请求APP市场列表数据
     */
    public void getMarketInfo() {
        MarketListModel marketList = new MarketListModel(this);
        // Callbacks are not delivered on the UI thread here, which is why the database save and
        // list building run directly while view work is posted through handler.
        marketList.setBackOnUiThread(false);
        marketList.setListener(new HzDataCallback<AppMarketInfo>() {
            @Override
            public void onSuccess(AppMarketInfo info) {
                // The server response is saved to the database first. The list is then derived
                // from the same info, and the MQTT login runs after each successful fetch.
                MarketBusi.getInstance().commenSaveAppBaseInfoDB(MarketInitActivity.this, info);
                final List<AppBaseInfo> list = MarketBusi.getInstance().getAllForceInstallSystemAppListSuccess(MarketInitActivity.this, info);
                MQTTManager.getInstance().login();//订阅推送
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty forced-install list skips this screen. Otherwise the list goes
                        // through the same install-and-show path as bindData.
                        if (list.isEmpty()) {
                            redirectMain();
                        } else {
                            bindList(list);
                        }
                    }
                });
            }

            @Override
            public void onFailure(final String message) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The failure message is shown as a toast before leaving for the main
                        // screen.
                        ToastUtils.show(MarketInitActivity.this, message);
                        redirectMain();
                    }
                });
            }
        });
        // Starts the request. Results arrive only through the listener set above.
        marketList.requestAllList();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_init;
    }
}
