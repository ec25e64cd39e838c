/*
 * Holds the shared fixtures for the tests: helpers that turn a DTO into positional text and back
 * through PositionalCicsMapping, a fixed connection configuration, a program configuration for
 * orders, and the order input and output DTOs. The configuration names the PEDIDO@SAIDA and
 * PEDIDO@ERRO containers that the registered test programs write to.
 */
package br.com.drareza.cics;

import br.com.drareza.cics.annotation.Cics;
import br.com.drareza.cics.annotation.CicsInteger;
import br.com.drareza.cics.annotation.CicsList;
import br.com.drareza.cics.annotation.CicsString;
import br.com.drareza.cics.book.BookAreaReservadaNegocio;
import br.com.drareza.cics.config.ConexaoCicsConfig;
import br.com.drareza.cics.config.ConfigCicsI;
import br.com.drareza.cics.dto.DTOCicsI;
import br.com.drareza.cics.dto.DtoNegocioCics;
import br.com.drareza.cics.enumerator.EnumClasseSegurancaServico;
import br.com.drareza.cicscc.mapping.PositionalCicsMapping;

import java.util.ArrayList;
import java.util.List;

/**
 * What a caller of the library hands in: its configuration, connection and DTOs.
 */
public final class CicsTeste {

	private CicsTeste() {
	}

	/**
	 * Uses a raw mapping so any DTO class can be rendered without a type argument; the result is
	 * the text a registered program puts into a container.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static String texto(DTOCicsI dto) throws Exception {
		return new PositionalCicsMapping().toString(dto);
	}

	public static <T extends DTOCicsI> T ler(Object conteudo, Class<T> classe) throws Exception {
		// Casts the container value to String, so it only suits CHAR containers, and keeps only
		// the first record that fromString returns.
		return new PositionalCicsMapping<T>().fromString((String) conteudo, classe).get(0);
	}

	public static class Conexao implements ConexaoCicsConfig {
		private static final long serialVersionUID = 1L;

		public String getProtocolo() { return "tcp"; }
		public String getHost() { return "localhost"; }
		public int getPorta() { return 2006; }
		public String getServerName() { return "CICSTEST"; }
	}

	public static class Config implements ConfigCicsI {
		/**
		 * Public and mutable so a test can turn on the transactional path before executing;
		 * isControleTransacional reads it on every call.
		 */
		public boolean controleTransacional;

		public String getPrograma() { return "PGMPED01"; }
		public String getContainerSaida() { return "PEDIDO@SAIDA"; }
		public String getContainerErro() { return "PEDIDO@ERRO"; }
		public String getCanal() { return "CANALPED"; }
		public EnumClasseSegurancaServico getClasseSegurancaServico() { return EnumClasseSegurancaServico.REVALIDA; }
		/**
		 * The class that the output container is read into.
		 */
		public Class<? extends DTOCicsI> getClasseDtoSaida() { return PedidoSaida.class; }
		public String getContextoCodigoOpcaoAcao() { return "01"; }
		public String getContextoCodigoAcao() { return "C"; }
		public Integer getQuantidadeRegistrosPagina() { return 20; }
		public String getTransacaoCics() { return "TPED"; }
		public boolean isControleTransacional() { return controleTransacional; }
	}

	@Cics(nameContainer = "PEDIDO@ENTRADA")
	public static class PedidoEntrada implements DtoNegocioCics {
		private static final long serialVersionUID = 1L;

		/**
		 * Sets the PEDIDO@ENTRADA layout: a trimmed 10-character client, then a 3-digit quantity,
		 * then one reserved-area book.
		 */
		@CicsString(fieldSequence = 1, fieldLenght = 10, trimRetorno = true)
		public String cliente;

		@CicsInteger(fieldSequence = 2, fieldLenght = 3)
		public Integer quantidade;

		/**
		 * The caller leaves this list empty, yet CicsServiceTest shows the program reading one
		 * occurrence whose page size is the configuration's 20.
		 */
		@CicsList(ocorrencias = 1, fieldSequence = 3)
		public List<BookAreaReservadaNegocio> areaReservada = new ArrayList<BookAreaReservadaNegocio>();

		public PedidoEntrada() {
		}

		public PedidoEntrada(String cliente, Integer quantidade) {
			this.cliente = cliente;
			this.quantidade = quantidade;
		}

		public List<BookAreaReservadaNegocio> getBookAreaReservadaNegocio() {
			return areaReservada;
		}
	}

	@Cics
	public static class PedidoSaida implements DTOCicsI {
		private static final long serialVersionUID = 1L;

		/**
		 * Sets the PEDIDO@SAIDA layout that every test program writes: a trimmed 30-character
		 * message, then a 5-digit total.
		 */
		@CicsString(fieldSequence = 1, fieldLenght = 30, trimRetorno = true)
		public String mensagem;

		@CicsInteger(fieldSequence = 2, fieldLenght = 5)
		public Integer total;
	}
}
