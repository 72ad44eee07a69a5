/*
 * Unpacks Base64 text into a string in three steps: Base64 decode, gzip inflate into a growing
 * buffer, then UTF-8 decode. Any bad step yields null instead of throwing.
 */
package com.evtevia.pda.knows.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * 解压: the knowledge base arrives as Base64 text of gzip-packed UTF-8 JSON.
 */
public class GZIP {

    /** Returns the unpacked text, or null when the input is not Base64 gzip data. */
    public static String gunzip(String compressed) {
        if (compressed == null) {
            return null;
        }
        // Bad Base64 text raises IllegalArgumentException and bytes that are not gzip raise an
        // IOException; both are caught below.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(compressed, Base64.DEFAULT)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
