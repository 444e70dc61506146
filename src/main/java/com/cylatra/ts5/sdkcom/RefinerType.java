package com.cylatra.ts5.sdkcom;

/**
 * refiner類型<br>
 * CATEGORY:Category Refiner<br>
 * GOVERNMENT:政府活動事件Refiner<br>
 *
 */
public class RefinerType extends ComEnum {

    /** Refiner種類, Category Refiner */
    public static final RefinerType CATEGORY = new RefinerType(0);

    /** Refiner種類, 政府活動事件 Refiner */
    public static final RefinerType GOVERNMENT = new RefinerType(1);


    /**
     * <b>RefinerType構造子函式</b>
     * @param value refiner類型
     */
    public RefinerType(int value) {
        // The constructor is public, so a value may have several instances. Compare with equals,
        // not ==.
        setValue(value);
    }

    /**
     * <b>產生RefinerType物件</b>
     * @return 產生的RefinerType物件
     * @param value refiner類型
     */
    public static RefinerType getInstance(int value) {
        // Only 0 (CATEGORY) and 1 (GOVERNMENT) are defined; any other value throws
        // IllegalArgumentException.
        RefinerType refinerType = null;

        switch (value) {
            case 0:
                refinerType = RefinerType.CATEGORY;
                break;
            case 1:
                refinerType = RefinerType.GOVERNMENT;
                break;
        }

        if (refinerType == null) {
            throw new IllegalArgumentException("Undefined RefinerType[" +
                                               value + "]");
        }

        return refinerType;
    }

    /**
     * <b>比較RefinerType物件</b>
     * @return true 為相同的refiner類型，false 不同
     * @param obj 要比較的物件
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (obj != null && obj instanceof RefinerType) {
            // Any RefinerType is compared by value through the typed overload.
            isEqual = equals( (RefinerType) obj);
        }

        return isEqual;
    }

    /**
     * <b>比較RefinerType物件值</b>
     * @return true 物件值相同，false 不同
     * @param refinerType refiner類型
     */
    public boolean equals(RefinerType refinerType) {
        if (refinerType != null) {
            return getValue() == refinerType.getValue();
        }

        return false;
    }

    /**
     * <b>取得RefinerType</b>
     * @return RefinerType
     */
    @Override
    public String toString() {
        // Gives the numeric code, "0" or "1", which getInstance(int) accepts once parsed back to
        // int.
        return getValue() + "";
    }


    /**
     * <b>RefinerType雜湊值</b>
     * @return RefinerType的雜湊值
     */
    @Override
    public int hashCode() {
        int hash = 7;

        // hash is 7 times (class hash + value), so equal values give equal hashes. Overflow wraps
        // as int arithmetic does.
        hash *= RefinerType.class.hashCode() + getValue();
        return hash;
    }

}
