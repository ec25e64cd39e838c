package br.com.drareza.cics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import br.com.drareza.cics.exception.CicsException;
import br.com.drareza.cics.parameters.CicsParameterInteger;
import br.com.drareza.cics.parameters.CicsParameterString;
import br.com.drareza.cics.transaction.TransactionCommunicationArea;
import br.com.drareza.cics.transaction.TransactionI;

import com.ibm.connector2.cics.ECIManagedConnectionFactory;
import com.ibm.connector2.cics.RegiaoCics;

import javax.naming.InitialContext;

import org.junit.Test;

public class CTGCICSImplTest {

	private static final String JNDI = "EnumConfigAmbiente.CICS_CTG_JNDI.getValue()";

	/**
	 * A caller's commarea transaction: name and age in, the same layout back.
	 */
	static class Aniversario implements TransactionI {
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
			transacao.getRetorno().setConteudo(transacao.valorRetorno);
			assertEquals("ana  ", transacao.getRetorno().getParemetro("nome").getValor());
			assertEquals(Integer.valueOf(42), transacao.getRetorno().getParemetro("idade").getValor());
		} finally {
			contexto.unbind(JNDI);
		}
	}

	@Test
	public void semFabricaNoJndiLancaCicsException() {
		assertThrows(CicsException.class, () -> new CTGCICSImpl().executar(new Aniversario("ANA", 41)));
	}
}
