/*
 * Holds an event acquisition scheme (6017): the scheme number, the ROADs of the events to collect,
 * the meter set MS, a report flag and a storage depth. ms is the choice number: msData applies to
 * choices 2–4 and region to choices 5–7, as StruUtils.optionMs and optionMsRegion read them. The
 * lists start empty and are filled through their getters.
 */
package com.evtevia.pda.hardware.protocol.p698.bean698;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件采集方案（6017）：方案编号，采集的事件（ROAD），电能表集合 MS 的选择 ms 与其内容（msData 或 region，
 * 见 StruUtils.optionMs/optionMsRegion），上报标识，存储深度
 */
public class EventConnScheme {
    private String schemeCode;
    private List<String> acqEvent = new ArrayList<>();
    private String ms;
    private List<String> msData = new ArrayList<>();
    private List<String> region = new ArrayList<>();
    private String reportFlag;
    private String strdeep;

    public String getSchemeCode() { return schemeCode; }
    public List<String> getAcqEvent() { return acqEvent; }
    public String getMs() { return ms; }
    public List<String> getMsData() { return msData; }
    public List<String> getRegion() { return region; }
    public String getReportFlag() { return reportFlag; }
    public String getStrdeep() { return strdeep; }
}
