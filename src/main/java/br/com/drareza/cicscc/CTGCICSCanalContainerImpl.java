/*
 * Runs a CICS program synchronously through the CICS Transaction Gateway, using a channel of named
 * containers. executar builds a new connection factory from the transaction's connection config
 * and copies the transaction's input map into a channel record. It then executes the program and
 * turns each returned container into a String, storing the results as the transaction's output
 * map. When the transaction asks for transactional control, a local transaction is begun before
 * execute and then committed or rolled back as the transaction decides. Any exception triggers a
 * rollback attempt and is rethrown as CicsException, and the interaction and connection are closed
 * in finally.
 */
package br.com.drareza.cicscc;

import br.com.drareza.cics.CTGCICSImpl;
import br.com.drareza.cics.CicsI;
import br.com.drareza.cics.config.ConexaoCicsConfig;
import br.com.drareza.cics.exception.CicsException;
import br.com.drareza.cics.transaction.TransactionCicsCanalContainer;

import com.ibm.connector2.cics.ECIChannelRecord;
import com.ibm.connector2.cics.ECIInteractionSpec;
import com.ibm.connector2.cics.ECIManagedConnectionFactory;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.Interaction;

import org.apache.log4j.Logger;

public class CTGCICSCanalContainerImpl extends CTGCICSImpl implements CicsI {
	
	/**
	 * Execute timeout passed to the interaction spec on every call, in milliseconds (5000 is 5
	 * seconds).
	 */
	private final int theExecuteTimeoutMilliseconds = 5000;
	private static final Logger logger = Logger.getLogger(CTGCICSCanalContainerImpl.class);
	/**
	 * Overwritten on every executar call, so it only holds the factory built by the latest call.
	 */
	private ConnectionFactory connFactory ;

