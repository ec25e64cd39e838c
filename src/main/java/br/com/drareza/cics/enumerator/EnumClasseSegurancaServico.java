/*
 * Three plain constants, LIVRE, REVALIDA and AUTORIZA; ConfigCicsI returns one of them.
 */
package br.com.drareza.cics.enumerator;

public enum EnumClasseSegurancaServico {

	LIVRE, REVALIDA, AUTORIZA;
}
