/*
 * STAND-IN (stubs/): not the IBM CICS Transaction Gateway resource adapter nor a CICS region.
 * A small replacement, built for the tests and tries only and left out of the jar, for the CTG
 * adapter that the application server supplies and the CICS region behind it.
 */
package com.ibm.connector2.cics;

import javax.resource.cci.ConnectionSpec;

/**
 * The credentials of a connection; the stand-in region signs no one in.
 */
public class ECIConnectionSpec implements ConnectionSpec {

	private String userName;

	private String password;

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