	/**
	 * The transaction's input map and connection config must be filled before this call.
	 * Afterwards its output map holds one String per returned container.
	 */
	public <T extends TransactionCicsCanalContainer> void executar(T transacao) throws CicsException {
		logger.debug("start");
		Connection eciConn = null;
		Interaction eciInt = null;
		
		try {
			connFactory = getLocallyManagedConnectionFactory(transacao.getConexaoCicsConfig());
			
			eciConn = connFactory.getConnection();
			
			eciInt  = eciConn.createInteraction();
			
			// Input and output use separate records under the same channel name, and execute fills
			// the output record.
			ECIChannelRecord inputRec  = new ECIChannelRecord(transacao.getNomeCanal()); 
			
			ECIChannelRecord outputRec = new ECIChannelRecord(transacao.getNomeCanal());
 
			Map<String, String> inputData = transacao.getMapaParametrosEntrada();
			Set<String> keys = inputData.keySet();
			
			// Each input map entry becomes one container named by its key.
			for (String key : keys) {
				inputRec.put(key, inputData.get(key));
			}
						
			ECIInteractionSpec eciIntSpec = new ECIInteractionSpec();
			eciIntSpec.setFunctionName(transacao.getNomeProgramaCICS());
			eciIntSpec.setInteractionVerb(ECIInteractionSpec.SYNC_SEND_RECEIVE);
			eciIntSpec.setExecuteTimeout(theExecuteTimeoutMilliseconds);
			// The CICS transaction name is used as both the TPN name and the tran name.
			eciIntSpec.setTPNName(transacao.getNomeTransacaoCICS());
			eciIntSpec.setTranName(transacao.getNomeTransacaoCICS());

			if(transacao.isControlarTransacaoHabilitado()){
				logger.info("iniciando chamada CTG COM controle transacional para transacao: "+transacao.getNomeTransacaoCICS()+" programa: "+transacao.getNomeProgramaCICS());
				// The local transaction is begun on the connection behind this interaction, so the
				// execute below runs inside it.
				eciInt.getConnection().getLocalTransaction().begin();
			}else{
				logger.info("iniciando chamada CTG SEM iniciar contexto trasacional  transacao: "+transacao.getNomeTransacaoCICS()+" programa: "+transacao.getNomeProgramaCICS());
			}			
			
			eciInt.execute(eciIntSpec, inputRec, outputRec);

			HashMap<String, String> results = new HashMap<String, String>();
			
			// Container values arrive either as String or as bytes, and getContainerDataString
			// turns both into text.
			for (Object container : outputRec.keySet()) {
				
				Object containerData = outputRec.get(container);
				
				String containerStr = getContainerDataString(containerData);
				
				results.put(container.toString(), containerStr);
				
			}
			
			transacao.setMapaParametrosSaida(results);
			if(transacao.isControlarTransacaoHabilitado()){
				// Commit happens only when fazerCommitContainerErro returns true; otherwise the
				// program's work is rolled back. Either outcome is recorded in results under
				// LOCAL#STATUS.
				if (transacao.fazerCommitContainerErro()) {
					eciInt.getConnection().getLocalTransaction().commit();
					results.put("LOCAL#STATUS", "COMMIT");
				}else{
					eciInt.getConnection().getLocalTransaction().rollback();
					results.put("LOCAL#STATUS", "ROLLBACK");
				}
			}
			
		} catch(Exception e) {
			// A rollback failure is only logged, so the exception that is wrapped and thrown is
			// always the original one.
			try {
				if(transacao.isControlarTransacaoHabilitado()){
					eciInt.getConnection().getLocalTransaction().rollback();
					logger.error("error: forcando ROLLBACK");
				}else{
					logger.error("error: sem controle transacional para "+transacao.getNomeProgramaCICS());
				}
			} catch (Exception e2) {
				logger.error("error: "+e2.getMessage(), e2);
			}
			logger.error("error: "+e.getMessage(), e);
			
			throw new CicsException(e);
		} finally {
			// Runs on success and on failure; a failure while closing is thrown from here as
			// CicsException.
			closeConnection(eciConn, eciInt);
		}		
	}

	
	/**
	 * String values pass through unchanged; any other value is treated as a byte array and
	 * decoded.
	 */
	private String getContainerDataString(Object containerData) throws UnsupportedEncodingException {
		String containerStr = null;
		
 		if (containerData instanceof String) {
			containerStr = containerData.toString();			
		} else {
			// binary containers are EBCDIC (code page 037)
			String encoding = "037";
			containerStr = new String((byte[]) containerData, encoding);
		}
 		return containerStr;
	}

	private ConnectionFactory getLocallyManagedConnectionFactory(ConexaoCicsConfig conexaoCicsConfig) throws ResourceException {

		String protocolo = conexaoCicsConfig.getProtocolo();
		String host 	 = conexaoCicsConfig.getHost();
		int porta 		 = conexaoCicsConfig.getPorta();
		String serverName = conexaoCicsConfig.getServerName();		

		logger.info("Obtendo getLocallyManagedConnectionFactory, proto: "+protocolo+" host: "+host+" porta: "+porta+" serverName: "+serverName);

		ECIManagedConnectionFactory eciMgdCf = new ECIManagedConnectionFactory();
		
		eciMgdCf.setConnectionURL(protocolo + "://" + host);
		
		eciMgdCf.setPortNumber(Integer.toString(porta, 10));

		eciMgdCf.setServerName(serverName);
		
		eciMgdCf.setTraceLevel(2);
		
		return (ConnectionFactory)eciMgdCf.createConnectionFactory();

	}

	/**
	 * Closes the interaction before the connection. A failure in either close is logged and
	 * wrapped in CicsException.
	 */
	private void closeConnection(Connection eciConn, Interaction eciInt) throws CicsException {
		 try {
			 // The connection is closed even when the interaction fails to close.
			 try {
				 if (eciInt != null){
					 eciInt.close();
				 }
			 } finally {
				 if (eciConn != null){
					 eciConn.close();
				 }
			 }
		} catch (Exception e) {
			logger.error("error: "+e.getMessage(), e);
			throw new CicsException(e);
		}
	}

	
	
}
