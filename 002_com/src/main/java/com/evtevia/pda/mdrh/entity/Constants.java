/*
 * Interface of shared constants; each field is implicitly public, static and final.
 */
package com.evtevia.pda.mdrh.entity;

public interface Constants {


    //定义广播发送的权限
    public static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";

    /**
     * The download states are distinct ints from 0 to 3, so a state can be stored and compared as
     * a number.
     */
    int DOWNLOAD_STATE_DEFAULT = 0;
    int DOWNLOAD_STATE_DOWNLOADING = 1;
    int DOWNLOAD_STATE_DOWNLOADED = 2;
    int DOWNLOAD_STATE_FAIL = 3;

    String MSG_OPEN_NEED_UPDATE_FIRST = "请先在应用市场更新此应用！";
    String MSG_APP_NO_INSTALL = "应用未安装，请先安装！";


    String INTENT_SECTION_NO = "INTENT_SECTION_NO";
    String INTENT_VALUE = "INTENT_VALUE";
    String INTENT_ID = "INTENT_ID";

    /**
     * TOPIC_MESSAGE and TOPIC_BUSINESS end in a slash, unlike TOPIC_NOTIFICATION, so a suffix can
     * be joined to them without adding a separator.
     */
    String TOPIC_MESSAGE = "IOT_MQTT_TOPIC/message/";
    String TOPIC_NOTIFICATION = "IOT_MQTT_TOPIC/notification";
    String TOPIC_BUSINESS = "WF_MP_BUSINESS_TOPIC/business/";
}
