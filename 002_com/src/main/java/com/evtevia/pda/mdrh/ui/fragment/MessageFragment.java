/*
 * Lists the current user's stored NoticeMessage records from the greenDAO table, filtered by the
 * message types and read state passed in the arguments, newest first. The query runs again on
 * initData, on every resume and on every NoticeMessage posted to the EventBus. Tapping an item
 * opens the notice detail H5 app, marks the message read and saves it. If the parent is a
 * TabMessageFragment, it is then asked to update its tab badge.
 */
package com.evtevia.pda.mdrh.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.message.NoticeMessage;
import com.evtevia.pda.greendao.entity.message.NoticeMessageDao;
import com.evtevia.pda.greendao.model.NoticeMessageModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.adapter.BaseRecyclerAdapter;
import com.evtevia.pda.mdrh.ui.adapter.MessageListAdapter;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.WhereCondition;

public class MessageFragment extends BaseFragment {

    private TextView tv_empty;
    private RecyclerView rv_message;

    private boolean isUnread;
    private List<String> mesTypes;
    private NoticeMessageModel model;
    private MessageListAdapter adapter;

    public MessageFragment() {
        // The adapter exists from construction, so initData can attach it to the RecyclerView and
        // initEvent can add its click listener.
        adapter = new MessageListAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(View rootView) {
        tv_empty = (TextView) rootView.findViewById(R.id.tv_empty);
        rv_message = (RecyclerView) rootView.findViewById(R.id.rv_message);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        rv_message.setAdapter(adapter);

        model = new NoticeMessageModel();

        // Both initData and onResume parse the arguments, so on first display the query can run
        // twice.
        parseArguments(getArguments());
    }

    @Override
    protected void initEvent() {
        // 设置适配器点击监听
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnViewClickListener<NoticeMessage>() {
            @Override
            public void onViewClick(BaseRecyclerAdapter<NoticeMessage> adapter, View view, int position) {
                NoticeMessage item = adapter.getItemData(position);
                if (item != null) {
                    showDetail(position, item);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        parseArguments(getArguments());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoticeMessage message) {
        // The event payload is not read. The list is requeried with the filters from the last
        // parseArguments call.
        refreshList(mesTypes, isUnread);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void parseArguments(Bundle arguments) {
        if (arguments != null) {
            mesTypes = arguments.getStringArrayList("MES_TYPES");
            // MES_BADGE defaults to true. It feeds IsRead.notEq, so true lists messages whose
            // IsRead is not true and false lists read ones.
            isUnread = arguments.getBoolean("MES_BADGE", true);

            // 防止空指针
            if (mesTypes == null) {
                mesTypes = new ArrayList<>(0);
            }
            // With null arguments no query runs and the list stays unchanged.
            refreshList(mesTypes, isUnread);
        }
    }

    private void refreshList(List<String> mesTypes, boolean isUnread) {
        // The receiver must match the user code stored in preferences. The results are ordered by
        // TimeLong descending.
        WhereCondition whereUser = NoticeMessageDao.Properties.ReceiveCode.eq(SharepreferenceUtil.getUserCode(requireContext()));
        WhereCondition whereMes = NoticeMessageDao.Properties.MesType.in(mesTypes);
        WhereCondition whereRead = NoticeMessageDao.Properties.IsRead.notEq(isUnread);
        List<NoticeMessage> list = model.getGreenDao().queryBuilder().where(whereUser, whereMes, whereRead)
                .orderDesc(NoticeMessageDao.Properties.TimeLong).build().list();
        adapter.setList(list);

        // Visibility follows the adapter's item count after setList, so the empty text and the
        // list are never both shown.
        if (adapter.getItemCount() > 0) {
            tv_empty.setVisibility(View.GONE);
            rv_message.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            rv_message.setVisibility(View.GONE);
        }
    }

    private void showDetail(int position, NoticeMessage message) {
        // 跳转到界面显示
        AppManagerUtil.getInstance().openH5App(requireContext(), "com.evtevia.pda.mdrh.task.safe.noticedetail");
        // 修改为已读并更新适配器
        message.setRead(true);
        // The read flag is saved to the database before the row is redrawn. The item stays in the
        // list until the next refreshList, even when the filter shows only unread messages.
        model.update(message);
        adapter.notifyItemChanged(position);
        // 更新Tab的气泡
        Fragment parentFragment = getParentFragment();
        // The badge is updated only when this fragment is nested inside a TabMessageFragment.
        if (parentFragment instanceof TabMessageFragment) {
            ((TabMessageFragment) parentFragment).updateTabBadge();
        }
    }
}
