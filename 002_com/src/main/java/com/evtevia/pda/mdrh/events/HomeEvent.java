/*
 * Stateless marker event; all instances are interchangeable because nothing is stored.
 */
package com.evtevia.pda.mdrh.events;

/**
 * <p>文字解释:首页通用</p>
 */

public class HomeEvent {
    public HomeEvent() {

    }
}
