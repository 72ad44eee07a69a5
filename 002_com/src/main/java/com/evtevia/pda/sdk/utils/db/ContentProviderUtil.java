/*
 * Gives the rest of the app one static entry point to its stored records: settings entries, app
 * lists, file and registration info, tasks, traffic statistics, behaviour trajectories and offline
 * messages. Each call is passed on to a single shared ContentProviderDao that is created on first
 * use. Most methods forward their arguments and return the DAO's answer unchanged. Several save
 * methods instead wrap the DAO call in a Runnable given to FixedThreadUtil.executeThread and
 * return void. getTaskListByType does the most work of its own: it adds a fixed type to the query
 * and drops tasks whose names appear among the task files stored under a site work path.
 */
package com.evtevia.pda.sdk.utils.db;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.sdk.dao.ContentProviderDao;
import com.evtevia.pda.sdk.dao.impl.ContentProviderDaoImpl;
import com.evtevia.pda.greendao.entity.BehaviorTrajectoryInfo;
import com.evtevia.pda.sdk.entity.DataBean;
import com.evtevia.pda.sdk.entity.MsgOfflineInfo;
import com.evtevia.pda.sdk.entity.TaskUpInfo;
import com.evtevia.pda.sdk.entity.TrafficStatsInfo;
import com.evtevia.pda.sdk.entity.table.AppApkInfo;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.entity.table.RegisterInfo;
import com.evtevia.pda.sdk.entity.table.SharepreferenceInfo;
import com.evtevia.pda.sdk.utils.ObjectSerializableUtil;

import java.util.ArrayList;
import java.util.List;

public class ContentProviderUtil {

    /**
     * Shared by every method through getContentProviderDao. It stays null until the first call,
     * then holds one ContentProviderDaoImpl for the life of the class.
     */
    private static ContentProviderDao contentProviderDao = null;

    //懒加载数据访问对象
    private static ContentProviderDao getContentProviderDao() {
        // Creates the DAO only on first use. Later calls reuse the same instance, so whatever
        // state that DAO keeps is seen by all callers of this class.
        if (contentProviderDao == null) {
            contentProviderDao = new ContentProviderDaoImpl();
        }
        return contentProviderDao;
    }

    //保存SharepreferenceInfo
    public static void setSharepreference(Context context, SharepreferenceInfo sharepreferenceInfo) {
        getContentProviderDao().setSharepreference(context, sharepreferenceInfo);
    }

    //取SharepreferenceInfo  参数：keyName：最大标识字段  keyValue:最大标识字段对应的值
    public static String getSharepreferenceValue(Context context, String keyName, String keyValue) {
        return getContentProviderDao().getSharepreferenceValue(context, keyName, keyValue);
    }

    //取SharepreferenceInfo  参数：keyName：最大标识字段  keyValue:最大标识字段对应的值
    public static boolean getSharepreferenceBooleanValue(Context context, String keyName, String keyValue) {
        return getContentProviderDao().getSharepreferenceBooleanValue(context, keyName, keyValue);
    }


    //AppBaseInfo
    //取AppTypeListInfo
    public static List<AppBaseInfo> getAppTypeList(Context context) {
        return getContentProviderDao().getAppTypeList(context);
    }

    //取AppBaseInfo  app列表
    public static List<AppBaseInfo> getAppBaseInfoList(Context context) {
        return getContentProviderDao().getAppBaseInfoList(context);
    }

    //取AppBaseInfo  已添加或更新app列表
    public static List<AppBaseInfo> getAppAddUpDataBaseInfoList(Context context) {
        return getContentProviderDao().getAppBaseInfoList(context);
    }

    //查询列表Info  参数：searchAppName:查询应用名称
    public static List<AppBaseInfo> getAppBaseInfoListBySearchAppName(Context context, String searchAppName) {
        return getContentProviderDao().getAppBaseInfoListBySearchAppName(context, searchAppName);
    }

