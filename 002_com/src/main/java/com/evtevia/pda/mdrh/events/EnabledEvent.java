/*
 * Empty marker event whose type alone is the signal; it holds no state.
 */
package com.evtevia.pda.mdrh.events;

/**
 * <p>文字解释:苹果兼容屏幕</p>
 */

public class EnabledEvent {
    public EnabledEvent() {

    }
}
