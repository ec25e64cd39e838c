/*
 * Maps an Integer to a field of digits of width tamanho. converterValor first handles an all-blank
 * field when defaultValueForBlank is enabled, giving zero, null or an error. Otherwise it checks
 * that the text fits tamanho and is all digits, then parses it. Each assignment passes
 * validarSetValor, which rejects values whose text is longer than tamanho. getFormatado pads left
 * or right according to direction for fixed-size areas and sends bare digits for variable-size
 * ones.
 */
package br.com.drareza.cics.parameters;

import br.com.drareza.cics.enumerator.DirectionEnum;
import br.com.drareza.cics.enumerator.EnumCicsAnnotationDefaultValue;
import br.com.drareza.cics.enumerator.EnumCicsAnnotationRepeater;
import br.com.drareza.cics.transaction.TransactionCommunicationArea;

import org.apache.commons.lang.StringUtils;

/**
 * Esta classe e responsável por: Definir a forma de funcionamento do Integer.
 * 
 */
public class CicsParameterInteger extends CicsParameterBase<Integer> {

	/**
	 * LEFT is kept by the two-argument constructor, which does not set a direction.
	 */
	private DirectionEnum direction = DirectionEnum.LEFT;
	private EnumCicsAnnotationDefaultValue defaultValueForBlank = EnumCicsAnnotationDefaultValue.DISABLED;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Unlike the other parameters shown, the copy carries the current value, which passes
		// validarSetValor again through the constructor.
		return new CicsParameterInteger(getNome(), getTamanho(), getValor(), getRepeater(), direction, this.defaultValueForBlank);
	}

	public CicsParameterInteger(String nome, int tamanho) {
		super(nome, tamanho, EnumCicsAnnotationRepeater.ZERO);
	}

	public CicsParameterInteger(String nome, int tamanho, EnumCicsAnnotationRepeater repeater, DirectionEnum directionEnum) {
		super(nome, tamanho, repeater);
		direction = directionEnum;
	}

	public CicsParameterInteger(String nome, int tamanho, EnumCicsAnnotationRepeater repeater, DirectionEnum directionEnum, EnumCicsAnnotationDefaultValue defaultValueForBlank) {
		super(nome, tamanho, repeater);
		direction = directionEnum;
		this.defaultValueForBlank = defaultValueForBlank;
	}

	public CicsParameterInteger(String nome, int tamanho, Integer valor, EnumCicsAnnotationRepeater repeater,
			DirectionEnum directionEnum, EnumCicsAnnotationDefaultValue defaultValueForBlank) {
		super(nome, tamanho, valor, repeater);
		direction = directionEnum;
		this.defaultValueForBlank = defaultValueForBlank;
	}

	@Override
	public void converterValor(String valor) {
		// Blank handling comes before validation, because an all-space field would fail the digit
		// check. For example, "   " with ZERO gives 0.
		if (!EnumCicsAnnotationDefaultValue.DISABLED.equals(defaultValueForBlank) && valor.trim().length() == 0) {
			if (EnumCicsAnnotationDefaultValue.ZERO.equals(defaultValueForBlank)) {
				setValor(0);
			} else if (EnumCicsAnnotationDefaultValue.NULL.equals(defaultValueForBlank)) {
				setValor(null);
			} else {
				throw new IllegalArgumentException("Valor não pode ser brancos, EnumCicsAnnotationDefaultValue invalida " + this.getNome());
			}
		} else if (validarValor(valor)) {
			// All-digit text beyond the int range, such as "9999999999" in a field of 10, makes
			// the constructor throw NumberFormatException.
			setValor(new Integer(valor));
		}
	}

	@Override
	public boolean validarSetValor(Integer valor) {
		if (valor == null) {
			return super.validarSetValor(valor);
		}

		String str = valor.toString();

		// The minus sign counts, so -12345 needs a width of 6.
		if (str.length() > getTamanho()) {
			throw new IllegalArgumentException(String.format("Tamanho do valor do argumento incompativel com o "
					+ "tamanho do parametro. [Valor do argumento = %s, tamanho maximo do parametro = %s] "
					+ "(propriedade: %s)", valor, getTamanho(), getNome()));
		}

		return super.validarSetValor(valor);
	}

	@Override
	public boolean validarValor(String valor) {
		if (super.validarValor(valor)) {
			if (!StringUtils.isNumeric(valor)) {
				throw new IllegalArgumentException(String.format("O valor [%s] precisa ser um numero inteiro. "
						+ "(propriedade: %s)", valor, getNome()));
			}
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
				if (DirectionEnum.LEFT.equals(direction)) {
					return preencherNumeroEsquerda(str);
				} else {
					// The repeater goes after the digits with no sign handling, e.g. 42 in 5
					// positions with the zero repeater gives "42000".
					return StringUtils.rightPad(str, getTamanho(), getRepeater().getKey());
				}
			} else {
				return str;
			}
		}
	}

}
