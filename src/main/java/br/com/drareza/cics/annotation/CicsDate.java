/*
 * Runtime-retained field annotation for a date field: sequence position, length, a date pattern
 * and a fill repeater.
 */
package br.com.drareza.cics.annotation;

import br.com.drareza.cics.enumerator.EnumCicsAnnotationRepeater;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface CicsDate {

	int fieldSequence();
	
	int fieldLenght();
	
	// The default pattern renders ten characters, so a fieldLenght of 10 fits it.
	String fieldPattern() default "dd/MM/yyyy";
	
	EnumCicsAnnotationRepeater fieldRepeater() default EnumCicsAnnotationRepeater.BLANK_SPACE;
}
