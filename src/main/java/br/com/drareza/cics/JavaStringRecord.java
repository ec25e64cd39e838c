/*
 * Carries commarea text for a CCI interaction: write encodes the whole text with the record's
 * charset, and read drains the reply stream and decodes it with that same charset. setEncoding
 * must therefore be called before either method for the new charset to apply.
 */
package br.com.drareza.cics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.resource.cci.Record;
import javax.resource.cci.Streamable;

/**
 * Commarea record: the connector writes its text as bytes in the record's encoding and reads the
 * reply bytes back into text in the same encoding.
 */
public class JavaStringRecord implements Record, Streamable {

	private static final long serialVersionUID = -2296355180186373516L;

	/**
	 * Both write and read use this charset unless setEncoding replaces it; an unknown name makes
	 * them throw UnsupportedEncodingException, which is an IOException.
	 */
	private String encoding = "IBM037";

	private String text = "";

	private String recordName;

	private String recordShortDescription;

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public void write(OutputStream saida) throws IOException {
		saida.write(text.getBytes(encoding));
	}

	@Override
	public void read(InputStream entrada) throws IOException {
		// Gathers chunks of up to 4096 bytes until end of stream, so the decoded text covers the
		// whole reply however the stream splits it.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int lidos;
		while ((lidos = entrada.read(buffer)) != -1) {
			bytes.write(buffer, 0, lidos);
		}
		// Overwrites the text that was sent, so getText after a read returns the reply.
		text = new String(bytes.toByteArray(), encoding);
	}

	@Override
	public String getRecordName() {
		return recordName;
	}

	@Override
	public void setRecordName(String recordName) {
		this.recordName = recordName;
	}

	@Override
	public String getRecordShortDescription() {
		return recordShortDescription;
	}

	@Override
	public void setRecordShortDescription(String recordShortDescription) {
		this.recordShortDescription = recordShortDescription;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
