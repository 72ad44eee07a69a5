/*
 * Static file helpers with no shared state: reading size, deleting, creating, checking existence,
 * formatting sizes, taking a suffix, hashing with MD5, guessing a MIME type, writing and reading
 * whole byte arrays, and computing a percentage. The deleteFile overloads all end in the
 * single-File version, and md5Encode hands its digest to bytesToHexString. Most methods print
 * IOExceptions and return a default value instead of throwing.
 */
package com.evtevia.pda.ssallib.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

/**
 * Description:文件工具类
 *
 */

public class FileUtil {
    //取得文件大小
    public static long getFileSize(File f) throws Exception {
        // Stays 0 for a missing file or when opening fails.
        long size = 0;
        FileInputStream fis = null;
        try {
            if (f.exists()) {
                fis = new FileInputStream(f);
                // For a file stream, available gives the bytes left to read, which at open is the
                // file length; it returns an int.
                size = fis.available();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return size;
    }

    /**
     * Null is ignored and a failed close is only printed.
     */
    public static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns -1 for null or text that does not parse as a long.
     */
    private static long stringToLong(String string) {
        if (string == null) {
            return -1;
        }
        long result = -1;

        try {
            result = Long.parseLong(string);
        } catch (NumberFormatException nfe) {
            return -1;
        }

        return result;
    }

    /**
     * 删除文件
     *
     * @param file
     * @return
     */
    public static boolean deleteFile(File file) {
        // Returns false for null, a missing file, or a failed delete.
        if (file != null && file.exists()) {
            return file.delete();
        }

        return false;
    }

    /**
     * 多个文件删除
     *
     * @param files
     */
    public static void deleteFile(File... files) {
        // The results of the single deletes are not collected.
        for (File file : files) {
            deleteFile(file);
        }
    }

    /**
     * 文件删除
     *
     * @param filePath 文件路径
     * @param fileName 文件名
     */
    public static void deleteFile(String filePath, String fileName) {
        deleteFile(new File(filePath, fileName));
    }

    /**
     * 文件创建
     *
     * @param filePath 文件路径
     * @param fileName 文件名
     * @return
     */
    public static synchronized File createFile(String filePath, String fileName) {
        // Returns null when either the folder or the name is empty.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(fileName)) {
            return null;
        }

        File downloadDir = new File(filePath);
        if (!downloadDir.exists()) {
            // mkdir creates only the last folder, so when a parent is missing createNewFile
            // throws, the error is printed, and the File is still returned.
            downloadDir.mkdir();
        }

        File file = new File(downloadDir, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 判断文件是否存在
     *
     * @param file
     */
    public static boolean isFileExists(File file) {

        return ((file != null) && file.exists()) ? true : false;

    }

    /**
     * 文件大小转换成String
     *
     * @param size
     * @return
     */
    public static String formatSize(long size) {
        // Each step divides by 1024 and the largest unit whose value exceeds 1 is chosen: 1536
        // gives size1 = 1.5, so "1.50 KB", while 1024 gives exactly 1, not above 1, so "1024.00
        // B".
        double bytes = size;

        double size1 = bytes / 1024;
        double size2 = size1 / 1024;
        double size3 = size2 / 1024;
        double size4 = size3 / 1024;

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String result = "";
        if (size4 > 1) {
            result = decimalFormat.format(size4).concat(" TB");
        } else if (size3 > 1) {
            result = decimalFormat.format(size3).concat(" GB");
        } else if (size2 > 1) {
            result = decimalFormat.format(size2).concat(" MB");
        } else if (size1 > 1) {
            result = decimalFormat.format(size1).concat(" KB");
        } else {
            result = decimalFormat.format(bytes).concat(" B");
        }

        return result;

    }

    /**
     * 获取文件后缀名
     *
     * @param fileName 文件名
     * @return
     */
    public static String getSuffixName(String fileName) {
        // The suffix keeps the dot and only the last part counts: "a.tar.gz" gives ".gz", and a
        // name without a dot gives "".
        int index = TextUtils.isEmpty(fileName) ? -1 : fileName.lastIndexOf(".");
        return index < 0 ? "" : fileName.substring(index);
    }

    /**
     * MD5加密
     *
     * @param dataStr
     * @return
     */
    public static String md5Encode(String dataStr) {

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash depends on it for non-ASCII
            // text.
            md.update(dataStr.getBytes());
            byte[] digest = md.digest();

            return bytesToHexString(digest);
        } catch (NoSuchAlgorithmException e) {
        }

        // Reached only when MD5 is unavailable; returns the decimal hashCode instead of hex.
        return String.valueOf(dataStr.hashCode());
    }

    private static String bytesToHexString(byte[] src) {

        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < src.length; i++) {
            // Masking turns the signed byte into 0 to 255, and single digits are padded, so 0x0A
            // becomes "0a"; a 16-byte MD5 digest gives 32 characters.
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);

            if (hv.length() == 1) {
                stringBuilder.append('0');
            }

            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * url请求后获取文件的mime类型
     *
     * @param newUrl
     * @return
     */

    public static String getMimeType(String newUrl) {
        String type = null;
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        try {
            // If no type is found for the encoded name, the caller gets the generic binary type
            // below.
            type = fileNameMap.getContentTypeFor(URLEncoder.encode(newUrl, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (type == null) {
            type = "application/octet-stream";
        }

        return type;
    }

    /**
     * 保存文件
     *
     * @param bytes
     * @param fileName
     */
    public static void createFileWithByte(byte[] bytes, String fileName) {
        System.out.println("----------------------byteslength:" + bytes.length);
        // Written at the root of external storage; an existing file is deleted first, so content
        // is replaced, not appended.
        File destFile = new File(Environment.getExternalStorageDirectory(), fileName);

        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            //判断是否存在,存在就删除
            if (destFile.exists()) {
                destFile.delete();
            }
            //创建
            destFile.createNewFile();

            fileOutputStream = new FileOutputStream(destFile);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);

            bufferedOutputStream.write(bytes);
            bufferedOutputStream.flush();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The flush above has already pushed the buffered bytes out before the underlying
            // stream is closed here.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * 将文件转成byte数组
     *
     * @param
     * @return
     */
    public static byte[] fileToByteArray(File imagPath) {
        ByteArrayOutputStream outputStream = null;
        byte[] data = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(imagPath);
            outputStream = new ByteArrayOutputStream();
            // Reads in 1 KiB chunks; any failure returns null.
            byte[] buf = new byte[1024];
            int len;
            while ((len = fileInputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            data = outputStream.toByteArray();
            fileInputStream.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }


    /**
     * 保留两位小数取百分比
     *
     * @param part  份数
     * @param total 总数
     * @return 返回百分比数
     */
    public static float getPercentage(int part, int total) {
        // part above total gives 0; otherwise the cast truncates to two decimals, e.g. 1 of 3
        // gives 3333, then 33.33; 0 of 0 gives NaN, which casts to 0.
        if (part > total) return (float) 0;
        int int_value = (int) (part * 10000.0 / total);
        return int_value * 1f / 100;// 此时百分比的值已经保留2位小数
    }
}
