/*
 * Holds cardType, count, index and mac as strings. count and index are not numbers here, so a
 * value such as 5 arrives as the text 5, and any arithmetic needs parsing by the reader.
 */
package com.evtevia.pda.model.hardware.request.unit1;

public class Unit1ChangeCountParam {
    String cardType;
    String count;
    String index;
    String mac;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
