/*
 * Stores and reads one integer GPS mode as a key:value; record in a fixed block-device property
 * file. writeGpsMode overwrites the file with that single record. readGpsMode parses the first
 * record back, returning null when the file is unreadable, the record is malformed or the value is
 * not an integer. Both methods use the shared static path and separators, and neither reports I/O
 * failures beyond printing them.
 */
package com.zalroria;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ralvivan.blueuhf.DebugLog;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

final class GpsModeFile {
    @Deprecated
    public static void writeGpsMode(int gpsMode) {
        // For gpsMode 3 the file receives gps_mode:3; which readGpsMode parses back to 3.
        String content = GPS_MODE_KEY + keyValueSeparator + gpsMode + entrySeparator;
        FileWriter fileWriter = null;
        if (DebugLog.isEnabled()) {
            DebugLog.logParts(TAG, "writeFile filePath:", propertyPath, ",content:", content);
        }
        try {
            // FileWriter without append replaces whatever the file held. Failures are only
            // printed, so callers cannot tell that a write failed.
            fileWriter = new FileWriter(propertyPath);
            fileWriter.write(content);
            fileWriter.flush();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
    }

    @Deprecated
    public static Integer readGpsMode() {
        String content = "";
        {
            FileReader fileReader = null;
            BufferedReader bufferedReader = null;
            try {
                fileReader = new FileReader(propertyPath);
                bufferedReader = new BufferedReader(fileReader);
                // One read call fills at most bufferSize (1024) chars. Unfilled slots stay '\0'
                // and end up in content; they are dropped only when a ';' comes before them.
                char[] read = new char[bufferSize];
                try {
                    bufferedReader.read(read);
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                content = new String(read);
                if (DebugLog.isEnabled()) {
                    DebugLog.logParts(TAG, "file content:", content);
                }
            } catch (FileNotFoundException e) {
                ThrowableExtension.printStackTrace(e);
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (IOException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            }
        }
        // If the file could not be opened, content stays empty, the split yields one empty string,
        // and null is returned.
        String[] split = content.split(entrySeparator);
        String str = split[0];
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        String[] split1 = str.split(keyValueSeparator);
        // The key before ':' is never compared with GPS_MODE_KEY; any entry with a ':' is
        // accepted, while one without it, such as gps_mode, gives one part and null.
        if (split1.length < 2) {
            return null;
        }
        str = str.split(keyValueSeparator)[1];
        int gpsMode;
        try {
            // A non-numeric value returns null instead of throwing.
            gpsMode = Integer.parseInt(str);
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, "gps_mode:" + gpsMode);
            }
        } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
        return gpsMode;
    }

    /**
     * Not final, so it can be replaced at runtime; both methods read it on each call.
     */
    static String propertyPath = "/dev/block/platform/7824900.sdhci/by-name/property";

    private static final String TAG = "St917And928_GpsModeReference";

    @Deprecated
    private static String GPS_MODE_KEY = "gps_mode";
    @Deprecated
    private static String keyValueSeparator = ":";
    @Deprecated
    private static String entrySeparator = ";";
    private static int bufferSize = 1024;
}
