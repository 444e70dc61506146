package com.cylatra.ts5.sdkcom;

/**
 *
 * <p>Title: ExtractorType</p>
 * 
 */
public class ExtractorType extends ComEnum
{
	
	public static final ExtractorType OCR = new ExtractorType(0x1);
    
	// Initialise the value.
    private ExtractorType(int value)
    {
        setValue(value);
    }

	/**
	 * Returns the ExtractorType instance that matches the specified value.
	 * 
	 * @param value
	 * @return ExtractorType
	 */
    public static final ExtractorType getInstance(int value)
    {
        ExtractorType extractorType = null;
        
        // Only 0x1 is defined; other values throw IllegalArgumentException rather than returning
        // null.
        switch(value)
        {
        case 0x1 :
            extractorType = OCR;
            break;
       default:
           break;
        }
        
        if (extractorType != null)
            return extractorType;
        else
            throw new IllegalArgumentException("Undefined ExtractorType[" + value + "]");
    }

	/**
	 * Overridden Object.equals()
	 * @param obj
	 * @return boolean
	 */
    public boolean equals(Object obj) 
    {
        boolean is_equal = false;
        
        if ((obj != null) && (obj instanceof ExtractorType))
        	is_equal = equals((ExtractorType)obj);
        
        return is_equal;
    }

    /**
     * Overridden other equals()
     * @param ef
     * @return boolean
     */
    public boolean equals(ExtractorType ef)
    {
        boolean is_equal = false;
        
        if (ef != null)
            is_equal = (getValue() == ef.getValue());
        
        return is_equal;
    }

	/**
	 * Overridden Object.toString.
	 * 
	 * @return String
	 */
    public String toString()
    {
        String s = "";
        
        // Because the constructor is private, OCR is the only instance, so the empty-string case
        // is never reached.
        switch(getValue())
        {
        case 0x1 :
            s = "OCRExtractor";
            break;
        }
        
        return s;
    }

    public int hashCode() {
        int hash = 7;
        // Depends only on getValue, so it matches equals; overflow is harmless.
        hash *= ExtractorType.class.hashCode() + getValue();
        return hash;
    }

}
