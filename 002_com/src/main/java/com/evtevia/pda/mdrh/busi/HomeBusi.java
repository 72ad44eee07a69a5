/*
 * Handles signing out from the home screen. logout asks for confirmation in a two-button dialog,
 * and exit performs the sign-out. exit first sends an error-log record marking the logout and
 * stops all queued downloads. When the network is connected, it calls the server logout and
 * returns to SystemInitActivity whatever the result. Only a successful server logout also
 * increments the logout count in ZoomSPUtils and resets the MQTT connection. getInstance lazily
 * creates one shared instance.
 */
package com.evtevia.pda.mdrh.busi;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.gis.GisManager;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.down.DownUtils;
import com.evtevia.pda.mdrh.events.HomeEvent;
import com.evtevia.pda.mdrh.ui.activity.SystemInitActivity;
import com.evtevia.pda.mdrh.ui.widget.dialog.OnDialogsItemClick;
import com.evtevia.pda.mdrh.ui.widget.dialog.TwoButtonDialog;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.ssal.mqtt.MQTTManager;
import com.evtevia.pda.web.impl.WebControllerImpl;

public class HomeBusi {
    private static HomeBusi mHomeBusi ;
    public static HomeBusi getInstance(){
        if(mHomeBusi == null){
            mHomeBusi = new HomeBusi();
        }
        return mHomeBusi;
    }

    /**
     * 注销
     * @param context
     */
    public void logout(final Context context) {

        // The right button ("确定") runs exit. The left button ("取消") does nothing more than close
        // the dialog.
        new TwoButtonDialog(context,true,true,"系统提示","确定要退出吗？","取消","确定",new OnDialogsItemClick() {
            @Override
            public void onRightBtnClick() {
                exit(context);
            }

            @Override
            public void onLeftBtnClick() {

            }
        }).show();



    }

    public void exit(final Context context) {
        // The log upload starts before anything else and uses the user code still saved at this
        // point.
        uploadErrorLog(context,"注销登陆");

        //队列全部清空
        DownUtils.getInstance().stopDownload();

        //注销登陆
        if (NetWorkUtil.getInstance().isConnected(context)) {
            WebControllerImpl.getIntance().logout(context, "", new IHZAidlCallback.Stub() {
                @Override
                public void callback(String callBack) throws RemoteException {
                    ResponseBean responseBean = JsonUtil.parseJsonToBean(callBack, ResponseBean.class);
                    int retCode = responseBean.getRetCode();
                    if (retCode == 1) {
                        //跳转到系统初始化界面启动主页
                        context.startActivity(new Intent(context, SystemInitActivity.class));
                        EventManager.getDefault().post(new HomeEvent());
                        //添加注销的个数
                        ZoomSPUtils.setLogoutNum(ZoomSPUtils.getLogoutNum() + 1);
                        //重置mqtt连接对象
                        MQTTManager.getInstance().logout();

                    } else {
                        //跳转到系统初始化界面启动主页
                        context.startActivity(new Intent(context, SystemInitActivity.class));

                        EventManager.getDefault().post(new HomeEvent());
                    }
                }
            });
        } else {
            //跳转到系统初始化界面启动主页
            context.startActivity(new Intent(context, SystemInitActivity.class));
        }
    }

    private void uploadErrorLog(Context context,String content) {
        //错误日志上传
        WebControllerImpl.getIntance().uploadErrorLog(context, content, DateUtil.getTime(), "","注销登录", SharepreferenceUtil.getUserCode(context),"","","",new IHZAidlCallback.Stub() {
            @Override
            public void callback(String callBack) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(callBack, ResponseBean.class);
                int retCode = responseBean.getRetCode();
                // Both outcomes just log the reply. Nothing waits on or depends on whether the
                // upload succeeded.
                if(retCode == 1){
                    LogUtil.e("错误日志上传",callBack);
                }else{
                    LogUtil.e("错误日志上传",callBack);
                }
            }
        });

    }
    private void unInitMap(Context context) {
        //停止定位
        GisManager.getInstance(context).stopLocate();
        //销毁地图
        GisManager.getInstance(context).unInitMap();
    }
}
