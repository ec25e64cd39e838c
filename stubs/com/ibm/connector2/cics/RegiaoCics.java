/*
 * STAND-IN (stubs/): not the IBM CICS Transaction Gateway resource adapter nor a CICS region.
 * A small replacement, built for the tests and tries only and left out of the jar, for the CTG
 * adapter that the application server supplies and the CICS region behind it.
 */
package com.ibm.connector2.cics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.resource.ResourceException;

/**
 * The stand-in CICS region: the programs registered by name, and the state of the last unit of
 * work that a LocalTransaction of this adapter began.
 */
public final class RegiaoCics {

	private static final Map<String, ProgramaCics> PROGRAMAS = new ConcurrentHashMap<String, ProgramaCics>();

	private static volatile UnidadeTrabalhoCics ultimaUnidadeTrabalho;

	private RegiaoCics() {
	}

	public static void registrar(String nome, ProgramaCics programa) {
		PROGRAMAS.put(nome, programa);
	}

	/**
	 * ATIVA, COMMIT or ROLLBACK; null while no unit of work has begun.
	 */
	public static String getEstadoUltimaUnidadeTrabalho() {
		UnidadeTrabalhoCics unidade = ultimaUnidadeTrabalho;
		return unidade == null ? null : unidade.getEstado();
	}

	static void iniciada(UnidadeTrabalhoCics unidade) {
		ultimaUnidadeTrabalho = unidade;
	}

	static ProgramaCics programa(String nome) throws ResourceException {
		ProgramaCics programa = nome == null ? null : PROGRAMAS.get(nome);
		if (programa == null) {
			throw new ResourceException("Programa nao encontrado na regiao CICS: " + nome);
		}
		return programa;
	}
}
