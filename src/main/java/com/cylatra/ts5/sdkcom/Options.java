/*
 * Carries a single option, the read-permission check method a SearchResult should use. It is
 * stored exactly as given, and it stays null, meaning unset, until setAuthorityMethodType is
 * called.
 */
package com.cylatra.ts5.sdkcom;

/**
 * APIs的使用屬性設定類別
 *
 */
public class Options {

  private AuthorityMethodType authorityMethodType = null;

  /**
   * 設定SearchResult是否進行文件讀取權限檢查
   *
   * @param authorityMethodType AuthorityMethodType 文件讀取權限檢查方式
   */
  public void setAuthorityMethodType(AuthorityMethodType authorityMethodType) {
    this.authorityMethodType = authorityMethodType;
  }

  /**
   * 取得SearchResult目前是否進行文件讀取權限檢查
   *
   * @return AuthorityMethodType 文件讀取權限檢查方式
   */
  public AuthorityMethodType getAuthorityMethodType() {
    return authorityMethodType;
  }

}
