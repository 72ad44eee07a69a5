/*
 * Wraps a list of Item records in a subclass of BaseEntity, so a MsgList carries whatever
 * BaseEntity declares plus this data list. Each Item is a flat group of string fields covering the
 * message id, title and content, an end-date string, sender ids, type and child-type ids, and
 * several receive* values. No method reads across fields or checks them. Every field, including
 * the list, stays null until its setter is called, and the list is shared by reference.
 */
package com.evtevia.pda.mdrh.entity.msg;

import com.evtevia.pda.sdk.entity.BaseEntity;

import java.util.List;

public class MsgList extends BaseEntity {

    /**
     * Null until setData runs; an empty list and a missing one are different cases for a caller.
     */
    private List<Item> data;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    /**
     * One message row: all fields are independent strings with no defaults other than null.
     */
    public static class Item {
        private String mesId;
        private String mesTitle;
        private String mesContent;
        /**
         * The end date is a string; nothing here parses it or compares it with the current time,
         * so checking whether it has expired is the caller's job.
         */
        private String mesValidityEnddate;
        private String sendOperId;
        private String mesFromCode;
        private String mesFromName;
        private String mesTypeId;
        private String mesChildTypeId;
        private String receiveNote;
        /**
         * Its accessors are spelled getmReceiveAttrId/setmReceiveAttrId with a lowercase m, so
         * callers must match that spelling exactly.
         */
        private String mReceiveAttrId;
        /**
         * The receive* fields are separate values; setting one never fills in or clears the
         * others.
         */
        private String receiveOrgNo;
        private String receiveDeptNo;
        private String receiveRoleId;
        private String receiveCode;

        public String getMesId() {
            return mesId;
        }

        public void setMesId(String mesId) {
            this.mesId = mesId;
        }

        public String getMesTitle() {
            return mesTitle;
        }

        public void setMesTitle(String mesTitle) {
            this.mesTitle = mesTitle;
        }

        public String getMesContent() {
            return mesContent;
        }

        public void setMesContent(String mesContent) {
            this.mesContent = mesContent;
        }

        public String getMesValidityEnddate() {
            return mesValidityEnddate;
        }

        public void setMesValidityEnddate(String mesValidityEnddate) {
            this.mesValidityEnddate = mesValidityEnddate;
        }

        public String getSendOperId() {
            return sendOperId;
        }

        public void setSendOperId(String sendOperId) {
            this.sendOperId = sendOperId;
        }

        public String getMesFromCode() {
            return mesFromCode;
        }

        public void setMesFromCode(String mesFromCode) {
            this.mesFromCode = mesFromCode;
        }

        public String getMesFromName() {
            return mesFromName;
        }

        public void setMesFromName(String mesFromName) {
            this.mesFromName = mesFromName;
        }

        public String getMesTypeId() {
            return mesTypeId;
        }

        public void setMesTypeId(String mesTypeId) {
            this.mesTypeId = mesTypeId;
        }

        public String getMesChildTypeId() {
            return mesChildTypeId;
        }

        public void setMesChildTypeId(String mesChildTypeId) {
            this.mesChildTypeId = mesChildTypeId;
        }

        public String getReceiveNote() {
            return receiveNote;
        }

        public void setReceiveNote(String receiveNote) {
            this.receiveNote = receiveNote;
        }

        public String getmReceiveAttrId() {
            return mReceiveAttrId;
        }

        public void setmReceiveAttrId(String mReceiveAttrId) {
            this.mReceiveAttrId = mReceiveAttrId;
        }

        public String getReceiveOrgNo() {
            return receiveOrgNo;
        }

        public void setReceiveOrgNo(String receiveOrgNo) {
            this.receiveOrgNo = receiveOrgNo;
        }

        public String getReceiveDeptNo() {
            return receiveDeptNo;
        }

        public void setReceiveDeptNo(String receiveDeptNo) {
            this.receiveDeptNo = receiveDeptNo;
        }

        public String getReceiveRoleId() {
            return receiveRoleId;
        }

        public void setReceiveRoleId(String receiveRoleId) {
            this.receiveRoleId = receiveRoleId;
        }

        public String getReceiveCode() {
            return receiveCode;
        }

        public void setReceiveCode(String receiveCode) {
            this.receiveCode = receiveCode;
        }
    }
}
