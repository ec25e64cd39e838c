package br.com.drareza.cicscc.mapping;

import br.com.drareza.cics.dto.DTOCicsI;
import br.com.drareza.cics.exception.CicsException;
import br.com.drareza.cics.exception.CicsParseException;
import br.com.drareza.cics.parameters.CicsParameterBase;
import br.com.drareza.cics.util.CicsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/*
 * Classe para geração/conversão de atos cics posicionais
 * utilizando dto para formar o ato
 */
@SuppressWarnings("unchecked")
public class PositionalCicsMapping<V extends DTOCicsI> implements CicsMappingI<V> {
	private static final Logger logger = Logger.getLogger(PositionalCicsMapping.class);

	/* total de caracteres recebidos em fromString */
	private static long charCount = 0;
	
	
	public PositionalCicsMapping() {
	}
	
	
	/*
	 * onde esta o dto com dados e posicao
	 */
	@SuppressWarnings("rawtypes")
	public String toString(V value) throws CicsParseException {
		
		/*recupera os atributos ordenados por posicao*/
		TreeMap<Integer, CicsParameterBase<?>> treeMapAttributes = CicsUtil.recoverSortedAttributes(value.getClass(), null);
		
		/*gera o conteudo formatado com base na lista de atributos e dto*/
		return CicsUtil.generateFormattedContent(value, treeMapAttributes);
	}
	
	
	/*
	 * conteudo cics com dados já posicionados
	 */
	public List<V> fromString(String content, Class<V> dtoClass)
			throws CicsException, CicsParseException {
		
		try {

			// Added before parsing, so contents that fail are still counted. The total is static
			// and shared by every instance. A null content fails here and ends up as
			// CicsParseException.
			charCount += content.length();
		
			// dtoClass needs an accessible no-argument constructor.
			V dto = dtoClass.newInstance();
			
			TreeMap<Integer, CicsParameterBase<?>> treeMapAttributes = CicsUtil.recoverSortedAttributes(dtoClass, null);
			
			dto = (V) CicsUtil.generateFormattedContent(dto, content, treeMapAttributes);
	
			// Always a one-element list, since each content yields exactly one DTO.
			List<V> lista = new ArrayList<V>();
			lista.add(dto);
			
			return lista;
			
		} catch (Exception e) {

			// Every failure, including reflection errors, is logged and rethrown as
			// CicsParseException.
			logger.error("error: "  + e.getMessage(), e);			
			throw new CicsParseException(e);
		}
		
	}

}
