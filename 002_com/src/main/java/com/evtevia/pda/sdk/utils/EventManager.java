/*
 * Thin wrapper over the process-wide default EventBus; the isRegistered checks turn a repeat
 * register or unregister into a no-op.
 */
package com.evtevia.pda.sdk.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The host's event bus: the default EventBus, plus register/unregister that may be called twice.
 */
public class EventManager {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static void registEventBus(Object subscriber) {
        // EventBus throws when the same subscriber registers twice, so this guard is what makes a
        // second call safe.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unRegistEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
