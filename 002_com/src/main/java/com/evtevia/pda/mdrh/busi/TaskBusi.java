/*
 * TaskBusi is a singleton that reads work orders from the local content provider and reports the
 * results to listener callbacks on the Android main thread. The list and summary readers can first
 * sync with the server. In that case a work-order list request is sent through the shared web
 * controller, and its callback triggers a check for orders the server has deleted. Those rows and
 * their ".waitorder" files are removed, and only then does the local query run. Each local read is
 * an RxJava chain that queries on the io scheduler and delivers either the list or a "no data"
 * message on the main thread. The emergency count goes straight to the server and is parsed from a
 * JSON response bean.
 */
package com.evtevia.pda.mdrh.busi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.entity.BaseConstants;
import com.evtevia.pda.mdrh.entity.DeleteAppNo;
import com.evtevia.pda.mdrh.entity.TaskNumberInfo;
import com.evtevia.pda.mdrh.entity.task.TaskSummaryInfo;
import com.evtevia.pda.mdrh.receiver.WebBroadcastReceiver;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;
import com.evtevia.pda.sdk.utils.BroadcastUtil;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.ObjectSerializableUtil;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.web.WebController;
import com.evtevia.pda.web.impl.WebControllerImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * description ： 工单相关的处理类
 */

public class TaskBusi {
    private static final int connect_success = 1;  //连接成功
    private static final int connect_fail = 2;     //连接失败
    private static final int connect_timeout = 3;//连接超时

    /**
     * Single shared instance, created lazily by getInstance and reused by every later call.
     */
    private static TaskBusi mInstance;

    /**
     * Static, so all callers share one web controller. getInstance creates it when it is still
     * null, so code reached through getInstance finds it set before getBaseTaskList or
     * getEmergencyCount use it.
     */
    private static WebController mWebController;
    /**
     * Holds the listener from the latest getBaseTaskList call; each new call overwrites it.
     */
    private OnResponseListener mOnResponseListener;
    /**
     * Creates the instance and the web controller separately, so a controller still null after the
     * instance exists is created on the next call.
     */
    public static TaskBusi getInstance() {
        if (mInstance == null) {
            mInstance = new TaskBusi();
        }
        if(mWebController == null){
            mWebController = new WebControllerImpl();
        }
        return mInstance;
    }

    /**
     * 得到工单数据
     *
     * @param context
     */
    private void getBaseTaskList(Context context, OnResponseListener onResponseListener) {
        // The listener is kept in the field but is also captured directly by the callback below,
        // which is what actually receives the result.
        mOnResponseListener = onResponseListener;
        // The returned list string is never read. This callback only serves as the signal to run
        // the deletion check, and that check reaches the listener in all of its shown branches.
        mWebController.getWorkOrderList(context, "", null, null, 0, 100, new IHZAidlCallback.Stub() {

            @Override
            public void callback(String result) throws RemoteException {
                // Runs the deletion request on FixedThreadUtil's pool, so the AIDL callback
                // returns without waiting for the second server round trip.
                FixedThreadUtil.executeThread(new Runnable() {
                    @Override
                    public void run() {
                        deleteWorkOrderByAppNoFromWeb(context, onResponseListener);
                    }
                });
            }

        });
    }

    /**
     * 获取全部待签收工单
     *
     * @param context
     * @param onResponseListener
     */
    public void getTaskListAll(Context context, boolean isWebServer, OnResponseListener onResponseListener) {

        // When syncing, both the success and the failure callback continue to the local query, so
        // a failed sync still shows whatever is cached in the database.
        if (isWebServer) {
            getBaseTaskList(context, new OnResponseListener<BaseTaskInfo>() {

                @Override
                public void getResponseList(List<BaseTaskInfo> responseList, String msg) {
                    respostTaskListAll(context, onResponseListener);
                }

                @Override
                public void getFailMessage(String failMessage) {
                    respostTaskListAll(context, onResponseListener);
                }
            });
        } else {
            // Without a sync the database is read immediately, so any orders deleted on the server
            // may still be listed.
            respostTaskListAll(context, onResponseListener);
        }

    }

