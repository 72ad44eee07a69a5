/*
 * Stores a registration record through the register-info database manager and returns that
 * insert's result.
 */
package com.evtevia.pda.data.dao.impl;

import android.content.Context;

import com.evtevia.pda.data.dao.RegisterDao;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.RegisterInfo;

public class RegisterDaoImpl implements RegisterDao {
    @Override
    public boolean saveRegisterInfo(Context context, RegisterInfo bean) {

        return DBCommit.getRegisterInfoInstance(context).insertObject(bean);
    }
}
