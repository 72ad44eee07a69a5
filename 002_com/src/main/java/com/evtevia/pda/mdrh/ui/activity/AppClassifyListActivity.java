/*
 * Shows a four-column grid of apps handed over in the launching intent and updates each visible
 * item's button live from download events. onResume reads the "INTENT_ID" string and the
 * "INTENT_VALUE" list, shows the string with the item count, and builds the adapter. A tap opens
 * the details screen for that item, and the toolbar buttons open other screens. The activity joins
 * the event bus in initView and leaves it in onDestroy, so onEvent only fires between those two
 * calls.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.events.AppApkDownloadEvent;
import com.evtevia.pda.mdrh.ui.adapter.AppSearchListAdapter;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppClassifyListActivity extends BaseActivity {
    /**
     * Starts empty and is replaced by the intent list in onResume, so download events that arrive
     * before a list is loaded match nothing.
     */
    private List<AppBaseInfo> mList = new ArrayList<>();
    private Button mBtnSearch;
    private ImageView mBtnUpload;
    private ImageView mBtnMessage;
    private RecyclerView mRecyclerView;
    private AppSearchListAdapter mAdapter;
    private TextView mTv;
    private boolean isRefresh = true;
    private String mStr;

    @Override
    protected void initView() {
        // Paired with the unregister call in onDestroy; subscribers are delivered on the main
        // thread, so onEvent can touch views directly.
        EventManager.registEventBus(this);
        setTitleBack(R.drawable.ic_back);
        setTitle("搜索结果");
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mBtnSearch = (Button) findViewById(R.id.btn_search);
        mBtnUpload = (ImageView) findViewById(R.id.btn_upload);
        mBtnMessage = (ImageView) findViewById(R.id.btn_message);
        mTv = (TextView) findViewById(R.id.tv);
        mBtnSearch.setOnClickListener(this);
        mBtnUpload.setOnClickListener(this);
        mBtnMessage.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_classify;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the adapter is rebuilt from the same intent each
        // time the screen comes back.
        if (getIntent() == null)
            finish();
        else {
            mStr = getIntent().getStringExtra("INTENT_ID");
            // If the string is empty or the list extra is missing, no adapter is set and the grid
            // stays blank. Otherwise the header reads, for example, "Tools(3)" for "Tools" and
            // three items.
            if (!TextUtils.isEmpty(mStr)) {
                ArrayList<AppBaseInfo> list = getIntent().getParcelableArrayListExtra("INTENT_VALUE");
                if (list != null) {
                    mList = list;
                    mTv.setText(mStr + "(" + mList.size() + ")");
                    initRecyclerView();
                }
            }
        }
    }

    /**
     * @param event 事件消息
     *              App下载事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppApkDownloadEvent event) {

        try {
            // Uses the index in mList as the adapter position; this holds because the adapter was
            // built from this same list.
            for (int i = 0; i < mList.size(); i++) {
                AppBaseInfo appInfo = mList.get(i);
                if (!event.getPackageName().equals(appInfo.getAppPackage())) {
                    continue;
                }
                // Returns null for items scrolled off screen, so those rows are skipped and only
                // show new state when the adapter rebinds them.
                RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(i);

                if (viewHolder != null && viewHolder instanceof CommonRecyclerViewHolder) {
                    String progress = event.getProgress();
                    int state = event.getState();
                    Button btn = (Button) ((CommonRecyclerViewHolder) viewHolder).getView(R.id.btn);
                    // State 1 disables the button so it cannot be pressed while that state lasts;
                    // every other state enables it again.
                    btn.setEnabled(state != 1);
                    btn.setTextColor(ContextCompat.getColor(this, R.color.download));
                    btn.setText(progress);
                }

            }
        } catch (NumberFormatException e) {
            // Fallback path: hands the whole list back to the adapter instead of patching single
            // rows.
            mAdapter.setLists(mList);
        }

    }

    private void initRecyclerView() {
        mAdapter = new AppSearchListAdapter(this, mList, R.layout.item_app_market_with_button);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mList, which is the list the adapter shows, so both refer
                // to the same app.
                AppBaseInfo appBaseInfo = mList.get(position);

                Intent intent = new Intent(AppClassifyListActivity.this, AppDetailsActivity.class);

                // The details screen reads "INTENT_ID" as the parcelable app record; the category
                // string from this screen's intent travels as "INTENT_VALUE".
                intent.putExtra("INTENT_ID", appBaseInfo);
                intent.putExtra("INTENT_VALUE", getIntent().getStringExtra("INTENT_ID"));

                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Lets BaseActivity handle its own clicks first; the switch below only handles the three
        // toolbar buttons registered in initView.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_message:
                startActivity(TaskTypeListActivity.class);
                break;
            case R.id.btn_upload:
                startActivity(WaitUploadActivity.class);
                break;
            case R.id.btn_search:
                startActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery so the bus no longer calls onEvent on a destroyed activity.
        EventManager.unRegistEventBus(this);
    }
}