    /**
     * CheckResult is suppressed because the Disposable from subscribe is discarded; the chain runs
     * to completion and cannot be cancelled by the caller.
     */
    @SuppressLint("CheckResult")
    private void respostTaskListAll(Context context, OnResponseListener onResponseListener) {
        // just(0) only starts the chain; the emitted value is ignored. The provider query runs on
        // the io scheduler and the listener is called on the main thread.
        Observable.just(0)
                .map((Function<Integer, List<BaseTaskInfo>>) integer -> {
                    // Queries the provider with the single selector argument "0"; the other list
                    // readers differ only in the argument array they pass.
                    List<BaseTaskInfo> taskInfoList = ContentProviderUtil.getBaseTaskInfoList(context,
                            new String[]{"0"});
                    // A null result is turned into an empty list, so the subscriber sees an empty
                    // list and sends the "no data" message instead of receiving null.
                    if (taskInfoList == null || taskInfoList.isEmpty()) {
                        taskInfoList = new ArrayList<BaseTaskInfo>();
                    }
                    return taskInfoList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<BaseTaskInfo>>) baseTaskInfos -> {
                    // The null check is a second guard; after the map step an empty list is the
                    // only way to reach the failure message.
                    if (baseTaskInfos != null && !baseTaskInfos.isEmpty()) {
                        onResponseListener.getResponseList(baseTaskInfos, "获取数据成功");
                    } else {
                        onResponseListener.getFailMessage("暂无工单数据");
                    }
                });
    }

    /**
     * 获取急件处理工单
     *
     * @param context
     * @param onResponseListener
     */
    @SuppressLint("CheckResult")
    public void getTaskListAllByJJCD(Context context, boolean isWebServer, OnResponseListener onResponseListener) {
        // Same flow as getTaskListAll: sync first if requested, then always fall through to the
        // local query whether the sync succeeded or failed.
        if (isWebServer) {
            getBaseTaskList(context, new OnResponseListener<BaseTaskInfo>() {

                @Override
                public void getResponseList(List<BaseTaskInfo> responseList, String msg) {
                    respostTaskListAllByJJCD(context, onResponseListener);
                }

                @Override
                public void getFailMessage(String failMessage) {
                    respostTaskListAllByJJCD(context, onResponseListener);
                }
            });
        } else {
            respostTaskListAllByJJCD(context, onResponseListener);
        }

    }

    /**
     * Identical to respostTaskListAll except for the selector "7" passed to the provider.
     */
    @SuppressLint("CheckResult")
    private void respostTaskListAllByJJCD(Context context, OnResponseListener onResponseListener) {
        Observable.just(0)
                .map((Function<Integer, List<BaseTaskInfo>>) integer -> {
                    // Null and empty results both become an empty list, which the subscriber
                    // reports as "暂无工单数据".
                    List<BaseTaskInfo> taskInfoList = ContentProviderUtil.getBaseTaskInfoList(context,
                            new String[]{"7"});
                    if (taskInfoList == null || taskInfoList.isEmpty()) {
                        taskInfoList = new ArrayList<BaseTaskInfo>();
                    }

                    return taskInfoList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<BaseTaskInfo>>) baseTaskInfos -> {
                    if (baseTaskInfos != null && !baseTaskInfos.isEmpty()) {
                        onResponseListener.getResponseList(baseTaskInfos, "获取数据成功");
                    } else {
                        onResponseListener.getFailMessage("暂无工单数据");
                    }
                });
    }

    /**
     * 获取台区排查工单
     *
     * @param context
     * @param onResponseListener
     */
    @SuppressLint("CheckResult")
    public void getTaskListAllByTQMC(Context context, boolean isWebServer, OnResponseListener onResponseListener) {
        // Same sync-then-query flow as the other list readers, ending in
        // responseTaskListAllByTQMC.
        if (isWebServer) {
            getBaseTaskList(context, new OnResponseListener<BaseTaskInfo>() {

                @Override
                public void getResponseList(List<BaseTaskInfo> responseList, String msg) {
                    responseTaskListAllByTQMC(context, onResponseListener);
                }

                @Override
                public void getFailMessage(String failMessage) {
                    responseTaskListAllByTQMC(context, onResponseListener);
                }
            });
        } else {
            responseTaskListAllByTQMC(context, onResponseListener);
        }

    }

