/*
 * Collection of Lobs keyed by data column name in a TreeMap, so keys stay in ascending string
 * order. add and merge overwrite any entry whose column is already present, and listKey copies the
 * keys out in that order.
 */
package com.cylatra.ts5.sdkcom;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class LobsMap {

    /**
     * Raw map from data column String to Lobs; keys must be non-null because TreeMap with natural
     * ordering rejects null.
     */
    private Map lobsMap;

    public LobsMap() throws Exception {
        this.lobsMap = new TreeMap();
    }

    public boolean contains(String dataColumn) throws Exception {
        return this.lobsMap.containsKey(dataColumn);
    }

    public Lobs getValue(String dataColumn) throws Exception {
        return (Lobs) this.lobsMap.get(dataColumn);
    }

    public boolean add(Lobs lobs) throws Exception {
        boolean isSuccess = false;

        // Entries without a non-empty data column are refused with false instead of stored.
        if (lobs != null && lobs.getDataColumn() != null && !"".equals(lobs.getDataColumn())) {
            try {
                this.lobsMap.put(lobs.getDataColumn(), lobs);
                isSuccess = true;
            } catch (Exception e) {
                throw e;
            }
        }

        return isSuccess;
    }

    public void remove(String dataColumn) throws Exception {
        this.lobsMap.remove(dataColumn);
    }

    public void clear() throws Exception {
        this.lobsMap.clear();
    }

    public boolean merge(LobsMap lobsMap) throws Exception {
        boolean isSuccess = false;

        if (lobsMap != null && lobsMap.getSize() > 0) {
            try {
                // Reads the other instance's private map directly; on duplicate columns the
                // incoming Lobs replaces the existing one.
                this.lobsMap.putAll(lobsMap.lobsMap);
                isSuccess = true;
            } catch (Exception e) {
                throw e;
            }
        }

        return isSuccess;
    }

    public short getSize() throws Exception {
        return (short) this.lobsMap.size();
    }

    public boolean isEmpty() throws Exception {
        return this.lobsMap.isEmpty();
    }

    public StringList listKey() throws Exception {
        StringList keys = new StringList();
        Set set = this.lobsMap.keySet();

        for (Iterator i = set.iterator(); i.hasNext();) {
            keys.add((String) i.next());
        }

        return keys;
    }
}
