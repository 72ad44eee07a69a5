/*
 * Holds cardType and index as strings; index is not parsed, so 03 and 3 remain different values.
 */
package com.evtevia.pda.model.hardware.request.unit1;

public class Unit1QueryIndexCountParam {
    String cardType;
    String index;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
