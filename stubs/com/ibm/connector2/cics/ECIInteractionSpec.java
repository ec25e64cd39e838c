/*
 * STAND-IN (stubs/): not the IBM CICS Transaction Gateway resource adapter nor a CICS region.
 * A small replacement, built for the tests and tries only and left out of the jar, for the CTG
 * adapter that the application server supplies and the CICS region behind it.
 */
package com.ibm.connector2.cics;

import javax.resource.cci.InteractionSpec;

/**
 * What to run: the program (function name), the transaction and the commarea lengths.
 */
public class ECIInteractionSpec implements InteractionSpec {

	private static final long serialVersionUID = 2684907561034819265L;

	private int interactionVerb = SYNC_SEND_RECEIVE;

	private String functionName;

	private int commareaLength;

	private int replyLength;

	private int executeTimeout;

	private String tpnName;

	private String tranName;

	public void setInteractionVerb(int interactionVerb) {
		this.interactionVerb = interactionVerb;
	}

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public void setCommareaLength(int commareaLength) {
		this.commareaLength = commareaLength;
	}

	public int getReplyLength() {
		return replyLength;
	}

	public void setReplyLength(int replyLength) {
		this.replyLength = replyLength;
	}

	public void setExecuteTimeout(int executeTimeout) {
		this.executeTimeout = executeTimeout;
	}

	public void setTPNName(String tpnName) {
		this.tpnName = tpnName;
	}

	public void setTranName(String tranName) {
		this.tranName = tranName;
	}
}
