/*
 * Event with a single boolean that stays false until setloginSituation is called, because the
 * constructor leaves it unset.
 */
package com.evtevia.pda.mdrh.events;

/**
 * <p>文字解释: 登录业务逻辑通知</p>
 */

public class LoginEvent {
    boolean loginSituation;
    public LoginEvent() {

    }
    public boolean getloginSituation() {
        return loginSituation;
    }
    public void setloginSituation(boolean loginSituation) {
        this.loginSituation = loginSituation;
    }
}
