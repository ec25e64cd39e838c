/*
 * Three plain constants, DISABLED, ZERO and NULL, that carry no further data.
 */
package br.com.drareza.cics.enumerator;

public enum EnumCicsAnnotationDefaultValue {
	
	DISABLED,
	ZERO,
	NULL,
}
