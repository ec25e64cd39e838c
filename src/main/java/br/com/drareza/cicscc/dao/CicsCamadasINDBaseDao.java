/*
 * Drives one CICS call for a layered program. Each annotated input DTO is rendered as
 * fixed-position text into its own container, a context book container is added, and the call goes
 * through CTGCICSCanalContainerImpl. The result is then read in stages. If an adapter book was
 * given, its control container is checked first, and some return codes end or abort the call. A
 * non-empty error container is then parsed as the error book; otherwise each configured output
 * container is parsed into DTO lists. Connection settings are set only by the three-argument
 * constructor and are passed to every transaction this DAO builds.
 */
package br.com.drareza.cicscc.dao;

import br.com.drareza.cics.annotation.Cics;
import br.com.drareza.cics.book.BookAdapter;
import br.com.drareza.cics.book.BookContexto;
import br.com.drareza.cics.book.MensagemInformativa;
import br.com.drareza.cics.book.RetornoErroProcessamento;
import br.com.drareza.cics.config.ConexaoCicsConfig;
import br.com.drareza.cics.config.ConfigCicsI;
import br.com.drareza.cics.dto.DTOCicsI;
import br.com.drareza.cics.dto.DtoCicsFiltraItensVaziosListaI;
import br.com.drareza.cics.dto.DtoNegocioCics;
import br.com.drareza.cics.exception.CicsException;
import br.com.drareza.cics.exception.CicsParseException;
import br.com.drareza.cics.transaction.TransactionCicsCamadasINDContexto;
import br.com.drareza.cics.transaction.TransactionCicsCanalContainer;
import br.com.drareza.cicscc.CTGCICSCanalContainerImpl;
import br.com.drareza.cicscc.mapping.PositionalCicsMapping;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class CicsCamadasINDBaseDao<E extends DtoNegocioCics, S extends DTOCicsI> extends CicsBaseDAO<E, S> { 
	private static final Logger LOGGER = Logger.getLogger(CicsCamadasINDBaseDao.class);
	private static final long serialVersionUID = 1L;
	/**
	 * Container read for informational messages when the result is a RetornoCicsNegocio.
	 */
	protected final String CONTAINER_MENSAGENS_INFORMATIVAS = "UTILITY#ERRO2";
	/**
	 * Copied into each transaction built by getTransaction; the constructor replaces it with the
	 * config's isControleTransacional value.
	 */
	protected boolean controlarTransacaoHabilitadoDAO = true;
	
	/**
	 * Stays null when the two-argument constructor is used.
	 */
	protected ConexaoCicsConfig conexaoCicsConfig;
	
	public CicsCamadasINDBaseDao( 
			final ConfigCicsI enumConfig
			,Class<S> clazz
			) {
		super(
				new CicsDaoConfig<S>(
						enumConfig.getPrograma(),
						enumConfig.getCanal(),
						enumConfig.getContainerSaida(),
						enumConfig.getContainerErro(),
						clazz
				)
		) ;
		
		// The error container name was already passed to the CicsDaoConfig constructor; the
		// transaction name is set only here.
		this.getConfig().setNomeContainerErro(enumConfig.getContainerErro());
		this.getConfig().setNomeTransacaoCICS(enumConfig.getTransacaoCics());
		this.controlarTransacaoHabilitadoDAO = enumConfig.isControleTransacional();
		
	}

	public CicsCamadasINDBaseDao(final ConfigCicsI enumConfig, Class<S> clazz, ConexaoCicsConfig conexaoCicsConfig) {
		this(enumConfig, clazz);
		this.conexaoCicsConfig = conexaoCicsConfig;
	}

	
	
	@Override
	protected String geraEntradaCics(E dtoEntrada) throws CicsParseException {
		// A null DTO yields an empty container body instead of an error.
		if (dtoEntrada == null) {
			return "";
		}
		PositionalCicsMapping<E> pos = new PositionalCicsMapping<E>();
		return pos.toString(dtoEntrada);
	}

	
	@Override
	protected void incluirHeadersContainersAdicionais(TransactionCicsCanalContainer transacao) throws CicsException, CicsParseException {
		// Only context transactions receive the extra container; for any other transaction this
		// method does nothing. A missing context book throws before anything is sent.
		if(transacao instanceof TransactionCicsCamadasINDContexto){
			TransactionCicsCamadasINDContexto tContexto = (TransactionCicsCamadasINDContexto)transacao;
			PositionalCicsMapping pos = new PositionalCicsMapping<E>();
			
			if(tContexto.getBookContexto() ==null)
				throw new CicsException("NAO ENCONTROU DTO PARA CONTAINER DE CONTEXTO");
			
			
			// The eye-catcher is set to the container name before rendering, so the fixed-position
			// text carries it.
			tContexto.getBookContexto().setEyeCatcher(TransactionCicsCamadasINDContexto.CONTAINER_CONTEXTO);
			String conteudo = pos.toString(tContexto.getBookContexto());
			
			transacao.addParamEntrada(TransactionCicsCamadasINDContexto.CONTAINER_CONTEXTO, conteudo);
		}		
	}
		

	
	@Override
	protected Map<Class<S>, List<S>> parseContainersSaidaCics(final TransactionCicsCanalContainer transacao) throws CicsParseException, CicsException {
		PositionalCicsMapping<S> pos = new PositionalCicsMapping<S>();

		Map<Class<S>, List<S>> mapa = new HashMap<Class<S>,  List<S>>();

		for( String nomeContainer : this.getConfig().getMapaContainerSaida().keySet() ) {

			String conteudoContainer = transacao.getMapaParametrosSaida().get(nomeContainer);

			if( conteudoContainer == null ) {
				throw new CicsParseException("NAO ENCONTROU CONTAINER PARA CHAVE: "+nomeContainer);
			}

			Class<S> dtoClassSaida = this.getConfig().getMapaContainerSaida().get(nomeContainer);

			List<S> lista = pos.fromString( conteudoContainer, dtoClassSaida);
			
			for (S dtoParseado : lista) {
				// DTOs that support it drop empty items from their lists after parsing.
				if(dtoParseado instanceof DtoCicsFiltraItensVaziosListaI) {
					DtoCicsFiltraItensVaziosListaI dtoFiltro = (DtoCicsFiltraItensVaziosListaI)dtoParseado;
					dtoFiltro.filtrarItensVaziosDasListas();
				}
			}
			
			mapa.put(dtoClassSaida, lista);
		}
		return mapa;
	}


	@Override
	protected void processaErroNaTransacao(final TransactionCicsCanalContainer transacao, RetornoCics<S> retorno) throws CicsException, CicsParseException {
		// Dumps every output container at trace level. Any failure here is swallowed, so it cannot
		// block the error handling below.
		try {
			for (String nomeContainer : transacao.getMapaParametrosSaida().keySet()) {
				String conteudoContainer = transacao.getMapaParametrosSaida().get(nomeContainer);
				logger.trace("TRACE CTG:" + nomeContainer + " " + conteudoContainer);
			}
		} catch (Exception e) {
			// trace only; failures are ignored
		}
		PositionalCicsMapping<RetornoErroProcessamento> DCMerro = new PositionalCicsMapping<RetornoErroProcessamento>();
		String stringErro = transacao.getMapaParametrosSaida().get(this.getConfig().getNomeContainerErro());
		// The error text is right-padded with spaces to at least 740 characters before parsing, so
		// a 120-character container becomes 740 characters; longer text is left as is.
		List<RetornoErroProcessamento> listaErro = DCMerro.fromString(String.format("%-740s", stringErro), RetornoErroProcessamento.class);

		
		// Failure status is set before the parse check, so it is already false if the empty-list
		// exception is thrown.
		retorno.setStatusSucesso(false);
		if( listaErro.size() == 0 ) {
			throw new CicsParseException("ERRO ao fazer o parse da mensagem de erro");
		}
		
		// Only the first parsed error record is used.
		RetornoErroProcessamento cicsProgramError = listaErro.get(0);
		
		retorno.setMensagemErro(cicsProgramError.getTextoUsuario());
		retorno.setCodigoErroPrograma(cicsProgramError.getRcode());
		retorno.setTratamentoErro(cicsProgramError.getSeveridade());
		retorno.setDtoErro(cicsProgramError);

		// Informational messages are read only for business returns and only when their container
		// exists. A container that is present but parses to nothing raises CicsParseException.
		if (retorno instanceof RetornoCicsNegocio<?>){
			
			@SuppressWarnings("unchecked")
			RetornoCicsNegocio<S> retornoCicsWebVendas = (RetornoCicsNegocio<S>) retorno;
			String stringMsgsInformativas = transacao.getMapaParametrosSaida().get(this.CONTAINER_MENSAGENS_INFORMATIVAS);
			if (stringMsgsInformativas != null) {
				PositionalCicsMapping<MensagemInformativa> DCMmensagensInformativas = new PositionalCicsMapping<MensagemInformativa>();
				List<MensagemInformativa> listaMsgs = DCMmensagensInformativas.fromString(stringMsgsInformativas, MensagemInformativa.class);
				if( listaMsgs.size() == 0 ) {
					throw new CicsParseException("ERRO ao fazer o parse das mensagens informativas (L1H0011)");
				}
				MensagemInformativa retornoMsgs =  listaMsgs.get(0);
				retornoCicsWebVendas.setMensagensInformativas(retornoMsgs);
			}
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	protected <T extends TransactionCicsCanalContainer> T getTransaction() throws CicsException {
		TransactionCicsCamadasINDContexto transacaoCics = new TransactionCicsCamadasINDContexto(this.getConfig().getNomeProgramaCICS(), this.getConfig().getNomeCanal(), this.getConfig().getNomeTransacaoCICS(),this.getConfig().getNomeContainerErro());
		transacaoCics.setControlarTransacaoHabilitado(this.controlarTransacaoHabilitadoDAO);
		transacaoCics.setBookContexto(new BookContexto());
		transacaoCics.setConexaoCicsConfig(conexaoCicsConfig);
		return (T) transacaoCics;
	}
	

	/**
	 * Runs the call without adapter control.
	 */
	public RetornoCicsNegocio<S> executar(List<E> containersEntrada, BookContexto contexto) throws CicsException, CicsParseException {
		return executarInterno(containersEntrada,contexto,null);
	}
		
	/**
	 * Step order: input containers, context, optional adapter, extra headers, execute, adapter
	 * check, then error or output parsing. The returned RetornoCicsNegocio carries the executed
	 * transaction.
	 */
	protected RetornoCicsNegocio<S> executarInterno(final List<E> containersEntrada, final BookContexto contexto, final BookAdapter dtoAdapter) throws CicsException, CicsParseException {

		boolean utilizarAdapter = dtoAdapter != null;

		TransactionCicsCamadasINDContexto transacao = (TransactionCicsCamadasINDContexto) this.getTransaction();

		// DTOs without a @Cics annotation, or with an empty container name, are skipped and send
		// nothing.
		for (E e : containersEntrada) {
			Cics cics = e.getClass().getAnnotation(Cics.class);
			if (Objects.nonNull(cics) && StringUtils.isNotEmpty(cics.nameContainer())) {
				String containerEntrada = this.geraEntradaCics(e);
				LOGGER.debug("nomeContainer: ".concat(cics.nameContainer()).concat(" conteudo: ").concat(containerEntrada));
				transacao.addParamEntrada(cics.nameContainer(), containerEntrada);
			}
		}
		
		// Must happen before incluirHeadersContainersAdicionais, which renders this context and
		// throws if it is null.
		transacao.setBookContexto(contexto);
		
		if( utilizarAdapter ) {
			transacao.setBookAdapter(dtoAdapter);
		}
		this.incluirHeadersContainersAdicionais(transacao);

		
		CTGCICSCanalContainerImpl ctgcicsCanalContainerImpl = new CTGCICSCanalContainerImpl();
		ctgcicsCanalContainerImpl.executar(transacao);
		
		RetornoCicsNegocio<S> retorno = new RetornoCicsNegocio<S>();
		retorno.setTransacao(transacao);
				
		if( utilizarAdapter ) {
			// When an adapter is used, the control container must be present.
			String adapterControleContainerStr = transacao.getMapaParametrosSaida().get(TransactionCicsCamadasINDContexto.CONTAINER_ADAPTER);
			if( adapterControleContainerStr == null ) {
				throw new CicsParseException("NAO ENCONTROU CONTAINER PARA CHAVE: L1N0560@CONTROLE");
			}
			List<BookAdapter> dtoAdapterRetornoList = new PositionalCicsMapping<BookAdapter>().fromString(adapterControleContainerStr, BookAdapter.class);
			if( dtoAdapterRetornoList.size() < 1 ) {
				throw new CicsParseException("Nao encontrou book de controle de adapter "+ dtoAdapter.getCicsPrograma() );
			}
			BookAdapter dtoAdapterRetorno = dtoAdapterRetornoList.get(0);
			
			
			// Codes of zero or less pass. A positive code of 1900 returns early with failure
			// status and the adapter book, skipping error and output parsing. Codes 9999 and 280
			// continue. Other codes below 1000 throw as ADAPTER, 1000 to 8111 throw as TOKEN, and
			// anything higher throws as OUTROS. For example, 500 throws ADAPTER, 5000 throws TOKEN
			// and 9000 throws OUTROS.
			if( dtoAdapterRetorno.getCodigoRetornoAdapter().intValue() > 0 ) {
				int erroAdapter = dtoAdapterRetorno.getCodigoRetornoAdapter();
				if (erroAdapter == 1900) {
					logger.debug("#ADAPTER: encontrou erro 1900, token expirado");
					retorno.setStatusSucesso(false);
					retorno.setRetornoAdapter(dtoAdapterRetorno);
					
					return retorno;
				} else if(erroAdapter == 9999) {
					logger.debug("#ADAPTER: encontrou erro 9999, seguindo fluxo");
				} else if(erroAdapter == 280) {
					logger.debug("#ADAPTER: encontrou erro 280, seguindo fluxo.");
					logger.debug("#ADAPTER: "+dtoAdapterRetorno.getMensagem());
				} else if (erroAdapter < 1000) {
					throw new CicsParseException("Erro inesperado na execução do sistema (ADAPTER): "+dtoAdapterRetorno.getCodigoRetornoAdapter() + " motivo: "+dtoAdapterRetorno.getCodigoMotivoRetornoAdapter()+" "+dtoAdapterRetorno.getMensagem());
				} else if (erroAdapter >= 1000 && erroAdapter <= 8111) {
					throw new CicsParseException("Erro inesperado na execução do sistema (TOKEN): "+dtoAdapterRetorno.getCodigoRetornoAdapter() + " motivo: "+dtoAdapterRetorno.getCodigoMotivoRetornoAdapter()+" "+dtoAdapterRetorno.getMensagem());
				} else {
					throw new CicsParseException("Erro inesperado na execução do sistema (OUTROS): "+dtoAdapterRetorno.getCodigoRetornoAdapter() + " motivo: "+dtoAdapterRetorno.getCodigoMotivoRetornoAdapter()+" "+dtoAdapterRetorno.getMensagem());
				}
			}
			
			retorno.setRetornoAdapter(dtoAdapterRetorno);
		}

		// A non-empty error container takes priority, and the output containers are then not
		// parsed at all.
		String strErro = transacao.getMapaParametrosSaida().get(this.getConfig().getNomeContainerErro());
		if (strErro != null && strErro.length() > 0) {
			this.processaErroNaTransacao(transacao, retorno);
			retorno.setStatusSucesso(false);
		} else {
			// Parse errors here propagate as exceptions instead of setting failure status.
			retorno.setMapaContainerSaida(this.parseContainersSaidaCics(transacao));
			retorno.setStatusSucesso(true);
		}
		
		return retorno;
	}
	
	
}
