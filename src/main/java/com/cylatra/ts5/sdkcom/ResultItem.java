/*
 * Wraps one search result item and its Marker, and exposes the item's fields through null-tolerant
 * accessors. These return null, 0 or -1 once the item is absent. getTitle picks the title field
 * from the StringFields and TextFields entries of the configuration section named after the item's
 * database. getContent and getCustomContent pass text through the marker to highlight hits. close
 * destroys both the item and the marker and clears them, and finalize calls close.
 */
package com.cylatra.ts5.sdkcom;

import tornado.irms.util.Marker;

/**
 * 该类封装了检索结果对象，所有关于单一结果的项目和属性都可以在此找到。
 * 
 *
 */
public class ResultItem {

	/** 一个结果项 */
	private tornado.irms.se.search.ResultItem item = null;
	
	/** 置标对象 */
	private Marker marker = null;
	
	/**
	 * Only getTitle reads this, to look up field lists for the item's database.
	 */
	private Configuration config = null;

	/**
	 * 创建ResultItem对象。
	 * 
	 * @param config 一个配置对象
	 * @param item 一个结果项
	 * @param marker 置标对象
	 */
	protected ResultItem(Configuration config,
		tornado.irms.se.search.ResultItem item, Marker marker) {
		this.item = item;
		this.marker = marker;
		this.config = config;
	}

	/**
	 * 返回文档的标题。
	 * <p>优先取配置的StringFields中的标题字段，其次取TextFields中的标题字段；
	 * 都没有时取第一个StringField的内容，未配置StringFields时取结果项自带的标题。
	 * 
	 * @return 文档标题
	 * 
	 * @throws Exception 
	 */
	public String getTitle() throws Exception {
		String title = null;
		
		if(item != null) {
			// The section name is the database name with a "DB-" prefix, e.g. "news" becomes
			// "DB-news".
			String dbName = "DB-" + getDbName();
			String[] stringFields = null;
			String stringFieldsValue = config.getValue(dbName, "StringFields");
			boolean isComplete = false;
			
			if(stringFieldsValue != null && !"".equals(stringFieldsValue = stringFieldsValue.trim())) {
				// The list is split on commas without trimming each entry. "Title,Author" matches
				// on its first entry, but "Author, Title" would not match the entry " Title".
				stringFields = stringFieldsValue.split(",");
				
				for(int i = 0; i < stringFields.length; i ++) {
					if(StringFields.TITLE.toString().equalsIgnoreCase(stringFields[i])) {
						title = (String)getFieldByName(stringFields[i]);
						isComplete = true;
						break;
					}//end if(StringFields.TITLE.toString().equalsIgnoreCase(stringFields[i]))
				}//end for(int i = 0; i < stringFields.length; i ++)
			}
			
			if(!isComplete) {
				String textFielsValue = config.getValue(dbName, "TextFields");
				if(textFielsValue != null && !"".equals(textFielsValue = textFielsValue.trim())) {
					String[] textFields = textFielsValue.split(",");
					
					for(int i = 0; i < textFields.length; i ++) {
						if(TextFields.TITLE.toString().equalsIgnoreCase(textFields[i])) {
							title = (String)getFieldByName(textFields[i]);
							isComplete = true;
							break;
						}
					}//end for(int i = 0; i < textFields.length; i ++)
				}
			}
			
			// When no title field is listed, the first StringFields entry is used even if it is
			// not a title. item.Title is used only when StringFields is unset or blank.
			if(!isComplete) {
				if(stringFields != null) {
					title = (String)getFieldByName(stringFields[0]);
				} else {
					title = item.Title;
				}
			}//end if(!isComplete)
			
		}//end if(item != null)

		return title;
	}

	/**
	 * 返回置标后的命中字段内容。
	 * 
	 * @return 置标后的内容，结果项或置标对象为空时返回null。
	 * @throws Exception 
	 */
	public String getContent() throws Exception {
		String content = null;

		if(item != null && marker != null) {
			// HitField is cast to String before marking, so a non-String value would throw
			// ClassCastException.
			content = marker.MarkText((String)item.HitField);
		}

		return content;
	}
	
	public String getCustomContent(String content) throws Exception {
		// Null input returns null and blank input returns "". Other input is trimmed, and it is
		// returned unmarked when the item or marker is gone.
		if(content != null && !"".equals(content = content.trim())) {
			if(item != null && marker != null) {
				content = marker.MarkText(content);
			}
		}

		return content;
	}

