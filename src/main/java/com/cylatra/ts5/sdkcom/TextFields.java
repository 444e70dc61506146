/*
 * Defines a fixed set of fifteen text field identifiers, each a shared instance holding an int
 * code from 1 to 15 and a matching upper-case name. Callers get instances through getInstance, by
 * code or by exact name. Both overloads return the same constant objects and throw
 * IllegalArgumentException for anything else. toString maps a code back to its name, and equality
 * and hashCode depend only on the code.
 */
package com.cylatra.ts5.sdkcom;

public class TextFields extends Fields {
	/**
	 * These int codes are compile-time constants, so the switch in toString and the tests in
	 * getInstance can use them even though the instances are declared further down.
	 */
	private static final int FIELD_FILENAME = 1;
	private static final int FIELD_FILETYPE = 2;
	private static final int FIELD_FILEDATE = 3;
	private static final int FIELD_FILETIME = 4;
	private static final int FIELD_FILEPATH = 5;
	private static final int FIELD_FILESIZE = 6;
	private static final int FIELD_TITLE = 7;
	private static final int FIELD_AUTHOR = 8;
	private static final int FIELD_KEYWORD = 9;
	private static final int FIELD_SUBJECT = 10;
	private static final int FIELD_COMMENT = 11;
	private static final int FIELD_MANAGER = 12;
	private static final int FIELD_COMPANY = 13;
	private static final int FIELD_CATEGORY = 14;
	private static final int FIELD_CREATEDATE = 15;
	
	/**
	 * Private, so the fifteen public constants below are the only instances, and getInstance hands
	 * them out instead of creating new ones.
	 */
	private TextFields(int value) {
		setValue(value);
	}
	
	/**
	 * 
	 * @param value 1 - 15의 값
	 * @return
	 */
	public static final TextFields getInstance(int value) {
		// Each branch returns the shared constant for its code; for example, 3 returns FILEDATE. A
		// code of 0, 16 or below zero falls through to the exception.
		if (value == FIELD_FILENAME) {
			return FILENAME;
		} else if (value == FIELD_FILETYPE) {
			return FILETYPE;
		} else if (value == FIELD_FILEDATE) {
			return FILEDATE;
		} else if (value == FIELD_FILETIME) {
			return FILETIME;
		} else if (value == FIELD_FILEPATH) {
			return FILEPATH;
		} else if (value == FIELD_FILESIZE) {
			return FILESIZE;
		} else if (value == FIELD_TITLE) {
			return TITLE;
		} else if (value == FIELD_AUTHOR) {
			return AUTHOR;
		} else if (value == FIELD_KEYWORD) {
			return KEYWORD;
		} else if (value == FIELD_SUBJECT) {
			return SUBJECT;
		} else if (value == FIELD_COMMENT) {
			return COMMENT;
		} else if (value == FIELD_MANAGER) {
			return MANAGER;
		} else if (value == FIELD_COMPANY) {
			return COMPANY;
		} else if (value == FIELD_CATEGORY) {
			return CATEGORY;
		} else if (value == FIELD_CREATEDATE) {
			return CREATEDATE;
		}
		
		throw new IllegalArgumentException("Undefined TextFields[" + value + "]");
	}
	
	/**
	 * 
	 * @param value "FILENAME" 같은 문자열
	 * @return
	 */
	public static final TextFields getInstance(String value) {
		// Matching is exact and case-sensitive against toString, so "FILENAME" returns FILENAME
		// while "filename", " FILENAME" or null fails every test and throws.
		if (FILENAME.toString().equals(value)) {
			return FILENAME;
		} else if (FILETYPE.toString().equals(value)) {
			return FILETYPE;
		} else if (FILEDATE.toString().equals(value)) {
			return FILEDATE;
		} else if (FILETIME.toString().equals(value)) {
			return FILETIME;
		} else if (FILEPATH.toString().equals(value)) {
			return FILEPATH;
		} else if (FILESIZE.toString().equals(value)) {
			return FILESIZE;
		} else if (TITLE.toString().equals(value)) {
			return TITLE;
		} else if (AUTHOR.toString().equals(value)) {
			return AUTHOR;
		} else if (KEYWORD.toString().equals(value)) {
			return KEYWORD;
		} else if (SUBJECT.toString().equals(value)) {
			return SUBJECT;
		} else if (COMMENT.toString().equals(value)) {
			return COMMENT;
		} else if (MANAGER.toString().equals(value)) {
			return MANAGER;
		} else if (COMPANY.toString().equals(value)) {
			return COMPANY;
		} else if (CATEGORY.toString().equals(value)) {
			return CATEGORY;
		} else if (CREATEDATE.toString().equals(value)) {
			return CREATEDATE;
		}
		
		throw new IllegalArgumentException("Undefined TextFields[" + value + "]");
	}
	
