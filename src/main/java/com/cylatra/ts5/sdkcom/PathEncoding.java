/*
 * URL path encoding mode as an enum-like ComEnum value with four fixed instances: -1 for unset, 0
 * for none, 1 for ANSI escape and 2 for UTF-8 escape. getInstance(int) maps the number back to its
 * constant. getInstance(String) instead matches the descriptive label that toString produces, such
 * as "UTF8 Escape", not the number. Equality and hashing go by the integer value, and the private
 * constructor keeps these four as the only instances.
 */
package com.cylatra.ts5.sdkcom;

/**
 * URL編碼狀態<br>
 * PATH_ENCODING_UNKNOWN:不設定<br>
 * PATH_ENCODING_NONE:不編碼<br>
 * PATH_ENCODING_ANSI:ANSI Escape Url(同瀏覽器編碼方式),使用%開頭,如%3A或%26<br>
 * PATH_ENCODING_UTF8:UTF8 Escape Url(同瀏覽器編碼方式),使用%開頭,如%26<br>
 *
 */
public class PathEncoding extends ComEnum {

    /**
     * These are the raw values behind the constants. toString switches on them, so each one needs
     * a case there.
     */
    private static final int UNKNOWN = -1;
    private static final int NONE    = 0;
    private static final int ANSI    = 1;
    private static final int UTF8    = 2;

    /** <b>-1</b> 不設定 */
    public static final PathEncoding PATH_ENCODING_UNKNOWN = new PathEncoding(UNKNOWN);
    /** <b>0</b> 不編碼 */
    public static final PathEncoding PATH_ENCODING_NONE = new PathEncoding(NONE);
    /** <b>1</b> ANSI Escape Url(同瀏覽器編碼方式),使用%開頭,如%3A或%26 */
    public static final PathEncoding PATH_ENCODING_ANSI = new PathEncoding(ANSI);
    /** <b>2</b> UTF8 Escape Url(同瀏覽器編碼方式),使用%開頭,如%26 */
    public static final PathEncoding PATH_ENCODING_UTF8 = new PathEncoding(UTF8);

	/**
	 * <b>PathEncoding</b> 構造子函式
	 * @param i URL編碼狀態
	 */
    private PathEncoding(int i) {
        setValue(i);
    }

    /**
     * <b>產生PathEncoding物件</b>
     * @param value URL編碼狀態
     * @return 產生的PathEncoding物件
     */
    public static final PathEncoding getInstance(int value){
        // Checks each constant's value in order; for example, 2 returns PATH_ENCODING_UTF8 and 3
        // throws.
        if ( value == PathEncoding.PATH_ENCODING_UNKNOWN.getValue() ) {
        	 return PathEncoding.PATH_ENCODING_UNKNOWN;
        } else if ( value == PathEncoding.PATH_ENCODING_NONE.getValue() ) {
        	 return PathEncoding.PATH_ENCODING_NONE;
        } else if ( value == PathEncoding.PATH_ENCODING_ANSI.getValue() ) {
        	 return PathEncoding.PATH_ENCODING_ANSI;
        } else if ( value == PathEncoding.PATH_ENCODING_UTF8.getValue() ) {
        	 return PathEncoding.PATH_ENCODING_UTF8;
        } else {
           throw new IllegalArgumentException("Undefined PathEncoding["+value+"]");
        }
    }

    /**
     * <b>產生PathEncoding物件</b>
     * @param value URL編碼狀態
     * @return 產生的PathEncoding物件
     */
    public static final PathEncoding getInstance(String value){
        // Matches the toString labels, not digits: "Ansi Escape" returns PATH_ENCODING_ANSI, while
        // "1" throws. Null matches nothing and throws.
        if (PathEncoding.PATH_ENCODING_UNKNOWN.toString().equals(value)) {
        	 return PathEncoding.PATH_ENCODING_UNKNOWN;
        } else if (PathEncoding.PATH_ENCODING_NONE.toString().equals(value)) {
        	 return PathEncoding.PATH_ENCODING_NONE;
        } else if (PathEncoding.PATH_ENCODING_ANSI.toString().equals(value)) {
        	 return PathEncoding.PATH_ENCODING_ANSI;
        } else if (PathEncoding.PATH_ENCODING_UTF8.toString().equals(value)) {
        	 return PathEncoding.PATH_ENCODING_UTF8;
        } else {
          throw new IllegalArgumentException("Undefined PathEncoding["+value+"]");
        }

    }

	/**
	 * <b>比較PathEncoding物件</b>
	 * @param obj 要比較的物件
	 * @return true 為相同的URL編碼狀態，false 不同
	 */
    @Override
    public boolean equals(Object obj) {
    	boolean isEqual = false;

    	// Any argument that is not a PathEncoding, null included, gives false; otherwise the value
    	// comparison in the typed overload decides.
    	if ( obj != null && obj instanceof PathEncoding )
    		return equals((PathEncoding)obj);

      return isEqual;
    }

	/**
	 * <b>PathEncoding雜湊值</b>
	 * @return PathEncoding的雜湊值 
	 */
	@Override
	public int hashCode() {
        int hash = 7;

        // The hash is 7 times (class hash plus value), consistent with equals; for UNKNOWN the
        // value contributes -1.
        hash *= PathEncoding.class.hashCode()+getValue();
        return hash;
    }

	/**
	 * <b>比較PathEncoding物件值</b>
	 * @return true 物件值相同，false 不同
	 */
    public boolean equals(PathEncoding pe) {
    	if ( pe != null )
    		return getValue() == pe.getValue();

    	return false;
    }

	/**
	 * <b>取得PathEncoding</b>
	 * @return PathEncoding
	 */
    @Override
    public String toString() {
	      String pathEncoding;
	      // These labels are exactly the strings getInstance(String) accepts, so changing one
	      // changes which input parses; values outside -1 to 2 throw.
	      switch(getValue()) {
				   case PathEncoding.UNKNOWN:  pathEncoding = ""; break;
				   case PathEncoding.NONE:  pathEncoding = "NONE"; break;
				   case PathEncoding.ANSI:  pathEncoding = "Ansi Escape"; break;
				   case PathEncoding.UTF8:  pathEncoding = "UTF8 Escape"; break;
				   default : throw new IllegalArgumentException("Undefined PathEncoding["+getValue()+"]");
	      }
	      
	      return pathEncoding;

    }

}
