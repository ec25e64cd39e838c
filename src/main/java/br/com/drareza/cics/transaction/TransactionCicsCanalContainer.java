/*
 * Holds the settings for one call to a CICS program over a channel: the program, channel and
 * transaction names, the encoding, an input parameter map and an output map. The input map is
 * filled one entry at a time through addParamEntrada, while setMapaParametrosSaida replaces the
 * output map whole. Both getters return read-only views. Subclasses override
 * fazerCommitContainerErro and isControlarTransacaoHabilitado; here they always answer commit and
 * no transaction control.
 */
package br.com.drareza.cics.transaction;

import br.com.drareza.cics.config.ConexaoCicsConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TransactionCicsCanalContainer {

	/**
	 * IBM037 is the Java charset name of an EBCDIC code page.
	 */
	private String encoding = "IBM037"; // DEFAULT

	private String nomeTransacaoCICS = "";

	private String nomeProgramaCICS = "";

	private String nomeCanal = "";

	/**
	 * A repeated key in addParamEntrada replaces the earlier value.
	 */
	private final Map<String, String> mapaParametrosEntrada = new HashMap<String, String>();

	/**
	 * The getter wraps whatever map was last set, not a copy, so later changes to it show through,
	 * and a null map makes the getter throw NullPointerException.
	 */
	private Map<String, String> mapaParametrosSaida = new HashMap<String, String>();
	
	private ConexaoCicsConfig conexaoCicsConfig;

	/**
	 * A null channel falls back to the program name: ("PGM1", null) gives channel "PGM1".
	 */
	public TransactionCicsCanalContainer(String nomeProgramaCICS, String nomeCanal) {
		super();
		setNomeProgramaCICS(nomeProgramaCICS);
		this.nomeCanal = nomeCanal;
		if (this.nomeCanal == null) {
			this.nomeCanal = this.nomeProgramaCICS;
		}
	}

	public TransactionCicsCanalContainer(String nomeProgramaCICS,String nomeCanal, String nomeTransacaoCICS) {
		this(nomeProgramaCICS,nomeCanal);
		setNomeTransacaoCICS(nomeTransacaoCICS);
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getNomeCanal() {
		return nomeCanal;
	}

	public Map<String, String> getMapaParametrosEntrada() {
		return Collections.unmodifiableMap(mapaParametrosEntrada);
	}

	public Map<String, String> getMapaParametrosSaida() {
		return Collections.unmodifiableMap(mapaParametrosSaida);
	}

	public String getNomeTransacaoCICS() {
		return nomeTransacaoCICS;
	}

	private void setNomeTransacaoCICS(String nomeTransacaoCICS) {
		this.nomeTransacaoCICS = nomeTransacaoCICS;
	}

	public String getNomeProgramaCICS() {
		return nomeProgramaCICS;
	}

	private void setNomeProgramaCICS(String nomeProgramaCICS) {
		this.nomeProgramaCICS = nomeProgramaCICS;
	}

	public void setMapaParametrosSaida(Map<String, String> mapaParametrosSaida) {
		this.mapaParametrosSaida = mapaParametrosSaida;
	}

	public void addParamEntrada(String key, String value) {
		mapaParametrosEntrada.put(key, value);
	}

	/**
	 * The base class checks no error container and always allows the commit.
	 */
	public boolean fazerCommitContainerErro() {
		return true;
	}

	public boolean isControlarTransacaoHabilitado() {
		return false;
	}

	public ConexaoCicsConfig getConexaoCicsConfig() {
		return conexaoCicsConfig;
	}

	public void setConexaoCicsConfig(ConexaoCicsConfig conexaoCicsConfig) {
		this.conexaoCicsConfig = conexaoCicsConfig;
	}
	
}
