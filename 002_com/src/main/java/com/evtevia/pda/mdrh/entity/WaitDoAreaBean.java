/*
 * Groups pending work orders by transformer area: the area code and name, the orders in it, and
 * the device asset numbers. Being Serializable lets it go into an Intent extra, but that succeeds
 * only if the list and set contents also serialize.
 */
package com.evtevia.pda.mdrh.entity;

import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * 待办工单按台区合并: 台区编号、名称、工单和设备资产号
 */
public class WaitDoAreaBean implements Serializable {

    private String tgCode;
    private String tgName;
    private List<BaseTaskInfo> taskInfoList;
    /**
     * A Set, so each asset number appears once per area no matter how many orders share it.
     */
    private Set<String> devMac;

    public String getTgCode() {
        return tgCode;
    }

    public void setTgCode(String tgCode) {
        this.tgCode = tgCode;
    }

    public String getTgName() {
        return tgName;
    }

    public void setTgName(String tgName) {
        this.tgName = tgName;
    }

    public List<BaseTaskInfo> getTaskInfoList() {
        return taskInfoList;
    }

    public void setTaskInfoList(List<BaseTaskInfo> taskInfoList) {
        this.taskInfoList = taskInfoList;
    }

    public Set<String> getDevMac() {
        return devMac;
    }

    public void setDevMac(Set<String> devMac) {
        this.devMac = devMac;
    }
}
