/*
 * Sort direction as an enum-like ComEnum value: 0 is ascending and 1 is descending. getInstance
 * maps an int back to the shared constants. Equality and hashing use only that integer, so a
 * separately constructed OrderType(1) equals ORDER_TYPE_DES.
 */
package com.cylatra.ts5.sdkcom;

/**
 * 欄位排列方式類別<br>
 * ORDER_TYPE_ASC 由小排列到大<br>
 * ORDER_TYPE_DES 由大排列到小<br>
 *
 */
public class OrderType extends ComEnum {

    /** 欄位由小排列到大 */
    public static final OrderType ORDER_TYPE_ASC = new OrderType(0);
    /** 欄位由大排列到小 */
    public static final OrderType ORDER_TYPE_DES = new OrderType(1);

    public OrderType(int value) {
        setValue(value);
    }

    /**
     * Any value other than 0 or 1, for example getInstance(2), leaves orderType null and throws
     * IllegalArgumentException.
     */
    public static OrderType getInstance(int value) {
    	OrderType orderType = null;

    	switch (value) {
	        case 0:
	        	orderType = OrderType.ORDER_TYPE_ASC;
	            break;
	        case 1:
	        	orderType = OrderType.ORDER_TYPE_DES;
	            break;
        }

        if ( orderType == null )
            throw new IllegalArgumentException("Undefined OrderType["+value+"]");

        return orderType;
    }

    @Override
    public boolean equals(Object obj) {
    	boolean isEqual = false;

    	if ( obj != null && obj instanceof OrderType )
    		isEqual = equals((OrderType)obj);

      return isEqual;
    }

    public boolean equals(OrderType ot) {
    	if ( ot != null )
    		return getValue() == ot.getValue();

    	return false;
    }

    @Override
    public String toString() {
      return getValue() + "";
    }

    @Override
    public int hashCode() {
        int hash = 7;

        // The hash is 7 times (class hash plus value), so equal values give equal hashes, as
        // equals requires; int overflow simply wraps.
        hash *= OrderType.class.hashCode()+getValue();
        return hash;
    }

}
