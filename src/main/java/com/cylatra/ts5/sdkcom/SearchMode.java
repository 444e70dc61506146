/*
 * Defines search-mode constants keyed by an integer code, with getInstance mapping a code back to
 * its constant and equality based on the code alone.
 */
package com.cylatra.ts5.sdkcom;

public class SearchMode extends ComEnum {

    public static final SearchMode NORMAL = new SearchMode(0);//正常模式
    public static final SearchMode FUZZY = new SearchMode(1);//模糊模式
    /**
     * Synonym and SYNONYM are separate objects sharing code 2; getInstance returns SYNONYM, and
     * equals treats the two as the same mode.
     */
    public static final SearchMode Synonym = new SearchMode(2);
    public static final SearchMode SYNONYM = new SearchMode(2);//同义词模式
    public static final SearchMode STEMMING = new SearchMode(4);

    private SearchMode(int i) {
        setValue(i);
    }

    /**
     * Only codes 0, 1, 2 and 4 are defined; 3 or any other code throws IllegalArgumentException.
     */
    public static SearchMode getInstance(int value) {
        SearchMode searchMode = null;

        switch (value) {
            case 0:
                searchMode = NORMAL;
                break;
            case 1:
                searchMode = FUZZY;
                break;
            case 2:
                searchMode = SYNONYM;
                break;
            case 4:
                searchMode = STEMMING;
                break;
            default:
                break;
        }

        if (searchMode == null) {
            throw new IllegalArgumentException("Undefined SearchMode[" + value
                    + "]");
        }

        return searchMode;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (obj != null && obj instanceof SearchMode) {
            isEqual = this.equals((SearchMode) obj);
        }

        return isEqual;
    }

    public boolean equals(SearchMode sm) {
        boolean isEqual = false;

        if (sm != null) {
            isEqual = (this.getValue() == sm.getValue());
        }

        return isEqual;
    }

    @Override
    public String toString() {
        return this.getValue() + "";
    }

    @Override
    public int hashCode() {
        int hash = 7;

        // Seven times the sum of the class hash and the code, so Synonym and SYNONYM hash alike.
        hash *= (SearchMode.class.hashCode() + this.getValue());

        return hash;
    }

}
