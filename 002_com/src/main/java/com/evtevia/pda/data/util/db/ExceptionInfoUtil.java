package com.evtevia.pda.data.util.db;

import android.content.Context;

import com.evtevia.pda.data.dao.ExceptionDao;
import com.evtevia.pda.data.dao.impl.ExceptionDaoImpl;

public class ExceptionInfoUtil {

    static ExceptionDao exceptionDao;

    /**
     * Built on first call, then reused for every later save.
     */
    private static ExceptionDao getExceptionDao() {
        if (exceptionDao == null) {
            exceptionDao = new ExceptionDaoImpl();
        }
        return exceptionDao;
    }

    /**
     * The three extras are passed through unchanged; their meaning is left to the DAO.
     */
    public static boolean saveExceptionInfo(Context context, String type, String text, String extra1, String extra2, String extra3){
        return getExceptionDao().saveExceptionInfo(context, type, text, extra1, extra2, extra3);
    }
}
