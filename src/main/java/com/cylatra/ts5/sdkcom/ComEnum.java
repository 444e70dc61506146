/*
 * Holds the int code shared by the enumeration-style classes, which stays Integer.MIN_VALUE until
 * setValue is called.
 */
package com.cylatra.ts5.sdkcom;

abstract public class ComEnum {
	private int value = Integer.MIN_VALUE;

	protected void setValue(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
