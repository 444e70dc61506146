/*
 * Wraps a result-set category tree so callers can sort it, look up nodes by path and release it.
 * Lookups return CategoryNode wrappers, or null when the tree is closed or the path is not found.
 * After close the handle is null, so later sort and lookup calls do nothing or return null.
 */
package com.cylatra.ts5.sdkcom;

import tornado.irms.cag.ResultSetTreeView;
import tornado.irms.cag.TreeNode;

/**
 * 目录树定义
 */
public class CategoryTree {
  
  /**
   * 句柄
   */
  private ResultSetTreeView tree = null;
  
  /**
   * 构造
   * @param tree 句柄
   */
  protected CategoryTree(ResultSetTreeView tree) {
    this.tree = tree;
  }
  
  /**
   * 排序
   * @param sortType 字段类型
   * @param orderType 排序类型
   */
  public void sort(SortType sortType, OrderType orderType) throws Exception {
    // A null tree, sort type or order type makes the call do nothing.
    if (tree != null && sortType != null && orderType != null) {
      if (OrderType.ORDER_TYPE_ASC.equals(orderType)) {
        tree.Sort(sortType.getValue(), true);
      } else {
        // Any order other than ORDER_TYPE_ASC sorts descending.
        tree.Sort(sortType.getValue(), false);
      }
    }
  }
  
  /**
   * 取树的根
   * @return 树的根
   */
  public CategoryNode getRoot() throws Exception {
    // The root is found through the same path lookup, using "/", which is also the path
    // CategoryNode.isRoot tests for.
    return getNodeByPath("/");
  }
  
  /**
   * 根据路径得到节点
   * @param path 树的路径
   * @return 节点
   */
  public CategoryNode getNodeByPath(String path) throws Exception {
    CategoryNode node = null;
    if (tree != null) {
      TreeNode tNode = tree.FindCategory(path);
      if (tNode != null) {
        node = new CategoryNode(tNode);
      }
    }
    
    return node;
  }

  /**
   * 关闭目录树句柄
   */
  public void close() throws Exception {
    if (tree != null) {
      tree.Close();
      // Clearing the handle makes a second close a no-op instead of closing the native tree twice.
      tree = null;
    }
  }
}
