/*
 * Keeps an ordered list of FieldDef entries whose names are unique regardless of case. add, insert
 * and append all go through replace, which removes any entry with the same name, copies its source
 * list onto the newcomer, then places the newcomer. Index arguments are shorts, and out-of-range
 * reads or removals return null or false instead of throwing.
 */
package com.cylatra.ts5.sdkcom;

import java.util.ArrayList;
import java.util.List;

public class FieldDefList {
	private List<FieldDef> fieldDefList = null;

	public FieldDefList() throws Exception {
		this.fieldDefList = new ArrayList();
	}

	/**
	 * An index outside 0..size-1 returns null rather than throwing.
	 */
	public FieldDef getElement(short index) throws Exception {
		FieldDef fieldDef = null;
		if ((index >= 0L) && (index < this.fieldDefList.size())) {
			fieldDef = this.fieldDefList.get(index);
		}
		return fieldDef;
	}

	public boolean add(FieldDef fieldDef) throws Exception {
		boolean isSuccess = false;
		// Unlike insert, add also rejects entries whose name or data type is null, so the
		// getName() calls in replace cannot fail on entries added here.
		if ((fieldDef != null) && (fieldDef.getName() != null)
				&& (fieldDef.getDataType() != null)) {
			// The target position is read before replace drops a same-named entry, so a redefined
			// name moves to the end: with [A,B,C], adding "b" removes B, leaving size 2, and 3 >=
			// 2 appends, giving [A,C,b].
			isSuccess = replace(this.fieldDefList.size(), fieldDef);
		}
		return isSuccess;
	}

	// Drops any definition with the same name (keeping its source list) and
	// inserts the new one at the given position; index <= 0 puts it first.
	private boolean replace(int index, FieldDef newFieldDef) throws Exception {
		boolean success = false;
		for (int i = 0; i < this.fieldDefList.size(); i++) {
			FieldDef fieldDef = this.fieldDefList.get(i);
			if (fieldDef.getName().equalsIgnoreCase(newFieldDef.getName())) {
				this.fieldDefList.remove(i);
				newFieldDef.setSourceList(fieldDef.listSource());
				break;
			}
		}
		// The index applies to the list after the duplicate is gone, so later positions have
		// shifted by one: with [A,B,C], insert(2, "a") removes A, and 2 >= 2 appends, giving
		// [B,C,a].
		if (index <= 0) {
			this.fieldDefList.add(0, newFieldDef);
			success = true;
		} else if (index >= this.fieldDefList.size()) {
			success = this.fieldDefList.add(newFieldDef);
		} else {
			this.fieldDefList.add(index, newFieldDef);
			success = true;
		}
		return success;
	}

	public boolean remove(short index) throws Exception {
		boolean isSuccess = false;
		if ((index >= 0L) && (index < this.fieldDefList.size())) {
			// A short widens to int, so this removes by position, not by object.
			this.fieldDefList.remove(index);
			isSuccess = true;
		}
		return isSuccess;
	}

	public boolean insert(short index, FieldDef fieldDef) throws Exception {
		boolean isSuccess = false;
		if (fieldDef != null) {
			isSuccess = replace(index, fieldDef);
		}
		return isSuccess;
	}

	public boolean append(FieldDefList fieldDefList) throws Exception {
		boolean isSuccess = false;
		if (fieldDefList != null) {
			for (int i = 0; i < fieldDefList.getSize(); i++) {
				FieldDef fieldDef = fieldDefList.getElement((short) i);
				// Each FieldDef object from the other list is placed here as it is, and a name
				// clash overwrites that object's source list. The result is that of the last
				// replace, so an empty source list returns false.
				isSuccess = replace(this.fieldDefList.size(), fieldDef);
				if (!isSuccess) {
					break;
				}
			}
		}
		return isSuccess;
	}

	public short getSize() throws Exception {
		// Sizes above 32767 wrap to negative in the short cast.
		return (short) this.fieldDefList.size();
	}

	public boolean isEmpty() throws Exception {
		boolean isEmpty = true;
		if (this.fieldDefList.size() > 0) {
			isEmpty = false;
		}
		return isEmpty;
	}

	public void clear() throws Exception {
		this.fieldDefList.clear();
	}

	/**
	 * Hands out the live backing list, so changes made through it skip the duplicate-name
	 * handling. The cast holds because the constructor always creates an ArrayList.
	 */
	protected ArrayList getList() {
		return (ArrayList) this.fieldDefList;
	}
}
