/*
 * Two-valued typed constant, ONTOP for 0 and BOTTOM for 1, built only through the private
 * constructor; getInstance maps a code back to the shared instance and toString gives the code as
 * text.
 */
package com.cylatra.ts5.sdkcom;

public class KeywordOnDocumentType extends ComEnum {

    public static final KeywordOnDocumentType ONTOP = new KeywordOnDocumentType(0);

    public static final KeywordOnDocumentType BOTTOM = new KeywordOnDocumentType(1);

    private KeywordOnDocumentType(int value) {
        setValue(value);
    }

    public static final KeywordOnDocumentType getInstance(int value) {
        KeywordOnDocumentType type = null;

        switch (value) {
            case 0:
                type = ONTOP;
                break;
            case 1:
                type = BOTTOM;
                break;
        }

        // type stays null when the switch matched nothing, for example 2, which turns into an
        // IllegalArgumentException.
        if (type != null) {
            return type;
        } else {
            throw new IllegalArgumentException("Undefined KeywordOnDocumentType[" + value + "]");
        }

    }

    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (obj != null && obj instanceof KeywordOnDocumentType) {
            // Casting picks the typed overload, which compares the int codes.
            isEqual = this.equals((KeywordOnDocumentType) obj);
        }

        return isEqual;
    }

    public boolean equals(KeywordOnDocumentType type) {
        boolean isEqual = false;

        if (type != null) {
            isEqual = (this.getValue() == type.getValue());
        }

        return isEqual;
    }

    public String toString() {
        return String.valueOf( this.getValue() );
    }

    public int hashCode() {
        int hash = 7;

        // The hash depends only on the code, so equal constants hash alike.
        hash *= KeywordOnDocumentType.class.hashCode()
                + this.getValue();

        return hash;
    }
}
