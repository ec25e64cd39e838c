/*
 * Exception that takes its message from a RetornoErroProcessamento's user text. The error
 * constructor needs a non-null erro, and the string constructor leaves erro null.
 */
package br.com.drareza.cics.exception;

import br.com.drareza.cics.book.RetornoErroProcessamento;

public class SemResultadoCicsException extends CicsException {

	private static final long serialVersionUID = 7140334968816765099L;

	private RetornoErroProcessamento erro;

	public SemResultadoCicsException(String message) {
		super(message);
	}

	public SemResultadoCicsException(RetornoErroProcessamento erro) {
		this(erro.getTextoUsuario());
		this.erro = erro;
	}

	/**
	 * @return the erro
	 */
	public RetornoErroProcessamento getErro() {
		return erro;
	}
}
