/*
 * Exception whose message is passed in explicitly instead of taken from the error. Erro may be
 * null at construction and can be set or replaced later through setErro.
 */
package br.com.drareza.cics.exception;

import br.com.drareza.cics.book.RetornoErroProcessamento;

public class SegurancaCicsException extends CicsException {

	private static final long serialVersionUID = 4120706477442472175L;

	private RetornoErroProcessamento erro;

	public SegurancaCicsException(String message) {
		super(message);
	}

	public SegurancaCicsException(String message, RetornoErroProcessamento erro) {
		this(message);
		this.erro = erro;
	}

	/**
	 * @return the erro
	 */
	public RetornoErroProcessamento getErro() {
		return erro;
	}

	/**
	 * @param erro the erro to set
	 */
	public void setErro(RetornoErroProcessamento erro) {
		this.erro = erro;
	}

}
