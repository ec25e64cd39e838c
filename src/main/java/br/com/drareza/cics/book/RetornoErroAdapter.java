/*
 * Lays out an error-return record as twelve annotated fields whose widths add up to 725 positions,
 * with sequence numbers 1 to 12 in declaration order. Only rcode is numeric; every other field is
 * text with trimRetorno set. The class has no logic beyond getters and setters, so whatever reads
 * the annotations alone decides how this layout is filled or written out.
 */
package br.com.drareza.cics.book;

import br.com.drareza.cics.annotation.Cics;
import br.com.drareza.cics.annotation.CicsInteger;
import br.com.drareza.cics.annotation.CicsString;
import br.com.drareza.cics.dto.DTOCicsI;

@Cics
public class RetornoErroAdapter implements DTOCicsI {

	private static final long serialVersionUID = -1151052101280996324L;
	
	@CicsString(fieldLenght = 16, fieldSequence = 1, trimRetorno = true)
	private String eyecatcher;
	
	@CicsString(fieldLenght = 8, fieldSequence = 2, trimRetorno = true)
	private String programa;
	
	@CicsString(fieldLenght = 1, fieldSequence = 3, trimRetorno = true)
	private String severidade;
	
	/**
	 * Four positions cap rcode at 9999 as digits, so an int holds it easily.
	 */
	@CicsInteger(fieldLenght = 4, fieldSequence = 4)
	private int rcode;
	
	@CicsString(fieldLenght = 128, fieldSequence = 5, trimRetorno = true)
	private String textoUsuario;
	
	/**
	 * textoLog is the widest field at 256 positions, double textoUsuario's 128.
	 */
	@CicsString(fieldLenght = 256, fieldSequence = 6, trimRetorno = true)
	private String textoLog;
	
	@CicsString(fieldLenght = 16, fieldSequence = 7, trimRetorno = true)
	private String tabela;
	
	/**
	 * Unlike rcode, sqlcode is kept as nine positions of text, so this class does no numeric
	 * conversion on it.
	 */
	@CicsString(fieldLenght = 9, fieldSequence = 8, trimRetorno = true)
	private String sqlcode;
	
	@CicsString(fieldLenght = 20, fieldSequence = 9, trimRetorno = true)
	private String comando;
	
	/**
	 * At 136 positions, sqlca is the second-widest field after textoLog.
	 */
	@CicsString(fieldLenght = 136, fieldSequence = 10, trimRetorno = true)
	private String sqlca;
	
	/**
	 * A one-position flag held as a String. No method here reads it or acts on it.
	 */
	@CicsString(fieldLenght = 1, fieldSequence = 11, trimRetorno = true)
	private String flagComplementoContainerErro;
	
	/**
	 * usoFuturo starts at offset 595, the sum of the eleven widths before it, and closes the
	 * record at 725.
	 */
	@CicsString(fieldLenght = 130, fieldSequence = 12, trimRetorno = true)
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

	public String getFlagComplementoContainerErro() {
		return flagComplementoContainerErro;
	}

	public void setFlagComplementoContainerErro(String flagComplementoContainerErro) {
		this.flagComplementoContainerErro = flagComplementoContainerErro;
	}

	public String getUsoFuturo() {
		return usoFuturo;
	}

	public void setUsoFuturo(String usoFuturo) {
		this.usoFuturo = usoFuturo;
	}

}
