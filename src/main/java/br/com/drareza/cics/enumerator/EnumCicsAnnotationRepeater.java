/*
 * Pairs each constant with a one-character string: ZERO gives "0" and BLANK_SPACE gives a single
 * space.
 */
package br.com.drareza.cics.enumerator;

public enum EnumCicsAnnotationRepeater {

	ZERO("0"), BLANK_SPACE(" ");

	private String key;

	private EnumCicsAnnotationRepeater(String key) {
		this.key = key;
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}
}
