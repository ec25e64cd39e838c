/*
 * Runs a CICS call through an adapter program instead of calling the configured program directly.
 * getTransaction builds a context transaction aimed at the adapter, with its adapter flag on.
 * executarAdapter fills a BookAdapter with the eyecatcher and the configured program and
 * transaction names, then hands it to the inherited executarInterno along with the context and
 * input rows. During the call, incluirHeadersContainersAdicionais writes the transaction's adapter
 * book into the adapter control container. On failure, processaErroNaTransacao turns the error
 * container into fields of the result, and for business results it also reads the optional
 * informational-messages container.
 */
package br.com.drareza.cicscc.dao;

import br.com.drareza.cics.book.BookAdapter;
import br.com.drareza.cics.book.BookContexto;
import br.com.drareza.cics.book.MensagemInformativa;
import br.com.drareza.cics.book.RetornoErroAdapter;
import br.com.drareza.cics.config.ConexaoCicsConfig;
import br.com.drareza.cics.config.ConfigCicsI;
import br.com.drareza.cics.dto.DTOCicsI;
import br.com.drareza.cics.dto.DtoNegocioCics;
import br.com.drareza.cics.exception.CicsException;
import br.com.drareza.cics.exception.CicsParseException;
import br.com.drareza.cics.transaction.TransactionCicsCamadasINDContexto;
import br.com.drareza.cics.transaction.TransactionCicsCanalContainer;
import br.com.drareza.cicscc.mapping.PositionalCicsMapping;

import java.util.List;
import java.util.Objects;

public class CicsCamadasINDComAdapterDao<E extends DtoNegocioCics , S extends DTOCicsI> extends CicsCamadasINDBaseDao<E, S> 
{

	private static final long serialVersionUID = -2789668982094479257L;
	
	/**
	 * Used both as the program the transaction targets and as the prefix of the control container
	 * name built in incluirHeadersContainersAdicionais.
	 */
	private static final String PROGRAMA_ADAPTER = "L1N0560";
	
