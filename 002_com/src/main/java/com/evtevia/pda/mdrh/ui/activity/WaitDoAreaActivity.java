/*
 * Shows the work tasks of one area, passed in as a serialized WaitDoAreaBean under the extra
 * "item". A header shows the area's name, code, task count and device addresses, each address led
 * by an icon. On every resume or pull-to-refresh the full task list is fetched again. If an item
 * has been tapped, tasks that are finished are removed from the local list. The header count is
 * then updated to the size of the list.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.busi.TaskBusi;
import com.evtevia.pda.mdrh.entity.WaitDoAreaBean;
import com.evtevia.pda.mdrh.ui.adapter.WaitDoAdapter;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;
import com.evtevia.pda.sdk.utils.ObjectSerializableUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 待办-台区排列
 */

public class WaitDoAreaActivity extends BaseActivity {

    private SwipeRefreshLayout refreshview;
    private RecyclerView mRecyclerView;

    /**
     * Holds the bean's task list as received; the adapter shows the copy in mList instead.
     */
    private List<BaseTaskInfo> list;
    private WaitDoAdapter mAdapter;
    private TextView tvTotal;


    @Override
    protected void initView() {

        setTitleBack(R.drawable.ic_back);
        setTitle("台区详情");


        findViewById(R.id.iv_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ScanActivity.class));
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        refreshview = (SwipeRefreshLayout) findViewById(R.id.refreshview);

