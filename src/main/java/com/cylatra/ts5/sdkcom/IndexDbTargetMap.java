package com.cylatra.ts5.sdkcom;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 索引库target列表类<br>
 * 
 * 用于保存train列表
 * @see IndexDbTarget
 */
public class IndexDbTargetMap {

	private Map indexDbTargets = null;
	public IndexDbTargetMap()
	{
        // TreeMap keeps target names in natural String order.
        indexDbTargets = new TreeMap();
	}	
	
	/**
	 * 确认对象中是否存在名称为name的train<br>
	 * @param name 该集合中的train名称
	 * @return 是否存在指定名称的train
	 * @throws Exception 异常
	 */
	public boolean contains(final String name) throws Exception {
		boolean exist = false;
		// Null is answered with false before reaching the TreeMap, which throws on a null key.
		if (null != name) {
			exist = this.indexDbTargets.containsKey(name);
		}
		return exist;
	}
	/**
	 * 获取和指定名称的train对象<br>
	 * @param name 该集合中的train对象
	 * @return 集合中train对象名为name的train名对象
	 * @throws Exception 异常
	 */
	public IndexDbTarget getValue(final String name) throws Exception {

		IndexDbTarget indexDbTarget = null;
		if (null != name) {
			indexDbTarget = (IndexDbTarget) this.indexDbTargets.get(name);
		}
		return indexDbTarget;
	}

	/**
	 * 添加指定train<br>
	 * @param indexDbTarget 准备添加的train对象
	 * @return 是否成功添加
	 * @throws Exception 异常
	 */
	public boolean add(final IndexDbTarget indexDbTarget) throws Exception {
		boolean result = false;
		// Unlike IndexDbMap.add, an existing name is replaced and true returned. The target must
		// have been given a name by initialize.
		if (null != indexDbTarget && indexDbTarget.getName() != null) {
			this.indexDbTargets.put(indexDbTarget.getName(), indexDbTarget);
			result = true;
		}
		return result;
	}
	/**
	 * 删除指定对象<br>
	 * @param name 指定train对象名称
	 * @throws Exception 异常
	 */
	public void remove(final String name) throws Exception {
		if (null != name) {
			this.indexDbTargets.remove(name);
		}
	}
	/**
	 * 合并两个对象<br>
	 * 合并时如有重复，将以指定对象中的为准
	 * @param indexDbTargetMap 指定train的合并对象
	 * @return 合并是否成功
	 * @throws Exception 异常
	 */
	public boolean merge(final IndexDbTargetMap indexDbTargetMap) throws Exception {
		boolean result = false;
		if (null != indexDbTargetMap) {
				// Entries are copied one by one by key, and duplicates take the argument's value.
				// Only a null argument gives false; an empty one gives true.
				final StringList keyList = indexDbTargetMap.listKey();
				if (null != keyList) {
					for (int i = 0; i < keyList.getSize(); i++) {
						final String key = keyList.getElement(i);
						this.indexDbTargets.put(key, indexDbTargetMap.getValue(key));
					}
					result = true;
				}
		}
		
		return result;
	}
	/**
	 * 获取对象的大小<br>
	 * @return 当前对象中的train对象个数
	 * @throws Exception 异常
	 */
	public short getSize() throws Exception {
		// The short cast wraps: 32768 targets report -32768.
		return (short) this.indexDbTargets.size();
	}

	/**
	 * 检查对象是否为空<br>
	 * @return 当前对象是否为空
	 * @throws Exception 异常
	 */
	public boolean isEmpty() throws Exception {
		return this.indexDbTargets.isEmpty();
	}
	/**
	 * 获取集合中train对象名的列表集<br>
	 * @return 当前对象中的train对象名列表
	 * @throws Exception 异常
	 */
	public StringList listKey() throws Exception {
		final StringList keyList = new StringList();
		final Set keySet = this.indexDbTargets.keySet();
		final Iterator i = keySet.iterator();
		while (i.hasNext()) {
			keyList.add((String)i.next());
		}
		return keyList;
	}
	/**
	 * 清空对象<br>
	 * @throws Exception 异常
	 */
	public void clear() throws Exception {
		this.indexDbTargets.clear();
	}
}
