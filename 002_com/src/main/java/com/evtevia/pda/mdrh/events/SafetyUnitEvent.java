/*
 * Event with one public boolean that the constructor sets and that stays mutable afterwards.
 */
package com.evtevia.pda.mdrh.events;

/**
 * <p>文字解释: 安全单元</p>
 */

public class SafetyUnitEvent {
    public boolean flag;

    public SafetyUnitEvent(boolean flag){
        this.flag = flag;
    }
}
