/*
 * STAND-IN (stubs/): not the IBM CICS Transaction Gateway resource adapter nor a CICS region.
 * A small replacement, built for the tests and tries only and left out of the jar, for the CTG
 * adapter that the application server supplies and the CICS region behind it.
 */
package com.ibm.connector2.cics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.Interaction;
import javax.resource.cci.InteractionSpec;
import javax.resource.cci.Record;
import javax.resource.cci.ResourceWarning;
import javax.resource.cci.Streamable;

/**
 * Runs the region's program named by the spec's function name, over a channel or a commarea.
 */
class InteracaoCics implements Interaction {

	private final Connection conexao;

	InteracaoCics(Connection conexao) {
		this.conexao = conexao;
	}

	@Override
	public boolean execute(InteractionSpec spec, Record entrada, Record saida) throws ResourceException {
		ECIInteractionSpec eciSpec = (ECIInteractionSpec) spec;
		ProgramaCics programa = RegiaoCics.programa(eciSpec.getFunctionName());
		try {
			if (entrada instanceof ECIChannelRecord && saida instanceof ECIChannelRecord) {
				Map<String, Object> canal = new HashMap<String, Object>();
				for (Map.Entry<?, ?> container : ((Map<?, ?>) entrada).entrySet()) {
					canal.put(container.getKey().toString(), container.getValue());
				}
				programa.executar(canal, null);
				// As CICS hands a channel back, the output holds every container after the run.
				Map<Object, Object> saidaCanal = (ECIChannelRecord) saida;
				saidaCanal.clear();
				saidaCanal.putAll(canal);
			} else if (entrada instanceof Streamable && saida instanceof Streamable) {
				ByteArrayOutputStream commarea = new ByteArrayOutputStream();
				((Streamable) entrada).write(commarea);
				byte[] resposta = programa.executar(null, commarea.toByteArray());
				if (resposta == null) {
					resposta = new byte[0];
				}
				// The reply is cut or padded with binary zeros to the reply length.
				((Streamable) saida).read(new ByteArrayInputStream(Arrays.copyOf(resposta, eciSpec.getReplyLength())));
			} else {
				throw new NotSupportedException("Registro nao suportado: " + entrada + ", " + saida);
			}
		} catch (ResourceException e) {
			throw e;
		} catch (Exception e) {
			throw new ResourceException("Falha no programa " + eciSpec.getFunctionName(), e);
		}
		return true;
	}

	@Override
	public Record execute(InteractionSpec spec, Record entrada) throws ResourceException {
		throw new NotSupportedException("execute sem registro de saida");
	}

	@Override
	public Connection getConnection() {
		return conexao;
	}

	@Override
	public ResourceWarning getWarnings() {
		return null;
	}

	@Override
	public void clearWarnings() {
	}

	@Override
	public void close() {
	}
}
