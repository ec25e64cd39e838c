/*
 * Holds the shared state of one field in a CICS communication area: a name, a width (tamanho), the
 * current value, a default value and a pad character (repeater). Subclasses turn text into a value
 * through converterValor and render it back through getFormatado. setValor sends each assignment
 * through validarSetValor. This class accepts any value there, and the numeric subclasses reject
 * values wider than the field. The occurrence hooks and getTamanhoAposParse default to a single
 * field of exactly tamanho characters.
 */
package br.com.drareza.cics.parameters;

import br.com.drareza.cics.dto.NumeroOcorrenciasVariavelCallbackI;
import br.com.drareza.cics.enumerator.EnumCicsAnnotationRepeater;
import br.com.drareza.cics.exception.CicsParseException;
import br.com.drareza.cics.transaction.TransactionCommunicationArea;

import org.apache.commons.lang.StringUtils;

public abstract class CicsParameterBase<V> implements Cloneable {
	private V valor;
	private int tamanho;
	private String nome;
	private V valorPadrao;
	private EnumCicsAnnotationRepeater repeater;

	@Override
	abstract public Object clone() throws CloneNotSupportedException;
	
	public CicsParameterBase(String nome, int tamanho, EnumCicsAnnotationRepeater repeater) {
		setNome(nome);
		setTamanho(tamanho);
		setRepeater(repeater);
	}
	
	public CicsParameterBase(String nome, int tamanho, V valor, EnumCicsAnnotationRepeater repeater) {
		this(nome, tamanho, repeater);
		setValor(valor);
	}
	
	abstract public String getFormatado(TransactionCommunicationArea areaComunicacao);
	
	/**
	 * Resets through setValor, so the default also passes validarSetValor; with no default set,
	 * the value becomes null.
	 */
	public void limpar() {
		setValor(getValorPadrao());
	}
	
	abstract public void converterValor(String valor);

	/**
	 * Signals a failure by throwing, never by returning false. Shorter text passes, e.g. "12" in a
	 * field of 5.
	 */
	public boolean validarValor(String valor) {
		if (valor == null) {
			throw new IllegalArgumentException(String.format("Valor não pode ser null (propriedade: %s)", getNome()));
		}
		
		if (valor.length() > getTamanho()) {
			throw new IllegalArgumentException(String.format("Tamanho do valor é incompativel com o tamanho do "
					+ "parametro. (propriedade: %s)", getNome()));
		}
		
		return true;
	}
	
	public boolean validarSetValor(V valor) {
		return true;
	}
	
	public V getValor() {
		return valor;
	}

	/**
	 * The value is stored only when validarSetValor returns true. The subclasses shown throw
	 * rather than return false.
	 */
	public void setValor(Object valor) {
		V valorAux = (V) valor;
		if (validarSetValor(valorAux)) {
			this.valor = valorAux;
		}
	}

	public int getTamanho() {
		return tamanho;
	}

	public String getNome() {
		return nome;
	}

	private void setTamanho(int tamanho) {
		this.tamanho = tamanho;
	}

	private void setNome(String nome) {
		this.nome = nome;
	}
	
	public String toString() {
		return String.format("%s: %s", getNome(), getValor());
	}

	public V getValorPadrao() {
		return valorPadrao;
	}
	
	public void setValorPadrao(V valorPadrao) {
		this.valorPadrao = valorPadrao;
	}

	public EnumCicsAnnotationRepeater getRepeater() {
		return repeater;
	}

	public void setRepeater(EnumCicsAnnotationRepeater repeater) {
		this.repeater = repeater;
	}

	/**
	 * Pads a number's text on the left to tamanho with the repeater. With the zero repeater the
	 * zeros go after a minus sign, so -42 in 5 positions is "-0042".
	 */
	protected String preencherNumeroEsquerda(String numero) {
		// Any other repeater pads the sign like a digit, e.g. a blank repeater gives "  -42" for
		// -42 in 5 positions.
		if (numero.startsWith("-") && EnumCicsAnnotationRepeater.ZERO.equals(getRepeater()))
			return "-" + StringUtils.leftPad(numero.substring(1), getTamanho() - 1, getRepeater().getKey());
		return StringUtils.leftPad(numero, getTamanho(), getRepeater().getKey());
	}

	public boolean isNumeroOcorrenciasVariavel() {
		return false;
	}

	/**
	 * Only meaningful for parameters whose isNumeroOcorrenciasVariavel returns true.
	 */
	public int getNumeroOcorrencias(NumeroOcorrenciasVariavelCallbackI callback) throws CicsParseException {
		return 0;
	}

	/**
	 * The occurrence count is ignored by default; CicsParameterList overrides this to read that
	 * many items.
	 */
	public void converterValor(String substring, int iOcorrencias) {
		converterValor(substring);
	}

	/**
	 * For a fixed field the consumed length is its width; a list reports what its last parse
	 * actually consumed.
	 */
	public int getTamanhoAposParse() {
		return getTamanho();
	}
}
