/*
 * Carries the account names and group names passed to a client. Both lists start empty. Setters
 * replace the stored reference with the caller's list, and the list getters return that live list
 * without copying.
 */
package com.cylatra.ts5.sdkcom;

/**
 * 给客户端传递多个帐号和组的相关信息
 */
public class ClientPrincipal {
  
  /**
   * 帐号
   */
  private StringList accounts = null;
  
  /**
   * 组
   */
  private StringList groups = null;
  
  /**
   * 构造
   */
  public ClientPrincipal() throws Exception {
    accounts = new StringList();
    groups = new StringList();
  }
  
  /**
   * 获得帐号
   * @return 帐号
   */
  public StringList listAccount() throws Exception {
    return accounts;
  }
  
  /**
   * 设置帐号
   * @param accountList 帐号
   */
  public void setAccountList(StringList accountList) throws Exception {
    if(accountList == null) {
      // Null clears the current list in place, which may be a list the caller supplied earlier.
      accounts.clear();
    } else {
      // The caller's list is kept by reference, so later changes the caller makes to it show here.
      accounts = accountList;
    }
  }
  
  /**
   * 获得组
   * @return 组
   */
  public StringList listGroup() throws Exception {
    return groups;
  }
  
  /**
   * 设置组
   * @param groupList 组
   */
  public void setGroupList(StringList groupList) throws Exception {
    if(groupList == null) {
      groups.clear();
    } else {
      groups = groupList;
    }
  }
}
