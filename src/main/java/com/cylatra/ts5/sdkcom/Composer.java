/*
 * Represents a fixed set of five composer kinds as singleton instances keyed by an int code from 0
 * to 4. getInstance(int) and getInstance(String) return the shared constant for a code or a name,
 * toString gives the name, and equality and hashing use only the code.
 */
package com.cylatra.ts5.sdkcom;

/**
 *
 * The Composer enumeration type contains the possible composers:<br>
 *    ZIPFILES    | Zip file composer<br>
 *    DATABASE    | Database composer<br>
 *    REMOTEFILES | Remote file composer<br>
 *    LOCALFILES  | Local file composer<br>
 *    NOTES       | Notes composer<br>
 *
 */
public class Composer extends ComEnum {
	/**
	 * These codes build the constants and also serve as the case labels in getInstance and
	 * toString, so a new composer needs all three places updated.
	 */
	private static final int ZipComposer      = 0;
	private static final int DatabaseComposer   = 1;
	private static final int RemoteFileComposer = 2;
	private static final int LocalFileComposer  = 3;
	private static final int NotesComposer      = 4;
	
	public static final Composer ZIPFILES    = new Composer(ZipComposer);
	public static final Composer DATABASE      = new Composer(DatabaseComposer);
	public static final Composer REMOTEFILES = new Composer(RemoteFileComposer);
	public static final Composer LOCALFILES  = new Composer(LocalFileComposer);
	public static final Composer NOTES       = new Composer(NotesComposer);
	
	private Composer(int value) {
		setValue(value);
	}
	
	public final static Composer getInstance(int value) {
		// The switch leaves composer null for an unmatched code, which leads to the exception
		// below; for example getInstance(2) returns REMOTEFILES.
		Composer composer = null;
		switch (value) {
			case ZipComposer:
				composer = ZIPFILES;
				break;
			case DatabaseComposer:
				composer = DATABASE;
				break;
			case RemoteFileComposer:
				composer = REMOTEFILES;
				break;
			case LocalFileComposer:
				composer = LOCALFILES;
				break;
			case NotesComposer:
				composer = NOTES;
				break;
		}
		if(composer != null) {
			return composer;
		}
		throw new IllegalArgumentException("Undefined Composer[" + value + "].");
	}
	
	public final static Composer getInstance(String composer) {
		// Compares against each constant's toString exactly, so "Database" matches but "database"
		// throws; null also throws.
		if(DATABASE.toString().equals(composer)) {
			return DATABASE;
		} else if (LOCALFILES.toString().equals(composer)) {
			return LOCALFILES;
		} else if (NOTES.toString().equals(composer)) {
			return NOTES;
		} else if (REMOTEFILES.toString().equals(composer)) {
			return REMOTEFILES;
		} else if (ZIPFILES.toString().equals(composer)) {
			return ZIPFILES;
		}
		throw new IllegalArgumentException("Undefined Composer[" + composer + "].");
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean isEqual = false;
		if(obj != null) {
			if(obj instanceof Composer) {
				isEqual = equals((Composer)obj);
			}
		}
		return isEqual;
	}
	
	@Override
	public int hashCode() {
		int hash = 7;
		// The multiplication wraps on overflow; only the code varies between instances, so equal
		// composers hash alike.
		hash *= (Composer.class.hashCode() + getValue());
		return hash;
	}
	
	public boolean equals(Composer composer) {
		if (composer != null) {
			return (getValue() == composer.getValue());
		}
		return false;
	}
	
	public boolean equals(String composer) {
		// This comparison ignores case, unlike getInstance(String), so DATABASE.equals("DATABASE")
		// is true.
		return (toString().equalsIgnoreCase(composer));
	}
	
	@Override
	public String toString() {
		String strComposer = null;
		switch (getValue()) {
			case ZipComposer:
				strComposer = "ZipFiles";
				break;
			case DatabaseComposer:
				strComposer = "Database";
				break;
			case RemoteFileComposer:
				strComposer = "RemoteFiles";
				break;
			case LocalFileComposer:
				strComposer = "LocalFiles";
				break;
			case NotesComposer:
				strComposer = "Notes";
				break;
			// An unmatched code throws here instead of returning null.
			default:
				throw new IllegalArgumentException("Undefined Composer.");
		}
		return strComposer;
	}
}
