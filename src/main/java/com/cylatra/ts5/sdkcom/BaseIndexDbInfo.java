/*
 * Extends index-database setup so that every successful initialize leaves a fixed set of default
 * field definitions and an empty refiner list in place. initialize runs the parent setup first and
 * only then rebuilds the field list. That rebuild clears whatever list listFieldDef returns and
 * fills it, in order, with text fields, string fields copied from text sources, an integer size
 * field and data fields. The class also reads and writes two settings, the data-converter type and
 * the category-index flag, through the parent's getInfo and setInfo keys.
 */
package com.cylatra.ts5.sdkcom;

import java.util.ArrayList;

/**
 * 统一处理索引库类型
 */
public abstract class BaseIndexDbInfo extends IndexDbInfo {

  /**
   * 构造
   */
  protected BaseIndexDbInfo() {
    super();
  }

  /**
   * 构造
   * @param config 配置
   */
  protected BaseIndexDbInfo(Configuration config) {
    super(config);
  }

  /* (non-Javadoc)
   * @see com.cylatra.ts5.sdkcom.IndexDbInfo#initialize(java.lang.String)
   */
  @Override
  protected boolean initialize(String path) throws Exception {

    boolean isSuccess = false;
    // Nothing below runs unless the parent setup succeeds, so a failed initialize leaves the field
    // and refiner lists untouched.
    isSuccess = super.initialize(path);
    if (isSuccess) {

      // A missing list is created first because setDefaultFieldDefList clears and fills the list
      // it is given and cannot take null.
      if (listFieldDef() == null) {
        setFieldDefList(new FieldDefList());
      }

      // The refiner list is replaced with a new empty ArrayList on every successful initialize,
      // dropping any refiners set before.
      setRefinerList(new ArrayList<>());
      // The list passed here is the one just ensured above, so the defaults are written into the
      // object's own field list rather than into a copy.
      setDefaultFieldDefList(listFieldDef());
    }
    return isSuccess;
  }

