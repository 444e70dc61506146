package com.cylatra.ts5.sdkcom;

/**
 *
 * <p>Title: Fault Tolerant Level</p>
 * 
 */
public class FaultTolerantLevel extends ComEnum
{
	public static final FaultTolerantLevel NORMAL = new FaultTolerantLevel(0x1);
    public static final FaultTolerantLevel ROUGH = new FaultTolerantLevel(0x2);
    
	// Initialise the value.
    private FaultTolerantLevel(int i)
    {
        setValue(i);
    }

	/**
	 * Returns the FaultTolerantLevel instance that matches the specified value.
	 * 
	 * @param value
	 * @return FaultTolerantLevel
	 */
    public static final FaultTolerantLevel getInstance(int value)
    {
        FaultTolerantLevel level = null;
        
        // Only 0x1 and 0x2 are defined; any other value throws rather than returning null.
        switch(value)
        {
        case 0x1 :
            level = NORMAL;
            break;
       case 0x2 :
           level = ROUGH;
           break;
       default:
           break;
        }
        
        if (level != null)
            return level;
        else
            throw new IllegalArgumentException("Undefined FaultTolerantLevel[" + value + "]");
    }

	/**
	 * Overridden Object.equals()
	 * @param obj
	 * @return boolean
	 */
    public boolean equals(Object obj) 
    {
        boolean is_equal = false;
        
        if ((obj != null) && (obj instanceof FaultTolerantLevel))
            is_equal = equals((FaultTolerantLevel)obj);
        
        return is_equal;
    }

    /**
     * Overridden other equals()
     * @param ef
     * @return boolean
     */
    public boolean equals(FaultTolerantLevel ef) 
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
        // The string form is the decimal value, so NORMAL gives "1" and ROUGH gives "2".
        return getValue() + "";
    }
    
    public int hashCode() {
        int hash = 3;
        // Depends only on getValue, matching equals. The different starting constant from the
        // sibling enums changes nothing about correctness.
        hash *= FaultTolerantLevel.class.hashCode() + getValue();
        return hash;
    }
}
