/*
 * Carries one seal string, set by the constructor and exposed only through a getter; it may be
 * null.
 */
package com.evtevia.pda.mdrh.events;

public class SealCheckEvent {
    private String seal;

    public SealCheckEvent(String seal) {
        this.seal = seal;
    }

    public String getSeal() {
        return seal;
    }

}