  /**
   * 设置默认的字段
   * @param fieldDefList 字段列表
   * @return true - 成功
   */
  private boolean setDefaultFieldDefList(FieldDefList fieldDefList) throws Exception {
    FieldDef fieldDefObj;
    // Clearing first means the defaults fully replace earlier entries; if any FieldDef initialize
    // fails later, the method returns false and the list keeps only the fields added up to that
    // point.
    fieldDefList.clear();

    fieldDefObj = new FieldDef();
    // The fifteen text fields come first, from FILENAME through CREATEDATE, each typed
    // FIELD_DATATYPE_TEXT with no source list.
    if (!fieldDefObj.initialize(TextFields.FILENAME, FieldDataType.FIELD_DATATYPE_TEXT)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(TextFields.FILETYPE, FieldDataType.FIELD_DATATYPE_TEXT)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(TextFields.FILEDATE, FieldDataType.FIELD_DATATYPE_TEXT)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(TextFields.FILETIME, FieldDataType.FIELD_DATATYPE_TEXT)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(TextFields.FILEPATH, FieldDataType.FIELD_DATATYPE_TEXT)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(TextFields.FILESIZE, FieldDataType.FIELD_DATATYPE_TEXT)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(TextFields.TITLE, FieldDataType.FIELD_DATATYPE_TEXT)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(TextFields.AUTHOR, FieldDataType.FIELD_DATATYPE_TEXT)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(TextFields.KEYWORD, FieldDataType.FIELD_DATATYPE_TEXT)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(TextFields.SUBJECT, FieldDataType.FIELD_DATATYPE_TEXT)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(TextFields.COMMENT, FieldDataType.FIELD_DATATYPE_TEXT)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(TextFields.MANAGER, FieldDataType.FIELD_DATATYPE_TEXT)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(TextFields.COMPANY, FieldDataType.FIELD_DATATYPE_TEXT)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(TextFields.CATEGORY, FieldDataType.FIELD_DATATYPE_TEXT)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(TextFields.CREATEDATE, FieldDataType.FIELD_DATATYPE_TEXT)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    // Each string field gets a fresh StringList naming the text field it is built from; here the
    // string FILEPATH takes its data from the text FILEPATH. Six of the seven string fields are
    // set up this way.
    if (!fieldDefObj.initialize(StringFields.FILEPATH, FieldDataType.FIELD_DATATYPE_STRING)) {
      return false;
    }
    StringList sourcesList = new StringList();
    sourcesList.add(TextFields.FILEPATH);
    fieldDefObj.setSourceList(sourcesList);

    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(StringFields.FILENAME, FieldDataType.FIELD_DATATYPE_STRING)) {
      return false;
    }
    sourcesList = new StringList();
    sourcesList.add(TextFields.FILENAME);
    fieldDefObj.setSourceList(sourcesList);
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(StringFields.FILEDATE, FieldDataType.FIELD_DATATYPE_STRING)) {
      return false;
    }
    sourcesList = new StringList();
    sourcesList.add(TextFields.FILEDATE);
    fieldDefObj.setSourceList(sourcesList);
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(StringFields.FILETYPE, FieldDataType.FIELD_DATATYPE_STRING)) {
      return false;
    }
    sourcesList = new StringList();
    sourcesList.add(TextFields.FILETYPE);
    fieldDefObj.setSourceList(sourcesList);
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(StringFields.CATEGORY, FieldDataType.FIELD_DATATYPE_STRING)) {
      return false;
    }
    sourcesList = new StringList();
    sourcesList.add(TextFields.CATEGORY);
    fieldDefObj.setSourceList(sourcesList);
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(StringFields.AUTHOR, FieldDataType.FIELD_DATATYPE_STRING)) {
      return false;
    }
    sourcesList = new StringList();
    sourcesList.add(TextFields.AUTHOR);
    fieldDefObj.setSourceList(sourcesList);
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    // TARGETNAME is the one string field given no source list.
    if (!fieldDefObj.initialize(StringFields.TARGETNAME, FieldDataType.FIELD_DATATYPE_STRING)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    // The integer FILESIZE takes its value from the text FILESIZE, so the same size is held both
    // as text and as a number.
    if (!fieldDefObj.initialize(IntegerFields.FILESIZE, FieldDataType.FIELD_DATATYPE_INTEGER)) {
      return false;
    }
    sourcesList = new StringList();
    sourcesList.add(TextFields.FILESIZE);
    fieldDefObj.setSourceList(sourcesList);
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    // The four data fields, ALLOWUSERS, DENYUSERS, CATEGORY and CATEGORYLIST, close the list with
    // no sources; the full set then holds 27 definitions.
    if (!fieldDefObj.initialize(DataFields.ALLOWUSERS, FieldDataType.FIELD_DATATYPE_DATA)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(DataFields.DENYUSERS, FieldDataType.FIELD_DATATYPE_DATA)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(DataFields.CATEGORY, FieldDataType.FIELD_DATATYPE_DATA)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    fieldDefObj = new FieldDef();
    if (!fieldDefObj.initialize(DataFields.CATEGORYLIST, FieldDataType.FIELD_DATATYPE_DATA)) {
      return false;
    }
    fieldDefList.add(fieldDefObj);

    return true;
  }

  /**
   * 获取 Text 文档的转换器属性
   * @return 转换器属性
   */
  public DataConverterType getDataConverterType() throws Exception {
    // A missing "DataConverters" entry gives null instead of a lookup; any other string is handed
    // to DataConverterType.getInstance.
    String type = (String) getInfo("DataConverters");
    return type == null ? null : DataConverterType.getInstance(type);
  }

  /**
   * 设置 Text 文档的转换器属性
   * @param value 属性
   */
  public void setDataConverterType(String value) throws Exception {
    // A null value is written as an empty string, so the key is set to "" rather than left unset.
    setInfo("DataConverters", value == null ? "" : value);
  }

  /**
   * 设置 Text 文档的转换器属性
   * @param value 属性
   */
  public void setDataConverterType(DataConverterType value) throws Exception {
    setDataConverterType(value == null ? "" : value.toString());
  }

  /**
   * 设置目录索引
   * @param value 目录索引
   */
  public void setCategoryIndex(boolean value) throws Exception {
    // The flag is stored as the text "Yes" or "No" under "CategoryIndex".
    setInfo("CategoryIndex", value ? "Yes" : "No");
  }

  /**
   * 获取目录索引
   * @return 所要的目录索引
   */
  public boolean getCategoryIndex() throws Exception {
    String tmp = (String) getInfo("CategoryIndex");
    // Only a case-insensitive "Yes" reads as true; a missing entry or any other text gives false.
    return tmp != null && tmp.equalsIgnoreCase("Yes");
  }
}
