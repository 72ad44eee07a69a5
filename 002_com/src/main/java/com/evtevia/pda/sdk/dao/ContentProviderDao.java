package com.evtevia.pda.sdk.dao;

import android.content.Context;

import com.evtevia.pda.baselibrary.exception.ExceptionInfo;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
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
import com.evtevia.pda.sdk.entity.table.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 数据Dao
 */
public interface ContentProviderDao {
    /**
     * 保存或更新收藏，置顶，安装按钮等操作
     *
     * @param entity
     */
    void saveAppBaseInfo(Context context, AppBaseInfo entity);

    /**
     * 获取应用列表
     *
     * @return
     */
    List<AppBaseInfo> getAppBaseInfoList(Context context);

    /**
     * 获取分类列表
     *
     * @return
     */
    List<AppBaseInfo> getAppTypeList(Context context);

    /**
     * 通过包名获取应用信息
     *
     * @param packageName
     * @return
     */
    AppBaseInfo getAppBaseInfoByPackageName(Context context, String packageName);


    /**
     * 保存或者更新应用安装状态
     *
     * @param infos
     * @param type
     */
    void saveOrUpdateAppInstallInfoList(Context context, List<AppBaseInfo> infos, int type);

    /**
     * 获取应用安装状态信息
     *
     * @return
     */
    List<AppBaseInfo> getAppInstallInfoList(Context context);

    /**
     * 通过包名查询 AppApkInfo
     *
     * @param packageName
     * @return
     */
    AppApkInfo getAppApkInfoByPackageName(Context context, String packageName);

    /**
     * 通过 AppNo 或者 PackageName 更新应用安装状态
     *
     * @param packageName
     * @param sqType      状态
     * @param versionCode 版本号
     * @return
     */
    boolean saveOrUpdateAppApkInfoState(Context context, String packageName, int sqType, String versionCode);


    /**
     * 通过 AppNo 或者版本号更新应用安装状态
     *
     * @param appNo
     * @param sqType
     * @param versionCode
     * @return
     */
    boolean saveOrUpdateAppApkInfoState(Context context, String packageName, int sqType, String versionCode, String appNo);

    /**
     * 获取新增或者更新的应用列表
     *
     * @param
     * @return
     */
    List<AppApkInfo> selectAppBaseInfoByAddUpdate(Context context, String addUpdate);

    /**
     * 根据 appNo 更新新增或者更新 更新状态
     *
     * @param appNo
     * @param isState 状态标识
     */
    boolean saveAddOrUpdateAppBaseInfoState(Context context, String appNo, String isState);

    /**
     * 删除桌面应用
     *
     * @return 是否成功
     */
    boolean deletAppBaseInfo(Context context);

    /**
     * 删除桌面应用 通过 appNo
     *
     * @param appNo
     */
    boolean deletAppBaseInfoByAppNo(Context context, String appNo);


    /**
     * 获取收藏应用列表
     *
     * @return List<AppBaseInfo>
     */
    List<AppBaseInfo> getMarketTopInfo(Context context);

    /**
     * 获取指定桌面(分类)的收藏应用列表
     */
    List<AppBaseInfo> getSortMarketTopInfo(Context context, String appVerSort);

    /**
     * 更新状态
     *
     * @param appPackage 应用包名
     * @param apkFileState 更新状态
     * @return
     */
    boolean updateAppBaseInfoApkState(Context context, String appPackage, int apkFileState);

    /**
     * 删除收藏列表中的标识
     *
     * @param packageName
     * @return
     */
    boolean deleteMarketDesktopInfo(Context context, String packageName);

    /**
     * 保存 Market 应用信息
     *
     * @param infos
     */
    void saveMarketDesktopInfo(Context context, List<AppBaseInfo> infos);

    /**
     * 保存或者更新 桌面或者收藏的列表
     *
     * @param infos
     * @param desktopValue
     */
    void saveDesktopInfo(Context context, List<AppBaseInfo> infos, String desktopValue);


    /**
     * 通过检索条件查询市场审核的应用app信息（模糊查询）
     */
    List<AppBaseInfo> getAppBaseInfoListBySearchAppName(Context context, String searchAppName);

    /**
     * 删除所有Traffic重点统计数据
     */
    void clearTrafficStatsInfo(Context context);

    /**
     * 保存TrafficStatsInfo数据入库
     *
     * @param trafficStatsInfo
     * @return void
     */
    void saveTrafficStats(Context context, TrafficStatsInfo trafficStatsInfo);

