package com.cylatra.ts5.sdkcom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 排序類別, 用來排列查詢結果的順序
 *
 */
public class Order {

	/**
	 * fields and orderTypes are parallel lists: the type at index i belongs to the field at index
	 * i. Every add or remove must touch both lists at the same index.
	 */
	private List fields = null;    	// Order by欄位(field name)清單
    private List orderTypes = null; // Order by欄位(field name)清單中所對應的排列方式清單

    public Order() throws Exception {
        fields = new ArrayList();
        orderTypes = new ArrayList();
    }

    /**
     * 設定欄位(field name)排列方式
     *
     * @param field 欄位繫結的key值
     * @param orderType 排列方式
     * @throws Exception
     * @return true代表操作成功<br>false代表操作失敗
     */
    public boolean setOrderType(String field, OrderType orderType) throws Exception {
        boolean isSuccess = false;

        if ((field != null) && (!"".equals(field))) {
            // A field already present keeps its position and only its type is replaced. A null
            // orderType is stored as given.
            int index = fields.indexOf(field);
            if(index != -1){
                orderTypes.remove(index);
                orderTypes.add(index, orderType);
            }else{
                fields.add(field);
                orderTypes.add(orderType);
            }
            isSuccess = true;
        }

        return isSuccess;
    }

    /**
     * 設定欄位(field name)排列方式
     *
     * @param field 欄位繫結的key值, inner field
     * @param orderType 排列方式
     * @throws Exception
     * @return true代表操作成功<br>false代表操作失敗
     */
    public boolean setOrderType(Fields field, OrderType orderType) throws Exception {
    		// A null Fields argument throws NullPointerException from toString instead of
    		// returning false.
    		return setOrderType(field.toString(), orderType);
    }

    /**
     * 取得欄位(field name)排列方式
     *
     * @param field 欄位繫結的key值
     * @throws Exception
     * @return OrderType排列方式, 若該欄位未設定則回傳null
     */
    public OrderType getOrderType(String field) throws Exception {
        int index = fields.indexOf(field);
        if ( index != -1 ) {
        	return (OrderType) orderTypes.get(index);
        }
        return null;
    }

    /**
     * 取得inner field排列方式
     *
     * @param field 欄位繫結的key值
     * @throws Exception
     * @return OrderType排列方式, 若該欄位未設定則回傳null
     */
    public OrderType getOrderType(Fields field) throws Exception {
    	  return getOrderType(field.toString());
    }

    /**
     * 移除主鍵所對應的設定
     *
     * @param field 欄位繫結的key值
     */
    public void remove(String field) throws Exception {
        int index = fields.indexOf(field);
        if(index != -1){
            fields.remove(index);
        	orderTypes.remove(index);
        }
    }

    /**
     * 清除Order List所有設定
     */
    public void clear() throws Exception {
        fields.clear();
        orderTypes.clear();
    }

    /**
     * 取得Order List內容大小
     *
     * @return 內容大小
     */
    public short getSize() throws Exception {
        // Cast to short, so a size of 32768 would read as -32768.
        return (short) fields.size();
    }

    /**
     * 回傳主鍵(fields)StringList 型別的主鍵key值清單
     *
     * @return StringList 主鍵key值清單
     */
    public StringList listKey() throws Exception {
        // Keys come back in the order their fields were first added.
        StringList keys = new StringList();

	    for (Iterator i = fields.iterator();i.hasNext();) {
	        keys.add((String)i.next());
	    }

        return keys;
    }

}
