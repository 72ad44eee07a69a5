/*
 * Serves as the application for every test, so that each test starts as a fresh process would.
 * Screens left subscribed to EventBus by an earlier test are dropped. The manifest services and
 * the vendor service are registered before ZoomApplication.onCreate runs. A database opened by an
 * earlier test is swapped for a new file. The main looper is drained at the end, so that bind
 * callbacks queued during the start are delivered.
 */
package com.evtevia.pda.mdrh;

import com.evtevia.pda.greendao.GreendaoManager;
import com.evtevia.pda.greendao.dao.DBManager;
import com.evtevia.pda.mdrh.app.ZoomApplication;

import android.app.Activity;

import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.robolectric.Shadows;

/**
 * The program's Application, ZoomApplication, with the declared services bound to their intents first, as Android
 * has them before the application starts (robolectric.properties names this class for every test).
 */
public class StartApplication extends ZoomApplication {
    @Override
    public void onCreate() {
        try {
            // the screens that an earlier test left open are gone, as in a new process: they hear no more events
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object screen : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                // Only activities and fragments are unregistered; every other subscriber stays
                // registered.
                if (screen instanceof Activity || screen instanceof Fragment) {
                    EventBus.getDefault().unregister(screen);
                }
            }
            // Registered before super.onCreate, so that any bind made during the start finds its
            // service.
            ProgramStart.bindDeclaredServices(this);
            ProgramStart.bindVendorService(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // The data store that an earlier test's login opened belongs to that test: this test gets its own, empty one
        if (DBManager.getInstance().getDaoSession() != null) {
            String db = new File(getFilesDir(), "test/marketData.db").getPath();
            DBManager.getInstance().init(db);
            GreendaoManager.getInstance().init(db);
        }
        // the connections that the start asked for arrive, as on Android right after the start
        Shadows.shadowOf(getMainLooper()).idle();
    }
}
