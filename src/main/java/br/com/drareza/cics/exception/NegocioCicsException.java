/*
 * Exception that pairs a RetornoErroProcessamento with a MensagemInformativa. The two-argument
 * constructor takes its message from the error's user text.
 */
package br.com.drareza.cics.exception;

import br.com.drareza.cics.book.MensagemInformativa;
import br.com.drareza.cics.book.RetornoErroProcessamento;

public class NegocioCicsException extends CicsException {

	private static final long serialVersionUID = 7301848429941085913L;

	private RetornoErroProcessamento erro;
	private MensagemInformativa mensagemInformativa;

	public NegocioCicsException(String message) {
		super(message);
	}

	public NegocioCicsException(RetornoErroProcessamento erro, MensagemInformativa mensagemInformativa) {
		// Erro must be non-null, because its user text is read first. MensagemInformativa is
		// stored as given, and the one-argument constructor leaves both fields null.
		this(erro.getTextoUsuario());
		this.erro = erro;
		this.mensagemInformativa = mensagemInformativa;
	}

	/**
	 * @return the erro
	 */
	public RetornoErroProcessamento getErro() {
		return erro;
	}

	public MensagemInformativa getMensagemInformativa() {
		return mensagemInformativa;
	}

}
