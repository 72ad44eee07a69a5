/*
 * Computes the MD5 digest of a file's contents and returns it as a hex string, or null if the file
 * can't be opened, read or hashed.
 */
package com.evtevia.pda.mdrh.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

import org.apache.commons.codec.binary.Hex;

public class Md5CaculateUtil {
    public static String getMD5(String fileName) {
        FileInputStream fileInputStream = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            fileInputStream = new FileInputStream(fileName);
            // Reads in 8192-byte chunks so a large file never has to fit in memory, and feeds the
            // digest only the bytes actually read.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = fileInputStream.read(buffer)) != -1) {
                md5.update(buffer, 0, length);
            }

            return new String(Hex.encodeHex(md5.digest()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fileInputStream != null)
                    fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
