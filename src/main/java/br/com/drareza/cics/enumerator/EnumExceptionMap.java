/*
 * Maps each of eleven error constants to a fixed code string, read through getKey. The codes run
 * from CIC_79001 to CIC_79011 in declaration order, and no two constants share a code.
 */
package br.com.drareza.cics.enumerator;

public enum EnumExceptionMap {

	CICS_RESULT_INVALID("CIC_79001"),
	CICS_ADD_PARAM_NOT_SUPPORTED("CIC_79002"),
	CICS_DELIMITER_NOT_SUPPORTED("CIC_79003"),
	CICS_ANNOTATION_NOT_INCLUDED("CIC_79004"),
	CICS_SEQUENCE_INVALID("CIC_79005"),
	CICS_DUPLICATED_SEQUENCE("CIC_79006"),
	CICS_PARAMETER_VALUE_NULL("CIC_79007"),
	CICS_PARAMETERS_NULL("CIC_79008"),
	CICS_EMAIL_MESSAGE_NOT_INCLUDED("CIC_79009"),
	CICS_REPORT_RETURN_NOT_INCLUDED("CIC_79010"),
	CICS_LIST_TYPE_NOT_INCLUDED("CIC_79011"),;

	private String key;

	private EnumExceptionMap(String key) {
		this.key = key;
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

}
