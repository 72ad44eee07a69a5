/*
 * Fetches and updates BehaviorTrajectoryInfo rows by primary key through DBCommit's
 * behavior-trajectory manager.
 */
package com.evtevia.pda.data.dao.impl;

import android.content.Context;

import com.evtevia.pda.data.dao.BehaviorTrajectoryInfoDao;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.BehaviorTrajectoryInfo;

public class BehaviorTrajectoryInfoDaoImpl implements BehaviorTrajectoryInfoDao
{


    @Override
    public BehaviorTrajectoryInfo getBehaviorTrajectoryInfoById(Context context, String id)
    {

        // The string id is parsed as a long, so a null or non-numeric id throws
        // NumberFormatException; a missing row gives null.
        BehaviorTrajectoryInfo info = DBCommit.getBehaviorTrajectoryManager(context).queryById(Long.parseLong(id), BehaviorTrajectoryInfo.class);
        if (info == null)
        {
            return null;
        }
        return info;
    }

    @Override
    public boolean updateBehaviorTrajectoryInfo(Context context, BehaviorTrajectoryInfo info)
    {
        return DBCommit.getBehaviorTrajectoryManager(context).updateObject(info);

    }
}
