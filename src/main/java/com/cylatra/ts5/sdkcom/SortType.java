/*
 * Defines sort orders as shared constants over a ComEnum integer value. getInstance maps the codes
 * 1, 2, 4, 5 and 6 to those constants, and equality and hashing depend only on that value.
 */
package com.cylatra.ts5.sdkcom;

public class SortType extends ComEnum {

    public SortType(int value) {
        super();
        setValue(value);
    }

    public static final SortType COUNT = new SortType(1);
    public static final SortType NAME_UNICODE = new SortType(2);
    public static final SortType NAME_PHONETIC = new SortType (4);    
 	public static final SortType NAME_STROKECOUNT = new SortType (5);    
 	public static final SortType NAME_BOPOMOFO = new SortType (6);    
  
    public static SortType getInstance(int value) {
        SortType sortType = null;
        switch (value) {
            case 1:
                sortType = COUNT;
                break;
            case 2:
                sortType = NAME_UNICODE;
                break;
            case 4:
                sortType = NAME_PHONETIC;
                break;
            case 5: 
            	sortType = NAME_STROKECOUNT;
            	break;
            case 6:
            	sortType=NAME_BOPOMOFO;
            	break;
        }
        // Any other code, such as 3, gets no match and throws.
        if (sortType == null) {
        	throw new IllegalArgumentException("Undefined SortType[" + value + "]"); 
        }
        return sortType;
    }


    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (null != obj) {
            if (obj instanceof SortType) {
                SortType compared = (SortType)obj;
                // compared has static type SortType, so this calls the typed overload below rather
                // than recursing.
                isEqual = equals(compared);
            }
        }

        return isEqual;
    }

    public boolean equals(SortType sortType) {
        if (null != sortType) {
            return (getValue() == sortType.getValue());
        }
        return false;
    }

    public String toString() {
		return getValue() + "";
    }
    
    public int hashCode() {
        int hash = 7;
        // For value 2 the hash is 7 * (class hash + 2), so equal values hash equally.
        hash *= SortType.class.hashCode() + getValue();
        return hash;
    }
}
