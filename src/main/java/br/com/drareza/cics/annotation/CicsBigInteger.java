/*
 * Runtime-retained field annotation for a big-integer field, giving sequence position and length,
 * a nullable flag that is off unless set, and ZERO fill by default.
 */
package br.com.drareza.cics.annotation;

import br.com.drareza.cics.enumerator.EnumCicsAnnotationRepeater;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface CicsBigInteger {

	int fieldSequence();

	int fieldLenght();

	boolean nullable() default false;
	
	EnumCicsAnnotationRepeater fieldRepeater() default EnumCicsAnnotationRepeater.ZERO;
}
