/*
 * Shows apps grouped under category headings, and each group row holds a nested list driven by a
 * fresh MyAppListChildAdapter. Tapping a child app opens it through AppManagerUtil, deletes its
 * stored notifications and redraws the outer list. That redraw rebuilds the child adapters, so red
 * dots are checked again. Long-pressing an app offers a one-item dialog that creates a home-screen
 * shortcut to the app's start activity.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evtevia.pda.apimodel.response.AppMarketInfo;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.model.NotificationModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.utils.ShortCutUtil;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

public class MyAppListAdapter extends CommonRecyclerViewAdapter<AppMarketInfo.AppListInfo> {

    private OnItemClickListener mListener;

    public MyAppListAdapter(Context mContext, List<AppMarketInfo.AppListInfo> mList) {
        super(mContext, mList, R.layout.item_my_app_list);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, AppMarketInfo.AppListInfo appListInfo, int position) {
        TextView tvText = holder.getView(R.id.tv_text);
        RecyclerView rvChild = holder.getView(R.id.rv_child);

        tvText.setText(appListInfo.getVerSortName());

        // A group with no apps hides its heading and drops the nested adapter, so a recycled row
        // does not keep showing another group's apps.
        final List<AppBaseInfo> childList = appListInfo.getAppList();
        if (null != childList && !childList.isEmpty()) {
            tvText.setVisibility(View.VISIBLE);
            // A new child adapter is built on every bind, so no child state carries over between
            // binds.
            MyAppListChildAdapter childAdapter = new MyAppListChildAdapter(mContext, childList);
            rvChild.setAdapter(childAdapter);
            childAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Here position is the child's index into childList, shadowing the outer row
                    // position.
                    AppBaseInfo info = childList.get(position);
                    AppManagerUtil.getInstance().openApp(mContext, info, true);
                    NotificationModel model = new NotificationModel();
                    model.deleteNotification(info.getAppPackage());
                    // Redraws the whole outer list, so every group gets a new child adapter that
                    // re-reads notification state.
                    notifyDataSetChanged();
                }
            });
            childAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, int position) {
                    AppBaseInfo appBaseInfo = childList.get(position);
                    if (appBaseInfo != null) {
                        showDialog(appBaseInfo);
                    }
                }
            });
        } else {
            tvText.setVisibility(View.GONE);
            rvChild.setAdapter(null);
        }
    }


    private void showDialog(final AppBaseInfo item) {
        // The dialog has a single choice, so which is not checked.
        new AlertDialog.Builder(mContext)
                .setItems(new CharSequence[]{"添加到桌面"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addShortcut(item);
                    }
                })
                .show();
    }

    private void addShortcut(AppBaseInfo appInfo) {

        // Both the package and the start activity are required. If either is empty, a toast is
        // shown and no shortcut is attempted.
        String packageClassName = appInfo.getAppPackage();
        String ComponentName = appInfo.getAppStartActivity();
        if (TextUtils.isEmpty(packageClassName) || TextUtils.isEmpty(ComponentName)) {
            ToastUtils.show(mContext, "快捷方式未指定应用或指定应用不可用");
            return;
        }
        ComponentName componentName = new ComponentName(packageClassName, ComponentName);

        // An existing shortcut for the same component stops here with a message, so no duplicate
        // is created.
        if (ShortCutUtil.hasShortcut(mContext, componentName)) {
            ToastUtils.show(mContext, "桌面快捷方式已添加");
            return;
        }

        // The outcome is reported by toast in both the success and the failure case.
        boolean success = ShortCutUtil.createShortcut(mContext, componentName);
        if (success)
            ToastUtils.show(mContext, "添加桌面快捷方式成功");
        else
            ToastUtils.show(mContext, "添加桌面快捷方式失败");
    }
}
