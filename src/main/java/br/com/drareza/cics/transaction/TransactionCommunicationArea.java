package br.com.drareza.cics.transaction;

import br.com.drareza.cics.parameters.CicsParameterBase;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Classe generica para pacote da area de comunicacao.<br/>
 * Na mesma classe pode-se definir um pacote de comunicacao de tamanho fixo ou pacote
 * com tamanho variavel.
 *
 */
public class TransactionCommunicationArea {

    /** Usado como armazenamento interno como forma de garantir a ordem de parametros */
    private Map<String, CicsParameterBase<?>> parametrosMapByName = new LinkedHashMap<String, CicsParameterBase<?>>();

    /**
     * Fixed-length layout by default.
     */
    private boolean tamanhoVariavel = false;
    /**
     * Read only in variable mode; stays null until set.
     */
    private String delimitador;


    public TransactionCommunicationArea() {
    }

    /**
     * Parameters keep the order passed, and that order is the field order in the content string.
     */
    public TransactionCommunicationArea(CicsParameterBase<?>... parametros) {
        for (CicsParameterBase<?> p : parametros) {
            addParametro(p);
        }
    }

    public boolean isTamanhoVariavel() {
        return tamanhoVariavel;
    }

    public void setTamanhoVariavel(boolean tamanhoVariavel) {
        this.tamanhoVariavel = tamanhoVariavel;
    }

    public String getDelimitador() {
        return delimitador;
    }

    public void setDelimitador(String delimitador) {
        this.delimitador = delimitador;
    }

    /**
     * Keyed by name; a repeated name replaces the earlier parameter but keeps its original
     * position.
     */
    public void addParametro(CicsParameterBase<?> parametro) {
        getParametrosMapByName().put(parametro.getNome(), parametro);
    }

    /**
     * Retorna conteudo da area de comunicacao como string.
     * Se {@link #tamanhoVariavel} for <code>true</code>, cada campo e seguido
     * pelo delimitador.<br/>
     * Se {@link #tamanhoVariavel} for <code>false</code>, os campos formatados
     * sao concatenados na forma fixa, cada um em sua posicao na string.
     *
     * @return string com conteudo.
     * @see #setConteudo(String)
     */
    public String getConteudoAsString() {
        StringBuilder sb = new StringBuilder();
        for (CicsParameterBase<?> p : getParametros()) {
            if (!tamanhoVariavel) {
                sb.append(p.getFormatado(this));
            } else {
                // In variable mode the delimiter also follows the last field, and a null delimiter
                // is appended as "null".
                sb.append(p.getFormatado(this)).append(getDelimitador());
            }
        }
        return sb.toString();
    }

    /**
     * Configura pacote com valores passados como uma string.
     * Caso {@link #tamanhoVariavel} seja <code>false</code> a string passada como argumento deve ter o
     * tamanho fixo ({@link #getTamanho()}), cada campo estara em uma determinada posicao.
     * Caso {@link #tamanhoVariavel} seja <code>true</code> a string devera ser variavel,um delimitador
     * {@link #getDelimitador()} deve estar presente entre os campos.
     *
     * @param conteudo Conteudo do pacote a ser configurado.
     * @throws IllegalArgumentException Caso {@link #tamanhoVariavel} seja <code>false</code> e a string tenha o
     * tamanho diverente de {@link #getTamanho()} ou o valor de conteudo for null.
     * @see #getConteudoAsString()
     * @see #getTamanho()
     */
    public void setConteudo(String conteudo) {
        if (conteudo == null) {
            throw new IllegalArgumentException("O conteudo passado como parametro não pode ser null.");
        }

        if (!tamanhoVariavel) {
            // Fields sized 3 and 5 require exactly 8 characters; delimiters are never counted.
            if (conteudo.length() != getTamanho()) {
                throw new IllegalArgumentException(
                    String.format("O tamanho[%s] do conteudo passado como parametro é incompativel com o tamanho[%s] da area de comunicação.",
                        conteudo.length(), getTamanho()));
            }
            int posInicial = 0;
            int posFinal = 0;
            for (CicsParameterBase<?> p : getParametros()) {
                // Each field takes the next getTamanho characters: sizes 3 and 5 read [0,3) and
                // then [3,8).
                posFinal = posInicial + p.getTamanho();
                p.converterValor(conteudo.substring(posInicial, posFinal));
                posInicial = posFinal;
            }
        } else {
            // splitPreserveAllTokens keeps the empty token of an empty field, so token i stays
            // with the i-th parameter; fewer tokens than parameters throws
            // ArrayIndexOutOfBoundsException, and extra tokens, such as the empty one after the
            // trailing delimiter, are ignored.
            String[] strs = StringUtils.splitPreserveAllTokens(conteudo, delimitador);
            int i = 0;
            for (CicsParameterBase<?> p : getParametros()) {
                p.converterValor(strs[i++]);
            }
        }
    }

    /**
     * Limpa todos os parametros
     */
    public void limpar() {
        for (CicsParameterBase<?> p : getParametros()) {
            p.limpar();
        }
    }

    /**
     * Retorna tamanho total da area de comunicacao
     * @return Tamanho da area de comunicacao.
     */
    public int getTamanho() {
        // Sum of the field sizes only, with no delimiters.
        int tamanho = 0;
        for (CicsParameterBase<?> p : getParametros()) {
            tamanho += p.getTamanho();
        }
        return tamanho;
    }

    /**
     * Unchecked cast: the caller chooses R, and a wrong type fails only when the value is used. An
     * unknown name returns null.
     */
    @SuppressWarnings("unchecked")
    public <R> CicsParameterBase<R> getParemetro(String name) {
        return (CicsParameterBase<R>) getParametrosMapByName().get(name);
    }

    protected Map<String, CicsParameterBase<?>> getParametrosMapByName() {
        return parametrosMapByName;
    }

    /**
     * Field order then follows the iteration order of the map given.
     */
    protected void setParametrosMapByName(Map<String, CicsParameterBase<?>> parametrosMapByName) {
        this.parametrosMapByName = parametrosMapByName;
    }

    public Collection<CicsParameterBase<?>> getParametros() {
        return getParametrosMapByName().values();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getName()).append("{");
        // The counter places ", " between entries but not after the last one.
        long s = getParametros().size();
        long i = 1;
        for (CicsParameterBase<?> parametro : getParametros()) {
            sb.append(parametro.toString());
            if (i < s)
                sb.append(", ");
            i++;
        }
        sb.append("}");
        return sb.toString();
    }
}
