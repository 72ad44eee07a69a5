/*
 * Gives access to MeterAuthInfo rows through BaseDao, keyed by an ORDER_FLAG value that callers
 * pass whole or as busyId and unionReadId joined by an underscore. Lookups on that property come
 * in a list form and a single-object form. Writes, including a batch insert, go straight to the
 * base class and return its boolean.
 */
package com.evtevia.pda.business.securityPlugin.greendao.dao.impl;

import android.content.Context;

import com.evtevia.pda.business.securityPlugin.greendao.dao.BaseDao;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfoDao;

import java.util.List;

import org.greenrobot.greendao.Property;

public class MeterAuthInfoDBManager extends BaseDao<MeterAuthInfo> {
    public MeterAuthInfoDBManager(Context context) {
        super(context);
    }

    /**
     * Passes ORDER_FLAG as the only property and the flag as its only value to the base list
     * query, unlike findObject, which uses the single-result query.
     */
    public List<MeterAuthInfo> findMeterAuthListByOrderFlag(String orderflag) {
        return queryObject(new Property[]{MeterAuthInfoDao.Properties.ORDER_FLAG},
                new String[]{orderflag});
    }

    /**
     * Uses the same underscore join as findObject: "B01" and "7" become "B01_7".
     */
    public List<MeterAuthInfo> findMeterAuthListByOrderFlag(String busyId, String unionReadId) {
        return findMeterAuthListByOrderFlag(busyId + "_" + unionReadId);
    }

    public MeterAuthInfo findObject(String orderflag) {
        return queryObject1(new Property[]{MeterAuthInfoDao.Properties.ORDER_FLAG},
                new String[]{orderflag});
    }

    public MeterAuthInfo findObject(String busyId, String unionReadId) {
        return findObject(busyId + "_" + unionReadId);
    }

    public boolean updateMeterAuthInfoObject(MeterAuthInfo meterAuthInfo) {
        return updateObject(meterAuthInfo);
    }

    public boolean deleteMeterAuthInfoObject(MeterAuthInfo meterAuthInfo) {
        return deleteObject(meterAuthInfo);
    }

    public boolean insertMeterAuthInfoObject(MeterAuthInfo meterAuthInfo) {
        return insertObject(meterAuthInfo);
    }

    /**
     * Hands the base class the MeterAuthInfo class object along with the list for the batch
     * insert.
     */
    public boolean insertMeterAuthInfoList(List<MeterAuthInfo> meterAuthInfoList) {
        return insertMultObject(meterAuthInfoList, MeterAuthInfo.class);
    }
}
