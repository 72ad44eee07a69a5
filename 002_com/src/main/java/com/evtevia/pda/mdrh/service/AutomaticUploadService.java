/*
 * Uploads pending work orders that were saved as ".waitorder" files under
 * ConstPath.SITE_WORK_PATH, once when the service starts, again after each interval while it keeps
 * running, and whenever a "666" event asks for it. Each pass reads the files into SubmitOrder
 * objects and hands them one per second from a background AsyncTask to the main thread. There each
 * order is throttled or skipped using its stored upload record, filled in with empty defaults, and
 * sent through WebControllerImpl, with images first when it has any. Four shared lists track the
 * run: pending orders (mList), the snapshot being walked (upList), ids with a request in flight
 * (netList) and ids handled in this run (taskList). A successful upload deletes the file and posts
 * "zidong" with the remaining orders; "upend" is posted once nothing is left in flight.
 */
package com.evtevia.pda.mdrh.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.busi.MsgBusi;
import com.evtevia.pda.mdrh.entity.EventBaseTaskInfo;
import com.evtevia.pda.mdrh.entity.RtfInfo;
import com.evtevia.pda.mdrh.entity.WaitUpFiles;
import com.evtevia.pda.sdk.entity.BaseEntity;
import com.evtevia.pda.sdk.entity.SubmitOrder;
import com.evtevia.pda.sdk.entity.TaskConstant;
import com.evtevia.pda.sdk.entity.TaskUpInfo;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.ObjectSerializableUtil;
import com.evtevia.pda.sdk.utils.SharePrefUtil;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * Description: 自动服务<br>
 * <自动服务>
 */
public class AutomaticUploadService extends Service {
    /**
     * Suffix of a pending-order file; the full path is SITE_WORK_PATH + work id + this suffix,
     * e.g. SITE_WORK_PATH + "A123.waitorder".
     */
    private static final String FILE_WAIT_ORDER = ".waitorder";
    /**
     * Only getInstance assigns this field; the instance the system creates through startService is
     * not stored here.
     */
    public static AutomaticUploadService mAutomaticUploadService;
    /**
     * 是否在运行
     */
    public boolean isRunning = false;
    /**
     * File names returned by the last directory scan of SITE_WORK_PATH.
     */
    private List<String> mListFile;
    private int number = 0;
    /**
     * Message code for the periodic upload pass that mHandler re-posts to itself.
     */
    private static final int WHAT_LOOP = 100;
    /**
     * 间隔三十分钟循环
     */
    private static int LOOP_INTERVAL_MILLIS = 30 * 60 * 1000;
    /**
     * Intent kept from the last startAutoUpLoadService call.
     */
    private Intent mUpload_service;
    /**
     * Upload counter; doUpload resets it to zero, and the two image paths reset it only when
     * called with uploadType 0.
     */
    private int count;
    /**
     * Created lazily by the first upload method that needs it, then reused for all later requests.
     */
    private WebControllerImpl mWebController;
    /**
     * 恢复上传的监听
     */
    private static final String CODE_ZIDONG = "zidong";
    /**
     * Orders still waiting to upload; entries are removed as uploads succeed, and the list is
     * posted with each "zidong" event.
     */
    private ArrayList<SubmitOrder> mList = new ArrayList<>();
    /**
     * Copy of mList that MyAsyncTask walks, so removals from mList during callbacks do not shift
     * the loop's indexes.
     */
    private ArrayList<SubmitOrder> upList = new ArrayList<>();
    /**
     * Work ids whose network request has been sent but whose callback has not yet arrived;
     * dissMiss posts "upend" when it is empty.
     */
    private ArrayList<String> netList = new ArrayList<>();
    /**
     * Work ids handed to uploadAllTask during the current run; ids are removed only when the
     * 3-second throttle rejects them.
     */
    private ArrayList<String> taskList = new ArrayList<>();
    /**
     * Single upload-status record reused for every order, including from inside the upload
     * callbacks.
     */
    private TaskUpInfo taskUpInfo;
    /**
     * Stored upload record of the order currently being checked in uploadAllTask, or null if none
     * exists.
     */
    private TaskUpInfo taskisUp;
    /**
     * Task of the current run; replaced by initAsyncTask on each new run and cancelled before a
     * rescan.
     */
    public MyAsyncTask myAsyncTask;
    String workId;

