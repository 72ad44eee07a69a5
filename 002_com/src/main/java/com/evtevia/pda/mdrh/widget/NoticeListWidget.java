/*
 * Shows the current user's notice messages from a greenDAO table, filtered by type and read state,
 * and lets the user execute, delete or multi-select entries. onCreate looks up the views, attaches
 * the adapter, runs the first query and wires the click listeners, in that order. setRead and
 * setType change the filter and requery. Changes that can empty the list end in getNoticeList,
 * which also refreshes the unread badge and the empty-state image. The checkbox mode set by
 * showCheckBox changes what taps and long presses do.
 */
package com.evtevia.pda.mdrh.widget;

import android.content.Context;
import android.support.constraint.Group;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.message.NoticeMessage;
import com.evtevia.pda.greendao.entity.message.NoticeMessageDao;
import com.evtevia.pda.greendao.model.NoticeMessageModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.adapter.BaseRecyclerAdapter;
import com.evtevia.pda.mdrh.ui.adapter.NoticeListAdapter;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class NoticeListWidget extends HzBaseWidget {

    private SwipeRefreshLayout srl_refresh;
    private RecyclerView rv_notice_list;
    /**
     * Created with the field so it exists before initData attaches it and initEvent registers
     * listeners.
     */
    private NoticeListAdapter adapter = new NoticeListAdapter();
    private NoticeMessageModel model;
    private boolean isReadList = false; //是否展示已读
    /**
     * Values other than 1 and 2 fall back to the reminder filter in getNoticeList.
     */
    private int typeIndex = 0; //消息类型 0:提醒 1:催办 2:通知
    private ImageView iv_empty;
    private TextView tv_type;
    private TextView tv_unread;
    private Group group_delete;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        srl_refresh = findViewById(R.id.srl_refresh);
        rv_notice_list = findViewById(R.id.rv_notice_list);
        iv_empty = findViewById(R.id.iv_empty);
        tv_type = findViewById(R.id.tv_type);
        tv_unread = findViewById(R.id.tv_unread);
        group_delete = findViewById(R.id.group_delete);
    }

    private void initData() {
        // Pull-to-refresh is disabled, so the list refreshes only through explicit requeries.
        srl_refresh.setEnabled(false);
        rv_notice_list.setAdapter(adapter);
        // The model must exist before getNoticeList, which queries through it.
        model = new NoticeMessageModel();
        getNoticeList();
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnViewClickListener<NoticeMessage>() {
            @Override
            public void onViewClick(BaseRecyclerAdapter<NoticeMessage> adapter, View view, int position) {
                // A plain item tap only toggles selection while checkboxes are shown, and does
                // nothing otherwise.
                if (adapter instanceof NoticeListAdapter) {
                    if (((NoticeListAdapter) adapter).isShowCheckBox()) {
                        setItemChecked(position);
                    }
                }
            }
        });

        adapter.setOnViewClickListener(R.id.tv_execute, new BaseRecyclerAdapter.OnViewClickListener<NoticeMessage>() {
            @Override
            public void onViewClick(BaseRecyclerAdapter<NoticeMessage> adapter, View view, int position) {
                if (adapter instanceof NoticeListAdapter) {
                    if (((NoticeListAdapter) adapter).isShowCheckBox()) {//不允许误操作（底部有批量操作菜单的状态下，左侧不允许出现执行按钮）
                        setItemChecked(position);
                    } else {
                        // Outside checkbox mode, the execute button marks the message read and
                        // drops it from the list.
                        setItemExecute(position);
                    }
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnViewLongClickListener<NoticeMessage>() {
            @Override
            public void onViewLongClick(BaseRecyclerAdapter<NoticeMessage> adapter, View view, int position) {
                if (adapter instanceof NoticeListAdapter) {
                    if (!((NoticeListAdapter) adapter).isShowCheckBox()) {//不允许误操作（底部有批量操作菜单的状态下，不允许长按）
                        // Opens the delete/select popup anchored on the pressed row.
                        showPopupWindow(view, position);
                    }
                }
            }
        });
    }

    public void setRead(boolean isRead) {
        isReadList = isRead;
        getNoticeList();
    }

    public void setType(int index, String type) {
        // Requeries at once. index 1 gives urge messages, 2 gives notices, and anything else gives
        // reminders.
        typeIndex = index;
        getNoticeList();
    }

    /**
     * 获取消息列表
     */
    public void getNoticeList() {

        // Restricts the query to messages received by the user code stored in shared preferences.
        WhereCondition userCondition = NoticeMessageDao.Properties.ReceiveCode.eq(SharepreferenceUtil.getUserCode(getContext()));

        WhereCondition typeCondition = null;
        // case 0 and default share one branch, so an out-of-range index such as 5 still lists
        // types 01 to 05.
        switch (typeIndex) {
            case 0:
            default:
                typeCondition = NoticeMessageDao.Properties.MesType.in(new String[]{"01", "02", "03", "04", "05"}); //提醒
                break;
            case 1:
                typeCondition = NoticeMessageDao.Properties.MesType.eq("08"); //催办
                break;
            case 2:
                typeCondition = NoticeMessageDao.Properties.MesType.in(new String[]{"06", "07"}); //通知
                break;
        }

        WhereCondition readCondition = null;
        if (isReadList) {
            readCondition = NoticeMessageDao.Properties.IsRead.eq(true); //已读
        } else {
            readCondition = NoticeMessageDao.Properties.IsRead.eq(false); //未读
        }

        // The three conditions are combined with AND, newest first by TimeLong. For example,
        // typeIndex 2 with isReadList false returns the user's unread messages of type 06 or 07.
        List<NoticeMessage> messageList = model.getGreenDao().queryBuilder().where(userCondition, typeCondition, readCondition).
                orderDesc(NoticeMessageDao.Properties.TimeLong).build().list();
        adapter.setList(messageList);
        // The badge counts only on the unread list: 3 items show "3", and zero hides it.
        if (!isReadList) {
            tv_unread.setText(String.valueOf(adapter.getItemCount()));
            tv_unread.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        } else {
            tv_unread.setVisibility(View.GONE);
        }

        if (adapter.getItemCount() > 0) {
            iv_empty.setVisibility(View.GONE);
            rv_notice_list.setVisibility(View.VISIBLE);
        } else {
            iv_empty.setVisibility(View.VISIBLE);
            rv_notice_list.setVisibility(View.GONE);
        }
    }

    /**
     * 删除Item(单条)
     *
     * @param position
     */
    private void deleteItem(int position) {
        // When the returned code is not 0, the row stays in the adapter and no toast is shown.
        long errorCode = model.delete(adapter.getItemData(position)); //errorCode:0->删除成功
        if (errorCode == 0) {
            ToastUtils.show(getContext(), "删除成功");
            adapter.remove(position);
        }

        if (adapter.getItemCount() == 0) { //如果当前页为未读列表，则所有未读清空就应该马上显示空态
            getNoticeList();
        }
    }

    /**
     * 删除Item(多条)
     */
    public void deleteMulti() {
        // Checked messages are deleted from the database only. The closing getNoticeList rebuilds
        // the adapter from the remaining rows, and the toast appears whatever each delete
        // returned.
        List<NoticeMessage> messageList = adapter.getList();
        for (NoticeMessage message : messageList) {
            if (message.isChecked()) {
                model.delete(message);
            }
        }

        // Leaving checkbox mode before the requery hides the delete group and restores the type
        // title.
        showCheckBox(false);
        ToastUtils.show(getContext(), "删除成功");
        getNoticeList();
    }

    /**
     * 显示左侧复选框
     * 1.首页长按title，显示左侧复选框
     * 2.列表右上角，显示左侧复选框
     */
    public void showCheckBox(boolean show) {
        // The adapter flag set here also switches how initEvent's listeners treat taps and long
        // presses.
        group_delete.setVisibility(show ? View.VISIBLE : View.GONE);
        adapter.setShowCheckBox(show);
        tv_type.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置条目选中状态(单条)
     *
     * @param position
     */
    private void setItemChecked(int position) {
        NoticeMessage message = adapter.getItemData(position);
        // Toggles the row, then leaves checkbox mode if no row stays checked. For example,
        // unchecking the only checked item hides all checkboxes.
        if (message != null) {
            message.setChecked(!message.isChecked());
            adapter.notifyItemChanged(position);
        }

        List<NoticeMessage> messageList = adapter.getList();
        for (NoticeMessage item : messageList) {
            if (item.isChecked()) {
                return;
            }
        }

        showCheckBox(false); //如果遍历没有找到勾选项，那么意味着勾选的选项数为0
    }

    /**
     * 设置条目执行状态（执行完毕数据存入已读列表，从未读列表删除该Item)
     *
     * @param position
     */
    private void setItemExecute(int position) {
        NoticeMessage message = adapter.getItemData(position);
        // Only unread messages are executed. The read flag is saved through the model and the row
        // is removed locally rather than requeried.
        if (message != null && !message.isRead()) {
            message.setRead(true);
            model.update(message);
            adapter.remove(position);
            if (adapter.getItemCount() == 0) {//如果当前页为未读列表，则所有未读清空就应该马上显示空态
                getNoticeList();
            }
        }
    }

    /**
     * 显示popupWindow
     *
     * @param view
     */
    private void showPopupWindow(View view, int position) {
        // A new popup and layout are built for each long press.
        PopupWindow popupWindow = new PopupWindow(getContext());
        View cover_popup_notice_delete = View.inflate(getContext(), R.layout.cover_notice_delete, null);

        TextView tv_delete = cover_popup_notice_delete.findViewById(R.id.tv_delete);
        TextView tv_check = cover_popup_notice_delete.findViewById(R.id.tv_check);

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                //删除选中条目
                deleteItem(position);
            }
        });

        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                //开启CheckBox并选中选中条目
                setItemChecked(position);
                // setItemChecked runs first, then checkbox mode is switched on whatever the toggle
                // left checked.
                showCheckBox(true);
            }
        });

        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setContentView(cover_popup_notice_delete);
        int popLocation[] = new int[2];
        view.getLocationInWindow(popLocation);
        // With TOP|CENTER_HORIZONTAL gravity, the row's window coordinates act as offsets from the
        // window's top centre.
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, popLocation[0], popLocation[1]);
    }


    /**
     * The lifecycle hooks do nothing, and the list changes only through the calls above.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy(Context context) {

    }

}