    //根据包名保存或更新AppBaseInfo的是否添加或更新状态
    //参数 packageName:包名 ；appAddUpdate：是否更新
    public static void setAppAddUpdateState(final Context context, final String packageName, final String appAddUpdate) {
        // The write runs inside a Runnable handed to FixedThreadUtil.executeThread and the method
        // returns void, so the caller gets no confirmation that the state was stored. The
        // parameters are final because the anonymous class captures them.
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                getContentProviderDao().saveAddOrUpdateAppBaseInfoState(context, packageName, appAddUpdate);
            }});
    }

    //根据是否更新获取app列表
    public static List<AppApkInfo> getAppBaseInfoByAddUpdate(Context context, String addUpdate) {
        return getContentProviderDao().selectAppBaseInfoByAddUpdate(context, addUpdate);
    }


    //fileInfo
    //取fileInfo  参数：version：最大标识字段
    public static FileInfo getFileInfo(Context context, String version) {
        return getContentProviderDao().getFileInfo(context, version);
    }


    //保存fileInfo
    public static void saveFileInfo(final Context context, final FileInfo fileInfo) {
        // Same hand-off as setAppAddUpdateState, so a getFileInfo call made right after this
        // returns is not ordered after the save by this class.
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                getContentProviderDao().saveFileInfo(context, fileInfo);
            }
        });
    }

    //保存RegisterInfo
    public static void saveRegisterInfo(final Context context, final RegisterInfo registerInfo) {
        // Saved through FixedThreadUtil like saveFileInfo, while deleteRegisterInfo and
        // getRegisterInfo run on the caller's thread.
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                getContentProviderDao().saveRegisterInfo(context, registerInfo);
            }
        });
    }

    //删除RegisterInfo
    public static boolean deleteRegisterInfo(Context context) {
        return getContentProviderDao().deleteRegisterInfo(context);
    }

    //获取RegisterInfo
    public static RegisterInfo getRegisterInfo(Context context) {
        return getContentProviderDao().getRegisterInfo(context);
    }

    // 保存 saveMarketDesktopInfo
    public static void saveMarketDesktopInfo(Context context, final List<AppBaseInfo> appBaseinfoList) {
        // Unlike saveFileInfo, this save calls the DAO on the caller's thread, so the DAO call has
        // run by the time the method returns.
        getContentProviderDao().saveMarketDesktopInfo(context, appBaseinfoList);
    }

    // 删除 desktopInfo 数据
    public static void deletMarketDesktopInfo(Context context, final List<AppBaseInfo> appBaseinfoList) {
        // Deletes by package name one entry at a time, with one DAO call per item. An empty list
        // deletes nothing, and a null list fails with a NullPointerException before any delete.
        for (AppBaseInfo appBaseInfo : appBaseinfoList) {
            getContentProviderDao().deleteMarketDesktopInfo(context, appBaseInfo.getAppPackage());
        }
    }

    //获取查看列表数据
    public static List<AppBaseInfo> getMarketTopInfo(Context context) {
        return getContentProviderDao().getMarketTopInfo(context);
    }

    //根据分类名称获取查看列表数据
    public static List<AppBaseInfo> getSortMarketTopInfo(Context context, String sort) {
        return getContentProviderDao().getSortMarketTopInfo(context, sort);
    }

    //更新 AppBaseInfo 等属性
    public static boolean updateAppBaseInfoApkState(Context context, String appPackage, int apkFileState) {
        return getContentProviderDao().updateAppBaseInfoApkState(context, appPackage, apkFileState);
    }

    //保存或更新 AppApkInfo 等属性
    public static boolean saveOrUpdateAppApkInfoState(Context context, String packageName, int status, String maThirdType) {
        return getContentProviderDao().saveOrUpdateAppApkInfoState(context, packageName, status, maThirdType);
    }

    //保存或更新 AppApkInfo 等属性
    public static boolean saveOrUpdateAppApkInfoState(Context context, String packageName, int status, String maThirdType, String promptInfo) {
        return getContentProviderDao().saveOrUpdateAppApkInfoState(context, packageName, status, maThirdType, promptInfo);
    }

    //查询 AppApkInfo 等属性
    public static AppApkInfo getAppApkInfoByPackageName(Context context, String packageName) {
        return getContentProviderDao().getAppApkInfoByPackageName(context, packageName);
    }


    //删除AppBaseInfo基础数据
    public static boolean deletAppBaseInfo(Context context) {
        return getContentProviderDao().deletAppBaseInfo(context);
    }

    //删除baseTaskInfo基础数据
    public static boolean deleteBaseTaskInfo(Context context, String id) {
        return getContentProviderDao().deletAppBaseInfoByAppNo(context, id);
    }


    //保存或更新BaseTaskInfo
    public static void saveOrUpdateBaseTaskInfo(Context context, List<BaseTaskInfo> baseTaskInfoList) {
        getContentProviderDao().saveOrUpdateBaseTaskInfo(context, baseTaskInfoList);
    }

    //获取BaseTaskInfo 默认界面数据
    public static List<BaseTaskInfo> getBaseTaskInfoList(Context context, String[] items) {
        return getContentProviderDao().getBaseTaskInfoList(context, items);
    }

    //按类型获取BaseTaskInfo，类型列表前补"12"
    @NonNull
    public static List<BaseTaskInfo> getTaskListByType(@NonNull Context context, @NonNull String[] items) {
        // Builds a new array one slot longer so that the fixed type "12" sits first and the
        // caller's types follow. For items {"3","5"} the query types become {"12","3","5"}. The
        // caller's array is left untouched.
        String[] oppositeTypes = new String[items.length + 1];
        oppositeTypes[0] = "12";
        System.arraycopy(items, 0, oppositeTypes, 1, items.length);
        // The list returned here has entries removed from it below, so it must support remove.
        List<BaseTaskInfo> result = getContentProviderDao().getBaseTaskInfoList(context, oppositeTypes);

        //去除已经完成了的任务
        List<String> taskNameList = ObjectSerializableUtil.getTaskNames(ConstPath.SITE_WORK_PATH);
        if (taskNameList != null) {
            for (String taskName : taskNameList) {
                // The app number is the part of the name before its first dot, so "A001.dat" gives
                // "A001". A name with no dot makes indexOf return -1, and substring then throws
                // StringIndexOutOfBoundsException.
                String appNo = taskName.substring(0, taskName.indexOf("."));
                for (BaseTaskInfo baseTaskInfo : result) {
                    if (TextUtils.equals(baseTaskInfo.getAppNo(), appNo)) {
                        result.remove(baseTaskInfo);
                        // Stops after the first match, so only one task per stored name is
                        // removed; a duplicate app number stays in the list. Leaving the for-each
                        // right after remove also avoids the ConcurrentModificationException that
                        // continuing the iteration after a removal could raise.
                        break;
                    }
                }
            }
        }
        return result;
    }

    //获取BaseTaskInfo 子任务数量
    public static int getSonTaskNumInfo(Context context, String[] items) {
        return getContentProviderDao().getSonTaskNumInfo(context, items);
    }

    //保存应用安装信息列表
    public static void saveOrUpdateAppInstallInfoList(final Context context, final List<AppBaseInfo> appBaseInfoList, final int state) {
        // Background save like the others here. The state value is passed to the DAO unchanged
        // along with the whole list.
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                getContentProviderDao().saveOrUpdateAppInstallInfoList(context, appBaseInfoList, state);
            }
        });
    }

    //获取应用安装信息列表
    public static List<AppBaseInfo> getAppInstallInfoList(Context context) {
        return getContentProviderDao().getAppInstallInfoList(context);
    }

    //根据包名获取AppBaseInfo基础数据
    public static AppBaseInfo getAppBaseInfoByPackageName(Context context, String packageName) {
        return getContentProviderDao().getAppBaseInfoByPackageName(context, packageName);
    }

    //根据包名获删除查看列表数据
    public static boolean deleteMarketTopInfo(Context context, String packageName) {
        // Uses the same DAO call as deletMarketDesktopInfo, but for a single package and with the
        // DAO's boolean result returned to the caller.
        return getContentProviderDao().deleteMarketDesktopInfo(context, packageName);
    }

    //保存桌面应用
    public static void saveDesktopInfo(Context context, List<AppBaseInfo> list, String flag) {
        getContentProviderDao().saveDesktopInfo(context, list, flag);
    }

    //保存TrafficStatsInfo信息
    public static void saveTrafficStatsInfo(Context context, final TrafficStatsInfo trafficStatsInfo) {
        // context is not declared final yet is captured by the Runnable, which the language allows
        // because it is never reassigned.
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                getContentProviderDao().saveTrafficStats(context, trafficStatsInfo);
            }
        });
    }

    //获取TrafficStatsInfos信息
    public static List<TrafficStatsInfo> getTrafficStatsInfos(Context context) {
        return getContentProviderDao().getTrafficStatsInfos(context);
    }

    //清除Traffic监控数据
    public static void clearTrafficMonitorInfos(Context context) {
        getContentProviderDao().clearTrafficStatsInfo(context);
    }

    //获取月数据监控
    public static List<TrafficStatsInfo> getMonthTrafficMonitorInfo(Context context, String appName) {
        return getContentProviderDao().getMonthTrafficMonitorInfos(context, appName);
    }

    //获取日软件流量信息
    public static List<TrafficStatsInfo> getDayTrafficMonitorInfos(Context context, String nowDate) {
        return getContentProviderDao().getDayTrafficMonitorInfos(context, nowDate);
    }

    //获取taskisUp数据
    public static TaskUpInfo getTaskisUp(Context context, String workNo) {
        return getContentProviderDao().getTaskisUp(context, workNo);
    }

    //保存TaskUpInfo
    public static void saveTaskUpInfo(final Context context, final TaskUpInfo taskUpInfo) {
        // TaskUpInfo is saved through FixedThreadUtil, while getTaskisUp and deleteTaskUpInfo call
        // the DAO directly.
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                getContentProviderDao().saveTaskUpInfo(context, taskUpInfo);
            }
        });
    }

    //删除TaskUpInfo
    public static boolean deleteTaskUpInfo(Context context) {
        return getContentProviderDao().deleteTaskUpInfo(context);
    }

    //保存TaskConstantInfo
    public static void saveTaskConstantInfo(final Context context, final String taskNo) {
        // Only the task number is handed over; the DAO builds the stored record from it.
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                getContentProviderDao().saveTaskConstantInfo(context, taskNo);
            }
        });
    }

    //清空TaskConstantInfo
    public static void deleteTaskConstantInfo(Context context) {
        // Clears on the caller's thread while saveTaskConstantInfo hands its write to
        // FixedThreadUtil, so this class does not order the two against each other.
        getContentProviderDao().deleteTaskConstantInfo(context);
    }

    //获取TaskConstantInfo 获取 默认界面数据
    public static ArrayList<DataBean> getTaskConstantInfo(Context context) {
        return getContentProviderDao().getTaskConstantInfo(context);
    }


    //保存BehaviorTrajectoryInfo
    public static void saveBehaviorTrajectoryInfo(final Context context, final BehaviorTrajectoryInfo behaviorTrajectoryInfo) {
        // Note that the DAO method called here is saveBehaviorTrajectoryInfoContext, not a method
        // named like this one.
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                getContentProviderDao().saveBehaviorTrajectoryInfoContext(context, behaviorTrajectoryInfo);
            }
        });
    }

    //删除BehaviorTrajectoryInfo
    public static void deleteBehaviorTrajectoryInfo(Context context, String userId, String appNo) {
        // Deletion is keyed by both userId and appNo, the same pair that getBehaviorTrajectoryInfo
        // reads by.
        getContentProviderDao().deleteBehaviorTrajectoryInfo(context, userId, appNo);
    }

    //更新BehaviorTrajectoryInfo
    public static boolean updateBehaviorTrajectoryInfo(Context context, String behaviorTrajectoryJson) {
        return getContentProviderDao().updateBehaviorTrajectoryInfo(context, behaviorTrajectoryJson);
    }

    //获取BehaviorTrajectoryInfo
    public static ArrayList<BehaviorTrajectoryInfo> getBehaviorTrajectoryInfo(Context context, String userId, String appNo) {
        return getContentProviderDao().getBehaviorTrajectoryInfo(context, userId, appNo);
    }

    //保存离线消息
    public static void saveMsgOffline(final Context context, final MsgOfflineInfo msgOfflineInfo) {
        // Offline messages are stored in the background. getMsgOffline then reads them back
        // filtered by topic and time on the caller's thread.
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                getContentProviderDao().saveMsgOffline(context, msgOfflineInfo);
            }
        });
    }

    //获取离线消息
    public static ArrayList<MsgOfflineInfo> getMsgOffline(Context context, String topic, String time) {
        return getContentProviderDao().getMsgOffline(context, topic, time);
    }
}
