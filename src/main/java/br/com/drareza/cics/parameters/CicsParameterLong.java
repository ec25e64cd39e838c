/*
 * Represents a whole-number field of a fixed-width text record that holds a Long value. Incoming
 * text goes through converterValor, which either applies the configured blank default or checks
 * the text with validarValor before parsing it. Values stored through the base class are
 * length-checked by validarSetValor against the field size. getFormatado turns the value back into
 * text: left-filled to the field size for fixed-width areas, and left as is for variable-width
 * ones.
 */
package br.com.drareza.cics.parameters;

import br.com.drareza.cics.enumerator.EnumCicsAnnotationDefaultValue;
import br.com.drareza.cics.enumerator.EnumCicsAnnotationRepeater;
import br.com.drareza.cics.transaction.TransactionCommunicationArea;

import org.apache.commons.lang.StringUtils;

/**
 * Classe utilizada para representar os parametros numéricos inteiros
 * (passado como String)
 */
public class CicsParameterLong extends CicsParameterBase<Long> {

	/**
	 * Decides what blank input becomes in converterValor; with DISABLED, the default here, blank
	 * text goes through normal validation and parsing like any other text.
	 */
	private EnumCicsAnnotationDefaultValue defaultValueForBlank = EnumCicsAnnotationDefaultValue.DISABLED;
	
	/**
	 * @see br.com.drareza.cics.parameters.CicsParameterBase#clone()
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// The copy is built from the configuration fields only: name, size, repeater and blank
		// default.
		return new CicsParameterLong(this.getNome(), this.getTamanho(),
			this.getRepeater(), defaultValueForBlank);
	}

	/**
	 * @param nome
	 * @param tamanho
	 */
	public CicsParameterLong(String nome, int tamanho) {
		// Without an explicit repeater, unset values use the ZERO repeater when formatted.
		super(nome, tamanho, EnumCicsAnnotationRepeater.ZERO);
	}

	/**
	 * @param nome
	 * @param tamanho
	 * @param cdrPadraoRepeater
	 */
	public CicsParameterLong(String nome, int tamanho,
			EnumCicsAnnotationRepeater cdrPadraoRepeater) {

		super(nome, tamanho, cdrPadraoRepeater);
	}

	/**
	 * @param nome
	 * @param tamanho
	 * @param repeater
	 * @param defaultValueForBlank
	 */
	public CicsParameterLong(String nome, int tamanho,
			EnumCicsAnnotationRepeater repeater,
			EnumCicsAnnotationDefaultValue defaultValueForBlank) {
		super(nome, tamanho, repeater);
		this.defaultValueForBlank = defaultValueForBlank;

	}

	/**
	 * @param nome
	 * @param tamanho
	 * @param valor
	 * @param cdrPadraoRepeater
	 */
	public CicsParameterLong(String nome, int tamanho, Long valor,
			EnumCicsAnnotationRepeater cdrPadraoRepeater) {
		super(nome, tamanho, valor, cdrPadraoRepeater);
	}

	/**
	 * @see br.com.drareza.cics.parameters.CicsParameterBase#converterValor(java.lang.String)
	 */
	@Override
	public void converterValor(String valor) {
		// Only text that is empty after trimming reaches the default branches, and only when a
		// default other than DISABLED is set. For example, "   " under ZERO stores 0 and under
		// NULL stores null, while any other default value throws.
		if (EnumCicsAnnotationDefaultValue.DISABLED.equals(defaultValueForBlank)
				|| valor.trim().length() != 0)
		{
			// validarValor throws for text that the base validation accepts but
			// StringUtils.isNumeric rejects, such as "-5" or "4 2", so parsing here sees
			// digit-only text like "0042".
			if (validarValor(valor)) {
				this.setValor(new Long(valor));
			}
		}
		else if (EnumCicsAnnotationDefaultValue.ZERO.equals(defaultValueForBlank))
			this.setValor(0L);
		else if (EnumCicsAnnotationDefaultValue.NULL.equals(defaultValueForBlank))
			this.setValor(null);
		else
			throw new IllegalArgumentException(
				"Valor não pode ser brancos, EnumCicsAnnotationDefaultValue invalida "+ this.getNome());
				
	}
	
	/**
	 * @see br.com.drareza.cics.parameters.CicsParameterBase#validarSetValor(java.lang.Object)
	 */
	@Override
	public boolean validarSetValor(Long valor) {
		// Size is measured on the decimal text of the value, so a minus sign counts: with size 3,
		// 999 and -99 pass while 1000 and -999 throw.
		if (valor != null) {
			String str = valor.toString();
			if (str.length() > this.getTamanho()) {
				throw new IllegalArgumentException(String.format(
						"Tamanho do valor do argumento incompativel com o tamanho do parametro. [Valor do argumento = %s, tamanho maximo do parametro = %s] (propriedade: %s)", valor,
						this.getTamanho(), this.getNome()));
			}
		}

		return super.validarSetValor(valor);
	}
	
    /**
     * @see br.com.drareza.cics.parameters.CicsParameterBase#validarValor(java.lang.String)
     */
    @Override
	public boolean validarValor(String valor) {
		// The digit check runs only for text the base validation accepts; StringUtils.isNumeric
		// allows digits only, so signs, points and spaces raise IllegalArgumentException.
		if (super.validarValor(valor)) {
			if (!StringUtils.isNumeric(valor)) {
				throw new IllegalArgumentException(String.format(
						"O valor [%s] precisa ser um numero long. (propriedade: %s)", valor,
						this.getNome()));
			}

		}

		return true;
	}

	/**
	 * @see br.com.drareza.cics.parameters.CicsParameterBase#getFormatado(br.com.drareza.cics.transaction.TransactionCommunicationArea)
	 */
	@Override
	public String getFormatado(TransactionCommunicationArea areaComunicacao) {
		String strAux=null;

		// A null value becomes an empty string in a variable-width area, or the repeater key
		// repeated to the field size in a fixed-width one.
		if (this.getValor() == null) {
			if (areaComunicacao.isTamanhoVariavel()) {
				strAux = "";
			} else {
				strAux = StringUtils.repeat(this.getRepeater().getKey(), this.getTamanho());
			}
		} else {
			strAux = this.getValor().toString();
			if (!areaComunicacao.isTamanhoVariavel()) {
				// Fixed-width areas pass the digits through preencherNumeroEsquerda;
				// variable-width areas keep the plain toString text.
				strAux = preencherNumeroEsquerda(strAux);
			}

		}

		return strAux;
	}

}
