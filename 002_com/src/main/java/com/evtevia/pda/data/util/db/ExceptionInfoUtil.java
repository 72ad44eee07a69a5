/*
 * Records an exception entry by forwarding user id, detail, data, status and type strings to an
 * ExceptionDao, which is created on the first save and reused afterwards.
 */
package com.evtevia.pda.data.util.db;

import android.content.Context;

import com.evtevia.pda.data.dao.ExceptionDao;
import com.evtevia.pda.data.dao.impl.ExceptionDaoImpl;

public class ExceptionInfoUtil {

    /**
     * Stays null until getExceptionDao runs, so read it only through that getter.
     */
    static ExceptionDao exceptionDao;

    private static ExceptionDao getExceptionDao() {
        if (exceptionDao == null) {
            exceptionDao = new ExceptionDaoImpl();
        }
        return exceptionDao;
    }

    /**
     * All values are passed through unchanged to the DAO.
     */
    public static boolean saveExceptionInfo(Context context, String userId, String detail, String data, String status, String etype){
        return getExceptionDao().saveExceptionInfo(context, userId, detail, data, status, etype);
    }
}
