/*
 * Ensures a directory exists, creating missing parents with mkdirs; null or an existing
 * non-directory file gives false.
 */
package com.evtevia.pda.web.download;

import java.io.File;

public class FileUtils {

    /**
     * 目录不存在时创建
     *
     * @return 目录存在或创建成功
     */
    public static boolean createOrExistsDir(File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }
}
