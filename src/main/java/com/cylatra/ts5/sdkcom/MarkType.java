/*
 * Typed constants for mark kinds with codes 0, 1, 2 and 4; getInstance maps those codes to the
 * shared constants, and equality, hashing and toString use the numeric code.
 */
package com.cylatra.ts5.sdkcom;

public class MarkType extends ComEnum {

    public static final MarkType BASE = new MarkType(0);
    
    public static final MarkType FULL = new MarkType(1);

    public static final MarkType FUZZY = new MarkType(2);

    public static final MarkType EXPAND = new MarkType(4);

    /**
     * Public, unlike the sibling types, so callers can build instances with other codes; such an
     * instance still equals the constant sharing its code, e.g. new MarkType(1).equals(FULL).
     */
    public MarkType(int value) {
        setValue(value);
    }

    public static MarkType getInstance(int value){
        MarkType markType = null;

        switch(value){
            case 0:
                markType = BASE;
                break;
            case 1:
                markType = FULL;
                break;
            case 2:
                markType = FUZZY;
                break;
            case 4:
                markType = EXPAND;
                break;
        }

        // Code 3, or any code outside 0, 1, 2 and 4, leaves markType null and is rejected.
        if(markType == null){
            throw new IllegalArgumentException("Undefined MarkType[" + value + "]");
        }

        return markType;
    }

    public boolean equals(Object obj){
        boolean isEqual = false;

        if(obj != null && obj instanceof MarkType){
            isEqual = this.equals((MarkType)obj);
        }

        return isEqual;
    }

    public boolean equals(MarkType markType){
        boolean isEqual = false;

        if(markType != null){
            isEqual = (this.getValue() == markType.getValue());
        }

        return isEqual;
    }

    public String toString(){
        return (this.getValue() + "");
    }

    public int hashCode(){
        int hash = 5;

        hash *= MarkType.class.hashCode()
                + this.getValue();

        return hash;
    }
}
