/*
 * Tests PositionalCicsMapping, which turns @Cics DTOs into fixed-width or delimited text and back
 * by walking the annotated fields in fieldSequence order. One fixed record covers every scalar
 * type plus a list. Other cases cover inherited fields, a blank Long defaulting to zero, a
 * delimited record, and a list whose occurrence count comes from a preceding field. The last cases
 * cover layouts rejected with coded CicsParseException messages.
 */
package br.com.drareza.cicscc.mapping;

import static br.com.drareza.cics.CicsTeste.ler;
import static br.com.drareza.cics.CicsTeste.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import br.com.drareza.cics.annotation.Cics;
import br.com.drareza.cics.annotation.CicsBigDecimal;
import br.com.drareza.cics.annotation.CicsBigInteger;
import br.com.drareza.cics.annotation.CicsDate;
import br.com.drareza.cics.annotation.CicsInteger;
import br.com.drareza.cics.annotation.CicsList;
import br.com.drareza.cics.annotation.CicsLong;
import br.com.drareza.cics.annotation.CicsString;
import br.com.drareza.cics.book.MensagemInformativa;
import br.com.drareza.cics.book.MensagemItemLista;
import br.com.drareza.cics.dto.DTOCicsI;
import br.com.drareza.cics.enumerator.EnumCicsAnnotationDefaultValue;
import br.com.drareza.cics.exception.CicsParseException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.junit.Test;

public class PositionalCicsMappingTest {

	@Cics
	public static class Item implements DTOCicsI {
		private static final long serialVersionUID = 1L;

		/**
		 * An item takes 5 characters: 3 for the trimmed code and 2 digits for the weight.
		 */
		@CicsString(fieldSequence = 1, fieldLenght = 3, trimRetorno = true)
		public String sigla;

		@CicsInteger(fieldSequence = 2, fieldLenght = 2)
		public Integer peso;

		public Item() {
		}

		public Item(String sigla, Integer peso) {
			this.sigla = sigla;
			this.peso = peso;
		}
	}

	@Cics
	public static class ItemDerivado extends Item {
		private static final long serialVersionUID = 1L;

		@CicsString(fieldSequence = 3, fieldLenght = 2)
		public String cor;
	}

	@Cics
	public static class Registro implements DTOCicsI {
		private static final long serialVersionUID = 1L;

		@CicsString(fieldSequence = 1, fieldLenght = 5, trimRetorno = true)
		public String nome;

		@CicsInteger(fieldSequence = 2, fieldLenght = 3)
		public Integer quantidade;

		/**
		 * The ZERO default makes a blank field read as 0.
		 */
		@CicsLong(fieldSequence = 3, fieldLenght = 6, defaultValueForBlank = EnumCicsAnnotationDefaultValue.ZERO)
		public Long codigo;

		/**
		 * Seven digits with no declared scale: 123.45 is written as 0012345 and reads back as
		 * 123.45.
		 */
		@CicsBigDecimal(fieldSequence = 4, fieldLenght = 7)
		public BigDecimal valor;

		@CicsBigInteger(fieldSequence = 5, fieldLenght = 6)
		public BigInteger grande;

		/**
		 * Written as dd/MM/yyyy in 10 characters.
		 */
		@CicsDate(fieldSequence = 6, fieldLenght = 10)
		public java.util.Date data;

		/**
		 * Always three 5-character occurrences: the absent third item is written as three blanks
		 * and "00", and isIgnorarLinhasBrancosZeros drops it when reading.
		 */
		@CicsList(ocorrencias = 3, fieldSequence = 7, isIgnorarLinhasBrancosZeros = true)
		public List<Item> itens = new ArrayList<Item>();
	}

	/**
	 * In delimited mode values are not padded to their lengths, every field ends with the
	 * delimiter, and a null field leaves an empty slot.
	 */
	@Cics(delimiter = "|")
	public static class Delimitado implements DTOCicsI {
		private static final long serialVersionUID = 1L;

		@CicsString(fieldSequence = 1, fieldLenght = 10)
		public String nome;

		@CicsInteger(fieldSequence = 2, fieldLenght = 5)
		public Integer quantidade;

		@CicsString(fieldSequence = 3, fieldLenght = 10)
		public String observacao;
	}

	/**
	 * Two fields claim sequence 1, which is rejected with CIC_79006.
	 */
	@Cics
	public static class SequenciaRepetida implements DTOCicsI {
		private static final long serialVersionUID = 1L;

		@CicsString(fieldSequence = 1, fieldLenght = 2)
		public String a = "a";

		@CicsString(fieldSequence = 1, fieldLenght = 2)
		public String b = "b";
	}

	public static class SemCics implements DTOCicsI {
		private static final long serialVersionUID = 1L;

		@CicsString(fieldSequence = 1, fieldLenght = 2)
		public String a = "a";
	}

	/**
	 * The ";" delimiter is rejected with CIC_79003, while "|" is accepted in Delimitado.
	 */
	@Cics(delimiter = ";")
	public static class OutroDelimitador implements DTOCicsI {
		private static final long serialVersionUID = 1L;

		@CicsString(fieldSequence = 1, fieldLenght = 2)
		public String a = "a";
	}

