/*
 * Lists the work orders saved on the device that are waiting for upload and lets the user start
 * their upload. initView reads the saved task names, loads each order into mList and binds it to a
 * RecyclerView. Pressing the button posts an event on the shared event bus, shows a blocking
 * spinner overlay and disables the button. EventBaseTaskInfo events received on the main thread
 * refresh the list, or hide the overlay and re-enable the button; the registration made in
 * initView is removed in onDestroy.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.EventBaseTaskInfo;
import com.evtevia.pda.mdrh.events.NetChangeEvent;
import com.evtevia.pda.mdrh.ui.adapter.WaitUploadAdapter;
import com.evtevia.pda.mdrh.ui.widget.progress.SpinKitView;
import com.evtevia.pda.mdrh.ui.widget.progress.SpriteFactory;
import com.evtevia.pda.mdrh.ui.widget.progress.Style;
import com.evtevia.pda.mdrh.ui.widget.progress.sprite.Sprite;
import com.evtevia.pda.mdrh.utils.ServerUtils;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.SubmitOrder;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.ObjectSerializableUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待上传（自动）
 */
public class WaitUploadActivity extends BaseActivity{

    private RecyclerView mRecyclerView;  //列表
    private WaitUploadAdapter mAdapter; //适配器
    private LinearLayout ll_empty;
    private Button mBtn;
    /**
     * File names returned by ObjectSerializableUtil for ConstPath.SITE_WORK_PATH; each name is cut
     * at its first dot to get the key used for readWaitOrder.
     */
    private List<String> mListFile;

    /**
     * Backing list handed to the WaitUploadAdapter; onEvent clears and refills it in place, then
     * notifies the adapter.
     */
    private ArrayList<SubmitOrder> mList = new ArrayList<>();
    private ArrayList<SubmitOrder> myList = new ArrayList<>();
    /**
     * Overlay that wraps the spinner; its visibility is what onKeyDown checks to tell whether an
     * upload was started.
     */
    private RelativeLayout rlSpink;
    private SpinKitView spinKit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_upload;
    }

    @Override
    protected void initView() {
        // 注册事件
        EventManager.registEventBus(this);
        setTitleBack();
        setTitle("待上传工单");
        // Keeps the screen on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mBtn = (Button) findViewById(R.id.btn_wait_sure);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        spinKit = (SpinKitView) findViewById(R.id.spin_kit);
        rlSpink = (RelativeLayout) findViewById(R.id.rl_spink);
        // Clicks on the upload button go to onClick below.
        mBtn.setOnClickListener(this);
        initDialog();//进度初始化
        initRecyclerView();
    }

    /**
     * 初始化上传进度
     **/
    public void initDialog() {

        // Chooses a spinner style by its position in Style.values() and tints it white.
        Sprite drawable = SpriteFactory.create(Style.values()[7]);
        drawable.setColor(ContextCompat.getColor(this, R.color.white));
        spinKit.setIndeterminateDrawable(drawable);

        // Setting even a null listener makes the overlay clickable, so it takes touches meant for
        // the views under it.
        rlSpink.setOnClickListener(null);
    }

    /**
     * 初始化列表
     **/
    private void initRecyclerView() {
        //获取待上传文件名
        mListFile = ObjectSerializableUtil.getTaskNames(ConstPath.SITE_WORK_PATH);
        // With no saved files the empty view is shown and the upload button hidden, so upTask
        // cannot be reached.
        if (mListFile == null || mListFile.isEmpty()) {
            ll_empty.setVisibility(View.VISIBLE);
            mBtn.setVisibility(View.GONE);
        } else {
            initListAdapter();
        }
    }

    /** 初始化适配器 **/
    private void initListAdapter() {
        for (String name : mListFile) {
            // Keeps the text before the first dot, e.g. "a.b.c" gives "a".
            name = name.substring(0, name.indexOf("."));
            SubmitOrder order = ObjectSerializableUtil.readWaitOrder(name);
            // Orders that read back as null are dropped, so the list can end up empty even when
            // files exist.
            if (order != null) {
                mList.add(order);
            }
        }
        myList.addAll(mList);
        if (mList == null || mList.isEmpty()) {
            ll_empty.setVisibility(View.VISIBLE);
            mBtn.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.GONE);
            mBtn.setVisibility(View.VISIBLE);
            // The adapter and layout manager are created once; later calls only pass the list to
            // setLists.
            if (mAdapter == null) {
                mAdapter = new WaitUploadAdapter(getApplicationContext(), mList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(mAdapter);

                mAdapter.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Clicks only show a hint; uploading happens through the button alone.
                        if (!mList.isEmpty()) {
                            if (position < mList.size()) {
                                ToastUtils.show(WaitUploadActivity.this, "请点击上传按钮上传工单");
                            }
                        }
                    }
                });
            } else {
                mAdapter.setLists(mList);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBaseTaskInfo event) {
        // "zidong" carries the orders still waiting; mList is replaced with them, and only when
        // none are left does the screen switch to the empty state with a success toast.
        if (event.getCode().equals("zidong")) {
            mList.clear();
            mList.addAll(event.getmSubmitOrders());
            if (mList.isEmpty()) {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                rlSpink.setVisibility(View.GONE);
                mBtn.setVisibility(View.GONE);
                ToastUtils.show(this, "所有工单上传成功!");
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if (event.getCode().equals("upend")) {
            // An "upend" event hides the overlay and re-enables the button without changing the
            // list.
            rlSpink.setVisibility(View.GONE);
            mBtn.setEnabled(true);
        }
        // Runs for every event, including the empty "zidong" case that already notified above.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /** 界面点击监听 **/
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_wait_sure:
                // Without a connection nothing is posted and the overlay stays hidden.
                if (!NetWorkUtil.getInstance().isConnected(this)) {
                    ToastUtils.show(this, "请检查您的网络连接");
                } else {
                    upTask();
                }
                break;
            default:
                break;
        }

    }

    private void upTask() {
        // When a service named "AutomaticUploadService" is found running, a "666"
        // EventBaseTaskInfo is posted; otherwise a NetChangeEvent is posted. Either way the
        // overlay shows and the button stays disabled until an "upend" event or the back key.
        if (ServerUtils.isServiceRunning(this, "AutomaticUploadService")) {
            EventBaseTaskInfo event = new EventBaseTaskInfo();
            event.setCode("666");
            EventManager.getDefault().post(event);
            rlSpink.setVisibility(View.VISIBLE);
            mBtn.setEnabled(false);
        } else {
            EventManager.getDefault().post(new NetChangeEvent());
            rlSpink.setVisibility(View.VISIBLE);
            mBtn.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the registration made in initView so the destroyed activity receives no more
        // events.
        super.onDestroy();
        // 注销事件
        EventManager.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the overlay showing, the first back press only hides it and re-enables the
            // button; a second press finishes the activity.
            if (rlSpink.getVisibility() == View.VISIBLE) {
                ToastUtils.show(this, "正在上传工单!");
                rlSpink.setVisibility(View.GONE);
                mBtn.setEnabled(true);
            } else {
                rlSpink.setVisibility(View.GONE);
                mBtn.setEnabled(true);
                finish();
            }
            // Back is always consumed here, so the superclass never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
