/*
 * STAND-IN (stubs/): not the IBM CICS Transaction Gateway resource adapter nor a CICS region.
 * A small replacement, built for the tests and tries only and left out of the jar, for the CTG
 * adapter that the application server supplies and the CICS region behind it.
 */
package com.ibm.connector2.cics;

import javax.naming.Reference;
import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.ConnectionSpec;
import javax.resource.cci.RecordFactory;
import javax.resource.cci.ResourceAdapterMetaData;

/**
 * The connection factory that ECIManagedConnectionFactory makes.
 */
class FabricaConexaoCics implements ConnectionFactory {

	private static final long serialVersionUID = 4215309127390751851L;

	private Reference reference;

	@Override
	public Connection getConnection() {
		return new ConexaoCics();
	}

	@Override
	public Connection getConnection(ConnectionSpec spec) {
		return new ConexaoCics();
	}

	@Override
	public RecordFactory getRecordFactory() throws ResourceException {
		throw new NotSupportedException("getRecordFactory");
	}

	@Override
	public ResourceAdapterMetaData getMetaData() throws ResourceException {
		throw new NotSupportedException("getMetaData");
	}

	@Override
	public void setReference(Reference reference) {
		this.reference = reference;
	}

	@Override
	public Reference getReference() {
		return reference;
	}
}
