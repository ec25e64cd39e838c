/*
 * Tests CTGCICSCanalContainerImpl, which runs a channel program and returns its output containers
 * as text. The program registered once in the static block removes NOME, answers with a CHAR and a
 * BIT container, and writes PGMCANAL@ERRO when FALHAR is present. The layered variant commits or
 * rolls back its unit of work and reports the outcome in LOCAL#STATUS.
 */
package br.com.drareza.cicscc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import br.com.drareza.cics.CicsTeste.Conexao;
import br.com.drareza.cics.exception.CicsException;
import br.com.drareza.cics.transaction.TransactionCicsCanalContainer;
import br.com.drareza.cics.transaction.TransactionCicsCanalContainerCamadasIND;

import com.ibm.connector2.cics.RegiaoCics;

import java.util.Map;

import org.junit.Test;

public class CTGCICSCanalContainerImplTest {

	static {
		RegiaoCics.registrar("PGMCANAL", (canal, commarea) -> {
			String nome = (String) canal.remove("NOME");
			canal.put("SAUDACAO", "OLA " + nome);
			// This BIT container holds IBM037 bytes, and the test expects the text "BIN ANA" back,
			// so the bytes are decoded on the way out.
			canal.put("BINARIO", ("BIN " + nome).getBytes("IBM037"));
			if (canal.containsKey("FALHAR")) {
				canal.put("PGMCANAL@ERRO", "FALHOU");
			}
			return null;
		});
	}

	private static <T extends TransactionCicsCanalContainer> Map<String, String> executar(T transacao, String... entradas)
		throws CicsException {
		transacao.setConexaoCicsConfig(new Conexao());
		for (String entrada : entradas) {
			// Every named input container gets the same value, ANA.
			transacao.addParamEntrada(entrada, "ANA");
		}
		new CTGCICSCanalContainerImpl().executar(transacao);
		return transacao.getMapaParametrosSaida();
	}

	@Test
	public void canalDevolveOsContainersDoPrograma() throws Exception {
		Map<String, String> saida = executar(new TransactionCicsCanalContainer("PGMCANAL", "CANAL", "TRN1"), "NOME");

		assertEquals("OLA ANA", saida.get("SAUDACAO"));
		assertEquals("BIN ANA", saida.get("BINARIO"));
		// The container the program removed is absent from the output, and the plain transaction
		// sets no status.
		assertNull(saida.get("NOME"));
		assertNull(saida.get("LOCAL#STATUS"));
	}

	@Test
	public void canalEmCamadasConfirmaOuDesfaz() throws Exception {
		Map<String, String> saida = executar(camadas("PGMCANAL"), "NOME");
		assertEquals("COMMIT", saida.get("LOCAL#STATUS"));
		assertEquals("COMMIT", RegiaoCics.getEstadoUltimaUnidadeTrabalho());

		// FALHAR makes the program write a container ending in the @ERRO suffix passed in camadas,
		// which leads to a rollback.
		saida = executar(camadas("PGMCANAL"), "NOME", "FALHAR");
		assertEquals("ROLLBACK", saida.get("LOCAL#STATUS"));
		assertEquals("ROLLBACK", RegiaoCics.getEstadoUltimaUnidadeTrabalho());
	}

	@Test
	public void programaDesconhecidoDesfazELancaCicsException() {
		// An unregistered program makes the call fail, and the unit of work is still rolled back
		// before the exception reaches the caller.
		assertThrows(CicsException.class, () -> executar(camadas("PGMNENHUM"), "NOME"));
		assertEquals("ROLLBACK", RegiaoCics.getEstadoUltimaUnidadeTrabalho());
	}

	private static TransactionCicsCanalContainerCamadasIND camadas(String programa) {
		return new TransactionCicsCanalContainerCamadasIND(programa, "CANAL", "TRN1", "@ERRO");
	}
}
