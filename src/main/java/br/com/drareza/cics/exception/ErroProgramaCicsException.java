/*
 * Exception built from a RetornoErroProcessamento, whose user text becomes the base message.
 * getMessage then appends the program, SQLCODE and log details to that base message.
 */
package br.com.drareza.cics.exception;

import br.com.drareza.cics.book.RetornoErroProcessamento;

import java.util.Objects;

public class ErroProgramaCicsException extends CicsException {

	private static final long serialVersionUID = 8031017199621596780L;

	private RetornoErroProcessamento erro;

	public ErroProgramaCicsException(String message) {
		super(message);
	}

	public ErroProgramaCicsException(RetornoErroProcessamento erro) {
		// Erro must be non-null, because its user text is read to build the message before the
		// field is assigned.
		this(erro.getTextoUsuario());
		this.erro = erro;
	}

	/**
	 * @return the erro
	 */
	public RetornoErroProcessamento getErro() {
		return erro;
	}

	/**
	 * With base "Falha", programa "PGM1", a null sqlcode and textoLog "timeout", the result is
	 * "Falha (Programa: PGM1, TEXTO LOG: timeout)". The program part is always written, and a null
	 * program prints as "null".
	 */
	@Override
	public String getMessage() {
		StringBuilder mensagem = new StringBuilder(super.getMessage());
		if (Objects.nonNull(erro)) {
			mensagem.append(
					String.format(" (Programa: %s", erro.getPrograma()))
					.append(Objects.nonNull(erro.getSqlcode()) ? String.format(", SQLCODE: %s", erro.getSqlcode()) : "")
					.append(Objects.nonNull(erro.getTextoLog()) ? String.format(", TEXTO LOG: %s", erro.getTextoLog()) : "")
					.append(")");
		}
		return mensagem.toString();
	}
}
