/*
 * Primary-key check mode as an enum-like ComEnum value with three fixed instances, valued 0, 1 and
 * 2. The constructor is private, so these three are the only instances. getInstance turns an int,
 * or its string form, back into the matching constant and throws IllegalArgumentException for
 * anything else. toString yields the digit string that the String overload compares against, so
 * getInstance(mode.toString()) returns mode. Equality and hashing go by the integer value alone.
 */
package com.cylatra.ts5.sdkcom;

/**
 * 主鍵(Primary Key)檢查模式<br>
 * CHECK_PK_NONE:不檢查主鍵值<br>
 * CHECK_PK_NON_INC:如果沒有主鍵但UserDefined欄位有ExtID(Primary Key)設定值則該欄位為主鍵並重新建立索引資料庫<br>
 * CHECK_PK_ALL:如果沒有主鍵不論UserDefined欄位有無其他Primary Key設定皆重新索引資料庫建立新的Primary Key<br>
 *
 */
public class PKCheckMode extends ComEnum {

	/**
	 * These are the raw values behind the constants. toString switches on them, so a new constant
	 * also needs a matching case there.
	 */
	private static final int NONE = 0;
	private static final int REBUILD = 1;
	private static final int ALL = 2;

	/**
	 * <b>0</b> 不檢查主鍵值
	 */
	public static final PKCheckMode CHECK_PK_NONE = new PKCheckMode(NONE);

	/**
	 * <b>1</b> 如果沒有主鍵<br>
	 * 但UserDefined欄位有Primary Key(ExtID)設定值該欄位為主鍵並重新建立索引資料庫
	 */
	public static final PKCheckMode CHECK_PK_NON_INC = new PKCheckMode(REBUILD);

	/**
	 * <b>2</b> 如果沒有主鍵不論UserDefined欄位有無其他<br>
	 * Primary Key設定皆重新索引資料庫建立新的Primary Key
	 */
	public static final PKCheckMode CHECK_PK_ALL = new PKCheckMode(ALL);

	/**
	 * <b>PKCheckMode構造子函式</b>
	 * @param i 主鍵(Primary Key)檢查模式
	 */
	private PKCheckMode(int i) {
        setValue(i);
	}

	/**
	 * <b>產生PKCheckMode物件</b>
	 * @param value 主鍵(Primary Key)檢查模式
	 */
    public static final PKCheckMode getInstance(int value){
        // Compares the argument against each constant's value in turn; for example, 1 matches
        // CHECK_PK_NON_INC.
        if (value == PKCheckMode.CHECK_PK_NONE.getValue()) {
        	 return PKCheckMode.CHECK_PK_NONE;
        } else if (value == PKCheckMode.CHECK_PK_NON_INC.getValue()) {
        	 return PKCheckMode.CHECK_PK_NON_INC;
        } else if (value == PKCheckMode.CHECK_PK_ALL.getValue()) {
        	 return PKCheckMode.CHECK_PK_ALL;
        } else {
           throw new IllegalArgumentException("Undefined PKCheckMode ["+value+"]");
        }
    }

	/**
	 * <b>產生PKCheckMode物件</b>
	 * @param value 主鍵(Primary Key)檢查模式
	 */
    public static final PKCheckMode getInstance(String value) {
        // Matching is exact and case-sensitive against "0", "1" or "2". Null, or a padded string
        // such as " 1", matches none of them and throws.
        if (PKCheckMode.CHECK_PK_NONE.toString().equals(value)) {
        	 return PKCheckMode.CHECK_PK_NONE;
        } else if (PKCheckMode.CHECK_PK_NON_INC.toString().equals(value)) {
        	 return PKCheckMode.CHECK_PK_NON_INC;
        } else if (PKCheckMode.CHECK_PK_ALL.toString().equals(value)) {
        	 return PKCheckMode.CHECK_PK_ALL;
        } else {
          throw new IllegalArgumentException("Undefined PKCheckMode ["+value+"]");
        }

    }

	/**
	 * <b>比較PKCheckMode物件型別</b>
	 * @param obj 主鍵(Primary Key)檢查模式清單
	 * @return true 主鍵(Primary Key)檢查模式為同一類別，false 主鍵(Primary Key)檢查模式不同類別
	 */
    @Override
    public boolean equals(Object obj) {
    	boolean isEqual = false;

    	// Any argument that is not a PKCheckMode, null included, falls through to false; a
    	// PKCheckMode delegates to the typed overload.
    	if ( obj != null && obj instanceof PKCheckMode )
    		return equals((PKCheckMode)obj);

      return isEqual;
    }

	/**
	 * <b>PKCheckMode雜湊值</b>
	 * @return PKCheckMode的雜湊值 
	 */
	@Override
	public int hashCode() {
        int hash = 7;

        // The hash is 7 times (class hash plus value), so equal values give equal hashes,
        // consistent with equals.
        hash *= PKCheckMode.class.hashCode()+getValue();
        return hash;
    }

	/**
	 * <b>比較PKCheckMode物件型別</b>
	 * @param pkCheckMode 主鍵(Primary Key)檢查模式
	 */
    public boolean equals(PKCheckMode pkCheckMode) {
    	if ( pkCheckMode != null )
    		return getValue() == pkCheckMode.getValue();

    	return false;
    }

	/**
	 * <b>取得PKCheckMode</b>
	 * @return PKCheckMode
	 */
    @Override
    public String toString() {
      String pkCheckMode;
      // Only the three known values map to a digit; the default branch throws for any other value.
      switch(getValue()) {
			   case PKCheckMode.NONE:  pkCheckMode = "0"; break;
			   case PKCheckMode.REBUILD:  pkCheckMode = "1"; break;
			   case PKCheckMode.ALL:  pkCheckMode = "2"; break;
			   default :	 throw new IllegalArgumentException("Undefined PKCheckMode ["+getValue()+"]");
      }
	      
      return pkCheckMode;
  }
}
