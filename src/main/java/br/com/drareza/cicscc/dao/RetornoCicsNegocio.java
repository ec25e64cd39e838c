package br.com.drareza.cicscc.dao;

import br.com.drareza.cics.book.BookAdapter;
import br.com.drareza.cics.book.MensagemInformativa;
import br.com.drareza.cics.book.RetornoErroAdapter;
import br.com.drareza.cics.book.RetornoErroProcessamento;

import java.util.Objects;

/**
 *  
 *	./RetornoCics 		-> Retorno padrao para subrotinas transacionais;
 *
 *	./RetornoCicsNegocio -> Retorno de subrotinas transacionais de negocio,
 *		com o retorno do adapter e as mensagens informativas;
 *
 */
public class RetornoCicsNegocio<S> extends RetornoCics<S>
{

	/**
	 * Adapter book returned by the call; null until set, which is what hasRetornoAdapter checks.
	 */
	public BookAdapter getRetornoAdapter() {
		return retornoAdapter;
	}



	public void setRetornoAdapter(BookAdapter retornoAdapter) {
		this.retornoAdapter = retornoAdapter;
	}

	public MensagemInformativa getMensagensInformativas() {
		return mensagensInformativas;
	}

	public void setMensagensInformativas(MensagemInformativa mensagensInformativas) {
		this.mensagensInformativas = mensagensInformativas;
	}
	
	public boolean hasRetornoAdapter() {
		return Objects.nonNull(retornoAdapter);
	}

	private BookAdapter retornoAdapter;
	
	//Mensagens informativas retornadas pela transacao;
	private MensagemInformativa mensagensInformativas;
	
	/**
	 *
	 * Apenas replica de forma unificada um retorno de erro, independentemente se seja um L1N0560@ERROR ou um L1H0011@ERROR;
	 * 
	 * @return RetornoErroProcessamento
	 */
	public RetornoErroProcessamento getErro(){
		
		if ( this.getDtoErro() instanceof RetornoErroProcessamento  ) 
		{
			return (RetornoErroProcessamento) this.getDtoErro();
		}
		else if ( this.getDtoErro() instanceof RetornoErroAdapter  )
		{
			RetornoErroAdapter erroAdapter = (RetornoErroAdapter) this.getDtoErro();
			RetornoErroProcessamento erroProcessamento = new RetornoErroProcessamento();
			erroProcessamento.setEyecatcher(erroAdapter.getEyecatcher());
			erroProcessamento.setPrograma(erroAdapter.getPrograma());
			erroProcessamento.setSeveridade(erroAdapter.getSeveridade());
			erroProcessamento.setRcode(erroAdapter.getRcode());
			erroProcessamento.setTextoUsuario(erroAdapter.getTextoUsuario());
			erroProcessamento.setTextoLog(erroAdapter.getTextoLog());
			erroProcessamento.setTabela(erroAdapter.getTabela());
			erroProcessamento.setSqlcode(erroAdapter.getSqlcode());
			erroProcessamento.setSqlca(erroAdapter.getSqlca());
			// The source and target accessors differ in word order: ComplementoContainerErro
			// versus ComplementoErroContainer.
			erroProcessamento.setFlagComplementoErroContainer(erroAdapter.getFlagComplementoContainerErro());
			
			return erroProcessamento;
		}
		else{
			return null;
		}
	}
}
