/*
 * Holds one error return as twelve annotated fields with plain getters and setters. The exception
 * classes build their messages from its user text, program, SQLCODE and log text.
 */
package br.com.drareza.cics.book;

import br.com.drareza.cics.annotation.Cics;
import br.com.drareza.cics.annotation.CicsInteger;
import br.com.drareza.cics.annotation.CicsString;
import br.com.drareza.cics.dto.DTOCicsI;

/**
 * Each field's annotation sets a length and a sequence number. The sequences run 1 to 12 in
 * declaration order, and the lengths add up to 718 (16+8+1+4+128+256+16+4+20+136+1+128).
 */
@Cics
public class RetornoErroProcessamento implements DTOCicsI {

	private static final long serialVersionUID = 1L;

	@CicsString(fieldLenght = 16, fieldSequence = 1, trimRetorno = true)
	private String eyecatcher;

	@CicsString(fieldLenght = 8, fieldSequence = 2, trimRetorno = true)
	private String programa;

	/**
	 * Severidade is one character wide, the same width as each one-letter key of EnumSeveridade.
	 */
	@CicsString(fieldLenght = 1, fieldSequence = 3, trimRetorno = true)
	private String severidade;

	@CicsInteger(fieldLenght = 4, fieldSequence = 4)
	private int rcode;

	/**
	 * This text becomes the exception message when an ErroProgramaCicsException,
	 * NegocioCicsException or SemResultadoCicsException is built from this object.
	 */
	@CicsString(fieldLenght = 128, fieldSequence = 5, trimRetorno = true)
	private String textoUsuario;

	/**
	 * ErroProgramaCicsException adds this log text to its message only when it is non-null.
	 */
	@CicsString(fieldLenght = 256, fieldSequence = 6, trimRetorno = true)
	private String textoLog;

	@CicsString(fieldLenght = 16, fieldSequence = 7, trimRetorno = true)
	private String tabela;

	/**
	 * SQLCODE is held as a 4-character string, not a number. ErroProgramaCicsException shows it
	 * only when it is non-null.
	 */
	@CicsString(fieldLenght = 4, fieldSequence = 8, trimRetorno = true)
	private String sqlcode;

	@CicsString(fieldLenght = 20, fieldSequence = 9, trimRetorno = true)
	private String comando;

	@CicsString(fieldLenght = 136, fieldSequence = 10, trimRetorno = true)
	private String sqlca;

	@CicsString(fieldLenght = 1, fieldSequence = 11, trimRetorno = true)
	private String flagComplementoErroContainer;

	@CicsString(fieldLenght = 128, fieldSequence = 12, trimRetorno = true)
	private String usoFuturo;

	public String getEyecatcher() {
		return eyecatcher;
	}

	public void setEyecatcher(String eyecatcher) {
		this.eyecatcher = eyecatcher;
	}

	public String getPrograma() {
		return programa;
	}

	public void setPrograma(String programa) {
		this.programa = programa;
	}

	public String getSeveridade() {
		return severidade;
	}

	public void setSeveridade(String severidade) {
		this.severidade = severidade;
	}

	public int getRcode() {
		return rcode;
	}

	public void setRcode(int rcode) {
		this.rcode = rcode;
	}

	public String getTextoUsuario() {
		return textoUsuario;
	}

	public void setTextoUsuario(String textoUsuario) {
		this.textoUsuario = textoUsuario;
	}

	public String getTextoLog() {
		return textoLog;
	}

	public void setTextoLog(String textoLog) {
		this.textoLog = textoLog;
	}

	public String getTabela() {
		return tabela;
	}

	public void setTabela(String tabela) {
		this.tabela = tabela;
	}

	public String getSqlcode() {
		return sqlcode;
	}

	public void setSqlcode(String sqlcode) {
		this.sqlcode = sqlcode;
	}

	public String getComando() {
		return comando;
	}

	public void setComando(String comando) {
		this.comando = comando;
	}

	public String getSqlca() {
		return sqlca;
	}

	public void setSqlca(String sqlca) {
		this.sqlca = sqlca;
	}

	public String getFlagComplementoErroContainer() {
		return flagComplementoErroContainer;
	}

	public void setFlagComplementoErroContainer(String flagComplementoErroContainer) {
		this.flagComplementoErroContainer = flagComplementoErroContainer;
	}

	public String getUsoFuturo() {
		return usoFuturo;
	}

	public void setUsoFuturo(String usoFuturo) {
		this.usoFuturo = usoFuturo;
	}

	/**
	 * Lists eleven of the twelve fields; usoFuturo is not included.
	 */
	@Override
	public String toString() {
		return "RetornoErroProcessamento [eyecatcher=" + eyecatcher + ", programa=" + programa + ", severidade="
				+ severidade + ", rcode=" + rcode + ", textoUsuario=" + textoUsuario + ", textoLog=" + textoLog
				+ ", tabela=" + tabela + ", sqlcode=" + sqlcode + ", comando=" + comando + ", sqlca=" + sqlca
				+ ", flagComplementoErroContainer=" + flagComplementoErroContainer + "]";
	}

}
