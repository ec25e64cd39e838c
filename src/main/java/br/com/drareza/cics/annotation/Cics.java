/*
 * Runtime-retained annotation for types, carrying a delimiter and a container name that stay empty
 * unless set.
 */
package br.com.drareza.cics.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface Cics {
	String delimiter() default "";
	String nameContainer() default "";
}
