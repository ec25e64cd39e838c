/*
 * Holds the names a generic CICS DAO needs: host program, transaction, channel, error, input and
 * header containers, copybook eyecatcher, and each output container mapped to the DTO class it is
 * parsed into. The constructors chain from short to full forms, filling the error container with
 * "ERROR" and the input container with "ENTRADA" when these are not given. Single-container forms
 * build a one-entry map, while map forms store the caller's map as it is. Transaction name, header
 * container and eyecatcher are set only through setters and stay null until then, while the input
 * container name has no setter and is fixed at construction.
 */
package br.com.drareza.cicscc.dao;

import br.com.drareza.cics.dto.DTOCicsI;

import java.util.HashMap;
import java.util.Map;

/**
 *
 *         Config para geracao do DAO Generico com CICS;
 *
 * @param <T>
 */
public class CicsDaoConfig<T extends DTOCicsI> {
  // =========================================================
  /**
   * Nome do Programa CICS anfitriao;
   */
  private String nomeProgramaCICS;
  // =========================================================
  /**
   * Nome da Transacao CICS
   */
  private String nomeTransacaoCICS;
  // =========================================================
  /**
   * Nome do Canal de Comunicacao;
   */
  private String nomeCanal;
  // =========================================================
  /**
   * Container de erro. Para a maioria dos casos, mantenha "ERROR"
   */
  private String nomeContainerErro;
  // =========================================================
  /**
   * Container de entrada. Por padrao "ENTRADA"
   */
  private String nomeContainerEntrada;
  // =========================================================
  /**
   * Container Header. Somente altere este valor se verificar algum problema de comunicacao Featuring: "L1XX0242@HEADER"
   */
  private String nomeContainerHeaderCTG;
  // =========================================================
  /**
   * Nome do Copybook. Usualmente o nome do copybook eh formado pelo numero "L<no programa>@".<br>
   */
  private String nomeCopybookEyecatcher;
  // =========================================================
  /**
   * Map<CONTAINER_SAIDA, CLASSE_DTO_DO_CONTAINER> Exemplo "ANVBGC"|ArvoreDto.class)
   */
  private Map<String, Class<T>> mapaContainerSaida;

  // =========================================================
  private boolean usarConexaoLocalParaTeste = false;

  /**
   * Shortest single-output form, the same as passing "ERROR" as the error container and "ENTRADA"
   * as the input container to the full form.
   */
  public CicsDaoConfig(String nomeProgramaCICS, String nomeCanal, String nomeContainerSaida,
                       Class<T> dtoClassContainerSaida) {
    this(nomeProgramaCICS, nomeCanal, nomeContainerSaida, "ERROR", dtoClassContainerSaida);
  }

  /**
   * Keeps the given error container and defaults the input container to "ENTRADA".
   */
  public CicsDaoConfig(String nomeProgramaCICS, String nomeCanal, String nomeContainerSaida, String nomeContainerErro,
                       Class<T> dtoClassContainerSaida) {
    this(nomeProgramaCICS, nomeCanal, nomeContainerSaida, nomeContainerErro, "ENTRADA", dtoClassContainerSaida);
  }

  /**
   * Full single-output form; the output container name and DTO class become the only entry of a
   * new map.
   */
  public CicsDaoConfig(String nomeProgramaCICS, String nomeCanal, String nomeContainerSaida, String nomeContainerErro,
                       String nomeContainerEntrada, Class<T> dtoClassContainerSaida) {
    this.nomeProgramaCICS = nomeProgramaCICS;
    this.nomeCanal = nomeCanal;
    this.nomeContainerErro = nomeContainerErro;
    this.nomeContainerEntrada = nomeContainerEntrada;
    this.adicionarMapaContainerSaida(nomeContainerSaida, dtoClassContainerSaida);
  }

  /**
   * Map form using the "ERROR" and "ENTRADA" defaults.
   */
  public CicsDaoConfig(String nomeProgramaCICS, String nomeCanal, Map<String, Class<T>> mapaContainerSaida) {
    this(nomeProgramaCICS, nomeCanal, mapaContainerSaida, "ERROR");
  }

  public CicsDaoConfig(String nomeProgramaCICS, String nomeCanal, Map<String, Class<T>> mapaContainerSaida,
                       String nomeContainerErro) {
    this(nomeProgramaCICS, nomeCanal, mapaContainerSaida, nomeContainerErro, "ENTRADA");
  }

  /**
   * Stores the given map reference itself, so later changes the caller makes to that map show up
   * here, and a null map stays null.
   */
  public CicsDaoConfig(String nomeProgramaCICS, String nomeCanal, Map<String, Class<T>> mapaContainerSaida,
                       String nomeContainerErro, String nomeContainerEntrada) {
    this.nomeProgramaCICS = nomeProgramaCICS;
    this.nomeCanal = nomeCanal;
    this.nomeContainerErro = nomeContainerErro;
    this.nomeContainerEntrada = nomeContainerEntrada;
    this.mapaContainerSaida = mapaContainerSaida;
  }

  /**
   * Creates the map on first use; when called from the constructor the field is still null, so it
   * always starts a fresh HashMap there. A repeated container name replaces the class stored for
   * it earlier.
   */
  private void adicionarMapaContainerSaida(String nomeContainerSaida, Class<T> dtoClassContainerSaida) {
    if (mapaContainerSaida == null) {
      mapaContainerSaida = new HashMap<>();
    }

    mapaContainerSaida.put(nomeContainerSaida, dtoClassContainerSaida);
  }

  public String getNomeProgramaCICS() {
    return nomeProgramaCICS;
  }

  public void setNomeProgramaCICS(String nomeProgramaCICS) {
    this.nomeProgramaCICS = nomeProgramaCICS;
  }

  public String getNomeCanal() {
    return nomeCanal;
  }

  public void setNomeCanal(String nomeCanal) {
    this.nomeCanal = nomeCanal;
  }

  public String getNomeContainerErro() {
    return nomeContainerErro;
  }

  public void setNomeContainerErro(String nomeContainerErro) {
    this.nomeContainerErro = nomeContainerErro;
  }

  public String getNomeContainerEntrada() {
    return nomeContainerEntrada;
  }

  public boolean isUsarConexaoLocalParaTeste() {
    return usarConexaoLocalParaTeste;
  }

  public void setUsarConexaoLocalParaTeste(boolean usarConexaoLocalParaTeste) {
    this.usarConexaoLocalParaTeste = usarConexaoLocalParaTeste;
  }

  /**
   * Returns the live map, not a copy, so entries put through it change this configuration.
   */
  public Map<String, Class<T>> getMapaContainerSaida() {
    return mapaContainerSaida;
  }

  public void setMapaContainerSaida(Map<String, Class<T>> mapaContainerSaida) {
    this.mapaContainerSaida = mapaContainerSaida;
  }

  public String getNomeTransacaoCICS() {
    return nomeTransacaoCICS;
  }

  public void setNomeTransacaoCICS(String nomeTransacaoCICS) {
    this.nomeTransacaoCICS = nomeTransacaoCICS;
  }

  public String getNomeContainerHeaderCTG() {
    return nomeContainerHeaderCTG;
  }

  public void setNomeContainerHeaderCTG(String nomeContainerHeaderCTG) {
    this.nomeContainerHeaderCTG = nomeContainerHeaderCTG;
  }

  public String getNomeCopybookEyecatcher() {
    return nomeCopybookEyecatcher;
  }

  public void setNomeCopybookEyecatcher(String nomeCopybookEyecatcher) {
    this.nomeCopybookEyecatcher = nomeCopybookEyecatcher;
  }

}
