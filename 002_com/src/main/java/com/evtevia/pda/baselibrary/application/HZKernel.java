/*
 * A process-wide singleton that keeps the application Context for base-library utilities. init
 * must run before any getContext call, because until then getContext returns null.
 */
package com.evtevia.pda.baselibrary.application;

import android.app.Application;
import android.content.Context;

/**
 * The base library's hold on the application: HZBaseApplication hands itself over in onCreate,
 * and the utilities (SPUtil, ...) take their Context from here.
 */
public class HZKernel {
    private Context context;

    private HZKernel() {
    }

    public static HZKernel getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely when getInstance first
     * touches Holder.
     */
    private static class Holder {
        private static final HZKernel INSTANCE = new HZKernel();
    }

    public void init(Application application) {
        // Keeps the application-wide context rather than the passed object itself.
        this.context = application.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
