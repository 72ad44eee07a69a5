/*
 * Builds one DAO for each of three entity types from a shared config map, giving each a cloned
 * config with a fresh identity scope of the requested type. The constructor registers each DAO
 * against its entity class, and clear() empties all three scopes.
 */
package com.evtevia.pda.business.securityPlugin.greendao.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig busiInfoDaoConfig;
    private final DaoConfig meterAuthInfoDaoConfig;
    private final DaoConfig registerInfoDaoConfig;

    private final BusiInfoDao busiInfoDao;
    private final MeterAuthInfoDao meterAuthInfoDao;
    private final RegisterInfoDao registerInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // daoConfigMap must hold an entry for each DAO class; for a missing one, get returns null
        // and clone throws NullPointerException.
        busiInfoDaoConfig = daoConfigMap.get(BusiInfoDao.class).clone();
        // Cloning first leaves the map's shared config untouched, so initialising the scope
        // affects only this session.
        busiInfoDaoConfig.initIdentityScope(type);

        meterAuthInfoDaoConfig = daoConfigMap.get(MeterAuthInfoDao.class).clone();
        meterAuthInfoDaoConfig.initIdentityScope(type);

        registerInfoDaoConfig = daoConfigMap.get(RegisterInfoDao.class).clone();
        registerInfoDaoConfig.initIdentityScope(type);

        busiInfoDao = new BusiInfoDao(busiInfoDaoConfig, this);
        meterAuthInfoDao = new MeterAuthInfoDao(meterAuthInfoDaoConfig, this);

        registerDao(BusiInfo.class, busiInfoDao);
        registerDao(MeterAuthInfo.class, meterAuthInfoDao);
        registerInfoDao = new RegisterInfoDao(registerInfoDaoConfig, this);
        registerDao(com.evtevia.pda.sdk.entity.RegisterInfo.class, registerInfoDao);
    }
    
    /**
     * Empties the cached entities in all three identity scopes, so later reads come from the
     * database again; the DAOs and configs stay in place.
     */
    public void clear() {
        busiInfoDaoConfig.clearIdentityScope();
        meterAuthInfoDaoConfig.clearIdentityScope();
        registerInfoDaoConfig.clearIdentityScope();
    }

    public BusiInfoDao getBusiInfoDao() {
        return busiInfoDao;
    }

    public MeterAuthInfoDao getMeterAuthInfoDao() {
        return meterAuthInfoDao;
    }

}
