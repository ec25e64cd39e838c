/*
 * Marker interface with no methods that makes every implementing DTO Serializable.
 */
package br.com.drareza.cics.dto;

import java.io.Serializable;

public interface DTOCicsI extends Serializable {

}
