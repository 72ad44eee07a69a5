/*
 * Reads and writes BusiInfo rows through the generic BaseDao. It looks a row up by its ORDER_FLAG
 * text key and hands insert, update and delete straight to the base class, returning that class's
 * boolean unchanged.
 */
package com.evtevia.pda.business.securityPlugin.greendao.dao.impl;

import android.content.Context;

import com.evtevia.pda.business.securityPlugin.greendao.dao.BaseDao;
import com.evtevia.pda.business.securityPlugin.greendao.entity.BusiInfo;
import com.evtevia.pda.business.securityPlugin.greendao.entity.BusiInfoDao;

import org.greenrobot.greendao.Property;

public class BusiInfoDBManager extends BaseDao<BusiInfo> {
    public BusiInfoDBManager(Context context) {
        super(context);
    }

    /**
     * ORDER_FLAG is the table's primary key in BusiInfoDao, so at most one row can match the given
     * value.
     */
    public BusiInfo findObject(String orderflag) {
        return queryObject1(new Property[]{BusiInfoDao.Properties.ORDER_FLAG},
                new String[]{orderflag});
    }

    /**
     * Builds the key as busyId, an underscore, then unionReadId: busyId "B01" and unionReadId "7"
     * look up "B01_7".
     */
    public BusiInfo findObject(String busyId, String unionReadId) {
        return findObject(busyId + "_" + unionReadId);
    }

    public boolean updateBusiInfoObject(BusiInfo busiInfo) {
        return updateObject(busiInfo);
    }
    public boolean deleteBusiInfoObject(BusiInfo busiInfo) {
        return deleteObject(busiInfo);
    }
    public boolean insertBusiInfoObject(BusiInfo busiInfo) {
        return insertObject(busiInfo);
    }
}
