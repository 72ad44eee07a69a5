package com.evtevia.pda.mdrh;

import com.evtevia.pda.mdrh.app.ZoomApplication;

import org.robolectric.Shadows;

/**
 * The program's Application, ZoomApplication, with the declared services bound to their intents first, as Android
 * has them before the application starts (robolectric.properties names this class for every test).
 */
public class StartApplication extends ZoomApplication {
    @Override
    public void onCreate() {
        try {
            ProgramStart.bindDeclaredServices(this);
            ProgramStart.bindVendorService(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // the connections that the start asked for arrive, as on Android right after the start
        Shadows.shadowOf(getMainLooper()).idle();
    }
}
