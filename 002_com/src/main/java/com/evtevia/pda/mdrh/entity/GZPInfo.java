/*
 * Describes one record by a row number plus name, number, state, place, type and date strings,
 * with a list of nested RelatedWordList entries. All values are Strings, and the accessors only
 * store and return them.
 */
package com.evtevia.pda.mdrh.entity;

import java.util.List;

public class GZPInfo {
	/**
	 * ROWNUM is text, so sorting by it as a string puts "10" before "9".
	 */
	private String ROWNUM;
	private String wtName;

	private String wtNo;
	private String wtState;
	private String wtPlace;
	/**
	 * The dates are plain strings with no format check; ordering them needs parsing or a fixed
	 * format.
	 */
	private String wtIssDate;
	private String wtType;
	private String wtStDate;
	private String wtEnDate;

	/**
	 * The accessors for this field are named getRelatedWordList and setRelatedWordList, not after
	 * the field. The list is kept by reference, so changes made through either side are shared.
	 */
	private List<RelatedWordList> relateWorkOrderList;

	public String getWtName() {
		return wtName;
	}

	public void setWtName(String wtName) {
		this.wtName = wtName;
	}

	public String getROWNUM() {
		return ROWNUM;
	}

	public void setROWNUM(String value) {
		this.ROWNUM = value;
	}

	public String getWtNo() {
		return wtNo;
	}

	public void setWtNo(String wtNo) {
		this.wtNo = wtNo;
	}

	public String getWtState() {
		return wtState;
	}

	public void setWtState(String wtState) {
		this.wtState = wtState;
	}

	public String getWtPlace() {
		return wtPlace;
	}

	public void setWtPlace(String wtPlace) {
		this.wtPlace = wtPlace;
	}

	public String getWtIssDate() {
		return wtIssDate;
	}

	public void setWtIssDate(String wtIssDate) {
		this.wtIssDate = wtIssDate;
	}

	public String getWtType() {
		return wtType;
	}

	public void setWtType(String wtType) {
		this.wtType = wtType;
	}

	public String getWtStDate() {
		return wtStDate;
	}

	public void setWtStDate(String wtStDate) {
		this.wtStDate = wtStDate;
	}

	public String getWtEnDate() {
		return wtEnDate;
	}

	public void setWtEnDate(String wtEnDate) {
		this.wtEnDate = wtEnDate;
	}

	public List<RelatedWordList> getRelatedWordList() {
		return relateWorkOrderList;
	}

	public void setRelatedWordList(List<RelatedWordList> relatedWordList) {
		this.relateWorkOrderList = relatedWordList;
	}

	/**
	 * Static, so entries can be built without a GZPInfo instance. Each entry carries six String
	 * fields with plain accessors.
	 */
	public static class RelatedWordList {
		private String orderName;

		private String orderType;

		private String appNo;

		private String devInsAdd;

		/**
		 * The field and its accessors share the overdureDate spelling, so callers must match it
		 * exactly.
		 */
		private String overdureDate;

		private String beginDate;

		public String getOrderType() {
			return orderType;
		}

		public void setOrderType(String orderType) {
			this.orderType = orderType;
		}

		public String getBeginDate() {
			return beginDate;
		}

		public void setBeginDate(String beginDate) {
			this.beginDate = beginDate;
		}

		public String getAppNo() {
			return appNo;
		}

		public void setAppNo(String appNo) {
			this.appNo = appNo;
		}

		public String getOverdureDate() {
			return overdureDate;
		}

		public void setOverdureDate(String overdureDate) {
			this.overdureDate = overdureDate;
		}

		public String getOrderName() {
			return orderName;
		}

		public void setOrderName(String orderName) {
			this.orderName = orderName;
		}

		public String getDevInsAdd() {
			return devInsAdd;
		}

		public void setDevInsAdd(String devInsAdd) {
			this.devInsAdd = devInsAdd;
		}

	}
}
