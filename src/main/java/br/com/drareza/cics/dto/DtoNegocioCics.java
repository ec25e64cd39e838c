/*
 * Serializable DTO contract that must expose a list of BookAreaReservadaNegocio items.
 */
package br.com.drareza.cics.dto;

import br.com.drareza.cics.book.BookAreaReservadaNegocio;

import java.util.List;

public interface DtoNegocioCics extends DTOCicsI {

	List<BookAreaReservadaNegocio> getBookAreaReservadaNegocio();

}
