package br.com.drareza.cics.book;

import br.com.drareza.cics.annotation.Cics;
import br.com.drareza.cics.annotation.CicsInteger;
import br.com.drareza.cics.annotation.CicsString;
import br.com.drareza.cics.dto.DTOCicsI;

/**
 * Classe Default para mapeamento das áreas de entrada e saída do Adapter
 * 
 *
 */
@Cics
public class BookAdapter implements DTOCicsI {

	/**
	 * Java serialization compares this value with the one stored in a stream, so changing it makes
	 * instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -4687074646487710534L;

	/**
	 * The widths declared in this class add up to 1199 characters, and 900 of them belong to
	 * expansao. Sequence numbers ascend in declaration order, so recheck both the total and the
	 * numbering after any edit. Four digits hold at most 9999.
	 */
	@CicsInteger(fieldLenght = 4, fieldSequence = 1)
	private Integer codigoRetornoAdapter;

	private Integer codigoMotivoRetornoAdapter;

	/**
	 * At 128 characters this is the widest field after expansao. Every String field in this class
	 * declares trimRetorno.
	 */
	@CicsString(fieldLenght = 128, fieldSequence = 3, trimRetorno = true)
	private String mensagem;

	@CicsString(fieldLenght = 16, fieldSequence = 4, trimRetorno = true)
	private String eyecatcher;

	@CicsString(fieldLenght = 4, fieldSequence = 5, trimRetorno = true)
	private String cicsTd;

	@CicsString(fieldLenght = 8, fieldSequence = 6, trimRetorno = true)
	private String cicsPrograma;

	@CicsString(fieldLenght = 1, fieldSequence = 7, trimRetorno = true)
	private String entradaPresente;

	/**
	 * Five digits cap this size at 99999. saidaTamanho and saidaTamanhoGerado declare the same
	 * width.
	 */
	@CicsInteger(fieldLenght = 5, fieldSequence = 8)
	private Integer entradaTamanho;

	@CicsString(fieldLenght = 1, fieldSequence = 9, trimRetorno = true)
	private String saidaPresente;

	@CicsInteger(fieldLenght = 5, fieldSequence = 10)
	private Integer saidaTamanho;

	@CicsInteger(fieldLenght = 5, fieldSequence = 11)
	private Integer saidaTamanhoGerado;

	@CicsString(fieldLenght = 8, fieldSequence = 12, trimRetorno = true)
	private String tipoSeguranca;

	@CicsString(fieldLenght = 8, fieldSequence = 13, trimRetorno = true)
	private String classeSeguranca;

	/**
	 * Declared as a four-digit Integer, while empresa in sequence 18 is a four-character String.
	 * The setters do not convert between the two.
	 */
	@CicsInteger(fieldLenght = 4, fieldSequence = 14)
	private Integer funcionarioEmpresa;

	/**
	 * Nine digits reach 999,999,999, which still fits in Integer (maximum 2,147,483,647). A tenth
	 * digit could exceed that range.
	 */
	@CicsInteger(fieldLenght = 9, fieldSequence = 15)
	private Integer funcionarioMatricula;

	@CicsString(fieldLenght = 10, fieldSequence = 16, trimRetorno = true)
	private String funcionarioSenha;

	@CicsString(fieldLenght = 4, fieldSequence = 17, trimRetorno = true)
	private String codigoTransacao;

	@CicsString(fieldLenght = 4, fieldSequence = 18, trimRetorno = true)
	private String empresa;

	@CicsString(fieldLenght = 4, fieldSequence = 19, trimRetorno = true)
	private String filial;

	@CicsString(fieldLenght = 1, fieldSequence = 20, trimRetorno = true)
	private String funcionarioPontoAtividade;

	@CicsString(fieldLenght = 4, fieldSequence = 21, trimRetorno = true)
	private String funcionarioCodigoDepartamento;

	@CicsString(fieldLenght = 1, fieldSequence = 22, trimRetorno = true)
	private String funcionarioSituacaoValidacao;

	@CicsString(fieldLenght = 1, fieldSequence = 23, trimRetorno = true)
	private String contextoPresente;

	@CicsString(fieldLenght = 8, fieldSequence = 24, trimRetorno = true)
	private String logErroCicsNome;

