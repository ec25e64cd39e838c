/*
 * Maps a BigInteger to a field of digits. converterValor checks the text and, when nullable is
 * set, turns an all-blank field into 0. It then assigns through setValor, whose check refuses
 * values whose decimal text is longer than tamanho. getFormatado left-pads with the repeater for
 * fixed-size areas, sends bare digits for variable-size ones, and for a null value returns either
 * padding or nothing.
 */
package br.com.drareza.cics.parameters;

import br.com.drareza.cics.enumerator.EnumCicsAnnotationRepeater;
import br.com.drareza.cics.transaction.TransactionCommunicationArea;

import java.math.BigInteger;

import org.apache.commons.lang.StringUtils;

public class CicsParameterBigInteger extends CicsParameterBase<BigInteger> {
	
	/**
	 * When true, an all-blank field is accepted and read as zero.
	 */
	private boolean nullable;
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		return new CicsParameterBigInteger(getNome(), getTamanho(), getRepeater(), nullable);
	}
	
	public CicsParameterBigInteger(String nome, int tamanho) {
		super(nome, tamanho, EnumCicsAnnotationRepeater.ZERO);
		nullable = false;
	}
	
	public CicsParameterBigInteger(String nome, int tamanho, EnumCicsAnnotationRepeater repeater) {
		super(nome, tamanho, repeater);
		nullable = false;
	}
	
	public CicsParameterBigInteger(String nome, int tamanho, EnumCicsAnnotationRepeater repeater, boolean nullable) {
		super(nome, tamanho, repeater);
		this.nullable = nullable;
	}

	/**
	 * This constructor leaves nullable false, and the value passes validarSetValor through
	 * setValor.
	 */
	public CicsParameterBigInteger(String nome, int tamanho, BigInteger valor, EnumCicsAnnotationRepeater repeater) {
		super(nome, tamanho, valor, repeater);
	}

	@Override
	public void converterValor(String valor) {
		if (validarValor(valor)) {	
			if (nullable && valor.trim().equals("")) {
				valor = "0";
			}
			setValor(new BigInteger(valor));
		}
	}

	@Override
	public boolean validarSetValor(BigInteger valor) {
		if (valor == null) {
			return super.validarSetValor(valor);
		}
		String str = valor.toString();
		// The minus sign counts, so -123 needs a width of 4.
		if (str.length() > getTamanho()) {
			throw new IllegalArgumentException(String.format("Tamanho do valor do argumento incompativel com o "
				+ "tamanho do parametro. [Valor do argumento = %s, tamanho maximo do parametro = %s]",
				valor, getTamanho()));
		}
		return super.validarSetValor(valor);
	}

	/**
	 * StringUtils.isNumeric accepts only digits, so a sign, a point or embedded spaces are
	 * rejected. When nullable is set, all-blank text passes here and becomes 0 in converterValor.
	 */
	public boolean validarValor(String valor) {
		super.validarValor(valor);
		
		if (nullable) {
			if (!valor.trim().equals("") && !StringUtils.isNumeric(valor)) {
				throw new IllegalArgumentException(String.format("O valor [%s] precisa ser um numero inteiro.", valor));
			}
		} else if (!StringUtils.isNumeric(valor)) {
			throw new IllegalArgumentException(String.format("O valor [%s] precisa ser um numero inteiro.", valor));
		}
		
		return true;
	}

	@Override
	public String getFormatado(TransactionCommunicationArea areaComunicacao) {
		if (getValor() == null) {
			if (areaComunicacao.isTamanhoVariavel()) {
				return "";
			} else {
				return StringUtils.repeat(getRepeater().getKey(), getTamanho());
			}
		} else {
			String str = getValor().toString();
			if (!areaComunicacao.isTamanhoVariavel()) {
				return preencherNumeroEsquerda(str);
			} else {
				return str;
			}
		}
	}

}
