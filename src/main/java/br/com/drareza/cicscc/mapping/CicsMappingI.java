package br.com.drareza.cicscc.mapping;

import br.com.drareza.cics.dto.DTOCicsI;
import br.com.drareza.cics.exception.CicsException;
import br.com.drareza.cics.exception.CicsParseException;

import java.util.List;

/*
 * Classe base para conversão para ato cics ou cics para objeto
 */
public interface CicsMappingI<V extends DTOCicsI> {

	/**
	 * Parses content into instances of dtoClass, returned as a list.
	 */
	public List<V> fromString(String content, Class<V> dtoClass)
			throws CicsException, CicsParseException;

	/**
	 * Builds the CICS content for one DTO.
	 */
	public String toString(V value) throws CicsException, CicsParseException;
}
