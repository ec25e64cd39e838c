/*
 * Runtime-retained field annotation for a long field, giving sequence position and length, ZERO
 * fill by default and a blank-default option that starts DISABLED.
 */
package br.com.drareza.cics.annotation;

import br.com.drareza.cics.enumerator.EnumCicsAnnotationDefaultValue;
import br.com.drareza.cics.enumerator.EnumCicsAnnotationRepeater;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface CicsLong {
	int fieldSequence();

	int fieldLenght();
	
	EnumCicsAnnotationRepeater fieldRepeater() default EnumCicsAnnotationRepeater.ZERO;
	
	EnumCicsAnnotationDefaultValue defaultValueForBlank() default EnumCicsAnnotationDefaultValue.DISABLED;
}
