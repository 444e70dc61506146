package com.cylatra.ts5.sdkcom;

import tornado.irms.se.ms.MSFieldColl;
import tornado.irms.se.ms.MSFieldItem;
import tornado.irms.se.ms.MSItem;
import tornado.irms.se.ms.MetaStore;

/**
 * <p>Title: Document</p>
 *
 */
public class Document 
{
	private static final String NEW_LINE = System.getProperty("line.separator");
	
	private MSItem item = null;
	private MSFieldColl fieldList = null;
	private String documentKey = null;
	
	private IndexDbInfo dbInfo = null;
	
	/**
	 * On success, item and fieldList are both non-null for the object's whole life. That is why
	 * getAuthor and getFieldCount can use them without checks.
	 */
	protected Document(IndexDbInfo dbInfo, String documentKey, MetaStore metaStore) throws Exception
	{
		this.dbInfo = dbInfo;
		this.documentKey = documentKey;
		
		if ((metaStore != null) && (documentKey != null))
		{
			this.item = metaStore.OpenMSItemByKey(documentKey);
			this.fieldList = metaStore.GetFields();
		}
		
		if ((this.item == null) || (this.fieldList == null))
		{
			// A null store, a null key or a failed lookup all end here, so a Document never exists
			// without an open item.
			throw new Exception("Fail to init Document.");
		}		
	}
		
	/** Get the document's key.
	 * @return The document's key.
	 * @throws Exception
	 */
	public String getKey() throws Exception
	{
		return documentKey;
	}
	
    /** Get the Title field content.
     * @return The Document's Title.
     * @throws Exception
     */
	public String getTitle() throws Exception
    {        
		String title = null;
		
		if (this.item != null)
		{
			// Inspect every field if is the Title
			String dbName = "DB-" + dbInfo.getName();
			
			String[] stringFields = null;
	        String[] textFields = null;
	                
	        // The configuration section is "DB-" plus the database name. The field lists are
	        // comma-separated and compared case-insensitively, but entries are not trimmed, so "
	        // Title" with a leading space does not match.
	        String stringFieldsValue = dbInfo.getConfiguration().getValue(dbName, "StringFields");
	        boolean isComplete = false;	            
	        
	        // Firstly, inspect the StringFields
	        if ((stringFieldsValue != null) && !"".equals(stringFieldsValue = stringFieldsValue.trim()))
	        {
	            stringFields = stringFieldsValue.split(",");
	            
	            for (int i = 0; i < stringFields.length; i++)
	            {
	            	// If the StringFields contains the Title field, then get the data and exit.
	                if (StringFields.TITLE.toString().equalsIgnoreCase(stringFields[i]))
	                {
	                    title = (String)getFieldByName(stringFields[i]);	                    
	                    isComplete = true;
	                    break;
	                }
	            }	            
	        }
	        
	        // TextFields is consulted only when StringFields did not name the title field. The
	        // first match wins and StringFields takes priority.
	        if (!isComplete)
            {
                String textFielsValue = dbInfo.getConfiguration().getValue(dbName, "TextFields");
                if ((textFielsValue != null) && !"".equals(textFielsValue = textFielsValue.trim()))
                {
                    textFields = textFielsValue.split(",");
                    for (int i = 0; i < textFields.length; i++)
                    {
                        if (TextFields.TITLE.toString().equalsIgnoreCase(textFields[i]))
                        {
                            title = (String)getFieldByName(textFields[i]);                            
                            isComplete = true;
                            break;
                        }
                    }
                }
                
                // Fall back to the first configured field.
                if (!isComplete)
                {
                    // When neither list names the title field, the first configured entry is used.
                    // StringFields is preferred, and null is returned when neither list is
                    // configured.
                    if (stringFields != null)
                    {
                        title = title = (String)getFieldByName(stringFields[0]);
                    }
                    else if (textFields != null)
                    {
                        title = (String)getFieldByName(textFields[0]);
                    }
                }                
            }
		}
		
		return title;
    }

    /** Get the document's content (TextFields).
     * @return The document's content in string.
     * @throws Exception
     */
	public String getContent() throws Exception
    {        
		StringBuilder content = new StringBuilder();
		
		if ((this.fieldList != null) && (this.item != null))
		{
			// Count the fields of type 0
			int count = 0;
	        
	        MSFieldItem fieldItem = null;
	        // Counts the fields whose Type is 0. For a local-file database the text paragraphs
	        // with those indices are skipped, and for any database they bound
	        // getTextFieldsContent.
	        for (int i = 0; i < this.fieldList.Count; i++)
	        {
	        	fieldItem = this.fieldList.Item(i);
	            if (fieldItem.Type == 0)
	            {
	                count++;
	            }
	        }
	        
	        // For a local-file database only the paragraphs after the counted fields are returned,
	        // and empty ones are kept. For other types every paragraph is returned, but only if it
	        // is non-empty after trimming.
	        if (IndexDbType.INDEX_DB_TYPE_LOCALFILE.equals(dbInfo.getType()))
	        {
	        	 // Get the texts following the counted fields
		         for (; count < this.item.TextParaSize; count++)
		         {
		        	 content.append(this.item.GetFieldText(count)).append(NEW_LINE);
				 }           
	        }
	        else
	        {
	        	// Get all non-empty texts
	        	String text = null;
	        	// Each kept paragraph is trimmed and ends with the platform line separator,
	        	// including the last.
	        	for (int count1 = 0; count1 < this.item.TextParaSize; count1++)
		        {
	        		text = this.item.GetFieldText(count1);
		        	if ((text != null) && !"".equals(text = text.trim()))
		        	{
		        		content.append(text).append(NEW_LINE);
		        	}
		        }
	        }
		}
		
		return content.toString();
    }
	
