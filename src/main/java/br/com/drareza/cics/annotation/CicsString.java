/*
 * Runtime-retained field annotation for a text field: sequence position and length, plus
 * truncation, trimming and filler flags that are off unless set, with BLANK_SPACE fill and RIGHT
 * direction by default.
 */
package br.com.drareza.cics.annotation;

import br.com.drareza.cics.enumerator.DirectionEnum;
import br.com.drareza.cics.enumerator.EnumCicsAnnotationRepeater;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface CicsString {
	int fieldSequence();

	int fieldLenght();

	boolean truncateToMaxLenth() default false;

	EnumCicsAnnotationRepeater fieldRepeater() default EnumCicsAnnotationRepeater.BLANK_SPACE;
	
	boolean trimRetorno() default false;
	
	DirectionEnum direction() default DirectionEnum.RIGHT;
	
	boolean isFiller() default false;
}
