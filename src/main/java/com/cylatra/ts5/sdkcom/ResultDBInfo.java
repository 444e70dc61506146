package com.cylatra.ts5.sdkcom;

/**
 * 返回目标库信息结构。
 * 
 *
 */
public class ResultDBInfo {

	/** 返回目标库名称 */
	public String Name;

	/** 返回目标库类型 */
	public String Type;

	/** 返回该目标记录数 */
	public int DocumentNumber;

	/**
	 * 返回目标库信息结构
	 * 
	 * @param name 目标库名称
	 * @param type 目标库类型，1为群索引、2为索引数据库，其他为未知。
	 * @param documentNumber 该目标库记录数
	 */
	ResultDBInfo(String name, int type, int documentNumber) {
		Name = name;
		// Only 1 and 2 are named; any other code, such as 0 or 3, becomes Unknown.
		Type = (type == 1) ? "Group Index" : (type == 2) ? "Index Database" : "Unknown";
		DocumentNumber = documentNumber;
	}

}
