/*
 * Carries the outcome of a CICS call: parsed output rows grouped by DTO class, a success flag,
 * error text, error treatment, program error code, an optional error DTO and the transaction that
 * produced it. Until setters fill it, the defaults describe a failed call with no output.
 */
package br.com.drareza.cicscc.dao;

import br.com.drareza.cics.transaction.TransactionCicsCanalContainer;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RetornoCics<T>
{
	/**
	 * The default empty map is immutable, so output must be supplied through setMapaContainerSaida
	 * rather than added to this map.
	 */
	private Map<Class<T>,List<T>> mapaContainerSaida = Collections.emptyMap();
	private boolean statusSucesso = false; 
	private String mensagemErro = "";
	private String tratamentoErro = "";
	
	//Permite o repasse de uma DTO de erro diretamente dentro do objeto de retorno;
	private Object dtoErro = null;
	
	//Codigo de erro padrao CICS: 
	private int codigoErroPrograma = 0;
	
	private TransactionCicsCanalContainer transacao;
	
	public String getTratamentoErro() {
		return tratamentoErro;
	}
	
	public int getCodigoErroPrograma() {
		return codigoErroPrograma;
	}
	
	public Map<Class<T>, List<T>> getMapaContainerSaida() {
		return mapaContainerSaida;
	}
	
	public void setMapaContainerSaida(Map<Class<T>, List<T>> mapaContainerSaida) {
		this.mapaContainerSaida = mapaContainerSaida;
	}
	
	/**
	 * Returns the list under the map's first key in its iteration order, or null when the map is
	 * empty; with more than one container, which key comes first depends on the map implementation
	 * passed in.
	 */
	public List<T> getFirstListaContainerSaida(){
		Iterator<Class<T>> iterator = this.mapaContainerSaida.keySet().iterator();
		if (iterator.hasNext()) {
			Class<T> classeContainer = iterator.next();
			return this.mapaContainerSaida.get(classeContainer);
		}
		return null;
	}
	
	public boolean isStatusSucesso() {
		return statusSucesso;
	}
	
	public void setStatusSucesso(boolean statusSucesso) {
		this.statusSucesso = statusSucesso;
	}
	
	public void setTratamentoErro(String tratamentoErro) {
		this.tratamentoErro = tratamentoErro;
	}

	public void setCodigoErroPrograma(int codigoErroPrograma) {
		this.codigoErroPrograma = codigoErroPrograma;
	}

	public String getMensagemErro() {
		return mensagemErro;
	}

	public void setMensagemErro(String mensagemErro) {
		this.mensagemErro = mensagemErro;
	}

	public TransactionCicsCanalContainer getTransacao() {
		return transacao;
	}

	public void setTransacao(TransactionCicsCanalContainer transacao) {
		this.transacao = transacao;
	}

	public Object getDtoErro() {
		return dtoErro;
	}

	public void setDtoErro(Object dtoErro) {
		this.dtoErro = dtoErro;
	}
}
