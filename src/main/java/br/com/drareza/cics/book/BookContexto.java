/*
 * Describes one fixed-layout context record as a plain bean: each field carries a Cics annotation
 * that gives its width and its place in the sequence, and the class-level Cics marker and DTOCicsI
 * tag the type for whatever reads those annotations. The declared widths add up to 1998 positions,
 * and the last field alone takes 1721 of them. Besides getters and setters, six has methods report
 * whether selected text fields hold any characters. No method depends on another, so fields can be
 * filled in any order.
 */
package br.com.drareza.cics.book;

import br.com.drareza.cics.annotation.Cics;
import br.com.drareza.cics.annotation.CicsInteger;
import br.com.drareza.cics.annotation.CicsLong;
import br.com.drareza.cics.annotation.CicsString;
import br.com.drareza.cics.dto.DTOCicsI;

import org.apache.commons.lang.StringUtils;

/**
 * The sequence numbers run from 1 to 34 in declaration order, one per field, with no gaps or
 * repeats; keep that run intact when adding or moving a field.
 */
@Cics
public class BookContexto implements DTOCicsI {

	private static final long serialVersionUID = -5517476316457761661L;
	
	/**
	 * The 16-position leading field. trimRetorno is set on every String field in this class, and
	 * no numeric field has that attribute.
	 */
	@CicsString(fieldLenght = 16, fieldSequence = 1, trimRetorno = true)
	private String eyeCatcher;
	
	/**
	 * Both tipoCanal and tipoDispositivo take four positions, so as digits they reach at most
	 * 9999, well inside int.
	 */
	@CicsInteger(fieldLenght = 4, fieldSequence = 2)
	private int tipoCanal;
	
	@CicsInteger(fieldLenght = 4, fieldSequence = 3)
	private int tipoDispositivo;
	
	/**
	 * acao is one position wide and is one of the fields that hasAcao inspects.
	 */
	@CicsString(fieldLenght = 1, fieldSequence = 4, trimRetorno = true)
	private String acao;
	
	@CicsString(fieldLenght = 2, fieldSequence = 5, trimRetorno = true)
	private String codigoOpcaoAcao;
	
	@CicsString(fieldLenght = 6, fieldSequence = 6, trimRetorno = true)
	private String codigoVersaoServico;
	
	@CicsString(fieldLenght = 1, fieldSequence = 7, trimRetorno = true)
	private String indicativoConsistenciaMultipla;
	
	/**
	 * This is the only long in the record: 16 digits can go beyond int's ten-digit limit of
	 * 2147483647, while a long holds up to 19 digits.
	 */
	@CicsLong(fieldLenght = 16, fieldSequence = 8)
	private long abstimeToken;
	
	@CicsString(fieldLenght = 4, fieldSequence = 9, trimRetorno = true)
	private String empresaFuncionario;
	
	@CicsString(fieldLenght = 9, fieldSequence = 10, trimRetorno = true)
	private String matriculaFuncionario;
	
	@CicsString(fieldLenght = 4, fieldSequence = 11, trimRetorno = true)
	private String nomeCics;
	
	/**
	 * With six positions, numeroTask tops out at 999999 as digits, so an int is enough.
	 */
	@CicsInteger(fieldLenght = 6, fieldSequence = 12)
	private int numeroTask;
	
	@CicsString(fieldLenght = 4, fieldSequence = 13, trimRetorno = true)
	private String codigoTransacao;
	
	/**
	 * Five positions cap numeroSequencialToken at 99999.
	 */
	@CicsInteger(fieldLenght = 5, fieldSequence = 14)
	private int numeroSequencialToken;
	
	/**
	 * At 48 positions this is the widest field after usoFuturo, ahead of correlationId at 40.
	 */
	@CicsString(fieldLenght = 48, fieldSequence = 15, trimRetorno = true)
	private String codigoTokenGerado;
	
	@CicsString(fieldLenght = 30, fieldSequence = 16, trimRetorno = true)
	private String nomeFuncionario;
	
	@CicsInteger(fieldLenght = 4, fieldSequence = 17)
	private int cargoFuncionario;
	
	@CicsInteger(fieldLenght = 4, fieldSequence = 18)
	private int codigoFilialFuncionario;
	
	/**
	 * programa starts at offset 168, the sum of the first 18 widths, and is what hasPrograma
	 * checks.
	 */
	@CicsString(fieldLenght = 8, fieldSequence = 19, trimRetorno = true)
	private String programa;

	@CicsString(fieldLenght = 40, fieldSequence = 20, trimRetorno = true)
	private String correlationId;
	
	/**
	 * The two security-type fields are eight positions each, and each has its own has method
	 * below.
	 */
	@CicsString(fieldLenght = 8, fieldSequence = 21, trimRetorno = true)
	private String tipoSeguranca;
	
	@CicsString(fieldLenght = 8, fieldSequence = 22, trimRetorno = true)
	private String tipoSegurancaInterna;
	
	/**
	 * Fields 23 and 24 repeat the widths of fields 9 and 10 (4 and 9 positions) under a Contexto
	 * suffix, so the two pairs line up in size.
	 */
	@CicsString(fieldLenght = 4, fieldSequence = 23, trimRetorno = true)
	private String empresaFuncionarioContexto;
	
