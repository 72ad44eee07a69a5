/*
 * Application subclass whose onCreate adds nothing to the platform's default startup.
 */
package com.evtevia.pda.greendao.app;

import android.app.Application;

import com.evtevia.pda.greendao.entity.DaoSession;

public class GreendaoApplication extends Application {
    private static DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
