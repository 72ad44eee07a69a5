/*
 * Binds the generic base model to BaseTaskInfo entities with String keys, with initDao supplying
 * their DAO from the singleton greenDAO session.
 */
package com.evtevia.pda.greendao.model;

import com.evtevia.pda.greendao.GreendaoManager;
import com.evtevia.pda.greendao.entity.task.BaseTaskInfo;

import org.greenrobot.greendao.AbstractDao;

public class BaseTaskInfoModel extends HZBaseSqliteModel<String, BaseTaskInfo> {
    @Override
    protected AbstractDao<BaseTaskInfo, String> initDao() {
        return GreendaoManager.getInstance().getDaoSession().getBaseTaskInfoDao();
    }
}
