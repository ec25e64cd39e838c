/*
 * Maps a repeated group of records, each an instance of classeItemLista, to consecutive slices of
 * the communication area. getFormatado writes exactly ocorrencias items and formats each through
 * CicsUtil with that item's sorted parameter map. converterValor reads a given number of items one
 * after another, moving forward by each item's width. It totals the consumed length in
 * tamanhoAposParse, which getTamanhoAposParse returns in place of the fixed width. When
 * numeroOcorrenciasVariavel is set, getNumeroOcorrencias asks a callback for the count, keyed by
 * the field name.
 */
package br.com.drareza.cics.parameters;

import br.com.drareza.cics.dto.DTOCicsI;
import br.com.drareza.cics.dto.NumeroOcorrenciasVariavelCallbackI;
import br.com.drareza.cics.enumerator.EnumCicsAnnotationRepeater;
import br.com.drareza.cics.enumerator.EnumExceptionMap;
import br.com.drareza.cics.exception.CicsParseException;
import br.com.drareza.cics.transaction.TransactionCommunicationArea;
import br.com.drareza.cics.util.CicsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class CicsParameterList extends CicsParameterBase<List<? extends DTOCicsI>> {

	private static Logger logger = Logger.getLogger(CicsParameterList.class);


	/**
	 * Fixed item count, used when formatting and when converterValor is called without a count.
	 */
	private int ocorrencias = 0;
	private final Class<? extends DTOCicsI> classeItemLista;
	private final boolean numeroOcorrenciasVariavel;
	/**
	 * Characters consumed by the last parse. It is 0 before any parse and reset to 0 when a parse
	 * fails.
	 */
	private int tamanhoAposParse = 0;
	/**
	 * When set, parsed items whose non-filler text is only zeros and spaces are left out of the
	 * list, although their width is still consumed.
	 */
	private boolean ignorarLinhasBrancosZeros = false;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return new CicsParameterList(getNome(), getOcorrencias(), classeItemLista, getTamanho(), numeroOcorrenciasVariavel, ignorarLinhasBrancosZeros);
	}

	public CicsParameterList(String nome, int ocorrencias, Class<? extends DTOCicsI> classeItemLista, int tamanho) {
		this(nome, ocorrencias, classeItemLista, tamanho, false, false);
	}

	public CicsParameterList(String nome, int ocorrencias, Class<? extends DTOCicsI> classeItemLista, int tamanho, boolean numeroOcorrenciasVariavel, boolean ignorarLinhasBrancosZeros) {
		super(nome, tamanho, EnumCicsAnnotationRepeater.BLANK_SPACE);
		this.ocorrencias = ocorrencias;
		this.classeItemLista = classeItemLista;
		this.numeroOcorrenciasVariavel = numeroOcorrenciasVariavel;
		this.ignorarLinhasBrancosZeros = ignorarLinhasBrancosZeros;
	}


	@Override
	public String getFormatado(TransactionCommunicationArea commArea) {

		// A null value or a missing item class throws CicsParseException, which the catch below
		// rewraps as IllegalArgumentException.
		StringBuffer buffer = new StringBuffer();
		List<? extends DTOCicsI> lista = getValor();
		try {
			if (classeItemLista == null) {
				throw new CicsParseException(EnumExceptionMap.CICS_LIST_TYPE_NOT_INCLUDED.getKey());
			}

			if (lista == null) {
				throw new CicsParseException(EnumExceptionMap.CICS_PARAMETERS_NULL.getKey());
			}

			// One blank instance fills every padding slot; items beyond ocorrencias are not
			// written. newInstance failures are also rewrapped below.
			DTOCicsI dtoBlankItem = classeItemLista.newInstance();

			// Itens ausentes na lista sao completados com um item em branco
			for (int count = 0; count < ocorrencias; count++) {
				DTOCicsI dtoItemLista = null;
				if (count < lista.size()) {
					dtoItemLista = lista.get(count);
				} else {
					dtoItemLista = dtoBlankItem;
				}
				// Uses each item's runtime class, so a subclass of classeItemLista is formatted
				// with its own attributes.
				TreeMap<Integer, CicsParameterBase<?>> treeMapAttributesItem = CicsUtil.recoverSortedAttributes(dtoItemLista.getClass(), null);
				String strFilho = CicsUtil.generateFormattedContent(dtoItemLista, treeMapAttributesItem);
				buffer.append(strFilho);
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("Erro ao processar lista [" + getNome() + "] no CicsParameterList [" + e.getMessage() + "]", e);
		}
		return buffer.toString();
	}


	@Override
	public void converterValor(String valor) {
		// Without an explicit count, the fixed ocorrencias is used.
		converterValor(valor, getOcorrencias());
	}

	@Override
	public void converterValor(String valor, int numOcorrenciasLocal) {
		try {
			// Starts the total at zero so the length from an earlier parse is not added to.
			this.tamanhoAposParse = 0;
			List<DTOCicsI> lista = new ArrayList<>();
			int start = 0;
			for (int iOcorrencia = 0; iOcorrencia < numOcorrenciasLocal; iOcorrencia++) {
				int tamanhoDestaLista = 0;
				int tamanhoFiller = 0;
				// A fresh map is taken for each item; the widths below are read from this map's
				// parameters after the item is parsed.
				TreeMap<Integer, CicsParameterBase<?>> treeMapAttributes = CicsUtil.recoverSortedAttributes(classeItemLista, null);
				// Each item is parsed from the text left after the earlier items.
				String strItem = valor.substring(start);
				DTOCicsI dto = classeItemLista.newInstance();
				dto = (DTOCicsI) CicsUtil.generateFormattedContent(dto, strItem, treeMapAttributes);

				// An item's width adds the length that nested lists actually consumed and the
				// tamanho of every other parameter. For example, fields of 5 and 3 plus a nested
				// list that consumed 20 give 28.
				for (CicsParameterBase<?> param : treeMapAttributes.values()) {
					if (param instanceof CicsParameterList) {
						tamanhoDestaLista += param.getTamanhoAposParse();
					} else if (param instanceof CicsParameterString) {
						CicsParameterString paramString = (CicsParameterString) param;
						if (paramString.isFiller()) {
							// Filler counts toward the width but is subtracted for the blank check
							// below.
							tamanhoFiller += param.getTamanho();
						}
						tamanhoDestaLista += param.getTamanho();
					} else {
						tamanhoDestaLista += param.getTamanho();
					}
				}

				if (this.ignorarLinhasBrancosZeros) {
					// Checks the item's first width-minus-filler characters; an item of 28 with 4
					// of filler is checked over its first 24.
					String linhaDto = valor.substring(start, start + tamanhoDestaLista - tamanhoFiller);

					// A line of only zeros and spaces such as "000  00" becomes empty and is
					// dropped, while "0010" keeps "1" and is kept.
					linhaDto = linhaDto.replace("0", "");
					linhaDto = linhaDto.trim();

					System.out.println(linhaDto);

					if (!linhaDto.isEmpty()) {
						lista.add(dto);
					} else {
						logger.trace("LINHA EM BRANCO");
					}
				} else {
					lista.add(dto);
				}
				// Advances even for dropped items, so the following items stay aligned with the
				// text.
				start += tamanhoDestaLista;
				this.tamanhoAposParse += tamanhoDestaLista;
			}
			setValor(lista);
		} catch (Exception e) {
			// On failure no value is assigned and the consumed length goes back to 0.
			this.tamanhoAposParse = 0;
			throw new IllegalArgumentException("Erro ao processar lista no CicsParameterList", e);
		}
	}

	public int getTamanhoAposParse() {
		return tamanhoAposParse;
	}

	public int getOcorrencias() {
		return ocorrencias;
	}

	public Class<? extends DTOCicsI> getClasseItemLista() {
		return classeItemLista;
	}

	@Override
	public boolean isNumeroOcorrenciasVariavel() {
		return numeroOcorrenciasVariavel;
	}

	@Override
	public int getNumeroOcorrencias(NumeroOcorrenciasVariavelCallbackI callback) throws CicsParseException {
		// The count comes from the callback by field name; the fixed ocorrencias is not used here.
		return callback.obtemNumeroOcorrencias(this.getNome());
	}

}
