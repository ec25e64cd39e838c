/*
 * Tests the two DAOs over the channel path. The base DAO runs the program named in the
 * configuration, sends the context book in UTILITY@CONTEXTO beside the input DTO, and returns the
 * output DTOs in a RetornoCicsNegocio. The adapter DAO runs L1N0560 with transactional control on:
 * it commits when no error container comes back. When PEDIDO@ERRO is written it rolls back and
 * returns a failed status instead of throwing.
 */
package br.com.drareza.cicscc.dao;

import static br.com.drareza.cics.CicsTeste.ler;
import static br.com.drareza.cics.CicsTeste.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.drareza.cics.CicsTeste.Conexao;
import br.com.drareza.cics.CicsTeste.Config;
import br.com.drareza.cics.CicsTeste.PedidoEntrada;
import br.com.drareza.cics.CicsTeste.PedidoSaida;
import br.com.drareza.cics.book.BookContexto;
import br.com.drareza.cics.book.RetornoErroAdapter;

import com.ibm.connector2.cics.RegiaoCics;

import java.util.Collections;

import org.junit.Test;

public class CicsCamadasINDDaoTest {

	@Test
	public void daoBaseExecutaOProgramaDaConfiguracao() throws Exception {
		RegiaoCics.registrar("PGMPED01", (canal, commarea) -> {
			BookContexto contexto = ler(canal.get("UTILITY@CONTEXTO"), BookContexto.class);
			PedidoEntrada pedido = ler(canal.get("PEDIDO@ENTRADA"), PedidoEntrada.class);
			PedidoSaida saida = new PedidoSaida();
			// The caller sets only the correlation id, C-1; the eye-catcher arrives filled with
			// UTILITY@CONTEXTO, as asserted below.
			saida.mensagem = contexto.getEyeCatcher() + " " + contexto.getCorrelationId() + " " + pedido.cliente;
			saida.total = pedido.quantidade;
			canal.put("PEDIDO@SAIDA", texto(saida));
			return null;
		});
		BookContexto contexto = new BookContexto();
		contexto.setCorrelationId("C-1");

		RetornoCicsNegocio<PedidoSaida> retorno = new CicsCamadasINDBaseDao<PedidoEntrada, PedidoSaida>(
			new Config(), PedidoSaida.class, new Conexao())
			.executar(Collections.singletonList(new PedidoEntrada("JOAO", 3)), contexto);

		assertTrue(retorno.isStatusSucesso());
		// Takes the first DTO from the first list of output containers.
		assertEquals("UTILITY@CONTEXTO C-1 JOAO", retorno.getFirstListaContainerSaida().get(0).mensagem);
		assertEquals(Integer.valueOf(3), retorno.getFirstListaContainerSaida().get(0).total);
	}

	@Test
	public void controleTransacionalConfirmaOuDesfaz() throws Exception {
		// The program writes only the output container, so the call counts as a success.
		RegiaoCics.registrar("L1N0560", (canal, commarea) -> {
			PedidoSaida saida = new PedidoSaida();
			saida.mensagem = "OK";
			canal.put("PEDIDO@SAIDA", texto(saida));
			return null;
		});
		RetornoCicsNegocio<PedidoSaida> retorno = executarComControle();
		assertTrue(retorno.isStatusSucesso());
		assertEquals("COMMIT", retorno.getTransacao().getMapaParametrosSaida().get("LOCAL#STATUS"));
		assertEquals("COMMIT", RegiaoCics.getEstadoUltimaUnidadeTrabalho());

		RegiaoCics.registrar("L1N0560", (canal, commarea) -> {
			RetornoErroAdapter erro = new RetornoErroAdapter();
			erro.setSeveridade("E");
			// An error record with only severity E; the DAO reports it through the returned status
			// rather than an exception.
			canal.put("PEDIDO@ERRO", texto(erro));
			return null;
		});
		retorno = executarComControle();
		assertFalse(retorno.isStatusSucesso());
		assertEquals("ROLLBACK", retorno.getTransacao().getMapaParametrosSaida().get("LOCAL#STATUS"));
		assertEquals("ROLLBACK", RegiaoCics.getEstadoUltimaUnidadeTrabalho());
	}

	private RetornoCicsNegocio<PedidoSaida> executarComControle() throws Exception {
		Config config = new Config();
		// Turns Config onto the transactional path, which makes the DAO report LOCAL#STATUS and
		// end the region's unit of work.
		config.controleTransacional = true;
		return new CicsCamadasINDComAdapterDao<PedidoEntrada, PedidoSaida>(config, PedidoSaida.class, new Conexao())
			.executarAdapter(new BookContexto(), Collections.singletonList(new PedidoEntrada("ANA", 1)));
	}
}
