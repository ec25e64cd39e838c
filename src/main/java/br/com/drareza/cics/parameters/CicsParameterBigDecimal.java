/*
 * Maps a BigDecimal to a field of digits with an implied decimal point, where
 * quantidadeCasasDecimais gives the number of trailing fraction digits. converterValor puts the
 * point before those digits and parses the result. When defaultValueForBlank is enabled, it
 * instead turns an all-blank field into zero or null. getFormatado rescales the value with
 * roundingMode, removes the separator and left-pads the digits with the repeater.
 */
package br.com.drareza.cics.parameters;

import br.com.drareza.cics.enumerator.EnumCicsAnnotationDefaultValue;
import br.com.drareza.cics.enumerator.EnumCicsAnnotationRepeater;
import br.com.drareza.cics.transaction.TransactionCommunicationArea;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang.StringUtils;

/**
 * Esta classe e responsavel por: Definir a forma de funcionamento do Big Decimal.
 * 
 */
public class CicsParameterBigDecimal extends CicsParameterBase<BigDecimal> {
	
	private int quantidadeCasasDecimais = 0;
	private RoundingMode roundingMode = null;
	private EnumCicsAnnotationDefaultValue defaultValueForBlank = EnumCicsAnnotationDefaultValue.DISABLED;


	@Override
	public Object clone() throws CloneNotSupportedException {
		// Builds a new instance from the configuration only; the current value is not carried
		// over.
		return new CicsParameterBigDecimal(getNome(), getTamanho(), quantidadeCasasDecimais, getRepeater(), roundingMode, defaultValueForBlank);
	}

	public CicsParameterBigDecimal(String nome, int tamanho, int quantidadeCasasDecimais) {
		this(nome, tamanho, quantidadeCasasDecimais, EnumCicsAnnotationRepeater.ZERO, RoundingMode.HALF_EVEN, EnumCicsAnnotationDefaultValue.DISABLED); 
	}
	
	public CicsParameterBigDecimal(String nome, int tamanho, int quantidadeCasasDecimais, EnumCicsAnnotationRepeater repeater, RoundingMode roundingMode, EnumCicsAnnotationDefaultValue defaultValueForBlank) {
		super(nome, tamanho, repeater);
		this.quantidadeCasasDecimais = quantidadeCasasDecimais;
		this.roundingMode = roundingMode;
		this.defaultValueForBlank = defaultValueForBlank;
	}

	@Override
	public void converterValor(String valor) {
		if (validarValor(valor)) {
			try {
				// Runs after validarValor, so blank text longer than tamanho is still rejected.
				// Any enabled option other than ZERO or NULL throws.
				if (!EnumCicsAnnotationDefaultValue.DISABLED.equals(defaultValueForBlank) && valor.trim().length() == 0) {
					if (EnumCicsAnnotationDefaultValue.ZERO.equals(defaultValueForBlank)) {
						setValor(BigDecimal.ZERO);
					} else if (EnumCicsAnnotationDefaultValue.NULL.equals(defaultValueForBlank)) {
						setValor(null);
					} else {
						throw new IllegalArgumentException("Valor não pode ser brancos, EnumCicsAnnotationDefaultValue invalida " + this.getNome());
					}
				} else {
					int len = valor.length();
					// With 2 decimal places, "0012345" becomes "00123.45" and so 123.45. Text
					// shorter than the scale makes the first index negative, and that exception is
					// rethrown below as IllegalArgumentException.
					valor = valor.substring(0, len - quantidadeCasasDecimais) + "." + valor.substring(len - quantidadeCasasDecimais);
					setValor(new BigDecimal(valor));
				}
			} catch (Exception e) {
				throw new IllegalArgumentException(e);
			}
		}
	}
	
	
	@Override
	public String getFormatado(TransactionCommunicationArea areaComunicacao) {
		// A null value is left out of variable-size areas and fills the whole field with the
		// repeater in fixed ones.
		if (getValor() == null) {
			if (areaComunicacao.isTamanhoVariavel()) {
				return "";
			} else {
				return StringUtils.repeat(getRepeater().getKey(), getTamanho());
			}
		} else {
			// Fixes the digit count after the point. With HALF_EVEN and 2 places, 1.005 becomes
			// 1.00 and 1.015 becomes 1.02.
			BigDecimal d = getValor().setScale(quantidadeCasasDecimais, this.roundingMode);
			
			String str = d.toPlainString();
			
			str = str.replace(",", "");
			
			// Leaves the sign and the digits, e.g. -12.30 gives "-1230". The minus sign counts
			// toward the length check below.
			str = str.replace(".", "");
			
			// A value with more digits than tamanho at the field's scale is rejected, as the other
			// numeric parameters reject it, so it cannot shift the later fields of the record.
			if (str.length() > getTamanho()) {
				throw new IllegalArgumentException(String.format("Tamanho do valor do argumento incompativel com o "
						+ "tamanho do parametro. [Valor do argumento = %s, tamanho maximo do parametro = %s] "
						+ "(propriedade: %s)", getValor(), getTamanho(), getNome()));
			}
			return preencherNumeroEsquerda(str);
			
		}
	}

}
