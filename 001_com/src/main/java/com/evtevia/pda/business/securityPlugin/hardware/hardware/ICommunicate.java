/*
 * Declares a communication channel whose operations return int codes, where read fills a caller's
 * StringBuffer within a millisecond timeout.
 */
package com.evtevia.pda.business.securityPlugin.hardware.hardware;

public interface ICommunicate {
    int open();

    int open(int port);

    int read(StringBuffer resp, long timeoutMsec);

    int write(String data);

    int getStatus();

    int close();

}