	/**
	 * Delegates to the TextFields overload, so an object of another type, including a String with
	 * a matching name, gives false here.
	 */
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null && obj instanceof TextFields) {
			result = equals((TextFields)obj);
		}
		return result;
	}

	public boolean equals(TextFields fields) {
		if (fields != null) {
			return getValue() == fields.getValue();
		}
		return false;
	}
	
	/**
	 * Unlike getInstance(String), this comparison ignores case, so TITLE.equals("title") is true;
	 * a null argument gives false.
	 */
	public boolean equals(String fields) {
		return toString().equalsIgnoreCase(fields);
	}
	
	public static final TextFields FILENAME = new TextFields(FIELD_FILENAME);
	public static final TextFields FILETYPE = new TextFields(FIELD_FILETYPE);
	public static final TextFields FILEDATE = new TextFields(FIELD_FILEDATE);
	public static final TextFields FILETIME = new TextFields(FIELD_FILETIME);
	public static final TextFields FILEPATH = new TextFields(FIELD_FILEPATH);
	public static final TextFields FILESIZE = new TextFields(FIELD_FILESIZE);

	public static final TextFields TITLE = new TextFields(FIELD_TITLE);
	public static final TextFields AUTHOR = new TextFields(FIELD_AUTHOR);
	public static final TextFields KEYWORD = new TextFields(FIELD_KEYWORD);
	public static final TextFields SUBJECT = new TextFields(FIELD_SUBJECT);
	public static final TextFields COMMENT = new TextFields(FIELD_COMMENT);

	public static final TextFields MANAGER = new TextFields(FIELD_MANAGER);
	public static final TextFields COMPANY = new TextFields(FIELD_COMPANY);
	public static final TextFields CATEGORY = new TextFields(FIELD_CATEGORY);
	public static final TextFields CREATEDATE = new TextFields(FIELD_CREATEDATE);
	
	public String toString() {
		String value = "";
		// Only codes 1 to 15 have a case, and any other value would leave the empty string. These
		// names are the ones getInstance(String) matches against.
		switch (getValue()) {
			case FIELD_AUTHOR:
				value = "AUTHOR";
				break;
			case FIELD_CATEGORY:
				value = "CATEGORY";
				break;
			case FIELD_COMMENT:
				value = "COMMENT";
				break;
			case FIELD_COMPANY:
				value = "COMPANY";
				break;
			case FIELD_CREATEDATE:
				value = "CREATEDATE";
				break;
			case FIELD_FILEDATE:
				value = "FILEDATE";
				break;
			case FIELD_FILENAME:
				value = "FILENAME";
				break;
			case FIELD_FILEPATH:
				value = "FILEPATH";
				break;
			case FIELD_FILESIZE:
				value = "FILESIZE";
				break;
			case FIELD_FILETIME:
				value = "FILETIME";
				break;
			case FIELD_FILETYPE:
				value = "FILETYPE";
				break;
			case FIELD_KEYWORD:
				value = "KEYWORD";
				break;
			case FIELD_MANAGER:
				value = "MANAGER";
				break;
			case FIELD_SUBJECT:
				value = "SUBJECT";
				break;
			case FIELD_TITLE:
				value = "TITLE";
				break;
		}
		
		return value;
	}
	
	public int hashCode() {
		int hashno = 7;
		// Mixes the class hash with the code; for example, code 7 gives 7 * (classHash + 7), and
		// overflow wraps silently. Because it depends only on the code, it agrees with equals.
		hashno *= TextFields.class.hashCode() + getValue();
    	return hashno;
	}
}
