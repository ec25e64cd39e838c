/*
 * Describes a fixed-width record exchanged with a CICS program, with nine fields whose order and
 * width come from the Cics annotations. Sequences run from 1 to 9 with no gaps, so a new field
 * must take the next sequence or the later fields renumber. The getters and setters only store and
 * return values; all mapping work sits with whatever reads the annotations.
 */
package br.com.drareza.cics.book;

import br.com.drareza.cics.annotation.Cics;
import br.com.drareza.cics.annotation.CicsInteger;
import br.com.drareza.cics.annotation.CicsLong;
import br.com.drareza.cics.annotation.CicsString;
import br.com.drareza.cics.dto.DTOCicsI;
import br.com.drareza.cics.enumerator.EnumCicsAnnotationDefaultValue;

@Cics
public class BookAreaReservadaNegocio implements DTOCicsI {

	private static final long serialVersionUID = 1937651427209796347L;

	/**
	 * Only field in this class with defaultValueForBlank, set to ZERO; none of the other fields
	 * declare a blank default.
	 */
	@CicsInteger(fieldSequence = 1, fieldLenght = 3, defaultValueForBlank = EnumCicsAnnotationDefaultValue.ZERO)
	private Integer quantidadeRegistrosPagina;

	@CicsString(fieldSequence = 2, fieldLenght = 1, trimRetorno = true)
	private String sentidoPesquisa;

	@CicsInteger(fieldSequence = 3, fieldLenght = 5)
	private Integer quantidadeRegistrosRetornado;

	@CicsString(fieldSequence = 4, fieldLenght = 1, trimRetorno = true)
	private String indicadorContinuidade;

	/**
	 * The two key-area strings at sequences 5 and 6 share the same width of 230, and both are
	 * trimmed on return.
	 */
	@CicsString(fieldSequence = 5, fieldLenght = 230, trimRetorno = true)
	private String areaArmazenamentoChaveAnterior;

	@CicsString(fieldSequence = 6, fieldLenght = 230, trimRetorno = true)
	private String areaArmazenamentoChaveAtual;

	/**
	 * The two Long fields at sequences 7 and 8 both have width 9, unlike the Integer fields of
	 * width 3 and 5.
	 */
	@CicsLong(fieldSequence = 7, fieldLenght = 9)
	private Long quantidadeRegistrosTotal;

	@CicsLong(fieldSequence = 8, fieldLenght = 9)
	private Long numeroPaginaSolicitada;

	/**
	 * Last field in sequence; with it the declared widths sum to 1037 (3+1+5+1+230+230+9+9+549).
	 */
	@CicsString(fieldSequence = 9, fieldLenght = 549, trimRetorno = true)
	private String usoFuturo;

	public BookAreaReservadaNegocio() {
	}

	/**
	 * Sets only the page-size field; every other field stays null until a setter fills it.
	 */
	public BookAreaReservadaNegocio(Integer quantidadeRegistrosPagina) {
		this.quantidadeRegistrosPagina = quantidadeRegistrosPagina;
	}

	public Integer getQuantidadeRegistrosPagina() {
		return quantidadeRegistrosPagina;
	}

	public void setQuantidadeRegistrosPagina(Integer quantidadeRegistrosPagina) {
		this.quantidadeRegistrosPagina = quantidadeRegistrosPagina;
	}

	public String getSentidoPesquisa() {
		return sentidoPesquisa;
	}

	public void setSentidoPesquisa(String sentidoPesquisa) {
		this.sentidoPesquisa = sentidoPesquisa;
	}

	public Integer getQuantidadeRegistrosRetornado() {
		return quantidadeRegistrosRetornado;
	}

	public void setQuantidadeRegistrosRetornado(Integer quantidadeRegistrosRetornado) {
		this.quantidadeRegistrosRetornado = quantidadeRegistrosRetornado;
	}

	public String getIndicadorContinuidade() {
		return indicadorContinuidade;
	}

	public void setIndicadorContinuidade(String indicadorContinuidade) {
		this.indicadorContinuidade = indicadorContinuidade;
	}

	public String getAreaArmazenamentoChaveAnterior() {
		return areaArmazenamentoChaveAnterior;
	}

	public void setAreaArmazenamentoChaveAnterior(String areaArmazenamentoChaveAnterior) {
		this.areaArmazenamentoChaveAnterior = areaArmazenamentoChaveAnterior;
	}

	public String getAreaArmazenamentoChaveAtual() {
		return areaArmazenamentoChaveAtual;
	}

	public void setAreaArmazenamentoChaveAtual(String areaArmazenamentoChaveAtual) {
		this.areaArmazenamentoChaveAtual = areaArmazenamentoChaveAtual;
	}

	public Long getQuantidadeRegistrosTotal() {
		return quantidadeRegistrosTotal;
	}

	public void setQuantidadeRegistrosTotal(Long quantidadeRegistrosTotal) {
		this.quantidadeRegistrosTotal = quantidadeRegistrosTotal;
	}

	public Long getNumeroPaginaSolicitada() {
		return numeroPaginaSolicitada;
	}

	public void setNumeroPaginaSolicitada(Long numeroPaginaSolicitada) {
		this.numeroPaginaSolicitada = numeroPaginaSolicitada;
	}

	public String getUsoFuturo() {
		return usoFuturo;
	}

	public void setUsoFuturo(String usoFuturo) {
		this.usoFuturo = usoFuturo;
	}

}
