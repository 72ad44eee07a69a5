package com.evtevia.pda.baselibrary.utils;

import java.io.File;

/**
 * File helpers of the base library.
 */
public class FileUtil {

    /** Deletes the file at path; true when it existed and is gone. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
