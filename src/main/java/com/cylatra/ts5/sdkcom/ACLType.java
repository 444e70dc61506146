/*
 * Holds the three ACL type codes as shared constants and converts between a code, a display name
 * and the matching constant. Codes are 1 for BOTH, 2 for READER and 3 for ACL. The value is stored
 * through setValue inherited from ComEnum. toString, equals and hashCode all work from that stored
 * code, so comparisons and hashing depend only on the code.
 */
package com.cylatra.ts5.sdkcom;

/**
* ACL 的类型
*/
@SuppressWarnings("serial")
public class ACLType extends ComEnum {

  /**
   * Reader 和 ACL
   */
  public static final ACLType BOTH = new ACLType(1);

  /**
   * 只 Reader
   */
  public static final ACLType READER = new ACLType(2);

  /**
   * 只 ACL
   */
  public static final ACLType ACL = new ACLType(3);

  /**
   * 构造
   */
  private ACLType(int value) {
    // The constructor is private, so BOTH, READER and ACL are the only instances; both getInstance
    // methods return one of them or throw.
    setValue(value);
  }

  /**
   * 获取实例
   * @param value 值
   * @return 实例
   */
  public static final ACLType getInstance(int value) {
    ACLType aclType = null;
    // A code outside 1 to 3 leaves aclType null and reaches the exception below; for example 2
    // yields READER and 5 throws "Undefined ACLType[5]".
    switch (value) {
      case 1:
        aclType = BOTH;
        break;
      case 2:
        aclType = READER;
        break;
      case 3:
        aclType = ACL;
        break;
      default:
        break;
    }
    if (aclType != null) {
      return aclType;
    }
    throw new IllegalArgumentException("Undefined ACLType[" + value + "]");
  }

  /**
   * 获取实例
   * @param value 值
   * @return 实例
   */
  public static final ACLType getInstance(String value) {
    ACLType aclType = null;
    // Matching ignores case, so "reader" and "READER" both give READER; a null argument matches no
    // name and ends in the exception, whose message then shows null.
    if (BOTH.toString().equalsIgnoreCase(value)) {
      aclType = BOTH;
    } else if (READER.toString().equalsIgnoreCase(value)) {
      aclType = READER;
    } else if (ACL.toString().equalsIgnoreCase(value)) {
      aclType = ACL;
    }
    if (aclType != null) {
      return aclType;
    }
    throw new IllegalArgumentException("Undefined ACLType[" + value + "]");
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {

    boolean isEqual = false;
    if (obj != null && (obj instanceof ACLType)) {
      isEqual = equals((ACLType) obj);
    }
    return isEqual;
  }

  /**
   * 比较值
   * @param value 对象
   * @return true - 相等
   */
  public boolean equals(ACLType value) {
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
      case 1:
        value = "Both";
        break;
      case 2:
        value = "Reader";
        break;
      case 3:
        value = "ACL";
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
    // The result is 7 times the sum of the class hash and the code, wrapping on int overflow.
    // Equal codes give equal hashes, which keeps hashCode consistent with equals.
    hash *= ACLType.class.hashCode() + getValue();
    return hash;
  }
}
