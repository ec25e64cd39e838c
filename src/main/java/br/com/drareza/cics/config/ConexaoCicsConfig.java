/*
 * Serializable, read-only connection settings: protocol, host, port and server name.
 */
package br.com.drareza.cics.config;

import java.io.Serializable;

public interface ConexaoCicsConfig extends Serializable {

	String getProtocolo();

	String getHost();

	int getPorta();

	String getServerName();

}
