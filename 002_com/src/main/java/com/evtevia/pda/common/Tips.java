/*
 * Holds shared text used as tips in error Values.
 */
package com.evtevia.pda.common;

public class Tips {
    public final static String NO_BIND = "NO BIND";
}
