/*
 * Lazily creates the one ExceptionDao of the process; all of its storing behaviour is inherited
 * unchanged from ExceptionDaoImpl.
 */
package com.evtevia.pda.sdk.dao;

import android.content.Context;

import com.evtevia.pda.data.dao.impl.ExceptionDaoImpl;

/**
 * SDK 的异常信息 DAO：交给数据层的 ExceptionDaoImpl 存入异常库
 */
public class ExceptionDao extends ExceptionDaoImpl {

    private static ExceptionDao instance;

    private ExceptionDao() {}

    /**
     * synchronized so that two threads racing on the first call cannot create two instances.
     */
    public static synchronized ExceptionDao getInstance(Context context) {
        if (instance == null) {
            instance = new ExceptionDao();
        }
        return instance;
    }
}
