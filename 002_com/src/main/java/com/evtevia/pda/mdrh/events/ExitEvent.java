/*
 * Marker event without fields; delivering an instance of this type is itself the message.
 */
package com.evtevia.pda.mdrh.events;

/**
 * @Tip：退出App
 */

public class ExitEvent {
    public ExitEvent() {

    }
}
