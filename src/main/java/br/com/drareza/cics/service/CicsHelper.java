/*
 * Drives a CICS program call through an adapter DAO and turns a failed reply into typed
 * exceptions. executarCicsComAdapter checks its input, fills the unset context fields from the
 * configuration, attaches a reserved business area to each input container and hands everything to
 * CicsCamadasINDComAdapterDao. lancarExceptionRetornoCicsComErro first checks the adapter return
 * code, then logs the business error and, on every path, ends by throwing a CicsException subtype.
 * The class holds only static methods, and its private constructor prevents instances.
 */
package br.com.drareza.cics.service;

import br.com.drareza.cics.book.BookAdapter;
import br.com.drareza.cics.book.BookAreaReservadaNegocio;
import br.com.drareza.cics.book.BookContexto;
import br.com.drareza.cics.book.RetornoErroProcessamento;
import br.com.drareza.cics.config.ConexaoCicsConfig;
import br.com.drareza.cics.config.ConfigCicsI;
import br.com.drareza.cics.dto.DTOCicsI;
import br.com.drareza.cics.dto.DtoNegocioCics;
import br.com.drareza.cics.enumerator.EnumSeveridade;
import br.com.drareza.cics.exception.AdapterCicsException;
import br.com.drareza.cics.exception.CicsException;
import br.com.drareza.cics.exception.CicsParseException;
import br.com.drareza.cics.exception.ErroProgramaCicsException;
import br.com.drareza.cics.exception.NegocioCicsException;
import br.com.drareza.cics.exception.SegurancaCicsException;
import br.com.drareza.cics.exception.SemResultadoCicsException;
import br.com.drareza.cicscc.dao.CicsCamadasINDComAdapterDao;
import br.com.drareza.cicscc.dao.RetornoCicsNegocio;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.apache.log4j.Logger;

public class CicsHelper {

	private static final Logger LOGGER = Logger.getLogger(CicsHelper.class);

	/**
	 * Adapter return code that is reported as a SegurancaCicsException.
	 */
	private static final int CODIGO_ERRO_SEGURANCA_ADAPTER = 1900;

	private CicsHelper() {}

	public static <S extends DTOCicsI> RetornoCicsNegocio<S> executarCicsComAdapter(
		ConexaoCicsConfig conexaoCicsConfig,
		BookContexto bookContexto,
		ConfigCicsI config,
		DtoNegocioCics[] containersEntrada) throws CicsException, CicsParseException {

		// Validation runs before the context is changed, so a null context fails with
		// CicsException rather than inside consolidarBookContexto.
		validacoesBasicas(bookContexto, containersEntrada);

		consolidarBookContexto(bookContexto, config);

		List<DtoNegocioCics> entradas = converterContainersEntrada(config, containersEntrada);

		// A new DAO is built on each call from the configuration, its output DTO class and the
		// connection settings.
		CicsCamadasINDComAdapterDao<DtoNegocioCics, S> daoAdapter = new CicsCamadasINDComAdapterDao(
			config,
			config.getClasseDtoSaida(),
			conexaoCicsConfig);

		return daoAdapter.executarAdapter(bookContexto, entradas);

	}

	private static void validacoesBasicas(BookContexto bookContexto, DtoNegocioCics[] containersEntrada)
		throws CicsException {

		if (Objects.isNull(bookContexto)) {
			throw new CicsException("Necessário informar um contexto válido");
		}

		if (Objects.isNull(containersEntrada) || containersEntrada.length == 0) {
			throw new CicsException("Informe pelo menos um container de entrada");
		}

	}

	/**
	 * Only fields the caller left unset are taken from the configuration, so values the caller set
	 * are kept; a missing correlation id gets a random UUID.
	 */
	private static void consolidarBookContexto(BookContexto bookContexto, ConfigCicsI config) {

		if (!bookContexto.hasPrograma()) {
			bookContexto.setPrograma(config.getPrograma());
		}

		if (!bookContexto.hasCorrelationId()) {
			bookContexto.setCorrelationId(UUID.randomUUID().toString());
		}

		if (!bookContexto.hasAcao()) {
			bookContexto.setAcao(config.getContextoCodigoAcao());
		}

		if (!bookContexto.hasCodigoOpcaoAcao()) {
			bookContexto.setCodigoOpcaoAcao(config.getContextoCodigoOpcaoAcao());
		}

		if (!bookContexto.hasTipoSegurancaInterna()) {
			bookContexto.setTipoSegurancaInterna(config.getClasseSegurancaServico().toString());
		}

		// The token is overwritten with the current time in milliseconds on every call, even if
		// the caller set it.
		bookContexto.setAbstimeToken(System.currentTimeMillis());

	}

	private static List<DtoNegocioCics> converterContainersEntrada(
		ConfigCicsI config,
		DtoNegocioCics[] containersEntrada) {

		// Arrays.asList returns a fixed-size view backed by the caller's array, so the areas added
		// below change the caller's own container objects.
		List<DtoNegocioCics> entradas = Arrays.asList(containersEntrada);

		// Each container gets a new reserved area sized by the configured page record count.
		entradas.forEach(e -> e.getBookAreaReservadaNegocio()
			.add(new BookAreaReservadaNegocio(config.getQuantidadeRegistrosPagina())));

		return entradas;

	}

