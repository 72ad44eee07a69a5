/*
 * Factory for the per-table data-access objects, most of them declared here as static nested
 * subclasses of BaseDao that fix its type argument to one entity. Each getter builds a new
 * instance on every call, and that instance copies the session DBManager holds at that moment.
 * Getters called before DBManager.init therefore give objects with a null session. The Context
 * argument is only handed on to the BaseDao constructor. Three nested classes add their own
 * deletes, which first select rows with a raw where clause through queryObject and then remove
 * them one at a time with deleteObject.
 */
package com.evtevia.pda.greendao.dao;

import android.content.Context;
import android.text.TextUtils;

import com.evtevia.pda.greendao.entity.AppApkInfo;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.entity.AppDesktopInfo;
import com.evtevia.pda.greendao.entity.AppInfo;
import com.evtevia.pda.greendao.entity.AppInstallInfo;
import com.evtevia.pda.greendao.entity.BehaviorTrajectoryInfo;
import com.evtevia.pda.greendao.entity.ExceptionInfo;
import com.evtevia.pda.greendao.entity.FileInfo;
import com.evtevia.pda.greendao.entity.MarketDesktopInfo;
import com.evtevia.pda.greendao.entity.RegisterInfo;
import com.evtevia.pda.greendao.entity.SharepreferenceInfo;
import com.evtevia.pda.greendao.entity.TaskUpInfo;
import com.evtevia.pda.greendao.entity.TrafficStatsInfo;
import com.evtevia.pda.greendao.entity.knowls.DiagsInfo;
import com.evtevia.pda.greendao.entity.knowls.InstrsInfo;
import com.evtevia.pda.greendao.entity.knowls.KnowInfoResult;
import com.evtevia.pda.greendao.entity.knowls.KnowlsInfo;
import com.evtevia.pda.greendao.entity.knowls.RepairsInfo;
import com.evtevia.pda.greendao.entity.message.MsgDetailInfo;
import com.evtevia.pda.greendao.entity.message.MsgInfo;
import com.evtevia.pda.greendao.entity.message.MsgListInfo;
import com.evtevia.pda.greendao.entity.message.MsgOfflineInfo;
import com.evtevia.pda.greendao.entity.message.NewMgsInfo;
import com.evtevia.pda.greendao.entity.task.BaseTaskInfo;
import com.evtevia.pda.greendao.entity.task.DataBean;

import java.util.List;

