/*
 * deleteFile returns false for null, missing or undeletable files; getMimeType maps the
 * lower-cased text after the last dot, so "a.PNG" gives "image/png", and no dot or an unknown
 * extension gives "application/octet-stream".
 */
package web.pda.sgcc.com.websdk.util;

import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static String getMimeType(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
        return type == null ? "application/octet-stream" : type;
    }
}
