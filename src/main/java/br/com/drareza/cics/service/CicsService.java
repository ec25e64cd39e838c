/*
 * Public entry point for CICS calls that return a single output DTO of type S. Each call goes
 * through CicsHelper.executarCicsComAdapter with the connection settings held by the instance. A
 * reply without success status is passed to CicsHelper.lancarExceptionRetornoCicsComErro, which
 * always throws, so only successful replies reach the return of the first output container.
 */
package br.com.drareza.cics.service;

import br.com.drareza.cics.book.BookContexto;
import br.com.drareza.cics.config.ConexaoCicsConfig;
import br.com.drareza.cics.config.ConfigCicsI;
import br.com.drareza.cics.dto.DTOCicsI;
import br.com.drareza.cics.dto.DtoNegocioCics;
import br.com.drareza.cics.exception.CicsException;
import br.com.drareza.cics.exception.CicsParseException;
import br.com.drareza.cicscc.dao.RetornoCicsNegocio;

import java.io.Serializable;

public class CicsService<S extends DTOCicsI> implements Serializable {

	private static final long serialVersionUID = 5641097359199425383L;

	private final ConexaoCicsConfig conexaoCicsConfig;

	public CicsService(ConexaoCicsConfig conexaoCicsConfig) {
		this.conexaoCicsConfig = conexaoCicsConfig;
	}

	public S executarChamadaCics(ConfigCicsI config, DtoNegocioCics... containersEntrada)
		throws CicsException {

		// Starts from an empty BookContexto, whose unset fields the helper fills from the
		// configuration.
		return executarChamadaCics(new BookContexto(), config, containersEntrada);

	}

	public S executarChamadaCics(BookContexto bookContexto,
		ConfigCicsI config,
		DtoNegocioCics... containersEntrada) throws CicsException {

		RetornoCicsNegocio<S> saida;

		try {

			saida = CicsHelper.executarCicsComAdapter(conexaoCicsConfig, bookContexto, config, containersEntrada);

		} catch (CicsParseException e) {
			// Parse failures are rewrapped with their cause, so callers handle only CicsException.
			throw new CicsException(e.getMessage(), e);
		}

		if (!saida.isStatusSucesso()) {

			CicsHelper.lancarExceptionRetornoCicsComErro(saida);

		}

		// Returns the first element of the first output list; if that list is empty, Iterator.next
		// throws NoSuchElementException.
		return saida.getFirstListaContainerSaida().iterator().next();

	}

}
