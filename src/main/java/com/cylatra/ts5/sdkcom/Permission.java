package com.cylatra.ts5.sdkcom;

import java.util.HashMap;
import java.util.Map;

/**
 * 可存取帳號、群組之存取設定類別
 *
 */
public class Permission {

    /** 可存取帳號 */
    private Map accountPermission = null;
    /** 可存取群組 */
    private Map groupPermission = null;

    /**
     * Both maps are keyed by PermissionType, so lookups rely on its value-based equals and
     * hashCode.
     */
    public Permission() throws Exception {
        accountPermission = new HashMap();
        groupPermission = new HashMap();
    }


    /**
     * 設定可存取帳號
     *
     * @param account  可存取帳號 清單
     * @param type     權限類別
     * @throws Exception
     * @return true代表操作成功<br>false代表操作失敗
     */
    public boolean setAccount(StringList account, PermissionType type) throws Exception
    {
        boolean isSuccess = false;

        if ( (account != null) && (type != null) ) {
        	// Replaces any list already stored for this type. The list is kept by reference, not
        	// copied.
        	accountPermission.put(type, account);
            isSuccess = true;
        }

        return isSuccess;
    }


    /**
     * 取得可存取帳號
     *
     * @param type     權限類別
     * @throws Exception
     * @return StringList 可存取帳號 清單
     */
    public StringList listAccount(PermissionType type) throws Exception
    {
        // A null type returns null. A type with nothing stored returns a new empty list that is
        // not put in the map, so adding to it changes no permission.
        StringList accountList = null;

        if ( type != null ) {
            accountList = (StringList) accountPermission.get(type);
            if( accountList == null ) {
                accountList = new StringList();
            }
        }

        return accountList;
    }


    /**
     * 設定可存取群組
     *
     * @param group  可存取群組 清單
     * @param type     權限類別
     * @throws Exception
     * @return true代表操作成功<br>false代表操作失敗
     */
    public boolean setGroup(StringList group, PermissionType type) throws Exception
    {
        boolean isSuccess = false;

        if ( (group != null) && (type != null) ) {
        	// Same rule as setAccount: replaces the list for this type and keeps it by reference.
        	groupPermission.put(type, group);
            isSuccess = true;
        }

        return isSuccess;
    }


    /**
     * 取得可存取群組
     *
     * @param type     權限類別
     * @throws Exception
     * @return StringList 可存取群組 清單
     */
    public StringList listGroup(PermissionType type) throws Exception
    {
        // Same rule as listAccount: null for a null type, otherwise a new unstored empty list when
        // nothing is set.
        StringList groupList = null;

        if ( type != null ) {
            groupList = (StringList) groupPermission.get(type);
            if( groupList == null ) {
                groupList = new StringList();
            }
        }

        return groupList;
    }
}
