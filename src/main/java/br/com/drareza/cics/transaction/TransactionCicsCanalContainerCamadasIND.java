package br.com.drareza.cics.transaction;

import java.util.Iterator;
import java.util.Map;

/**
 * Layered variant whose commit decision depends on the names of the output containers.
 */
public class TransactionCicsCanalContainerCamadasIND extends TransactionCicsCanalContainer {

	private final String nomeContainerErro;

	// Atributo para armazenar o resultado
	protected Boolean shouldCommit = null;

	public TransactionCicsCanalContainerCamadasIND(String nomeProgramaCICS,
			String nomeCanal, String nomeTransacaoCICS,
			String nomeContainerErro) {
		super(nomeProgramaCICS, nomeCanal, nomeTransacaoCICS);
		this.nomeContainerErro = nomeContainerErro;
	}

	/**
	 * Indica se deve ser feito o commit: falso quando algum container de saida
	 * contem o nome do container de erro. O resultado fica armazenado.
	 */
	@Override
	public boolean fazerCommitContainerErro() {

		// Computed once and cached, so later changes to the output map do not change the answer.
		if (shouldCommit == null) {
			// Set before the scan so that any failure leaves the answer as no commit.
			shouldCommit = Boolean.FALSE;
			try {
				Map<String, String> outputRec = getMapaParametrosSaida();

				// Matches by substring; a null error name makes contains throw, which is caught as
				// no commit.
				for (String containerName : outputRec.keySet()) {
					// O container que contiver o nome especificado e
					// tratado como container de erro
					if (containerName.contains(nomeContainerErro)) {
						// Encontrou container de ERRO: Não deve fazer o commit
						System.out
								.println("ACHEI CONTAINER DE ERRO: " + containerName);
						shouldCommit = Boolean.FALSE;
						return shouldCommit;
					}
				}
				shouldCommit = Boolean.TRUE;
			} catch (Exception e) {
				// Em caso de falha, nao deve fazer o commit
				shouldCommit = Boolean.FALSE;
			}
		}
		return shouldCommit;
	}

	@Override
	public boolean isControlarTransacaoHabilitado() {
		return true;
	}
}
