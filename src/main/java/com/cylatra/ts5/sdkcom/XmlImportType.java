/*
 * Two-valued import mode, where UPDATE holds 0 and APPEND holds 1. getInstance maps those codes to
 * the shared constants and throws IllegalArgumentException for any other code. equals and hashCode
 * compare only the code, and toString returns the code as text, e.g. "1" for APPEND.
 */
package com.cylatra.ts5.sdkcom;

public class XmlImportType extends ComEnum {
	private XmlImportType(int value) {
		setValue(value);
	}

	public static XmlImportType getInstance(int type) {
		XmlImportType rtType = null;
		switch(type) {
			case 0:
				rtType = XmlImportType.UPDATE;
				break;
			case 1:
				rtType = XmlImportType.APPEND;
				break;
		}

		if (rtType == null) {
			throw new IllegalArgumentException("Undefined XmlImportType[" + type + "]");
		}

		return rtType;
	}
	
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj != null && obj instanceof XmlImportType) {
			equal = equals((XmlImportType) obj);
		}
			
		return equal;
	}

	public boolean equals(XmlImportType type) {
		if (type != null) {
			return getValue() == type.getValue();
		} else {
			return false;
		}
	}	

	public static final XmlImportType UPDATE = new XmlImportType(0);
	public static final XmlImportType APPEND = new XmlImportType(1);
	
	public String toString() {
		return getValue()+"";
	}
	
	public int hashCode() {
		int h = 7;
		h *= XmlImportType.class.hashCode() + getValue();
    	return h;
	}		
}