	/**
	 * 返回命中序号，long类型。
	 * @return 
	 */
	public long getHitNumberAsNumber() {
		// Returns 0 for a missing item, whereas getHitNumber returns null for the same case.
		return item != null ? item.HitNumber : 0L; 
	}

	/**
	 * 返回命中序号，用字符串对象表示。
	 * 
	 * @return 
	 * @throws Exception 
	 */
	public String getHitNumber() throws Exception {
		String hitNumber = null;

		if(item != null) {
			hitNumber = item.HitNumber + "";
		}

		return hitNumber;
	}

	/**
	 * 返回命中关键词个数，用字符对象表示。
	 * 
	 * @return 
	 * @throws Exception 
	 */
	public String getHitKeywordCount() throws Exception {
		String KeywordsNumber = null;
		if (item != null) {
			KeywordsNumber = item.KeywordCount + "";
		}

		return KeywordsNumber;
	}

	
	/**
	 * 返回文档的Key。
	 * 
	 * @return 
	 * @throws Exception 
	 */
	public String getDocumentKey() throws Exception {
		String docKey = null;

		if(item != null) {
			docKey = item.Key;
		}

		return docKey;
	}

	/**
	 * 返回文档号。
	 * 
	 * @return
	 * @throws Exception 
	 */
	public int getDocumentId() throws Exception {
		// -1 signals a missing item, since DocID is read only when the item exists.
		int docId = -1;

		if(item != null) {
			docId = item.DocID;
		}

		return docId;
	}

	/**
	 * 返回数据库名字。
	 * 
	 * @return 
	 * @throws Exception 
	 */
	public String getDbName() throws Exception {
		String dbName = null;

		if(item != null) {
			dbName = item.DBName;
		}

		return dbName;
	}

	/**
	 * 返回命中的关键词。
	 * 
	 * @return 
	 * @throws Exception 
	 */
	public String getKeywords() throws Exception {
		String keywords = null;

		if(item != null) {
			keywords = item.HitKeywords;
		}

		return keywords;
	}

	/**
	 * 返回分组计数。
	 * 
	 * @return 分组计数，结果项为空时返回-1。
	 */
	public int getGroupCount() {
		int result = -1;

		if(item != null) {
			result = item.CountGroupBy;
		}

		return result;
	}

	/**
	 * 返回指定字段名称的内容。
	 * 
	 * @param fieldName 
	 * @return 字段名或结果项为空时返回null。
	 */
	public String getFieldByNameAsString(String fieldName) {
		// The field value is cast to String, so a field holding another type throws
		// ClassCastException. Use getFieldByName for those.
		return (fieldName == null || item == null) ? null : (String) item.GetFieldByName(fieldName);
	}

	/**
	 * 返回指定字段名称的内容。
	 * 
	 * @param fieldName
	 * @return
	 * @throws Exception 
	 */
	public Object getFieldByName(String fieldName) throws Exception {
		Object obj = null;

		if(fieldName != null && item != null) {
			obj = item.GetFieldByName(fieldName);
		}

		return obj;
	}
	
	/**
	 * 返回指定字段的内容。
	 * 
	 * @param field
	 * @return
	 * @throws Exception 
	 */
	public Object getFieldByName(Fields field) throws Exception {
		// Delegates through the enum-like constant's toString, so the field name is whatever that
		// returns.
		return getFieldByName(field.toString());
	}

	/**
	 * 返回置标时的位置信息，目前总是返回null。
	 * 
	 * @param content 需要置标的内容
	 * @return null
	 * @throws Exception 
	 */
	public MarkInfo getMarkInfo(String content) throws Exception {
		MarkInfo markInfo = null;

		if(content != null && marker != null) {
		}

		return markInfo;
	}
	
	@Override
	public void finalize() throws Throwable {
		// Calls close, which the nulling in close makes harmless if the caller has already closed
		// the item.
		close();
	}

	/**
	 * 关闭当前结果项。
	 * 
	 * @throws Exception 
	 */
	public void close() throws Exception {
		// Each reference is cleared after Destroy, so a second close does not destroy the item or
		// marker twice, and every accessor afterwards returns its empty default.
		if(item != null) {
			item.Destroy();
			item = null;
		}

		if(marker != null) {
			marker.Destroy();
			marker = null;
		}
	}
}
