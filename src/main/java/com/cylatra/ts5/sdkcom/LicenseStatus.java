/*
 * License check outcomes as typed constants with codes -5 through 1, where 0 is LICENSE_PASS, 1 is
 * LICENSE_PERSONAL_VERSION and the negative codes name the other states. getInstance turns a raw
 * code back into the shared constant, toString renders the code as decimal text, and equality and
 * hashing use the code alone.
 */
package com.cylatra.ts5.sdkcom;

public class LicenseStatus extends ComEnum {

    public static final LicenseStatus LICENSE_UNINSTALL = new LicenseStatus(-5);
    
    public static final LicenseStatus LICENSE_EXPIRED = new LicenseStatus(-4);
    
    public static final LicenseStatus LICENSE_INVAILD_ADAPTER = new LicenseStatus(-3);
    
    public static final LicenseStatus LICENSE_INVAILD_FILE = new LicenseStatus(-2);
    
    public static final LicenseStatus LICENSE_OPEN_FAILED = new LicenseStatus(-1);
    
    public static final LicenseStatus LICENSE_PASS = new LicenseStatus(0);
    
    public static final LicenseStatus LICENSE_PERSONAL_VERSION = new LicenseStatus(1);

    private LicenseStatus(int value) {
        setValue(value);
    }

    public static LicenseStatus getInstance(int value){
        LicenseStatus licenseStatus = null;
        
        // Each of the seven codes -5 to 1 has a case; anything else leaves licenseStatus null.
        switch(value){
            case -5:
                licenseStatus = LICENSE_UNINSTALL;
                break;
            case -4:
                licenseStatus = LICENSE_EXPIRED;
                break;
            case -3:
                licenseStatus = LICENSE_INVAILD_ADAPTER;
                break;
            case -2:
                licenseStatus = LICENSE_INVAILD_FILE;
                break;
            case -1:
                licenseStatus = LICENSE_OPEN_FAILED;
                break;
            case 0:
                licenseStatus = LICENSE_PASS;
                break;
            case 1:
                licenseStatus = LICENSE_PERSONAL_VERSION;
                break;
        }
        
        // Null here means the code was outside -5 to 1, for example 2 or -6, and it is rejected.
        if(licenseStatus == null){
            throw new IllegalArgumentException("Undefined LicenseStatus[" + value + "]");
        }
        
        return licenseStatus;
    }
    
    public boolean equals(Object obj){
        boolean isEqual = false;
        
        if(obj != null && obj instanceof LicenseStatus){
            isEqual = this.equals((LicenseStatus)obj);
        }
        
        return isEqual;
    }
   
    public boolean equals(LicenseStatus ls){
        boolean isEqual = false;
        
        if(ls != null){
            // Compares codes, so getInstance(-4).equals(LICENSE_EXPIRED) is true.
            isEqual = (ls.getValue() == this.getValue());
        }
        
        return isEqual;
    }

    public String toString() {
        // Concatenation with "" gives the decimal code, for example "-3" for
        // LICENSE_INVAILD_ADAPTER.
        return (this.getValue() + "");
    }
    
    public int hashCode() {
        int hash = 5;
        
        // Seeded with 5; the hash is 5 * (class hash + code), so it follows equals.
        hash *= LicenseStatus.class.hashCode() 
            + this.getValue();
        
        return hash;
    }
}
