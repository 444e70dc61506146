/*
 * Access mode as an enum-like ComEnum value: 1 means allow and 2 means deny. getInstance maps an
 * int to one of the two constants and throws for any other value. The constructor is private, so
 * these are the only instances. Equality and hashing use the integer value, and toString returns
 * it as a digit string.
 */
package com.cylatra.ts5.sdkcom;

/**
 * 引擎授權存取模式<br>
 * PERMISSION_ALLOW:允許存取該資料庫<br>
 * PERMISSION_DENY:禁止存取該資料庫<br>
 *
 */
public class PermissionType extends ComEnum {

    /** 允許存取搜尋引擎 */
    public static final PermissionType PERMISSION_ALLOW = new PermissionType(1);
    /** 禁止存取搜尋引擎 */
    public static final PermissionType PERMISSION_DENY = new PermissionType(2);

    private PermissionType(int value) {
        setValue(value);
    }

    public static PermissionType getInstance(int value) {
    	PermissionType permissionType = null;

    	// Values other than 1 and 2, including 0, leave permissionType null and reach the throw
    	// below.
    	switch (value) {
	        case 1:
	        	permissionType = PermissionType.PERMISSION_ALLOW;
	            break;
	        case 2:
	        	permissionType = PermissionType.PERMISSION_DENY;
	            break;
        }

        if ( permissionType == null )
            throw new IllegalArgumentException("Undefined PermissionType["+value+"]");

        return permissionType;
    }

    @Override
    public boolean equals(Object obj) {
    	boolean isEqual = false;

    	if ( obj != null && obj instanceof PermissionType )
    		isEqual = equals((PermissionType)obj);

      return isEqual;
    }

    public boolean equals(PermissionType pt) {
    	if ( pt != null )
    		return getValue() == pt.getValue();

    	return false;
    }

    @Override
    public String toString() {
      return getValue() + "";
    }

    @Override
    public int hashCode() {
        int hash = 7;

        // Equal values give equal hashes, which keeps instances used as map keys consistent with
        // equals.
        hash *= PermissionType.class.hashCode()+getValue();
        return hash;
    }

}