	public CicsCamadasINDComAdapterDao(ConfigCicsI enumConfig, Class<S> clazz, ConexaoCicsConfig conexaoCicsConfig ) 
	{		
		super(enumConfig, clazz, conexaoCicsConfig);
	}

		
	@Override
	protected void incluirHeadersContainersAdicionais(TransactionCicsCanalContainer transacao) throws CicsException, CicsParseException 
	{
		// Base headers are added first and the adapter container is appended after them; only
		// context transactions with the adapter flag set get it.
		super.incluirHeadersContainersAdicionais(transacao);
		
		if ( transacao instanceof TransactionCicsCamadasINDContexto ) 
		{
			TransactionCicsCamadasINDContexto tContexto = (TransactionCicsCamadasINDContexto) transacao;
			
			PositionalCicsMapping pos = new PositionalCicsMapping<>();
			
			if ( tContexto.isUtilizarAdapter() )
			{
				// An adapter flag with no book is treated as an error, so the call fails before
				// any adapter container is written.
				if (tContexto.getBookAdapter() == null) 
				{
					throw new CicsException("NAO ENCONTROU DTO PARA O BOOK DE ADAPTER");
				} 					
				
				// The book is rendered as a fixed-position string by PositionalCicsMapping.
				String conteudoAdapter = pos.toString(tContexto.getBookAdapter());
				transacao.addParamEntrada( PROGRAMA_ADAPTER + "@CONTROLE", conteudoAdapter);	
			} 
		}
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	protected <T extends TransactionCicsCanalContainer> T getTransaction() throws CicsException 
	{
		// The transaction targets the adapter program, not getNomeProgramaCICS(); the configured
		// program name travels inside the adapter book built in executarAdapter.
		TransactionCicsCamadasINDContexto transacaoCics = new TransactionCicsCamadasINDContexto(
				PROGRAMA_ADAPTER,
				getConfig().getNomeCanal(), 
				getConfig().getNomeTransacaoCICS(), 
				getConfig().getNomeContainerErro()		
				);
		transacaoCics.setUtilizarAdapter(true);
		transacaoCics.setControlarTransacaoHabilitado(this.controlarTransacaoHabilitadoDAO);
		transacaoCics.setBookContexto(new BookContexto());
		transacaoCics.setConexaoCicsConfig(conexaoCicsConfig);
		return (T) transacaoCics;
	}

	public RetornoCicsNegocio<S> executarAdapter(BookContexto contexto, List<E> entradas) throws CicsException, CicsParseException
	{
		BookAdapter dtoAdapter = new BookAdapter();
		// Program and transaction code come from the DAO configuration; nothing from the caller's
		// context is copied into this book.
		dtoAdapter.setEyecatcher(TransactionCicsCamadasINDContexto.CONTAINER_ADAPTER_EYECATCHER);
		dtoAdapter.setCicsPrograma(getConfig().getNomeProgramaCICS());
		dtoAdapter.setCodigoTransacao(getConfig().getNomeTransacaoCICS());

		return this.executarInterno(entradas, contexto, dtoAdapter);
	}
	
	@Override
	protected void processaErroNaTransacao(TransactionCicsCanalContainer transacao, RetornoCics<S> retorno) throws CicsException, CicsParseException 
	{
		
		//Antes de processar o erro, eh importante dar um log dos containers de saida;
		try{
			// Output containers are traced before parsing, and any failure while logging is
			// swallowed so that error handling still runs.
			for ( String nomeContainer : transacao.getMapaParametrosSaida().keySet())
			{
				String conteudoContainer = transacao.getMapaParametrosSaida().get(nomeContainer);		
				this.logger.trace("TRACE CTG:" + nomeContainer + " " + conteudoContainer);
			}
		} catch (Exception e) {
			//Empty. Nao da erro no log;
		}		
		
		PositionalCicsMapping<RetornoErroAdapter> dcmErro = new PositionalCicsMapping<>();
		String stringErro = transacao.getMapaParametrosSaida().get(getConfig().getNomeContainerErro());
        // Padding left-justifies to 1000 characters with trailing spaces, so 40 characters of
        // error content become those 40 plus 960 spaces, and fixed-width fields past the real end
        // parse as blanks; longer content is kept whole.
        List<RetornoErroAdapter> listaErro = dcmErro.fromString(String.format("%-1000s",stringErro), RetornoErroAdapter.class);
        		
		// The failure flag is set before the parse checks, so the result is already marked failed
		// even when a CicsParseException follows.
		retorno.setStatusSucesso(false);
		
		if (!Objects.isNull(listaErro)) 
		{
			if (!listaErro.isEmpty()) 
			{
				// Only the first parsed error record is used; its user text, return code, severity
				// and the record itself are copied into the result.
				RetornoErroAdapter cicsProgramError = listaErro.get(0);
				retorno.setMensagemErro( cicsProgramError.getTextoUsuario());
				retorno.setCodigoErroPrograma(cicsProgramError.getRcode());
				retorno.setTratamentoErro(cicsProgramError.getSeveridade());
				retorno.setDtoErro(cicsProgramError);
				
				if ( retorno instanceof RetornoCicsNegocio)
				{
					RetornoCicsNegocio<S> retornoCicsWebVendas = (RetornoCicsNegocio<S>) retorno;
					
					// Informational messages are read only for business results, from a container
					// name defined in the base class.
					String stringMsgsInformativas = transacao.getMapaParametrosSaida().get(CONTAINER_MENSAGENS_INFORMATIVAS);
					//somente processa a var caso ela exista, sendo opcional.
					if (stringMsgsInformativas!=null) 
					{											
						PositionalCicsMapping<MensagemInformativa> dcmMsgsInformativas = new PositionalCicsMapping<>();
				        List<MensagemInformativa> listaMsgs = dcmMsgsInformativas.fromString(stringMsgsInformativas, MensagemInformativa.class);
				        
	        			//Precisamos garantir que ao menos um retorno foi processado;
	        			if (listaMsgs.isEmpty()) 
	        			{
	        				throw new CicsParseException("ERRO ao fazer o parse das mensagens informativas (L1H0011)");
	        			}
			        			        		
	        			MensagemInformativa retornoMsgs = listaMsgs.get(0);	
						retornoCicsWebVendas.setMensagensInformativas(  retornoMsgs );
					}
				}
			} 
			else 
			{
				// An empty parse result and a null one end in the same exception.
				throw new CicsParseException("ERRO ao fazer o parse da mensagem de erro");
			}
		} 
		else 
		{
			throw new CicsParseException("ERRO ao fazer o parse da mensagem de erro");
		}
	}	
}
