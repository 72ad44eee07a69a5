/*
 * Gives NoticeMessage entities, keyed by String, the generic base model's data access by returning
 * their DAO from the singleton greenDAO session.
 */
package com.evtevia.pda.greendao.model;

import com.evtevia.pda.greendao.GreendaoManager;
import com.evtevia.pda.greendao.entity.message.NoticeMessage;

import org.greenrobot.greendao.AbstractDao;

public class NoticeMessageModel extends HZBaseSqliteModel<String, NoticeMessage> {



    @Override
    protected AbstractDao<NoticeMessage, String> initDao() {
        return GreendaoManager.getInstance().getDaoSession().getNoticeMessageDao();
    }

}
