/*
 * Wraps a search engine Result so callers can page through hits from a start offset, fetch
 * marked-up items, read counts and timing, and inspect per-database statistics and the category
 * tree. The constructor copies the database collection into a list of ResultDBInfo once, so later
 * reads of that list don't go back to the Result. Methods that read the Result, except getDBColl,
 * check it for null first. The Result is null after the protected no-argument constructor or after
 * close, and in that case those methods return null or zero.
 */
package com.cylatra.ts5.sdkcom;

import java.util.ArrayList;
import java.util.List;

import tornado.irms.cag.ResultSetTreeView;
import tornado.irms.se.search.Result;
import tornado.irms.se.search.ResultDBColl;
import tornado.irms.se.search.ResultDBItem;
import tornado.irms.util.Marker;

public class ResultList {
    private Result result = null;
    /**
     * Offset of the first hit this list exposes; both getItem indexes and the getSize count are
     * measured from here.
     */
    private long startPos = 0;
    private String prefixMark, postfixMark;
    private Configuration config = null;
    /**
     * Filled once in the constructor and never refreshed, so its entries stay readable after
     * close.
     */
    private List<ResultDBInfo> resultDBInfoList;

    protected ResultList() {
        resultDBInfoList = new ArrayList<ResultDBInfo>();
    }

    protected ResultList(Configuration config, Result ptResult, long nStartPos,
            String szPrefixMark, String szPostfixMark) {
        result = ptResult;
        startPos = nStartPos;
        prefixMark = szPrefixMark;
        postfixMark = szPostfixMark;
        this.config = config;
        resultDBInfoList = ListResultDBInfo();
    }

    /**
     * 根据索引返回查询结果
     *
     * @param nIndex 查询的索引
     * @return 查询结果对象
     * @throws Exception
     */
    public ResultItem getItem(int nIndex) throws Exception {
        ResultItem item = null;
        // Only the lower bound is checked here; a negative index or a closed result yields null.
        if (nIndex > -1 && result != null) {
            Marker marker = result.GetMarker();
            // 1: 前缀标记, 2: 后缀标记
            marker.SetOption(1, prefixMark);
            marker.SetOption(2, postfixMark);
            // The caller's index is shifted by the start offset, e.g. startPos 20 and nIndex 3
            // read hit 23; the long offset is narrowed to int first.
            item = new ResultItem(this.config, result.Item((int) this.startPos
                    + nIndex, 1), marker);
        }
        return item;

    }

    /**
     * 获取当前查询结果条数，无实际属性
     *
     * @return 当前查询结果条数
     * @throws Exception
     */
    public int getSize() throws Exception {
        int i = 0;
        if (result != null) {
            // Counts the valid hits left after the offset, e.g. ValidSize 50 and startPos 20 give
            // 30; an offset past ValidSize gives a negative number.
            i = result.ValidSize - (int) startPos;
        }
        return i;

    }

    /**
     * 获取总的查询结果条数
     *
     * @return 结果条数
     * @throws Exception
     */
    public int getTotalSize() throws Exception {
        int i = 0;
        if (result != null) {
            i = result.Size;
        }
        return i;
    }

    /**
     * 获取结果集的有效文档数，无实际属性
     *
     * @return 有效文档数
     * @throws Exception
     */
    public int getValidSize() throws Exception {
        int i = 0;
        if (result != null) {
            i = result.ValidSize;
        }
        return i;
    }

    /**
     * 获取查询时所消耗的时间，无实际属性
     *
     * @return 查询消耗的时间
     * @throws Exception
     */
    public String getQueryTime() throws Exception {
        String i = null;
        if (result != null) {
            // QueryTime becomes text through string concatenation; with no result the method
            // returns null, not an empty string.
            i = result.QueryTime + "";
        }
        return i;
    }

    public ResultDBColl getDBColl() throws Exception {
        return result.GetDBColl();
    }

    /**
     * An index outside 0..count-1 returns null instead of throwing.
     */
    public ResultDBInfo getResultDBInfo(int index) throws Exception {
        if (index > -1 && index < this.resultDBInfoList.size()) {
            return resultDBInfoList.get(index);
        } else {
            return null;
        }
    }

    public int getResultDBCount() {
        return resultDBInfoList.size();
    }

    public CategoryTree getCategoryTree() throws Exception {
        CategoryTree categoryTree = null;
        if (result != null) {
            ResultSetTreeView cTree = result.GetRSTreeView();
            if (cTree != null) {
                categoryTree = new CategoryTree(cTree);
            }
        }
        return categoryTree;
    }

    /**
     * 关闭本次查询结果
     *
     * @throws Exception
     */
    public void close() throws Exception {
        if (result != null) {
            result.Destroy();
            // Clearing the reference makes a second close do nothing and switches the readers to
            // their empty-result answers.
            result = null;
        }

    }

    /**
     * Copies the name, type and record count of each non-null entry; null entries are skipped, so
     * the list can be shorter than Count.
     */
    private List<ResultDBInfo> ListResultDBInfo() {
        // This local list shadows the field, which is why the Result is reached through
        // this.result below.
        List<ResultDBInfo> result = new ArrayList<ResultDBInfo>();
        if (this.result != null) {
            ResultDBColl resultDBColl = this.result.GetDBColl();
            if (resultDBColl != null) {
                for (int i = 0; i < resultDBColl.Count; i++) {
                    ResultDBItem resultDBItem = resultDBColl.Item(i);
                    if (resultDBItem != null) {
                        result.add(new ResultDBInfo(resultDBItem.Name,
                                resultDBItem.Type, resultDBItem.RecNum));
                    }
                }
            }
        }
        return result;
    }
}
