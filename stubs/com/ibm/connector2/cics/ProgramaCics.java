/*
 * STAND-IN (stubs/): not the IBM CICS Transaction Gateway resource adapter nor a CICS region.
 * A small replacement, built for the tests and tries only and left out of the jar, for the CTG
 * adapter that the application server supplies and the CICS region behind it.
 */
package com.ibm.connector2.cics;

import java.util.Map;

/**
 * A program of the stand-in region, written in Java and registered with RegiaoCics.registrar.
 */
public interface ProgramaCics {

	/**
	 * Over a channel, canal holds its containers (String for CHAR, byte[] for BIT), which the
	 * program may change, add or delete, and commarea is null. Over a commarea, canal is null,
	 * commarea holds the bytes sent and the return is the reply.
	 */
	byte[] executar(Map<String, Object> canal, byte[] commarea) throws Exception;
}
