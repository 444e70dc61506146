package com.cylatra.ts5.sdkcom;

/**
 * 热门信息对象基类<br>
 * 获取热门信息
 * @see HotItemList#getElement(short)
 * @see com.cylatra.ts5.sdkcom.HotDocument
 * @see com.cylatra.ts5.sdkcom.HotKeyword
 */
public abstract class HotItem {
	private long hits = 0;

	protected HotItem(final long hits){
		this.hits = hits;
	}
	
	/**
	 * Int callers bind here instead of the long overload; the value widens to long without loss,
	 * so both constructors hold the same number.
	 */
	protected HotItem(final int hits){
		this.hits = hits;
	}
	
	/**
	 * 获取点击次数<br>
	 * @return 点击次数
	 * @throws Exception 异常
	 */
	public long getHits()throws Exception{
		return this.hits;
	}
	
	/**
	 * 设置点击次数<br>
	 * @param hits 点击次数
	 * @throws Exception 异常
	 */
	public void setHits(long hits)throws Exception{
		this.hits = hits;
	}
}
