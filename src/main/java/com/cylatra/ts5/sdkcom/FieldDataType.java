/*
 * Defines a closed set of six field data types, each a shared constant holding a numeric code from
 * 0 to 5. getInstance maps a stored code back to its constant, and equality, hashing and the
 * string form all come from that code alone.
 */
package com.cylatra.ts5.sdkcom;

/**
 * <p>Title: FieldDataType</p>
 * 
 */
public class FieldDataType extends ComEnum 
{
	// Pre-defined Values
	/**
	 * Text
	 */
	public static final FieldDataType FIELD_DATATYPE_TEXT = new FieldDataType(0x0000);
	/**
	 * String
	 */
	public static final FieldDataType FIELD_DATATYPE_STRING = new FieldDataType(0x0001);
	/**
	 * Integer
	 */
	public static final FieldDataType FIELD_DATATYPE_INTEGER = new FieldDataType(0x0002);
	/**
	 * Data
	 */
	public static final FieldDataType FIELD_DATATYPE_DATA = new FieldDataType(0x0003);
	/**
	 * Float
	 */
	public static final FieldDataType FIELD_DATATYPE_FLOAT = new FieldDataType(0x0004);
	/**
	 * Time
	 */
	public static final FieldDataType FIELD_DATATYPE_TIME = new FieldDataType(0x0005);

	/**
	 * Private, so the six constants are the only instances and getInstance can return them
	 * directly.
	 */
	private FieldDataType(int p_value) 
	{
		setValue(p_value);
	}

	/**
	 * Returns the FieldDataType instance that matches the specified value.
	 * 
	 * @param value
	 * @return FieldDataType
	 */
	public static final FieldDataType getInstance(int value) 
	{
		// Each branch checks one constant's own value. For example, 3 returns FIELD_DATATYPE_DATA
		// and 6 throws IllegalArgumentException, so any new constant needs its own branch.
		if (value == FIELD_DATATYPE_TEXT.getValue())
			return FIELD_DATATYPE_TEXT;
		else if (value == FIELD_DATATYPE_STRING.getValue())
			return FIELD_DATATYPE_STRING;
		else if (value == FIELD_DATATYPE_INTEGER.getValue())
			return FIELD_DATATYPE_INTEGER;
		else if (value == FIELD_DATATYPE_DATA.getValue())
			return FIELD_DATATYPE_DATA;
		else if (value == FIELD_DATATYPE_FLOAT.getValue())
			return FIELD_DATATYPE_FLOAT;
		else if (value == FIELD_DATATYPE_TIME.getValue())
			return FIELD_DATATYPE_TIME;
		else
			throw new IllegalArgumentException("Undefined FieldDataType["
					+ value + "]");
	}

	/**
	 * Overridden Object.equals()
	 * @param obj
	 * @return boolean
	 */
	public boolean equals(Object obj)
	{
    	boolean is_equal = false;
               
    	// The cast sends the call to the typed overload below, which compares numeric codes.
    	if ((obj != null) && (obj instanceof FieldDataType))
    		is_equal = equals((FieldDataType) obj);
    	
		return is_equal;
	}

    public int hashCode() {
        int hash = 7;
        // Int overflow wraps, but equal codes still give equal hashes, which matches equals.
        hash *= FieldDataType.class.hashCode() + getValue();
        return hash;
    }

	/**
	 * Overridden other equals()
	 * @param fdt
	 * @return boolean
	 */
    public boolean equals(FieldDataType fdt)
    {
        boolean is_equal = false;
        
        if (fdt != null)
            is_equal = (getValue() == fdt.getValue());
        
        return is_equal;
    }

	/**
	 * Overridden Object.toString.
	 * 
	 * @return String
	 */
	public String toString() 
	{
		// Yields the decimal code, for example "4" for FIELD_DATATYPE_FLOAT, not a type name.
		return getValue() + "";
	}
}
