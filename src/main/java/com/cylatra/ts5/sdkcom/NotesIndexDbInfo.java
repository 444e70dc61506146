package com.cylatra.ts5.sdkcom;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings for an index database fed from Notes. Server, password, database, formula, home URL and
 * fetch fields go through setInfo/getInfo under fixed keys. The ACL type, fetch plugin, reader
 * fields, incremental date field and DVL map are held only in fields of this object.
 */
public class NotesIndexDbInfo extends BaseIndexDbInfo {

    private ACLType aclType = null;     // 取得文件存取控制清單之方式

    private String fetchPlugin = null;  // 指定SDK檢索Notes資料時所使用的外掛程式

    private StringList OtherReadersFields = null;   // 指定多個含有閱讀授權之欄位名稱 (Item ID)

    private String incrementalDateField = null;  // 指定由那個欄位名稱作為增量建檔的依據(僅對於 FETCH 時有效)

    private Map dvlFieldMap = null; // Display-Value-List欄位開關及相關設定

    public NotesIndexDbInfo() throws Exception {
        super();
        // The type is set after the base constructor runs, so a new instance reports the Notes
        // type.
        setType(IndexDbType.INDEX_DB_TYPE_NOTES);
    }

    protected NotesIndexDbInfo(Configuration config) throws Exception {
        super(config);
        // Same as the public constructor, so both construction paths yield the Notes type.
        setType(IndexDbType.INDEX_DB_TYPE_NOTES);
    }

    @Override
    public boolean initialize(String name) throws Exception {
        // The Notes defaults are written only when the base initialize succeeds. On false, none of
        // these keys is set here and false is returned.
        boolean isSuccess = false;

        if (super.initialize(name)) {
            setInfo("Composers", "Notes");
            setInfo("PhraseFile", "--");
            setInfo("AuthorityIndex", "Yes");
            setInfo("CategoryIndex", "Yes");
            setInfo("WildcardIndex", "Yes");
            setInfo("ExtPhraseIndex", "Yes");
            setInfo("StemmingIndex", "Yes");
            setInfo("HomophoneIndex", "Yes");
            setInfo("HomophoneWordIndex", "Yes");

            setInfo("StrSortBy", "Unicode");

            isSuccess = true;
        }

        return isSuccess;
    }

    /**
     * 取得Lotus Notes的伺服器名稱
     *
     * @throws Exception
     * @return String Lotus Notes的伺服器名稱
     */
    public String getServer() throws Exception {
        return (String) getInfo("Server");
    }

