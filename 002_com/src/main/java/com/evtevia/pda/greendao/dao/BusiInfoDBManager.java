/*
 * Data access for BusiInfo rows looked up by ORDER_FLAG. Lookups go through the inherited
 * multi-property query with one condition, and the update, delete and insert methods forward to
 * BaseDao unchanged.
 */
package com.evtevia.pda.greendao.dao;

import android.content.Context;

import com.evtevia.pda.greendao.entity.BusiInfo;
import com.evtevia.pda.greendao.entity.BusiInfoDao;

import org.greenrobot.greendao.Property;

public class BusiInfoDBManager extends BaseDao<BusiInfo> {
    public BusiInfoDBManager(Context context) {
        super(context);
    }

    public BusiInfo findObject(String orderFlag) {
        return queryObject1(new Property[]{BusiInfoDao.Properties.ORDER_FLAG}, new String[]{orderFlag});
    }

    public BusiInfo findObject(String flag, String operateId) {
        // Builds the key as flag, an underscore, then operateId; for example, ("A", "7") looks up
        // A_7.
        return findObject(flag + "_" + operateId);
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
