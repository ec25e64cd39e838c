/*
 * Holds a block of informational messages: a two-position count, an eight-position program code, a
 * list of MensagemItemLista entries, and a 260-position trailer. The list's annotation marks its
 * number of occurrences as variable, and the class answers that through
 * NumeroOcorrenciasVariavelCallbackI by returning the count field. The count is at sequence 1,
 * ahead of the list at sequence 3.
 */
package br.com.drareza.cics.book;

import br.com.drareza.cics.annotation.Cics;
import br.com.drareza.cics.annotation.CicsInteger;
import br.com.drareza.cics.annotation.CicsList;
import br.com.drareza.cics.annotation.CicsString;
import br.com.drareza.cics.dto.DTOCicsI;
import br.com.drareza.cics.dto.NumeroOcorrenciasVariavelCallbackI;
import br.com.drareza.cics.exception.CicsParseException;

import java.util.ArrayList;
import java.util.List;

@Cics
public class MensagemInformativa implements DTOCicsI, NumeroOcorrenciasVariavelCallbackI {

	private static final long serialVersionUID = -862760547026908646L;
	
	@CicsInteger(fieldLenght = 2, fieldSequence = 1)
	private int quantidadeMensagensInformativas;
	
	@CicsString(fieldLenght = 8, fieldSequence = 2, trimRetorno = true)
	private String codigoProgramaGeradorMensagem;
	
	/**
	 * The annotation declares 15 occurrences; at 214 positions per entry that comes to 3210. The
	 * list starts out empty instead of null, so the getter returns a usable list even before any
	 * setter runs.
	 */
	@CicsList(ocorrencias = 15, fieldSequence = 3, isNumeroOcorrenciasVariavel = true)
	private List<MensagemItemLista> mensagensLista = new ArrayList<>();
	
	@CicsString(fieldLenght = 260, fieldSequence = 4, trimRetorno = true)
	private String expansao;

	public int getQuantidadeMensagensInformativas() {
		return quantidadeMensagensInformativas;
	}

	public void setQuantidadeMensagensInformativas(int quantidadeMensagensInformativas) {
		this.quantidadeMensagensInformativas = quantidadeMensagensInformativas;
	}

	public String getCodigoProgramaGeradorMensagem() {
		return codigoProgramaGeradorMensagem;
	}

	public void setCodigoProgramaGeradorMensagem(String codigoProgramaGeradorMensagem) {
		this.codigoProgramaGeradorMensagem = codigoProgramaGeradorMensagem;
	}

	public List<MensagemItemLista> getMensagensLista() {
		return mensagensLista;
	}

	public void setMensagensLista(List<MensagemItemLista> mensagensLista) {
		this.mensagensLista = mensagensLista;
	}

	public String getExpansao() {
		return expansao;
	}

	public void setExpansao(String expansao) {
		this.expansao = expansao;
	}

	/**
	 * Returns the current value of quantidadeMensagensInformativas when the name is
	 * "mensagensLista", compared without regard to case. That value is 0 if the count was never
	 * set. Any other name, null included, gives -1.
	 */
	@Override
	public int obtemNumeroOcorrencias(String nomeAttributo) throws CicsParseException {
		if ("mensagensLista".equalsIgnoreCase(nomeAttributo)) {
			return this.quantidadeMensagensInformativas;
		}
		return -1;
	}

}
