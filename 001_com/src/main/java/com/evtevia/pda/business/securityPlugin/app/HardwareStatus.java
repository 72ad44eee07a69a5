/*
 * Status codes ERROR, SUCCESS and PROGRESS, as the ints 0, 1 and 2.
 */
package com.evtevia.pda.business.securityPlugin.app;

public interface HardwareStatus {
    int ERROR = 0;
    int SUCCESS = 1;
    int PROGRESS = 2;
}
