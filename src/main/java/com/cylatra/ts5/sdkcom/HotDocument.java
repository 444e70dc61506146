package com.cylatra.ts5.sdkcom;

/**
 * 热门文档类<br>
 * 
 * 获取热门文档
 * @see HotItemList#getHotDocument(short)
 * @see com.cylatra.ts5.sdkcom.HotDocument
 * @see com.cylatra.ts5.sdkcom.HotKeyword
 */

public class HotDocument extends HotItem{
	private String dbName = null;
	private  String datasource = null;
	private String docKey = null;
	private  String title = null;
	
	/**
	 * Starts with zero hits; the name, datasource, key and title stay null until their setters are
	 * called.
	 */
	public HotDocument() throws Exception {
		super(0);
	}
	
	/**
	 * This form leaves the title null; only the public constructor with long hits sets it.
	 */
	protected HotDocument(final String indexDb, final String datasource,
			final String docKey, final int hits) {

		super(hits);
		this.dbName = indexDb;
		this.datasource = datasource;
		this.docKey = docKey;

	}
	
	/**
	 * This is the only constructor that fills all four string fields.
	 */
	public  HotDocument(String indexDb, String datasource, String docKey,
			String docTitle, long hits){
		super(hits);
		this.dbName = indexDb;
		this.datasource = datasource;
		this.docKey = docKey;
		this.title=docTitle;

	}
	

	/**
	 * Only the key and hit count are set; the index name, datasource and title stay null.
	 */
	protected HotDocument(final String docKey, final int hits) {

		super(hits);
		this.docKey = docKey;

	}
	/**
	 * 获取索引库名称<br>
	 * @return 热门文档所属的索引库名称
	 * @throws Exception 异常
	 */
	public String getDbName()throws Exception{
		return this.dbName;
	}
	
	/**
	 * 设置索引库名称<br>
	 * @param indexDb 索引库名称
	 * @throws Exception 异常
	 */
	public void setDbName(String indexDb)throws Exception{
		this.dbName = indexDb;
	}
	
	/**
	 * 获取数据源名称<br>
	 * @return 热门文档所属的数据源名称
	 * @throws Exception 异常
	 */
	public String getDataSource()throws Exception{
		return this.datasource;
	}
	
	/**
	 * 设置数据源名称<br>
	 * @param datasource 数据源名称
	 * @throws Exception 异常
	 */
	public void setDataSource(String datasource)throws Exception{
		this.datasource = datasource;
	}
	
	/**
	 * 获取文档主键<br>
	 * @return 热门文档文档主键
	 * @throws Exception 异常
	 */
	public String getDocumentKey()throws Exception{
		return this.docKey;
	}
	
	/**
	 * 设置文档主键<br>
	 * @param docKey 文档主键名称
	 * @throws Exception 异常
	 */
	public void setDocumentKey(String docKey)throws Exception{
		this.docKey = docKey;
	}
	
	/**
	 * 获取文档标题<br>
	 * @return 热门文档文档标题
	 * @throws Exception 异常
	 */
	public String getDocumentTitle()throws Exception{
		return this.title;
	}
	
	/**
	 * 设置文档标题<br>
	 * @param docTitle 文档标题
	 * @throws Exception 异常
	 */
	public void setDocumentTitle(String docTitle)throws Exception{
		this.title = docTitle;
	}	
}
