/*
 * Runtime-retained field annotation for a repeated group: occurrence count, sequence position,
 * item class and two flags that are off unless set.
 */
package br.com.drareza.cics.annotation;

import br.com.drareza.cics.dto.DTOCicsI;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface CicsList {

	int ocorrencias();
	
	int fieldSequence();
		
	// Defaults to the DTOCicsI interface itself rather than a concrete class.
	Class<? extends DTOCicsI> classeImplementacaoItemLista() default DTOCicsI.class ;
	
	boolean isNumeroOcorrenciasVariavel() default false;
	
	boolean isIgnorarLinhasBrancosZeros() default false;
}
