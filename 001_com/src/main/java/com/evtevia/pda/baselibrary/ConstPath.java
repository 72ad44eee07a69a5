package com.evtevia.pda.baselibrary;

import android.os.Environment;

import java.io.File;

/**
 * 存本地的相关路径
 */
public final class ConstPath {

    /**
     * APP路径（用于存SD文件，例如下载的安装包）
     */
    public static final String APP_PATH = Environment.getExternalStorageDirectory() + "/Android/data/com.evtevia.pda.mdrh/files";

    /**
     * 下载文件路径
     */
    public static final String DOWNLOAD_PATH = APP_PATH + "/download/";

    /**
     * so文件解压路径
     */
    public static final String SO_DOWNLOAD_PATH = APP_PATH + "/hz/";

    /**
     * 插件路径
     */
    public static final String PLUGIN_PATH = APP_PATH + "/plugin/";

    /**
     * site work部标的路径
     */
    public static final String SITE_WORK_PATH = Environment.getExternalStorageDirectory() + File.separator + "sitework/object/";

    /**
     * 程序流水记录路径
     */
    public static final String FUNC_LOG_PATH = APP_PATH + "/eaadp_log.log";

    /**
     * 异常日志保存路径
     */
    public static final String ERROR_LOG_PATH = APP_PATH + "/error_log/";

    /**
     * 地图旧的存储路径
     */
    public static final String GIS_OLD_PATH = Environment.getExternalStorageDirectory() + File.separator + "NaviOne.SDK.pda";


    /**
     * 地图新的存储路径
     */
    public static final String GIS_NEW_PATH = Environment.getExternalStorageDirectory() + File.separator + "NaviOne.SDK.gis";

    /**
     * PDA日志文件夹目录
     */
    public static final String PDA_LOGS_PATH = Environment.getExternalStorageDirectory() + File.separator + "com.pda.logs";

    /**
     * 存放资源文件的路径
     */
    public static final String HTML_PATH = Environment.getExternalStorageDirectory() + java.io.File.separator + ".html/";

    /**
     * 人脸识别授权文件路径
     */
    public static final String FACE_LICENSE_PATH = Environment.getExternalStorageDirectory() + File.separator + "License.zip";

    /**
     * 人脸识别apk文件路径
     */
    public static final String FACE_APK_PATH = Environment.getExternalStorageDirectory() + File.separator + "app-face.apk";

    /**
     * 本地项目根目录
     */
    public static final String APP_ROOT_PATH = Environment.getExternalStorageDirectory() + "/com.evtevia.pda.mdrh/";


    /**
     * zip分包传输时的路径
     */
    public static final String BLOCK_UPLOAD_ZIP_PATH = APP_PATH + "/uploadzip/";

}