public class DBCommit {
    private static AppDesktopInfoDBManager mAppDesktopInfoDBManager;
    private static AppApkInfoDBManager mAppApkInfoDBManager;
    private static MarketDesktopInfoDBManager mMarketDesktopInfoDBManager;
    private static MsgListInfoDBManager mMsgListInfoDBManager;
    private static MsgInfoDBManager mMsgInfoDBManager;
    private static MsgDetailInfoDBManager mMsgDetailInfoDBManager;
    private static KnowInfoResultDBManager mKnowInfoResultDBManager;
    private static InstrsInfoDBManager mInstrsInfoDBManager;
    private static DiagsInfoDBManager mDiagsInfoDBManager;
    private static RepairsInfoDBManager mRepairsInfoDBManager;
    private static RegisterInfoDBManager mRegisterInfoDBManager;
    private static FileInfoDBManager mFileInfoDBManager;
    private static TaskUpInfoManager taskUpInfoManager;
    private static AppBaseInfoDBManager mAppBaseInfoDBManager;
    private static BaseTaskInfoDBManager mBaseTaskInfoDBManager;
    private static ExceptionInfoDBManager mExceptionInfoDBManager;
    private static TrafficStatsInfoManager mTrafficStatsInfo;
    private static KnowsInfoDBManager mKnowsInfoDBManager;
    private static SharepreferenceInfoDBManager mSharepreferenceInfoDBManager;
    private static AppInfoDBManager mAppInfoDBManager;
    private static AppInstallInfoDBManager mAppInstallInfoDBManager;
    private static NewMgsInfoDBManager mNewMgsInfoDBManager;
    private static TaskConstantManager taskConstantManager;
    private static MeterAuthInfoDBManager meterAuthInfoDBManager;
    private static BusiInfoDBManager busiInfoDBManager;
    private static BehaviorTrajectoryManager behaviorTrajectoryManager;
    private static MsgOfflineManager msgOfflineManager;
    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.RegisterInfoDBManager
     * @Title: getRegisterInfoInstance
     * @Description: 获取认证信息数据库管理类实例
     **/
    public static RegisterInfoDBManager getRegisterInfoInstance(Context context) {
        // Named ...Instance unlike the other getters, but it also returns a newly built object
        // rather than a shared one.
        return new RegisterInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.TrafficStatsInfoManager
     * @Title: getTrafficStatsInfoManager
     * @Description: 获取流量统计类实例
     **/
    public static TrafficStatsInfoManager getTrafficStatsInfoManager(Context context) {
        // A new manager per call, so two callers never share one TrafficStatsInfoManager or its
        // session reference.
        return new TrafficStatsInfoManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.ExceptionInfoDBManager
     * @Title: getExceptionInfoDBManager
     * @Description: 获取异常类实例
     **/
    public static ExceptionInfoDBManager getExceptionInfoDBManager(Context context) {
        return new ExceptionInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.KnowsInfoDBManager
     * @Title: getKnowsInfoDBManager
     * @Description: 获取知识库信息
     **/
    public static KnowsInfoDBManager getKnowsInfoDBManager(Context context) {
        // Returns the manager typed on KnowlsInfo, whose inherited queries use KnowlsInfo.class as
        // the DAO key.
        return new KnowsInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.SharepreferenceInfoDBManager
     * @Title: getSharepreferenceInfoDBManager
     * @Description: 获取SharepreferenceInfo数据库管理类实例
     **/
    public static SharepreferenceInfoDBManager getSharepreferenceInfoDBManager(Context context) {
        return new SharepreferenceInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.AppInfoDBManager
     * @Title: getAppInfoDBManager
     * @Description: 获取应用信息数据库管理类实例
     **/
    public static AppInfoDBManager getAppInfoDBManager(Context context) {
        return new AppInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.AppDesktopInfoDBManager
     * @Title: getAppDesktopInfoDBManager
     * @Description: 获取桌面应用信息数据库管理类实例
     **/
    public static AppDesktopInfoDBManager getAppDesktopInfoDBManager(Context context) {
        // Desktop app rows go through this manager; for example, queryAll(AppDesktopInfo.class)
        // loads the whole table.
        return new AppDesktopInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.AppBaseInfoDBManager
     * @Title: getAppBaseInfoDBManager
     * @Description: 获取应用基本信息数据库管理类实例
     **/
    public static AppBaseInfoDBManager getAppBaseInfoDBManager(Context context) {
        return new AppBaseInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.FileInfoDBManager
     * @Title: getFileInfoDBManager
     * @Description: 获取文件信息数据库管理类实例
     **/
    public static FileInfoDBManager getFileInfoDBManager(Context context) {
        return new FileInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.RepairsInfoDBManager
     * @Title: getRepairsInfoDBManager
     * @Description: 获取RepairsInfo
     **/
    public static RepairsInfoDBManager getRepairsInfoDBManager(Context context) {
        return new RepairsInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.DiagsInfoDBManager
     * @Title: getDiagsInfoDBManager
     * @Description: 获取DiagsInfo
     **/
    public static DiagsInfoDBManager getDiagsInfoDBManager(Context context) {
        return new DiagsInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.InstrsInfoDBManager
     * @Title: getInstrsInfoDBManager
     * @Description: 获取InstrsInfo
     **/
    public static InstrsInfoDBManager getInstrsInfoDBManager(Context context) {
        return new InstrsInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.KnowInfoResultDBManager
     * @Title: getKnowInfoResultDBManager
     * @Description: 获取KnowInfoResult
     **/
    public static KnowInfoResultDBManager getKnowInfoResultDBManager(Context context) {
        // Each of the knowledge-base getters here builds its own manager over a separate entity
        // from the knowls package.
        return new KnowInfoResultDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.MsgInfoDBManager
     * @Title: getMsgInfoDBManager
     * @Description: 消息基本信息管理工具
     **/
    public static MsgInfoDBManager getMsgInfoDBManager(Context context) {
        return new MsgInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.MsgDetailInfoDBManager
     * @Title: getMsgDetailInfoDBManager
     * @Description: 消息详情
     **/
    public static MsgDetailInfoDBManager getMsgDetailInfoDBManager(Context context) {
        return new MsgDetailInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.MsgListInfoDBManager
     * @Title: getMsgListInfoDBManager
     * @Description: 获取消息列表
     **/
    public static MsgListInfoDBManager getMsgListInfoDBManager(Context context) {
        // Message list, detail and info rows each have their own manager and their own table.
        return new MsgListInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.MarketDesktopInfoDBManager
     * @Title: getMarketDesktopInfoDBManager
     * @Description: 市场部桌面配置管理工具
     **/
    public static MarketDesktopInfoDBManager getMarketDesktopInfoDBManager(Context context) {
        return new MarketDesktopInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.AppApkInfoDBManager
     * @Title: getAppApkInfoDBManager
     **/
    public static AppApkInfoDBManager getAppApkInfoDBManager(Context context) {
        return new AppApkInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.BaseTaskInfoDBManager
     * @Title: getBaseTaskInfoDBManager
     * @Description: 获取任务基本信息表
     **/
    public static BaseTaskInfoDBManager getBaseTaskInfoDBManager(Context context) {
        // The returned manager also offers deleteBaseTaskInfo for removing every task with a given
        // appNo.
        return new BaseTaskInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.AppInstallInfoDBManager
     * @Title: getAppInstallInfoDBManager
     * @Description: 应用安装数据库管理类
     **/
    public static AppInstallInfoDBManager getAppInstallInfoDBManager(Context context) {
        return new AppInstallInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.NewMgsInfoDBManager
     * @Title: getNewMgsInfoDBManager
     * @Description: 获取新消息实例
     **/
    public static NewMgsInfoDBManager getNewMgsInfoDBManager(Context context) {
        return new NewMgsInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.TaskUpInfoManager
     * @Title: getTaskUpInfoManager
     **/
    public static TaskUpInfoManager getTaskUpInfoManager(Context context) {
        return new TaskUpInfoManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.TaskConstantManager
     * @Title: getTaskConstantManager
     **/
    public static TaskConstantManager getTaskConstantManager(Context context) {
        return new TaskConstantManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.MeterAuthInfoDBManager
     * @Title: getMeterAuthInfoDBManager
     * @Description: 验证计量设备管理工具
     **/
    public static MeterAuthInfoDBManager getMeterAuthInfoDBManager(Context context) {
        // This type is not nested in DBCommit; it resolves from this same package.
        return new MeterAuthInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.BusiInfoDBManager
     * @Title: getBusiInfoDBManager
     * @Description: 业务信息管理工具
     **/
    public static BusiInfoDBManager getBusiInfoDBManager(Context context) {
        // Returns the top-level BusiInfoDBManager, whose lookups key on ORDER_FLAG.
        return new BusiInfoDBManager(context);
    }

    /**
     * @return com.evtevia.pda.greendao.dao.DBCommit.BehaviorTrajectoryManager
     * @Title: getBehaviorTrajectoryManager
     * @Description: 操作流程管理工具
     **/
    public static BehaviorTrajectoryManager getBehaviorTrajectoryManager(Context context) {
        // The returned manager also offers a delete keyed on business identifiers.
        return new BehaviorTrajectoryManager(context);
    }

    public static MsgOfflineManager getMsgOfflineManager(Context context) {
        // Builds a new MsgOfflineManager bound to MsgOfflineInfo rows.
        return new MsgOfflineManager(context);
    }

    /**
     * Binds BaseDao to MsgOfflineInfo from the message package; every operation is inherited, with
     * MsgOfflineInfo.class passed as daoClass.
     */
    public static class MsgOfflineManager extends BaseDao<MsgOfflineInfo> {

        public MsgOfflineManager(Context context) {
            super(context);
        }
    }

    /**
     * Binds BaseDao to BehaviorTrajectoryInfo and adds a bulk delete keyed on the business
     * identifiers.
     */
    public static class BehaviorTrajectoryManager extends BaseDao<BehaviorTrajectoryInfo> {

        public BehaviorTrajectoryManager(Context context) {
            super(context);
        }

        /**
         * Returns nothing, so callers cannot tell whether any row was found or removed.
         */
        public void deleteBehaviorTrajectoryInfoFromBusinessIdentification(
                String businessIdentification, String sonBusinessIdentification) {
            List<BehaviorTrajectoryInfo> trajectoryInfos;
            // A non-empty child identifier narrows the match to both columns. Null or empty
            // matches on businessIdentification alone, so every child row under it is removed.
            if (!TextUtils.isEmpty(sonBusinessIdentification)) {
                trajectoryInfos = queryObject(
                        BehaviorTrajectoryInfo.class,
                        " where businessIdentification = ? and sonBusinessIdentification = ?",
                        businessIdentification, sonBusinessIdentification);
            } else {
                trajectoryInfos = queryObject(
                        BehaviorTrajectoryInfo.class,
                        " where businessIdentification = ?",
                        businessIdentification);
            }

            // Rows are deleted one call at a time, outside a shared transaction, and the per-row
            // results are not collected.
            if (trajectoryInfos != null && !trajectoryInfos.isEmpty()) {
                for (int i = 0; i < trajectoryInfos.size(); i++) {
                    deleteObject(trajectoryInfos.get(i));
                }
            }
        }
    }

    /**
     * Binds BaseDao to DataBean from the task package; nothing is added.
     */
    public static class TaskConstantManager extends BaseDao<DataBean> {

        public TaskConstantManager(Context context) {
            super(context);
        }
    }

    /**
     * Binds BaseDao to NewMgsInfo from the message package; nothing is added.
     */
    public static class NewMgsInfoDBManager extends BaseDao<NewMgsInfo> {

        public NewMgsInfoDBManager(Context context) {
            super(context);
        }
    }

    /**
     * Binds BaseDao to AppInstallInfo; every operation is inherited.
     */
    public static class AppInstallInfoDBManager extends BaseDao<AppInstallInfo> {

        public AppInstallInfoDBManager(Context context) {
            super(context);
        }
    }

    /**
     * Binds BaseDao to BaseTaskInfo and adds deletion of all tasks that share an appNo.
     */
    public static class BaseTaskInfoDBManager extends BaseDao<BaseTaskInfo> {

        public BaseTaskInfoDBManager(Context context) {
            super(context);
        }

        /**
         * Returns the result of the last deleteObject only. For example, three matches where the
         * first delete fails and the other two succeed give true.
         */
        public boolean deleteBaseTaskInfo(String appNo) {
            boolean flag = false;
            List<BaseTaskInfo> baseTaskInfos = queryObject(BaseTaskInfo.class,
                    " where appNo = ?", appNo);
            // No match, or a query that threw and left null, returns false before any delete is
            // tried.
            if (baseTaskInfos == null || baseTaskInfos.size() <= 0) {
                return false;
            }
            for (BaseTaskInfo baseTaskInfo : baseTaskInfos) {
                flag = deleteObject(baseTaskInfo);
            }

            return flag;
        }
    }

    /**
     * Binds BaseDao to AppApkInfo; every operation is inherited.
     */
    public static class AppApkInfoDBManager extends BaseDao<AppApkInfo> {

        public AppApkInfoDBManager(Context context) {
            super(context);
        }
    }

    /**
     * Binds BaseDao to MarketDesktopInfo and adds deletes by package name or by dId.
     */
    public static class MarketDesktopInfoDBManager extends BaseDao<MarketDesktopInfo> {

        public MarketDesktopInfoDBManager(Context context) {
            super(context);
        }

        public boolean deleteMarketDeskTopInfo(String appPackage) {
            List<MarketDesktopInfo> marketDesktopInfos = queryObject(
                    MarketDesktopInfo.class, " where appPackage = ?", appPackage);
            if (marketDesktopInfos == null || marketDesktopInfos.size() <= 0) {
                return false;
            }
            // When several rows share appPackage, only the first one the query returns is deleted;
            // the rest stay.
            return deleteObject(marketDesktopInfos.get(0));
        }

        /**
         * Same pattern keyed on the dId column: the first match is deleted and its result
         * returned, and no match returns false.
         */
        public boolean deleteMarketDeskTopInfoFromDid(String dId) {
            List<MarketDesktopInfo> marketDesktopInfos = queryObject(
                    MarketDesktopInfo.class, " where dId = ?", dId);
            if (marketDesktopInfos == null || marketDesktopInfos.size() <= 0) {
                return false;
            }
            if (marketDesktopInfos.size() > 0) {
                return deleteObject(marketDesktopInfos.get(0));
            }
            return false;
        }
    }

    /**
     * Binds BaseDao to TrafficStatsInfo; nothing is added.
     */
    public static class TrafficStatsInfoManager extends BaseDao<TrafficStatsInfo> {

        public TrafficStatsInfoManager(Context context) {
            super(context);
        }
    }

    /**
     * Binds BaseDao to MsgListInfo from the message package.
     */
    public static class MsgListInfoDBManager extends BaseDao<MsgListInfo> {

        public MsgListInfoDBManager(Context context) {
            super(context);
        }
    }

    /**
     * Binds BaseDao to MsgDetailInfo from the message package.
     */
    public static class MsgDetailInfoDBManager extends BaseDao<MsgDetailInfo> {

        public MsgDetailInfoDBManager(Context context) {
            super(context);
        }
    }

    /**
     * Binds BaseDao to MsgInfo from the message package.
     */
    public static class MsgInfoDBManager extends BaseDao<MsgInfo> {

        public MsgInfoDBManager(Context context) {
            super(context);
        }
    }

    /**
     * Binds BaseDao to KnowInfoResult from the knowls package.
     */
    public static class KnowInfoResultDBManager extends BaseDao<KnowInfoResult> {

        public KnowInfoResultDBManager(Context context) {
            super(context);
        }

    }

    /**
     * Binds BaseDao to InstrsInfo from the knowls package.
     */
    public static class InstrsInfoDBManager extends BaseDao<InstrsInfo> {

        public InstrsInfoDBManager(Context context) {
            super(context);
        }
    }

    /**
     * Binds BaseDao to DiagsInfo from the knowls package.
     */
    public static class DiagsInfoDBManager extends BaseDao<DiagsInfo> {

        public DiagsInfoDBManager(Context context) {
            super(context);
        }

    }

    /**
     * Binds BaseDao to RepairsInfo from the knowls package.
     */
    public static class RepairsInfoDBManager extends BaseDao<RepairsInfo> {

        public RepairsInfoDBManager(Context context) {
            super(context);
        }
    }

    /**
     * Binds BaseDao to FileInfo; every operation is inherited.
     */
    public static class FileInfoDBManager extends BaseDao<FileInfo> {

        public FileInfoDBManager(Context context) {
            super(context);
        }

    }

    /**
     * Binds BaseDao to TaskUpInfo; every operation is inherited.
     */
    public static class TaskUpInfoManager extends BaseDao<TaskUpInfo> {

        public TaskUpInfoManager(Context context) {
            super(context);
        }

    }

    /**
     * Binds BaseDao to AppBaseInfo; every operation is inherited.
     */
    public static class AppBaseInfoDBManager extends BaseDao<AppBaseInfo> {

        public AppBaseInfoDBManager(Context context) {
            super(context);
        }

    }

    /**
     * Binds BaseDao to AppDesktopInfo; every operation is inherited.
     */
    public static class AppDesktopInfoDBManager extends BaseDao<AppDesktopInfo> {

        public AppDesktopInfoDBManager(Context context) {
            super(context);
        }

    }

    /**
     * Binds BaseDao to AppInfo; every operation is inherited.
     */
    public static class AppInfoDBManager extends BaseDao<AppInfo> {

        public AppInfoDBManager(Context context) {
            super(context);
        }

    }

    /**
     * Binds BaseDao to SharepreferenceInfo, so those values are stored as database rows.
     */
    public static class SharepreferenceInfoDBManager extends BaseDao<SharepreferenceInfo> {

        public SharepreferenceInfoDBManager(Context context) {
            super(context);
        }

    }

    /**
     * Binds BaseDao to KnowlsInfo from the knowls package; nothing is added.
     */
    public static class KnowsInfoDBManager extends BaseDao<KnowlsInfo> {

        public KnowsInfoDBManager(Context context) {
            super(context);
        }

    }

    /**
     * Binds BaseDao to ExceptionInfo; every operation is inherited.
     */
    public static class ExceptionInfoDBManager extends BaseDao<ExceptionInfo> {

        public ExceptionInfoDBManager(Context context) {
            super(context);
        }

    }

    /**
     * Binds BaseDao to RegisterInfo; every operation is inherited.
     */
    public static class RegisterInfoDBManager extends BaseDao<RegisterInfo> {

        public RegisterInfoDBManager(Context context) {
            super(context);
        }
    }

}