    /**
     * Periodic loop: each WHAT_LOOP message restarts a full pass and schedules the next one, so
     * the loop lasts only while isRunning stays true and no one removes the pending message.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtil.d("调了没");
            // Once stopAutoService or removeHandler clears isRunning, a message that still arrives
            // does nothing and does not reschedule, which ends the loop.
            if (isRunning) {
                // A pass still running from the previous round is cancelled so two tasks do not
                // publish from the same lists.
                if (myAsyncTask != null) {
                    if (myAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
                        myAsyncTask.cancel(true);
                    }
                }
                // All four lists are emptied before rescanning, so the pass starts only from the
                // files present on disk now.
                netList.clear();
                upList.clear();
                taskList.clear();
                mList.clear();
                // If no files exist, uploadMessage starts no task and no "upend" event follows for
                // this round.
                uploadMessage();
                // The interval is read here, after onStartCommand has applied the stored setting;
                // by default it is 30 × 60 × 1000 = 1,800,000 ms.
                mHandler.sendEmptyMessageDelayed(WHAT_LOOP, LOOP_INTERVAL_MILLIS);
            }
        }
    };

    /**
     * Lazily creates a plain instance with new; startAutoUpLoadService only needs the Context
     * passed to it, so it works on this instance.
     */
    public static AutomaticUploadService getInstance() {
        if (mAutomaticUploadService == null) {
            mAutomaticUploadService = new AutomaticUploadService();
            return mAutomaticUploadService;
        }
        return mAutomaticUploadService;
    }

    /**
     * 开始服务
     *
     * @param mContext Context
     */
    public void startAutoUpLoadService(Context mContext) {
        // The system then creates the running service instance and calls onCreate and
        // onStartCommand on it.
        mUpload_service = new Intent(mContext, AutomaticUploadService.class);
        mContext.startService(mUpload_service);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Needed for onEvent to receive EventBaseTaskInfo events; onDestroy unregisters.
        EventManager.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A repeated start while the loop is active does not queue a second WHAT_LOOP message;
        // only the first start triggers an immediate pass.
        if (!isRunning) {
            isRunning = true;
            mHandler.sendEmptyMessage(WHAT_LOOP);
        }
        // The stored value is in seconds; e.g. "600" becomes 600 × 1000 = 600000 ms, ten minutes.
        // Because the first WHAT_LOOP message is handled only after this method returns, even the
        // first rescheduling uses the new value.
        String orderUploadTime = SharepreferenceUtil.getOrderUploadTime(this);
        if (!TextUtils.isEmpty(orderUploadTime))
            LOOP_INTERVAL_MILLIS = Integer.parseInt(orderUploadTime) * 1000;
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 处理上传事件：666 重新添加上传任务，777 停止服务
     *
     * @param eventBaseTaskInfo 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBaseTaskInfo eventBaseTaskInfo) {
        // Events with any code other than "666" or "777" are ignored.
        if (TextUtils.equals(eventBaseTaskInfo.getCode(), "666")) {
            // Chooses what happens when a pass is already running; an absent key reads as the
            // empty string.
            String sharePrefStr = SharePrefUtil.getString(this, "uploadDefault", "");
            // With "0", and with any value other than "1", a new pass starts only when no task is
            // running, so an event during an upload is dropped.
            if ("0".equals(sharePrefStr)) {
                if (myAsyncTask == null || myAsyncTask.getStatus() != AsyncTask.Status.RUNNING) {
                    addTask();
                }
            } else if ("1".equals(sharePrefStr)) {
                // With "1", addTask cancels the running task and starts over from the files on
                // disk.
                addTask();
            } else {
                if (myAsyncTask == null || myAsyncTask.getStatus() != AsyncTask.Status.RUNNING) {
                    addTask();
                }
            }
        } else if (TextUtils.equals(eventBaseTaskInfo.getCode(), "777")) {
            stopAutoService();
        }
    }

    /**
     * 读waitOrder文件，批量上传
     */
    public void uploadMessage() {
        // Unlike addTask, this does not clear the lists; handleMessage clears them first.
        mListFile = ObjectSerializableUtil.getTaskNames(ConstPath.SITE_WORK_PATH);
        if (mListFile != null && mListFile.size() > 0) {
            for (String name : mListFile) {
                // The order key is the file name up to its first dot, e.g. "A123.waitorder" gives
                // "A123"; names are expected to contain a dot, since indexOf returns -1 otherwise
                // and substring then throws.
                SubmitOrder order = ObjectSerializableUtil.readWaitOrder(name.substring(0, name.indexOf(".")));
                // Orders that cannot be read come back null and are skipped; contains, which
                // relies on SubmitOrder equality, keeps duplicates of an order out of the list.
                if (order != null && !mList.contains(order))
                    mList.add(order);
            }
            // upList is filled from mList, so the task walks every order found in this scan.
            upList.addAll(mList);
            initAsyncTask();
        } else {
            return;
        }
    }

