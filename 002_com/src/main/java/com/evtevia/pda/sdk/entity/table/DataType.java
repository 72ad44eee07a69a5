/*
 * Holds an id, ITEM_CODE, APP_NO and DATA_DATE as public fields with no accessors.
 */
package com.evtevia.pda.sdk.entity.table;

public class DataType {
    public int id;
    /**
     * 表名
     */
    public String ITEM_CODE;
    public String APP_NO;
    public String DATA_DATE;
}
