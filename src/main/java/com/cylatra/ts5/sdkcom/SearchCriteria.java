/*
 * Defines the fixed set of search-criterion codes as shared constants, each carrying one integer
 * code. getInstance maps a code back to its constant and rejects any code outside the defined set.
 * Equality, hashing and toString all depend on that code alone, so two instances with the same
 * code behave as the same criterion. The codes are not contiguous: 0 to 14, then 20, 22, 24 to 27
 * and 30.
 */
package com.cylatra.ts5.sdkcom;

/**
 * 该类用于检索服务设置的检索条件
 */
public class SearchCriteria extends ComEnum {

    /**
     * Codes 15 to 19, 21, 23, 28 and 29 have no constant, so getInstance rejects them.
     */
    public static final SearchCriteria CRITERIA_KEYWORD = new SearchCriteria(0);
    public static final SearchCriteria CRITERIA_SEARCH_MODE = new SearchCriteria(1);
    public static final SearchCriteria CRITERIA_FILTER = new SearchCriteria(2);
    public static final SearchCriteria CRITERIA_ORDER = new SearchCriteria(3);
    public static final SearchCriteria CRITERIA_PRINCIPAL = new SearchCriteria(4);
    public static final SearchCriteria CRITERIA_DATA_SOURCE = new SearchCriteria(5);
    public static final SearchCriteria CRITERIA_ON_TOP = new SearchCriteria(6);
    public static final SearchCriteria CRITERIA_REMARK = new SearchCriteria(7);
    public static final SearchCriteria CRITERIA_CHINESE_CONVERT = new SearchCriteria(8);
    public static final SearchCriteria CRITERIA_FORM_CONVERT = new SearchCriteria(9);
    public static final SearchCriteria CRITERIA_CATEGORY = new SearchCriteria(10);
    public static final SearchCriteria CRITERIA_HOMOGRAPH = new SearchCriteria(11);
    public static final SearchCriteria CRITERIA_HOMOGRAPH_FAULT_TOLERANT = new SearchCriteria(12);
    public static final SearchCriteria CRITERIA_HOMOPHONE = new SearchCriteria(13);
    public static final SearchCriteria CRITERIA_KEYWORD_ON_DOCUMENT = new SearchCriteria(14);
    public static final SearchCriteria CRITERIA_ACCURACY = new SearchCriteria(20);
    public static final SearchCriteria CRITERIA_MINIMUM_HIT_NUMBER = new SearchCriteria(22);
    public static final SearchCriteria CRITERIA_CATEGORY_DEPTH = new SearchCriteria(24);
    public static final SearchCriteria CRITERIA_MAXIMUM_HIT_NUMBER = new SearchCriteria(25);
    public static final SearchCriteria CRITERIA_KEYWORD_WEIGHT = new SearchCriteria(26);
    public static final SearchCriteria CRITERIA_KEYWORD_WEIGHT_MAPPING = new SearchCriteria(27);
    public static final SearchCriteria CRITERIA_GROUP_BY = new SearchCriteria(30);

    /**
     * 私有构造方法
     */
    private SearchCriteria(int value) {
        // The constructor is private, so no criteria can be created outside this class and the
        // constants declared here are the only ones.
        setValue(value);
    }

    /**
     * Returns the shared constant, so results can be compared with ==; e.g. getInstance(22) gives
     * CRITERIA_MINIMUM_HIT_NUMBER, while getInstance(21) reaches the default branch and throws.
     */
    public static SearchCriteria getInstance(int value) {
        SearchCriteria sc = null;

        switch (value) {
            case 0:
                sc = CRITERIA_KEYWORD;
                break;
            case 1:
                sc = CRITERIA_SEARCH_MODE;
                break;
            case 2:
                sc = CRITERIA_FILTER;
                break;
            case 3:
                sc = CRITERIA_ORDER;
                break;
            case 4:
                sc = CRITERIA_PRINCIPAL;
                break;
            case 5:
                sc = CRITERIA_DATA_SOURCE;
                break;
            case 6:
                sc = CRITERIA_ON_TOP;
                break;
            case 7:
                sc = CRITERIA_REMARK;
                break;
            case 8:
                sc = CRITERIA_CHINESE_CONVERT;
                break;
            case 9:
                sc = CRITERIA_FORM_CONVERT;
                break;
            case 10:
                sc = CRITERIA_CATEGORY;
                break;
            case 11:
                sc = CRITERIA_HOMOGRAPH;
                break;
            case 12:
                sc = CRITERIA_HOMOGRAPH_FAULT_TOLERANT;
                break;
            case 13:
                sc = CRITERIA_HOMOPHONE;
                break;
            case 14:
                sc = CRITERIA_KEYWORD_ON_DOCUMENT;
                break;
            case 20:
                sc = CRITERIA_ACCURACY;
                break;
            case 22:
                sc = CRITERIA_MINIMUM_HIT_NUMBER;
                break;
            case 24:
                sc = CRITERIA_CATEGORY_DEPTH;
                break;
            case 25:
                sc = CRITERIA_MAXIMUM_HIT_NUMBER;
                break;
            case 26:
                sc = CRITERIA_KEYWORD_WEIGHT;
                break;
            case 27:
                sc = CRITERIA_KEYWORD_WEIGHT_MAPPING;
                break;
            case 30:
                sc = CRITERIA_GROUP_BY;
                break;
            default:
                break;
        }

        // A null here means no case matched, and this is reported as IllegalArgumentException
        // naming the code instead of returning null.
        if (sc == null) {
            throw new IllegalArgumentException(
                    "Undefined SearchCriteria [" + value + "]");
        }
        return sc;
    }

    /**
     * Only another SearchCriteria can be equal; the cast sends the call to the typed overload,
     * which compares codes.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (obj != null && obj instanceof SearchCriteria) {
            isEqual = this.equals((SearchCriteria) obj);
        }
        return isEqual;
    }

    /**
     * equals.
     *
     * @param sc SearchCriteria
     * @return boolean
     */
    public boolean equals(SearchCriteria sc) {
        // A null argument is never equal; otherwise only the integer codes are compared.
        return (sc == null) ? false : (this.getValue() == sc.getValue());
    }

    @Override
    public String toString() {
        // Yields just the code as decimal text, e.g. CRITERIA_ORDER gives "3", not the constant's
        // name.
        return this.getValue() + "";
    }

    @Override
    public int hashCode() {
        int hash = 7;

        // Combines the class hash with the code, e.g. code 3 gives 7 * (classHash + 3); equal
        // codes therefore give equal hashes, as equals requires.
        hash *= (SearchCriteria.class.hashCode() + this.getValue());

        return hash;
    }

}
