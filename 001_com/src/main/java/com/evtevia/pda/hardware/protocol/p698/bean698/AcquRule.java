/*
 * Holds one acquisition rule (601E): the RCSD selector rrb, main and backup data identifiers for
 * the 2007 and 1997 meter protocols, and a transparent frame in hex. There are no setters, so the
 * four lists are filled by adding to the live lists that their getters return.
 */
package com.evtevia.pda.hardware.protocol.p698.bean698;

import java.util.ArrayList;
import java.util.List;

/**
 * 采集规则（601E）：数据列选择描述符 rrb（RCSD，见 StruUtils.optRcsd），2007 与 1997 规约的主用、备用数据标识，
 * 透明采集的报文 frame（十六进制）
 */
public class AcquRule {
    /**
     * Text handed to StruUtils.optRcsd, where "00#00" means all columns.
     */
    private String rrb;
    private List<String> master2007 = new ArrayList<>();
    private List<String> spare2007 = new ArrayList<>();
    private List<String> master1997 = new ArrayList<>();
    private List<String> spare1997 = new ArrayList<>();
    private String frame;

    public String getRrb() { return rrb; }
    public List<String> getMaster2007() { return master2007; }
    public List<String> getSpare2007() { return spare2007; }
    public List<String> getMaster1997() { return master1997; }
    public List<String> getSpare1997() { return spare1997; }
    public String getFrame() { return frame; }
}
