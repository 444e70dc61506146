/*
 * Enumerates four data field kinds as singleton instances with codes 501 to 504, extending Fields.
 * getInstance maps a code or a "$...$" name to its constant, toString gives the name, and equality
 * and hashing use only the code.
 */
package com.cylatra.ts5.sdkcom;

public class DataFields extends Fields {
	private DataFields(int valueIn) {
		this.setValue(valueIn);
	}

	/**
	 * These codes build the constants and also serve as the switch labels in toString, so both
	 * must change together.
	 */
	private static final int FIELD_ALLOWUSERS = 501;
	private static final int FIELD_DENYUSERS = 502;
	private static final int FIELD_CAGXPATH = 503;
	private static final int FIELD_CAGXPATHLIST = 504;

	public static final DataFields ALLOWUSERS = new DataFields(FIELD_ALLOWUSERS);
	public static final DataFields DENYUSERS = new DataFields(FIELD_DENYUSERS);
	public static final DataFields CATEGORY = new DataFields(FIELD_CAGXPATH);
	public static final DataFields CATEGORYLIST = new DataFields(FIELD_CAGXPATHLIST);
	
	public final static DataFields getInstance(int value){
		if(value ==	FIELD_ALLOWUSERS ){
			return ALLOWUSERS;
		}else if(value == FIELD_DENYUSERS){
			return DENYUSERS;
		}else if(value == FIELD_CAGXPATH){
			return CATEGORY;
		}else if(value == FIELD_CAGXPATHLIST){
			return CATEGORYLIST;
		}else{
			throw new IllegalArgumentException("Undefined DataFields[" + value + "]");
		}
	}
	
	public final static DataFields getInstance(String value){
		// The match is case-sensitive: "$CagXPath$" gives CATEGORY, while "$cagxpath$" and null
		// throw.
		if(ALLOWUSERS.toString().equals(value) ){
			return ALLOWUSERS;
		}else if( DENYUSERS.toString().equals(value)){
			return DENYUSERS;
		}else if( CATEGORY.toString().equals(value)){
			return CATEGORY;
		}else if( CATEGORYLIST.toString().equals(value)){
			return CATEGORYLIST;
		}else{
			throw new IllegalArgumentException("Undefined DataFields["+ value +"]");
		}
	}

	@Override
	public boolean equals(Object obj) {
		boolean isEqual = false;
		if (obj != null) {
			if (obj instanceof DataFields) {
				isEqual = equals((DataFields)obj);
			}
		}
		return isEqual;
	}

	public boolean equals(DataFields df) {
		if (df != null) {
			return (this.getValue() == df.getValue());
		}
		return false;
	}
	
	public boolean equals(String df) {
		// This comparison ignores case, so CATEGORY.equals("$cagxpath$") is true.
		return (toString().equalsIgnoreCase(df));
	}
	
	@Override
	public String toString() {
		// Stays empty for any code outside 501 to 504.
		String dataFields = "";
		switch (getValue()) {
		
		case FIELD_ALLOWUSERS:
			dataFields = "$AllowUser$";
			break;
		case FIELD_DENYUSERS:
			dataFields = "$DenyUser$";
			break;
		case FIELD_CAGXPATH:
			dataFields = "$CagXPath$";
			break;
		case FIELD_CAGXPATHLIST:
			dataFields = "$CagXPathList$";
			break;
	}
		return dataFields;
	}

	@Override
	public int hashCode() {
		int hash = 7;
		// Multiplies 7 by the class hash plus the code, wrapping on overflow, so equal codes hash
		// alike.
		hash *= DataFields.class.hashCode()+this.getValue();
		return hash;
	}
}
