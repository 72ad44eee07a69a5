/*
 * Works on plain java.io files under the paths in ConstPath. copyfile and copyAssets both funnel
 * into write, which creates the target folder and streams bytes through an 8 KB buffer. The delete
 * methods recurse depth first, because a folder can only be removed once it is empty. Copies and
 * deletes report failure through a boolean, and the copies print IO errors instead of throwing
 * them.
 */
package com.evtevia.pda.sdk.utils;

import android.content.Context;

import com.evtevia.pda.baselibrary.ConstPath;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * File helpers of the host and the hw plugin: existence checks, copies, deletes, sizes, and the
 * face-login files (licence archive, the user's face photo).
 */
public class FileUtils {

    public static boolean fileIsExists(String path) {
        // A null path counts as missing.
        return path != null && new File(path).exists();
    }

    /** The face-recognition licence archive, ConstPath.FACE_LICENSE_PATH. */
    public static boolean licenseFileIsExists() {
        return new File(ConstPath.FACE_LICENSE_PATH).exists();
    }

    /** The user's face photo, which ImageUtil saves as download/face_photo/&lt;userCode&gt;.jpg. */
    public static boolean faceFileIsExists(String userCode) {
        return new File(ConstPath.APP_ROOT_PATH + "download" + File.separator + "face_photo"
                + File.separator + userCode + ".jpg").exists();
    }

    /**
     * Copies the file at fromPath to toPath, creating toPath's folder. An existing target is
     * replaced only when rewrite is true. False when the source is not a readable file or the copy
     * fails.
     */
    public static boolean copyfile(String fromPath, String toPath, Boolean rewrite) {
        File from = new File(fromPath);
        File to = new File(toPath);
        // A folder or an unreadable source is refused before the target is touched.
        if (!from.isFile() || !from.canRead()) {
            return false;
        }
        if (to.exists() && !rewrite) {
            return false;
        }
        try (InputStream in = new FileInputStream(from)) {
            return write(in, to);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Copies the asset assetName to the file destPath, creating its folder. */
    public static boolean copyAssets(Context context, String assetName, String destPath) {
        try (InputStream in = context.getAssets().open(assetName)) {
            return write(in, new File(destPath));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean write(InputStream in, File to) throws IOException {
        File dir = to.getParentFile();
        // When mkdirs fails nothing is written and the copy reports false; a path with no folder
        // part skips this step.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // FileOutputStream replaces any earlier content, so with rewrite true the old target is
        // overwritten rather than deleted first.
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, and the loop stops on any value not above
            // zero.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return true;
    }

    /** Deletes a plain file; false when it is missing, a folder or cannot be deleted. */
    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        // isFile keeps folders out, since File.delete would also remove an empty folder.
        return file.isFile() && file.delete();
    }

    /** Deletes the folder and everything in it; false when it is not a folder or a part stays. */
    public static boolean deleteDirectory(String dirPath) {
        File dir = new File(dirPath);
        return dir.isDirectory() && deleteAllFiles(dir) && dir.delete();
    }

    /** Empties the folder, its subfolders included, and keeps the folder itself. */
    public static boolean deleteAllFiles(File dir) {
        File[] files = dir.listFiles();
        boolean ok = true;
        // A folder that cannot be listed counts as already empty and gives true.
        if (files != null) {
            for (File f : files) {
                // The &= records a failure but lets the loop carry on, so as much as possible is
                // removed; each subfolder is emptied before it is deleted.
                ok &= f.isDirectory() ? deleteAllFiles(f) && f.delete() : f.delete();
            }
        }
        return ok;
    }

    /** Size in bytes of a file, or of all files in a folder; 0 when it does not exist. */
    public static long getFileSize(File file) {
        if (!file.isDirectory()) {
            // File.length is 0 for a missing file, which is where the 0 for missing paths comes
            // from.
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFileSize(f);
            }
        }
        return size;
    }

    /** Byte count as text with two decimals and the largest unit under which it is 1 or more. */
    public static String formetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Worked: 1536 gives "1.50KB", 1048576 gives "1.00MB", and anything under 1024 prints as a
        // whole number of bytes without decimals. DecimalFormat uses the default locale's decimal
        // sign.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
