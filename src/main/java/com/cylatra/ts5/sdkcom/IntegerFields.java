/*
 * Typed constants for the two integer-valued fields, each carrying a numeric code and a field name
 * string from toString; lookups by code or by exact name return the shared FILESIZE and HITSRATE
 * instances, and equality compares codes only.
 */
package com.cylatra.ts5.sdkcom;

public class IntegerFields extends Fields {

    private static final int FIELD_FILESIZE = 201;
    private static final int FIELD_HITSRATE = 202;

    private IntegerFields(int value) {
        setValue(value);
    }

    public static final IntegerFields FILESIZE = new IntegerFields(FIELD_FILESIZE);

    public static final IntegerFields HITSRATE = new IntegerFields(FIELD_HITSRATE);

    /**
     * Accepts only 201 or 202; any other code throws IllegalArgumentException.
     */
    public static final IntegerFields getInstance(int value) {
        if (value == FIELD_FILESIZE) {
            return FILESIZE;
        } else if (value == FIELD_HITSRATE) {
            return HITSRATE;
        } else {
            throw new IllegalArgumentException("Undefined IntegerFields[" + value + "]");
        }
    }

    /**
     * Case-sensitive exact match on the field name, so "$FILESIZE" resolves while "$filesize" or
     * null throws.
     */
    public static final IntegerFields getInstance(String value) {
        if (FILESIZE.toString().equals(value)) {
            return FILESIZE;
        } else if (HITSRATE.toString().equals(value)) {
            return HITSRATE;
        } else {
            throw new IllegalArgumentException("Undefined IntegerFields[" + value + "]");
        }
    }

    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (obj != null && obj instanceof IntegerFields) {
            isEqual = this.equals((IntegerFields) obj);
        }

        return isEqual;
    }

    public boolean equals(IntegerFields inf) {
        boolean isEqual = false;

        if (inf != null) {
            isEqual = (this.getValue() == inf.getValue());
        }

        return isEqual;
    }

    /**
     * Ignores case, so FILESIZE.equals("$filesize") is true even though getInstance would reject
     * that spelling.
     */
    public boolean equals(String inf) {
        return this.toString().equalsIgnoreCase(inf);
    }

    public String toString() {
        String integerFields = "";

        // No default branch: a code other than the two constants yields an empty string instead of
        // an exception.
        switch (this.getValue()) {
            case FIELD_FILESIZE:
                integerFields = "$FILESIZE";
                break;
            case FIELD_HITSRATE:
                integerFields = "$LiveData$HitsRate";
                break;
        }

        return integerFields;
    }

    public int hashCode() {
        int hash = 7;

        hash *= IntegerFields.class.hashCode()
                + this.getValue();

        return hash;
    }
}
