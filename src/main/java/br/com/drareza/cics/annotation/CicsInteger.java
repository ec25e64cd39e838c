/*
 * Runtime-retained field annotation for an integer field: sequence position, length, fill
 * repeater, direction and a blank-default option.
 */
package br.com.drareza.cics.annotation;

import br.com.drareza.cics.enumerator.DirectionEnum;
import br.com.drareza.cics.enumerator.EnumCicsAnnotationDefaultValue;
import br.com.drareza.cics.enumerator.EnumCicsAnnotationRepeater;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface CicsInteger {

	int fieldSequence();
	
	int fieldLenght();
	
	EnumCicsAnnotationRepeater fieldRepeater() default EnumCicsAnnotationRepeater.ZERO;
	
	// Defaults to LEFT with ZERO fill, whereas CicsString defaults to RIGHT with BLANK_SPACE fill.
	DirectionEnum direction() default DirectionEnum.LEFT;
	
	EnumCicsAnnotationDefaultValue defaultValueForBlank() default EnumCicsAnnotationDefaultValue.DISABLED;
}
