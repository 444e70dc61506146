package com.cylatra.ts5.sdkcom;

/**
 * 热门关键词类<br>
 * 
 * 获取热门关键词 
 * @see HotItemList#getHotKeyword(short)
 * @see com.cylatra.ts5.sdkcom.HotDocument
 * @see com.cylatra.ts5.sdkcom.HotKeyword
 */

public class HotKeyword extends HotItem {
	private String term = null;

	/**
	 * The int overload is limited to the package and subclasses; it stores the same term and hit
	 * count as the public long form.
	 */
	protected HotKeyword(final String term, final int hits) {
		super(hits);
		this.term = term;
	}
	
	public HotKeyword(final String term, final long hits) {
		super(hits);
		this.term = term;
	}
	
	/**
	 * 获取关键词<br>
	 * @return 热门关键词
	 * @throws Exception 异常
	 */
	public String getTerm()throws Exception{
		return this.term;
	}
	
	/**
	 * 设置关键词<br>
	 * @param term 热门关键词
	 * @throws Exception 异常
	 */
	public void setTerm(String term)throws Exception{
		this.term = term;
	}
}
