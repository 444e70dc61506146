package com.cylatra.ts5.sdkcom;

import java.util.HashMap;
import java.util.Map;

/**
 * 索引库train型集合类<br>
 * 
 * 多用于train索引库设定
 */
public class IndexDbTarget {

	private String name = null;

	private String source = null;

	private String homeUrl = null;

	private StringList ignoreList = null;

	/**
	 * One map holds values of mixed types by name. Each typed getter casts, so reading a name with
	 * a getter of another type throws ClassCastException.
	 */
	private Map info = new HashMap();

	public IndexDbTarget() {
		super();
	}

	public boolean initialize(final String name) throws Exception {
		boolean result = false;
		// A null or empty name returns false and keeps the earlier name.
		if (null != name && !"".equals(name)) {
			this.name = name;
			result = true;
		}
		return result;
	}

	/**
	 * 获取train索引库名称<br>
	 * @return 索引库名称
	 */
	public String getName() throws Exception {
		return this.name;
	}

	/**
	 * 获取train类型名<br>
	 * @return 索引库类型名称
	 */
	public String getSource() throws Exception {
		return this.source;
	}

	/**
	 * 设置train类型名<br>
	 * @param source 索引库类型名
	 */
	public void setSource(String source) throws Exception {
		this.source = source;
	}

	/**
	 * 获取所要爬取的网站的起点URL<br>
	 * @return 爬取的网站的起点URL
	 */
	public String getHomeUrl() throws Exception {
		return this.homeUrl;
	}

	/**
	 * 设置要爬取的网站的起点URL<br>
	 * @param homeUrl 将要爬取的网站的起点URL
	 */
	public void setHomeUrl(String homeUrl) throws Exception {
		this.homeUrl = homeUrl;
	}

	/**
	 * 获取爬取train文档时的不考虑URL<br>
	 * @return 不考虑URL列表
	 */
	public StringList listIgnore() throws Exception {
		return this.ignoreList;
	}

	/**
	 * 设置爬取train文档时的不考虑URL<br>
	 * @param ignoreList 不考虑的URL列表
	 * @return 设置是否成功
	 */
	public boolean setIgnoreList(StringList ignoreList) throws Exception {
		boolean result = false;
		if (null != ignoreList) {
			// The first call keeps the caller's list object itself, so later changes by the caller
			// show here. Later calls clear that held list and append the new entries into it.
			if (null == this.ignoreList) {
				this.ignoreList = ignoreList;
				result = true;
			} else if (null != this.ignoreList && this.ignoreList.clear()) {
				result = this.ignoreList.append(ignoreList);
			}
		}
		return result;
	}

	/**
	 * 获取String类型的索引库属性
	 * 
	 * @param name 属性名
	 * @return 属性值
	 * @throws Exception 异常
	 */
	public String getStringProperty(final String name) throws Exception {
		String value = null;
		if (null != name) {
			value = (String) this.info.get(name);
		}
		return value;
	}

	/**
	 * 设置String类型的索引库属性
	 * 
	 * @param name 属性名
	 * @param value 属性值
	 * @throws Exception 异常
	 */
	public void setStringProperty(final String name, String value)
			throws Exception {
		if (null != name) {
			// Null is stored as "", so a null result means the name is absent.
			if (null == value) {
				value = "";
			}
			this.info.put(name, value);
		}
	}

	/**
	 * 获取Short类型的索引库属性值
	 * 
	 * @param name 属性名
	 * @return 属性值
	 * @throws Exception 异常
	 */
	public short getIntegerProperty(final String name) throws Exception {
		// Stores and reads Short values; an absent name gives 0.
		short value = 0;
		if (null != name) {
			final Short i = (Short) this.info.get(name);
			if (null != i) {
				value = i.shortValue();
			}
		}
		return value;
	}

	/**
	 * 设置Short类型的索引库属性值
	 * @param name 属性名
	 * @param value 属性值
	 * @throws Exception 异常
	 */
	public void setIntegerProperty(final String name, final short value)
			throws Exception {
		if (null != name) {
			this.info.put(name, new Short(value));
		}
	}

	/**
	 * 获取Long类型的索引库属性值
	 * @param name 属性名
	 * @return 属性值
	 * @throws Exception 异常
	 */
	public int getLongProperty(final String name) throws Exception {
		// Stores and reads Integer values, so the range is int. An absent name gives 0.
		int value = 0;
		if (null != name) {
			final Integer i = (Integer) this.info.get(name);
			if (null != i) {
				value = i.intValue();
			}
		}
		return value;
	}

	/**
	 * 设置Long类型的索引库属性值
	 * @param name 属性名
	 * @param value 属性值
	 * @throws Exception 异常
	 */
	public void setLongProperty(final String name, final int value)
			throws Exception {
		if (null != name) {
			this.info.put(name, new Integer(value));
		}
	}

	/**
	 * 获取Object类型的索引库属性值
	 * @param name 属性名
	 * @return 属性值
	 * @throws Exception 异常
	 */
	public Object getObjectProperty(final String name) throws Exception {
		Object value = null;
		if (null != name) {
			value = this.info.get(name);
		}
		return value;
	}

	/**
	 * 设置Object类型的索引库属性值
	 * @param name 属性名
	 * @param value 属性值
	 * @throws Exception 异常
	 */
	public void setObjectProperty(final String name, final Object value)
			throws Exception {
		if (null != name) {
			// Null is stored as given, so getObjectProperty cannot tell an absent name from a null
			// value.
			this.info.put(name, value);
		}
	}

	/**
	 * 删除索引库的属性值
	 * @param name 属性名
	 * @throws Exception 异常
	 */
	public void removeProperty(final String name) throws Exception {

		// A null name is ignored here, as in every accessor of this class.
		if (null != name) {
			this.info.remove(name);
		}
	}
}
