package com.evtevia.pda.sdk.app;

import android.app.Application;

/**
 * 插件 SDK 的 Application 基类
 */
public class SDKApplication extends Application {
}