	/** Get the document's content (TextFields).
     * @return The document's content in string.
     * @throws Exception
     */
	public String getTextFieldsContent() throws Exception
    {        
		StringBuilder content = new StringBuilder();
		
		if ((this.fieldList != null) && (this.item != null))
		{
			// Count the fields of type 0
			int count = 0;
	        
	        MSFieldItem fieldItem = null;
	        for (int i = 0; i < this.fieldList.Count; i++)
	        {
	        	fieldItem = this.fieldList.Item(i);
	            if (fieldItem.Type == 0)
	            {
	                count++;
	            }
	        }    
	        
        	// Get the non-empty texts of the counted fields
        	String text = null;
        	// Reads paragraphs 0 to count-1 only. Blank ones are skipped and the rest are trimmed.
        	for (int i = 0; i < count; i++)
	        {
        		text = this.item.GetFieldText(i);
	        	if ((text != null) && !"".equals(text = text.trim()))
	        	{
	        		content.append(text).append(NEW_LINE);
	        	}
	        }
		}
		
		return content.toString();
    }
	
	/** Get the Author.
     * @return The Document's Author.
     * @throws Exception
     */
	public String getAuthor() throws Exception
    {
		String author = null;
		
		// Inspect every field if is the Author
        String dbName = "DB-" + dbInfo.getName();
        
        String[] stringFields = null;
        String[] textFields = null;
                
        // Same lookup order as getTitle. When TextFields is not configured, the field named by
        // TextFields.AUTHOR is read directly instead. No first-field fallback is used.
        String stringFieldsValue = dbInfo.getConfiguration().getValue(dbName, "StringFields");
        boolean isComplete = false;
        // Firstly, inspect the StringFields
        if ((stringFieldsValue != null) && !"".equals(stringFieldsValue = stringFieldsValue.trim()))
        {
            stringFields = stringFieldsValue.split(",");
            for (int i = 0; i < stringFields.length; i++)
            {
            	// If the StringFields contains the Author field, then get the data and exit.
                if (StringFields.AUTHOR.toString().equalsIgnoreCase(stringFields[i]))
                {
                    author = (String)getFieldByName(stringFields[i]);                    
                    
                    isComplete = true;
                    break;
                }
            }       
        }
        
        // Try to find Author field in TextFields
        if (!isComplete)
        {
            String textFielsValue = dbInfo.getConfiguration().getValue(dbName, "TextFields");
            if ((textFielsValue != null) && !"".equals(textFielsValue = textFielsValue.trim()))
            {
                textFields = textFielsValue.split(",");
                for (int i = 0; i < textFields.length; i++)
                {
                    if (TextFields.AUTHOR.toString().equalsIgnoreCase(textFields[i]))
                    {
                        author = (String)getFieldByName(textFields[i]);                        
                        
                        isComplete = true;
                        break;
                    }
                }
            }
            else
            {
                // Use default field name if no TextFields are configured
            	author = item.GetFieldData(TextFields.AUTHOR.toString());
            }
        }	
		
		return author;
    }

	
    /** Update the field.
     * @param fieldName The Field's name.
     * @param newData The new data.      
     * @return   True  No error occur.<br>
     *         False Otherwise.
     * @throws Exception
     */
	public boolean updateFieldByName(String fieldName, String newData)throws Exception
    {
		if ((fieldName != null) && (this.item != null))
		{
			// A null fieldName, or a null item, returns false without calling the store. The new
			// data is passed through unchecked.
			return this.item.UpdateFieldData(fieldName, newData);
		}
		
		return false;
    }

    /** Get field data.
     * @param fieldName The Field's name.
     * @return The field's data.
     * @throws Exception
     */
	public Object getFieldByName(String fieldName)throws Exception
    {
		Object fieldData = null;
		
		if ((fieldName != null) && (this.item != null))
		{
			fieldData = this.item.GetFieldData(fieldName);
		}
		
		return fieldData;
    }

    /** Get field content.
     * @param index The Field's index.
     * @return The field's data.
     * @throws Exception
     */
	public Object getFieldByIndex(long index)throws Exception
    {
        // The long index is narrowed to int, so values outside the int range wrap before lookup.
        return getFieldByIndex((int)index);
    }
	
    /** Get field content.
     * @param index The Field's index.
     * @return The field's data.
     * @throws Exception
     */
	public Object getFieldByIndex(int index)throws Exception
    {	        
        Object fieldData = null;
        
        if (this.item != null)
        {
        	// Reads by paragraph index through GetFieldText, not through the named-field data used
        	// by getFieldByName.
        	fieldData = this.item.GetFieldText(index);
        }
        
        return fieldData;
    }

		
    /** Get the number of document's fields.
     * @return count
     * @throws Exception
     */
	public short getFieldCount()throws Exception
    {
		short count = 0;
		
		// The count is narrowed to short, so counts above 32767 wrap.
		count = (short)this.fieldList.Count;
		
	    return count;	
    }
}
