/*
 * An application base class that extends SDKApplication and exposes its private BaseApplication
 * field through a getter.
 */
package com.evtevia.pda.hw.app;

import com.evtevia.pda.sdk.app.SDKApplication;

public class BaseApplication extends SDKApplication {

    private BaseApplication application;

    public BaseApplication getBaseApplication() {
        return application;
    }
}
