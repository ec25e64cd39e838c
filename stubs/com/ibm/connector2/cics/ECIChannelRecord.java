/*
 * STAND-IN (stubs/): not the IBM CICS Transaction Gateway resource adapter nor a CICS region.
 * A small replacement, built for the tests and tries only and left out of the jar, for the CTG
 * adapter that the application server supplies and the CICS region behind it.
 */
package com.ibm.connector2.cics;

import java.util.HashMap;

import javax.resource.cci.MappedRecord;

/**
 * A channel: its containers by name, String for CHAR and byte[] for BIT.
 */
@SuppressWarnings("rawtypes")
public class ECIChannelRecord extends HashMap implements MappedRecord {

	private static final long serialVersionUID = -6391730561028372431L;

	private String recordName;

	private String recordShortDescription;

	public ECIChannelRecord(String nomeCanal) {
		this.recordName = nomeCanal;
	}

	@Override
	public String getRecordName() {
		return recordName;
	}

	@Override
	public void setRecordName(String recordName) {
		this.recordName = recordName;
	}

	@Override
	public String getRecordShortDescription() {
		return recordShortDescription;
	}

	@Override
	public void setRecordShortDescription(String recordShortDescription) {
		this.recordShortDescription = recordShortDescription;
	}
}
