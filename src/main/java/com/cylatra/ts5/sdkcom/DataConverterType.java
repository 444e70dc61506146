/*
 * Enumerates five data-conversion kinds as singleton instances with codes 0 to 4. getInstance maps
 * a code or a name string back to the shared constant, toString gives the name, and equals and
 * hashCode depend only on the code. NONE has no name of its own, so toString yields the empty
 * string for it.
 */
package com.cylatra.ts5.sdkcom;

/**
 *  This enumeration represents the types of data conversion.<br>
 *  String forms:<br>
 *          B2G_CONVERTER | B2GConverter<br>
 *          G2B_CONVERTER | G2BConverter<br>
 *          FULLWIDTH     | FullwidthConverter<br>
 *          HALFWIDTH     | HalfwidthConverter<br>
 *          NONE / others | (empty string)<br>
 */
public class DataConverterType extends ComEnum {
    
    /**
     * toString matches these codes literally as 0 to 3, so they must keep these values.
     */
    public static final DataConverterType B2G_CONVERTER = new DataConverterType(0);
    public static final DataConverterType G2B_CONVERTER = new DataConverterType(1);
    public static final DataConverterType FULLWIDTH     = new DataConverterType(2);
    public static final DataConverterType HALFWIDTH     = new DataConverterType(3);
    public static final DataConverterType NONE          = new DataConverterType(4);
    
    private DataConverterType(int value) {
        setValue(value);
    }

    public static final DataConverterType getInstance(int value) {
        // Code 4 gives NONE, and any value outside 0 to 4 throws IllegalArgumentException.
        if(value == B2G_CONVERTER.getValue() ) {
            return B2G_CONVERTER;
        } else if (value == G2B_CONVERTER.getValue()) {
            return G2B_CONVERTER;
        } else if (value == FULLWIDTH.getValue()) {
            return FULLWIDTH;
        } else if (value == HALFWIDTH.getValue()) {
            return HALFWIDTH;
        } else if (value == NONE.getValue()) {
            return NONE;
        }
        throw new IllegalArgumentException("Undefined DataConverterType[" + value + "]");
    }
    
    public static final DataConverterType getInstance(String dataConverter) {
        // Each toString is matched exactly and case-sensitively. The empty string resolves to NONE
        // because that is NONE's text, while null and unknown names throw.
        if(FULLWIDTH.toString().equals(dataConverter)) {
            return FULLWIDTH;
        } else if (HALFWIDTH.toString().equals(dataConverter)) {
            return HALFWIDTH;
        } else if (B2G_CONVERTER.toString().equals(dataConverter)) {
            return B2G_CONVERTER;
        } else if (G2B_CONVERTER.toString().equals(dataConverter)) {
            return G2B_CONVERTER;
        } else if (NONE.toString().equals(dataConverter)) {
            return NONE;
        }
        throw new IllegalArgumentException("Undefined DataConverterType[" + dataConverter + "]");
    }
    
    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if(obj != null) {
            if(obj instanceof DataConverterType) {
                isEqual = equals((DataConverterType)obj);
            }
        }
        return isEqual;
    }
    
    public boolean equals(DataConverterType dataConverterType) {
        if (dataConverterType != null) {
            return (getValue() == dataConverterType.getValue());
        }
        return false;
    }
    
    public boolean equals(String dataConverterType) {
        // This comparison ignores case, so FULLWIDTH.equals("fullwidthconverter") is true and
        // NONE.equals("") is true.
        return (toString().equalsIgnoreCase(dataConverterType));
    }
    
    @Override
    public String toString() {
        // The value starts empty, so NONE (code 4), and any code without a case, falls through to
        // "".
        String dataConverter = "";
        switch (getValue()) {
            case 0:
                dataConverter = "B2GConverter";
                break;
            case 1:
                dataConverter = "G2BConverter";
                break;
            case 2:
                dataConverter = "FullwidthConverter";
                break;
            case 3:
                dataConverter = "HalfwidthConverter";
                break;
        }
        return dataConverter;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Multiplies 7 by the class hash plus the code, wrapping on overflow; equal codes give
        // equal hashes.
        hash *= DataConverterType.class.hashCode()+getValue();
        return hash;
    }
}
