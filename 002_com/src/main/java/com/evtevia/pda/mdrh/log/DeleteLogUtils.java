/*
 * Deletes log files whose last-modified time is older than a given number of days, in the app's
 * external error_log folder or in ConstPath.PDA_LOGS_PATH. Only direct children of the folder are
 * checked, and every failure is swallowed.
 */
package com.evtevia.pda.mdrh.log;

import android.content.Context;

import com.evtevia.pda.baselibrary.ConstPath;

import java.io.File;

public class DeleteLogUtils {

    public static void deleteMainAppLog(Context context, int days) {
        deleteExpirateFile(days, context.getExternalFilesDir("error_log").getPath());
    }

    public static void deleteBusiAppLog(Context context, int days) {
        deleteExpirateFile(days, ConstPath.PDA_LOGS_PATH);
    }

    /**
     删除days天前修改的文件
     */
    public static void deleteExpirateFile(int days, String dirPath) {
        try {
            // listFiles returns null for a missing or unreadable directory; the loop then throws
            // and the catch ends the pass quietly.
            File[] files = new File(dirPath).listFiles();
            for(File file : files) {
                long lastModified = file.lastModified();
                // The 24L keeps the product in long: days=30 gives 2,592,000,000 ms, which would
                // overflow an int. With days=0, anything modified before now is deleted.
                if (System.currentTimeMillis() - lastModified > days * 24L * 60 * 60 * 1000) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
