/*
 * Callback that maps a String attribute to an int count and may throw the checked
 * CicsParseException.
 */
package br.com.drareza.cics.dto;

import br.com.drareza.cics.exception.CicsParseException;

public interface NumeroOcorrenciasVariavelCallbackI {

	int obtemNumeroOcorrencias(String atributo) throws CicsParseException;
}
