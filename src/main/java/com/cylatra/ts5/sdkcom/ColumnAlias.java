/*
 * Models a closed set of index column aliases as singleton instances, each holding an int code
 * from -1 to 6 and a "$"-prefixed alias string. The two getInstance overloads map a code or an
 * alias string back to the shared constant, and toString maps the code forward, so code and string
 * convert both ways. Equality and hashing rest only on the int code, which ComEnum stores.
 */
package com.cylatra.ts5.sdkcom;

/**
 *  It identifies ColumnAlias of data column used in the database index.<br>
 *  Aliases for the common fields: <br>
 * 
 *       Constant                     | Alias String | Field Name<br>
 *      ------------------------------+--------------+-----------------<br>
 *       COLUMN_ALIAS_UNKNOWN         | (empty)      | (Unspecified)<br>
 *       COLUMN_ALIAS_FILEPATH        | $FILEPATH    | File Path<br>
 *       COLUMN_ALIAS_FILENAME        | $FILENAME    | File Name<br>
 *       COLUMN_ALIAS_FILEDATE        | $FILEDATE    | File Date<br>
 *       COLUMN_ALIAS_FILETYPE        | $FILETYPE    | File Type<br>
 *       COLUMN_ALIAS_CATEGORY        | $CATEGORY    | Category<br>
 *       COLUMN_ALIAS_AUTHOR          | $AUTHOR      | Author<br>
 *       COLUMN_ALIAS_FILESIZE        | $FILESIZE    | File Size<br>
 */
public class ColumnAlias extends ComEnum {
    
    /**
     * These are the alias strings that toString returns and that getInstance(String) matches
     * exactly; the unknown alias has no constant here and is the empty string.
     */
    private static final String FILEPATH = "$FILEPATH";
	private static final String FILENAME = "$FILENAME";
	private static final String FILEDATE = "$FILEDATE";
	private static final String FILETYPE = "$FILETYPE";
	private static final String CATEGORY = "$CATEGORY";
	private static final String AUTHOR   = "$AUTHOR";
	private static final String FILESIZE = "$FILESIZE";
	
	/**
	 * Each constant is built once at class load, and the private constructor keeps these eight as
	 * the only instances; equals still compares codes rather than references.
	 */
	public  static final ColumnAlias COLUMN_ALIAS_UNKNOWN  = new ColumnAlias(-1);
	public  static final ColumnAlias COLUMN_ALIAS_FILEPATH = new ColumnAlias(0);
	public  static final ColumnAlias COLUMN_ALIAS_FILENAME = new ColumnAlias(1);
	public  static final ColumnAlias COLUMN_ALIAS_FILEDATE = new ColumnAlias(2);
	public  static final ColumnAlias COLUMN_ALIAS_FILETYPE = new ColumnAlias(3);
	public  static final ColumnAlias COLUMN_ALIAS_CATEGORY = new ColumnAlias(4);
	public  static final ColumnAlias COLUMN_ALIAS_AUTHOR   = new ColumnAlias(5);
	public  static final ColumnAlias COLUMN_ALIAS_FILESIZE = new ColumnAlias(6);
    
	private ColumnAlias(int value) {
		setValue(value);
	}
	
	/**
	 * Searches the eight constants by code; for example getInstance(4) returns
	 * COLUMN_ALIAS_CATEGORY, and any code outside -1 to 6 throws IllegalArgumentException.
	 */
	public final static ColumnAlias getInstance(int value) {
		if (value == COLUMN_ALIAS_UNKNOWN.getValue()) {
			return COLUMN_ALIAS_UNKNOWN;
		} else if (value == COLUMN_ALIAS_FILEPATH.getValue()) {
			return COLUMN_ALIAS_FILEPATH;
		} else if (value == COLUMN_ALIAS_FILENAME.getValue()) {
			return COLUMN_ALIAS_FILENAME;
		} else if (value == COLUMN_ALIAS_FILEDATE.getValue()) {
			return COLUMN_ALIAS_FILEDATE;
		} else if (value == COLUMN_ALIAS_FILETYPE.getValue()) {
			return COLUMN_ALIAS_FILETYPE;
		} else if (value == COLUMN_ALIAS_CATEGORY.getValue()) {
			return COLUMN_ALIAS_CATEGORY;
		} else if (value == COLUMN_ALIAS_AUTHOR.getValue()) {
			return COLUMN_ALIAS_AUTHOR;
		} else if (value == COLUMN_ALIAS_FILESIZE.getValue()) {
			return COLUMN_ALIAS_FILESIZE;
		}
		throw new IllegalArgumentException("Undefined ColumnAlias[" + value + "]");
	}
	
