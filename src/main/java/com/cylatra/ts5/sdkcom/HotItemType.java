/*
 * Fixed shared instances for the two hot-item kinds, keyword (0) and document (1), with lookup
 * from an int; equality, hash and text form depend only on the stored value.
 */
package com.cylatra.ts5.sdkcom;

/**
 * 热门信息类型类<br>
 * 热门信息由热门关键词和热门文档两部分分类组成
 * @see HotKeyword
 * @see HotDocument
 * @see HotItem
 * @see HotItemList#getElement(short)
 */

public class HotItemType extends ComEnum {
	
	/**
	 * 用户获取热门关键词对象<br>
	 * @see HotKeyword
	 */
	public static final HotItemType KEYWORD = new HotItemType(0);
	/**
	 * 用户获取热门文档对象<br>
	 * @see HotDocument
	 */
	public static final HotItemType DOCUMENT = new HotItemType(1);

	
	private HotItemType(final int value) {
		super();
		setValue(value);
	}

	/**
	 * 获取热门信息类型对象<br>
	 * @param value 热门信息类型值
	 * @return 热门信息类型对象
	 */
	public final static HotItemType getInstance(final int value) {
		HotItemType t = null;
		// Only 0 and 1 map to a constant; any other value, such as 2, leaves t null and throws
		// IllegalArgumentException.
		switch (value) {
		case 0:
			t = KEYWORD;
			break;
		case 1:
			t = DOCUMENT;
			break;
		default:
			break;
		}		
		if (null != t) {
			return t;
		} else {
			throw new IllegalArgumentException("Undefined HotItemType["
					+ value + "]");
		}
	}

	public boolean equals(final Object obj) {
		boolean equal = false;
		if (null != obj && obj instanceof HotItemType) {
			// The cast selects the HotItemType overload below, so this call does not recurse.
			equal = equals((HotItemType) obj);
		}
		return equal;
	}

	public boolean equals(final HotItemType type) {
		if (null != type) {
			return this.getValue() == type.getValue();
		}
		return false;
	}
	
	public String toString(){
		return this.getValue()+"";
	}
	
	/**
	 * 返回热门信息类型对象的哈希值<br>
	 * 可用于Hashtable, HashMap等哈希表中
	 * @return 热门信息类型对象的哈希值
	 */
	public int hashCode() {
		int hash = 7;
		// Equal values give equal hashes, as equals requires; the int product may wrap on
		// overflow.
		hash *= HotItemType.class.hashCode() + this.getValue();
		return hash;
	}
}
