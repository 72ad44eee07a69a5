/*
 * Holds no count; only the event's type tells receivers to refresh.
 */
package com.evtevia.pda.mdrh.events;

/**
 * <p>文字解释:刷新列表红点次数</p>
 */

public class RedDotRefreshEvent {
    public RedDotRefreshEvent() {

    }
}
