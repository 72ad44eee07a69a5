/*
 * Deletes files and directory trees by path, reporting success as a boolean instead of throwing.
 */
package com.evtevia.pda.baselibrary.utils;

import java.io.File;

/**
 * 文件删除工具类
 */
public class FileUtil {

    /**
     * 删除文件；不存在、是目录或删除失败时为 false
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * 删除目录及其下所有文件（也可是单个文件）；删除后不存在时为 true
     */
    public static boolean deleteFolder(String path) {
        delete(new File(path));
        // Success is judged by whether the path still exists, so a path that never existed also
        // returns true.
        return !new File(path).exists();
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file, which ends the recursion. Children go first
        // because deleting a non-empty directory fails.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