    /**
     * Identical to the other list queries except for the selector "8".
     */
    @SuppressLint("CheckResult")
    private void responseTaskListAllByTQMC(Context context, OnResponseListener onResponseListener) {
        Observable.just(0)
                .map((Function<Integer, List<BaseTaskInfo>>) integer -> {
                    List<BaseTaskInfo> taskInfoList = ContentProviderUtil.getBaseTaskInfoList(context,
                            new String[]{"8"});
                    if (taskInfoList == null || taskInfoList.isEmpty()) {
                        taskInfoList = new ArrayList<BaseTaskInfo>();
                    }

                    return taskInfoList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<BaseTaskInfo>>) baseTaskInfos -> {
                    if (baseTaskInfos != null && !baseTaskInfos.isEmpty()) {
                        onResponseListener.getResponseList(baseTaskInfos, "获取数据成功");
                    } else {
                        onResponseListener.getFailMessage("暂无工单数据");
                    }
                });
    }

    /**
     * 获取该类型待签收工单数
     *
     * @param context
     */
    @SuppressLint("CheckResult")
    public void getAppTaskCount(Context context, String appTypeCode, OnResponseListener3 onResponseListener) {
        // The provider returns a count for selector "10" together with appTypeCode. The count is
        // computed on the io scheduler and reported on the main thread.
        Observable.just(0)
                .map((Function<Integer, Integer>) integer -> ContentProviderUtil.getSonTaskNumInfo(context,
                        new String[]{"10", appTypeCode}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Integer>) integer -> {
                    // A count of zero is reported as a failure. Any other count is sent as its
                    // decimal string, for example 5 becomes "5".
                    if (integer == 0) {
                        onResponseListener.getFailMessage("暂无工单数据");
                    } else {
                        onResponseListener.getResponseList(integer + "");
                    }
                });
    }

    /**
     * 获取全部历史工单
     *
     * @param context
     * @param onResponseListener
     */
    @SuppressLint("CheckResult")
    public void getTaskListHistoryAll(Context context, OnResponseListener onResponseListener) {
        // Reads with selector "9" and never syncs with the server first, so it shows only what is
        // already stored locally.
        Observable.just(0)
                .map((Function<Integer, List<BaseTaskInfo>>) integer -> {
                    List<BaseTaskInfo> taskInfoList = ContentProviderUtil.getBaseTaskInfoList(context,
                            new String[]{"9"});
                    // Only null is replaced here; an empty list passes through and the subscriber
                    // turns it into the failure message.
                    return taskInfoList == null ? new ArrayList<BaseTaskInfo>() : taskInfoList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<BaseTaskInfo>>) baseTaskInfos -> {
                    if (baseTaskInfos != null && !baseTaskInfos.isEmpty()) {
                        onResponseListener.getResponseList(baseTaskInfos, "获取数据成功");
                    } else {
                        onResponseListener.getFailMessage("暂无工单数据");
                    }
                });
    }

    /**
     * 获取不同工单等级有多少个
     *
     * @param context
     * @param syncFirst          是否需要优先与服务端同步
     * @param onResponseListener
     */
    public void getTaskSummaryByLevel(Context context, boolean syncFirst, OnResponseListener<TaskSummaryInfo> onResponseListener) {

        // Both outcomes of the sync lead to respostSummaryList, so the counts are always computed
        // from the database, refreshed or not.
        if (syncFirst) {
            getBaseTaskList(context, new OnResponseListener<BaseTaskInfo>() {

                @Override
                public void getResponseList(List<BaseTaskInfo> responseList, String msg) {
                    respostSummaryList(context, onResponseListener);
                }

                @Override
                public void getFailMessage(String failMessage) {
                    respostSummaryList(context, onResponseListener);
                }
            });
        } else {
            respostSummaryList(context, onResponseListener);
        }

    }

    /**
     * 获取不同等级的工单
     *
     * @param context
     * @param level
     * @param onResponseListener
     */
    @SuppressLint("CheckResult")
    public void getTaskByLevel(Context context, String level, OnResponseListener<BaseTaskInfo> onResponseListener) {
        // Passes the level string and the current timestamp as the two selector arguments, so the
        // matching set can change as time moves on.
        Observable.just(0)
                .map((Function<Integer, List<BaseTaskInfo>>) integer -> {
                    List<BaseTaskInfo> taskInfoList = new ArrayList<>();
                    LogUtil.e("当前时间戳:" + DateUtil.getDataStampNow());
                    // The timestamp is read again here, so it can be a few milliseconds later than
                    // the value just logged.
                    taskInfoList = ContentProviderUtil.getBaseTaskInfoList(context, new String[]{level, DateUtil.getDataStampNow() + ""});
                    // Null becomes an empty list, and the subscriber reports that as "暂无工单数据".
                    return taskInfoList == null ? new ArrayList<BaseTaskInfo>() : taskInfoList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<BaseTaskInfo>>) baseTaskInfos -> {
                    if (baseTaskInfos != null && !baseTaskInfos.isEmpty()) {
                        onResponseListener.getResponseList(baseTaskInfos, "获取数据成功");
                    } else {
                        onResponseListener.getFailMessage("暂无工单数据");
                    }
                });
    }