	public static <T extends DTOCicsI> void lancarExceptionRetornoCicsComErro(RetornoCicsNegocio<T> saida)
		throws CicsException {

		// The adapter check runs first, so security and adapter codes take precedence over the
		// business error content.
		validarErrosSegurancaEAdapter(saida);

		validarMensagensNegocio(saida);

	}

	private static <T extends DTOCicsI> void validarErrosSegurancaEAdapter(RetornoCicsNegocio<T> saida)
		throws CicsException {

		RetornoErroProcessamento erro = new RetornoErroProcessamento();

		// Replies without an adapter section skip this check entirely.
		if (saida.hasRetornoAdapter()) {

			BookAdapter dtoAdapterRetorno = saida.getRetornoAdapter();

			int erroAdapter = dtoAdapterRetorno.getCodigoRetornoAdapter();

			if (erroAdapter == CODIGO_ERRO_SEGURANCA_ADAPTER) {
				erro.setRcode(erroAdapter);
				throw new SegurancaCicsException("Erro de Segurança", erro);
			}

			// Positive codes other than 280 and 9999 throw AdapterCicsException; zero, negative
			// codes, 280 and 9999 fall through to the business message check.
			if (erroAdapter > 0 && !isSeguirFluxoComErro(erroAdapter)) {
				throw new AdapterCicsException("Erro inesperado na execução do sistema (ADAPTER ERRO)", erro);
			}

		}

	}

	private static boolean isSeguirFluxoComErro(int erroAdapter) {

		return erroAdapter == 280 || erroAdapter == 9999;

	}

	/**
	 * Every path here throws, so a call to this method never returns normally.
	 */
	private static <T extends DTOCicsI> void validarMensagensNegocio(RetornoCicsNegocio<T> saida)
		throws CicsException {

		RetornoErroProcessamento erro = saida.getErro();

		if (Objects.isNull(erro)) {
			throw new CicsException("O programa retornou como falha mais não conseguiu montar o objeto de erro.");
		}

		logarErro(erro);

		// Severity is tested first, case-insensitively, so an ERROR or DISASTER reply carrying a
		// no-results sqlcode still throws ErroProgramaCicsException.
		if (isErroImpeditivo(erro)) {
			throw new ErroProgramaCicsException(erro);
		}

		// The sqlcode is matched exactly against three fixed strings.
		if (isConsultaSemResultados(erro)) {
			throw new SemResultadoCicsException(erro);
		}

		// Any error that is neither blocking nor a no-results case becomes a NegocioCicsException,
		// which carries the reply's informative messages.
		throw new NegocioCicsException(erro, saida.getMensagensInformativas());

	}

	private static boolean isConsultaSemResultados(RetornoErroProcessamento erro) {
		return "0100".equals(erro.getSqlcode()) || "À".equals(erro.getSqlcode()) || "ÀFETCH".equals(erro.getSqlcode());
	}

	private static boolean isErroImpeditivo(RetornoErroProcessamento erro) {

		return EnumSeveridade.ERROR.getKey().equalsIgnoreCase(erro.getSeveridade()) ||
			EnumSeveridade.DISASTER.getKey().equalsIgnoreCase(erro.getSeveridade());

	}

	private static void logarErro(RetornoErroProcessamento erro) {

		if (Objects.nonNull(erro)) {

			// All error fields go into one multi-line log entry, with each value in brackets.
			StringBuilder buffer = new StringBuilder();

			buffer.append("### ERRO CICS - INICIO ###");
			buffer.append("\n Comando [" + erro.getComando() + "]");
			buffer.append("\n Eyecatcher [" + erro.getEyecatcher() + "]");
			buffer.append("\n Flag Complemento Erro [" + erro.getFlagComplementoErroContainer() + "]");
			buffer.append("\n Programa [" + erro.getPrograma() + "]");
			buffer.append("\n Rcode [" + erro.getRcode() + "]");
			buffer.append("\n Severidade [" + erro.getSeveridade() + "]");
			buffer.append("\n Sqlca [" + erro.getSqlca() + "]");
			buffer.append("\n Sqlcode [" + erro.getSqlcode() + "]");
			buffer.append("\n Tabela [" + erro.getTabela() + "]");
			buffer.append("\n Texto Log [" + erro.getTextoLog() + "]");
			buffer.append("\n Texto Usuario [" + erro.getTextoUsuario() + "]");
			buffer.append("\n ### ERRO CICS - FIM ###");

			// INFORMATION severity is logged at debug level; any other severity, including null,
			// is logged at warn level.
			if (EnumSeveridade.INFORMATION.getKey().equalsIgnoreCase(erro.getSeveridade())) {
				LOGGER.debug(buffer.toString());
			} else {
				LOGGER.warn(buffer.toString());
			}

		}

	}

}
