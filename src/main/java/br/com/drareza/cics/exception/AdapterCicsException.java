/*
 * Exception that can carry a RetornoErroProcessamento. The one-argument constructor leaves erro
 * null, and the two-argument constructor stores erro without reading it, so null is accepted. A
 * setter lets erro be attached or replaced after construction.
 */
package br.com.drareza.cics.exception;

import br.com.drareza.cics.book.RetornoErroProcessamento;

public class AdapterCicsException extends CicsException {

	private static final long serialVersionUID = 1930726976253732035L;

	private RetornoErroProcessamento erro;

	public AdapterCicsException(String message) {
		super(message);
	}

	public AdapterCicsException(String message, RetornoErroProcessamento erro) {
		super(message);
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
