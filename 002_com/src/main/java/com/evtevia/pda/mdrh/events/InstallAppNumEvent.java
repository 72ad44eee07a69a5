/*
 * Carries no count itself, so receivers must get the number some other way.
 */
package com.evtevia.pda.mdrh.events;

/**
 * <p>文字解释: 安装app个数</p>
 */

public class InstallAppNumEvent {
    public InstallAppNumEvent() {

    }
}
