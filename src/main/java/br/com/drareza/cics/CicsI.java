/*
 * Contract for running a TransactionI on CICS; both operations report failure through
 * CicsException.
 */
package br.com.drareza.cics;

import br.com.drareza.cics.exception.CicsException;
import br.com.drareza.cics.transaction.TransactionI;

public interface CicsI {

	<T extends TransactionI> void executar(T transacao) throws CicsException;

	void inicializar() throws CicsException;
}
