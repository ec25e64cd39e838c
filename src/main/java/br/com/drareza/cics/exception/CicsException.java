package br.com.drareza.cics.exception;

/**
 * Base checked exception of the CICS calls; the typed exceptions of the adapter return extend it.
 */
public class CicsException extends Exception {

	private static final long serialVersionUID = 3471826603298210527L;

	public CicsException(final String message) {
		super(message);
	}

	public CicsException(final Throwable cause) {
		super(cause);
	}

	public CicsException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
