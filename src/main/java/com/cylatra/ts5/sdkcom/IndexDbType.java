/*
 * Typed constant set for the kinds of index database, each wrapping an int code held by ComEnum
 * through setValue/getValue. The private constructor means only the six public constants exist,
 * and both getInstance factories map back to those shared instances, so a lookup by code or by
 * name returns the same object. toString supplies the name used by getInstance(String) and
 * equals(String), while equals and hashCode compare only the int code.
 */
package com.cylatra.ts5.sdkcom;

public class IndexDbType extends ComEnum {

    /**
     * Internal codes 0 to 5; getInstance(int) and toString both switch on these, so a new kind
     * needs an entry in each.
     */
    private static final int UNKNOWN = 0;
    private static final int LOCALFILE = 1;
    private static final int REMOTEFILE = 2;
    private static final int DATABASE = 3;
    private static final int NOTES = 4;
    private static final int CUSTOM = 5;

    public static final IndexDbType INDEX_DB_TYPE_UNKNOWN = new IndexDbType(UNKNOWN);

    public static final IndexDbType INDEX_DB_TYPE_LOCALFILE = new IndexDbType(LOCALFILE);

    public static final IndexDbType INDEX_DB_TYPE_REMOTEFILE = new IndexDbType(REMOTEFILE);

    public static final IndexDbType INDEX_DB_TYPE_DATABASE = new IndexDbType(DATABASE);

    public static final IndexDbType INDEX_DB_TYPE_NOTES = new IndexDbType(NOTES);

    public static final IndexDbType INDEX_DB_TYPE_CUSTOM = new IndexDbType(CUSTOM);

    private IndexDbType(int value) {
        setValue(value);
    }


    /**
     * Maps a stored code to its constant; for example 2 returns INDEX_DB_TYPE_REMOTEFILE, while 6
     * or -1 throws IllegalArgumentException.
     */
    public static final IndexDbType getInstance(int value) {
        if (value == UNKNOWN) {
            return INDEX_DB_TYPE_UNKNOWN;
        } else if (value == LOCALFILE) {
            return INDEX_DB_TYPE_LOCALFILE;
        } else if (value == REMOTEFILE) {
            return INDEX_DB_TYPE_REMOTEFILE;
        } else if (value == DATABASE) {
            return INDEX_DB_TYPE_DATABASE;
        } else if (value == NOTES) {
            return INDEX_DB_TYPE_NOTES;
        } else if (value == CUSTOM) {
            return INDEX_DB_TYPE_CUSTOM;
        } else {
            throw new IllegalArgumentException("Undefined IndexDbType[" + value + "].");
        }
    }


    /**
     * Matches the name exactly and case-sensitively against each constant's toString, so
     * "LocalFileIndexDb" resolves but "localfileindexdb" or null throws IllegalArgumentException.
     */
    public static final IndexDbType getInstance(String value) {
        if (INDEX_DB_TYPE_UNKNOWN.toString().equals(value)) {
            return INDEX_DB_TYPE_UNKNOWN;
        } else if (INDEX_DB_TYPE_LOCALFILE.toString().equals(value)) {
            return INDEX_DB_TYPE_LOCALFILE;
        } else if (INDEX_DB_TYPE_REMOTEFILE.toString().equals(value)) {
            return INDEX_DB_TYPE_REMOTEFILE;
        } else if (INDEX_DB_TYPE_DATABASE.toString().equals(value)) {
            return INDEX_DB_TYPE_DATABASE;
        } else if (INDEX_DB_TYPE_NOTES.toString().equals(value)) {
            return INDEX_DB_TYPE_NOTES;
        } else if (INDEX_DB_TYPE_CUSTOM.toString().equals(value)) {
            return INDEX_DB_TYPE_CUSTOM;
        } else {
            throw new IllegalArgumentException("Undefined IndexDbType[" + value + "].");
        }
    }

    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (obj != null && obj instanceof IndexDbType) {
            // The cast selects the equals(IndexDbType) overload; without it this call would
            // re-enter equals(Object) endlessly.
            isEqual = this.equals((IndexDbType) obj);
        }

        return isEqual;
    }

    public int hashCode() {
        int hash = 7;

        // Equal codes give equal hashes, matching equals; code 3 yields 7 * (class hash + 3).
        hash *= IndexDbType.class.hashCode()
                + this.getValue();

        return hash;
    }

    public boolean equals(IndexDbType type) {
        boolean isEqual = false;

        if (type != null) {
            isEqual = (this.getValue() == type.getValue());
        }

        return isEqual;
    }

    /**
     * Case-insensitive, unlike getInstance(String): INDEX_DB_TYPE_NOTES.equals("notesindexdb") is
     * true.
     */
    public boolean equals(String type) {
        return this.toString().equalsIgnoreCase(type);
    }


    public String toString() {
        String indexDbType;

        switch (this.getValue()) {
            case UNKNOWN:
                indexDbType = "";
                break;
            case LOCALFILE:
                indexDbType = "LocalFileIndexDb";
                break;
            case REMOTEFILE:
                indexDbType = "RemoteFileIndexDb";
                break;
            case DATABASE:
                indexDbType = "DatabaseIndexDb";
                break;
            case NOTES:
                indexDbType = "NotesIndexDb";
                break;
            case CUSTOM:
                indexDbType = "CustomIndexDb";
                break;
            // Reached only for a code outside 0 to 5.
            default:
                throw new IllegalArgumentException("Undefined IndexDbType.");
        }

        return indexDbType;
    }
}