	/**
	 * This is a primitive int, so it reads 0 rather than null when never assigned, unlike the
	 * Integer fields here. Eight digits reach 99,999,999, which is well within int range.
	 */
	@CicsInteger(fieldLenght = 8, fieldSequence = 25)
	private int logErroProtocolo;

	@CicsString(fieldLenght = 48, fieldSequence = 26, trimRetorno = true)
	private String token;

	/**
	 * Declared as filler and the widest field: 900 of the 1199 declared characters, against 299
	 * for all other fields combined.
	 */
	@CicsString(fieldLenght = 900, fieldSequence = 27, trimRetorno = true, isFiller = true)
	private String expansao;

	/**
	 * Construtor que inicializa objeto
	 * 
	 */
	public BookAdapter() {
	}

	/**
	 * Get valor do codigo de retorno do Adapter
	 * 
	 * @return Código de Retorno do Adapter
	 */
	public Integer getCodigoRetornoAdapter() {
		// The field is an Integer rather than an int, so this returns null until a value is
		// assigned.
		return codigoRetornoAdapter;
	}

	/**
	 * Set código de retorno do Adapter
	 * 
	 * @param codigoRetornoAdapter
	 */
	public void setCodigoRetornoAdapter(Integer codigoRetornoAdapter) {
		this.codigoRetornoAdapter = codigoRetornoAdapter;
	}

	/**
	 * Get valor do código de motivo retorno do Adapter
	 * 
	 * @return Código do Motivo do Retorno do Adapter
	 */
	public Integer getCodigoMotivoRetornoAdapter() {
		return codigoMotivoRetornoAdapter;
	}

	/**
	 * Set código de motivo de retorno do Adapter
	 * 
	 * @param codigoMotivoRetornoAdapter
	 */
	public void setCodigoMotivoRetornoAdapter(Integer codigoMotivoRetornoAdapter) {
		this.codigoMotivoRetornoAdapter = codigoMotivoRetornoAdapter;
	}

	/**
	 * Get valor de "mensagem"
	 * 
	 * @return Mensagem 
	 */
	public String getMensagem() {
		return mensagem;
	}

	/**
	 * Set valor de "mensagem"
	 * 
	 * @param mensagem
	 */
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	/**
	 * Get valor do "eyecatcher"
	 * 
	 * @return
	 */
	public String getEyecatcher() {
		return eyecatcher;
	}

	/**
	 * Set valor do "eyecatcher"
	 * 
	 * @param eyecatcher
	 */
	public void setEyecatcher(String eyecatcher) {
		this.eyecatcher = eyecatcher;
	}

	/**
	 * Get valor do "cics TD (Transient Data)"
	 * 
	 * @return "cicsTd"
	 */
	public String getCicsTd() {
		return cicsTd;
	}

	/**
	 * Set valor do "cicsTd"
	 * 
	 * @param cicsTd
	 */
	public void setCicsTd(String cicsTd) {
		this.cicsTd = cicsTd;
	}

	/**
	 * Get valor do "cicsPrograma"
	 * 
	 * @return
	 */
	public String getCicsPrograma() {
		return cicsPrograma;
	}

	/**
	 * Set valor de "cicsPrograma"
	 * 
	 * @param cicsPrograma
	 */
	public void setCicsPrograma(String cicsPrograma) {
		this.cicsPrograma = cicsPrograma;
	}

	/**
	 * Get valor da "entradaPresente"
	 * 
	 * @return
	 */
	public String getEntradaPresente() {
		return entradaPresente;
	}

	/**
	 * Set valor da "entradaPresente"
	 * 
	 * @param entradaPresente
	 */
	public void setEntradaPresente(String entradaPresente) {
		this.entradaPresente = entradaPresente;
	}

	/**
	 * Get valor da "entradaTamaho"
	 * 
	 * @return "entradaTamanho"
	 */
	public Integer getEntradaTamanho() {
		// Returns null until set. Values above 99999 do not fit the five digits the annotation
		// declares.
		return entradaTamanho;
	}