    /**
     * 設定Lotus Notes的伺服器名稱
     *
     * @param server as String,Lotus Notes的伺服器名稱
     * @throws Exception
     * @return boolean true代表操作成功並改變索引資料庫基本資訊，<br>false代表操作失敗
     */
    public boolean setServer(String server) throws Exception {
        // Null or empty input is refused with false and leaves any earlier value in place, so this
        // setter cannot clear the server. A blank string such as " " is accepted.
        boolean isSuccess = false;
        if ((server != null) && (!"".equals(server))) {
            setInfo("Server", server);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 取得Lotus Notes的密碼
     *
     * @throws Exception
     * @return String Lotus Notes的密碼
     */
    public String getPassword() throws Exception {
        return (String) getInfo("Password");
    }

    /**
     * 設定Lotus Notes的密碼
     *
     * @param password as String,Lotus Notes的密碼
     * @throws Exception
     * @return boolean true代表操作成功並改變索引資料庫基本資訊，<br>false代表操作失敗
     */
    public boolean setPassword(String password) throws Exception {
        // Same rule as setServer: null or empty returns false and keeps the old password.
        boolean isSuccess = false;
        if ((password != null) && (!"".equals(password))) {
            setInfo("Password", password);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 取得Lotus Notes的資料庫名稱
     *
     * @throws Exception
     * @return String Lotus Notes的資料庫名稱
     */
    public String getDatabase() throws Exception {
        return (String) getInfo("Database");
    }

    /**
     * 設定Lotus Notes的資料庫名稱
     *
     * @param database as String,Lotus Notes的資料庫名稱
     * @throws Exception
     * @return boolean true代表操作成功<br>false代表操作失敗
     */
    public boolean setDatabase(String database) throws Exception {
        // Same rule as setServer: null or empty returns false and keeps the old database name.
        boolean isSuccess = false;
        if((database != null) && (!"".equals(database))){
            setInfo("Database",database);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 列出從Notes DB所撈取的欄位名稱清單
     *
     * @throws Exception
     * @return StringList 欄位名稱清單
     */
     public StringList listFetchField() throws Exception {
    	  return (StringList)getInfo("FetchFields");
     }

    /**
     * 設定從Notes DB撈取的欄位名稱清單
     *
     * @param fetchFields as StringList 從Notes DB所撈取的欄位名稱清單
     * @throws Exception
     * @return boolean [true]代表操作成功<br>
     *         [false]代表操作失敗
     */
     public boolean setFetchFieldList(StringList fetchFields)
            throws Exception {
        // Unlike the string setters, an empty list is accepted; only null is refused.
        boolean isSuccess = false;
        if (fetchFields != null) {
        	setInfo("FetchFields", fetchFields);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 此索引資料庫所屬欄位的Home URL參考值
     *
     * @throws Exception
     * @return String 此索引資料庫所屬欄位的Home URL參考值
     */
    public String getHomeUrl() throws Exception {
        return (String) getInfo("HomeURL");
    }

    /**
     * 設定此索引資料庫所屬欄位的Home URL參考值
     *
     * @param homeUrl as String 要設定之此索引資料庫所屬欄位的Home <br>
     *                URL參考值
     * @throws Exception
     * @return boolean [true]操作成功<br>
     *         [false]操作失敗
     */
    public boolean setHomeUrl(String homeUrl) throws Exception {
        // Null or empty returns false and keeps the old value.
        boolean isSuccess = false;
        if ((homeUrl != null) && (!"".equals(homeUrl))) {
            setInfo("HomeURL", homeUrl);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 取得目前所指定的條件公式. 所謂的條件公式是指Notes本身(非本SDK)提供的一種以casting及select的方式擷取Data Base記錄的語法規則
     *
     * @throws Exception
     * @return 所指定的條件公式
     */
    public String getFormula() throws Exception {
        return (String) getInfo("Formula");
    }

    /**
     * 設定Notes之條件公式
     *
     * @param formula 設定Notes之條件公式
     * @throws Exception
     * @return true代表操作成功, false代表操作失敗
     */
    public boolean setFormula(String formula) throws Exception {
        // Null or empty returns false and keeps the old formula, so a formula cannot be removed
        // through this method.
        boolean isSuccess = false;
        if ((formula != null) && (!"".equals(formula))) {
            setInfo("Formula", formula);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 取得欄位名稱所對應的Column alias,如果沒有對應則回null
     *
     * @param columnName 欄位別名
     * @throws Exception
     * @return 欄位別名所對應Column alias; 如果沒有對應則回null
     */
    public String getColumnAlias(ColumnAlias columnName) throws Exception {
        // Returns null for a null or UNKNOWN column name, or when no mapping is stored.
        String columnAlias = null;

        if ((columnName != null)
                && (!ColumnAlias.COLUMN_ALIAS_UNKNOWN.equals(columnName))) {
            columnAlias = getFieldMap(columnName.toString());
            if (columnAlias != null) {
                // Strips the braces added by setColumnAlias. It cuts from the first "{" to the
                // last "}", so an alias set as "a}b" is stored as "{a}b}" and read back as "a}b".
                columnAlias = columnAlias.substring(columnAlias.indexOf("{") + 1,
                                                    columnAlias.lastIndexOf("}"));
            }
        }

        return columnAlias;
    }


    /**
     * 設定索引資料庫欄位別名所對應的欄位名稱對應Column alias,若Column
     * alias為null或""(空字串),則為清除之意
     *
     * @param columnName 欄位名稱別名
     * @param columnAlias 要設定的Column alias
     * @throws Exception
     * @return [true]代表操作成功<br>
     *         [false]代表操作失敗
     */
    public boolean setColumnAlias(ColumnAlias columnName,
                                  String columnAlias)
            throws Exception {
        // Returns false only for a null or UNKNOWN column name. A null or empty alias removes the
        // mapping and still returns true.
        boolean isSuccess = false;

        if ((columnName != null)
                && (!ColumnAlias.COLUMN_ALIAS_UNKNOWN.equals(columnName))) {
            if ((columnAlias != null) && (!columnAlias.equals(""))) {
                // The braces must match the stripping in getColumnAlias; changing one side alone
                // breaks the round trip.
                addFieldMap(columnName.toString(), "{" + columnAlias + "}");
                isSuccess = true;
            } else {
                removeFieldMap(columnName.toString());
                isSuccess = true;
            }
        }

        return isSuccess;
    }

    /**
     * getAclType-取得文件存取控制清單之方式
     *
     * @return ACLType
     */
    public ACLType getAclType() {
        return aclType;
    }

    /**
     * setAclType-設定文件存取控制清單之方式
     *
     * @param aclType ACLType
     */
    public void setAclType(ACLType aclType) {
        this.aclType = aclType;
    }


    /**
     * getFetchPlugin-取得指定SDK檢索Notes資料時所使用的外掛程式
     *
     * @return String
     */
    public String getFetchPlugin() {
        return fetchPlugin;
    }

    /**
     * setFetchPlugin-設定SDK檢索Notes資料時所使用的外掛程式
     *
     * @param fetchPlugin
     */
    public void setFetchPlugin(String fetchPlugin) {
        this.fetchPlugin = fetchPlugin;
    }

    /**
     * getAllowUsers-取得多個含有閱讀授權之欄位名稱 (Item ID)
     *
     * @return StringList
     */
    public StringList getAllowUsers() {
        return OtherReadersFields;
    }

    /**
     * @param allowUsers StringList
     */
    public void setAllowUsers(StringList allowUsers) {
        // Stored in OtherReadersFields, the same field getAllowUsers returns. The list is kept by
        // reference, not copied.
        OtherReadersFields = allowUsers;
    }

    /**
     * 取得欄位名稱作為增量建檔的依據(僅對於 FETCH 時有效)
     *
     * @return String
     */
    public String getIncrementalDateField() {
        return incrementalDateField;
    }

    /**
     * 設定欄位名稱作為增量建檔的依據(僅對於 FETCH 時有效)
     *
     * @param incrementalDateField String 欄位名稱
     */
    public void setIncrementalDateField(String incrementalDateField) {
        this.incrementalDateField = incrementalDateField;
    }


    /**
     * 列出Display-Value-List欄位開關及相關設定
     *
     * @return Map Display-Value-List欄位開關及相關設定
     */
    public Map listDvlFieldMap() {
        return dvlFieldMap;
    }

    /**
     * 設定Display-Value-List欄位開關及相關設定,原有之設定將全部被清除並改為以此Map代替
     *
     * @param dvlFieldMap as Map Display-Value-List欄位開關及相關設定
     */
    public void setDvlFieldMap(Map dvlFieldMap) {
        // Replaces the whole map by reference, so later addDvlFieldMap calls also change the
        // caller's map. Passing null is allowed; the next add then creates a new HashMap.
        this.dvlFieldMap = dvlFieldMap;
    }

    /**
     * 加入Display-Value-List欄位開關及相關設定,若設定重複之欄位將以後來開關及相關設定內容為準
     *
     * @param field as String 欄位名稱
     * @param mapValue as String 欄位開關及相關設定
     * @return boolean [true]操作成功<br>
     *         [false]操作失敗
     */
    public boolean addDvlFieldMap(String field, String mapValue) {
        // The map is created even when the arguments are then refused.
        boolean isSuccess = false;

        if (dvlFieldMap == null) {
            dvlFieldMap = new HashMap();
        }

        // Both key and value are trimmed before the check and before storing, so "  A " and "A"
        // are the same key. A repeated key overwrites the earlier value. Trimming happens only
        // after the null check, thanks to short-circuit evaluation.
        if ((field != null) && (!"".equals((field = field.trim()))) &&
            (mapValue != null) && (!"".equals((mapValue = mapValue.trim())))) {
            dvlFieldMap.put(field, mapValue);
            isSuccess = true;
        }

        return isSuccess;
    }

    /**
     * 取得指定Display-Value-List欄位開關及相關設定
     *
     * @param field as String 欄位名稱
     * @return String 欄位開關及相關設定, [null]找不到相對映的條件
     */
    public String getDvlFieldMap(String field) {
        String mapValue = null;

        if ((dvlFieldMap != null)) {
            // The key is not trimmed here, so " A" does not find an entry added as "A". Values put
            // in through setDvlFieldMap must be Strings for this cast.
            mapValue = (String) dvlFieldMap.get(field);
        }

        return mapValue;
    }

    /**
     * 移除指定之Field Map內容
     *
     * @param field String 欄位名稱
     */
    public void removeDvlFieldMap(String field) {
        if (dvlFieldMap != null) {
            // The key is not trimmed, matching getDvlFieldMap rather than addDvlFieldMap.
            dvlFieldMap.remove(field);
        }
    }
}
