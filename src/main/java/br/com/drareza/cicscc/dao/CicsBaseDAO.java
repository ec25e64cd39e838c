/*
 * Generic base for DAOs that call a CICS program over a channel, typed by an input DTO E and an
 * output DTO S. It holds a final CicsDaoConfig and builds transactions from the config's program,
 * channel and transaction names. Subclasses render the input DTO as container text, parse output
 * containers into DTO lists keyed by class, and read the error container into a RetornoCics.
 */
package br.com.drareza.cicscc.dao;

import br.com.drareza.cics.dto.DTOCicsI;
import br.com.drareza.cics.exception.CicsException;
import br.com.drareza.cics.exception.CicsParseException;
import br.com.drareza.cics.transaction.TransactionCicsCanalContainer;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class CicsBaseDAO<E extends DTOCicsI, S extends DTOCicsI> implements Serializable  {

	private static final long serialVersionUID = 201403280001L;
	
	/**
	 * Created per instance from the runtime class, so log lines carry the concrete DAO's name.
	 */
	protected Logger logger = null;
	
	private final CicsDaoConfig<S> config;


	@SuppressWarnings("unchecked")
	protected <D extends CicsBaseDAO<E, S>> CicsBaseDAO(final CicsDaoConfig<S> config) {
		this.logger = Logger.getLogger(this.getClass());
				
		this.config = config;
		if (this.config.isUsarConexaoLocalParaTeste()) {
			return;
		} 
				
	}

	@SuppressWarnings("unchecked")
	protected <T extends TransactionCicsCanalContainer> T getTransaction() throws CicsException {
		// This transaction is built only from the config names; subclasses override this method to
		// return richer transaction types.
		TransactionCicsCanalContainer transacaoCics = new TransactionCicsCanalContainer(this.config.getNomeProgramaCICS(), this.config.getNomeCanal(), this.config.getNomeTransacaoCICS());
		return (T) transacaoCics;
	}
	
	protected abstract String geraEntradaCics(E dtoEntrada) throws CicsException, CicsParseException;

	@SuppressWarnings("unused")
	protected void incluirHeadersContainersAdicionais(TransactionCicsCanalContainer transacao) throws CicsException, CicsParseException{
	};
	
	protected abstract Map<Class<S>, List<S>> parseContainersSaidaCics(final TransactionCicsCanalContainer transacao) throws CicsException, CicsParseException;

	protected abstract void processaErroNaTransacao(final TransactionCicsCanalContainer transacao, RetornoCics<S> resposta) throws CicsException, CicsParseException; 

	public CicsDaoConfig<S> getConfig() {
		return config;
	}

}
