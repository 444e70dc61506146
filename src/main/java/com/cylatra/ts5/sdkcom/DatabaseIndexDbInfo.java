package com.cylatra.ts5.sdkcom;

/**
 * <p>Title: DatabaseIndexDbInfo</p>
 * 
 */
public class DatabaseIndexDbInfo extends BaseIndexDbInfo
{	
	
	private LobsMap lobsMap;
	private String homeURL;
	
	/**
	 * Empty Constructor function.
     * @throws Exception
	 */
	public DatabaseIndexDbInfo() throws Exception
	{
		super();
		// The type is fixed here and in the other constructor, so callers never set it; every
		// instance reports itself as a database index.
		setType(IndexDbType.INDEX_DB_TYPE_DATABASE);
		homeURL = "";
		// Lobs and home URL live in fields, not in the info store written by setInfo, so they
		// start empty rather than unset.
		lobsMap = new LobsMap();
	}
	
	protected DatabaseIndexDbInfo(Configuration p_config) throws Exception
	{
		super(p_config);
		setType(IndexDbType.INDEX_DB_TYPE_DATABASE);
		homeURL = "";
		lobsMap = new LobsMap();
	}
	
	public boolean initialize(String dbName) throws Exception
	{
		// The fixed defaults are written only when the base initialization succeeds. On failure
		// nothing is written and false is returned.
		if (super.initialize(dbName))
		{
			setInfo("Composers", "Database");
			setInfo("PhraseFile", "--");
			setInfo("SFIgnoreCase", "YES");
			setInfo("AuthorityIndex", "Yes");
			setInfo("CategoryIndex", "Yes");
			setInfo("WildcardIndex", "Yes");
			setInfo("ExtPhraseIndex", "Yes");
			setInfo("StemmingIndex", "Yes");
			setInfo("HomophoneIndex", "Yes");
			setInfo("HomophoneWordIndex", "Yes");
			setInfo("StrSortBy", "Unicode");
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * ODBC String.
	 * @param connectionString
	 * @throws Exception
	 */
	public void setConnectionString(String connectionString) throws Exception
	{
		// A null connection string is ignored and any earlier "Target" value stays in place.
		if (connectionString != null)
		{
			setInfo("Target", connectionString);		
		}
	}

	/**
	 * ODBC String.
	 * @return
	 * @throws Exception
	 */
	public String getConnectionString() throws Exception
	{
		return (String)getInfo("Target");
	}

	/**
	 * Main index Table.
	 * @return
	 * @throws Exception
	 */
	public String getFetchTable() throws Exception
	{		
		return (String)getInfo("FetchTable");
	}

	/**
	 * Main index Table.
	 * @param fetchTable
	 * @throws Exception
	 */
	public void setFetchTable(String fetchTable) throws Exception
	{
		if (fetchTable != null)
		{
			setInfo("FetchTable", fetchTable);
		}
	}

	/**
	 * Primary keys.
	 * @return
	 * @throws Exception
	 */
	public StringList getPrimaryKey() throws Exception
	{
		// Returns only the key names of the stored map. Null means no primary key was ever set,
		// not an empty list.
		StringList primaryKeyList = null;
		
		StringMap primaryKeyMap = (StringMap)getInfo("PrimaryKey");
		if (primaryKeyMap != null)
		{
			primaryKeyList = primaryKeyMap.listKey();
		}
		
		return primaryKeyList;
	}
	
	/**
	 * Primary keys.
	 * @return
	 * @throws Exception
	 */
	public StringMap listPrimaryKey() throws Exception
	{
		return (StringMap)getInfo("PrimaryKey");
	}
	
	/**
	 * Primary keys.
	 * @param primaryKeys
	 * @throws Exception
	 */
	public boolean setPrimaryKey(StringList primaryKeys) throws Exception
	{
		// Null input returns false and leaves any earlier primary key unchanged.
		boolean isSuccess = false;
		
		if (primaryKeys != null)
		{
			StringMap primaryKeyMap = new StringMap();
			for (int i = 0; i < primaryKeys.getSize(); i++)
			{
				// Only the names matter. Each key is stored with an empty value to fit the
				// StringMap layout that setPrimaryKeyList also accepts.
				primaryKeyMap.add(primaryKeys.getElement(i), "");
			}
			setInfo("PrimaryKey", primaryKeyMap);
			isSuccess = true;
		}
			
		return isSuccess;
	}

	/**
	 * Primary keys.
	 * @param primaryKeys
	 * @throws Exception
	 */
	public boolean setPrimaryKeyList(StringMap primaryKeys) throws Exception
	{
		boolean isSuccess = false;
		
		if (primaryKeys != null)
		{
			setInfo("PrimaryKey", primaryKeys);
			isSuccess = true;
		}
			
		return isSuccess;
	}

	/**
	 * Condition.
	 * @return
	 * @throws Exception
	 */
	public String getCondition() throws Exception
	{
		return (String)getInfo("Condition");
	}

	/**
	 * Condition.
	 * @param condition
	 * @throws Exception
	 */
	public boolean setCondition(String condition) throws Exception
	{
		boolean isSuccess = false;
		
		// Null is stored as an empty condition, so passing null clears the condition instead of
		// being ignored; this setter always returns true.
		if (condition == null)
		{
			condition="";
		}
		
		setInfo("Condition", condition);
		isSuccess = true;
		
		return isSuccess;
	}

	/**
	 * Fetch Fields.
	 * @return
	 * @throws Exception
	 */
	public StringList listFetchField() throws Exception
	{
		return (StringList)getInfo("FetchFields");
	}

	/**
	 * Fetch Fields.
	 * @throws Exception
	 */
	public boolean setFetchFieldList(StringList fetchFields) throws Exception
	{
		boolean isSuccess = false;
		
		if (fetchFields != null)
		{			
			setInfo("FetchFields", fetchFields);
			isSuccess = true;
		}
		
		return isSuccess;
	}

	/**
	 * Path root.
	 * @return
	 * @throws Exception
	 */
	public String getPathRoot() throws Exception
	{
		return (String)getInfo("PathRoot");
	}

	/**
	 * Path root.
	 * @param pathRoot String
	 * @throws Exception
	 */
	public boolean setPathRoot(String pathRoot) throws Exception
	{
		boolean isSuccess = false;
				
		if (pathRoot != null)
		{
			setInfo("PathRoot", pathRoot);
			isSuccess = true;
		}
		
		return isSuccess;
	}

	/**
	 * Path Fields.
	 * @return
	 * @throws Exception
	 */
	public StringList listPathField() throws Exception
	{
		return (StringList)getInfo("PathFields");
	}

	/**
	 * Path Fields.
	 * @throws Exception
	 */
	public boolean setPathFieldList(StringList pathFields) throws Exception
	{
		boolean isSuccess = false;
		
		if(pathFields != null)
		{
			setInfo("PathFields", pathFields);
			isSuccess = true;
		}
		
		return isSuccess;
	}

	/**
	 * Path Encoding.
	 * @return
	 * @throws Exception
	 */
	public PathEncoding getPathEncoding() throws Exception
	{
		Integer pathEncoding = (Integer)getInfo("PathEncoding");
		
		// An unset encoding is looked up as value 0 rather than returning null.
		return PathEncoding.getInstance(pathEncoding == null ? 0 : pathEncoding.intValue());
	}

	/**
	 * Path Encoding.
	 * @param encoding
	 * @throws Exception
	 */
	public void setPathEncoding(PathEncoding encoding) throws Exception
	{
		// Null and PATH_ENCODING_UNKNOWN are ignored and leave the earlier encoding in place, so
		// the stored value can never be set back to unknown.
		if (encoding != null && !PathEncoding.PATH_ENCODING_UNKNOWN.equals(encoding))
		{
			setInfo("PathEncoding", new Integer(encoding.getValue()));
		}
	}

	/**
	 * PK (primary key) value conflict check mode.
	 * @return
	 * @throws Exception
	 */
	public PKCheckMode getPKCheckMode() throws Exception
	{
		Integer pkCheckMode = (Integer)getInfo("CheckUniquePKDegree");
		
		// An unset mode is looked up as value 0 rather than returning null.
		return PKCheckMode.getInstance(pkCheckMode == null ? 0 : pkCheckMode.intValue());
	}

	/**
	 * PK (primary key) value conflict check mode.
	 * @param pkCheckMode
	 * @throws Exception
	 */
	public void setPKCheckMode(PKCheckMode pkCheckMode) throws Exception
	{
		if (pkCheckMode != null)
		{		
			setInfo("CheckUniquePKDegree", new Integer(pkCheckMode.getValue()));
		}
	}

	/**
	 * Difference table.
	 * @return
	 * @throws Exception
	 */
	public String getDiffTable() throws Exception
	{
		return (String)getInfo("DiffTable");
	}

	/**
	 * Difference table.
	 * @param diffTable String
	 * @throws Exception
	 */
	public boolean setDiffTable(String diffTable) throws Exception
	{
		boolean isSuccess = false;
		
		// Empty names are rejected as well as null, so once a diff table is set this setter cannot
		// clear it.
		if ((diffTable != null) && !"".equals(diffTable))
		{
			setInfo("DiffTable", diffTable);
			isSuccess = true;
		}
		
		return isSuccess;
	}

	/**
	 * Table in a database, the field name mapping.
	 * @param columnName
	 * @return
	 * @throws Exception
	 */
	public String getColumnAlias(ColumnAlias columnName) throws Exception
	{
		String columnAlias = null;
		
		if ((columnName != null) && !ColumnAlias.COLUMN_ALIAS_UNKNOWN.equals(columnName))
		{
			// COLUMN_ALIAS_UNKNOWN and null return null without reading the field map.
			columnAlias = getFieldMap(columnName.toString());
			
			if (columnAlias != null)
			{
				// setColumnAlias always stores the alias wrapped in braces, so this strips them:
				// "{TITLE}" gives "TITLE".
				columnAlias = columnAlias.substring(columnAlias.indexOf("{") + 1, columnAlias.lastIndexOf("}"));				
			}
		}
		
		return columnAlias;
	}

	/**
	 * Table in a database, the field name mapping.
	 * @param columnName
	 * @param columnAlias
	 * @throws Exception
	 */
	public boolean setColumnAlias(ColumnAlias columnName, String columnAlias) throws Exception
	{
		boolean isSuccess = false;
		
		if ((columnName != null) && !ColumnAlias.COLUMN_ALIAS_UNKNOWN.equals(columnName))
		{
			// A null or empty alias removes the mapping instead of storing it. Both branches
			// return true; only a null or unknown column name gives false.
			if ((columnAlias != null) && !columnAlias.equals(""))
			{				
				addFieldMap(columnName.toString(), "{" + columnAlias + "}");
				isSuccess = true;
			}
			else
			{   			
				// Delete map
				removeFieldMap(columnName.toString());
				isSuccess = true;
			}
		}
		
		return isSuccess;
	}

	/**
	 * Lobs(Large Objects) spaces.
	 * @return
	 * @throws Exception
	 */
	public LobsMap listLobs() throws Exception
	{
		// This returns the held map itself, so changes made through it are seen by this object.
		return this.lobsMap;
	}
	
	/**
	 * Lobs(Large Objects) spaces.
	 * @param lobsMap
	 * @throws Exception
	 */
	public boolean setLobsList(LobsMap lobsMap) throws Exception
	{
		boolean isSuccess = false;
	
		if (lobsMap != null)
		{
			// The given map is kept by reference, not copied.
			this.lobsMap = lobsMap;
			isSuccess = true;
		}
	
		return isSuccess;    
	}
	
	/**
	 * Applications's home URL.
	 * @return
	 * @throws Exception
	 */
	public String getHomeUrl() throws Exception
	{
		return this.homeURL;
	}
	
	/**
	 * Applications's home URL.
	 * @param homeUrl
	 * @throws Exception
	 */
	public boolean setHomeUrl(String homeUrl) throws Exception
	{
		// Unlike the other setters, null is rejected by throwing rather than by returning false.
		if (homeUrl != null)
		{
			this.homeURL = homeUrl;
			return true;
		}
		
		throw new IllegalArgumentException("HomeURL is null");
	}
}
