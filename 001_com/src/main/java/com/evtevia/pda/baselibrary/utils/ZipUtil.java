/*
 * Packs and unpacks zip archives, mainly for H5 apps stored under ConstPath.HTML_PATH. decompress
 * extracts one archive into the folder for an app name and reports success as a boolean. compress
 * and ZipFolder walk a file or directory recursively and write it out with entry names rooted at
 * the source's own name. Both share the copy helper.
 */
package com.evtevia.pda.baselibrary.utils;

import com.evtevia.pda.baselibrary.ConstPath;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 压缩/解压工具类；H5 应用解压在 ConstPath.HTML_PATH 下以包名命名的目录中
 */
public class ZipUtil {

    private static final String TAG = "ZipUtil";

    /**
     * H5 应用根目录
     */
    public static String getWebAppPath() {
        return ConstPath.HTML_PATH;
    }

    /**
     * H5 应用 name 的解压目录
     */
    public static String getStorageAvailable(String name) {
        // The name is appended to the root as it stands, with no separator inserted between them.
        return getWebAppPath() + name;
    }

    /**
     * 把 zipPath 解压到 H5 应用 name 的目录
     */
    public static boolean decompress(String zipPath, String name) {
        File outDir = new File(getStorageAvailable(name));
        try (ZipFile zip = new ZipFile(zipPath)) {
            java.util.Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(outDir, entry.getName());
                // Canonical paths resolve ".." and symbolic links, so the check below compares
                // where the entry would really land.
                String base = outDir.getCanonicalPath();
                String target = out.getCanonicalPath();
                // With an output folder "/h/app", an entry "../x" resolves to "/h/x" and is
                // rejected. The whole call then returns false, but files already extracted stay in
                // place.
                if (!target.equals(base) && !target.startsWith(base + File.separator)) {
                    throw new IOException("Invalid zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Creates the parent folders for files whose directory entries are missing or
                // appear later in the archive.
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    copy(in, os);
                }
            }
            // True only when every entry was checked and copied.
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "decompress " + zipPath + ":" + e.getMessage());
            return false;
        }
    }

    /**
     * 把文件或目录 srcPath 压缩为 zipPath
     */
    public static void compress(String srcPath, String zipPath) throws IOException {
        File src = new File(srcPath);
        File zipFile = new File(zipPath);
        if (zipFile.getParentFile() != null) {
            zipFile.getParentFile().mkdirs();
        }
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            // For srcPath "/a/www" holding index.html, this writes the entries "www/" and
            // "www/index.html". A missing source throws FileNotFoundException.
            zip(src, src.getName(), zos);
        }
    }

    /**
     * 压缩目录 srcFolder（含目录本身）为 zipPath
     */
    public static void ZipFolder(String srcFolder, String zipPath) throws Exception {
        compress(srcFolder, zipPath);
    }

    private static void zip(File file, String entryName, ZipOutputStream zos) throws IOException {
        if (file.isDirectory()) {
            zos.putNextEntry(new ZipEntry(entryName + "/"));
            // Directory entries carry no data and are closed at once; the trailing "/" marks them
            // as directories.
            zos.closeEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Child entry names build on the parent's name, so the archive keeps the
                    // folder structure. Their order is whatever listFiles returns.
                    zip(child, entryName + "/" + child.getName(), zos);
                }
            }
            return;
        }
        zos.putNextEntry(new ZipEntry(entryName));
        try (InputStream in = new FileInputStream(file)) {
            copy(in, zos);
        }
        // The entry is closed only after its whole content has been copied.
        zos.closeEntry();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        // read returns -1 at end of stream, and only the len bytes actually read are written.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
