/*
 * Abstract base holding an ICommunicate link and a read timeout for subclasses to use; the link
 * stays null and the timeout zero until their setters are called.
 */
package com.evtevia.pda.hardware.protocol.p698;

import com.evtevia.pda.hardware.hardware.ICommunicate;

public abstract class IP698EssentialMethod {
	protected ICommunicate communicate = null;
	
	public void setCommunicate(ICommunicate communicate) {
		this.communicate = communicate;
	}
	public ICommunicate getCommunicate() {
		return communicate;
	}
	
	protected long readTimeout;
	public void setReadTimeout(long readTimeout) {
		this.readTimeout = readTimeout;
	}
	public long getReadTimeout() {
		return readTimeout;
	}
	
	/**
	 * Subclasses write any reply into the caller's StringBuffer and define what the returned int
	 * means.
	 */
	public abstract int commitDown(String downRequest, StringBuffer upResponse);
	public abstract int commitDownFz(String downRequest, StringBuffer upResponse);
	public abstract int commitDownNoAnswer(String downRequest);
}
