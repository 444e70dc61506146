/*
 * Holds three account kinds as shared constants and converts between a numeric code, a display
 * name and the constant. The codes are 0 for WINNT, 1 for NOTES and 2 for NOVELL. The code is
 * stored through setValue from ComEnum. toString, equals and hashCode all read that single stored
 * value, so two instances with the same code compare equal and hash alike.
 */
package com.cylatra.ts5.sdkcom;

/**
 * 权限类型
 */
@SuppressWarnings("serial")
public class AuthorityMethodType extends ComEnum {

  /**
   * NT 帐号
   */
  public static final AuthorityMethodType WINNT = new AuthorityMethodType(0);

  /**
   * Notes 帐号
   */
  public static final AuthorityMethodType NOTES = new AuthorityMethodType(1);

  /**
   * Novell 帐号
   */
  public static final AuthorityMethodType NOVELL =
      new AuthorityMethodType(2);

  /**
   * 构造
   */
  private AuthorityMethodType(int value) {
    // The constructor is private, so the three constants are the only instances that getInstance
    // can hand out.
    setValue(value);
  }

  /**
   * 获取实例
   * @param value 值
   * @return 实例
   */
  public static final AuthorityMethodType getInstance(int value) {
    AuthorityMethodType authorityMethod = null;
    // Codes start at 0 here rather than 1; for example 0 gives WINNT, and any value outside 0 to 2
    // leaves the variable null so the exception below is thrown.
    switch (value) {
      case 0:
        authorityMethod = WINNT;
        break;
      case 1:
        authorityMethod = NOTES;
        break;
      case 2:
        authorityMethod = NOVELL;
        break;
      default:
        break;
    }
    if (authorityMethod != null) {
      return authorityMethod;
    }
    throw new IllegalArgumentException("Undefined AuthorityMethodType[" + value + "]");
  }

  /**
   * 获取实例
   * @param value 值
   * @return 实例
   */
  public static final AuthorityMethodType getInstance(String value) {
    AuthorityMethodType authorityMethod = null;
    // Names are compared without regard to case against toString, so "winnt" resolves to WINNT and
    // "Notes" to NOTES. A null or unknown name throws.
    if (WINNT.toString().equalsIgnoreCase(value)) {
      authorityMethod = WINNT;
    } else if (NOTES.toString().equalsIgnoreCase(value)) {
      authorityMethod = NOTES;
    } else if (NOVELL.toString().equalsIgnoreCase(value)) {
      authorityMethod = NOVELL;
    }
    if (authorityMethod != null) {
      return authorityMethod;
    }
    throw new IllegalArgumentException("Undefined AuthorityMethodType[" + value + "]");
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {

    boolean isEqual = false;
    // The instanceof test also rejects other ComEnum subclasses, so an ACLType holding the same
    // code is never equal to one of these.
    if (obj != null && (obj instanceof AuthorityMethodType)) {
      isEqual = equals((AuthorityMethodType) obj);
    }
    return isEqual;
  }

  /**
   * 比较值
   * @param value 对象
   * @return true - 相等
   */
  public boolean equals(AuthorityMethodType value) {
    if (value != null) {
      return getValue() == value.getValue();
    }
    return false;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    String value = "";
    switch (getValue()) {
      case 0:
        value = "WINNT";
        break;
      case 1:
        value = "Notes";
        break;
      case 2:
        value = "Novell";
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
    int hash = 7;
    // The seed is 7 times the sum of the class hash and the code; the multiplication may overflow
    // and wrap, which still gives equal hashes for equal codes.
    hash *= AuthorityMethodType.class.hashCode() + getValue();
    return hash;
  }
}