	/**
	 * Set valor da "entradaTamanho"
	 * 
	 * @param entradaTamanho
	 */
	public void setEntradaTamanho(Integer entradaTamanho) {
		this.entradaTamanho = entradaTamanho;
	}

	/**
	 * Get valor da "saidaPresente"
	 * 
	 * @return "saidaPresente"
	 */
	public String getSaidaPresente() {
		return saidaPresente;
	}

	/**
	 * Set valor da "saidaPresente"
	 * 
	 * @param saidaPresente
	 */
	public void setSaidaPresente(String saidaPresente) {
		this.saidaPresente = saidaPresente;
	}

	/**
	 * Get valor de "saidaTamanho"
	 * 
	 * @return "saidaTamanho"
	 */
	public Integer getSaidaTamanho() {
		return saidaTamanho;
	}

	/**
	 * Set valor de "saidaTamanho"
	 * 
	 * @param saidaTamanho
	 */
	public void setSaidaTamanho(Integer saidaTamanho) {
		this.saidaTamanho = saidaTamanho;
	}

	/**
	 * Get valor do "saidaTamanhoGerado"
	 * 
	 * @return "saidaTamanhoGerado"
	 */
	public Integer getSaidaTamanhoGerado() {
		return saidaTamanhoGerado;
	}

	/**
	 * Set valor do "saidaTamanhoGerado"
	 * 
	 * @param saidaTamanhoGerado
	 */
	public void setSaidaTamanhoGerado(Integer saidaTamanhoGerado) {
		this.saidaTamanhoGerado = saidaTamanhoGerado;
	}

	/**
	 * Get valor do "tipoSeguranca"
	 * 
	 * @return "tiposeguranca"
	 */
	public String getTipoSeguranca() {
		return tipoSeguranca;
	}

	/**
	 * Set valor do "tipoSeguranca"
	 * 
	 * @param tipoSeguranca
	 */
	public void setTipoSeguranca(String tipoSeguranca) {
		this.tipoSeguranca = tipoSeguranca;
	}

	/**
	 * Get valor do "classeSeguranca"
	 * 
	 * @return "classeSeguranca"
	 */
	public String getClasseSeguranca() {
		return classeSeguranca;
	}

	/**
	 * Set valor do "classeSeguranca"
	 * 
	 * @param classeSeguranca
	 */
	public void setClasseSeguranca(String classeSeguranca) {
		this.classeSeguranca = classeSeguranca;
	}

	/**
	 * Get valor do "funcionarioEmpresa"
	 * 
	 * @return "funcionarioEmpresa"
	 */
	public Integer getFuncionarioEmpresa() {
		return funcionarioEmpresa;
	}

	/**
	 * Set valor do "funcionarioEmpresa"
	 * 
	 * @param funcionarioEmpresa
	 */
	public void setFuncionarioEmpresa(Integer funcionarioEmpresa) {
		this.funcionarioEmpresa = funcionarioEmpresa;
	}

	/**
	 * Get valor do "funcionarioMatricula"
	 * 
	 * @return "funcionarioMatricula"
	 */
	public Integer getFuncionarioMatricula() {
		return funcionarioMatricula;
	}

	/**
	 * Set valor do "funcionarioMatricula"
	 * 
	 * @param funcionarioMatricula
	 */
	public void setFuncionarioMatricula(Integer funcionarioMatricula) {
		this.funcionarioMatricula = funcionarioMatricula;
	}

	/**
	 * Get valor do "funcionarioSenha"
	 * 
	 * @return "funcionarioSenha"
	 */
	public String getFuncionarioSenha() {
		return funcionarioSenha;
	}

	/**
	 * Set valor do "funcionarioSenha"
	 * 
	 * @param funcionarioSenha
	 */
	public void setFuncionarioSenha(String funcionarioSenha) {
		this.funcionarioSenha = funcionarioSenha;
	}

	/**
	 * Get valor do "codigoTransacao"
	 * 
	 * @return "codigoTransacao"
	 */
	public String getCodigoTransacao() {
		return codigoTransacao;
	}

	/**
	 * Set valor do "codigoTransacao"
	 * 
	 * @param codigoTransacao
	 */
	public void setCodigoTransacao(String codigoTransacao) {
		this.codigoTransacao = codigoTransacao;
	}

