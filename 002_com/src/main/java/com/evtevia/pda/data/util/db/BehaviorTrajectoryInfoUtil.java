/*
 * Reads behavior trajectory records by id through a lazily created BehaviorTrajectoryInfoDao.
 * Writes go through the DBCommit trajectory manager instead of that DAO, so reads and writes take
 * separate paths.
 */
package com.evtevia.pda.data.util.db;

import android.content.Context;

import com.evtevia.pda.data.dao.BehaviorTrajectoryInfoDao;
import com.evtevia.pda.data.dao.impl.BehaviorTrajectoryInfoDaoImpl;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.BehaviorTrajectoryInfo;

public class BehaviorTrajectoryInfoUtil {

    static BehaviorTrajectoryInfoDao behaviorTrajectoryInfoDao ;

    private static BehaviorTrajectoryInfoDao getBehaviorTrajectoryInfoDao(){
        if (behaviorTrajectoryInfoDao == null) {
            behaviorTrajectoryInfoDao = new BehaviorTrajectoryInfoDaoImpl();
        }
        return behaviorTrajectoryInfoDao;
    }

    /**
     * The first read creates the shared DAO, and its result is returned as is.
     */
    public static BehaviorTrajectoryInfo getBehaviorTrajectoryInfoById(Context context,String id){
        return getBehaviorTrajectoryInfoDao().getBehaviorTrajectoryInfoById(context, id);
    }

    /**
     * Bypasses the DAO entirely, so an update never triggers the lazy creation above; the manager
     * is fetched from the context on every call.
     */
    public static boolean updateBehaviorTrajectoryInfo(Context context,BehaviorTrajectoryInfo behaviorTrajectoryInfo){
        return  DBCommit.getBehaviorTrajectoryManager(context).updateObject(behaviorTrajectoryInfo);
    }
}
