/*
 * Lazily created singleton holding one mutable boolean flag that starts true.
 */
package com.evtevia.pda.hardware.util;

public class IRDAUtil {
    private boolean isIRDA = true;
    private static IRDAUtil mInstance;

    public static IRDAUtil getInstance() {
        // The class lock makes concurrent first callers share one instance.
        synchronized (IRDAUtil.class) {
            if (mInstance == null) {
                mInstance = new IRDAUtil();
            }
            return mInstance;
        }
    }

    public boolean isIRDA() {
        return isIRDA;
    }

    public void setIRDA(boolean IRDA) {
        isIRDA = IRDA;
    }
}