	/**
	 * Get valor da "empresa"
	 * 
	 * @return "empresa"
	 */
	public String getEmpresa() {
		return empresa;
	}

	/**
	 * Set valor da "empresa"
	 * 
	 * @param empresa
	 */
	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	/**
	 * Get valor da "filial"
	 * 
	 * @return "filial"
	 */
	public String getFilial() {
		return filial;
	}

	/**
	 * Set valor da "filial"
	 * 
	 * @param filial
	 */
	public void setFilial(String filial) {
		this.filial = filial;
	}

	/**
	 * Get valor de "funcionarioPontoAtividade"
	 * 
	 * @return "funcionarioPontoAtividade"
	 */
	public String getFuncionarioPontoAtividade() {
		return funcionarioPontoAtividade;
	}

	/**
	 * Set valor do "funcionarioPontoAtividade"
	 * 
	 * @param funcionarioPontoAtividade
	 */
	public void setFuncionarioPontoAtividade(String funcionarioPontoAtividade) {
		this.funcionarioPontoAtividade = funcionarioPontoAtividade;
	}

	/**
	 * Get valor do "funcionarioCodigoDepartamento"
	 * 
	 * @return "funcionarioCodigoDepartamento"
	 */
	public String getFuncionarioCodigoDepartamento() {
		return funcionarioCodigoDepartamento;
	}

	/**
	 * Set valor do "funcionarioCodigoDepartamento"
	 * 
	 * @param funcionarioCodigoDepartamento
	 */
	public void setFuncionarioCodigoDepartamento(String funcionarioCodigoDepartamento) {
		this.funcionarioCodigoDepartamento = funcionarioCodigoDepartamento;
	}

	/**
	 * Get valor da variável "funcinarioSituacaoValidação"
	 * 
	 * @return "funcionarioSituacaoValidacao"
	 */
	public String getFuncionarioSituacaoValidacao() {
		return funcionarioSituacaoValidacao;
	}

	/**
	 * Set valor de "funcionarioSituacaoValidação"
	 * 
	 * @param funcionarioSituacaoValidacao
	 */
	public void setFuncionarioSituacaoValidacao(String funcionarioSituacaoValidacao) {
		this.funcionarioSituacaoValidacao = funcionarioSituacaoValidacao;
	}

	/**
	 * Get valor da variável "contextoPresente"
	 * 
	 * @return "contextoPresente"
	 */
	public String getContextoPresente() {
		return contextoPresente;
	}

	/**
	 * Set valor da variável "contextoPresente"
	 * 
	 * @param contextoPresente
	 */
	public void setContextoPresente(String contextoPresente) {
		this.contextoPresente = contextoPresente;
	}

	/**
	 * Get valor da variável "logErroCicsNome"
	 * 
	 * @return "logErrocicsNome"
	 */
	public String getLogErroCicsNome() {
		return logErroCicsNome;
	}

	/**
	 * Set valor da variável "logErroCicsNome"
	 * 
	 * @param logErroCicsNome
	 */
	public void setLogErroCicsNome(String logErroCicsNome) {
		this.logErroCicsNome = logErroCicsNome;
	}

	/**
	 * Get valor da variável "logErroProtocolo"
	 * 
	 * @return "logErroProtocolo"
	 */
	public int getLogErroProtocolo() {
		// Returns 0 when nothing was assigned, never null.
		return logErroProtocolo;
	}

	/**
	 * Set valor da variável "logErroProtocolo"
	 * 
	 * @param logErroProtocolo
	 */
	public void setLogErroProtocolo(int logErroProtocolo) {
		this.logErroProtocolo = logErroProtocolo;
	}

	/**
	 * Get valor da variável "token"
	 * 
	 * @return "token"
	 */
	public String getToken() {
		return token;
	}

	/**
	 * Set valor da variável "token"
	 * 
	 * @param token
	 */
	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Get valor da variável "expansão"
	 * 
	 * @return "expansão"
	 */
	public String getExpansao() {
		return expansao;
	}

	/**
	 * Set valor da variável "expansão"
	 * 
	 * @param expansao
	 */
	public void setExpansao(String expansao) {
		this.expansao = expansao;
	}
}
