/*
 * Computes a file's MD5 by streaming it through MessageDigest and returns the digest as 32
 * lowercase hex digits, or "" if the file cannot be read.
 */
package com.evtevia.pda.baselibrary.utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <p>
 * 类描述: MD5 工具类
 * </p>
 */
public class Md5Util {

    /**
     * 获取一个文件的md5值
     *
     * @param url 地址
     */
    public static String getMD5(String url) {
        BigInteger bi = null;
        // Reads up to 1024 bytes per pass and feeds only the bytes actually read into the digest.
        try (FileInputStream is = new FileInputStream(url)) {
            byte[] buffer = new byte[1024];
            int length;
            MessageDigest md = MessageDigest.getInstance("MD5");
            while ((length = is.read(buffer, 0, 1024)) != -1) {
                md.update(buffer, 0, length);
            }
            // Signum 1 treats the 16 digest bytes as an unsigned number, so the hex text never has
            // a minus sign.
            bi = new BigInteger(1, md.digest());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bi != null) {
            String md5 = bi.toString(16);
            // 补足前导0至32位
            if (md5.length() != 32) {
                int count = 32 - md5.length();
                StringBuilder md532 = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    md532.append("0");
                }
                md5 = md532.toString() + md5;
            }
            return md5;
        }
        // Reached only when opening, reading or creating the digest failed.
        return "";
    }
}
