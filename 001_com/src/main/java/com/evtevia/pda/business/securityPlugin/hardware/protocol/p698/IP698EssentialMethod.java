/*
 * Abstract base holding the ICommunicate link and read timeout that subclasses use to send frames;
 * commitDown returns the reply through a caller buffer, while commitDownNoAnswer only sends.
 */
package com.evtevia.pda.business.securityPlugin.hardware.protocol.p698;

import com.evtevia.pda.business.securityPlugin.hardware.hardware.ICommunicate;

public abstract class IP698EssentialMethod {

    /**
     * Stays null until a subclass constructor or setCommunicate sets it.
     */
    protected ICommunicate communicate = null;
    /**
     * Read timeout value; subclasses pass it to read.
     */
    protected long readTimeout = 5000;

    public void setCommunicate(ICommunicate com) {
        this.communicate = com;
    }

    public ICommunicate getCommunicate() {
        return this.communicate;
    }

    public void setReadTimeout(long timeout) {
        this.readTimeout = timeout;
    }

    public long getReadTimeout() {
        return this.readTimeout;
    }

    /**
     * 简单的发送包，只发送，获得结果
     */
    public abstract int commitDown(String TransCode, StringBuffer result);

    /**
     * 简单的发送包，只发送，不等待返回
     */
    public abstract int commitDownNoAnswer(String TransCode);


}
