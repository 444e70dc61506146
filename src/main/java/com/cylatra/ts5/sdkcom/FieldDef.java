package com.cylatra.ts5.sdkcom;

/**
 *
 * <p>Title: FieldDef</p>
 *
 */
public class FieldDef {
	private String fieldName;
	private FieldDataType dataType;
    private StringList sources;

    /**
     * Initialise
     * @param fieldName
     * @param dataType
     * @throws Exception
     */
    public boolean initialize(String fieldName, FieldDataType dataType) throws Exception
    {
    	boolean isSuccess = false;
		
		// Blank names are rejected but the accepted name is stored untrimmed. On failure the
		// earlier name and type stay unchanged.
		if ((fieldName != null) && !fieldName.trim().equals("") && (dataType != null))
		{
			this.fieldName = fieldName;
			this.dataType = dataType;
			
			isSuccess = true;
		}
		
		return isSuccess;
    }
    
    /**
     * Initialise
     * @param field
     * @param dataType
     * @throws Exception
     */
    public boolean initialize(Fields field, FieldDataType dataType) throws Exception
    {
    	if ((field != null) && (dataType != null))
    	{
    		return initialize(field.toString(), dataType);
    	}
    	
    	return false;
    }
    
    /**
     * Initialise.
     * Note:  Specifies the DataType of pre-defined fields.
     * @param field
     * @throws Exception
     */
    public boolean initialize(Fields field) throws Exception
    {
    	boolean isSuccess = false;
    	
    	if (field != null)
    	{
    		FieldDataType fieldDataType = null;
    		
    		// Only the four listed Fields subclasses get a type. Any other subclass, for example
    		// ExtensionFields, makes this return false.
    		if (field instanceof TextFields)
    		{
    			fieldDataType = FieldDataType.FIELD_DATATYPE_TEXT;
    		}
    		else if (field instanceof StringFields)
    		{
    			fieldDataType = FieldDataType.FIELD_DATATYPE_STRING;
    		}
    		else if (field instanceof IntegerFields)
    		{
    			fieldDataType = FieldDataType.FIELD_DATATYPE_INTEGER;
    		}
    		else if (field instanceof DataFields)
    		{
    			fieldDataType = FieldDataType.FIELD_DATATYPE_DATA;
    		}
    		
    		if (fieldDataType != null)
    		{
    			isSuccess = initialize(field.toString(), fieldDataType);
    		}
    	}
    	
    	return isSuccess;
    }
    
	/**
	 * Get Name of field    
	 * @return
	 * @throws Exception
	 */
	public String getName() throws Exception
	{
		return fieldName;
	}	
	
	/**
	 * Get Data type of field
	 * @return
	 * @throws Exception
	 */
	public FieldDataType getDataType() throws Exception
	{
		return dataType;
	}
	 
	/**
	 * Data type of field
	 * @param dataType
	 * @throws Exception
	 */
	public void setDataType(FieldDataType dataType) throws Exception
	{
		// No null check, unlike initialize, so this can leave the type null.
		this.dataType = dataType;
	}
	
	   
	/**
	 * List the field source    
	 * @return
	 * @throws Exception
	 */
	public StringList listSource() throws Exception
	{
		return this.sources;
	}
	
	/**
	 * Set the field source
	 * @param sources
	 * @throws Exception
	 */
	public void setSourceList(StringList sources) throws Exception
	{
		// Null is ignored and keeps the earlier list. A non-null list is kept by reference, not
		// copied.
		if (sources != null)
		{
			this.sources = sources;
		}
	}
}