        refreshview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshview.setRefreshing(true);
                getAreaData();
            }
        });

        initRecyclerView();
        // Must follow initRecyclerView because getData notifies the adapter and adds the header to
        // it.
        getData(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first display, so the tasks from the intent are checked against the server
        // at once.
        refreshview.setRefreshing(true);
        getAreaData();
    }

    /**
     * The adapter was given this list, so changes show only after notifyDataSetChanged.
     */
    private final List<BaseTaskInfo> mList = new ArrayList<>();


    private void initRecyclerView() {
        mAdapter = new WaitDoAdapter(this, mList);
        //设置适配器
        mRecyclerView.setAdapter(mAdapter);

        //监听
        mAdapter.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Remembers the tapped index for the next refresh; removeCountFromData reads it
                // and resets it.
                WaitDoAreaActivity.this.position = position;
            }
        });
    }


    private void getData(Intent intent) {
        WaitDoAreaBean bean = (WaitDoAreaBean) intent.getSerializableExtra("item");
        list = bean.getTaskInfoList();
        if (list != null) {
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
        // The header also sets tvTotal, which refreshAdapter later updates; onResume runs after
        // this, so tvTotal is set before any refresh.
        addHeader(bean);

    }

    private void addHeader(WaitDoAreaBean bean) {

        View headerView = View.inflate(this, R.layout.header_wait_do_area, null);

        TextView tg_name = (TextView) headerView.findViewById(R.id.tv_tg_name);
        TextView tg_no = (TextView) headerView.findViewById(R.id.tv_tg_no);
        TextView dev_mac = (TextView) headerView.findViewById(R.id.tv_dev_mac);
        tvTotal = (TextView) headerView.findViewById(R.id.tv_total);

        tg_name.setText(getRealData(bean.getTgName()));
        tg_no.setText(getRealData(bean.getTgCode()));
        // Initial count from the bean; later refreshes replace it with the size of mList.
        tvTotal.setText(bean.getTaskInfoList().size() + "");


        Set<String> devMac = bean.getDevMac();
        SpannableStringBuilder mac = new SpannableStringBuilder();
        if (devMac != null) {
            for (String macAddress : devMac) {
                if (!TextUtils.isEmpty(macAddress)) {
                    // A one-character placeholder is appended and covered by an ImageSpan so the
                    // icon stands in for it. For two addresses "A" and "B" the text is ".A.B",
                    // with icons over indexes 0 and 2. A null set leaves the text empty.
                    mac.append(".");
                    int length = mac.length();
                    Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_jizhognqi);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                    ImageSpan imgSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    mac.setSpan(imgSpan, length - 1, length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    mac.append(macAddress);


                }

            }
        }

        dev_mac.setText(mac);

        // Added after the list is filled, so the header appears above the tasks.
        mAdapter.addHeaderView(headerView);
    }

    /**
     * Replaces a null or empty value with a fixed placeholder word so the header never shows a
     * blank.
     */
    private String getRealData(String data) {
        return TextUtils.isEmpty(data) ? "无" : data;
    }

    /**
     * The item last tapped. A value of -1 means no item is chosen; removeCountFromData then only
     * refreshes the view. removeCountFromData sets it back to -1 once it has checked the item.
     */
    private int position = -1;
    /**
     * appNo values from the latest response; getAreaData clears it first so it never mixes
     * results.
     */
    private List<String> taskNo = new ArrayList<>();

    private void removeCountFromData(List<BaseTaskInfo> list) {

        // With no tapped item, or an empty response, the list is kept and only the view is
        // refreshed.
        if (position != -1) {
            // 比较当前的数据是否已经被执行了 点击去除已经执行的数据
            if (list == null || list.isEmpty()) {
                //网络请求到结果为空
            } else {
                //网络请求得到的不是空

                if (!mList.isEmpty()) {

                    // Gets the appNo of the tapped task, then collects every appNo from the fresh
                    // response to check it against.
                    String appNo = mList.get(position).getAppNo();
                    for (BaseTaskInfo info : list) {
                        taskNo.add(info.getAppNo());
                    }
                    // A tapped task missing from the server list is removed; for example, if the
                    // tapped item has appNo "A7" and the response has only "B2", the tapped row
                    // goes.
                    if (!taskNo.contains(appNo)) {
                        //如果集合中不包含指定的数据，就删除
                        mList.remove(position);
                    } else {
                        //如果集合已经包含指定的数据，并且在台区详情中已经执行的数据，
                        //在sd卡找到对应的文件，删除
                        //得到内容文件
                        List<String> taskNames = ObjectSerializableUtil.getTaskNames(ConstPath.SITE_WORK_PATH);
                        //如果不为空，遍历集合取得内容并删除
                        if (taskNames != null && !taskNames.isEmpty()) {
                            for (String taskName : taskNames) {
                                // Takes the part of the file name before the first dot as the
                                // appNo; for example, "A7.dat" gives "A7". Each name removes at
                                // most one matching task.
                                String substring = taskName.substring(0, taskName.indexOf("."));
                                for (BaseTaskInfo info : mList) {
                                    if ((info.getAppNo()).equals(substring)) {
                                        // The break leaves the loop at once, because the for-each
                                        // iterator cannot go on after mList changes.
                                        mList.remove(info);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }


            }
            // Reset so the next refresh does not act on a stale tap.
            position = -1;
        }


        refreshAdapter();

    }

    /**
     * Stops the refresh spinner and updates the header count to the current list size on every
     * path.
     */
    private void refreshAdapter() {
        mAdapter.notifyDataSetChanged();
        refreshview.setRefreshing(false);
        tvTotal.setText(mList.size() + "");
    }

    private void getAreaData() {
        taskNo.clear();

        TaskBusi.getInstance().getTaskListAllByTQMC(this, false,
                new OnResponseListener<BaseTaskInfo>() {
                    @Override
                    public void getResponseList(List<BaseTaskInfo> list, String appNo) {

                        // The response list, not mList, is handed on; the second argument is not
                        // used.
                        removeCountFromData(list);
                    }

                    @Override
                    public void getFailMessage(String errMessage) {
                        ToastUtils.showToast(WaitDoAreaActivity.this, "暂无数据");
                        // On failure every row is removed and the count shows 0.
                        mList.clear();
                        refreshAdapter();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_do_area;
    }


}
