/*
 * Three fixed shared instances for how file content type is identified: MIME (0), extension (1)
 * and static table (-1). getInstance turns an int back into one of them, and equals, hashCode and
 * toString rely only on the stored value.
 */
package com.cylatra.ts5.sdkcom;

/**
 * 文件内容类型识别方式类<br>
 * 
 * 用于设定文件识别的方式，用于API 
 *
 */

public class IdentifyType extends ComEnum{

	
	/*****************************************************************************
	 * 文件内容类型识别常量定义.
	 ****************************************************************************/
	private static final int MIMETYPE = 0;
	private static final int EXTENSION = 1;
	private static final int STATICTYPE = -1;
	
	/**
	 * 使用MIME方式识别文件内容<br>
	 */
	public static final IdentifyType IDENTIFY_TYPE_MIMETYPE = new IdentifyType(MIMETYPE);

	/**
	 * 使用文件扩展名方式识别文件内容<br>
	 */
	public static final IdentifyType IDENTIFY_TYPE_EXTENSION = new IdentifyType(EXTENSION);

	/**
	 * 静态表枚举定义，USE_EXTENSION方式识别失败时<br>
	 */
	public static final IdentifyType IDENTIFY_TYPE_STATICTYPE = new IdentifyType(STATICTYPE);

	
	private IdentifyType(final int value) {
		super();
		setValue(value);
	}

	/**
	 * 获取IdentifyType类型值.
	 * @param value IdentifyType类型值
	 * @return IdentifyType类型对象
	 */
	public final static IdentifyType getInstance(final int value) {
		// Each branch compares against getValue() of a constant, so getInstance(-1) yields the
		// static-table instance and any value outside 0, 1 and -1, such as 2, throws
		// IllegalArgumentException.
		if(value ==IDENTIFY_TYPE_MIMETYPE.getValue()){
			return IDENTIFY_TYPE_MIMETYPE;
		}else if(value ==IDENTIFY_TYPE_EXTENSION.getValue()){
			return IDENTIFY_TYPE_EXTENSION;
		}else if(value ==IDENTIFY_TYPE_STATICTYPE.getValue()){
			return IDENTIFY_TYPE_STATICTYPE;
		}else {
			throw new IllegalArgumentException("Undefined IdentifyType["
					+ value + "]");
		}
	}

	public boolean equals(final Object obj) {
		boolean result = false;
		if (obj != null && obj instanceof IdentifyType) {
			// The cast selects the IdentifyType overload below rather than recursing here.
			result = equals((IdentifyType) obj);
		}
		return result;
	}

	public boolean equals(final IdentifyType it) {
		if (it != null) {
			return this.getValue() == it.getValue();
		}
		return false;
	}

	public String toString() {
		return this.getValue() + "";
	}

	public int hashCode() {
		int hash = 5;
		// Additive hash on the stored value, so equal values give equal hashes, matching equals
		// above.
		hash += IdentifyType.class.hashCode() + this.getValue();
		return hash;
	}
}
