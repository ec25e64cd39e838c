/*
 * Defines one informational-message entry as five annotated fields with widths 4, 15, 128, 17 and
 * 50, for a total of 214 positions. MensagemInformativa repeats it as the elements of its list.
 */
package br.com.drareza.cics.book;

import br.com.drareza.cics.annotation.Cics;
import br.com.drareza.cics.annotation.CicsLong;
import br.com.drareza.cics.annotation.CicsString;
import br.com.drareza.cics.dto.DTOCicsI;

@Cics
public class MensagemItemLista implements DTOCicsI {

	private static final long serialVersionUID = -8493643283662355372L;
	
	/**
	 * The sequence numbers run from 1 to 5 in declaration order. All four String fields set
	 * trimRetorno, and the long field does not.
	 */
	@CicsString(fieldLenght = 4, fieldSequence = 1, trimRetorno = true)
	private String codigoMensagemInformativa;
	
	@CicsString(fieldLenght = 15, fieldSequence = 2, trimRetorno = true)
	private String codigoMnemonico;
	
	@CicsString(fieldLenght = 128, fieldSequence = 3, trimRetorno = true)
	private String mensagemInformativa;
	
	/**
	 * Seventeen digits can go past int's ten-digit limit, but they fit in a long, which holds up
	 * to 19 digits.
	 */
	@CicsLong(fieldLenght = 17, fieldSequence = 4)
	private long identificadorFormulario;
	
	/**
	 * The entry's last 50 positions, starting at offset 164 after the 4, 15, 128 and 17 before
	 * them.
	 */
	@CicsString(fieldLenght = 50, fieldSequence = 5, trimRetorno = true)
	private String expansao;

	public String getCodigoMensagemInformativa() {
		return codigoMensagemInformativa;
	}

	public void setCodigoMensagemInformativa(String codigoMensagemInformativa) {
		this.codigoMensagemInformativa = codigoMensagemInformativa;
	}

	public String getCodigoMnemonico() {
		return codigoMnemonico;
	}

	public void setCodigoMnemonico(String codigoMnemonico) {
		this.codigoMnemonico = codigoMnemonico;
	}

	public String getMensagemInformativa() {
		return mensagemInformativa;
	}

	public void setMensagemInformativa(String mensagemInformativa) {
		this.mensagemInformativa = mensagemInformativa;
	}

	public long getIdentificadorFormulario() {
		return identificadorFormulario;
	}

	public void setIdentificadorFormulario(long identificadorFormulario) {
		this.identificadorFormulario = identificadorFormulario;
	}

	public String getExpansao() {
		return expansao;
	}

	public void setExpansao(String expansao) {
		this.expansao = expansao;
	}

}
