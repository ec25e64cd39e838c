/*
 * Maps the three severities to the one-letter keys I, E and D, which fit
 * RetornoErroProcessamento's one-character severidade field.
 */
package br.com.drareza.cics.enumerator;

public enum EnumSeveridade {

	INFORMATION("I"),
	ERROR("E"),
	DISASTER("D"),
	;
	
	private String key;

	private EnumSeveridade(String key) {
		this.key = key;
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}
}
