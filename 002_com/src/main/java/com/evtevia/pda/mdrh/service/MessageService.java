/*
 * While started, polls the server for work orders every 210 seconds and mirrors them into local
 * storage. onStartCommand starts a single chain of handler messages. Each message fetches the list
 * and then schedules the next, until onDestroy clears isRunning and drops pending messages. A
 * successful reply is parsed on a worker thread and saved through ContentProviderUtil.
 * TaskBusi.deleteWorkOrderByAppNoFromWeb runs after the save, and also runs alone when the list is
 * empty.
 */
package com.evtevia.pda.mdrh.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.busi.TaskBusi;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageService extends Service {

    private final String TAG = "MessageService";
    /**
     * 210 * 1000 = 210000 ms, which is three and a half minutes between requests.
     */
    private static final long LOOP_INTERVAL_MILLIS = 210 * 1000;
    private static final int WHAT_LOOP = 100;
    private boolean isRunning;

    /**
     * The Handler is built without an explicit Looper, so it uses the looper of the thread that
     * constructs the service, normally the main thread. Each request is started from that thread.
     */
    private final Handler mLoopHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isRunning) {
                requestMessage();
                // Each pass re-posts itself, so only one chain of WHAT_LOOP messages exists while
                // isRunning is true.
                mLoopHandler.sendEmptyMessageDelayed(WHAT_LOOP, LOOP_INTERVAL_MILLIS);
            }
            return false;
        }
    });

    @Override
    public void onCreate() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(TAG, "onStartCommand");

        // This guard stops repeat start commands from adding a second polling chain. The first
        // request is sent immediately.
        if (!isRunning) {
            isRunning = true;
            mLoopHandler.sendEmptyMessage(WHAT_LOOP);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy");
        isRunning = false;
        // A null token matches every message, so the pending delayed request is cancelled too.
        mLoopHandler.removeCallbacksAndMessages(null);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void requestMessage() {

        // With no connection, this round is skipped, but the loop still schedules the next one.
        if (!NetWorkUtil.getInstance().isConnected(this)) {
            return;
        }
        LogUtil.d(TAG, "requestMessage. userCode=" + SharepreferenceUtil.getUserCode(this));
        WebControllerImpl.getIntance().getWorkOrderList(this, "", null, null, 0, 100, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                final ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                // Any retCode other than 1 drops the reply without touching local data.
                if (responseBean.getRetCode() != 1) {
                    return;
                }
                // Parsing and database writes run on the shared thread pool instead of the thread
                // that delivered the callback.
                FixedThreadUtil.executeThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBean.getMsgJson());
                            LogUtil.e(TAG, "工单列表+++:"+ responseBean.getMsgJson());
                            String list = jsonObject.getString("data");
                            // For example, a "data" value of "[]" skips saving and goes straight
                            // to deleteWorkOrderByAppNoFromWeb.
                            if (TextUtils.isEmpty(list) || "[]".equals(list)) {
                                TaskBusi.getInstance().deleteWorkOrderByAppNoFromWeb(MessageService.this);
                                return;
                            }
                            List<BaseTaskInfo> baseTaskInfos = JsonUtil.parseList(list, BaseTaskInfo.class);
                            if (baseTaskInfos != null) {
                                ContentProviderUtil.saveOrUpdateBaseTaskInfo(MessageService.this, baseTaskInfos);
                            }
                            TaskBusi.getInstance().deleteWorkOrderByAppNoFromWeb(MessageService.this);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

}
