/*
 * Builds a greenDAO session for the MeterAuthInfo table. The constructor clones the shared config,
 * gives the clone an identity scope of the requested type, creates the DAO bound to this session
 * and registers it by entity class; clear() empties that scope.
 */
package com.evtevia.pda.business.securityPlugin.greendao.greendao;

import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig meterAuthInfoDaoConfig;

    private final MeterAuthInfoDao meterAuthInfoDao;



    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning lets this session hold its own identity scope instead of setting one on the
        // config kept in the shared map.
        meterAuthInfoDaoConfig = daoConfigMap.get(MeterAuthInfoDao.class).clone();
        meterAuthInfoDaoConfig.initIdentityScope(type);

        meterAuthInfoDao = new MeterAuthInfoDao(meterAuthInfoDaoConfig, this);

        registerDao(MeterAuthInfo.class, meterAuthInfoDao);
    }
    
    public void clear() {
        meterAuthInfoDaoConfig.clearIdentityScope();
    }

    public MeterAuthInfoDao getMeterAuthInfoDao() {
        return meterAuthInfoDao;
    }

}
