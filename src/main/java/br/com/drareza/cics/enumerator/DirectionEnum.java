/*
 * Two constants, LEFT and RIGHT, with no data or behaviour attached.
 */
package br.com.drareza.cics.enumerator;

public enum DirectionEnum {

	LEFT, RIGHT
}