    /**
     * Manual restart used for the "666" event: cancels any running task, clears all four lists,
     * rescans the directory and starts a new task. It does nothing when no pending files exist,
     * and unlike uploadMessage it does not skip duplicate orders.
     */
    public void addTask() {
        LogUtil.e("手动上传添加");
        if (myAsyncTask != null) {
            if (myAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
                LogUtil.e("关闭异步");
                myAsyncTask.cancel(true);
            }
        }
        // The lists are cleared only when files exist, so an empty directory leaves the previous
        // run's state untouched.
        mListFile = ObjectSerializableUtil.getTaskNames(ConstPath.SITE_WORK_PATH);
        if (mListFile != null && !mListFile.isEmpty()) {
            taskList.clear();
            mList.clear();
            upList.clear();
            netList.clear();
            for (String name : mListFile) {
                SubmitOrder order = ObjectSerializableUtil.readWaitOrder(name.substring(0, name.indexOf(".")));
                if (order != null)
                    mList.add(order);
            }
            upList.addAll(mList);
            initAsyncTask();
        }
    }

    /**
     * 开启异步执行
     */
    public void initAsyncTask() {
        // A new task is created on every call because an AsyncTask instance can be executed only
        // once.
        myAsyncTask = new MyAsyncTask();
        myAsyncTask.execute();
    }

