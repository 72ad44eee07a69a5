/*
 * Binds the generic base model to the AppBaseInfo entity, keyed by String, using the DAO taken
 * from the greenDAO session singleton.
 */
package com.evtevia.pda.greendao.model;

import com.evtevia.pda.greendao.GreendaoManager;
import com.evtevia.pda.greendao.entity.AppBaseInfo;

import org.greenrobot.greendao.AbstractDao;

public class AppBaseInfoModel extends HZBaseSqliteModel<String, AppBaseInfo> {

    @Override
    protected AbstractDao<AppBaseInfo, String> initDao() {
        return GreendaoManager.getInstance().getDaoSession().getAppBaseInfoDao();
    }
}
