package com.evtevia.pda.sdk.dao;

import android.content.Context;

public class SdkDaoFactory {

    /**
     * 私有构造函数
     */
    private SdkDaoFactory() {}

    /**
     * 获取ExceptionDao
     * @param context    上下文
     * @return     ExceptionDao类型实例
     */
    public static ExceptionDao getExceptionDao(Context context) {
        // Returns whatever ExceptionDao.getInstance gives, and the factory keeps no state.
        return ExceptionDao.getInstance(context);
    }

}
