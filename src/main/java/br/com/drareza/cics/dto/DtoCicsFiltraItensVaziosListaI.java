/*
 * Contract with one method, filtrarItensVaziosDasListas, that takes and returns nothing.
 */
package br.com.drareza.cics.dto;

public interface DtoCicsFiltraItensVaziosListaI {
	
	void filtrarItensVaziosDasListas();

}
