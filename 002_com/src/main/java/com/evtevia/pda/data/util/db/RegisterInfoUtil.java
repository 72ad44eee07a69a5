/*
 * Saves a RegisterInfo record through a RegisterDao that the private getter creates on first use
 * and keeps in a static field.
 */
package com.evtevia.pda.data.util.db;

import android.content.Context;

import com.evtevia.pda.data.dao.RegisterDao;
import com.evtevia.pda.data.dao.impl.RegisterDaoImpl;
import com.evtevia.pda.greendao.entity.RegisterInfo;

public class RegisterInfoUtil {

    static RegisterDao registerDao;

    private static RegisterDao getRegisterDao() {
        if (registerDao == null) {
            registerDao = new RegisterDaoImpl();
        }
        return registerDao;
    }

    /**
     * Maps the public name saveRegister onto the DAO's saveRegisterInfo and returns its boolean
     * result.
     */
    public static boolean saveRegister(Context context, RegisterInfo registerInfo){
        return getRegisterDao().saveRegisterInfo(context, registerInfo);
    }
}
