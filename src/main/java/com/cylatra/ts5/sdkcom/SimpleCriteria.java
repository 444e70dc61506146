/*
 * Keeps a set of search criteria in a hash map keyed by the Integer value of each SearchCriteria
 * constant, with at most one value per criterion. add stores the search mode as an Integer code,
 * turns a null category into "/", and stores any other value as given. Reads go through
 * matchToObjectBySearchCriteria, which turns the stored code back into a SearchMode and casts some
 * entries to String or Boolean. listKey exposes the keys as decimal strings.
 */
package com.cylatra.ts5.sdkcom;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SimpleCriteria {
	
	/**
	 * Maps Integer criterion codes to values; a second add for the same criterion replaces the
	 * earlier value.
	 */
	private Map criteria = null;
	
	public SimpleCriteria() throws Exception {
		criteria = new HashMap();
	}
	
	/**
	 * Returns true or throws; a value whose type does not match its typed branch falls through to
	 * the final else and is still stored.
	 */
	public boolean add(SearchCriteria searchCriteria, Object value) throws Exception {
		boolean isSuccess = true;
		
		try {
			if (SearchCriteria.CRITERIA_SEARCH_MODE.equals(searchCriteria)) {
				Integer smv;
				if (value instanceof SearchMode) {
					SearchMode sm = (SearchMode) value;
					smv = (sm != null) ? new Integer(sm.getValue()) : new Integer(SearchMode.getInstance(-1).getValue());
				} else {
					// A value that is neither a SearchMode nor an Integer throws
					// ClassCastException here, which the catch below rethrows.
					smv = (Integer) value;
				}
				criteria.put(new Integer(searchCriteria.getValue()), smv);
			}
			else if (SearchCriteria.CRITERIA_FILTER.equals(searchCriteria) && (value instanceof FieldFilter)) {
				criteria.put(new Integer(searchCriteria.getValue()), value);
			}
			else if (SearchCriteria.CRITERIA_ORDER.equals(searchCriteria) && (value instanceof Order)) {
				criteria.put(new Integer(searchCriteria.getValue()), value);
			}
			else if (SearchCriteria.CRITERIA_PRINCIPAL.equals(searchCriteria) && (value instanceof ClientPrincipal)) {
				criteria.put(new Integer(searchCriteria.getValue()), value);
			} else if (SearchCriteria.CRITERIA_CATEGORY.equals(searchCriteria)) {
				// A null category is stored as the root path "/", so reading it back never yields
				// null once added.
				String cPath = (value != null) ? value.toString() : "/";
				criteria.put(new Integer(searchCriteria.getValue()), cPath);
			}
			else if (SearchCriteria.CRITERIA_HOMOGRAPH_FAULT_TOLERANT.equals(searchCriteria) && (value instanceof HomographFaultTolerant)) {
				criteria.put(new Integer(searchCriteria.getValue()), value);
			}
			else {
				criteria.put(new Integer(searchCriteria.getValue()), value);
			}
		} catch (Exception e) {
			isSuccess = false;
			throw e;
		}
		
		return isSuccess;
	}
	
	public void remove(SearchCriteria searchCriteria) throws Exception {
		criteria.remove(new Integer(searchCriteria.getValue()));
	}
	
	public void clear() throws Exception {
		criteria.clear();
	}
	
	private Object matchToObjectBySearchCriteria(SearchCriteria key) throws Exception {
		Object obj = null;
		if (key != null) {
			if (SearchCriteria.CRITERIA_SEARCH_MODE.equals(key)) {
				obj = criteria.get(new Integer(key.getValue()));
				// Stored as an Integer code and rebuilt into a SearchMode on each read.
				obj = (obj != null) ? SearchMode.getInstance(((Integer) obj).intValue()) : null;
			}
			else if (SearchCriteria.CRITERIA_FILTER.equals(key)) {
				obj = criteria.get(new Integer(key.getValue()));
			}
			else if (SearchCriteria.CRITERIA_ORDER.equals(key)) {
				obj = criteria.get(new Integer(key.getValue()));
			}
			else if (SearchCriteria.CRITERIA_PRINCIPAL.equals(key)) {
				obj = criteria.get(new Integer(key.getValue()));
			}
			else if (SearchCriteria.CRITERIA_HOMOGRAPH_FAULT_TOLERANT.equals(key)) {
				obj = criteria.get(new Integer(key.getValue()));
			}
			else if (SearchCriteria.CRITERIA_KEYWORD.equals(key)
					|| SearchCriteria.CRITERIA_DATA_SOURCE.equals(key)
					|| SearchCriteria.CRITERIA_CATEGORY.equals(key)
					|| SearchCriteria.CRITERIA_GROUP_BY.equals(key)
					|| SearchCriteria.CRITERIA_KEYWORD_WEIGHT_MAPPING.equals(key)) {
				// Throws ClassCastException if a non-String was stored under one of these
				// criteria.
				obj = (String) criteria.get(new Integer(key.getValue()));
			}
			else if (SearchCriteria.CRITERIA_ON_TOP.equals(key)
					|| SearchCriteria.CRITERIA_REMARK.equals(key)
					|| SearchCriteria.CRITERIA_CHINESE_CONVERT.equals(key)
					|| SearchCriteria.CRITERIA_FORM_CONVERT.equals(key)
					|| SearchCriteria.CRITERIA_HOMOGRAPH.equals(key)
					|| SearchCriteria.CRITERIA_HOMOPHONE.equals(key)
					|| SearchCriteria.CRITERIA_KEYWORD_ON_DOCUMENT.equals(key)
					|| SearchCriteria.CRITERIA_ACCURACY.equals(key)
					|| SearchCriteria.CRITERIA_KEYWORD_WEIGHT.equals(key)) {
				obj = (Boolean) criteria.get(new Integer(key.getValue()));
			}
			else if (SearchCriteria.CRITERIA_MINIMUM_HIT_NUMBER.equals(key) || SearchCriteria.CRITERIA_MAXIMUM_HIT_NUMBER.equals(key)
					|| SearchCriteria.CRITERIA_CATEGORY_DEPTH.equals(key)) {
				obj = criteria.get(new Integer(key.getValue()));
			}
		}
		
		// Criteria not named in any branch above return null even when a value is stored for them.
		return obj;
	}

	public Object getValue(SearchCriteria searchCriteria) throws Exception {
		Object obj = null;
		if (searchCriteria != null) {
			obj = matchToObjectBySearchCriteria(searchCriteria);
		}
		return obj;
	}
	
	public Object getValue(String key) throws Exception {
		Object obj = null;
		if (key != null && !"".equals(key)) {
			// A non-numeric key throws NumberFormatException; null or "" return null without
			// parsing.
			int value = Integer.parseInt(key);
			obj = getValue(SearchCriteria.getInstance(value));
		}
		return obj;
	}
	
	public short getSize() throws Exception {
		return (short) criteria.size();
	}

	public StringList listKey() throws Exception {
		StringList keys = new StringList();
		for (Iterator i = criteria.keySet().iterator(); i.hasNext();) {
			// Keys are Integer, so add(Object) stores their decimal text, in the map's unspecified
			// order.
			keys.add(i.next());
		}
		return keys;
	}

}
