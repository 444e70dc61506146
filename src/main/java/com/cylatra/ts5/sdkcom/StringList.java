/*
 * Wraps an ArrayList of strings and refuses null elements. Out-of-range indexes give null or false
 * instead of throwing, and toString joins the elements with a separator.
 */
package com.cylatra.ts5.sdkcom;

import java.util.ArrayList;
import java.util.List;

public class StringList {

	private List stringList = null;

	public StringList() throws Exception {
		stringList = new ArrayList();
	}

	public String getElement(int index) throws Exception {
		String element = null;
		// An index outside 0..size-1 returns null rather than throwing.
		if (index >= 0 && index < stringList.size()) {
			element = (String) stringList.get(index);
		}
		return element;
	}
	
	public boolean add(String str) throws Exception {
		boolean isSuccess = false;
		if (str != null) {
			isSuccess = stringList.add(str);
		}
		return isSuccess;
	}

	/**
	 * str.split takes a regular expression, so separators such as "|" or "." must be escaped;
	 * trailing empty pieces are dropped.
	 */
	protected boolean add(String str, String separateSign) throws Exception {
		boolean isSuccess = false;
		if (str != null) {
			String[] strArray = str.split(separateSign);
			for (int i=0;i<strArray.length;i++) {
				isSuccess = add(strArray[i]);
				if (!isSuccess) {
					break;
				}
			}
		}
		return isSuccess;
	}

	public boolean add(Object obj) throws Exception {
		// Stores the object's toString text; null is passed on and rejected.
		return add( (obj != null) ? obj.toString() : null);
	}

	public boolean remove(int index) throws Exception {
		boolean isSuccess = false;
		if (index >= 0 && index < stringList.size()) {
			stringList.remove(index);
			isSuccess = true;
		}
		return isSuccess;
	}

	public boolean clear() throws Exception {
		boolean isSuccess = false;

		try {
			stringList.clear();
			isSuccess = true;
		} catch (Exception e) {
			throw e;
		}

		return isSuccess;
	}

	public boolean insert(int index, String str) throws Exception {
		boolean isSuccess = false;

		// index may equal size, which appends at the end.
		if (index >= 0 && index <= stringList.size() && str != null) {
			stringList.add(index, str);
			isSuccess = true;
		}

		return isSuccess;
	}

	public boolean append(StringList strList) throws Exception {
		boolean isSuccess = false;
		if (strList != null) {
			// addAll gives false when strList is empty, even though nothing failed.
			isSuccess = stringList.addAll(strList.stringList);
		}

		return isSuccess;
	}

	public short getSize() throws Exception {
		// Cast to short, so a size above 32767 wraps.
		return (short) stringList.size();
	}
	
	public boolean isEmpty() throws Exception {
		return stringList.isEmpty();
	}

	/**
	 * <p>Returns a string representation of this object, each element separated by a comma. </p>
	 * <p>获取当前数据列表的文本描述，将每个元素使用分隔逗号串联成一个字符串</p>
	 */
	public String toString() {
		String toString = "";
		try {
			toString = toString(",");
		} catch (Exception ex) {
			toString = ex.toString();
		}
		return toString;
	}
	
	/**
	 * <p>Returns a string representation of this object, each element separated by <i>separateSign</i>.</p>
	 * <p>获取当前数据列表的文本描述，将每个元素使用分隔符（separateSign）串联成一个字符串</p>
	 */
	public String toString(String separateSign) throws Exception {
		StringBuffer sb = new StringBuffer();
		int size = stringList.size();
		for (int i=0; i<size; i++) {
			sb.append(stringList.get(i));
			// The separator goes only between elements, so ["a","b"] with ";" gives "a;b"; a null
			// separator means a comma.
			if (i + 1 != size) {
				sb.append((separateSign == null) ? "," : separateSign);
			}
		}
		return sb.toString();
	}
}
