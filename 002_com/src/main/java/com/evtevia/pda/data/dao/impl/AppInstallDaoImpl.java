/*
 * Records install events. Each AppInstallInfo in the list is stamped with the current date-time as
 * text and as a timestamp, plus the given install type, and is then inserted as a new row. A
 * lazily created shared instance is available through getInstance.
 */
package com.evtevia.pda.data.dao.impl;

import android.content.Context;

import com.evtevia.pda.data.dao.AppInstallDao;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.AppInstallInfo;
import com.evtevia.pda.greendao.util.DateUtil;

import java.text.ParseException;
import java.util.List;

public class AppInstallDaoImpl implements AppInstallDao
{

    private static AppInstallDaoImpl mInstance;

    public static AppInstallDaoImpl getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new AppInstallDaoImpl();
        }
        return mInstance;
    }

    @Override
    public void saveAppInstallInfoList(Context context, List<AppInstallInfo> appInstallInfoList,int installType)
    {
        for (AppInstallInfo appInstallInfo : appInstallInfoList)
        {
            try
            {
                String todayDateTime = DateUtil.getTodayDateTime();
                appInstallInfo.setInstallDataTime(todayDateTime);
                // The text field and the long field both come from the same todayDateTime string,
                // so they describe the same instant.
                appInstallInfo.setInstallDataTimeLong(DateUtil.dateToStamp(todayDateTime));
                appInstallInfo.setInstallType(installType);
            } catch (ParseException e)
            {
                // If parsing fails, the timestamp and the install type are not set, but the row is
                // still inserted below.
                e.printStackTrace();
            }
            DBCommit.getAppInstallInfoDBManager(context).insertObject(appInstallInfo);
        }
    }

}
