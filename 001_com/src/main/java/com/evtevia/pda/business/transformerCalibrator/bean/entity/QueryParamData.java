/*
 * Holds the calibrator address for the query-parameter request; fromString returns it as the data
 * domain only when it has exactly 12 characters.
 */
package com.evtevia.pda.business.transformerCalibrator.bean.entity;

/**
 * 查询校验仪参数: 数据域为校验仪地址
 */
public class QueryParamData {
    private String address;//地址; 12位BCD码

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Only an address of exactly 12 characters is accepted; anything else returns null.
     */
    public String fromString() {
        // Only the length is checked, not whether the characters are digits.
        if (address == null || address.length() != 12) {
            return null;
        }
        return address;
    }
}
