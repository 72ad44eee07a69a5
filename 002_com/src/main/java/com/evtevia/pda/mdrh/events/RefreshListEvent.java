/*
 * Empty marker event; it does not say which list should refresh.
 */
package com.evtevia.pda.mdrh.events;

/**
 * <p>文字解释:刷新列表</p>
 */

public class RefreshListEvent {
    public RefreshListEvent() {

    }
}
