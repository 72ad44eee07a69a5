/*
 * Shared constants for plugin and app management: a broadcast permission name, messages shown to
 * the user, intent extra keys, storage paths under external storage, and integer codes for app and
 * download states.
 */
package com.evtevia.pda.mdrh.zoom.plugin;

import android.os.Environment;

import java.io.File;

public class Const {

    public static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";
    public static final String ERR_REQUEST_APPMARKET_INFO = "暂时没有可更新的应用";
    public static final String MSG_APP_NO_INSTALL = "应用未安装，请先安装！";
    public static final String MSG_OPEN_NEED_UPDATE_FIRST = "请先在应用市场更新此应用！";

    // intent 相关键值
    public static final String INTENT_ID = "INTENT_ID";
    public static final String INTENT_VALUE = "INTENT_VALUE";
    public static final String INTENT_SECTION_NO = "INTENT_SECTION_NO";
    /**
     * Evaluated once, when the class loads, from the external storage directory. The download and
     * SO paths below extend it and end with a slash, so file names can be appended directly.
     */
    public static final String FILE_PATH_APP_LOC_DIR = Environment.getExternalStorageDirectory() + java.io.File.separator + "com.evtevia.pda.mdrh";
    public static final String FILE_PATH_DOWNLOAD = FILE_PATH_APP_LOC_DIR + "/download/";//下载文件夹
    public static final String FILE_SO_PATH_DOWNLOAD = FILE_PATH_APP_LOC_DIR + "/hz/";//SO库下载文件夹

    /**
     * 应用当前状态
     */
    public static class AppState {

        /**
         * Codes 0 to 7 are all distinct, so each state can be matched on its own in a switch.
         */
        public static final int APP_STATES_NO_INSTALL = 0;//未安装
        public static final int APP_STATES_DOWNLOADED = 1;//已下载未安装
        public static final int APP_STATES_INSTALLED = 2;//已安装
        public static final int APP_STATES_NEED_UPDATE = 3;//需要更新
        public static final int APP_STATES_INSTALLED_DOWNLOADED = 4;//已安装插件高版本
        public static final int APP_STATES_HAVE_NEW_VERSION = 5;//当前app有新版本
        public static final int APP_STATES_HAVE_NOW_VERSION = 6;//当前app是最新版本
        public static final int APP_STATE_HAVE_ADD_VERSION = 7;//有增量更新
    }

    /**
     * 下载文件状态
     */
    public static class DownloadState {
        /**
         * Codes 0 to 3, where 0 is the state before any download starts.
         */
        public static final int DOWNLOAD_STATE_DEFAULT = 0;//默认初始化状态
        public static final int DOWNLOAD_STATE_DOWNLOADING = 1;//下载中
        public static final int DOWNLOAD_STATE_DOWNLOADED = 2;//下载完成
        public static final int DOWNLOAD_STATE_FAIL = 3;//下载失败
    }
}
