/*
 * Immutable event asking the home screen to switch to the tab at the given index.
 */
package com.evtevia.pda.mdrh.events;

/**
 * 首页切换到指定页签的事件
 */
public class HomePageSelectEvent {

    private int index;

    public HomePageSelectEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
