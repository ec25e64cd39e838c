/*
 * Runs a transaction object as a synchronous ECI call through a JCA Common Client Interface
 * connection. executar gets a connection from getConexaoCICS, which looks up the factory under the
 * JNDI name held in the cics.ctg.jndi system property. It then wraps the transaction's input
 * commarea in a record, builds the spec in criarTransacao and stores the reply text back on the
 * transaction. Exceptions are logged and surface as CicsException. The interaction and connection
 * are closed after each call, so nothing is kept between calls.
 */
package br.com.drareza.cics;

import br.com.drareza.cics.exception.CicsException;
import br.com.drareza.cics.transaction.TransactionI;

import com.ibm.connector2.cics.ECIConnectionSpec;
import com.ibm.connector2.cics.ECIInteractionSpec;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.Interaction;

import org.apache.log4j.Logger;

public class CTGCICSImpl implements CicsI {

	final private static Logger logger = Logger.getLogger(CTGCICSImpl.class);

	/**
	 * System property that holds the JNDI name of the CTG connection factory.
	 */
	public static final String PROPRIEDADE_JNDI_CTG = "cics.ctg.jndi";

	/**
	 * Commarea length and reply length both come from the same size, so the reply expected from
	 * the program is as large as the input commarea; programa becomes the function name called on
	 * the server.
	 */
	private ECIInteractionSpec criarTransacao(final String programa, final int interactionVerb, final int tamanhoCommArea) throws ResourceException {
		logger.debug("start");
		ECIInteractionSpec ispec = new ECIInteractionSpec();
		ispec.setInteractionVerb(interactionVerb);
		ispec.setCommareaLength(tamanhoCommArea);
		ispec.setReplyLength(tamanhoCommArea);
		ispec.setFunctionName(programa);
		logger.debug("done");
		return ispec;
	}

	@Override
	public <T extends TransactionI> void executar(T transacao) throws CicsException {
		logger.debug("start");
		Connection con = null;
		Interaction interaction = null;
		ECIInteractionSpec eciIntSpec = null;

		try {
			con = getConexaoCICS();

			JavaStringRecord jsrIn = new JavaStringRecord();
			jsrIn.setEncoding(transacao.getEncoding());
			jsrIn.setText(transacao.getComAreaIn());

			// The output record starts empty; execute fills it, and its text becomes the
			// transaction's return value.
			JavaStringRecord jsrOut = new JavaStringRecord();
			jsrOut.setEncoding(transacao.getEncoding());
			jsrOut.setText("");

			eciIntSpec = criarTransacao(transacao.getNomeTransacao(), ECIInteractionSpec.SYNC_SEND_RECEIVE, transacao.getTamanhoComAreaIn());

			interaction = con.createInteraction();
			interaction.execute(eciIntSpec, jsrIn, jsrOut);
			transacao.setValorRetorno(jsrOut.getText());
		} catch (CicsException e) {
			logger.error("error: " + e.getMessage(), e);
			throw e;
		} catch (Exception e) {
			logger.error("error: " + e.getMessage(), e);
			throw new CicsException(e);
		} finally {
			try {
				// The interaction is closed before the connection that created it, and the
				// connection is closed even when the interaction was never made or fails to close.
				try {
					if (interaction != null)
						interaction.close();
				} finally {
					if (con != null)
						con.close();
				}
			} catch (ResourceException e) {
				logger.error("error: " + e.getMessage(), e);
				throw new CicsException(e);
			} catch (NullPointerException e) {
				logger.error("error: " + e.getMessage(), e);
				throw new CicsException(e);
			}
		}
		logger.debug("done");
	}

	@Override
	public void inicializar() {
	}

	/**
	 * Tries the factory's plain getConnection first. On a NamingException, including the
	 * null-factory case, it repeats the lookup once and asks for a connection with an explicit
	 * ECIConnectionSpec.
	 */
	private Connection getConexaoCICS() throws CicsException {
		Context ctx = null;
		ConnectionFactory connectionFactory = null;
		Connection connection = null;

		try {
			ctx = new InitialContext();
			connectionFactory = (ConnectionFactory) ctx.lookup(System.getProperty(PROPRIEDADE_JNDI_CTG));
			if (connectionFactory == null)
				throw new NamingException();
			connection = connectionFactory.getConnection();
		} catch (NamingException e) {
			logger.error("error: " + e.getMessage(), e);
			try {
				// Without a context there is nothing to retry with, so the original exception goes
				// to the catch below and is wrapped.
				if (ctx == null)
					throw e;
				connectionFactory = (ConnectionFactory) ctx.lookup(System.getProperty(PROPRIEDADE_JNDI_CTG));
				if (connectionFactory == null)
					throw new NamingException();
				ECIConnectionSpec connSpec = new ECIConnectionSpec();
				connSpec.setUserName("");
				connSpec.setPassword("");
				connection = connectionFactory.getConnection(connSpec);
			} catch (Exception nme) {
				logger.error("error: " + nme.getMessage(), nme);
				throw new CicsException(nme);
			}
		} catch (Exception e) {
			logger.error("error: " + e.getMessage(), e);
			throw new CicsException(e);
		}
		return connection;
	}
}