    /**
     * 开启异步任务
     */
    public class MyAsyncTask extends AsyncTask<Void, SubmitOrder, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LogUtil.e("异步请求开始");
        }

        @Override
        protected void onProgressUpdate(SubmitOrder... values) {
            super.onProgressUpdate(values);
            // Runs on the main thread, so all upload logic and list changes made in uploadAllTask
            // happen there; the type argument is always 1 from this path.
            uploadAllTask(1, values[0]);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            LogUtil.d("重新执行前长度:" + mList.size());
            // Reads the size of upList on each iteration; the loop ends early only through
            // cancellation.
            for (int i = 0; i < upList.size(); i++) {
                // Cancellation is noticed only at the top of each iteration; SystemClock.sleep
                // ignores interrupts, so cancel(true) can take up to about one second to stop the
                // loop.
                if (isCancelled()) {
                    break;
                }
                // Hands the order to onProgressUpdate on the main thread instead of uploading from
                // this background thread.
                publishProgress(upList.get(i));
                // Spaces the orders one second apart, e.g. five orders take about five seconds to
                // dispatch.
                SystemClock.sleep(1000);

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            LogUtil.d("异步请求结束");
            // Callbacks that finished while the task was still running skipped "upend" in dissMiss.
            if (!taskList.isEmpty() && netList.isEmpty()) {
                EventBaseTaskInfo endInfo = new EventBaseTaskInfo();
                endInfo.setCode("upend");
                EventManager.getDefault().post(endInfo);
            }
            // Fallback for runs where no order reached a request, e.g. an empty upList or every
            // order rejected by the throttle: taskList is then empty and "upend" is posted after
            // 2000 ms. A cancelled task does not reach onPostExecute, so neither post happens for
            // it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (taskList.isEmpty()) {
                        EventBaseTaskInfo info = new EventBaseTaskInfo();
                        info.setCode("upend");
                        EventManager.getDefault().post(info);
                    }

                }
            },2000);

        }
    }

    /**
     * Decides what happens to one order: rejected when its stored record is younger than 3
     * seconds, cleaned up when the record says it was already uploaded, otherwise recorded as
     * started and sent by the upload method that matches its attachments.
     */
    private void uploadAllTask(final int uploadType, final SubmitOrder submitOrder) {
        // The work id is appNo, or zcbh when appNo is empty; every later lookup, file name and
        // list entry uses this same rule.
        if (TextUtils.isEmpty(submitOrder.appNo)) {
            workId = submitOrder.zcbh;
        } else {
            workId = submitOrder.appNo;
        }
        // Created once and reused, so each call overwrites the fields left by the previous order.
        if (taskUpInfo == null) {
            taskUpInfo = new TaskUpInfo();
        }
        // Ids leave taskList only on the throttle path below. So after any run that sent at least
        // one order, the delayed check in onPostExecute does not post "upend"; dissMiss, or
        // onPostExecute when no request is left in flight, posts it instead.
        taskList.add(workId);
        // 查询该工单的上传状态
        taskisUp = ContentProviderUtil.getTaskisUp(getApplicationContext(), workId);

        //判断是否在一个时间段内上传了好几个,是返回来的
        if (taskisUp != null && (System.currentTimeMillis() - taskisUp.getWorkNoUpTime()) <= 3000) {
            // Throttle: e.g. a record stamped 2500 ms ago gives 2500 ≤ 3000, so the order is
            // skipped this time and its file stays on disk for a later pass.
            ToastUtils.show(this, "部分工单操作过于频繁,请稍后重试");
            // This is the only place an id leaves taskList, which lets the delayed check in
            // onPostExecute tell that nothing was sent.
            taskList.remove(workId);
        } else {
            // An update flag of "1" means a previous upload already succeeded, so only the
            // leftover file and list entry are removed and nothing is sent.
            if (taskisUp != null && "1".equals(taskisUp.getUpdate())) {
                FileUtils.deleteFile(ConstPath.SITE_WORK_PATH + workId + FILE_WAIT_ORDER);
                mList.remove(submitOrder);
                EventBaseTaskInfo info = new EventBaseTaskInfo();
                info.setCode(CODE_ZIDONG);
                info.setmSubmitOrders(mList);
                EventManager.getDefault().post(info);
            } else {
                // The record is written with update "0" and the current time before any request,
                // so another attempt on the same order within 3 seconds hits the throttle above.
                taskUpInfo.setWorkNo(workId);
                // The work type is looked up with appType before the "02" remapping below; an
                // unknown type is stored as the getRealData placeholder.
                taskUpInfo.setWorkType(getRealData(TaskConstant.mapTask.get(submitOrder.appType)));
                taskUpInfo.setWorkNoUpTime(System.currentTimeMillis());
                taskUpInfo.setUpdate("0");
                ContentProviderUtil.saveTaskUpInfo(getApplicationContext(), taskUpInfo);
                if (submitOrder != null) {

                    // Orders missing the payload, the request URL or the service name are reported
                    // and left pending; their record has already been written and their id stays
                    // in taskList.
                    if (TextUtils.isEmpty(submitOrder.allData) ||
                            TextUtils.isEmpty(submitOrder.REQ_HTTP) ||
                            TextUtils.isEmpty(submitOrder.serviceName)) {
                        ToastUtils.showToast(this, "工单" + submitOrder.appNo + "待上传数据不全：未指定服务名或数据不全");
                        return;
                    }
                    // Empty or null optional fields become "" so the request carries no null
                    // values.
                    submitOrder.appNo = TextUtils.isEmpty(submitOrder.appNo) ? "" : submitOrder.appNo;
                    submitOrder.appType = TextUtils.isEmpty(submitOrder.appType) ? "" : submitOrder.appType;
                    // appType "02" is sent as "01"; this runs after the null-to-empty step, so
                    // appType is never null here.
                    if (submitOrder.appType.equals("02"))
                        submitOrder.appType = "01";
                    submitOrder.toTime = TextUtils.isEmpty(submitOrder.toTime) ? "" : submitOrder.toTime;
                    submitOrder.lot = TextUtils.isEmpty(submitOrder.lot) ? "" : submitOrder.lot;
                    submitOrder.lat = TextUtils.isEmpty(submitOrder.lat) ? "" : submitOrder.lat;
                    submitOrder.equip_addr = TextUtils.isEmpty(submitOrder.equip_addr) ? "" : submitOrder.equip_addr;
                    submitOrder.isOther = TextUtils.isEmpty(submitOrder.isOther) ? "" : submitOrder.isOther;
                    submitOrder.chg_type = TextUtils.isEmpty(submitOrder.chg_type) ? "" : submitOrder.chg_type;
                    submitOrder.other_info = TextUtils.isEmpty(submitOrder.other_info) ? "" : submitOrder.other_info;
                    submitOrder.w_app_dts = TextUtils.isEmpty(submitOrder.w_app_dts) ? "" : submitOrder.w_app_dts;
                    // The literal text "null" in upDtl is treated the same as an empty value.
                    if (TextUtils.isEmpty(submitOrder.upDtl) || "null".equals(submitOrder.upDtl)) {
                        submitOrder.upDtl = "";
                    }
                    if (submitOrder.imgs == null || TextUtils.isEmpty(submitOrder.imgs)) {
                        submitOrder.imgs = "";
                    }
                    submitOrder.coll_datas = TextUtils.isEmpty(submitOrder.coll_datas) ? "" : submitOrder.coll_datas;
                    submitOrder.releAppNo = TextUtils.isEmpty(submitOrder.releAppNo) ? "" : submitOrder.releAppNo;
                    // This checks the order's own uploadType field, not the method parameter. For
                    // 0, images are uploaded first only when both imgs and filePaths are non-empty
                    // and not "[]"; otherwise only the details are sent.
                    if (submitOrder.uploadType == 0) {
                        if (!TextUtils.isEmpty(submitOrder.imgs) && !TextUtils.isEmpty(submitOrder.filePaths)
                                && !submitOrder.filePaths.equals("[]") && !submitOrder.imgs.equals("[]"))
                            doUploadImg(uploadType, submitOrder);
                        else
                            doUpload(uploadType, submitOrder);
                    } else {
                        // For any other type, files go together with the details in one request
                        // whenever filePaths is non-empty and not "[]".
                        if (!TextUtils.isEmpty(submitOrder.filePaths) && !submitOrder.filePaths.equals("[]"))
                            doUploadAndImg(uploadType, submitOrder);
                        else
                            doUpload(uploadType, submitOrder);
                    }
                } else {
                    ToastUtils.showToast(this, "工单" + workId + "未找到待上传数据");
                }
            }
        }
    }

    /**
     * 上传
     *
     * @param uploadType  上传类别
     * @param submitOrder 待上传工单
     */
    private void doUpload(
            final int uploadType, final SubmitOrder submitOrder) {
        // Resets the counter on every call, unlike the two image uploads, which reset it only for
        // uploadType 0.
        count = 0;
        if (mWebController == null) {
            mWebController = new WebControllerImpl();
        }
        // Without a connection nothing is sent and no id enters netList; the file stays on disk
        // and is picked up by a later pass.
        if (submitOrder != null &&
                NetWorkUtil.getInstance().isConnected(ZoomApplication.getInstance())) {
            // The id is added before the request so dissMiss cannot post "upend" while this
            // request is still in flight.
            netList.add(TextUtils.isEmpty(submitOrder.appNo) ? submitOrder.zcbh : submitOrder.appNo);
            mWebController.uploadAppDetailNoBroadCast(getApplicationContext(),
                    submitOrder.allData,
                    submitOrder.REQ_HTTP,
                    submitOrder.serviceName, new IHZAidlCallback.Stub() {
                        @Override
                        public void callback(String json) throws RemoteException {
                            //回调
                            ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                            // A retCode of 1 means the call itself went through; the server's RT_F
                            // inside msgJson then decides whether the order counts as uploaded.
                            if (responseBean.getRetCode() == 1) {
                                // RT_F "1" or "7" counts as uploaded; an unparsable body or any
                                // other RT_F only clears the in-flight id and keeps the pending
                                // file for retry.
                                RtfInfo baseEntity = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), RtfInfo.class);
                                if (baseEntity == null) {
                                    netList.remove(TextUtils.isEmpty(submitOrder.appNo) ? submitOrder.zcbh : submitOrder.appNo);
                                    dissMiss();
                                    return;
                                }
                                if (!("1".equals(baseEntity.getRT_F()) || "7".equals(baseEntity.getRT_F()))) {
                                    netList.remove(TextUtils.isEmpty(submitOrder.appNo) ? submitOrder.zcbh : submitOrder.appNo);
                                    dissMiss();
                                    return;
                                }
                                if (uploadType == 1) {
                                    count++;
                                    int uploadProgress = count;
                                }
                                // On success the pending file is deleted so later scans no longer
                                // find the order.
                                String absolutePath = ConstPath.SITE_WORK_PATH;
                                if (TextUtils.isEmpty(submitOrder.appNo)) {
                                    FileUtils.deleteFile(
                                            absolutePath + submitOrder.zcbh + FILE_WAIT_ORDER);
                                    taskUpInfo.setWorkNo(submitOrder.zcbh);
                                } else {

                                    FileUtils.deleteFile(absolutePath + submitOrder.appNo + FILE_WAIT_ORDER);
                                    taskUpInfo.setWorkNo(submitOrder.appNo);
                                }

                                taskUpInfo.setWorkType(getRealData(TaskConstant.mapTask.get(submitOrder.appType)));

                                taskUpInfo.setWorkNoUpTime(System.currentTimeMillis());
                                // Marks the order as uploaded with the current time; a later pass
                                // that still sees the order takes the cleanup path in
                                // uploadAllTask.
                                taskUpInfo.setUpdate("1");
                                ContentProviderUtil.saveTaskUpInfo(getApplicationContext(), taskUpInfo);
                                // Removal relies on SubmitOrder equality; the remaining list is
                                // what the "zidong" event carries.
                                mList.remove(submitOrder);
                                netList.remove(
                                        TextUtils.isEmpty(submitOrder.appNo) ?
                                                submitOrder.zcbh : submitOrder.appNo);
                                // Called after netList.remove so that the last finishing callback
                                // sees an empty list and can post "upend".
                                dissMiss();
                                EventBaseTaskInfo info = new EventBaseTaskInfo();
                                info.setCode(CODE_ZIDONG);
                                info.setmSubmitOrders(mList);
                                EventManager.getDefault().post(info);
                                //将数据库中对应消息状态改为1。传入(成功)
                                MsgBusi.getInstance().updateMsgState(AutomaticUploadService.this, 1,
                                        TextUtils.isEmpty(submitOrder.appNo) ?
                                                submitOrder.zcbh : submitOrder.appNo);
                            } else {
                                // On a failed call the error text is nested: msgJson parses as
                                // CommonErrorBean, and its msg parses as BaseEntity; either step
                                // may yield null.
                                CommonErrorBean errorBean =
                                        JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                                BaseEntity entity = errorBean == null ? null : JsonUtil.parseJsonToBean(errorBean.getMsg(), BaseEntity.class);
                                if (entity != null) {
                                    // RT_F "7" in the error is handled like a finished order, so
                                    // the file and list entry are removed; the stored record is
                                    // not changed to "1" here.
                                    if (entity.RT_F.equals("7")) {
                                        String absolutePath = ConstPath.SITE_WORK_PATH;
                                        if (TextUtils.isEmpty(submitOrder.appNo)){
                                            FileUtils.deleteFile(absolutePath + submitOrder.zcbh + FILE_WAIT_ORDER);
                                        }else {
                                            FileUtils.deleteFile(absolutePath + submitOrder.appNo + FILE_WAIT_ORDER);

                                        }
                                        mList.remove(submitOrder);
                                        EventBaseTaskInfo info = new EventBaseTaskInfo();
                                        info.setCode(CODE_ZIDONG);
                                        info.setmSubmitOrders(mList);
                                        EventManager.getDefault().post(info);
                                    }
                                }
                                if (uploadType == 1) {
                                    count++;
                                    int uploadProgress = count;

                                }
                                // Every outcome of the callback clears the in-flight id, so a
                                // failed order cannot keep netList non-empty and block "upend".
                                netList.remove(TextUtils.isEmpty(submitOrder.appNo) ?
                                        submitOrder.zcbh : submitOrder.appNo);
                                dissMiss();
                            }
                        }
                    });

        }
    }

    private void dissMiss() {
        // Posts "upend" only when no request is in flight and the task is no longer running; while
        // the task is still dispatching, onPostExecute takes over this check.
        if (netList.isEmpty() && myAsyncTask.getStatus() != AsyncTask.Status.RUNNING) {
            EventBaseTaskInfo info = new EventBaseTaskInfo();
            info.setCode("upend");
            EventManager.getDefault().post(info);
        }

    }

    /**
     * 上传图片
     *
     * @param uploadType  上传类别
     * @param submitOrder 待上传工单
     */
    private void doUploadImg(
            final int uploadType, final SubmitOrder submitOrder) {
        // uploadAllTask passes 1, so the counter is left as it is on that path.
        if (uploadType == 0) {
            count = 0;
        }
        if (mWebController == null) {
            mWebController = new WebControllerImpl();
        }
        StringBuilder joinedPaths = new StringBuilder();
        // filePaths holds a JSON list of WaitUpFiles; e.g. paths "/a.jpg" and "/b.jpg" become
        // "/a.jpg;/b.jpg;" and the trailing ';' is then removed.
        List<WaitUpFiles> waitUpFiles =
                JsonUtil.parseList(submitOrder.filePaths, WaitUpFiles.class);
        if (waitUpFiles != null) {
            for (WaitUpFiles waitUpFile : waitUpFiles) {
                joinedPaths.append(waitUpFile.getPath() + ";");
            }
            // For an empty list no ';' exists, lastIndexOf returns -1 and the joined string stays
            // empty.
            int lastIndex = joinedPaths.lastIndexOf(";");
            if (lastIndex != -1) {
                joinedPaths.replace(lastIndex, lastIndex + 1, "");
            }

        } else {
            // When the text does not parse as a list, it is passed on unchanged.
            joinedPaths.append(submitOrder.filePaths);
        }
        // Unlike doUpload and doUploadAndImg, this path sends without checking connectivity first.
        netList.add(TextUtils.isEmpty(submitOrder.appNo) ? submitOrder.zcbh : submitOrder.appNo);
        mWebController.upFileImgNoBroadCast(AutomaticUploadService.this,
                TextUtils.isEmpty(submitOrder.appNo) ? submitOrder.zcbh : submitOrder.appNo,
                submitOrder.appType, submitOrder.imgs, joinedPaths.toString(), new IHZAidlCallback.Stub() {
                    @Override
                    public void callback(String json) throws RemoteException {
                        LogUtil.e("=========图片工单上传========" + json);
                        ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                        // The image request ends before the order details are sent, so its
                        // in-flight id is cleared here.
                        if (responseBean.getRetCode() == 1) {
                            BaseEntity baseEntity = JsonUtil.parseJsonToBean(
                                    responseBean.getMsgJson(), BaseEntity.class);
                            netList.remove(TextUtils.isEmpty(submitOrder.appNo) ? submitOrder.zcbh : submitOrder.appNo);
                            dissMiss();
                            // Only RT_F "1" moves on to the details upload through doUpload, which
                            // then deletes the file on success; any other answer keeps the order
                            // pending.
                            if (baseEntity != null) {
                                if ("1".equals(baseEntity.getRT_F())) {
                                    doUpload(uploadType, submitOrder);
                                }
                            }
                        } else {
                            LogUtil.e("图片上传失败:::"+responseBean.getMsgJson());
                            netList.remove(TextUtils.isEmpty(submitOrder.appNo) ? submitOrder.zcbh : submitOrder.appNo);
                            dissMiss();
                        }
                    }
                });
    }

    /**
     * 上传图文工单，可携带0-n个图片附件，但无需提前上传
     *
     * @param uploadType  上传类别
     * @param submitOrder 工单实体
     */
    private void doUploadAndImg(
            final int uploadType, final SubmitOrder submitOrder) {
        // uploadAllTask passes 1, so the counter is left as it is on that path.
        if (uploadType == 0) {
            count = 0;
        }

        if (mWebController == null) {
            mWebController = new WebControllerImpl();
        }
        // As in doUpload, an offline device sends nothing and leaves the order on disk.
        if (submitOrder != null &&
                NetWorkUtil.getInstance().isConnected(ZoomApplication.getInstance())) {
            netList.add(TextUtils.isEmpty(submitOrder.appNo) ? submitOrder.zcbh : submitOrder.appNo);
            // Sends the details and the raw filePaths in one request, so no separate image step
            // runs first.
            mWebController.uploadAppDetailAndImgNoBroadCast(ZoomApplication.getInstance(), submitOrder.allData,
                    submitOrder.REQ_HTTP, submitOrder.serviceName, submitOrder.filePaths, new IHZAidlCallback.Stub() {

                        @Override
                        public void callback(String json) throws RemoteException {
                            LogUtil.e("=========图文工单上传========" + json);
                            ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                            if (responseBean.getRetCode() == 1) {
                                LogUtil.e("=========工单上传成功========" + responseBean.getMsgJson());
                                RtfInfo baseEntity = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), RtfInfo.class);
                                if (baseEntity == null) {
                                    netList.remove(TextUtils.isEmpty(submitOrder.appNo) ? submitOrder.zcbh : submitOrder.appNo);
                                    dissMiss();
                                    return;
                                }
                                if (!("1".equals(baseEntity.getRT_F()) || "7".equals(baseEntity.getRT_F()))) {
                                    netList.remove(TextUtils.isEmpty(submitOrder.appNo) ? submitOrder.zcbh : submitOrder.appNo);
                                    dissMiss();
                                    return;
                                }
                                if (uploadType == 1) {
                                    count++;
                                    int uploadProgress = count;
                                }
                                String absolutePath = ConstPath.SITE_WORK_PATH;
                                if (TextUtils.isEmpty(submitOrder.appNo)) {
                                    FileUtils.deleteFile(
                                            absolutePath + submitOrder.zcbh + FILE_WAIT_ORDER);
                                    taskUpInfo.setWorkNo(submitOrder.zcbh);
                                } else {
                                    FileUtils.deleteFile(absolutePath + submitOrder.appNo + FILE_WAIT_ORDER);
                                    taskUpInfo.setWorkNo(submitOrder.appNo);
                                }
                                taskUpInfo.setWorkType(getRealData(TaskConstant.mapTask.get(submitOrder.appType)));

                                taskUpInfo.setWorkNoUpTime(System.currentTimeMillis());
                                taskUpInfo.setUpdate("1");
                                ContentProviderUtil.saveTaskUpInfo(getApplicationContext(), taskUpInfo);
                                mList.remove(submitOrder);
                                netList.remove(TextUtils.isEmpty(submitOrder.appNo) ? submitOrder.zcbh : submitOrder.appNo);
                                dissMiss();
                                EventBaseTaskInfo info = new EventBaseTaskInfo();
                                info.setCode(CODE_ZIDONG);
                                info.setmSubmitOrders(mList);
                                EventManager.getDefault().post(info);
                                //将数据库中对应消息状态改为1。传入(成功)
                                MsgBusi.getInstance().updateMsgState(ZoomApplication.getInstance(), 1,
                                        TextUtils.isEmpty(submitOrder.appNo) ?
                                                submitOrder.zcbh : submitOrder.appNo);
                            } else {
                                // Unlike doUpload, the error body here is parsed directly as
                                // BaseEntity, without the CommonErrorBean wrapper.
                                BaseEntity baseEntity =
                                        JsonUtil.parseJsonToBean(responseBean.getMsgJson(), BaseEntity.class);
                                if (baseEntity != null) {
                                    // RT_F "7" removes the file and list entry as in doUpload; the
                                    // stored record keeps update "0".
                                    if (baseEntity.RT_F.equals("7")) {
                                        String absolutePath = ConstPath.SITE_WORK_PATH;
                                        if (TextUtils.isEmpty(submitOrder.appNo)){
                                            FileUtils.deleteFile(absolutePath + submitOrder.zcbh + FILE_WAIT_ORDER);
                                        }else {
                                            FileUtils.deleteFile(absolutePath + submitOrder.appNo + FILE_WAIT_ORDER);

                                        }
                                        mList.remove(submitOrder);
                                        EventBaseTaskInfo info = new EventBaseTaskInfo();
                                        info.setCode(CODE_ZIDONG);
                                        info.setmSubmitOrders(mList);
                                        EventManager.getDefault().post(info);
                                    }
                                }
                                if (uploadType == 1) {
                                    count++;
                                    int uploadProgress = count;

                                }
                                netList.remove(TextUtils.isEmpty(submitOrder.appNo) ?
                                        submitOrder.zcbh : submitOrder.appNo);
                                dissMiss();

                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag also makes any WHAT_LOOP message still being handled skip its
        // rescheduling.
        isRunning = false;
        removeHandler();
        // Pairs with the register call in onCreate, so a destroyed instance receives no more
        // events.
        EventManager.getDefault().unregister(this);
    }

    /**
     * 删除handler
     */
    public void removeHandler() {
        isRunning = false;
        // Passing null removes every pending message and posted callback of mHandler, including
        // the next scheduled pass.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 停止自动上传服务
     */
    public void stopAutoService() {
        // A running task is cancelled first, so it publishes no more orders and does not run
        // onPostExecute.
        if (myAsyncTask != null) {
            if (myAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
                myAsyncTask.cancel(true);
            }
        }
        isRunning = false;
        // Stopping leads to onDestroy, which removes the pending loop message and unregisters from
        // events.
        stopSelf();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // The service is started only, never bound.
        return null;
    }

    /**
     * 判断字符是否为空，固定返回正确的字符串
     *
     * @param str 原字符串
     * @return 返回的字符串
     */
    private String getRealData(String str) {
        // Returns the placeholder "无" for null or empty text, e.g. when TaskConstant.mapTask has
        // no entry for the order's appType.
        return TextUtils.isEmpty(str) ? "无" : str;
    }
}
