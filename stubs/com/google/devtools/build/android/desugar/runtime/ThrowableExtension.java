/*
 * Stand-in for the desugar runtime's ThrowableExtension (the desugar tool rewrote the code's
 * e.printStackTrace() calls into calls to this class). On the JVM and Android here Throwable
 * prints its own trace, so each method hands on to it.
 */
package com.google.devtools.build.android.desugar.runtime;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }

    public static void printStackTrace(Throwable throwable, PrintStream s) {
        throwable.printStackTrace(s);
    }

    public static void printStackTrace(Throwable throwable, PrintWriter s) {
        throwable.printStackTrace(s);
    }
}
