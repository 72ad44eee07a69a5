/*
 * Static file helpers that write a stream to a file, create files and their parent directories,
 * delete plain files, read a file into bytes, and turn an image file into a Base64 string.
 * writeFileFromIS calls createOrExistsFile, which calls createOrExistsDir for the parent, and it
 * uses deleteFile and close to clean up. compressImageFile first reads only the image header to
 * get its MIME type. It then either compresses the image into a temporary file through
 * CompressHelper or encodes the original file directly with imageToBase64. Failures come back as
 * false, null or a message string, and none are thrown.
 */
package com.evtevia.pda.mdrh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.evtevia.pda.baselibrary.utils.CompressHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    /**
     * Throwing here means even a reflective call cannot create an instance.
     */
    private FileUtils() {
        throw new AssertionError("No instances.");
    }

    /**
     * Close the IO
     *
     * @param closeables closeable
     */
    public static void close(final Closeable... closeables) {
        // A null varargs array returns at once and null elements are skipped. An IOException from
        // one closeable is printed and the loop goes on, so the later ones still get closed.
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从输入流读取写入文件
     *
     * @param file
     * @param isAppend
     * @return
     */
    public static boolean writeFileFromIS(final File file, final InputStream is, final boolean isAppend) {
        // When this check passes, the method owns is: it closes the stream on both success and
        // IOException, so callers must not reuse it afterwards.
        if (!createOrExistsFile(file) || is == null) return false;
        OutputStream os = null;
        try {
            // With isAppend true, bytes go after any existing content; with false, the file is
            // truncated first.
            os = new BufferedOutputStream(new FileOutputStream(file, isAppend));
            byte data[] = new byte[4096];
            int len;
            // The copy runs in 4096-byte chunks until read returns -1. For example, a 10,000-byte
            // stream takes reads of 4096, 4096 and 1808 bytes.
            while ((len = is.read(data)) != -1) {
                os.write(data, 0, len);
            }
            return true;
        } catch (IOException e) {
            // The whole file is removed, not just the partial bytes, so in append mode the earlier
            // content goes too.
            deleteFile(file);
            e.printStackTrace();
            return false;
        } finally {
            // Closing os flushes its buffer, so the bytes on disk are complete only once this
            // block has run.
            close(is,os);
        }
    }

    /**
     * 删除路径下文件
     *
     * @param file
     * @return
     */
    public static boolean deleteFile(final File file) {
        // Returns true when there is nothing to delete or when a regular file was deleted. Returns
        // false for null, for a directory, or when delete fails.
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    /**
     * 若文件夹以及子文件不存在，则生成
     *
     * @param file
     * @return
     */
    public static boolean createOrExistsFile(final File file) {
        if (file == null) return false;
        // An existing path counts only if it is a regular file; an existing directory of that name
        // gives false.
        if (file.exists()) return file.isFile();
        // For a bare relative name such as "a.txt", getParentFile is null, and createOrExistsDir
        // treats that as failure.
        if (!createOrExistsDir(file.getParentFile())) return false;
        try {
            // createNewFile returns false if the file appeared in the meantime.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 若文件夹不存在，则生成
     *
     * @param file
     * @return
     */
    public static boolean createOrExistsDir(final File file) {
        // An existing path must be a directory; otherwise mkdirs creates every missing ancestor.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * 压缩图片，并转成Base64字符串
     *
     * @param filepath 文件路径
     * @return 64进制数据
     */
    public static String compressImageFile(Context context,String filepath) {
        File file = null;
        File bindBitmapPath = null;
        String fileData = "";
        file = new File(filepath);
        // length() is 0 for a missing file as well as an empty one, so both return a message
        // string instead of Base64. Callers must tell message strings apart from data.
        if (file.length() <= 0) {
            return "原图已损坏";
        }
        //compressor压缩
        CompressHelper mCompressHelper = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded, so the returned bitmap is null and just outMimeType and the
        // size fields are filled in.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filepath, options);
        // Images that are not WebP are re-encoded to WebP at quality 40 into the public Pictures
        // directory. WebP images are encoded as they are.
        if (!"image/webp".equals(options.outMimeType)) {
            mCompressHelper = new CompressHelper.Builder(context)
                    .setQuality(40)
                    .setCompressFormat(Bitmap.CompressFormat.WEBP)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .build();
            try {
                bindBitmapPath = mCompressHelper.compressToFile(file);
                long length = bindBitmapPath.length();
                // The temporary compressed file is encoded and then deleted, so only the Base64
                // string remains.
                fileData = imageToBase64(bindBitmapPath.getPath());
                //删除
                bindBitmapPath.delete();
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception during compression or encoding gives another message string
                // instead of data.
                return "该图片已损坏";
            }
        } else {
            fileData = imageToBase64(filepath);
        }
        // After the compression branch, the temporary file is already deleted, so its length is 0.
        // After the WebP branch it is null. In both cases this test comes down to whether fileData
        // is null or empty.
        if ((bindBitmapPath == null || bindBitmapPath.length() <= 0) && TextUtils.isEmpty(fileData)) {
            return "图片压缩失败";
        }


        return fileData;
    }

    //文件读取为字节数组
    public static byte[] file2byte(File file) {
        // Stays null, and is returned as null, when the file cannot be opened or read. On success
        // it holds the whole file in memory.
        byte[] buffer = null;
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        try {
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            int len;
            // The file is read in 1024-byte chunks and gathered in bos.
            while ((len = fis.read(chunk)) != -1) {
                bos.write(chunk, 0, len);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer;
    }

    /**
     * The buffer is sized from available() and filled with a single read. The bytes are encoded
     * with NO_WRAP, so the string has no line breaks. The result is null for an empty path or any
     * exception.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //create a byte array
            data = new byte[is.available()];
            //read into byte array
            is.read(data);
            //convert byte array into base64 string
            result = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
