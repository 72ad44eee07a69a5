/*
 * Converts dp to pixels using the screen density, rounding: 3dp at density 1.5 gives 5.
 */
package com.evtevia.pda.bluetooth.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
