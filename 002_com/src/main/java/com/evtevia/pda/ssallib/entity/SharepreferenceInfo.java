package com.evtevia.pda.ssallib.entity;

/**
 * 共享参数记录，与 sdk 的 SharepreferenceInfo 同一张表
 */
public class SharepreferenceInfo extends com.evtevia.pda.sdk.entity.table.SharepreferenceInfo {
}
