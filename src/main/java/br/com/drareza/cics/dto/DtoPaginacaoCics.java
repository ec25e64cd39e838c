/*
 * Generic contract to read a list of items and add one item, reporting the result as a boolean.
 */
package br.com.drareza.cics.dto;

import java.util.List;

public interface DtoPaginacaoCics<T> {
	
	List<T> getItensPaginacao();
	
	boolean addItemPaginacao(T item);

}
