/*
 * Gives hardware code one shared EventBus for posting and subscribing.
 */
package com.evtevia.pda.hardware.util;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线（EventBus 默认实例）
 */
public class EventManager {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
