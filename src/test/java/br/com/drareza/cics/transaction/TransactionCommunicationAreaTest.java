/*
 * Tests TransactionCommunicationArea in both of its modes. In the fixed mode each parameter takes
 * exactly its length, and setConteudo rejects text of the wrong total length. In the delimited
 * mode values are joined by the delimiter, and an empty field between two delimiters reads back as
 * the empty string.
 */
package br.com.drareza.cics.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import br.com.drareza.cics.parameters.CicsParameterBase;
import br.com.drareza.cics.parameters.CicsParameterBigDecimal;
import br.com.drareza.cics.parameters.CicsParameterInteger;
import br.com.drareza.cics.parameters.CicsParameterString;

import java.math.BigDecimal;

import org.junit.Test;

public class TransactionCommunicationAreaTest {

	private static TransactionCommunicationArea area(CicsParameterBase<?>... parametros) {
		return new TransactionCommunicationArea(parametros);
	}

	@Test
	public void areaFixaIdaEVolta() {
		TransactionCommunicationArea escrita = area(new CicsParameterString("nome", 5), new CicsParameterInteger("idade", 3));
		escrita.getParemetro("nome").setValor("ANA");
		escrita.getParemetro("idade").setValor(42);
		// The name is space-padded to 5 and the age zero-padded to 3.
		assertEquals("ANA  042", escrita.getConteudoAsString());

		TransactionCommunicationArea lida = area(new CicsParameterString("nome", 5), new CicsParameterInteger("idade", 3));
		lida.setConteudo("JOSE 007");
		assertEquals("JOSE ", lida.getParemetro("nome").getValor());
		assertEquals(Integer.valueOf(7), lida.getParemetro("idade").getValor());

		// Seven characters against an 8-character layout throw IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> lida.setConteudo("JOSE 07"));
	}

	@Test
	public void decimalNegativoEDecimalLongoNaAreaFixa() {
		// A decimal of length 7 with 2 decimals: -12.3 becomes the sign plus the six digits 001230
		// with the point implied, and reading it back gives -12.30 at scale 2.
		TransactionCommunicationArea area = area(new CicsParameterBigDecimal("valor", 7, 2), new CicsParameterString("fim", 2));
		area.getParemetro("valor").setValor(new BigDecimal("-12.3"));
		area.getParemetro("fim").setValor("OK");
		assertEquals("-001230OK", area.getConteudoAsString());
		area.setConteudo("-001230OK");
		assertEquals(new BigDecimal("-12.30"), area.getParemetro("valor").getValor());

		area.getParemetro("valor").setValor(new BigDecimal("123456"));
		// 123456 at scale 2 needs 8 digits, more than the 7 positions, so rendering throws.
		assertThrows(IllegalArgumentException.class, () -> area.getConteudoAsString());
	}

	@Test
	public void areaDelimitadaLeOCampoVazio() {
		TransactionCommunicationArea escrita = delimitada();
		escrita.getParemetro("a").setValor("x");
		escrita.getParemetro("c").setValor("z");
		// Every field is followed by the delimiter, the last one included, and the unset field b
		// renders as empty.
		assertEquals("x||z|", escrita.getConteudoAsString());

		TransactionCommunicationArea lida = delimitada();
		lida.setConteudo("x||z|");
		assertEquals("x", lida.getParemetro("a").getValor());
		assertEquals("", lida.getParemetro("b").getValor());
		assertEquals("z", lida.getParemetro("c").getValor());
	}

	private static TransactionCommunicationArea delimitada() {
		TransactionCommunicationArea area = area(new CicsParameterString("a", 3), new CicsParameterString("b", 3),
			new CicsParameterString("c", 3));
		// Turns on delimited mode, where the length of 3 no longer pads the values.
		area.setTamanhoVariavel(true);
		area.setDelimitador("|");
		return area;
	}
}
