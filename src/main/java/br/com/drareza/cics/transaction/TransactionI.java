package br.com.drareza.cics.transaction;

/**
 * Contract for a transaction exchanging a text communication area with its program.
 */
public interface TransactionI {

	Integer getTamanhoComAreaIn();

	String getEncoding();

	String getComAreaIn();

	/*
	 * This transaction's name
	 */
	String getNomeTransacao();

	/*
	 * Receives the raw return value of the transaction
	 */
	void setValorRetorno(String valorRetorno);

	TransactionCommunicationArea getRetorno();

}
