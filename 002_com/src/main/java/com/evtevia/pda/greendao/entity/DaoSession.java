/*
 * Builds one database session that owns a data-access object for each of 31 stored entity types
 * and hands them out through getters. The constructor runs in three fixed phases: it copies and
 * prepares each per-type configuration from the shared map, builds each DAO from its copy with
 * this session as owner, then registers each DAO under its entity class. The per-type
 * configurations are the only mutable state the DAOs share with the session, since each holds the
 * identity cache that clear() empties. Entity classes from the knowls, message and task
 * subpackages are imported; the rest come from this package.
 */
package com.evtevia.pda.greendao.entity;

import com.evtevia.pda.greendao.entity.knowls.DiagsInfo;
import com.evtevia.pda.greendao.entity.knowls.DiagsInfoDao;
import com.evtevia.pda.greendao.entity.knowls.InstrsInfo;
import com.evtevia.pda.greendao.entity.knowls.InstrsInfoDao;
import com.evtevia.pda.greendao.entity.knowls.KnowInfoResult;
import com.evtevia.pda.greendao.entity.knowls.KnowInfoResultDao;
import com.evtevia.pda.greendao.entity.knowls.KnowlsInfo;
import com.evtevia.pda.greendao.entity.knowls.KnowlsInfoDao;
import com.evtevia.pda.greendao.entity.knowls.RepairsInfo;
import com.evtevia.pda.greendao.entity.knowls.RepairsInfoDao;
import com.evtevia.pda.greendao.entity.message.MsgDetailInfo;
import com.evtevia.pda.greendao.entity.message.MsgDetailInfoDao;
import com.evtevia.pda.greendao.entity.message.MsgInfo;
import com.evtevia.pda.greendao.entity.message.MsgInfoDao;
import com.evtevia.pda.greendao.entity.message.MsgListInfo;
import com.evtevia.pda.greendao.entity.message.MsgListInfoDao;
import com.evtevia.pda.greendao.entity.message.MsgOfflineInfo;
import com.evtevia.pda.greendao.entity.message.MsgOfflineInfoDao;
import com.evtevia.pda.greendao.entity.message.NewMgsInfo;
import com.evtevia.pda.greendao.entity.message.NewMgsInfoDao;
import com.evtevia.pda.greendao.entity.message.NoticeMessage;
import com.evtevia.pda.greendao.entity.message.NoticeMessageDao;
import com.evtevia.pda.greendao.entity.task.BaseTaskInfo;
import com.evtevia.pda.greendao.entity.task.BaseTaskInfoDao;
import com.evtevia.pda.greendao.entity.task.DataBean;
import com.evtevia.pda.greendao.entity.task.DataBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends the library's base session, which keeps the database and a map from entity class to DAO.
 * registerDao fills that map so the base class's generic insert, update, load and delete calls can
 * pick the right DAO from an entity's class alone. Every field is final and set once in the
 * constructor, so a session's set of DAOs does not change after creation.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-private copies of the per-type configuration; each carries table metadata and,
     * depending on the scope type, an identity cache of loaded entities keyed by primary key.
     * clear() works on these copies, not on the DAOs.
     */
    private final DaoConfig appApkInfoDaoConfig;
    private final DaoConfig appBaseInfoDaoConfig;
    private final DaoConfig appDesktopInfoDaoConfig;
    private final DaoConfig appInfoDaoConfig;
    private final DaoConfig appInstallInfoDaoConfig;
    private final DaoConfig behaviorTrajectoryInfoDaoConfig;
    private final DaoConfig busiInfoDaoConfig;
    private final DaoConfig exceptionInfoDaoConfig;
    private final DaoConfig fileInfoDaoConfig;
    private final DaoConfig diagsInfoDaoConfig;
    private final DaoConfig instrsInfoDaoConfig;
    private final DaoConfig knowInfoResultDaoConfig;
    private final DaoConfig knowlsInfoDaoConfig;
    private final DaoConfig repairsInfoDaoConfig;
    private final DaoConfig marketDesktopInfoDaoConfig;
    private final DaoConfig msgDetailInfoDaoConfig;
    private final DaoConfig msgInfoDaoConfig;
    private final DaoConfig msgListInfoDaoConfig;
    private final DaoConfig msgOfflineInfoDaoConfig;
    private final DaoConfig newMgsInfoDaoConfig;
    private final DaoConfig noticeMessageDaoConfig;
    private final DaoConfig meterAuthInfoDaoConfig;
    private final DaoConfig notificationInfoDaoConfig;
    private final DaoConfig offlineMsgDaoConfig;
    private final DaoConfig registerInfoDaoConfig;
    private final DaoConfig sharepreferenceInfoDaoConfig;
    private final DaoConfig subscribeInfoDaoConfig;
    private final DaoConfig baseTaskInfoDaoConfig;
    private final DaoConfig dataBeanDaoConfig;
    private final DaoConfig taskUpInfoDaoConfig;
    private final DaoConfig trafficStatsInfoDaoConfig;

    /**
     * One DAO per entity type, each bound to the matching configuration above and to this session;
     * the getters below return these same instances on every call.
     */
    private final AppApkInfoDao appApkInfoDao;
    private final AppBaseInfoDao appBaseInfoDao;
    private final AppDesktopInfoDao appDesktopInfoDao;
    private final AppInfoDao appInfoDao;
    private final AppInstallInfoDao appInstallInfoDao;
    private final BehaviorTrajectoryInfoDao behaviorTrajectoryInfoDao;
    private final BusiInfoDao busiInfoDao;
    private final ExceptionInfoDao exceptionInfoDao;
    private final FileInfoDao fileInfoDao;
    private final DiagsInfoDao diagsInfoDao;
    private final InstrsInfoDao instrsInfoDao;
    private final KnowInfoResultDao knowInfoResultDao;
    private final KnowlsInfoDao knowlsInfoDao;
    private final RepairsInfoDao repairsInfoDao;
    private final MarketDesktopInfoDao marketDesktopInfoDao;
    private final MsgDetailInfoDao msgDetailInfoDao;
    private final MsgInfoDao msgInfoDao;
    private final MsgListInfoDao msgListInfoDao;
    private final MsgOfflineInfoDao msgOfflineInfoDao;
    private final NewMgsInfoDao newMgsInfoDao;
    private final NoticeMessageDao noticeMessageDao;
    private final MeterAuthInfoDao meterAuthInfoDao;
    private final NotificationInfoDao notificationInfoDao;
    private final OfflineMsgDao offlineMsgDao;
    private final RegisterInfoDao registerInfoDao;
    private final SharepreferenceInfoDao sharepreferenceInfoDao;
    private final SubscribeInfoDao subscribeInfoDao;
    private final BaseTaskInfoDao baseTaskInfoDao;
    private final DataBeanDao dataBeanDao;
    private final TaskUpInfoDao taskUpInfoDao;
    private final TrafficStatsInfoDao trafficStatsInfoDao;

    /**
     * The map must hold a configuration for every DAO class named below; if one is absent, get
     * returns null and the clone that follows throws a NullPointerException. The type argument
     * decides caching: with a session scope, loading the same key twice returns the same object,
     * while with no scope each load builds a fresh object.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // The base session keeps this database for its own transaction and query helpers; the DAOs
        // built below take their database from the configurations copied out of the map instead.
        super(db);

        // Cloning gives this session its own configuration object, because the map is shared by
        // every session made from it; without the copy, two sessions would share one identity
        // cache and clear() in one would drop cached entities in the other. The scope has to be
        // set on the copy before the DAO is built, since the DAO reads its identity cache from the
        // configuration when it is constructed.
        appApkInfoDaoConfig = daoConfigMap.get(AppApkInfoDao.class).clone();
        appApkInfoDaoConfig.initIdentityScope(type);

        appBaseInfoDaoConfig = daoConfigMap.get(AppBaseInfoDao.class).clone();
        appBaseInfoDaoConfig.initIdentityScope(type);

        appDesktopInfoDaoConfig = daoConfigMap.get(AppDesktopInfoDao.class).clone();
        appDesktopInfoDaoConfig.initIdentityScope(type);

        appInfoDaoConfig = daoConfigMap.get(AppInfoDao.class).clone();
        appInfoDaoConfig.initIdentityScope(type);

        appInstallInfoDaoConfig = daoConfigMap.get(AppInstallInfoDao.class).clone();
        appInstallInfoDaoConfig.initIdentityScope(type);

        behaviorTrajectoryInfoDaoConfig = daoConfigMap.get(BehaviorTrajectoryInfoDao.class).clone();
        behaviorTrajectoryInfoDaoConfig.initIdentityScope(type);

        busiInfoDaoConfig = daoConfigMap.get(BusiInfoDao.class).clone();
        busiInfoDaoConfig.initIdentityScope(type);

        exceptionInfoDaoConfig = daoConfigMap.get(ExceptionInfoDao.class).clone();
        exceptionInfoDaoConfig.initIdentityScope(type);

        fileInfoDaoConfig = daoConfigMap.get(FileInfoDao.class).clone();
        fileInfoDaoConfig.initIdentityScope(type);

        diagsInfoDaoConfig = daoConfigMap.get(DiagsInfoDao.class).clone();
        diagsInfoDaoConfig.initIdentityScope(type);

        instrsInfoDaoConfig = daoConfigMap.get(InstrsInfoDao.class).clone();
        instrsInfoDaoConfig.initIdentityScope(type);

        knowInfoResultDaoConfig = daoConfigMap.get(KnowInfoResultDao.class).clone();
        knowInfoResultDaoConfig.initIdentityScope(type);

        knowlsInfoDaoConfig = daoConfigMap.get(KnowlsInfoDao.class).clone();
        knowlsInfoDaoConfig.initIdentityScope(type);

        repairsInfoDaoConfig = daoConfigMap.get(RepairsInfoDao.class).clone();
        repairsInfoDaoConfig.initIdentityScope(type);

        marketDesktopInfoDaoConfig = daoConfigMap.get(MarketDesktopInfoDao.class).clone();
        marketDesktopInfoDaoConfig.initIdentityScope(type);

        msgDetailInfoDaoConfig = daoConfigMap.get(MsgDetailInfoDao.class).clone();
        msgDetailInfoDaoConfig.initIdentityScope(type);

        msgInfoDaoConfig = daoConfigMap.get(MsgInfoDao.class).clone();
        msgInfoDaoConfig.initIdentityScope(type);

        msgListInfoDaoConfig = daoConfigMap.get(MsgListInfoDao.class).clone();
        msgListInfoDaoConfig.initIdentityScope(type);

        msgOfflineInfoDaoConfig = daoConfigMap.get(MsgOfflineInfoDao.class).clone();
        msgOfflineInfoDaoConfig.initIdentityScope(type);

        newMgsInfoDaoConfig = daoConfigMap.get(NewMgsInfoDao.class).clone();
        newMgsInfoDaoConfig.initIdentityScope(type);

        noticeMessageDaoConfig = daoConfigMap.get(NoticeMessageDao.class).clone();
        noticeMessageDaoConfig.initIdentityScope(type);

        meterAuthInfoDaoConfig = daoConfigMap.get(MeterAuthInfoDao.class).clone();
        meterAuthInfoDaoConfig.initIdentityScope(type);

        notificationInfoDaoConfig = daoConfigMap.get(NotificationInfoDao.class).clone();
        notificationInfoDaoConfig.initIdentityScope(type);

        offlineMsgDaoConfig = daoConfigMap.get(OfflineMsgDao.class).clone();
        offlineMsgDaoConfig.initIdentityScope(type);

        registerInfoDaoConfig = daoConfigMap.get(RegisterInfoDao.class).clone();
        registerInfoDaoConfig.initIdentityScope(type);

        sharepreferenceInfoDaoConfig = daoConfigMap.get(SharepreferenceInfoDao.class).clone();
        sharepreferenceInfoDaoConfig.initIdentityScope(type);

        subscribeInfoDaoConfig = daoConfigMap.get(SubscribeInfoDao.class).clone();
        subscribeInfoDaoConfig.initIdentityScope(type);

        baseTaskInfoDaoConfig = daoConfigMap.get(BaseTaskInfoDao.class).clone();
        baseTaskInfoDaoConfig.initIdentityScope(type);

        dataBeanDaoConfig = daoConfigMap.get(DataBeanDao.class).clone();
        dataBeanDaoConfig.initIdentityScope(type);

        taskUpInfoDaoConfig = daoConfigMap.get(TaskUpInfoDao.class).clone();
        taskUpInfoDaoConfig.initIdentityScope(type);

        // This is the last of the 31 copies; every configuration is ready before any DAO is built,
        // so a missing map entry stops construction before a single DAO exists.
        trafficStatsInfoDaoConfig = daoConfigMap.get(TrafficStatsInfoDao.class).clone();
        trafficStatsInfoDaoConfig.initIdentityScope(type);

        // Each DAO is handed its prepared configuration and this session; the base DAO keeps both,
        // taking its identity cache and database from the configuration at this moment. Swapping
        // these lines above the cloning block would leave the DAOs reading configurations that do
        // not yet exist.
        appApkInfoDao = new AppApkInfoDao(appApkInfoDaoConfig, this);
        appBaseInfoDao = new AppBaseInfoDao(appBaseInfoDaoConfig, this);
        appDesktopInfoDao = new AppDesktopInfoDao(appDesktopInfoDaoConfig, this);
        appInfoDao = new AppInfoDao(appInfoDaoConfig, this);
        appInstallInfoDao = new AppInstallInfoDao(appInstallInfoDaoConfig, this);
        behaviorTrajectoryInfoDao = new BehaviorTrajectoryInfoDao(behaviorTrajectoryInfoDaoConfig, this);
        busiInfoDao = new BusiInfoDao(busiInfoDaoConfig, this);
        exceptionInfoDao = new ExceptionInfoDao(exceptionInfoDaoConfig, this);
        fileInfoDao = new FileInfoDao(fileInfoDaoConfig, this);
        diagsInfoDao = new DiagsInfoDao(diagsInfoDaoConfig, this);
        instrsInfoDao = new InstrsInfoDao(instrsInfoDaoConfig, this);
        knowInfoResultDao = new KnowInfoResultDao(knowInfoResultDaoConfig, this);
        knowlsInfoDao = new KnowlsInfoDao(knowlsInfoDaoConfig, this);
        repairsInfoDao = new RepairsInfoDao(repairsInfoDaoConfig, this);
        marketDesktopInfoDao = new MarketDesktopInfoDao(marketDesktopInfoDaoConfig, this);
        msgDetailInfoDao = new MsgDetailInfoDao(msgDetailInfoDaoConfig, this);
        msgInfoDao = new MsgInfoDao(msgInfoDaoConfig, this);
        msgListInfoDao = new MsgListInfoDao(msgListInfoDaoConfig, this);
        msgOfflineInfoDao = new MsgOfflineInfoDao(msgOfflineInfoDaoConfig, this);
        newMgsInfoDao = new NewMgsInfoDao(newMgsInfoDaoConfig, this);
        noticeMessageDao = new NoticeMessageDao(noticeMessageDaoConfig, this);
        meterAuthInfoDao = new MeterAuthInfoDao(meterAuthInfoDaoConfig, this);
        notificationInfoDao = new NotificationInfoDao(notificationInfoDaoConfig, this);
        offlineMsgDao = new OfflineMsgDao(offlineMsgDaoConfig, this);
        registerInfoDao = new RegisterInfoDao(registerInfoDaoConfig, this);
        sharepreferenceInfoDao = new SharepreferenceInfoDao(sharepreferenceInfoDaoConfig, this);
        subscribeInfoDao = new SubscribeInfoDao(subscribeInfoDaoConfig, this);
        baseTaskInfoDao = new BaseTaskInfoDao(baseTaskInfoDaoConfig, this);
        dataBeanDao = new DataBeanDao(dataBeanDaoConfig, this);
        taskUpInfoDao = new TaskUpInfoDao(taskUpInfoDaoConfig, this);
        // After this line every DAO field is set, so the registration calls below never place a
        // null value in the base class's lookup map.
        trafficStatsInfoDao = new TrafficStatsInfoDao(trafficStatsInfoDaoConfig, this);

        // Registration keys the base class's lookup map by exact entity class, so a generic call
        // such as insert on a MsgInfo object is routed to msgInfoDao; an entity class with no
        // entry here makes those generic calls fail with the library's DAO exception. Registering
        // a second DAO for the same class would replace the first entry, since the lookup is a
        // map.
        registerDao(AppApkInfo.class, appApkInfoDao);
        registerDao(AppBaseInfo.class, appBaseInfoDao);
        registerDao(AppDesktopInfo.class, appDesktopInfoDao);
        registerDao(AppInfo.class, appInfoDao);
        registerDao(AppInstallInfo.class, appInstallInfoDao);
        registerDao(BehaviorTrajectoryInfo.class, behaviorTrajectoryInfoDao);
        registerDao(BusiInfo.class, busiInfoDao);
        registerDao(ExceptionInfo.class, exceptionInfoDao);
        registerDao(FileInfo.class, fileInfoDao);
        registerDao(DiagsInfo.class, diagsInfoDao);
        registerDao(InstrsInfo.class, instrsInfoDao);
        registerDao(KnowInfoResult.class, knowInfoResultDao);
        registerDao(KnowlsInfo.class, knowlsInfoDao);
        registerDao(RepairsInfo.class, repairsInfoDao);
        registerDao(MarketDesktopInfo.class, marketDesktopInfoDao);
        registerDao(MsgDetailInfo.class, msgDetailInfoDao);
        registerDao(MsgInfo.class, msgInfoDao);
        registerDao(MsgListInfo.class, msgListInfoDao);
        registerDao(MsgOfflineInfo.class, msgOfflineInfoDao);
        registerDao(NewMgsInfo.class, newMgsInfoDao);
        registerDao(NoticeMessage.class, noticeMessageDao);
        registerDao(MeterAuthInfo.class, meterAuthInfoDao);
        registerDao(NotificationInfo.class, notificationInfoDao);
        registerDao(OfflineMsg.class, offlineMsgDao);
        registerDao(RegisterInfo.class, registerInfoDao);
        registerDao(SharepreferenceInfo.class, sharepreferenceInfoDao);
        registerDao(SubscribeInfo.class, subscribeInfoDao);
        registerDao(BaseTaskInfo.class, baseTaskInfoDao);
        registerDao(DataBean.class, dataBeanDao);
        registerDao(TaskUpInfo.class, taskUpInfoDao);
        // With this last call the base session's map holds 31 entries, one per entity class listed
        // above, and construction is complete.
        registerDao(TrafficStatsInfo.class, trafficStatsInfoDao);
    }

    /**
     * Empties the identity cache of each of the 31 configurations, so later loads read rows again
     * and build new objects instead of returning cached ones. For example, with a session scope,
     * two loads of key 5 through msgInfoDao return the same MsgInfo object; after clear(), a third
     * load returns a different object carrying the row's current values. Objects callers already
     * hold are left as they are, and the database itself is not touched. With no scope, the
     * configurations hold no cache and each call here has nothing to empty.
     */
    public void clear() {
        appApkInfoDaoConfig.clearIdentityScope();
        appBaseInfoDaoConfig.clearIdentityScope();
        appDesktopInfoDaoConfig.clearIdentityScope();
        appInfoDaoConfig.clearIdentityScope();
        appInstallInfoDaoConfig.clearIdentityScope();
        behaviorTrajectoryInfoDaoConfig.clearIdentityScope();
        busiInfoDaoConfig.clearIdentityScope();
        exceptionInfoDaoConfig.clearIdentityScope();
        fileInfoDaoConfig.clearIdentityScope();
        diagsInfoDaoConfig.clearIdentityScope();
        instrsInfoDaoConfig.clearIdentityScope();
        knowInfoResultDaoConfig.clearIdentityScope();
        knowlsInfoDaoConfig.clearIdentityScope();
        repairsInfoDaoConfig.clearIdentityScope();
        marketDesktopInfoDaoConfig.clearIdentityScope();
        msgDetailInfoDaoConfig.clearIdentityScope();
        msgInfoDaoConfig.clearIdentityScope();
        msgListInfoDaoConfig.clearIdentityScope();
        msgOfflineInfoDaoConfig.clearIdentityScope();
        newMgsInfoDaoConfig.clearIdentityScope();
        noticeMessageDaoConfig.clearIdentityScope();
        meterAuthInfoDaoConfig.clearIdentityScope();
        notificationInfoDaoConfig.clearIdentityScope();
        offlineMsgDaoConfig.clearIdentityScope();
        registerInfoDaoConfig.clearIdentityScope();
        sharepreferenceInfoDaoConfig.clearIdentityScope();
        subscribeInfoDaoConfig.clearIdentityScope();
        baseTaskInfoDaoConfig.clearIdentityScope();
        dataBeanDaoConfig.clearIdentityScope();
        taskUpInfoDaoConfig.clearIdentityScope();
        trafficStatsInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor; since the fields are final, repeated
     * calls on one session hand back the same instance, whose cache is the one clear() empties.
     */
    public AppApkInfoDao getAppApkInfoDao() {
        return appApkInfoDao;
    }

    public AppBaseInfoDao getAppBaseInfoDao() {
        return appBaseInfoDao;
    }

    public AppDesktopInfoDao getAppDesktopInfoDao() {
        return appDesktopInfoDao;
    }

    public AppInfoDao getAppInfoDao() {
        return appInfoDao;
    }

    public AppInstallInfoDao getAppInstallInfoDao() {
        return appInstallInfoDao;
    }

    public BehaviorTrajectoryInfoDao getBehaviorTrajectoryInfoDao() {
        return behaviorTrajectoryInfoDao;
    }

    public BusiInfoDao getBusiInfoDao() {
        return busiInfoDao;
    }

    public ExceptionInfoDao getExceptionInfoDao() {
        return exceptionInfoDao;
    }

    public FileInfoDao getFileInfoDao() {
        return fileInfoDao;
    }

    public DiagsInfoDao getDiagsInfoDao() {
        return diagsInfoDao;
    }

    public InstrsInfoDao getInstrsInfoDao() {
        return instrsInfoDao;
    }

    public KnowInfoResultDao getKnowInfoResultDao() {
        return knowInfoResultDao;
    }

    public KnowlsInfoDao getKnowlsInfoDao() {
        return knowlsInfoDao;
    }

    public RepairsInfoDao getRepairsInfoDao() {
        return repairsInfoDao;
    }

    public MarketDesktopInfoDao getMarketDesktopInfoDao() {
        return marketDesktopInfoDao;
    }

    public MsgDetailInfoDao getMsgDetailInfoDao() {
        return msgDetailInfoDao;
    }

    public MsgInfoDao getMsgInfoDao() {
        return msgInfoDao;
    }

    public MsgListInfoDao getMsgListInfoDao() {
        return msgListInfoDao;
    }

    public MsgOfflineInfoDao getMsgOfflineInfoDao() {
        return msgOfflineInfoDao;
    }

    public NewMgsInfoDao getNewMgsInfoDao() {
        return newMgsInfoDao;
    }

    public NoticeMessageDao getNoticeMessageDao() {
        return noticeMessageDao;
    }

    public MeterAuthInfoDao getMeterAuthInfoDao() {
        return meterAuthInfoDao;
    }

    public NotificationInfoDao getNotificationInfoDao() {
        return notificationInfoDao;
    }

    public OfflineMsgDao getOfflineMsgDao() {
        return offlineMsgDao;
    }

    public RegisterInfoDao getRegisterInfoDao() {
        return registerInfoDao;
    }

    public SharepreferenceInfoDao getSharepreferenceInfoDao() {
        return sharepreferenceInfoDao;
    }

    public SubscribeInfoDao getSubscribeInfoDao() {
        return subscribeInfoDao;
    }

    public BaseTaskInfoDao getBaseTaskInfoDao() {
        return baseTaskInfoDao;
    }

    public DataBeanDao getDataBeanDao() {
        return dataBeanDao;
    }

    public TaskUpInfoDao getTaskUpInfoDao() {
        return taskUpInfoDao;
    }

    /**
     * Like every getter above, this returns a DAO whose cache is emptied along with the rest when
     * clear() runs on this session.
     */
    public TrafficStatsInfoDao getTrafficStatsInfoDao() {
        return trafficStatsInfoDao;
    }

}
