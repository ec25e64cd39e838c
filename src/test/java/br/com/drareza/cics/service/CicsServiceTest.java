package br.com.drareza.cics.service;

import static org.junit.Assert.assertEquals;

import br.com.drareza.cics.CicsTeste.Conexao;
import br.com.drareza.cics.CicsTeste.Config;
import br.com.drareza.cics.CicsTeste.PedidoEntrada;
import br.com.drareza.cics.CicsTeste.PedidoSaida;
import br.com.drareza.cics.book.BookAdapter;
import br.com.drareza.cicscc.mapping.PositionalCicsMapping;

import com.ibm.connector2.cics.RegiaoCics;

import org.junit.Test;

public class CicsServiceTest {

	@Test
	public void executaProgramaDeNegocioPeloAdapter() throws Exception {
		RegiaoCics.registrar("L1N0560", (canal, commarea) -> {
			BookAdapter controle = new PositionalCicsMapping<BookAdapter>()
				.fromString((String) canal.get("L1N0560@CONTROLE"), BookAdapter.class).get(0);
			PedidoEntrada pedido = new PositionalCicsMapping<PedidoEntrada>()
				.fromString((String) canal.get("PEDIDO@ENTRADA"), PedidoEntrada.class).get(0);
			PedidoSaida saida = new PedidoSaida();
			saida.mensagem = controle.getCicsPrograma() + " " + pedido.cliente;
			saida.total = pedido.quantidade * pedido.areaReservada.get(0).getQuantidadeRegistrosPagina();
			canal.put("PEDIDO@SAIDA", new PositionalCicsMapping<PedidoSaida>().toString(saida));
			return null;
		});

		PedidoSaida saida = new CicsService<PedidoSaida>(new Conexao())
			.executarChamadaCics(new Config(), new PedidoEntrada("MARIA", 7));

		assertEquals("PGMPED01 MARIA", saida.mensagem);
		assertEquals(Integer.valueOf(140), saida.total);
	}
}
