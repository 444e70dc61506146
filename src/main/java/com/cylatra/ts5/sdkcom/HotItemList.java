package com.cylatra.ts5.sdkcom;

import java.util.List;

/**
 * 热门信息列表类<br>
 * 
 * 用于保存热门信息的列表
 * @see HotItem
 */
public class HotItemList {

	private HotItemType type = null;

	private List result = null;

	public HotItemList() {
		super();
	}

	public HotItemList(final List result, final HotItemType type) {
		this.result = result;
		this.type = type;
	}

	/**
	 * 返回指定下标的热门信息对象<br>
	 * 由于获取热门信息接口有同步和异步两种接口，如果采用同步方式获取热门信息时，用户可以根据getSize()的返回值遍历输出指定结果。
	 * 当反回值不为空且大于0时，调用该方法获取对象。
	 * @param index 热门信息的下标
	 * @return 下标所指定的热门信息对象
	 * @throws Exception 异常
	 */
	public HotItem getElement(final short index) throws Exception {
		HotItem item = null;
		HotKeyword keyword = null;
		HotDocument document = null;
		if (null != this.result){
			// The result is null, not an exception, when the list or type is null, the index is
			// negative or not below the size, or the type is neither KEYWORD nor DOCUMENT.
			if (null != this.type && 0 <= index && index < this.result.size()){
				// The cast follows the declared type, not the element, so an element of the other
				// kind throws ClassCastException.
				if (HotItemType.KEYWORD.equals(type)){
					keyword = (HotKeyword) this.result.get(index);
					item = keyword;
				}
				else if (HotItemType.DOCUMENT.equals(type)){
					document = (HotDocument) this.result.get(index);
					item = document;
				}
			}
		}		
		return item;
	}
	
	/**
	 * 返回指定下标的热门文档对象<br>
	 * 如果检索结果为热门文档时，才可以调用该方法获取对象。
	 * @param index 热门文档的下标
	 * @return 下标所指定的热门文档对象
	 * @throws Exception 异常
	 */
	public HotDocument getHotDocument(final short index) throws Exception {
		HotDocument document = null;		
		final HotItem item = getElement(index);		
		// instanceof is false for null, so an index out of range or a list of the other type gives
		// null here.
		if (item instanceof HotDocument){
			document = (HotDocument)item;
		}
		return document;
	}
	
	/**
	 * 返回指定下标的热门关键词对象<br>
	 * 如果检索结果为热门关键词时，才可以调用该方法获取对象。
	 * @param index 热门关键词的下标
	 * @return 下标所指定的热门关键词对象
	 * @throws Exception 异常
	 */
	public HotKeyword getHotKeyword(final short index) throws Exception {
		HotKeyword keyword = null;
		final HotItem item = getElement(index);	
		// A null from getElement, or a document, gives null rather than an exception.
		if (item instanceof HotKeyword){
			keyword = (HotKeyword)item;
		}
		return keyword;
	}
	
	/**
	 * 用于向热门信息列表中添加热门信息对象<br>
	 * 目前当前版本尚不支持该方法的调用
	 * @param item 热门信息列表的指定对象
	 * @throws Exception 不支持异常
	 */
	public void add(final HotItem item) throws Exception {
		throw new Exception("Not support.");
	}
	
	
	/**
	 * 用于删除热门信息列表中指定下标的热门信息对象<br>
	 * 目前当前版本尚不支持该方法的调用
	 * @param index 热门信息的下标
	 * @throws Exception 不支持异常
	 */
	public void remove(final short index) throws Exception {
		throw new Exception("Not support.");

	}
	
	/**
	 * 用于向热门信息列表中插入热门信息对象<br>
	 * 目前当前版本尚不支持该方法的调用
	 * @param index 热门信息的下标
	 * @param item 热门信息列表的指定对象
	 * @throws Exception 不支持异常
	 */
	public void insert(final short index, final HotItem item) throws Exception {
		throw new Exception("Not support.");

	}
	
	/**
	 * 用于在原热门信息列表的尾端添加另一热门信息列表<br>
	 * 目前当前版本尚不支持该方法的调用
	 * @param list 热门信息列表
	 * @throws Exception 不支持异常
	 */
	public void append(final HotItemList list) throws Exception {
		throw new Exception("Not support.");

	}
	
	/**
	 * 获取热门信息列表的大小<br>
	 * @return 返回热门信息的条数
	 * @throws Exception 异常
	 */
	public short getSize() throws Exception {
		short s = 0;
		if (null != this.result){
			// Sizes above Short.MAX_VALUE are clamped rather than wrapped: 40000 items report
			// 32767. Use getSizeInt for the true count.
			if (Short.MAX_VALUE < this.result.size()) {
				s = Short.MAX_VALUE;
			}
			else {
				s = (short)this.result.size();
			}
		}
		return s;
	}
	/**
	 * Returns the full int size, and 0 when no list was given.
	 */
	public int getSizeInt() throws Exception {
		int ret = 0;
		if (null != this.result){
				ret = this.result.size();
		}
		return ret;
	}
}
