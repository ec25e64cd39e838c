/*
 * Declares read-only settings: program name, output and error container names, and channel. It
 * also gives the security class, the output DTO class, the action codes, the page size, the
 * transaction id and a transactional-control flag.
 */
package br.com.drareza.cics.config;

import br.com.drareza.cics.dto.DTOCicsI;
import br.com.drareza.cics.enumerator.EnumClasseSegurancaServico;

public interface ConfigCicsI {

	String getPrograma();

	String getContainerSaida();

	String getContainerErro();

	String getCanal();

	EnumClasseSegurancaServico getClasseSegurancaServico();

	Class<? extends DTOCicsI> getClasseDtoSaida();

	String getContextoCodigoOpcaoAcao();

	String getContextoCodigoAcao();

	Integer getQuantidadeRegistrosPagina();

	String getTransacaoCics();

	boolean isControleTransacional();

}
