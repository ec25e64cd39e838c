/*
 * Extends the error-container transaction with a context book, an optional adapter book and two
 * flags. Its parent always reports transaction control as enabled; this class reports it only when
 * controlarTransacaoHabilitado has been set. The three container-name constants are public, so
 * callers can look those containers up by name.
 */
package br.com.drareza.cics.transaction;

import br.com.drareza.cics.book.BookAdapter;
import br.com.drareza.cics.book.BookContexto;

public class TransactionCicsCamadasINDContexto extends TransactionCicsCanalContainerCamadasIND {

	// nome do container de contexto
	public static final String CONTAINER_CONTEXTO = "UTILITY@CONTEXTO";
	// nome do container de retorno de controle
	public static final String CONTAINER_ADAPTER = "L1N0560@CONTROLE";
	// nome do container do adapter do programa
	public static final String CONTAINER_ADAPTER_EYECATCHER = "L1N0560@ADAPTER";

	/**
	 * Defaults to false, so a new instance has transaction control off until
	 * setControlarTransacaoHabilitado(true) is called.
	 */
	private boolean controlarTransacaoHabilitado = false;
	private boolean utilizarAdapter = false;
	
	/**
	 * Stays null until setBookAdapter is called; nothing in this class checks it against
	 * utilizarAdapter.
	 */
	private BookAdapter bookAdapter = null;

	/*
	 * Armazena os dados do book de > Contexto [UTILITY]
	 */
	private BookContexto bookContexto = new BookContexto();

	public TransactionCicsCamadasINDContexto(String nomeProgramaCICS,
			String nomeCanal, String nomeTransacaoCICS,
			String nomeContainerErro) {
		super(nomeProgramaCICS, nomeCanal, nomeTransacaoCICS, nomeContainerErro);
	}

	public BookContexto getBookContexto() {
		return bookContexto;
	}

	public void setBookContexto(BookContexto bookContexto) {
		this.bookContexto = bookContexto;
	}

	public BookAdapter getBookAdapter() {
		return bookAdapter;
	}

	public void setBookAdapter(BookAdapter bookAdapter) {
		this.bookAdapter = bookAdapter;
	}

	/**
	 * Overrides the parent's constant true with the flag.
	 */
	@Override
	public boolean isControlarTransacaoHabilitado() {
		return controlarTransacaoHabilitado;
	}

	public void setControlarTransacaoHabilitado(boolean controlarTransacao) {
		this.controlarTransacaoHabilitado = controlarTransacao;
	}

	public boolean isUtilizarAdapter() {
		return utilizarAdapter;
	}

	public void setUtilizarAdapter(boolean utilizarAdapter) {
		this.utilizarAdapter = utilizarAdapter;
	}

}
