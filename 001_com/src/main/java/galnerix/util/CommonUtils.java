/*
 * Posts runnables to the main handler from BusinessHwService, optionally after a delay in
 * milliseconds.
 */
package galnerix.util;

import com.evtevia.pda.business.service.BusinessHwService;

public class CommonUtils {
    public static void runOnUIThread(Runnable r) {
        BusinessHwService.getMainHandler().post(r);
    }

    public static void runOnUIThread(Runnable r, long delay) {
        BusinessHwService.getMainHandler().postDelayed(r, delay);
    }

}
