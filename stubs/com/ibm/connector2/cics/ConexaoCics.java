/*
 * STAND-IN (stubs/): not the IBM CICS Transaction Gateway resource adapter nor a CICS region.
 * A small replacement, built for the tests and tries only and left out of the jar, for the CTG
 * adapter that the application server supplies and the CICS region behind it.
 */
package com.ibm.connector2.cics;

import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.cci.Interaction;
import javax.resource.cci.LocalTransaction;
import javax.resource.cci.ResultSetInfo;

/**
 * A connection to the stand-in region, with one unit of work.
 */
class ConexaoCics implements Connection {

	private final UnidadeTrabalhoCics unidadeTrabalho = new UnidadeTrabalhoCics();

	@Override
	public Interaction createInteraction() {
		return new InteracaoCics(this);
	}

	@Override
	public LocalTransaction getLocalTransaction() {
		return unidadeTrabalho;
	}

	@Override
	public ConnectionMetaData getMetaData() throws ResourceException {
		throw new NotSupportedException("getMetaData");
	}

	@Override
	public ResultSetInfo getResultSetInfo() throws ResourceException {
		throw new NotSupportedException("getResultSetInfo");
	}

	@Override
	public void close() {
	}
}
