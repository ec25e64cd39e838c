/*
 * STAND-IN (stubs/): not the IBM CICS Transaction Gateway resource adapter nor a CICS region.
 * A small replacement, built for the tests and tries only and left out of the jar, for the CTG
 * adapter that the application server supplies and the CICS region behind it.
 */
package com.ibm.connector2.cics;

import java.io.Serializable;

import javax.resource.cci.ConnectionFactory;

/**
 * Where the gateway is; the stand-in opens no connection to it and runs the region in process.
 */
public class ECIManagedConnectionFactory implements Serializable {

	private static final long serialVersionUID = -1853526174820916347L;

	private String connectionURL;

	private String portNumber;

	private String serverName;

	private int traceLevel;

	public void setConnectionURL(String connectionURL) {
		this.connectionURL = connectionURL;
	}

	public void setPortNumber(String portNumber) {
		this.portNumber = portNumber;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setTraceLevel(int traceLevel) {
		this.traceLevel = traceLevel;
	}

	public ConnectionFactory createConnectionFactory() {
		return new FabricaConexaoCics();
	}
}
