/*
 * Tracks NotificationInfo rows by package name. One method tests whether any row exists for a
 * package and another deletes all of a package's rows, both through greenDAO query builders on the
 * PackageName column.
 */
package com.evtevia.pda.greendao.model;

import com.evtevia.pda.greendao.GreendaoManager;
import com.evtevia.pda.greendao.entity.NotificationInfo;
import com.evtevia.pda.greendao.entity.NotificationInfoDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * The key type is Void, so these methods select rows by a PackageName query rather than by key.
 */
public class NotificationModel extends HZBaseSqliteModel<Void, NotificationInfo> {

    private static final String TAG = "cj";

    @Override
    protected AbstractDao<NotificationInfo, Void> initDao() {
        return GreendaoManager.getInstance().getDaoSession().getNotificationInfoDao();
    }


    public boolean isHaveNotification(String packageName) {
        if (packageName == null) {
            return false;
        }
        List<NotificationInfo> infos = getGreenDao().queryBuilder()
                .where(NotificationInfoDao.Properties.PackageName.eq(packageName)).build().list();
        return infos.size() == 0 ? false : true;
    }

    public void deleteNotification(String packageName) {
        // Deletes the matching rows directly in the database without detaching cached entity
        // objects from the session.
        getGreenDao().queryBuilder()
                .where(NotificationInfoDao.Properties.PackageName.eq(packageName)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

}
