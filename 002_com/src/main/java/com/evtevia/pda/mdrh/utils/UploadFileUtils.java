/*
 * Counts the entries in the log directory, creating the directory first when it is missing.
 */
package com.evtevia.pda.mdrh.utils;

import com.evtevia.pda.baselibrary.ConstPath;

import java.io.File;

public class UploadFileUtils {

    /**
     * 返回日志目录下的文件数，目录不存在时创建并返回 0
     *
     * @return
     */
    public static int countLogsToUpload(){
        File file = new File(ConstPath.PDA_LOGS_PATH);
        if (!file.exists()) {
            file.mkdirs();
            return 0;
        }
        File[] files = file.listFiles();
        return files.length;
    }
}
