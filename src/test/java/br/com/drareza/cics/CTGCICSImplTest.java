/*
 * Tests the commarea path of CTGCICSImpl, which finds a connection factory under the JNDI name
 * held in a system property, sends the transaction's commarea text in the transaction's encoding
 * and hands the reply text to setValorRetorno. One test runs a round trip through a registered
 * program. Another checks that a name with no bound factory ends in CicsException, and the last
 * checks that a failing interaction still closes the connection.
 */
package br.com.drareza.cics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import br.com.drareza.cics.exception.CicsException;
import br.com.drareza.cics.parameters.CicsParameterInteger;
import br.com.drareza.cics.parameters.CicsParameterString;
import br.com.drareza.cics.transaction.TransactionCommunicationArea;
import br.com.drareza.cics.transaction.TransactionI;

import com.ibm.connector2.cics.ECIManagedConnectionFactory;
import com.ibm.connector2.cics.RegiaoCics;

import java.lang.reflect.Proxy;

import javax.naming.InitialContext;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionFactory;

import org.junit.Test;

public class CTGCICSImplTest {

	private static final String JNDI = "eis/CICSTESTE";

	static {
		// Set in the static initializer so the property exists before any test builds a
		// CTGCICSImpl; each test then binds a factory under this name or leaves it unbound.
		System.setProperty(CTGCICSImpl.PROPRIEDADE_JNDI_CTG, JNDI);
	}

	/**
	 * A caller's commarea transaction: name and age in, the same layout back.
	 */
	static class Aniversario implements TransactionI {
		/**
		 * The input and reply share one layout: a 5-character name followed by a 3-digit age, 8
		 * characters in all.
		 */
		final TransactionCommunicationArea entrada = area();
		final TransactionCommunicationArea retorno = area();
		String valorRetorno;

		Aniversario(String nome, int idade) {
			entrada.getParemetro("nome").setValor(nome);
			entrada.getParemetro("idade").setValor(idade);
		}

		static TransactionCommunicationArea area() {
			return new TransactionCommunicationArea(new CicsParameterString("nome", 5), new CicsParameterInteger("idade", 3));
		}

		public Integer getTamanhoComAreaIn() { return entrada.getTamanho(); }
		public String getEncoding() { return "IBM037"; }
		public String getComAreaIn() { return entrada.getConteudoAsString(); }
		public String getNomeTransacao() { return "PGMANIV"; }
		public void setValorRetorno(String valorRetorno) { this.valorRetorno = valorRetorno; }
		public TransactionCommunicationArea getRetorno() { return retorno; }
	}

	@Test
	public void commareaVaiEVoltaNaCodificacaoDaTransacao() throws Exception {
		// The program decodes the commarea as IBM037, lowercases the name and adds one to the age,
		// so "ANA  041" returns as "ana  042", encoded again in IBM037.
		RegiaoCics.registrar("PGMANIV", (canal, commarea) -> {
			String texto = new String(commarea, "IBM037");
			int idade = Integer.parseInt(texto.substring(5, 8)) + 1;
			return (texto.substring(0, 5).toLowerCase() + String.format("%03d", idade)).getBytes("IBM037");
		});
		InitialContext contexto = new InitialContext();
		contexto.bind(JNDI, new ECIManagedConnectionFactory().createConnectionFactory());
		try {
			Aniversario transacao = new Aniversario("ANA", 41);
			new CTGCICSImpl().executar(transacao);

			assertEquals("ana  042", transacao.valorRetorno);
			// Parses the reply through the fixed layout: the name keeps its two trailing spaces
			// and "042" reads as 42.
			transacao.getRetorno().setConteudo(transacao.valorRetorno);
			assertEquals("ana  ", transacao.getRetorno().getParemetro("nome").getValor());
			assertEquals(Integer.valueOf(42), transacao.getRetorno().getParemetro("idade").getValor());
		} finally {
			contexto.unbind(JNDI);
		}
	}

	@Test
	public void semFabricaNoJndiLancaCicsException() {
		// Nothing is bound under the JNDI name here, so the lookup inside executar fails and must
		// surface as CicsException.
		assertThrows(CicsException.class, () -> new CTGCICSImpl().executar(new Aniversario("ANA", 41)));
	}

	/**
	 * A server's connection that can make no interaction: the call fails, and the connection is
	 * still closed.
	 */
	@Test
	public void conexaoFechadaQuandoInteracaoFalha() throws Exception {
		// A one-element array lets the lambda record that close was called.
		boolean[] fechada = { false };
		// Every method other than close throws ResourceException, so the call fails once
		// getConnection has handed out this connection.
		Connection conexao = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class }, (p, m, a) -> {
			if (!"close".equals(m.getName()))
				throw new ResourceException("falha em " + m.getName());
			fechada[0] = true;
			return null;
		});
		// Returns the failing connection from getConnection and null from every other method.
		ConnectionFactory fabrica = (ConnectionFactory) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ConnectionFactory.class },
			(p, m, a) -> m.getName().equals("getConnection") ? conexao : null);
		InitialContext contexto = new InitialContext();
		contexto.bind(JNDI, fabrica);
		try {
			assertThrows(CicsException.class, () -> new CTGCICSImpl().executar(new Aniversario("ANA", 41)));
			// Shows that close ran even though the call threw.
			assertTrue(fechada[0]);
		} finally {
			contexto.unbind(JNDI);
		}
	}
}
