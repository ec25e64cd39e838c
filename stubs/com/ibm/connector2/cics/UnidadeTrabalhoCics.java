/*
 * STAND-IN (stubs/): not the IBM CICS Transaction Gateway resource adapter nor a CICS region.
 * A small replacement, built for the tests and tries only and left out of the jar, for the CTG
 * adapter that the application server supplies and the CICS region behind it.
 */
package com.ibm.connector2.cics;

import javax.resource.ResourceException;
import javax.resource.cci.LocalTransaction;

/**
 * The unit of work of one connection: begin makes it ATIVA, and commit or rollback end it.
 */
class UnidadeTrabalhoCics implements LocalTransaction {

	private String estado;

	@Override
	public void begin() throws ResourceException {
		if ("ATIVA".equals(estado)) {
			throw new ResourceException("Unidade de trabalho ja iniciada");
		}
		estado = "ATIVA";
		RegiaoCics.iniciada(this);
	}

	@Override
	public void commit() throws ResourceException {
		encerrar("COMMIT");
	}

	@Override
	public void rollback() throws ResourceException {
		encerrar("ROLLBACK");
	}

	private void encerrar(String fim) throws ResourceException {
		if (!"ATIVA".equals(estado)) {
			throw new ResourceException("Nenhuma unidade de trabalho ativa para " + fim);
		}
		estado = fim;
	}

	String getEstado() {
		return estado;
	}
}
