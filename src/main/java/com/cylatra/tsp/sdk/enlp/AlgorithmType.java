/*
 * Identifies an algorithm by int code: TERM_EXTRACTION is 0, RELATED_TERM is 1 and SIMILAR_TERM is
 * 2. getInstance returns those shared constants and rejects other codes, while equals and hashCode
 * use only the code.
 */
package com.cylatra.tsp.sdk.enlp;

import com.cylatra.ts5.sdkcom.ComEnum;

public class AlgorithmType extends ComEnum {
	/**
	 * Public, so callers can create extra instances; such an instance still equals the constant
	 * with the same code, e.g. new AlgorithmType(1) equals RELATED_TERM.
	 */
	public AlgorithmType(int value) {
		setValue(value);
	}

	public static AlgorithmType getInstance(int type) {
		AlgorithmType rtType = null;
		switch(type) {
			case 0:
				rtType = AlgorithmType.TERM_EXTRACTION;
				break;
			case 1:
				rtType = AlgorithmType.RELATED_TERM;
				break;	
			case 2:
				rtType = AlgorithmType.SIMILAR_TERM;
				break;
		}

		if (rtType == null) {
			throw new IllegalArgumentException("Undefined AlgorithmType [" + type + "]");
		}

		return rtType;
	}
	
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj != null && obj instanceof AlgorithmType) {
			equal = equals((AlgorithmType) obj);
		}
			
		return equal;
	}

	public boolean equals(AlgorithmType type) {
		if (type != null) {
			return getValue() == type.getValue();
		} else {
			return false;
		}
	}	

	public static final AlgorithmType TERM_EXTRACTION = new AlgorithmType(0);
	public static final AlgorithmType RELATED_TERM = new AlgorithmType(1);
	public static final AlgorithmType SIMILAR_TERM = new AlgorithmType(2);
	
	public String toString() {
		return getValue()+"";
	}
	
	public int hashCode() {
		int h = 7;
		h *= AlgorithmType.class.hashCode() + getValue();
    	return h;
	}		
}
