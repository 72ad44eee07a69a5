/*
 * Holds a transparent scheme (6019) on two levels built from one class. The top object keeps
 * schemeId, strogDeep and schemeCont. Each schemeCont element is another TransScheme describing
 * one communication address: its start and finish IDs, its reporting wait and timeout values, its
 * alignment values, its sub-frame block and its frames.
 */
package com.evtevia.pda.hardware.protocol.p698.bean698;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 透明方案（6019）：方案编号、各通信地址的方案内容 schemeCont、报文暂存深度；schemeCont 的每项为一个通信地址的
 * 方案：前置机采集开始/结束编号、报文传输计划与分帧块、各报文（序号到报文十六进制）
 */
public class TransScheme {
    private String schemeId;
    /**
     * The elements are of this same class, so nothing in the type limits the depth; code that
     * walks it should stop at the level it expects.
     */
    private List<TransScheme> schemeCont = new ArrayList<>();
    private String strogDeep;
    private String mailAdd;
    private String beginBefourId;
    private String finishAfterId;
    private String reportFrameWate;
    private String waitOvertime;
    private String resAlignMark;
    private String resAlignParam;
    private String subBegin;
    private String subLength;
    /**
     * LinkedHashMap keeps the frames in insertion order, so iteration follows the order in which
     * sequence numbers were added, not a sorted key order.
     */
    private Map<String, String> scheneFrameColle = new LinkedHashMap<>();

    public String getSchemeId() { return schemeId; }
    public List<TransScheme> getSchemeCont() { return schemeCont; }
    public String getStrogDeep() { return strogDeep; }
    public String getMailAdd() { return mailAdd; }
    public String getBeginBefourId() { return beginBefourId; }
    public String getFinishAfterId() { return finishAfterId; }
    public String getReportFrameWate() { return reportFrameWate; }
    public String getWaitOvertime() { return waitOvertime; }
    public String getResAlignMark() { return resAlignMark; }
    public String getResAlignParam() { return resAlignParam; }
    public String getSubBegin() { return subBegin; }
    public String getSubLength() { return subLength; }
    public Map<String, String> getScheneFrameColle() { return scheneFrameColle; }
}
