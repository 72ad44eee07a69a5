/*
 * Carries no network state, only the fact that a change happened.
 */
package com.evtevia.pda.mdrh.events;

/**
 * @Tip：网络状态变更
 */

public class NetChangeEvent {
    public NetChangeEvent() {

    }
}
