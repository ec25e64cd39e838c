/*
 * Maps a java.util.Date to a text field through a SimpleDateFormat built once from the pattern,
 * which defaults to dd/MM/yyyy in 10 positions. converterValor parses with that format and
 * rethrows parse errors as IllegalArgumentException. getFormatado formats the value, or for null
 * returns either nothing or a field filled with the repeater.
 */
package br.com.drareza.cics.parameters;

import br.com.drareza.cics.enumerator.EnumCicsAnnotationRepeater;
import br.com.drareza.cics.transaction.TransactionCommunicationArea;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class CicsParameterDate extends CicsParameterBase<Date> {

	private final SimpleDateFormat formato;
	private String padraoFormato;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The copy builds its own SimpleDateFormat from padraoFormato, so the two never share a
		// formatter; the value is not copied.
		return new CicsParameterDate(getNome(), getTamanho(), padraoFormato, getRepeater());
	}


	public CicsParameterDate(String nome) {
		super(nome, 10, EnumCicsAnnotationRepeater.BLANK_SPACE);
		formato = new SimpleDateFormat("dd/MM/yyyy");
		padraoFormato = "dd/MM/yyyy";
	}

	public CicsParameterDate(String nome, int tamanho, String pattern, EnumCicsAnnotationRepeater repeater) {
		super(nome, tamanho, repeater);
		formato = new SimpleDateFormat(pattern);
		padraoFormato=pattern;
		
	}

	@Override
	public void converterValor(String valor) {
		if (validarValor(valor)) {
			try {
				setValor(formato.parse(valor));
			} catch (ParseException e) {
				throw new IllegalArgumentException(e);
			}			
		}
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
			// The output length comes from the pattern rather than tamanho, and it is neither
			// padded nor checked here.
			return formato.format(getValor());				
		}
	}

}
