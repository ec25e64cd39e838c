/*
 * Checked exception for parse failures that can also carry a related object. Only the
 * three-argument constructor sets that object, so getObject returns null after any other
 * constructor unless setObject is called.
 */
package br.com.drareza.cics.exception;

public class CicsParseException extends Exception {
	
	private static final long serialVersionUID = 191906286108674270L;

	private Object object;
	
	public CicsParseException(final String message) {
		super(message);
	}

	public CicsParseException(final String message, final Throwable cause) {
		super(message, cause);
	}
	
	public CicsParseException(final String message, final Object obj, final Throwable cause) {
		super(message, cause);
		this.object = obj;
	}

	public CicsParseException(final Throwable cause) {
		super(cause);
	}
	
	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}
}
