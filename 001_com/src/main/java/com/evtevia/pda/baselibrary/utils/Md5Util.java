/*
 * Computes the MD5 of a file's contents, reading it in 1024-byte chunks, and returns it as 32
 * lowercase hex digits, or an empty string when the file cannot be opened or read.
 */
package com.evtevia.pda.baselibrary.utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String getMD5(String filename) {
        BigInteger bi = null;
        try (FileInputStream in = new FileInputStream(filename)) {
            byte[] buffer = new byte[1024];
            int len;
            MessageDigest md = MessageDigest.getInstance("MD5");
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                md.update(buffer, 0, len);
            }
            bi = new BigInteger(1, md.digest());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String md5 = "";
        StringBuilder builder = new StringBuilder();
        if (bi != null) {
            md5 = bi.toString(16);
            // BigInteger.toString(16) drops leading zeros, so they are put back in front: a digest
            // whose first byte is 0x0a gives 31 digits, and one 0 is prepended.
            int faultLength = 32 - md5.length();
            if (faultLength != 0) {
                for (int i = 0; i < faultLength; i++) {
                    builder.append("0");
                }
                md5 = builder.toString() + md5;
            }
        }
        return md5;
    }
}
