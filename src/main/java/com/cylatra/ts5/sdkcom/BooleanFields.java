/*
 * Defines two boolean field identifiers, codes 301 and 302, as shared constants that map to the
 * names "$LiveData$OnTop" and "$LiveData$Remarker". getInstance turns a code or a name back into
 * the constant. equals and hashCode work on the stored code only. The overload that takes a String
 * compares the name instead.
 */
package com.cylatra.ts5.sdkcom;

/**
 * 布尔字段定义
 */
@SuppressWarnings("serial")
public class BooleanFields extends Fields {

  /**
   * 置顶字段
   */
  private static final int FIELD_ONTOP = 301;

  /**
   * 去掉重复标识字段
   */
  private static final int FIELD_REMARKER = 302;

  /**
   * 构造
   * @param value 值
   */
  private BooleanFields(int value) {
    // The constructor is private, so ONTOP and REMARKER are the only instances.
    setValue(value);
  }

  /**
   * 置顶的字段
   */
  public static final BooleanFields ONTOP = new BooleanFields(FIELD_ONTOP);

  /**
   * 去掉重复的的字段
   */
  public static final BooleanFields REMARKER = new BooleanFields(FIELD_REMARKER);

  /**
   * 获取实例
   * @param value 值
   * @return 实例
   */
  public static final BooleanFields getInstance(int value) {

    // Only 301 and 302 resolve; any other code throws, for example 300 gives "Undefined
    // BooleanFields[300]".
    if (value == FIELD_ONTOP) {
      return ONTOP;
    }

    if (value == FIELD_REMARKER) {
      return REMARKER;
    }

    throw new IllegalArgumentException("Undefined BooleanFields[" + value + "]");
  }

  /**
   * 获取实例
   * @param value 值
   * @return 实例
   */
  public static final BooleanFields getInstance(String value) {

    // This lookup is case-sensitive, unlike equals(String) below, so "$livedata$ontop" throws
    // here, while ONTOP.equals("$livedata$ontop") returns true.
    if (ONTOP.toString().equals(value)) {
      return ONTOP;
    }

    if (REMARKER.toString().equals(value)) {
      return REMARKER;
    }

    throw new IllegalArgumentException("Undefined BooleanFields[" + value + "]");
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {

    boolean isEqual = false;
    if (obj != null && (obj instanceof BooleanFields)) {
      isEqual = equals((BooleanFields) obj);
    }
    return isEqual;
  }

  /**
   * 比较值
   * @param bf 对象
   * @return true - 相等
   */
  public boolean equals(BooleanFields bf) {
    if (bf != null) {
      return getValue() == bf.getValue();
    }
    return false;
  }

  /**
   * 比较值
   * @param bf 对象
   * @return true - 相等
   */
  public boolean equals(String bf) {
    // The name is compared without regard to case; a null argument gives false.
    return toString().equalsIgnoreCase(bf);
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    String value = "";
    switch (getValue()) {
      case FIELD_ONTOP:
        // The same strings are what getInstance(String) matches against, so changing one changes
        // which names resolve.
        value = "$LiveData$OnTop";
        break;
      case FIELD_REMARKER:
        value = "$LiveData$Remarker";
        break;
      default:
        value = "";
        break;
    }
    return value;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    int hash = 3;
    // The seed is 3 rather than the 7 used by the type classes; the result is 3 times the sum of
    // the class hash and the code, wrapping on overflow.
    hash *= BooleanFields.class.hashCode() + getValue();
    return hash;
  }
}
