/*
 * Holds settings for a run of the term algorithms: the algorithm list, an index root path, a
 * filter kernel, raw data field names and paths for named index databases. Several path getters
 * fall back to a location under indexPath when their own value is unset, so setting indexPath
 * alone yields default working directories. Lists and the map are handed out and accepted by
 * reference, so callers and this object share them.
 */
package com.cylatra.tsp.sdk.enlp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnlpInfo {
	private List algorithms;
	private String indexPath;
	private String filterKernel;
	private List rawDataFields;
	private String incInfoPath;
	private String workingDirIdPath;
	private String workingDirDocKeyPath;
	private Map fieldPath;

	public EnlpInfo() {
		algorithms = new ArrayList();
		indexPath = null;
		filterKernel = null;
		rawDataFields = new ArrayList();
		incInfoPath = null;
		workingDirIdPath = null;
		workingDirDocKeyPath = null;
		// Each listed key starts with a null path, so getFieldPath derives it from indexPath until
		// a path is added. PARAGRAPH is the default raw data field.
		fieldPath = new HashMap();
		
		rawDataFields.add("PARAGRAPH");

		fieldPath.put("FIELDS_INDEX_DB_TERM_EXTRACTOR", null);
		fieldPath.put("FIELDS_INDEX_DB_TERM_EXTRACTOR2", null);
		fieldPath.put("FIELDS_INDEX_DB_LOCAL_RELATED_TERM", null);
		fieldPath.put("FIELDS_INDEX_DB_MERGED_RELATED_TERM", null);
		fieldPath.put("FIELDS_INDEX_DB_DOCUMENT_SEGMENT", null);
		fieldPath.put("FIELDS_INDEX_DB_DOCUMENT_SENTENCE", null);
		fieldPath.put("FIELDS_INDEX_DB_TERM_TERM_FREQUENCY", null);
		fieldPath.put("FIELDS_INDEX_DB_TERM_DOCUMENT_FREQUENCY", null);
		fieldPath.put("FIELDS_INDEX_DB_DOCUMENT_FEATURE", null);
		fieldPath.put("FIELDS_INDEX_DB_DOCUMENT_FEATURE_INVERTED", null);
		fieldPath.put("FIELDS_INDEX_DB_DOCUMENT_ABSTRACT", null);
		fieldPath.put("FIELDS_INDEX_DB_SIMILAR_TERM", null);
		fieldPath.put("FIELDS_INDEX_DB_RELATED_TERM", null);
		fieldPath.put("FIELDS_INDEX_DB_SEGMENTOR", null);
		fieldPath.put("FIELD_INDEX_POWER_TERM", null);
	}

	public String getIndexPath() {
		return indexPath;
	}

	public void setIndexPath(String indexPath) {
		this.indexPath = indexPath;
	}

	public void setIncInfoPath(String incInfoPath) {
		this.incInfoPath = incInfoPath;
	}

	public String getIncInfoPath() {
		// For example, indexPath "/data/idx" with no inc path set gives "/data/idx/inc" where the
		// separator is '/'. When both values are null the result is null.
		if (incInfoPath == null && indexPath != null)
			return indexPath + File.separator + "inc";
		else
			return incInfoPath;
	}

	public void setWorkingDirIdPath(String workingDirIdPath) {
		this.workingDirIdPath = workingDirIdPath;
	}

	public String getWorkingDirIdPath() {
		// Same fallback as getIncInfoPath, using the "id" subdirectory.
		if (workingDirIdPath == null && indexPath != null)
			return indexPath + File.separator + "id";
		else
			return workingDirIdPath;
	}

	public void setWorkingDirDocKeyPath(String workingDirDocKeyPath) {
		this.workingDirDocKeyPath = workingDirDocKeyPath;
	}

	public String getWorkingDirDocKeyPath() {
		if (workingDirDocKeyPath == null && indexPath != null)
			return indexPath + File.separator + "dockey";
		else
			return workingDirDocKeyPath;
	}

	public boolean addAlgorithm(AlgorithmInfo algorithmInfo) {
		boolean returnVal = false;
		
		if (algorithmInfo != null)
			returnVal = algorithms.add(algorithmInfo);
		
		return returnVal;
	}	

	public boolean removeAlgorithm(AlgorithmInfo algorithmInfo) {
		boolean returnVal = false;
		
		if (algorithmInfo != null)
			returnVal = algorithms.remove(algorithmInfo);
		
		return returnVal;
	}	
	
	/**
	 * Returns the live list, so changes the caller makes affect this object.
	 */
	public List listAlgorithms() {
		return algorithms;
	}	

	/**
	 * Accepts the list only if it is non-empty and every element is a non-null AlgorithmInfo. An
	 * empty list leaves returnVal false, so it is rejected and the current list is kept; an
	 * accepted list is stored by reference.
	 */
	public boolean setAlgorithms(List algorithms) {
		boolean returnVal = false;
		
		if (algorithms != null) {
			for (int i = 0; i < algorithms.size(); i++) {
				Object obj = algorithms.get(i);
				if (obj != null && obj instanceof AlgorithmInfo) {
					returnVal = true;		
				} else {
					returnVal = false;
					break;
				}
			}
			if (returnVal) {
				this.algorithms = algorithms;
			}
		}
		
		return returnVal;
	}	
	
	public String getFilterKernel() {
		return filterKernel;
	}

	public void setFilterKernel(String filterKernel) {
		this.filterKernel = filterKernel;
	}

	public Map listFieldPaths() {
		return fieldPath;
	}
	
	public String getFieldPath(String key) {
		// The key is trimmed before lookup. For example, with indexPath "/idx" and the preset key
		// " FIELDS_INDEX_DB_SEGMENTOR " still null, the result is "/idx" plus the separator plus
		// "FIELDS_INDEX_DB_SEGMENTOR". An unknown key gets the same fallback, and a stored path is
		// returned as is.
		String value = (String) fieldPath.get(key == null ? null : key.trim());
		if (key != null && !"".equals(key = key.trim()) && value == null && indexPath != null)
			return indexPath + File.separator + key;
		else
			return value;
	}

	public void addFieldPath(String key, String path) {
		// Null or blank keys are ignored, and the path is stored under the trimmed key. Storing a
		// null path brings back the indexPath fallback for that key.
		if (key != null && !"".equals(key = key.trim()))
			fieldPath.put(key, path); 
	}
	
	public void removeFieldPath(String key) {
		fieldPath.remove(key == null ? null : key.trim());
	}
	
	/**
	 * Replaces the whole map by reference, so the preset keys are gone unless the given map has
	 * them; missing keys still use the fallback.
	 */
	protected void setFieldPath(Map fields) {
		fieldPath = fields;
	}
	
	public List getRawDataFields() {
		return rawDataFields;
	}	

	/**
	 * Uses the same rule as setAlgorithms, accepting only a non-empty list of non-null Strings.
	 */
	public boolean setRawDataFields(List fields) {
		boolean returnVal = false;
		
		if (fields != null) {
			for (int i = 0; i < fields.size(); i++) {
				Object obj = fields.get(i);
				if (obj != null && obj instanceof String) {
					returnVal = true;		
				} else {
					returnVal = false;
					break;
				}
			}
			if (returnVal) {
				rawDataFields = fields;
			}
		}
		
		return returnVal;
	}	
}
