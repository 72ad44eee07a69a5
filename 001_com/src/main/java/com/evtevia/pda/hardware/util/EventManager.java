package com.evtevia.pda.hardware.util;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线(EventBus)
 */
public class EventManager {
    private static final EventManager INSTANCE = new EventManager();

    public static EventManager getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