	/**
	 * The fixed record is 52 characters: name 5, quantity 3, code 6, value 7, big integer 6, date
	 * 10, then three 5-character items, the last one blank with weight 00.
	 */
	private static final String REGISTRO = "ANA  007000042001234500012325/12/2026AB 01CD 02   00";

	@Test
	public void registroDeTamanhoFixoIdaEVolta() throws Exception {
		Registro registro = new Registro();
		registro.nome = "ANA";
		registro.quantidade = 7;
		registro.codigo = 42L;
		registro.valor = new BigDecimal("123.45");
		registro.grande = BigInteger.valueOf(123);
		registro.data = new SimpleDateFormat("dd/MM/yyyy").parse("25/12/2026");
		registro.itens.addAll(Arrays.asList(new Item("AB", 1), new Item("CD", 2)));

		assertEquals(REGISTRO, new PositionalCicsMapping<Registro>().toString(registro));

		Registro lido = ler(REGISTRO, Registro.class);
		assertEquals("ANA", lido.nome);
		assertEquals(Integer.valueOf(7), lido.quantidade);
		assertEquals(Long.valueOf(42), lido.codigo);
		assertEquals(new BigDecimal("123.45"), lido.valor);
		assertEquals(BigInteger.valueOf(123), lido.grande);
		assertEquals(registro.data, lido.data);
		// the blank third item is dropped
		assertEquals(2, lido.itens.size());
		assertEquals("CD", lido.itens.get(1).sigla);
		assertEquals(Integer.valueOf(2), lido.itens.get(1).peso);
	}

	@Test
	public void camposHerdadosIdaEVolta() throws Exception {
		ItemDerivado item = new ItemDerivado();
		item.sigla = "AB";
		item.peso = 7;
		item.cor = "AZ";
		assertEquals("AB 07AZ", texto(item));

		ItemDerivado lido = ler("CD 02VD", ItemDerivado.class);
		assertEquals("CD", lido.sigla);
		assertEquals(Integer.valueOf(2), lido.peso);
		assertEquals("VD", lido.cor);
	}

	@Test
	public void longEmBrancoLidoComoZero() throws Exception {
		// Blanking only the six code digits leaves every other field unchanged, and the ZERO
		// default turns the blank Long into 0.
		assertEquals(Long.valueOf(0), ler(REGISTRO.replace("000042", "      "), Registro.class).codigo);
	}

	@Test
	public void registroDelimitadoIdaEVolta() throws Exception {
		Delimitado registro = new Delimitado();
		registro.nome = "MARIA";
		registro.quantidade = 12;

		// The null observacao produces the empty field just before the final delimiter.
		assertEquals("MARIA|12||", new PositionalCicsMapping<Delimitado>().toString(registro));

		Delimitado lido = new PositionalCicsMapping<Delimitado>().fromString("JOSE|3|OBS|", Delimitado.class).get(0);
		assertEquals("JOSE", lido.nome);
		assertEquals(Integer.valueOf(3), lido.quantidade);
		assertEquals("OBS", lido.observacao);
	}

	@Test
	public void ocorrenciasVariaveisSeguemAContagem() throws Exception {
		MensagemItemLista item = new MensagemItemLista();
		item.setCodigoMensagemInformativa("M001");
		item.setMensagemInformativa("PRIMEIRA");
		String primeiro = texto(item);
		item.setMensagemInformativa("SEGUNDA");
		String segundo = texto(item);
		String expansao = StringUtils.rightPad("FIM", 260);

		// The count "02" and the 8-character program code come first, so exactly two items are
		// read before the 260-character expansion, which comes back trimmed to FIM.
		MensagemInformativa duas = ler("02L1H0011 " + primeiro + segundo + expansao, MensagemInformativa.class);
		assertEquals(2, duas.getMensagensLista().size());
		assertEquals("SEGUNDA", duas.getMensagensLista().get(1).getMensagemInformativa());
		assertEquals("FIM", duas.getExpansao());

		// With count "00" no item is read, and the expansion follows the program code directly.
		MensagemInformativa nenhuma = ler("00L1H0011 " + expansao, MensagemInformativa.class);
		assertEquals(0, nenhuma.getQuantidadeMensagensInformativas());
		assertEquals("FIM", nenhuma.getExpansao());
	}

	@Test
	public void layoutInvalidoERejeitado() {
		assertErro("CIC_79006", () -> new PositionalCicsMapping<SequenciaRepetida>().toString(new SequenciaRepetida()));
		assertErro("CIC_79004", () -> new PositionalCicsMapping<SemCics>().toString(new SemCics()));
		assertErro("CIC_79003", () -> new PositionalCicsMapping<OutroDelimitador>().toString(new OutroDelimitador()));
		// A record cut to 30 characters fails to parse; the empty code means only the exception
		// type is checked.
		assertErro("", () -> ler(REGISTRO.substring(0, 30), Registro.class));
	}

	/**
	 * Checks the exception type and that its message contains the given code.
	 */
	private static void assertErro(String codigo, org.junit.function.ThrowingRunnable chamada) {
		CicsParseException e = assertThrows(CicsParseException.class, chamada);
		assertTrue(e.getMessage(), e.getMessage().contains(codigo));
	}
}
