/*
 * Lists related apps so the user can tick which ones to act on; confirm hands the ticked package
 * names to OnActionListener. The two lists are parallel: index i in relAppInfoList and in
 * appMinVersionList describes the same app. The constructor prunes both at the same index,
 * RelAppAdapter displays them, and onClick pairs them again by index. Pruning changes the caller's
 * own list objects in place.
 */
package com.evtevia.pda.mdrh.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.MinVersionStatus;
import com.evtevia.pda.mdrh.ui.adapter.RelAppAdapter;

import java.util.ArrayList;
import java.util.List;

//勾选关联应用
public class CheckRelationDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private Button btn_confirm;
    private Button btn_cancel;
    private List<AppBaseInfo>  relAppInfoList;//关联应用列表
    private List<MinVersionStatus> appMinVersionList;//关联应用版本信息列表
    private RecyclerView rv_relapp;
    private OnActionListener onActionListener;

    public CheckRelationDialog(Context context,List<AppBaseInfo> relAppInfoList,List<MinVersionStatus> appMinVersionList) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.relAppInfoList=relAppInfoList;
        this.appMinVersionList=appMinVersionList;
        //剔除已安装应用
        for(int i=appMinVersionList.size()-1;i>=0;i--) {
            MinVersionStatus status=appMinVersionList.get(i);
            // getStatus() must be non-null here, and the match is an exact string comparison.
            if(status.getStatus().equals("已安装")) {
                appMinVersionList.remove(i);
                relAppInfoList.remove(i);
            }
        }

        //去除库里无此关联应用的应用
        for(int i=relAppInfoList.size()-1;i>=0;i--) {
            AppBaseInfo status=relAppInfoList.get(i);
            if(status.getAppName()==null) {
                relAppInfoList.remove(i);
                appMinVersionList.remove(i);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_relation);
        // A fully transparent window background lets the layout's own background show in place of
        // the theme's window background.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_cancel=findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        rv_relapp =findViewById(R.id.rv_relapp);
        rv_relapp.setLayoutManager(new LinearLayoutManager(context));
        RelAppAdapter relAppAdapter= new RelAppAdapter(context, relAppInfoList, appMinVersionList);
        rv_relapp.setAdapter(relAppAdapter);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before either callback runs, so a listener that opens other UI does so
        // with this dialog already gone.
        dismiss();
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            if(onActionListener!=null) {
                onActionListener.cancel();
            }
        } else if (id == R.id.btn_confirm) {
            if(onActionListener!=null) {
                List<String> packList=new ArrayList<>();
                // The checked flag is read from each MinVersionStatus, and the package comes from
                // the same index of relAppInfoList. If nothing is ticked, confirm receives an
                // empty list.
                for(int i=0;i<appMinVersionList.size();i++) {
                    if(appMinVersionList.get(i).isChecked()) {
                        packList.add(relAppInfoList.get(i).getAppPackage());
                    }
                }
                onActionListener.confirm(packList);
            }
        }
    }



    /**
     * Setting a listener is optional. Without one, both buttons simply dismiss the dialog.
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }
    /**
     * 对话框的监听向,确定和取消
     */
    public interface OnActionListener {
        //确定选择,将选择的包名带上
        void confirm(List<String> packList);

        void cancel();
    }
}
