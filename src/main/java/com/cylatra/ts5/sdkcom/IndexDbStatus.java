/*
 * Six fixed shared instances for index database status, from unknown (0) to switching (5), with
 * getInstance turning an int back into the matching instance. equals, hashCode and toString use
 * only the stored value, so any two instances built with the same code compare equal.
 */
package com.cylatra.ts5.sdkcom;

/**
 * 索引库状态类<br>
 * 对索引库进行重建完成、索引的建立、创建索引库时使用。
 * 索引库共有三种主要状态：正常、索引中、切换中。 
 */
public class IndexDbStatus extends ComEnum {
	
	/*****************************************************************************
	 * 索引库状态常量定义.
	 ****************************************************************************/
	private static final int UNKNOWN = 0;
	/**
	 * These private codes set both the value each constant is built with and what getInstance
	 * accepts, so changing one changes both.
	 */
	private static final int DEFAULT = 1;
	private static final int NORMAL = 2;
	private static final int REBUILD = 3;
	private static final int INDEXING = 4;
	private static final int SWITCH = 5;
	
	/**
	 * 索引库状态对象未知<br>
	 */
	public static final IndexDbStatus INDEXDB_STATUS_UNKNOWN = new IndexDbStatus(UNKNOWN);

	/**
	 * 索引库状态对象默认<br>
	 */
	public static final IndexDbStatus INDEXDB_STATUS_DEFAULT = new IndexDbStatus(DEFAULT);
	
	/**
	 * 索引库状态对象正常<br>
	 */
	public static final IndexDbStatus INDEXDB_STATUS_NORMAL = new IndexDbStatus(NORMAL);

	/**
	 * 索引库状态对象重建完成<br>
	 */
	public static final IndexDbStatus INDEXDB_STATUS_REBUILD = new IndexDbStatus(REBUILD);

	/**
	 * 索引库状态对象索引中<br>
	 */
	public static final IndexDbStatus INDEXDB_STATUS_INDEXING = new IndexDbStatus(INDEXING);
	
	/**
	 * 索引库状态对象切换中<br>
	 */
	public static final IndexDbStatus INDEXDB_STATUS_SWITCH = new IndexDbStatus(SWITCH);

	
	private IndexDbStatus(final int value) {
		super();
		setValue(value);
	}

	/**
	 * 获取IndexDbStatus类型值<br>
	 * @param value IndexDbStatus类型值
	 * @return IndexDbStatus类型对象
	 */
	public final static IndexDbStatus getInstance(final int value) {
		// For example, getInstance(4) returns the indexing instance; anything outside 0 to 5, such
		// as -1 or 6, throws IllegalArgumentException.
		if(value == UNKNOWN){
			return INDEXDB_STATUS_UNKNOWN;
		}else if(value == DEFAULT){
			return INDEXDB_STATUS_DEFAULT;
		}else if(value == NORMAL){
			return INDEXDB_STATUS_NORMAL;
		}else if(value == REBUILD){
			return INDEXDB_STATUS_REBUILD;
		}else if(value == INDEXING){
			return INDEXDB_STATUS_INDEXING;
		}else if(value == SWITCH){
			return INDEXDB_STATUS_SWITCH;
		}else {
			throw new IllegalArgumentException("Undefined IndexDbStatus["
					+ value + "]");
		}
	}

	public boolean equals(final Object obj) {
		boolean result = false;
		if (obj != null && obj instanceof IndexDbStatus) {
			// The cast picks the IndexDbStatus overload below, so this call does not recurse.
			result = equals((IndexDbStatus) obj);
		}
		return result;
	}

	public boolean equals(final IndexDbStatus lds) {
		if (lds != null) {
			return this.getValue() == lds.getValue();
		}
		return false;
	}

	public String toString() {
		return this.getValue() + "";
	}

	public int hashCode() {
		int hash = 7;
		// Equal values give equal hashes, as equals needs; the int product may wrap on overflow.
		hash *= IndexDbStatus.class.hashCode() + this.getValue();
		return hash;
	}
}
