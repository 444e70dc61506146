package com.cylatra.ts5.sdkcom;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RefinerInfo {

    private String name;
    /**
     * A HashMap, so null names and values can be stored.
     */
    private Map properties = new HashMap();

    /**
     * 取得refiner名稱
     *
     * @throws Exception
     * @return refiner名稱
     */
    public String getName() throws Exception
    {
        return name;
    }

    /**
     * 設定refiner名稱
     *
     * @param name refiner名稱
     * @throws Exception
     */
    public void setName(String name) throws Exception
    {
        this.name = name;
    }

    /**
     * 取得refiner屬性, 若該屬性不存在, 則回傳null
     *
     * @param name 屬性名稱
     * @throws Exception
     * @return String refiner屬性值
     */
    public String getProperty(String name) throws Exception
    {
        // Returns null both for a missing name and for a name stored with a null value.
        return (String) properties.get(name);
    }

    /**
     * 設定refiner屬性
     *
     * @param name 屬性名稱
     * @param value 設定值
     * @throws Exception
     * @return true代表操作成功
     */
    public boolean setProperty(String name, String value) throws Exception
    {
        boolean isSuccess = false;
        // Overwrites any earlier value for the name. It always returns true.
        properties.put(name, value);
        isSuccess = true;
        return isSuccess;
    }

    /**
     * 移除refiner屬性
     * @param name 屬性名稱
     * @throws Exception
     */
    public void removeProperty(String name)throws Exception
    {
        properties.remove(name);
    }

    /**
     * 清除所有屬性
     * @throws Exception
     */
    public void clearProperty() throws Exception
    {
        properties.clear();
    }

    /**
     * 取得屬性名稱清單
     *
     * @throws Exception
     * @return StringList 屬性名稱清單
     */
    public StringList listPropertyKey() throws Exception
    {
        // Never returns null; with no properties an empty list is returned. The order follows
        // HashMap iteration, not insertion order.
        StringList keys = null;

        Set keySet = properties.keySet();
        if (keySet.size() > 0) {
            keys = new StringList();
            Iterator i = keySet.iterator();
            while (i.hasNext()) {
                keys.add(i.next());
            }
        }

        return (keys == null) ? new StringList() : keys;
    }
}
