/*
 * Marker interface with no methods to implement.
 */
package com.evtevia.pda.api;

public interface WSCallBack {
}
