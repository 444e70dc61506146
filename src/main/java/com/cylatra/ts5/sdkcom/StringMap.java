/*
 * Maps string keys to string values. An ArrayList keeps the keys in first-insertion order and a
 * TreeMap holds the values, so every change updates both together. listKey and merge walk the
 * insertion order.
 */
package com.cylatra.ts5.sdkcom;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StringMap {
	
	private List keys = new ArrayList();
	private Map values = new TreeMap();
	
	public boolean contains(String key) throws Exception {
		boolean isExist = false;
		if (key != null) {
			isExist = keys.contains(key);
		}
		
		return isExist;
	}
	
	public String getValue(String key) throws Exception {
		String value = null;
		if (key != null && keys.contains(key)) {
			value = (String) values.get(key);
		}

		return value;
	}
	
	public boolean add(String key, String value) throws Exception {
		boolean isSuccess = false;
		if (key != null && value != null) {
			// Re-adding an existing key keeps its place in the order and only overwrites its
			// value.
			if (!keys.contains(key)) {
				keys.add(key);
			}
			values.put(key, value);
			isSuccess = true;
		}		
		return isSuccess;
	}
	
	public void remove(String key) throws Exception {
		if (key != null) {
			// key is a String, so this resolves to List.remove(Object) and removes the first equal
			// key, not an index.
			keys.remove(key);
			values.remove(key);
		}
	}
	
	public void clear() throws Exception {
		keys.clear();
		values.clear();
	}

	public boolean merge(StringMap stringMap) throws Exception {
		boolean isSuccess = false;
		if (stringMap != null) {
			StringList keyList = stringMap.listKey();
			String key;
			for (int i=0; i<keyList.getSize(); i++) {
				key = keyList.getElement(i);
				// Values from the other map are non-null, so each add succeeds and overwrites any
				// existing entry for that key.
				add(key, stringMap.getValue(key));
			}
			isSuccess = true;
		}
		return isSuccess;
	}
	
	public short getSize() throws Exception {
		return (short) keys.size();
	}
	
	public boolean isEmpty() throws Exception {
		return keys.isEmpty();
	}
	
	public StringList listKey() throws Exception {
		StringList keyList = new StringList();
		for (int i=0; i<keys.size(); i++) {
			keyList.add(keys.get(i));
		}
		return keyList;
	}
	
}