    /**
     * 按工单等级（1、2、3）统计工单数量
     *
     * @param context
     * @param onResponseListener
     */

    @SuppressLint("CheckResult")
    private void respostSummaryList(Context context, OnResponseListener onResponseListener) {
        // Builds three summary entries, one per level, on the io scheduler and hands them to the
        // listener on the main thread.
        Observable
                .just(0)
                .map(new Function<Integer, List<TaskSummaryInfo>>() {
                    @Override
                    public List<TaskSummaryInfo> apply(Integer integer) throws Exception {
                        LogUtil.e("当前时间戳:" + DateUtil.getDataStampNow());
                        // Each of the three queries reads its own current timestamp, so the levels
                        // can be filtered against slightly different instants.
                        List<BaseTaskInfo> OneTaskInfos = ContentProviderUtil.getBaseTaskInfoList(context, new String[]{"1", DateUtil.getDataStampNow() + ""});
                        List<BaseTaskInfo> TwoTaskInfos = ContentProviderUtil.getBaseTaskInfoList(context, new String[]{"2", DateUtil.getDataStampNow() + ""});
                        List<BaseTaskInfo> ThreeTaskInfos = ContentProviderUtil.getBaseTaskInfoList(context, new String[]{"3", DateUtil.getDataStampNow() + ""});

                        //删除本地数据中计数
                        List<String> mWorkOrderNoTasks = ObjectSerializableUtil.getTaskNames(ConstPath.SITE_WORK_PATH);
                        // Orders that already have a saved file under SITE_WORK_PATH are dropped
                        // from the counts. For example, a file "A1.waitorder" removes the order
                        // whose app number is "A1" from whichever level list holds it.
                        removeCountFromData(mWorkOrderNoTasks, OneTaskInfos);
                        removeCountFromData(mWorkOrderNoTasks, TwoTaskInfos);
                        removeCountFromData(mWorkOrderNoTasks, ThreeTaskInfos);

                        // The list always holds exactly three entries in level order 1, 2, 3. A
                        // null query result counts as 0 rather than being left out.
                        List<TaskSummaryInfo> taskSummaryList = new ArrayList<>();

                        TaskSummaryInfo oneTaskSummary = new TaskSummaryInfo();
                        // Each level's display name comes from BaseConstants.getTaskLevelName with
                        // the same number stored by setLevel.
                        String onelevelName = BaseConstants.getTaskLevelName(1);
                        oneTaskSummary.setCount(OneTaskInfos == null ? 0 : OneTaskInfos.size());
                        oneTaskSummary.setLevel(1);
                        oneTaskSummary.setLevelName(onelevelName);


                        TaskSummaryInfo twoTaskSummary = new TaskSummaryInfo();
                        String twolevelName = BaseConstants.getTaskLevelName(2);
                        twoTaskSummary.setCount(TwoTaskInfos == null ? 0 : TwoTaskInfos.size());
                        twoTaskSummary.setLevel(2);
                        twoTaskSummary.setLevelName(twolevelName);


                        TaskSummaryInfo threeTaskSummary = new TaskSummaryInfo();
                        String threelevelName = BaseConstants.getTaskLevelName(3);
                        threeTaskSummary.setCount(ThreeTaskInfos == null ? 0 : ThreeTaskInfos.size());
                        threeTaskSummary.setLevel(3);
                        threeTaskSummary.setLevelName(threelevelName);


                        taskSummaryList.add(oneTaskSummary);
                        taskSummaryList.add(twoTaskSummary);
                        taskSummaryList.add(threeTaskSummary);

                        return taskSummaryList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TaskSummaryInfo>>() {
                    @Override
                    public void accept(List<TaskSummaryInfo> taskSummaryList) throws Exception {
                        // The map step always returns a three-entry list, so even when every count
                        // is 0 the listener receives the entries rather than the "no data"
                        // message.
                        if (taskSummaryList == null) {
                            onResponseListener.getFailMessage("暂无工单数据");
                        } else {
                            onResponseListener.getResponseList(taskSummaryList, "获取数据成功");
                        }
                    }
                });
    }

    /**
     * 与本地工单文件名作比较，若工单编号相同，则从列表中移除。
     */
    private void removeCountFromData(List<String> mWorkOrderNoTasks, List<BaseTaskInfo> workOrderList) {
        // Does nothing when either list is null or there are no saved file names. The order list
        // is changed in place, so the caller's counts shrink directly.
        if (mWorkOrderNoTasks != null && !mWorkOrderNoTasks.isEmpty() && workOrderList != null) {
            for (String taskFileName : mWorkOrderNoTasks) {
                // The app number is the text before the first dot, so "A1.waitorder" gives "A1"
                // and "A1.b.waitorder" also gives "A1".
                String appNo = taskFileName.substring(0, taskFileName.indexOf("."));

                // At most one order is removed per file name. If two orders share an app number,
                // the second stays in the list.
                for (BaseTaskInfo baseTaskInfo : workOrderList) {
                    if (baseTaskInfo.getAppNo().equals(appNo)) {
                        workOrderList.remove(baseTaskInfo);
                        // Leaving the loop right after remove keeps the for-each from advancing
                        // over the list it just modified.
                        break;
                    }
                }
            }

        }
    }


    @SuppressLint("CheckResult")
    public void getTaskListByDevAssetNo(Context context, String devAssetNo, OnResponseListener<BaseTaskInfo> onResponseListener) {
        // Looks up orders by the selector "6" together with the device asset number, without any
        // server sync.
        Observable.just(0)
                .map((Function<Integer, List<BaseTaskInfo>>) integer -> {
                    List<BaseTaskInfo> taskInfoList = ContentProviderUtil.getBaseTaskInfoList(context,
                            new String[]{"6", devAssetNo});
                    // Null and empty results both become an empty list, which the subscriber
                    // reports as the "no data" message.
                    if (taskInfoList == null || taskInfoList.isEmpty()) {
                        taskInfoList = new ArrayList<BaseTaskInfo>();
                    }
                    return taskInfoList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<BaseTaskInfo>>) baseTaskInfos -> {
                    if (baseTaskInfos != null && !baseTaskInfos.isEmpty()) {
                        onResponseListener.getResponseList(baseTaskInfos, "获取数据成功");
                    } else {
                        onResponseListener.getFailMessage("暂无工单数据");
                    }
                });
    }

    /**
     * 获取紧急 急件 待签收的工单数
     *
     * @param context
     * @param onTaskNumResponseListener
     */
    public void getEmergencyCount(Context context, OnTaskNumResponseListener<TaskNumberInfo> onTaskNumResponseListener) {


        // A random broadcast name ties this receiver to this one request. The same name is passed
        // to the web controller below.
        String broadcastName = BroadcastUtil.getInstance().getRandomBoradcastName(context);
        //用于访问web
        WebBroadcastReceiver webBroadcastReceiver = new WebBroadcastReceiver(context, broadcastName) {

            // On success the receiver only unregisters itself; the count itself arrives through
            // the AIDL callback, not through the broadcast.
            @Override
            public void onSuccess(String msg) {
                unregisterReceiver();
            }

            // On failure the receiver stays registered.
            @Override
            public void onFail(String msg) {
            }
        };

        // The result is handled in the callback: a retCode of 1 means success, and msgJson then
        // holds the counts as JSON.
        mWebController.getEmergencyCount(context, broadcastName, null, null, null, null, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String result) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(result, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    LogUtil.e("获取工单数量成功:" + responseBean.getMsgJson());
                    // msgJson is parsed into TaskNumberInfo and passed to the listener as a single
                    // object, not as a list.
                    TaskNumberInfo taskNumberInfo = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), TaskNumberInfo.class);
                    onTaskNumResponseListener.getResponseBean(taskNumberInfo);
                } else {
                    // On any other retCode msgJson is read as a CommonErrorBean, and its message
                    // is logged and passed to getFailMessage.
                    CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    LogUtil.e("获取工单数量失败:" + commonErrorBean.getMsg());
                    onTaskNumResponseListener.getFailMessage(commonErrorBean.getMsg());
                }
            }
        });
    }

    /**
     * 检查服务器端那些工单是已经被删除，然后删除本地数据库的记录，和删除本地的工单文件。
     *
     * @param context
     */
    public void deleteWorkOrderByAppNoFromWeb(Context context) {
        // Creates its own WebControllerImpl for each call rather than using the shared static
        // controller.
        WebController webController = new WebControllerImpl();
        webController.getAppNosWhichAlreadyDelete(context, "", new IHZAidlCallback.Stub() {
            @Override
            public void callback(String result) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(result, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    // An empty msgJson counts as a failed check and only shows a toast; nothing is
                    // deleted.
                    if (!TextUtils.isEmpty(responseBean.getMsgJson())) {
                        DeleteAppNo deleteAppNo = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), DeleteAppNo.class);
                        // RT_F "1" marks a usable answer; any other value shows the server's RT_D
                        // text as a toast instead.
                        if (deleteAppNo.getRT_F().equals("1")) {
                            String APP_NOs = deleteAppNo.getAPP_NO();
                            if (APP_NOs != null) {
                                // APP_NO is a comma-separated list. For example "A1,A2" deletes
                                // the database rows for A1 and A2 and the files SITE_WORK_PATH +
                                // "A1.waitorder" and SITE_WORK_PATH + "A2.waitorder".
                                String[] AppNos = APP_NOs.split(",");
                                for (String AppNo : AppNos) {
                                    ContentProviderUtil.deleteBaseTaskInfo(context, AppNo);
                                    FileUtils.deleteFile(ConstPath.SITE_WORK_PATH + AppNo + ".waitorder");
                                }
                            }
                        } else {
                            ToastUtils.show(context, deleteAppNo.getRT_D());
                        }
                    } else {
                        ToastUtils.show(context, "校验工单数据为空");
                    }
                } else {
                    // A retCode other than 1 is read as a CommonErrorBean, and its message is
                    // shown as a toast.
                    CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    ToastUtils.show(context, commonErrorBean.getMsg());
                }
            }
        });
    }

    /**
     * 检查服务器端那些工单是已经被删除，然后删除本地数据库的记录，和删除本地的工单文件。
     *
     * @param context
     */
    public void deleteWorkOrderByAppNoFromWeb(Context context, OnResponseListener onResponseListener) {
        // With no context or no network connection, the listener is called at once. The sync
        // wrappers then go straight on to the local query instead of waiting for the server.
        if (context == null || !NetWorkUtil.getInstance().isConnected(context)) {
            onResponseListener.getResponseList(null, null);
            return;
        }
        // This overload runs the same deletion as the one-argument version. The only difference is
        // that it reports back to the listener when it finishes.
        WebController webController = new WebControllerImpl();
        webController.getAppNosWhichAlreadyDelete(context, "", new IHZAidlCallback.Stub() {
            @Override
            public void callback(String result) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(result, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    if (!TextUtils.isEmpty(responseBean.getMsgJson())) {
                        DeleteAppNo deleteAppNo = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), DeleteAppNo.class);
                        if (deleteAppNo.getRT_F().equals("1")) {
                            String APP_NOs = deleteAppNo.getAPP_NO();
                            if (APP_NOs != null) {
                                String[] AppNos = APP_NOs.split(",");
                                for (String AppNo : AppNos) {
                                    // Removes the database row before the matching ".waitorder"
                                    // file, so the next local query no longer lists the order even
                                    // if the file stays.
                                    ContentProviderUtil.deleteBaseTaskInfo(context, AppNo);
                                    FileUtils.deleteFile(ConstPath.SITE_WORK_PATH + AppNo + ".waitorder");
                                }
                            }
                        } else {
                            ToastUtils.show(context, deleteAppNo.getRT_D());
                        }
                        // Called after the deletions or after the RT_D toast, with null arguments.
                        // The callers' wrappers ignore both arguments and only use the call as the
                        // signal to continue.
                        onResponseListener.getResponseList(null, null);
                    } else {
                        ToastUtils.show(context, "校验工单数据为空");
                        // Even when the check returns no data, the listener is still called so the
                        // waiting query chain goes on.
                        onResponseListener.getResponseList(null, null);
                    }
                } else {
                    CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    ToastUtils.show(context, commonErrorBean.getMsg());
                    // On a server error the listener is also called with nulls, so each branch of
                    // the callback continues the caller's flow exactly once.
                    onResponseListener.getResponseList(null, null);
                }
            }
        });
    }
}
