package com.cylatra.ts5.sdkcom;

/**
 * <p>Title: ExtensionFields</p>
 * 
 */
public class ExtensionFields extends Fields 
{
	// The pre-defined values. 
	private static final int FIELD_PRECISE = 0x191;   	// Precise query
	
	private ExtensionFields(int value)
    {
       setValue(value);
    }

	/**
	 * Precise query field.
	 */
	public static final ExtensionFields PRECISE = new ExtensionFields(FIELD_PRECISE);
    
	/**
	 * Returns the ExtensionFields instance that matches the specified value.
	 * 
	 * @param value
	 * @return ExtensionFields
	 */
	public static final ExtensionFields getInstance(int value) {
		// Only FIELD_PRECISE is defined. Any other value throws instead of returning null.
		if (value == FIELD_PRECISE) {
			return PRECISE;
		} else {
			throw new IllegalArgumentException("Undefined ExtensionFields["
					+ value + "]");
		}
	}

	/**
	 * Returns the ExtensionFields instance that matches the specified value.
	 * 
	 * @param value
	 * @return ExtensionFields
	 */
	public static final ExtensionFields getInstance(String value) {

		// Unlike equals(String), this match is case-sensitive and exact; null throws.
		if (PRECISE.toString().equals(value)) {
			return PRECISE;
		} else {
			throw new IllegalArgumentException("Undefined ExtensionFields["
					+ value + "]");
		}
	}

	/**
	 * Overridden Object.equals()
	 * @param obj
	 * @return boolean
	 */
	public boolean equals(Object obj) 
    {
        boolean is_equal = false;
        
        if ((obj != null) && (obj instanceof ExtensionFields))
            is_equal = equals((ExtensionFields)obj);
        
        return is_equal;
    }

    /**
     * Overridden other equals()
     * @param f
     * @return boolean
     */
	public boolean equals(ExtensionFields f) 
    {
        boolean is_equal = false;
        
        if (f != null)
            is_equal = (getValue() == f.getValue());
        
        return is_equal;
    }

    /**
     * Compares the string form, ignoring case.
     * 
     * @param ef
     * @return boolean
     */
	public boolean equals(String ef) {
		// Case-insensitive comparison with the string form; null gives false.
		return toString().equalsIgnoreCase(ef);
	}

	/**
	 * Overridden Object.toString
	 * 
	 * @return String
	 */
    public String toString()
    {
        String s = "";
        
        // Unknown values map to an empty string. Only PRECISE can be constructed, because the
        // constructor is private.
        switch(getValue())
        {
        case FIELD_PRECISE :
        	s = "(1)";
        	break;        	
        }
        
        return s;
    }
   
    public int hashCode() {
        int hash = 7;
        // The hash depends only on getValue, matching equals. Overflow in the multiplication is
        // harmless.
        hash *= ExtensionFields.class.hashCode() + getValue();
        return hash;
    }

}
