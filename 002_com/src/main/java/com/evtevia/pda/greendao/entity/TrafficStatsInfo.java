/*
 * Holds one row of the TRAFFIC_STATS_INFO table as seven strings, which TrafficStatsInfoDao reads
 * and writes through the getters and setters; the fields are also public, so callers can change
 * them directly.
 */
package com.evtevia.pda.greendao.entity;

public class TrafficStatsInfo {
    public String id;
    public String PackageName;
    public String InputTime;
    public String RCount;
    public String DCount;
    public String TotalCount;
    public String Flg;
    /**
     * The argument order matches the column order that TrafficStatsInfoDao.readEntity reads, id
     * first and Flg last, so reordering the parameters here would silently swap values.
     */
    public TrafficStatsInfo(String id, String packageName, String inputTime, String RCount, String DCount, String totalCount, String flg) {
        this.id = id;
        this.PackageName = packageName;
        this.InputTime = inputTime;
        this.RCount = RCount;
        this.DCount = DCount;
        this.TotalCount = totalCount;
        this.Flg = flg;
    }
    /**
     * Leaves every field null, so a DAO readEntity(cursor, entity, offset) call can then fill it
     * through the setters.
     */
    public TrafficStatsInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getInputTime() {
        return InputTime;
    }

    public void setInputTime(String inputTime) {
        InputTime = inputTime;
    }

    public String getRCount() {
        return RCount;
    }

    public void setRCount(String RCount) {
        this.RCount = RCount;
    }

    public String getDCount() {
        return DCount;
    }

    public void setDCount(String DCount) {
        this.DCount = DCount;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String totalCount) {
        TotalCount = totalCount;
    }

    public String getFlg() {
        return Flg;
    }

    public void setFlg(String flg) {
        Flg = flg;
    }
}
