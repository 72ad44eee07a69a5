/*
 * Fieldless event; it does not say which app was uninstalled.
 */
package com.evtevia.pda.mdrh.events;

/**
 * <p>文字解释:卸载应用Event</p>
 */

public class UninstallAppEvent {
    public UninstallAppEvent() {

    }
}
