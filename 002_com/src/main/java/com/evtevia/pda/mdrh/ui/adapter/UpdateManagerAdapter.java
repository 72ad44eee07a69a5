/*
 * Binds each app row of an update list with its name, publish time and an icon looked up by
 * package, then prepares the action button. updateBtn first restores the button's original colour
 * and enabled state. updateApp then picks the full or incremental wording and stores a file
 * description in the shared apkStr field, and updateFile parses that field into a FileInfo.
 * Finally the APK record is read again to choose between a restart listener and an update
 * listener. apkStr is rewritten on every bind, so updateApp must run before updateFile for the
 * same row.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.listener.OnCheckRelationClickListener;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.table.AppApkInfo;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateManagerAdapter extends CommonRecyclerViewAdapter<AppBaseInfo>{

    private Context mContext;
    /**
     * Holds the file description chosen for the row bound most recently. It is shared by all rows
     * and only means something between updateApp and updateFile within one updateBtn call.
     */
    private String apkStr;//文件信息

    public UpdateManagerAdapter(Context context, List<AppBaseInfo> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
        mContext = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, AppBaseInfo item, int position) {
        TextView name = holder.findViewById(R.id.name);
        TextView time = holder.findViewById(R.id.time);
        ImageView icon = holder.findViewById(R.id.icon);
        Button btn = holder.findViewById(R.id.btn);

        //应用名称
        name.setText(item.getAppName());
        //发布时间
        time.setText(item.getPubTime());
        //设置应用图标
        Drawable drawable = AppManagerUtil.getInstance().getAppIcon(mContext, item.getAppPackage());
        icon.setImageDrawable(drawable);
        //按钮
        updateBtn(item,position,btn);

    }

    /**
     * 根据数据库更改更新按钮内容
     */
    private void updateBtn(AppBaseInfo item, int position, Button btn) {
        String packageName = item.getAppPackage();

        // Row views are recycled, so each bind starts from the button's original colour and enabled state.
        if (btn.getTag(R.id.btn) == null) {
            btn.setTag(R.id.btn, btn.getTextColors());
        }
        btn.setTextColor((ColorStateList) btn.getTag(R.id.btn));
        btn.setEnabled(true);

        int versionCode = AppManagerUtil.getInstance().getAppVersionCode(mContext, packageName, item.getAppInstallMethod());

        AppApkInfo appApkInfo = ContentProviderUtil.getAppApkInfoByPackageName(mContext, packageName);
        updateApp(item, btn, versionCode, appApkInfo);//绑定应用按钮

        FileInfo fileInfo = updateFile();//绑定文件按钮
        // The record is read again after updateApp. An add-update value of "0" overrides the
        // download and update labels and gets a listener built with 7 instead of 5.
        appApkInfo = ContentProviderUtil.getAppApkInfoByPackageName(mContext, packageName);
        if (appApkInfo != null && appApkInfo.getAddUpdate() != null && appApkInfo.getAddUpdate().equals("0")) {
            //重启
            btn.setText("重启");
            btn.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            OnCheckRelationClickListener listener = new OnCheckRelationClickListener(mContext, item, null, btn, 7, packageName);
            btn.setOnClickListener(listener);
        } else {
            // updateApp disables the button only while a download is reported, so a disabled
            // button keeps its "下载中" label here and still receives a listener.
            if (!btn.isEnabled()) {
                //下载中: keep the label set by updateApp
            } else if (TextUtils.isEmpty(item.getUpdType()) || item.getUpdType().equals("1") || versionCode < item.getVerTypeCode()){
                btn.setText("全量更新");
            } else {
                btn.setText("增量更新");
            }
            OnCheckRelationClickListener listener = new OnCheckRelationClickListener(mContext, item, fileInfo, btn, 5, packageName);
            btn.setOnClickListener(listener);
        }
    }

    /**
     * 文件版本
     */
    private FileInfo updateFile() {
        // An empty FileInfo is returned when apkStr is empty. On a JSON error, any field already
        // set is kept and the rest stay unset.
        FileInfo fileInfo = new FileInfo();
        if (!TextUtils.isEmpty(apkStr)) {
            try {
                // Every square bracket is removed so that a one-element JSON array becomes a
                // single object that JSONObject can parse. The stripped text is also written back
                // into apkStr.
                apkStr = apkStr.replace("[", "").replace("]", "");
                JSONObject jsonObject = new JSONObject(apkStr);
                fileInfo.setFIDNO(jsonObject.getString("FIDNO"));
                fileInfo.setFILENAME(jsonObject.getString("FILENAME"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return fileInfo;
    }

    /**
     * 应用版本
     */
    private void updateApp(AppBaseInfo item, Button btn, int versionCode, AppApkInfo appApkInfo) {
        if (appApkInfo != null) {
            // An empty progress value or "zero" means no download is running. Any other value
            // disables and recolours the button as downloading, but the file path is still chosen
            // by the same full-versus-incremental rule.
            String state = appApkInfo.getAppDownloadProgress();
            if (TextUtils.isEmpty(state) || state.equals("zero")) {
                if (TextUtils.isEmpty(item.getUpdType()) || item.getUpdType().equals("1") || versionCode < item.getVerTypeCode()) {
                    //全量更新
                    btn.setText("全量更新");
                    apkStr = item.getAppFilePath();
                } else {
                    //增量更新
                    btn.setText("增量更新");
                    apkStr = item.getAppBugFilePath();
                }
            } else {
                //下载中
                btn.setTextColor(ContextCompat.getColor(mContext, R.color.download));
                btn.setEnabled(false);
                btn.setText("下载中");
                if (TextUtils.isEmpty(item.getUpdType()) || item.getUpdType().equals("1") || versionCode < item.getVerTypeCode()) {
                    //下载全版本
                    apkStr = item.getAppFilePath();
                } else {
                    //下载补丁包
                    apkStr = item.getAppBugFilePath();
                }
            }
        } else {
            if (TextUtils.isEmpty(item.getUpdType()) || item.getUpdType().equals("1") || versionCode < item.getVerTypeCode()) {
                //全量更新
                btn.setText("全量更新");
                apkStr = item.getAppFilePath();
            } else {
                //增量更新
                btn.setText("增量更新");
                apkStr = item.getAppBugFilePath();
            }
        }
    }

}
