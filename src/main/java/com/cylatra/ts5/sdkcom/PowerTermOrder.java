/*
 * Sort direction for power terms as an enum-like ComEnum value: 1 is ascending and 2 is
 * descending. getInstance maps an int to the shared constant and throws for other values, such as
 * 0.
 */
package com.cylatra.ts5.sdkcom;

/**
 * 欄位排列方式類別<br>
 * ASC遞增,依值遞增方式排序<br>
 * DES遞減,依值遞減方式排序<br>
 *
 */
public class PowerTermOrder extends ComEnum {

    /** 依值遞增方式排序 */
    public static final PowerTermOrder ASC = new PowerTermOrder(1);
    /** 依值遞減方式排序 */
    public static final PowerTermOrder DES = new PowerTermOrder(2);

    /**
     * The constructor is public, so callers can create further instances. equals compares only the
     * integer value, so new PowerTermOrder(2) equals DES.
     */
    public PowerTermOrder(int value) {
        setValue(value);
    }

    public static PowerTermOrder getInstance(int value) {
    	PowerTermOrder orderType = null;

    	switch (value) {
	        case 1:
	        	orderType = PowerTermOrder.ASC;
	            break;
	        case 2:
	        	orderType = PowerTermOrder.DES;
	            break;
        }

        if ( orderType == null )
            throw new IllegalArgumentException("Undefined PowerTermOrder["+value+"]");

        return orderType;
    }

    @Override
    public boolean equals(Object obj) {
    	boolean isEqual = false;

    	if ( obj != null && obj instanceof PowerTermOrder )
    		isEqual = equals((PowerTermOrder)obj);

      return isEqual;
    }

    public boolean equals(PowerTermOrder pto) {
    	if ( pto != null )
    		return getValue() == pto.getValue();

    	return false;
    }

    @Override
    public String toString() {
      // Returns the raw number as text, for example "2" for DES.
      return getValue() + "";
    }

}
