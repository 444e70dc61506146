package com.cylatra.ts5.sdkcom;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 索引库集合类<br>
 * 
 * 针对用户单检索操作设计的索引库列表<br>
 */
public class IndexDbMap {
	
	private Map indexDbMap = null;
	
	public IndexDbMap() throws Exception {
		
		// TreeMap keeps names in natural String order, so listKey returns them sorted. A null name
		// throws NullPointerException in contains, getValue and remove.
		this.indexDbMap = new TreeMap();
		
	}
	
	/**
	 * 确认对象中是否存在名称为indexDbName的索引库<br>
	 * @param indexDbName 该集合中的索引库名称
	 * @return 是否存在指定名称的索引库
	 * @throws Exception 异常
	 */
	public boolean contains(final String indexDbName) throws Exception {
		
		return this.indexDbMap.containsKey(indexDbName);
		
	}
	
	/**
	 * 返回对象中索引库名称为indexDbName的索引库对象<br>
	 * @param indexDbName 该集合中的索引库名称
	 * @return 集合中索引库名为indexDbName的索引库对象
	 * @throws Exception 异常
	 */
	public IndexDb getValue(final String indexDbName) throws Exception {
		return (IndexDb)this.indexDbMap.get(indexDbName);
	}
	
	/**
	 * 往当前对象中增加指定索引库，如果索引库不为空，且索引库名没有重复，则添加成功。否则，添加失败。<br>
	 * 新添加的索引库对象是按索引库名称排序的。<br>
	 * @param indexDb 准备添加的索引库对象
	 * @return 添加是否成功
	 * @throws Exception 异常
	 */
	public boolean add(final IndexDb indexDb) throws Exception {
		
		boolean result = false;
		
		// An existing name is never replaced; add returns false. A null indexDb throws
		// NullPointerException.
		if (null != indexDb.getInfo() && !this.indexDbMap.containsKey(indexDb.getInfo().getName())) {
			this.indexDbMap.put(indexDb.getInfo().getName(), indexDb);
			result = true;
		}
		
		return result;
		
	}
	
	/**
	 * 移除当前对象中的索引库(集中)索引库名为indexDbName的索引库对象<br>
	 * @param indexDbName 准备删除的索引库对象名称
	 * @throws Exception 异常
	 */
	public void remove(final String indexDbName) throws Exception {
		this.indexDbMap.remove(indexDbName);
	}
	
	/**
	 * 将当前对象与和指定索引库类型的对象合并<br>
	 * 合并时如有重复，将以指定该索引库对象中的为准
	 * @param indexDbMap 准备合并的索引库对象
	 * @return 合并是否成功
	 * @throws Exception 异常
	 */
	public boolean merge(final IndexDbMap indexDbMap) throws Exception {
		
		boolean result = false;
		
		// Unlike add, duplicates are overwritten by the argument's entries and the result is
		// always true. A null argument throws NullPointerException.
		this.indexDbMap.putAll(indexDbMap.indexDbMap);
		result = true;
		
		return result;
		
	}
	
	/**
	 * 返回当前对象中的索引库对象的个数<br>
	 * @return 当前对象中的索引库对象的个数
	 * @throws Exception 异常
	 */
	public short getSize() throws Exception {
		
		// The short cast wraps: 32768 entries report -32768.
		return (short)this.indexDbMap.size();
		
	}
	
	/**
	 * 检查当前对象是否为空的<br>
	 * @return 当前对象是否为空
	 * @throws Exception 异常
	 */
	public boolean isEmpty() throws Exception {
		
		return this.indexDbMap.isEmpty();
		
	}
	
	/**
	 * 列出当前对象中的索引库所在的索引库名称<br>
	 * @return 当前对象所包含的索引库的名称
	 * @throws Exception 异常
	 */
	public StringList listKey() throws Exception {		
		final StringList keyList = new StringList();
		final Set keySet = this.indexDbMap.keySet();
		final Iterator i = keySet.iterator();
		while (i.hasNext()) {
			// Keys are added in the TreeMap's sorted order.
			keyList.add(i.next());
		}		
		return keyList;		
	}
	
	/**
	 * 清空当前对象<br>
	 * @throws Exception 异常
	 */
	public void clear() throws Exception {		
		this.indexDbMap.clear();	
	}
}