	@CicsString(fieldLenght = 9, fieldSequence = 24, trimRetorno = true)
	private String matriculaFuncionarioContexto;
	
	/**
	 * Ten positions of text, held as a String like its neighbours.
	 */
	@CicsString(fieldLenght = 10, fieldSequence = 25, trimRetorno = true)
	private String senhaFuncionarioContexto;
	
	@CicsString(fieldLenght = 4, fieldSequence = 26, trimRetorno = true)
	private String transacao;
	
	@CicsString(fieldLenght = 4, fieldSequence = 27, trimRetorno = true)
	private String empresaContexto;
	
	@CicsString(fieldLenght = 4, fieldSequence = 28, trimRetorno = true)
	private String filialContexto;
	
	@CicsString(fieldLenght = 1, fieldSequence = 29, trimRetorno = true)
	private String tipoAtividadeContexto;
	
	@CicsString(fieldLenght = 4, fieldSequence = 30, trimRetorno = true)
	private String departamentoContexto;
	
	@CicsString(fieldLenght = 1, fieldSequence = 31, trimRetorno = true)
	private String tipoValidacaoContexto;
	
	@CicsString(fieldLenght = 1, fieldSequence = 32, trimRetorno = true)
	private String tipoValidacaoRetornoContexto;
	
	@CicsString(fieldLenght = 3, fieldSequence = 33, trimRetorno = true)
	private String tipoEnderecoContexto;
	
	/**
	 * usoFuturo starts at offset 277, after the 277 positions of the first 33 fields, and fills
	 * the record out to 1998.
	 */
	@CicsString(fieldLenght = 1721, fieldSequence = 34, trimRetorno = true)
	private String usoFuturo;

	public String getEyeCatcher() {
		return eyeCatcher;
	}

	public void setEyeCatcher(String eyeCatcher) {
		this.eyeCatcher = eyeCatcher;
	}

	public int getTipoCanal() {
		return tipoCanal;
	}

	public void setTipoCanal(int tipoCanal) {
		this.tipoCanal = tipoCanal;
	}

	public int getTipoDispositivo() {
		return tipoDispositivo;
	}

	public void setTipoDispositivo(int tipoDispositivo) {
		this.tipoDispositivo = tipoDispositivo;
	}

	public String getAcao() {
		return acao;
	}

	public void setAcao(String acao) {
		this.acao = acao;
	}

	public String getCodigoOpcaoAcao() {
		return codigoOpcaoAcao;
	}

	public void setCodigoOpcaoAcao(String codigoOpcaoAcao) {
		this.codigoOpcaoAcao = codigoOpcaoAcao;
	}

	public String getCodigoVersaoServico() {
		return codigoVersaoServico;
	}

	public void setCodigoVersaoServico(String codigoVersaoServico) {
		this.codigoVersaoServico = codigoVersaoServico;
	}

	public String getIndicativoConsistenciaMultipla() {
		return indicativoConsistenciaMultipla;
	}

	public void setIndicativoConsistenciaMultipla(String indicativoConsistenciaMultipla) {
		this.indicativoConsistenciaMultipla = indicativoConsistenciaMultipla;
	}

	public long getAbstimeToken() {
		return abstimeToken;
	}

	public void setAbstimeToken(long abstimeToken) {
		this.abstimeToken = abstimeToken;
	}

	public String getEmpresaFuncionario() {
		return empresaFuncionario;
	}

	public void setEmpresaFuncionario(String empresaFuncionario) {
		this.empresaFuncionario = empresaFuncionario;
	}

	public String getMatriculaFuncionario() {
		return matriculaFuncionario;
	}

	public void setMatriculaFuncionario(String matriculaFuncionario) {
		this.matriculaFuncionario = matriculaFuncionario;
	}

	public String getNomeCics() {
		return nomeCics;
	}

	public void setNomeCics(String nomeCics) {
		this.nomeCics = nomeCics;
	}

	public int getNumeroTask() {
		return numeroTask;
	}

	public void setNumeroTask(int numeroTask) {
		this.numeroTask = numeroTask;
	}

	public String getCodigoTransacao() {
		return codigoTransacao;
	}

	public void setCodigoTransacao(String codigoTransacao) {
		this.codigoTransacao = codigoTransacao;
	}

	public int getNumeroSequencialToken() {
		return numeroSequencialToken;
	}

	public void setNumeroSequencialToken(int numeroSequencialToken) {
		this.numeroSequencialToken = numeroSequencialToken;
	}

	public String getCodigoTokenGerado() {
		return codigoTokenGerado;
	}

	public void setCodigoTokenGerado(String codigoTokenGerado) {
		this.codigoTokenGerado = codigoTokenGerado;
	}

	public String getNomeFuncionario() {
		return nomeFuncionario;
	}

	public void setNomeFuncionario(String nomeFuncionario) {
		this.nomeFuncionario = nomeFuncionario;
	}

	public int getCargoFuncionario() {
		return cargoFuncionario;
	}