    /**
     * 查询天Traffic重点统计数据
     *
     * @Param dayTime
     */
    List<TrafficStatsInfo> getDayTrafficMonitorInfos(Context context, String dayTime);

    /**
     * 查询月Traffic重点统计数据
     *
     * @Param monthTime
     */
    List<TrafficStatsInfo> getMonthTrafficMonitorInfos(Context context, String monthTime);

    /**
     * 获取所有Traffic重点统计数据
     */
    List<TrafficStatsInfo> getTrafficStatsInfos(Context context);

    /**
     * 保存Cache模块缓存Url
     */
    void saveFileInfo(Context context, FileInfo fileInfo);

    /**
     * 查询Cache模块缓存Url
     */
    FileInfo getFileInfo(Context context, String SERVER_URL);

    /**
     * 存储异常日志
     */
    void saveExceptionInfo(Context context, ExceptionInfo exceptionInfo);

    /**
     * 异常采集模块时时生成数据
     *
     * @return
     */
    List<ExceptionInfo> getExceptionInfoList(Context context);

    /**
     * 存储离线的消息
     *
     * @param msgOfflineInfo
     */
    void saveMsgOffline(Context context, MsgOfflineInfo msgOfflineInfo);

    /**
     * 根据删除状态更新【后台对于已经接收处理完的】
     *
     * @param id
     * @return
     */
    boolean updateBehaviorTrajectoryInfo(Context context, String id);

    /**
     * 获取消息记录信息数据（获取未处理的数据）
     *
     * @return
     */
    ArrayList<MsgOfflineInfo> getMsgOffline(Context context, String topic, String time);

    /**
     * 判断是否有注册的用户信息
     *
     * @return
     */
    RegisterInfo getRegisterInfo(Context context);

    /**
     * 删除注册用户信息
     */
    boolean deleteRegisterInfo(Context context);

    /**
     * 存储注册信息
     */
    void saveRegisterInfo(Context context, RegisterInfo registerInfo);

    /**
     * 用户行为轨迹表
     */
    void saveBehaviorTrajectoryInfoContext(Context context, BehaviorTrajectoryInfo behaviorTrajectoryInfo);

    /**
     * 删除用户行为轨迹表的数据
     */
    void deleteBehaviorTrajectoryInfo(Context context, String businessIdentification, String sonBusinessIdentification);

    /**
     * 获取用户行为轨迹表的数据
     */
    ArrayList<BehaviorTrajectoryInfo> getBehaviorTrajectoryInfo(Context context, String businessIdentification, String sonBusinessIdentification);

    /**
     * 查询静默安装任务
     */
    TaskUpInfo getTaskisUp(Context context, String taskNO);

    /**
     * 新增静默安装任务
     */
    void saveTaskUpInfo(Context context, TaskUpInfo taskUpInfo);

    /**
     * 删除静默安装任务
     */
    boolean deleteTaskUpInfo(Context context);

    /**
     * 保存基础检验任务
     */
    void saveOrUpdateBaseTaskInfo(Context context, List<BaseTaskInfo> infos);

    /**
     * 查询基础检验任务条数
     */
    int getSonTaskNumInfo(Context context, String[] taskNos);

    /**
     * 查询子检验任务
     */
    List<BaseTaskInfo> getBaseTaskInfoList(Context context, String[] taskNos);

    /**
     * 保存登录的用户信息
     */
    void saveUserInfoList(Context context, String userInfo);

    /**
     * 请求用户信息
     */
    List<UserInfo.User> getUserInfoList(Context context, String userCode);

    /**
     * 删除所有的用户信息
     */
    boolean deleteUserInfoList(Context context);

    /**
     * 保存系统常量信息
     */
    void saveTaskConstantInfo(Context context, String data);

    /**
     * 查询系统常量信息
     */
    ArrayList<DataBean> getTaskConstantInfo(Context context);

    /**
     * 删除系统常量信息
     */
    void deleteTaskConstantInfo(Context context);

    /**
     * Stores one preference entry described by SharepreferenceInfo. Like every method here, it
     * takes the Context to use as its first argument.
     */
    void setSharepreference(Context context, SharepreferenceInfo info);

    /**
     * Looks up a stored value by the flag and name pair and returns it as a String.
     */
    String getSharepreferenceValue(Context context, String flag, String name);

    /**
     * Same lookup by flag and name, returned as a primitive boolean. It cannot signal a missing
     * entry with null, so the implementation must choose a default.
     */
    boolean getSharepreferenceBooleanValue(Context context, String flag, String name);
}
