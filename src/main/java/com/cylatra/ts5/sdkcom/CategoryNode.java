/*
 * Wraps one node of a category tree and reports that node's path, name, document count and
 * children. A null wrapped node never throws here. It gives "" for path and name, -1 for the
 * counts and null for getChild. Children are wrapped on demand in new CategoryNode objects, so
 * callers can walk the tree one level at a time.
 */
package com.cylatra.ts5.sdkcom;

import tornado.irms.cag.TreeNode;

/**
 * 目录树的节点 CategoryNode 只管目录树的当前节点的情况，而不是整个树的情况
 */
public class CategoryNode {

  /**
   * 当前节点
   */
  private TreeNode node = null;

  /**
   * 构造
   * @param node 当前节点
   */
  protected CategoryNode(TreeNode node) {
    this.node = node;
  }

  /**
   * 取当前节点的路径
   * @return 路径
   */
  public String getPath() throws Exception {
    String path = null;
    if (node != null) {
      path = node.GetXPath(false);
    }
    // A null path from the node is turned into "", so isRoot and other callers never see null.
    if (path == null) {
      path = "";
    }
    return path;
  }

  /**
   * 取当前节点的名字
   * @return 名字
   */
  public String getName() throws Exception {
    String name = null;
    if (node != null) {
      name = node.GetName();
    }
    if (name == null) {
      name = "";
    }
    return name;
  }

  /**
   * 取当前节点下的文档数量
   * @return 文档数量
   */
  public int getDocumentNum() throws Exception {
    int num = -1;
    if (node != null) {
      // The native count is a long; casting to int wraps counts above Integer.MAX_VALUE, while
      // getDocumentNumL returns the same count without narrowing.
      num = (int) node.ValidDocIDSize();
    }
    return num;
  }

  /**
   * 取当前节点下的文档数量。
   * @return 文档数量
   */
  public long getDocumentNumL() throws Exception {
    long num = -1;
    if (node != null) {
      num = node.ValidDocIDSize();
    }
    return num;
  }

  /**
   * 是否从目录树的根开始的。
   * @return 是否从目录树的根开始的。
   */
  public boolean isRoot() throws Exception {
    boolean isRoot = false;
    // The root test is a plain string match, so only a path of exactly "/" counts as root.
    if ("/".equals(getPath())) {
      isRoot = true;
    }
    return isRoot;
  }

  /**
   * 当前节点的子节点数
   * @return 子节点数
   */
  public int getChildNum() throws Exception {
    int num = -1;
    if (node != null) {
      num = node.GetChildCount();
    }
    return num;
  }

  /**
   * 获取第 i 个子节点
   * @param index 索引
   * @return 子节点
   */
  public CategoryNode getChild(int index) throws Exception {
    CategoryNode cNode = null;
    if (node != null) {
      // The index goes straight to the native node with no range check here; a null result becomes
      // a null return instead of a wrapper.
      TreeNode tNode = node.GetChild(index);
      if (tNode != null) {
        cNode = new CategoryNode(tNode);
      }
    }

    return cNode;
  }
}
