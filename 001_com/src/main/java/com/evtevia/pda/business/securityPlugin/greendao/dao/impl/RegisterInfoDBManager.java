/*
 * Wraps BaseDao for RegisterInfo, an entity from the SDK package, and returns the base class's
 * boolean for insert, update and delete.
 */
package com.evtevia.pda.business.securityPlugin.greendao.dao.impl;

import android.content.Context;

import com.evtevia.pda.business.securityPlugin.greendao.dao.BaseDao;
import com.evtevia.pda.sdk.entity.RegisterInfo;

public class RegisterInfoDBManager extends BaseDao<RegisterInfo> {
    public RegisterInfoDBManager(Context context) {
        super(context);
    }

    /**
     * Looks the row up by its long id through the base id query rather than by an ORDER_FLAG
     * value, so callers need the id and not a busyId and unionReadId pair.
     */
    public RegisterInfo findObject(long id) {
        return queryObjectById(id);
    }

    public boolean updateRegisterInfoObject(RegisterInfo registerInfo) {
        return updateObject(registerInfo);
    }
    public boolean deleteRegisterInfoObject(RegisterInfo registerInfo) {
        return deleteObject(registerInfo);
    }
    public boolean insertRegisterInfoObject(RegisterInfo registerInfo) {
        return insertObject(registerInfo);
    }
}
