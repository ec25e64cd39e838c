/*
 * Converts objects whose fields carry the Cics annotations to and from text, either fixed-width or
 * split by a pipe delimiter. recoverSortedAttributes reflects over a class and its superclasses
 * and turns each annotated field into a parameter descriptor, keyed by the field's declared
 * sequence. It caches the result per class name and hands out cloned descriptors. The
 * String-returning generateFormattedContent copies field values into those descriptors and lets
 * TransactionCommunicationArea build the text. The Object-returning overload walks the same map in
 * sequence order, cuts or splits the content, converts each piece and writes it back into the
 * matching field.
 */
package br.com.drareza.cics.util;

import br.com.drareza.cics.annotation.Cics;
import br.com.drareza.cics.annotation.CicsBigDecimal;
import br.com.drareza.cics.annotation.CicsBigInteger;
import br.com.drareza.cics.annotation.CicsDate;
import br.com.drareza.cics.annotation.CicsInteger;
import br.com.drareza.cics.annotation.CicsList;
import br.com.drareza.cics.annotation.CicsLong;
import br.com.drareza.cics.annotation.CicsString;
import br.com.drareza.cics.dto.DTOCicsI;
import br.com.drareza.cics.dto.NumeroOcorrenciasVariavelCallbackI;
import br.com.drareza.cics.enumerator.EnumExceptionMap;
import br.com.drareza.cics.exception.CicsParseException;
import br.com.drareza.cics.parameters.CicsParameterBase;
import br.com.drareza.cics.parameters.CicsParameterBigDecimal;
import br.com.drareza.cics.parameters.CicsParameterBigInteger;
import br.com.drareza.cics.parameters.CicsParameterDate;
import br.com.drareza.cics.parameters.CicsParameterInteger;
import br.com.drareza.cics.parameters.CicsParameterList;
import br.com.drareza.cics.parameters.CicsParameterLong;
import br.com.drareza.cics.parameters.CicsParameterString;
import br.com.drareza.cics.transaction.TransactionCommunicationArea;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class CicsUtil {
	private static Logger logger = Logger.getLogger(CicsUtil.class);

	public static final String SAP_ARQUIVO_HEADER_ID = "F0";

	public static final String SAP_ARQUIVO_TRAILER_ID = "F9";
	public static final String SAP_DOCUMENTO_HEADER_ID = "G0";
	public static final String SAP_DOCUMENTO_TRAILER_ID = "G9";
	public static final String SAP_DOCUMENTO_ITEM_ID = "D0";
	public static final String SAP_DOCUMENTO_MOEDA = "BRL";
	public static final String SAP_DATE_FORMAT = "yyyyMMdd";
	public static final String SAP_HOUR_FORMAT = "HHmmss";
	public static final String SAP_MONTH_FORMAT = "MM";
	public static final String SAP_YEAR_FORMAT = "yyyy";
	/**
	 * Once the cache holds more than this many classes, each new put evicts the oldest inserted
	 * key, since LinkedHashMap keeps insertion order.
	 */
	private static final int CACHE_MAX_SIZE = 1000;
	/**
	 * Keyed by class name and holding the master maps; callers only ever receive clones of them,
	 * so values stored during a conversion stay out of the cached descriptors.
	 */
	public static final LinkedHashMap<String, TreeMap<Integer, CicsParameterBase<?>>> cacheSortedAttributesMap = 
			new LinkedHashMap<String, TreeMap<Integer, CicsParameterBase<?>>>();

	/**
	 * Recupera os atributos ordenados pela sequencia das anotacoes.
	 * Sem matchString o resultado e guardado em cache e devolvido como copia.
	 * @param clazz
	 * @param matchString prefixo dos nomes de campo a considerar, ou null para todos
	 * @throws CicsParseException 
	 */
	public static TreeMap<Integer, CicsParameterBase<?>> recoverSortedAttributes(
			Class<? extends DTOCicsI> clazz,
			String matchString)  throws CicsParseException{
		
		// The cache is used only for whole-class lookups; filtered lookups are neither read from
		// nor written to it. A failing clone here is only logged and falls through to a fresh
		// build.
		if (clazz != null && matchString == null) {
			try {
				TreeMap<Integer, CicsParameterBase<?>> cachedTreeMap = cacheSortedAttributesMap.get(clazz.getName());
				if (cachedTreeMap != null) 
					return cloneSortedAttributes(clazz, cachedTreeMap);
			} catch (Exception e) {
				logger.error("Erro recuperando CACHE: " + e.getMessage(), e);
			}
		}
			
		TreeMap<Integer, CicsParameterBase<?>> treeMapAttributes = 
					new TreeMap<Integer, CicsParameterBase<?>>();
		CicsParameterBase<?> cicsParamBase = null;
        int sequence = 0;
        String attributeName = null;
		try {
			// Subclass fields come before superclass fields, but order here does not matter
			// because the TreeMap sorts by annotation sequence.
			for (Field element : getAllFields(new ArrayList<Field>(), clazz)) {
                // Prefix filter: with matchString "ab", a field "abc" is kept and "xabc" is
                // skipped.
                if (matchString != null && !element.getName().startsWith(matchString)) 
                	continue;
                // Reset per field so that a field with none of the recognised annotations keeps
                // sequence 0 and is dropped at the check below, even though cicsParamBase still
                // holds the previous descriptor.
                sequence = 0;
                attributeName = element.getName();
                
				// Because this is an else-if chain, a field carrying several annotations uses the
				// first match in the order Date, Integer, String, Long, BigDecimal, BigInteger,
				// List.
				if (element.isAnnotationPresent(CicsDate.class)) {
					CicsDate objAnnotation = element.getAnnotation(CicsDate.class);
                    sequence = objAnnotation.fieldSequence();
					cicsParamBase = new CicsParameterDate(attributeName,
                            objAnnotation.fieldLenght(),
                            objAnnotation.fieldPattern(),
                            objAnnotation.fieldRepeater());
				} else if (element.isAnnotationPresent(CicsInteger.class)) {
					CicsInteger objAnnotation = element.getAnnotation(CicsInteger.class);
                    sequence = objAnnotation.fieldSequence();
					cicsParamBase = new CicsParameterInteger(attributeName,
							objAnnotation.fieldLenght(),
							objAnnotation.fieldRepeater(),
							objAnnotation.direction(),
							objAnnotation.defaultValueForBlank());
				} else if (element.isAnnotationPresent(CicsString.class)) {
					CicsString objAnnotation = element.getAnnotation(CicsString.class);
                    sequence = objAnnotation.fieldSequence();
					cicsParamBase = new CicsParameterString(attributeName, 
							objAnnotation.fieldLenght(),
							objAnnotation.truncateToMaxLenth(),
							objAnnotation.fieldRepeater(), objAnnotation.trimRetorno(),
							objAnnotation.direction(),
                            objAnnotation.isFiller());
				} else if (element.isAnnotationPresent(CicsLong.class)) {
					CicsLong objAnnotation = element.getAnnotation(CicsLong.class);
                    sequence = objAnnotation.fieldSequence();
					cicsParamBase = new CicsParameterLong(attributeName, 
							objAnnotation.fieldLenght(),
							objAnnotation.fieldRepeater(),
							objAnnotation.defaultValueForBlank());
				} else if (element.isAnnotationPresent(CicsBigDecimal.class)) {
					CicsBigDecimal objAnnotation = element.getAnnotation(CicsBigDecimal.class);
                    sequence = objAnnotation.fieldSequence();
					cicsParamBase = new CicsParameterBigDecimal(attributeName, 
							objAnnotation.fieldLenght(),
							objAnnotation.quantidadeCasasDecimais(),
							objAnnotation.fieldRepeater(), 
							objAnnotation.roundingMode(), 
							objAnnotation.defaultValueForBlank());
				} else if (element.isAnnotationPresent(CicsBigInteger.class)) {
					CicsBigInteger objAnnotation = element.getAnnotation(CicsBigInteger.class);
                    sequence = objAnnotation.fieldSequence();
					cicsParamBase = new CicsParameterBigInteger(attributeName, 
							objAnnotation.fieldLenght(),
							objAnnotation.fieldRepeater(),
							objAnnotation.nullable());
				} else if (element.isAnnotationPresent(CicsList.class)) {
					CicsList objAnnotation = element.getAnnotation(CicsList.class);
                    sequence = objAnnotation.fieldSequence();
					// The item class is read from the generic type, so a raw List fails with
					// CICS_LIST_TYPE_NOT_INCLUDED, which the outer catch wraps again.
					Type genericType = element.getGenericType();
					if (!(genericType instanceof ParameterizedType))
						throw new CicsParseException(EnumExceptionMap.CICS_LIST_TYPE_NOT_INCLUDED.getKey());
					
					// The first type argument is taken as the item class through an unchecked
					// cast.
					Class<? extends DTOCicsI> classeItemLista = (Class<? extends DTOCicsI>)((ParameterizedType)genericType).getActualTypeArguments()[0]; 
					// A concrete class named in the annotation replaces the generic type. DTOCicsI
					// itself, null or any interface leaves the generic type in place.
					if (!DTOCicsI.class.equals(objAnnotation.classeImplementacaoItemLista()) &&
							objAnnotation.classeImplementacaoItemLista() != null &&
							!objAnnotation.classeImplementacaoItemLista().isInterface())
						classeItemLista = objAnnotation.classeImplementacaoItemLista();
					// The item width is the sum of the item class's field widths, recovered
					// recursively (and cached). For example, widths 10 and 5 give 15, and with 3
					// occurrences the list is declared 45 wide.
					int tamanhoItem = 0;
					for (CicsParameterBase<?> param : recoverSortedAttributes(classeItemLista, null).values()) 
						tamanhoItem += param.getTamanho(); 
					cicsParamBase = new CicsParameterList(attributeName, 
							objAnnotation.ocorrencias(),
							classeItemLista,
							objAnnotation.ocorrencias() * tamanhoItem,
							objAnnotation.isNumeroOcorrenciasVariavel(),
					        objAnnotation.isIgnorarLinhasBrancosZeros());
				}
                // Sequence 0 means "not mapped". Two fields with the same sequence, even in
                // different classes of the hierarchy, raise CICS_DUPLICATED_SEQUENCE.
                if (sequence != 0) {
                    if (treeMapAttributes.get(sequence) != null) 
                        throw new CicsParseException(EnumExceptionMap.CICS_DUPLICATED_SEQUENCE.getKey());
                    else 
                        treeMapAttributes.put(
                                sequence, cicsParamBase);
                }
			}
		} catch (Exception e) {
			// Every failure, including the CicsParseExceptions thrown above, is logged and wrapped
			// in a new CicsParseException.
			logger.error("error: "+e.getMessage(), e);
			throw new CicsParseException(e);
		}
		
		if (clazz != null && matchString == null) {
			try {
                // The freshly built map itself becomes the cached master; the caller receives a
                // clone of it below.
                synchronized(cacheSortedAttributesMap) {
                    cacheSortedAttributesMap.put(clazz.getName(), treeMapAttributes);
                    // descarta a entrada mais antiga ao exceder o limite
                    if (cacheSortedAttributesMap.size() > CACHE_MAX_SIZE) 
                        cacheSortedAttributesMap.remove(cacheSortedAttributesMap.keySet().iterator().next());
                }
				return cloneSortedAttributes(clazz, treeMapAttributes);
			}
			catch (CloneNotSupportedException e) {
				// If cloning fails, the entry is removed so the next call rebuilds it, and the
				// caller gets the map itself, which is then no longer shared with the cache.
				cacheSortedAttributesMap.remove(clazz.getName());
				logger.error("Erro recuperando CACHE: " + e.getMessage(), e);
                return treeMapAttributes;
			}
		}
		return treeMapAttributes;
	}

	/**
	 * Builds a new TreeMap with the same sequence keys, holding each descriptor's clone().
	 */
	private static TreeMap<Integer, CicsParameterBase<?>> cloneSortedAttributes(Class<? extends DTOCicsI> clazz, 
			TreeMap<Integer, CicsParameterBase<?>> cachedTreeMap) throws CloneNotSupportedException {
		TreeMap<Integer, CicsParameterBase<?>> novoTreeMap = new TreeMap<Integer, CicsParameterBase<?>>();
		for (Map.Entry<Integer, CicsParameterBase<?>> cachedEntry : cachedTreeMap.entrySet()) {
			CicsParameterBase<?> cachedElement = cachedEntry.getValue();
			@SuppressWarnings("unchecked")
			CicsParameterBase<?> clone = (CicsParameterBase<?>)cachedElement.clone();
			novoTreeMap.put(cachedEntry.getKey(), clone);
		}
		return novoTreeMap;
	}

	/**
	 * Monta o conteudo formatado a partir dos valores dos atributos do objeto.
	 * @param obj
	 * @param treeMapAttributes
	 * @throws CicsParseException
	 */
	public static String generateFormattedContent(
			Object obj, TreeMap<Integer, CicsParameterBase<?>> treeMapAttributes) 
					throws CicsParseException {
		String delimiter = null;
	    TransactionCommunicationArea objComArea;
		try {
			Collection<CicsParameterBase<?>> itemParamColl = new ArrayList<CicsParameterBase<?>>(20);
	
			// A null obj fails here with a NullPointerException, which the catch below wraps as
			// CicsParseException.
			if (!obj.getClass().isAnnotationPresent(Cics.class)) 
				throw new CicsParseException(EnumExceptionMap.CICS_ANNOTATION_NOT_INCLUDED.getKey());
			Cics cics = obj.getClass().getAnnotation(Cics.class);
			// A blank or empty delimiter becomes null, which selects fixed-width layout; the only
			// non-blank delimiter accepted is "|".
			delimiter = trim(cics.delimiter());
            if (delimiter != null && !delimiter.equals("|"))
                throw new CicsParseException(EnumExceptionMap.CICS_DELIMITER_NOT_SUPPORTED.getKey()); 
			
			for (Map.Entry<Integer, CicsParameterBase<?>> element : treeMapAttributes.entrySet()) {
				// The field is found by the descriptor's name through the class hierarchy.
				Object attributeValue = getPropertyByReflection(obj, element);
				// Cleared first so a null field does not keep a value left from an earlier use of
				// the same descriptor.
				element.getValue().setValor(null);
				if (attributeValue != null)
					element.getValue().setValor(attributeValue);
				itemParamColl.add(element.getValue());
			}
			// An empty attribute map yields CICS_PARAMETERS_NULL instead of an empty content.
			if (itemParamColl.size() == 0) 
				throw new CicsParseException(EnumExceptionMap.CICS_PARAMETERS_NULL.getKey()); 
			CicsParameterBase<?>[] itemParamArray = new CicsParameterBase[0];
			itemParamArray = itemParamColl.toArray(itemParamArray);
			objComArea = new TransactionCommunicationArea(itemParamArray);
			// With a delimiter the area is variable-length and joined by it; without one, every
			// field takes its declared width.
			if (delimiter != null) {
				objComArea.setDelimitador(delimiter);
				objComArea.setTamanhoVariavel(true);
			} else
				objComArea.setTamanhoVariavel(false);
		} catch(Exception e) {
			logger.error("error: "+e.getMessage(), e);
			throw new CicsParseException(e);
		}
		// Reached only when the try finished, since the catch always rethrows, so objComArea is
		// set here.
		return objComArea.getConteudoAsString();
	}

	private static Object getPropertyByReflection(Object obj, Map.Entry<Integer, CicsParameterBase<?>> element) 
			throws IllegalAccessException, NoSuchFieldException {
        // The field may be declared in a superclass, as getAllFields collects them.
        Field field = getDeclaredField(obj.getClass(), element.getValue().getNome());
        // The previous accessibility flag is restored after reading so the Field object's state is
        // left as found.
        boolean accessible = field.isAccessible();
        field.setAccessible(true);
        Object attributeValue = field.get(obj);
        field.setAccessible(accessible);
		return attributeValue;
	}

    private static void setPropertyByReflection(Object obj,
                                                  String nome, Object valor) 
    		throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, SecurityException {
        Field field = getDeclaredField(obj.getClass(), nome);
        boolean accessible = field.isAccessible();
        field.setAccessible(true);
        field.set(obj, valor);
        field.setAccessible(accessible);
    }

	/**
	 * Looks the field up in the class first, then in each superclass.
	 */
	private static Field getDeclaredField(Class<?> clazz, String nome) throws NoSuchFieldException {
		try {
			return clazz.getDeclaredField(nome);
		} catch (NoSuchFieldException e) {
			if (clazz.getSuperclass() == null)
				throw e;
			return getDeclaredField(clazz.getSuperclass(), nome);
		}
	}

	/**
	 * Appends to the given list and stops at Object, so Object's own fields are never included.
	 */
	private static List<Field> getAllFields(List<Field> list, Class<?> clazz) {
        if (clazz.equals(Object.class))
            return list;
        list.addAll(Arrays.asList(clazz.getDeclaredFields()));
        return getAllFields(list, clazz.getSuperclass());
    }
	
	/**
	 * Preenche os atributos do objeto a partir do conteudo recebido.
	 * @param obj
	 * @param content
	 * @param treeMapAttributes
	 * @throws CicsParseException
	 */
	public static Object generateFormattedContent(Object obj, String content, 
			TreeMap<Integer, CicsParameterBase<?>> treeMapAttributes) 
			throws CicsParseException {
		String delimiter = null;
		try {
			if (!obj.getClass().isAnnotationPresent(Cics.class)) 
				throw new CicsParseException(EnumExceptionMap.CICS_ANNOTATION_NOT_INCLUDED.getKey());
			Cics cics = obj.getClass().getAnnotation(Cics.class);
			delimiter = trim(cics.delimiter());
            if (delimiter != null && !delimiter.equals("|"))
                throw new CicsParseException(EnumExceptionMap.CICS_DELIMITER_NOT_SUPPORTED.getKey()); 
            if (delimiter != null) {
            	// splitPreserveAllTokens keeps empty tokens, so "a||b" gives three fields and
            	// positions stay aligned with sequence order. Fewer tokens than descriptors raise
            	// an index error, which is wrapped; extra tokens are ignored.
            	String[] fields = StringUtils.splitPreserveAllTokens(content, delimiter);
            	int i = 0;
    			for (Map.Entry<Integer, CicsParameterBase<?>> element : treeMapAttributes.entrySet()) {
    				element.getValue().converterValor(fields[i++]);
    				setPropertyByReflection(obj, element.getValue().getNome(), element.getValue().getValor());
    			}
            }
            else {
    			// posInicial is the cursor into content. Each field starts where the previous one
    			// ended, because posInicial is set to posFinal after every field.
    			int posInicial = 0;
    			int posFinal = 0;
    			for (Map.Entry<Integer, CicsParameterBase<?>> element : treeMapAttributes.entrySet()) {
                	int iOcorrencias;
    				// A variable count is used only when the descriptor is flagged and obj
    				// implements the callback. Earlier fields have already been written into obj,
    				// so the callback can base the count on them.
    				if (element.getValue().isNumeroOcorrenciasVariavel() &&
    	        			obj instanceof NumeroOcorrenciasVariavelCallbackI) {
    	        		iOcorrencias = element.getValue().getNumeroOcorrencias((NumeroOcorrenciasVariavelCallbackI)obj);
    	        		if (iOcorrencias > 0) {
    	    				// The whole remaining content is passed, and the descriptor reports
    	    				// how much it consumed through getTamanhoAposParse.
    	    				element.getValue().converterValor(content.substring(posInicial), iOcorrencias);
                            posFinal = posInicial +element.getValue().getTamanhoAposParse();
    	    				logger.trace(String.format("%2d CAMPO: %s (%d) [**OCC VAR**] %s", 
    	    						element.getKey(), 
    	    						element.getValue().getNome(), 
    	    						element.getValue().getTamanhoAposParse(), 
    	    						element.getValue().getClass().getSimpleName()));
    	        		}
    	        		else {
    	        			// With zero occurrences posFinal still equals posInicial, so the
    	        			// cursor does not move, but the descriptor's current value is still
    	        			// written to the field below.
    	        			logger.debug("Zero ocorrencias definidas para: "+ element.getValue().getNome());
    	        		}
    	        	} 
                	else {
    			        // Example: widths 3 and 5 read content[0,3) and then content[3,8). Content
    			        // shorter than that makes substring throw, and the error is wrapped.
    			        posFinal = posInicial+element.getValue().getTamanho();
            			String subString = content.substring(posInicial, posFinal);
            			element.getValue().converterValor(subString);
        				logger.trace(String.format("%2d CAMPO: %s (%d) [%s] %s", element.getKey(), 
        						element.getValue().getNome(), 
        						element.getValue().getTamanho(), 
        						subString,
        						element.getValue().getClass().getSimpleName()));
    	        	}
    				setPropertyByReflection(obj, element.getValue().getNome(), element.getValue().getValor());
    				posInicial = posFinal;
    			}
            }
		} catch(Exception e) {
			logger.error("error: "+e.getMessage(), e);
			// The message stays empty when obj is null, so only the cause carries detail.
			String msg = "";
			if (obj != null) { 
				msg = String.format("error:  CICSPARSER: class: %s [%s]", obj.getClass().getName(), e.getMessage());
				logger.info(msg);
			}
			throw new CicsParseException(msg, e);
		}
		return obj;
	}
	
	/**
	 * Returns null for null or whitespace-only input, otherwise the trimmed text; for example, " |
	 * " becomes "|".
	 */
	public static String trim(String valor) {
		if (valor != null) {
			if (StringUtils.isBlank(valor.trim()))
				return null;
			else
				return valor.trim();
		} else 
			return valor;
	}
		
}
