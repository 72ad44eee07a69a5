package com.evtevia.pda.sdk.app;

import android.app.Application;

/**
 * Base Application of the SDK-based plugins (the hw plugin's BaseApplication extends it).
 */
public class SDKApplication extends Application {
}
