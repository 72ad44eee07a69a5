/*
 * Builds absolute paths for recording files under a record folder on external storage, with one
 * subfolder per extension. Each path call first creates its subfolder if it is missing, so callers
 * can write to the returned path directly.
 */
package com.evtevia.pda.lib_record_voice_v7;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * 录音文件路径: 录音时的pcm临时文件和合成后的wav文件
 */
public class FileUtil {
    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/record/";

    /**
     * 无文件名时返回空串
     */
    public static String getWavFileAbsolutePath(String fileName) {
        return TextUtils.isEmpty(fileName) ? "" : dir("wav") + fileName + ".wav";
    }

    public static String getPcmFileAbsolutePath(String fileName) {
        return dir("pcm") + fileName + ".pcm";
    }

    private static String dir(String name) {
        File dir = new File(ROOT + name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The path ends with a separator so a file name can be appended directly.
        return dir.getAbsolutePath() + File.separator;
    }
}
