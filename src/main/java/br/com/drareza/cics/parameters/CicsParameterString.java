/*
 * Represents a text field of a fixed-width record that holds a String. converterValor applies the
 * filler and trim rules to incoming text before storing it through setValor, which cuts the text
 * to the field size when truncateToMaxLenth is set. validarSetValor rejects values longer than the
 * size. getFormatado pads the value to the field size, on the side given by direction and with the
 * repeater key, unless the communication area is variable-width.
 */
package br.com.drareza.cics.parameters;

import br.com.drareza.cics.enumerator.DirectionEnum;
import br.com.drareza.cics.enumerator.EnumCicsAnnotationRepeater;
import br.com.drareza.cics.transaction.TransactionCommunicationArea;

import org.apache.commons.lang.StringUtils;

/**
 * Classe utilizada para representar os parametros alfabéticos
 */
public class CicsParameterString extends
		CicsParameterBase<String> {
	/**
	 * When true, converterValor stores incoming text with its leading and trailing whitespace
	 * removed.
	 */
	private boolean trimRetorno = false;
	/**
	 * Side on which getFormatado adds padding: LEFT pads on the left, and any other value pads on
	 * the right.
	 */
	private DirectionEnum direction = DirectionEnum.RIGHT;
	/**
	 * A filler field discards incoming text, and converterValor stores an empty string instead.
	 */
	private boolean filler = false;
	/**
	 * When true, setValor cuts over-long text to the field size instead of passing it whole to the
	 * base class.
	 */
	private boolean truncateToMaxLenth;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Copies the configuration only: name, size, truncation, repeater, trim, direction and
		// filler.
		return new CicsParameterString(this.getNome(),
				this.getTamanho(),
				truncateToMaxLenth, this.getRepeater(), 
				this.trimRetorno, this.direction,
				this.isFiller() );
	}

	/**
	 * Defaults: blank-space repeater, right padding, and trim, filler and truncation off.
	 */
	public CicsParameterString(String nome, int tamanho) {
		super(nome, tamanho, EnumCicsAnnotationRepeater.BLANK_SPACE);
	}

	public CicsParameterString(String nome, int tamanho,
			EnumCicsAnnotationRepeater cdrPadraoRepeater,
			boolean automaticTrimCics, DirectionEnum direction) {
		// Delegates with truncation and filler turned off.
		this(nome, tamanho, false, cdrPadraoRepeater, automaticTrimCics, direction, false);

	}
	
	public CicsParameterString(String nome, int tamanho,
			boolean truncateToMaxLenth,
			EnumCicsAnnotationRepeater cdrPadraoRepeater,
			boolean automaticTrimCics, DirectionEnum direction, boolean filler) {
		super(nome, tamanho, cdrPadraoRepeater);
		this.truncateToMaxLenth = truncateToMaxLenth;
		this.trimRetorno = automaticTrimCics;
		this.direction = direction;
		this.setFiller(filler);
	}

	/**
	 * Only the value and repeater are set here; the other fields keep their defaults (right
	 * padding, and no trim, filler or truncation).
	 */
	public CicsParameterString(String nome, int tamanho, String valor,
			EnumCicsAnnotationRepeater cdrPadraoRepeater) {
		super(nome, tamanho, valor, cdrPadraoRepeater);
	}

	@Override
	public void converterValor(String valor) {
		if (validarValor(valor)) {
			// Filler is checked first, so for a filler field the trim flag and the incoming text
			// are both ignored.
			if (isFiller()) {
				setValor("");
			} else if (isTrimRetorno() && valor != null) {
				this.setValor(valor.trim());
			} else {
				this.setValor(valor);
			}
		}

	}

	@Override
	public boolean validarSetValor(String valor) {
		// For example, with size 5, "ABCDEF" throws, while null and "ABCDE" go on to the base
		// check.
		if (valor != null && valor.length() > this.getTamanho()) {
			throw new IllegalArgumentException(String.format(
					"Tamanho do valor do argumento incompativel com o tamanho do parametro. [Valor do argumento = %s, tamanho maximo do parametro = %s] (propriedade: %s)", valor,
					this.getTamanho(), this.getNome()));
		}
		
		return super.validarSetValor(valor);
	}
	

	/* (non-Javadoc)
	 * @see br.com.drareza.cics.parameters.CicsParameterBase#setValor(java.lang.Object)
	 */
	@Override
	public void setValor(Object valor) {
		
		String valorAux = (String)valor;
		
		// With truncateToMaxLenth set and size 3, "ABCDE" is stored as "ABC"; the cut happens
		// before the base setter receives the value.
		if (truncateToMaxLenth && valorAux != null && valorAux.length() > getTamanho()	) {
			valorAux = valorAux.substring(0, getTamanho());
		}

		super.setValor(valorAux);
	}

	@Override
	public String getFormatado(TransactionCommunicationArea areaComunicacao) {
		String strAux=null;

		// A null value becomes an empty string in a variable-width area, or the repeater key
		// repeated to the field size in a fixed-width one.
		if (this.getValor()==null) {
			if (areaComunicacao.isTamanhoVariavel()) {
				strAux = "";
			} else {
				strAux = StringUtils
						.repeat(this.getRepeater().getKey(), this.getTamanho());
			}

		} else {
			strAux = this.getValor();	
			
			if (truncateToMaxLenth && strAux.length() > getTamanho()) {
				strAux = strAux.substring(0, getTamanho() - 1);
			}
			
			// Worked example: size 5, value "AB" and repeater key k give "kkkAB" with LEFT and
			// "ABkkk" otherwise.
			if (!areaComunicacao.isTamanhoVariavel()) {
				if (DirectionEnum.LEFT.equals(direction)) {
					strAux = StringUtils.leftPad(strAux,
								this.getTamanho(), this.getRepeater().getKey());	
				}
				else {
					strAux = StringUtils.rightPad(strAux, this.getTamanho(),
							this.getRepeater().getKey());
				}
			
			}
		}

		return strAux;
	}

	public boolean isTrimRetorno() {
		return trimRetorno;
	}

	public DirectionEnum getDirection() {
		return direction;
	}

	public boolean isFiller() {
		return filler;
	}

	protected void setFiller(boolean filler) {
		this.filler = filler;
	}

}
