/*
 * Hands out cached static managers for the register, business and meter-authorization tables, and
 * deletes every row tied to one serial number across all three. Each getter builds a new manager
 * when the passed context is reported inactive or none is cached yet. Deletion goes through those
 * getters in a fixed order.
 */
package com.evtevia.pda.business.securityPlugin.greendao.dao;

import android.content.Context;

import com.evtevia.pda.baselibrary.utils.ActivityCheckUtil;
import com.evtevia.pda.business.securityPlugin.greendao.dao.impl.BusiInfoDBManager;
import com.evtevia.pda.business.securityPlugin.greendao.dao.impl.MeterAuthInfoDBManager;
import com.evtevia.pda.business.securityPlugin.greendao.dao.impl.RegisterInfoDBManager;

/**
 * 类描述：  数据库提交管理
 */
public class DBCommit {

    private static MeterAuthInfoDBManager meterAuthInfoDBManager;
    private static BusiInfoDBManager busiInfoDBManager;
    private static RegisterInfoDBManager registerInfoDBManager;

    /**
     * 表计信息
     *
     * @return meterAuthInfoDBManager
     */
    public static MeterAuthInfoDBManager getMeterAuthInfoDBManager(Context
                                                                           context) {
        // A manager is rebuilt on first use and whenever the given context is not active.
        // Otherwise the cached one is returned, even if it was built with a different context.
        if (!ActivityCheckUtil.isActive(context) || meterAuthInfoDBManager == null) {
            meterAuthInfoDBManager = new MeterAuthInfoDBManager(context);
        }
        return meterAuthInfoDBManager;
    }

    /**
     * 业务信息表
     *
     * @return busiInfoDBManager
     */
    public static BusiInfoDBManager getBusiInfoDBManager(Context context) {
        if (!ActivityCheckUtil.isActive(context) || busiInfoDBManager == null) {
            busiInfoDBManager = new BusiInfoDBManager(context);
        }
        return busiInfoDBManager;
    }

    /**
     * 注册信息表
     *
     * @return RegisterInfoDBManager
     */
    public static RegisterInfoDBManager getRegisterInfoDBManager(Context context) {
        if (!ActivityCheckUtil.isActive(context) || registerInfoDBManager == null) {
            registerInfoDBManager =  new RegisterInfoDBManager(context);
        }
        return registerInfoDBManager;
    }


    /**
     * 方法描述：删除所有与流水号关联的数据
     */
    public static void deleteAllData(Context context, String AppNo) {
        deleteDetailData(context, AppNo);
    }


    /**
     * 方法描述：删除表内与流水号关联的数据
     */
    public static void deleteDetailData(Context context, String AppNo) {
        // The three deletes run one after another: register, then business, then meter. Their
        // boolean results are ignored and no transaction spans them, so a table already cleared
        // stays cleared whatever the later calls do.
        getRegisterInfoDBManager(context).deleteByAppNo(AppNo);
        getBusiInfoDBManager(context).deleteByAppNo(AppNo);
        getMeterAuthInfoDBManager(context).deleteByAppNo(AppNo);
    }


}
