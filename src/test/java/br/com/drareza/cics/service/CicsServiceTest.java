/*
 * Tests CicsService against programs registered under the adapter name L1N0560. The service sends
 * a control book in L1N0560@CONTROLE and the input DTO in PEDIDO@ENTRADA, then reads PEDIDO@SAIDA
 * back as the output DTO. The failing cases check how an adapter return code in the control book,
 * or a record in PEDIDO@ERRO, becomes CicsException or one of its typed subclasses. They also
 * check that invalid arguments fail with a plain CicsException.
 */
package br.com.drareza.cics.service;

import static br.com.drareza.cics.CicsTeste.ler;
import static br.com.drareza.cics.CicsTeste.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import br.com.drareza.cics.CicsTeste.Conexao;
import br.com.drareza.cics.CicsTeste.Config;
import br.com.drareza.cics.CicsTeste.PedidoEntrada;
import br.com.drareza.cics.CicsTeste.PedidoSaida;
import br.com.drareza.cics.book.BookAdapter;
import br.com.drareza.cics.book.BookContexto;
import br.com.drareza.cics.book.MensagemItemLista;
import br.com.drareza.cics.book.RetornoErroAdapter;
import br.com.drareza.cics.exception.CicsException;
import br.com.drareza.cics.exception.ErroProgramaCicsException;
import br.com.drareza.cics.exception.NegocioCicsException;
import br.com.drareza.cics.exception.SegurancaCicsException;
import br.com.drareza.cics.exception.SemResultadoCicsException;

import com.ibm.connector2.cics.RegiaoCics;

import org.apache.commons.lang.StringUtils;
import org.junit.Test;

public class CicsServiceTest {

	/**
	 * A single service serves every test, and each test registers L1N0560 again first, so the
	 * latest registration decides what the program does.
	 */
	private final CicsService<PedidoSaida> service = new CicsService<PedidoSaida>(new Conexao());

	@Test
	public void executaProgramaDeNegocioPeloAdapter() throws Exception {
		RegiaoCics.registrar("L1N0560", (canal, commarea) -> {
			// The program reads both containers the service sent and answers with the configured
			// program name followed by the client.
			BookAdapter controle = ler(canal.get("L1N0560@CONTROLE"), BookAdapter.class);
			PedidoEntrada pedido = ler(canal.get("PEDIDO@ENTRADA"), PedidoEntrada.class);
			PedidoSaida saida = new PedidoSaida();
			saida.mensagem = controle.getCicsPrograma() + " " + pedido.cliente;
			// The quantity 7 times the page size 20, which the service copied from Config into the
			// reserved area, gives the 140 asserted below.
			saida.total = pedido.quantidade * pedido.areaReservada.get(0).getQuantidadeRegistrosPagina();
			canal.put("PEDIDO@SAIDA", texto(saida));
			return null;
		});

		PedidoSaida saida = service.executarChamadaCics(new Config(), new PedidoEntrada("MARIA", 7));

		assertEquals("PGMPED01 MARIA", saida.mensagem);
		assertEquals(Integer.valueOf(140), saida.total);
	}

	@Test
	public void codigoDoAdapterViraExcecao() throws Exception {
		// Return code 1900 maps to SegurancaCicsException, while 500 and 5000 give a plain
		// CicsException; the one for 500 carries the adapter's message.
		assertTrue(falhaComAdapter(1900) instanceof SegurancaCicsException);
		CicsException e = falhaComAdapter(500);
		assertSame(CicsException.class, e.getClass());
		assertTrue(e.getMessage(), e.getMessage().contains("TOKEN EXPIRADO"));
		assertSame(CicsException.class, falhaComAdapter(5000).getClass());
	}

	@Test
	public void containerDeErroViraExcecaoTipada() throws Exception {
		// Severity E with an SQL code gives ErroProgramaCicsException, whose message names the
		// failing program.
		CicsException e = falhaComErro("E", "-803", null);
		assertTrue(e instanceof ErroProgramaCicsException);
		assertTrue(e.getMessage(), e.getMessage().contains("(Programa: PGMPED01"));

		assertTrue(falhaComErro("I", "0100", null) instanceof SemResultadoCicsException);

		MensagemItemLista item = new MensagemItemLista();
		item.setCodigoMensagemInformativa("M001");
		item.setMensagemInformativa("CLIENTE BLOQUEADO");
		// Builds the informative-message layout for UTILITY#ERRO2: the 2-digit count "01", an
		// 8-character generator program, one item, then 260 blanks for the expansion.
		String erro2 = "01" + StringUtils.rightPad("L1H0011", 8) + texto(item) + StringUtils.repeat(" ", 260);
		// Severity A gives NegocioCicsException, which carries the user text as its message and
		// the parsed informative messages.
		e = falhaComErro("A", "0000", erro2);
		NegocioCicsException negocio = (NegocioCicsException) e;
		assertEquals("FALHA A", negocio.getMessage());
		assertEquals(1, negocio.getMensagemInformativa().getQuantidadeMensagensInformativas());
		assertEquals("L1H0011", negocio.getMensagemInformativa().getCodigoProgramaGeradorMensagem());
		assertEquals("CLIENTE BLOQUEADO", negocio.getMensagemInformativa().getMensagensLista().get(0).getMensagemInformativa());
	}

	@Test
	public void entradaInvalidaViraCicsException() {
		// Both a null first argument and a call with only a configuration must be rejected as a
		// plain CicsException, not as a subclass.
		assertSame(CicsException.class, assertThrows(CicsException.class,
			() -> service.executarChamadaCics(null, new Config(), new PedidoEntrada("ANA", 1))).getClass());
		assertSame(CicsException.class, assertThrows(CicsException.class,
			() -> service.executarChamadaCics(new Config())).getClass());
	}

	/**
	 * Registers an adapter that sends the control book back with the given return code and the
	 * message "TOKEN EXPIRADO", writes no output container, then runs the standard call expecting
	 * a failure.
	 */
	private CicsException falhaComAdapter(int codigo) throws Exception {
		RegiaoCics.registrar("L1N0560", (canal, commarea) -> {
			BookAdapter controle = ler(canal.get("L1N0560@CONTROLE"), BookAdapter.class);
			controle.setCodigoRetornoAdapter(codigo);
			controle.setMensagem("TOKEN EXPIRADO");
			canal.put("L1N0560@CONTROLE", texto(controle));
			return null;
		});
		return falha();
	}

	/**
	 * Registers an adapter that writes only the error container, plus the informative messages
	 * when erro2 is not null.
	 */
	private CicsException falhaComErro(String severidade, String sqlcode, String erro2) throws Exception {
		RegiaoCics.registrar("L1N0560", (canal, commarea) -> {
			RetornoErroAdapter erro = new RetornoErroAdapter();
			erro.setPrograma("PGMPED01");
			erro.setSeveridade(severidade);
			erro.setSqlcode(sqlcode);
			erro.setTextoUsuario("FALHA " + severidade);
			canal.put("PEDIDO@ERRO", texto(erro));
			if (erro2 != null) {
				canal.put("UTILITY#ERRO2", erro2);
			}
			return null;
		});
		return falha();
	}

	/**
	 * Every failing case runs the same call, so only the registered program changes between them.
	 */
	private CicsException falha() {
		return assertThrows(CicsException.class,
			() -> service.executarChamadaCics(new Config(), new PedidoEntrada("ANA", 1)));
	}
}
