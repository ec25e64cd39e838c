/*
 * Runtime-retained field annotation for a decimal field: sequence position, length, decimal places
 * (two unless set), RoundingMode and enum choices for blank input and fill.
 */
package br.com.drareza.cics.annotation;

import br.com.drareza.cics.enumerator.EnumCicsAnnotationDefaultValue;
import br.com.drareza.cics.enumerator.EnumCicsAnnotationRepeater;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.RoundingMode;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface CicsBigDecimal {

	public static final String DEFAULT_FIELD_PATTERN = "00.00";
		
	int fieldSequence();
	
	int fieldLenght();
	
	int quantidadeCasasDecimais() default 2;
	
	// With the UNNECESSARY default, java.math raises ArithmeticException whenever a value would
	// have to be rounded.
	RoundingMode roundingMode() default RoundingMode.UNNECESSARY;
	
	EnumCicsAnnotationDefaultValue defaultValueForBlank() default EnumCicsAnnotationDefaultValue.DISABLED;

	EnumCicsAnnotationRepeater fieldRepeater() default EnumCicsAnnotationRepeater.ZERO;
}
