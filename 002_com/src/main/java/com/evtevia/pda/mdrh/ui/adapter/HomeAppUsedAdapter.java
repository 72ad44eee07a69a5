/*
 * Shows home-screen app entries with an icon, a name, a pending task count and a red notification
 * dot, and reports taps to a listener set from outside. onBindViewHolder looks up a task code by
 * package in TaskConstant.mapTaskCode and, if one exists, asks TaskBusi for the count through a
 * callback. The icon comes from the installed app when it is installed with method "01", otherwise
 * from the item's JSON icon descriptor. A tap deletes the package's notification record, posts a
 * RedDotRefreshEvent on EventBus and then forwards the position to the listener.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.model.NotificationModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.OnResponseListener3;
import com.evtevia.pda.mdrh.busi.TaskBusi;
import com.evtevia.pda.mdrh.events.RedDotRefreshEvent;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.ImageUtil;
import com.evtevia.pda.sdk.entity.TaskConstant;
import com.evtevia.pda.sdk.entity.table.FileInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页应用展示适配器
 */
public class HomeAppUsedAdapter extends RecyclerView.Adapter<HomeAppUsedAdapter.MyViewHolder> {

    private Context context;
    private List<AppBaseInfo> list;
    /**
     * Optional; taps still clear notifications and post the refresh event when it is null.
     */
    private OnItemClickListener onItemClickListener;

    public HomeAppUsedAdapter(Context context, List<AppBaseInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_app_used, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int i) {
        final AppBaseInfo info = list.get(i);
        // A package with no mapping gets null here, and no count request is made.
        String taskCode = TaskConstant.mapTaskCode.get(info.getAppPackage());

        // Hidden before each bind so the badge appears only if the callback reports a nonzero
        // count.
        holder.tvCount.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(taskCode)) {
            TaskBusi.getInstance().getAppTaskCount(context, taskCode, new OnResponseListener3() {


                @Override
                public void getResponseList(String message) {
                    String taskCount = message;
                    // A count of "0" keeps the badge hidden, while "3", for example, shows 3.
                    if (!taskCount.equals("0")) {
                        holder.tvCount.setText(taskCount + "");
                        holder.tvCount.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void getFailMessage(String failMsg) {
                    LogUtil.d(failMsg);
                }
            });
        }

        String appPackageName = info.getAppPackage();
        String appInfo = info.getAppIcon();
        holder.tvText.setText(info.getAppName());
        // The app's show number is used as a drawable resource id, giving a placeholder until the
        // installed icon or downloaded image replaces it.
        holder.ivIcon.setImageResource(info.getAppShowNum());
        // 判断app是否安装
        if (AppManagerUtil.getInstance().isAppInstalled(context, appPackageName, info.getAppInstallMethod()) &&
                "01".equals(getAppInstallMethod(info))) {
            holder.ivIcon.setImageDrawable(AppManagerUtil.getInstance().getAppIcon(context, appPackageName));
        } else if (appInfo != null) {
            try {
                // Brackets are stripped so a one-element array string parses as one JSON object.
                appInfo = appInfo.replace("[", "").replace("]", "");
                JSONObject jsonObject = new JSONObject(appInfo);
                FileInfo fileInfo = new FileInfo();
                fileInfo.setFIDNO(jsonObject.getString("FIDNO"));
                fileInfo.setFILENAME(jsonObject.getString("FILENAME"));

                ImageUtil.getInstance().loadImageview(context, holder.ivIcon, fileInfo.getFIDNO(), fileInfo.getFILENAME());
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.e("应用图片下载失败");
            }
        }
        // One model is created per bind, and the click listener captures the same instance to
        // delete this package's notification.
        final NotificationModel model = new NotificationModel();
        boolean haveNotification = model.isHaveNotification(info.getAppPackage());
        holder.iv_red_dot.setVisibility(haveNotification ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.deleteNotification(info.getAppPackage());
                // Posted before the item listener runs, so dot refreshes are requested regardless
                // of whether a listener is set.
                EventBus.getDefault().post(new RedDotRefreshEvent());
                if (onItemClickListener != null) {
                    // getLayoutPosition is read at click time, so it gives the holder's current
                    // position rather than the bind-time index i.
                    onItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    /**
     * Stores the given reference rather than copying it, then redraws every row.
     */
    public void setList(List<AppBaseInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvText;
        TextView tvCount;
        ImageView iv_red_dot;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvText = itemView.findViewById(R.id.tv_text);
            tvCount = itemView.findViewById(R.id.tv_count);
            iv_red_dot = itemView.findViewById(R.id.iv_red_dot);
        }
    }

    /**
     * A null or empty install method defaults to "01"; any other value is returned unchanged.
     */
    private String getAppInstallMethod(AppBaseInfo info) {
        if (TextUtils.isEmpty(info.getAppInstallMethod())) {
            return "01";
        } else {
            return info.getAppInstallMethod();
        }
    }
//--------------------------------------------------点击事件--------------------------------------------------------------------

    /**
     * item 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
