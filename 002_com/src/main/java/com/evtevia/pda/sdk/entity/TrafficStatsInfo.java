/*
 * Public, unchecked string fields for one record; even the counts and time stay text.
 */
package com.evtevia.pda.sdk.entity;

public class TrafficStatsInfo {

    public String id;
    public String PackageName;
    public String TotalCount;
    public String DCount;
    public String RCount;
    public String InputTime;
    public String Flg;

}
