/*
 * Fieldless event, so any message content must travel outside this object.
 */
package com.evtevia.pda.mdrh.events;

/**
 * <p>文字解释:消息通用Event</p>
 */

public class MsgEvent {
    public MsgEvent() {

    }
}
