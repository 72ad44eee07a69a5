/*
 * Writes a long message to Logcat at error level in numbered pieces of up to 3072 characters, and
 * does nothing for a null or empty tag or message.
 */
package com.evtevia.pda.baselibrary.utils;

import android.util.Log;

/**
 * 用于打印超长的log
 */
public class FullLogUtil {

    public static void e(String tag, String msg) {
        if (tag == null || tag.length() == 0
                || msg == null || msg.length() == 0)
            return;

        int segmentSize = 3 * 1024;
        long length = msg.length();
        if (length <= segmentSize) {
            Log.e(tag, msg);
        } else {
            // 分段显示
            long subLength = length % segmentSize == 0 ? length / segmentSize : length / segmentSize + 1;
            int i;
            // subLength is the piece count rounded up: 7000 characters give 2 full pieces plus 856
            // left, so 3, logged as (1/3), (2/3), (3/3); 6144 gives exactly 2 and no remainder
            // piece.
            for (i = 0; i < length / segmentSize; i++) {
                Log.e(tag, "(" + (i + 1) + "/" + subLength + "):" + msg.substring(i * segmentSize, (i + 1) * segmentSize));
            }
            //显示剩余的
            if (i * segmentSize < length) {
                Log.e(tag, "(" + (i + 1) + "/" + subLength + "):" + msg.substring(i * segmentSize));
            }
        }
    }
}
