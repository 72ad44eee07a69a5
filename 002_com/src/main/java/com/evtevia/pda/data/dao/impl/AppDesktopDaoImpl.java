/*
 * Upserts AppDesktopInfo rows keyed by their int appDesktopId. The stored row is looked up first;
 * on a hit its primary key is copied onto the incoming object before the update, so the existing
 * row is overwritten.
 */
package com.evtevia.pda.data.dao.impl;

import android.content.Context;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.data.dao.AppDesktopDao;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.AppDesktopInfo;

import java.util.List;

public class AppDesktopDaoImpl implements AppDesktopDao
{
    @Override
    public boolean saveOrUpdateAppDesktopInfo(Context context, AppDesktopInfo appDesktopInfo)
    {
        LogUtil.i(appDesktopInfo.getAppDesktopId() + "");
        AppDesktopInfo storedInfo = getAppDesktopInfoByAppDesktopId(context, appDesktopInfo.getAppDesktopId());
        if (storedInfo == null)
        {
            return DBCommit.getAppDesktopInfoDBManager(context).insertObject(appDesktopInfo);
        } else
        {
            // Without this copy the incoming object keeps its own id, which need not match the
            // stored row.
            appDesktopInfo.setId(storedInfo.getId());
            return DBCommit.getAppDesktopInfoDBManager(context).updateObject(appDesktopInfo);
        }
    }

    public AppDesktopInfo getAppDesktopInfoByAppDesktopId(Context context, int appDesktopId)
    {
        // The int id is turned into a string for the bind argument, so 12 binds as "12"; only the
        // first match is returned.
        List<AppDesktopInfo> mList = DBCommit.getAppDesktopInfoDBManager(context).queryObject(AppDesktopInfo.class, " where appDesktopId = ?", appDesktopId + "");
        if (mList == null || mList.isEmpty())
        {
            return null;
        }
        return mList.get(0);
    }
}