	/**
	 * The match is case-sensitive, so "$filepath" throws even though equals(String) would accept
	 * it; the empty string yields COLUMN_ALIAS_UNKNOWN, and null throws because no branch matches
	 * it.
	 */
	public final static ColumnAlias getInstance(String value) {
		if (("").equals(value)) {
			return COLUMN_ALIAS_UNKNOWN;
		} else if ((FILEPATH).equals(value)) {
			return COLUMN_ALIAS_FILEPATH;
		} else if ((FILENAME).equals(value)) {
			return COLUMN_ALIAS_FILENAME;
		} else if ((FILEDATE).equals(value)) {
			return COLUMN_ALIAS_FILEDATE;
		} else if ((FILETYPE).equals(value)) {
			return COLUMN_ALIAS_FILETYPE;
		} else if ((CATEGORY).equals(value)) {
			return COLUMN_ALIAS_CATEGORY;
		} else if ((AUTHOR).equals(value)) {
			return COLUMN_ALIAS_AUTHOR;
		} else if ((FILESIZE).equals(value)) {
			return COLUMN_ALIAS_FILESIZE;
		}
		throw new IllegalArgumentException("Undefined ColumnAlias[" + value + "]");
	}
	
	@Override
	public boolean equals(Object obj) {
		// Null and objects that are not ColumnAlias give false; otherwise the typed overload
		// compares codes.
		boolean isEqual = false;
		if(obj != null) {
			if(obj instanceof ColumnAlias) {
				isEqual = equals((ColumnAlias)obj);
			}
		}
		return isEqual;
	}
	
	public boolean equals(String columnAlias) {
		// Compares against the alias text ignoring case, so COLUMN_ALIAS_AUTHOR.equals("$author")
		// is true and a null argument gives false.
		return (toString().equalsIgnoreCase(columnAlias));
	}
	
	@Override
	public int hashCode() {
		// Seeds with 7 and multiplies by the class hash plus the code, wrapping on int overflow;
		// equal codes always give equal hashes, which keeps this consistent with equals.
		int hash = 7;
		hash *= ColumnAlias.class.hashCode() + getValue();
		return hash;
	}
	
	public boolean equals(ColumnAlias ca) {
		if (ca != null) {
			return (getValue() == ca.getValue());
		}
		return false;
	}

	@Override
	public String toString() {
		String columnAlias = null;
		// This is the inverse of getInstance(String): code 0 becomes "$FILEPATH" and -1 becomes
		// the empty string.
		if(getValue() == COLUMN_ALIAS_UNKNOWN.getValue()) {
			columnAlias = "";
		} else if(getValue() == COLUMN_ALIAS_FILEPATH.getValue()) {
			columnAlias = FILEPATH;
		} else if(getValue() == COLUMN_ALIAS_FILENAME.getValue()) {
			columnAlias = FILENAME;
		} else if(getValue() == COLUMN_ALIAS_FILEDATE.getValue()) {
			columnAlias = FILEDATE;
		} else if(getValue() == COLUMN_ALIAS_FILETYPE.getValue()) {
			columnAlias = FILETYPE;
		} else if(getValue() == COLUMN_ALIAS_CATEGORY.getValue()) {
			columnAlias = CATEGORY;
		} else if(getValue() == COLUMN_ALIAS_AUTHOR.getValue()) {
			columnAlias = AUTHOR;
		} else if(getValue() == COLUMN_ALIAS_FILESIZE.getValue()) {
			columnAlias = FILESIZE;
		} else {
			throw new IllegalArgumentException("Undefined ColumnAlias[" + getValue() + "]");
		}
		return columnAlias;
	}
}
