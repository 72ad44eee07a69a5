package com.evtevia.pda.baselibrary.application;

import android.app.Application;
import android.content.Context;

/**
 * 全局内核：保存应用的 Application，供工具类取 Context
 */
public class HZKernel {

    private Application mApplication;

    private static class Holder {
        private static final HZKernel INSTANCE = new HZKernel();
    }

    public static HZKernel getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Application application) {
        this.mApplication = application;
    }

    public Context getContext() {
        return mApplication;
    }
}