	public void setCargoFuncionario(int cargoFuncionario) {
		this.cargoFuncionario = cargoFuncionario;
	}

	public int getCodigoFilialFuncionario() {
		return codigoFilialFuncionario;
	}

	public void setCodigoFilialFuncionario(int codigoFilialFuncionario) {
		this.codigoFilialFuncionario = codigoFilialFuncionario;
	}

	public String getPrograma() {
		return programa;
	}

	public void setPrograma(String programa) {
		this.programa = programa;
	}

	public String getCorrelationId() {
		return correlationId;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	public String getTipoSeguranca() {
		return tipoSeguranca;
	}

	public void setTipoSeguranca(String tipoSeguranca) {
		this.tipoSeguranca = tipoSeguranca;
	}

	public String getTipoSegurancaInterna() {
		return tipoSegurancaInterna;
	}

	public void setTipoSegurancaInterna(String tipoSegurancaInterna) {
		this.tipoSegurancaInterna = tipoSegurancaInterna;
	}

	public String getEmpresaFuncionarioContexto() {
		return empresaFuncionarioContexto;
	}

	public void setEmpresaFuncionarioContexto(String empresaFuncionarioContexto) {
		this.empresaFuncionarioContexto = empresaFuncionarioContexto;
	}

	public String getMatriculaFuncionarioContexto() {
		return matriculaFuncionarioContexto;
	}

	public void setMatriculaFuncionarioContexto(String matriculaFuncionarioContexto) {
		this.matriculaFuncionarioContexto = matriculaFuncionarioContexto;
	}

	public String getSenhaFuncionarioContexto() {
		return senhaFuncionarioContexto;
	}

	public void setSenhaFuncionarioContexto(String senhaFuncionarioContexto) {
		this.senhaFuncionarioContexto = senhaFuncionarioContexto;
	}

	public String getTransacao() {
		return transacao;
	}

	public void setTransacao(String transacao) {
		this.transacao = transacao;
	}

	public String getEmpresaContexto() {
		return empresaContexto;
	}

	public void setEmpresaContexto(String empresaContexto) {
		this.empresaContexto = empresaContexto;
	}

	public String getFilialContexto() {
		return filialContexto;
	}

	public void setFilialContexto(String filialContexto) {
		this.filialContexto = filialContexto;
	}

	public String getTipoAtividadeContexto() {
		return tipoAtividadeContexto;
	}

	public void setTipoAtividadeContexto(String tipoAtividadeContexto) {
		this.tipoAtividadeContexto = tipoAtividadeContexto;
	}

	public String getDepartamentoContexto() {
		return departamentoContexto;
	}

	public void setDepartamentoContexto(String departamentoContexto) {
		this.departamentoContexto = departamentoContexto;
	}

	public String getTipoValidacaoContexto() {
		return tipoValidacaoContexto;
	}

	public void setTipoValidacaoContexto(String tipoValidacaoContexto) {
		this.tipoValidacaoContexto = tipoValidacaoContexto;
	}

	public String getTipoValidacaoRetornoContexto() {
		return tipoValidacaoRetornoContexto;
	}

	public void setTipoValidacaoRetornoContexto(String tipoValidacaoRetornoContexto) {
		this.tipoValidacaoRetornoContexto = tipoValidacaoRetornoContexto;
	}

	public String getTipoEnderecoContexto() {
		return tipoEnderecoContexto;
	}

	public void setTipoEnderecoContexto(String tipoEnderecoContexto) {
		this.tipoEnderecoContexto = tipoEnderecoContexto;
	}

	public String getUsoFuturo() {
		return usoFuturo;
	}

	public void setUsoFuturo(String usoFuturo) {
		this.usoFuturo = usoFuturo;
	}
	
	/**
	 * isNotEmpty gives false for null and for "" and true otherwise. A value made only of spaces
	 * therefore counts as present, because the check does not trim.
	 */
	public boolean hasPrograma() {
		return StringUtils.isNotEmpty(this.programa);
	}
	
	/**
	 * Works the same way for correlationId: false only when it is null or has length zero.
	 */
	public boolean hasCorrelationId() {
		return StringUtils.isNotEmpty(this.correlationId);
	}
	
	/**
	 * acao is one position wide, so one space already makes this true.
	 */
	public boolean hasAcao() {
		return StringUtils.isNotEmpty(this.acao);
	}
	
	/**
	 * Checks the two-position option code by the same null-or-empty rule.
	 */
	public boolean hasCodigoOpcaoAcao() {
		return StringUtils.isNotEmpty(this.codigoOpcaoAcao);
	}
	
	/**
	 * False until setTipoSeguranca is given a non-empty value, because a new instance leaves the
	 * field null.
	 */
	public boolean hasTipoSeguranca() {
		return StringUtils.isNotEmpty(this.tipoSeguranca);
	}
	
	/**
	 * Works like hasTipoSeguranca but reads the separate internal security field, so the two flags
	 * can differ.
	 */
	public boolean hasTipoSegurancaInterna() {
		return StringUtils.isNotEmpty(this.tipoSegurancaInterna);
	}

}
