/*
 * Fieldless marker event; receivers act on its type alone, since it carries no data.
 */
package com.evtevia.pda.mdrh.events;

/**
 * <p>文字解释:刷新H5应用布局</p>
 */

public class CommRefreshViewEvent {
    public CommRefreshViewEvent() {

    }
}
