package com.cylatra.ts5.sdkcom;

import com.cylatra.tsp.sdk.enlp.EnlpInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 索引库信息基类<br>
 * @see IndexDb#getInfo()
 */
public abstract class IndexDbInfo {
	private Configuration config = null;

	private String name = null;

	private String displayName = null;

	private IndexDbType type = null;

	private FieldDefList fieldDefList = null;

	private Map info = new HashMap();

	private List refinerInfoList = null;

	/**
	 * Keys compare case-insensitively, so "Title" and "TITLE" name one entry, and iteration is
	 * alphabetical ignoring case.
	 */
	private Map accuracyMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);

	private String timeFormat = null;

	private String displayTimeFormat = null;

	private long maxResult = -1;

	private boolean enableCache = true;

	private String cacheDir = null;

	private boolean indexCompression = false;

	private int reserveTextFieldParaNum = -1;

	private Map fieldMap = null;
	
	private Options options = null;
	
	private EnlpInfo enlp = null;

	/**accuracy map数组的构造函数定义
	 * 
	 */
	protected IndexDbInfo() {
		// Only this constructor seeds TITLE and FILENAME with weight 20.
		accuracyMap.put(TextFields.TITLE.toString(), new Integer(20));
		accuracyMap.put(TextFields.FILENAME.toString(), new Integer(20));
	}

	/**
	 * This does not chain to the no-argument constructor, so the accuracy map starts empty here.
	 */
	protected IndexDbInfo(final Configuration config) {
		this.config = config;
	}

	protected boolean initialize(final String dbName) throws Exception {

		boolean result = false;

		// A null or empty name returns false and keeps the current name.
		if (null != dbName && !"".equals(dbName)) {
			this.name = dbName;
			result = true;
		}
		return result;
	}

	protected Object getInfo(final String key) {

		// The public getters cast what is stored here, so a key holding a value of another type
		// throws ClassCastException when read.
		Object data = info.get(key);

		return data;

	}

	protected Object setInfo(final String key, final Object data) {

		return info.put(key, data);

	}

	/**
	 * 该方法用于获取准确性域中命中规则的字段<br>
	 * 在检索时，如果检索内容在该字段命中，则得分较高，即排在较前的位置。
	 * 
	 * @return 准确性域中命中规则的字段列表
	 */
	public List listAccuracyField() {

		// Names come back in case-insensitive order, each with the spelling last given to
		// setAccuracy.
		List list = new ArrayList();
		Iterator it = accuracyMap.keySet().iterator();

		while (it.hasNext()) {
			list.add(it.next());
		}
		return list;

	}

	/**
	 * 移出指定字段的准确度提升权值<br>
	 * @param field 指定字段名称
	 * */
	public void removeAccuracy(String field) {
		accuracyMap.remove(field);
	}

	/**
	 * 获取指定字段的准确度提升权值<br>
	 * 在检索时，如果检索内容在该字段命中，则得分较高，即排在较前的位置。
	 * @param field 准备获取准确度提升权值的字段名称
	 * @return 指定字段的准确度提升权值
	 */
	public int getAccuracy(String field) {

		// An unknown field reports 0, the same as a stored weight of 0.
		Integer fa = 0;
		int retval = 0;
		fa = (Integer) accuracyMap.get(field);
		if (fa != null) {
			retval = fa.intValue();
		}
		return retval;

	}

	/**
	 * 获取指定字段的准确度提升权值<br>
	 * 在检索时，如果检索内容在该字段命中，则得分较高，即排在较前的位置。
	 * @param field 准备获取准确度提升权值的字段对象
	 * @return 指定字段的准确度提升权值
	 */
	public int getAccuracy(final Fields field) {

		// The field must not be null, since toString is called on it.
		return getAccuracy(field.toString());

	}

	/**
	 * 设置指定字段的准确度提升权值<br>
	 * @param field 准备修改准确度提升权值的字段名称
	 * @param weight 修改的准确度提升的值
	 */
	public void setAccuracy(String field, int weight) {

		// A null field is ignored silently.
		if (field != null) {
			// The old entry spelled in another case is removed first. A plain put on a
			// case-insensitive TreeMap keeps the old key and only replaces the value, so without
			// this the caller's spelling would be lost.
			Iterator itf = accuracyMap.keySet().iterator();

			while (itf.hasNext()) {
				String f = (String) itf.next();
				if (f.equalsIgnoreCase(field)) {
					accuracyMap.remove(f);
					// At most one key can match, because the map already treats case variants as a
					// single key.
					break;
				}
			}

			accuracyMap.put(field, new Integer(weight));
		}

	}

	/**
	 * 设置指定字段的准确度提升权值<br>
	 * @param field 准备修改准确度提升权值的字段名称
	 * @param weight 修改的准确度提升的值
	 */
	public void setAccuracy(Fields field, int weight) {

		setAccuracy(field.toString(), weight);

	}

	/**
	 * 列出准确性域中的所有记录，包括字段名和权值<br>
	 * 在检索时，如果检索内容在该字段命中，则得分较高，即排在较前的位置。
	 * @return 准确性域中的所有记录
	 * @throws Exception 异常
	 */
	public StringMap listAccuracy() throws Exception {

		StringMap aMap = new StringMap();
		Iterator it = accuracyMap.keySet().iterator();

		while (it.hasNext()) {
			String f = (String) it.next();
			// Weights are written as decimal strings: 20 becomes "20".
			aMap.add(f, String.valueOf(accuracyMap.get(f)));
		}
		return aMap;

	}

	/**
	 * 该方法用于获取索引库的物理存放路径<br>
	 * 该方法在调用网络索引库时无效
	 * @return 该索引库的物理存储路径
	 */
	public String getIndexPath() throws Exception {
		return (String) getInfo("IndexDir");
	}

	/**
	 * 设置索引库的物理存放路径<br>
	 * 该方法在调用网络索引库时无效
	 * @param indexPath 重新设置的索引库物理存放路径
	 */
	public void setIndexPath(String indexPath) throws Exception {
		// Null is stored as "", so the getter returns null only before the first set.
		if (null == indexPath) {
			indexPath = "";
		}
		setInfo("IndexDir", indexPath);
	}

	/**
	 * 获取索引库的字段定义，包含各字段定义信息列表<br>
	 * 获取最新的字段定义信息，不支持多线程
	 * @return 该索引库的字段定义信息列表
	 */
	public FieldDefList listFieldDef() throws Exception {
		return this.fieldDefList;
	}

	/**
	 * 设置索引库的字段定义，包含各字段定义信息<br>
	 * 字段定义是用于索引时字段属性的设置，请反复检查之后再进行设置
	 * @param fDefList 索引库的字段定义信息列表对象
	 * @return 设置是否成功
	 */
	public boolean setFieldDefList(FieldDefList fDefList) throws Exception {
		boolean result = false;
		// Null is rejected with false, and the earlier list is kept.
		if (null != fDefList) {
			this.fieldDefList = fDefList;
			result = true;
		}
		return result;
	}

	/**
	 * 获取参数卡所定义的各个refiner字段的信息列表<br>
	 * Refiner字段是在索引库添加时指定，可用于后期进行Refiner查询 
	 * @return 参数卡所定义的各个refiner字段的信息列表
	 * @throws Exception 异常
	 */
	public List ListRefiner() throws Exception {
		// A capitalised alias that returns exactly what listRefiner returns.
		return listRefiner();
	}

	/**
	 * 获取参数卡所定义的各个refiner字段的信息列表<br>
	 * Refiner字段是在索引库添加时指定，可用于后期进行Refiner查询 
	 * @return 参数卡所定义的各个refiner字段的信息列表
	 * @throws Exception 异常
	 */
	public List listRefiner() throws Exception {
		// Never returns null. When no list is set, a new empty list comes back each time, so
		// additions to it are not kept.
		return this.refinerInfoList == null ? new ArrayList()
				: this.refinerInfoList;
	}

	/**
	 * 设置参数卡所定义的各个refiner字段的信息列表<br>
	 * Refiner字段是在索引库添加时指定，可用于后期进行Refiner查询 
	 * @param refinerList 指定的refiner的列表
	 * @return 设置是否成功
	 * @throws Exception 异常
	 */
	public boolean setRefinerList(List refinerList) throws Exception {
		boolean result = false;
		if (null != refinerList) {
			this.refinerInfoList = refinerList;
			result = true;
		}
		return result;
	}

	/**
	 * 获取索引库名称<br>
	 * @return 索引库名称
	 */
	public String getName() throws Exception {
		return this.name;
	}

	/**
	 * 获取显示索引库名称，不设置则默认为索引库名称 name<br>
	 * @return 索引库显示名称
	 */
	public String getDisplayName() throws Exception {
		String showName = null;
		// Only null falls back to the name. setDisplayName(null) stores "", so after that call the
		// empty string is returned, not the name.
		if (this.displayName == null) {
			showName = this.name;
		} else {
			showName = this.displayName;
		}
		return showName;
	}

	/**
	 * 设置显示索引库名称，不设置则默认为索引库名称 name<br>
	 * @param dlName 索引库名称
	 */
	public void setDisplayName(String dlName) throws Exception {
		if (null == dlName) {
			dlName = "";
		}
		this.displayName = dlName;
	}

	/**
	 * 设置日期检索时输入的日期型字段格式<br>
	 * 在用户使用FSRQL方式检索时生效，可以单独设置某个字段的时间类型信息，格式如下：<br>
	 * ＝@字段名＠ 时间类型 ＠字段名＠
	 * 
	 * @param format
	 *            长整数字段格式
	 */
	public void setTimeFormat(final String format) {
		this.timeFormat = format;
	}

	/**
	 * 获取日期检索时输入的日期型字段格式<br>
	 * @return 长整数字段格式
	 */

	public String getTimeFormat() {
		return this.timeFormat;
	}

	/**
	 * 设置检索结果返回字段中以长整数保存的 日期/时间 型字段的显示格式<br>
	 * 
	 * 在用户使用TeSP方式检索时有效<br>
	 * 支持的格式化字符如下：
	 * yyyy 用4位数字表示年
	 * MM 用2位数字表示月
	 * dd 用2位数字表示日
	 * HH 24小时格式用2位数字表示小时
	 * hh 12小时格式用2位数字表示小时
	 * mm 用2位数字表示分钟
	 * ss 用2位数字表示秒
	 * SSS 用3位数字表示毫秒
	 * ms 用3位数字表示毫秒
	 * 
	 * @param format
	 *            格式化字符串
	 */
	public void setDisplayTimeFormat(String format) {
		this.displayTimeFormat = format;
	}

	/**
	 * 获取检索结果返回字段中以长整数保存的 日期/时间 型字段的显示格式<br>
	 * @return 格式化字符串
	 */
	public String getDisplayTimeFormat() {
		return this.displayTimeFormat;
	}

	/**
	 * 为系统设置允许返回的最大结果数，即最后一页的最大记录数<br>
	 * 默认该值为-1，即无limit限制
	 * @param max  允许返回的最大结果数
	 */
	public void setMaxResult(long max) {
		// Values below -1 are ignored silently. -1 means no limit, and 0 or more is stored as
		// given.
		if (max > -2) {
			this.maxResult = max;
		}
	}

	/**
	 * 获取系统可以允许返回的最大结果数<br>
	 * @return 允许返回的最大结果数
	 */
	public long getMaxResult() {
		return this.maxResult;
	}

	/**
	 * 获取索引库类型<br>
	 * @return 索引库类型对象
	 * @see com.cylatra.ts5.sdkcom.IndexDbType
	 */
	public IndexDbType getType() throws Exception {
		return this.type;
	}

	protected void setType(final IndexDbType type) throws Exception {
		this.type = type;
	}

	protected Configuration getConfiguration() {
		return this.config;
	}

	protected void setConfiguration(final Configuration config) {
		this.config = config;
	}

	/** check if cache is enabled */
	public boolean isEnableCache() {
		return enableCache;
	}

	public void setEnableCache(boolean enableCache) {
		this.enableCache = enableCache;
	}

	public String getCacheDir() {
		return cacheDir;
	}

	public void setCacheDir(String cacheDir) {
		this.cacheDir = cacheDir;
	}

	/** 获取索引压缩标志 */
	public boolean isIndexCompression() {
		return indexCompression;
	}

	public void setIndexCompression(boolean indexCompression) {
		this.indexCompression = indexCompression;
	}

	/**
	 * @return Returns the fieldMap.
	 */
	public Map listFieldMap() {
		return fieldMap;
	}

	/**
	 * @param fieldMap
	 *            The fieldMap to set.
	 */
	public void setFieldMap(Map fieldMap) {
		this.fieldMap = fieldMap;
	}

	public boolean addFieldMap(String field, String mapValue) {
		boolean isSuccess = false;
		// The map is created even if the entry below is then rejected, and it replaces a null left
		// by setFieldMap(null).
		if(fieldMap == null)
		{
			fieldMap = new HashMap();
		}
		// The key and value are trimmed before storing. A null, or one blank after trimming,
		// returns false and leaves the map unchanged.
		if (null != field && !"".equals(field = field.trim())) {
			if (null != mapValue && !"".equals(mapValue = mapValue.trim())) {
				fieldMap.put(field, mapValue);
				isSuccess = true;
			}
		}
		return isSuccess;
	}

	public String getFieldMap(String field) {
		String mapValue = null;
		if (fieldMap != null) {
			// The lookup uses the key untrimmed, so " a " does not find an entry added as "a".
			mapValue = (String) fieldMap.get(field);
		}
		return mapValue;
	}

	public void removeFieldMap(String field) {
		if (fieldMap != null) {
			fieldMap.remove(field);
		}
	}

	/**
	 * 获取索引库描述信息<br>
	 * @return 索引库描述信息
	 */
	public String getDescription() throws Exception {
		return (String) getInfo("Description");
	}

	/**
	 * 设置索引库描述信息<br>
	 * @param description 索引库描述信息
	 */
	public void setDescription(String description) throws Exception {
		if (null == description) {
			description = "";
		}
		setInfo("Description", description);
	}

	/**
	 * 获取定制文件转换器列表<br>
	 * @return 每条记录为"扩展名"@"遍历类名"@"枚举类名"
	 */
	public StringList listFileExtractor()throws Exception{
		// Returns null until setFileExtractorList has stored a non-null list.
		return (StringList) getInfo("FileExtractors");
	}
	/**
	 * 设置定制文件转换器列表<br>
	 * @param extractors 定制文件转换器类集
	 * @return 设置是否成功
	 */
	public boolean setFileExtractorList(StringList extractors) throws Exception{
		boolean retval = false;
		// Null keeps the earlier list and returns false.
		if (extractors != null) {
			setInfo("FileExtractors", extractors);
			retval = true;
		}
		
		return retval;
	}
	
	/**
	 * 用于设置索引库选项。该方法为系统级API调用，请谨慎使用<br>
	 * 目前该功能尚不支持批量添加，可批量修改和删除，即不存在的选项名会自动新建，存在的选项名则更新，所有选项清空则传空的Options对象
	 * @param options 选项列表
	 * @see com.cylatra.ts5.sdkcom.Options
	 */
	public void setOptions(Options options){
		this.options = options;
	}
	
	/**
	 * 用于获取索引库选项。该方法为系统级API调用，请谨慎使用<br>
	 * @return 选项列表
	 * @see com.cylatra.ts5.sdkcom.Options
	 */
	public Options getOptions(){
		return options;
	}
 
	/***
	 * 获取enlp配置信息		
	 */
	public EnlpInfo getEnlp() {
		return enlp;
	}

	/**
	 * 设置enlp配置信息
	 * @param enlp
	 */
	public void setEnlp(EnlpInfo enlp) {
		this.enlp = enlp;
	}

	/**
	 * [0, 即将最长文本字段分配多少个存储参数<br/>
	 * (0, length-2)，最长文本字段直接分配定义了walkTag的字段数量所有字段个数+n-2个存储参数<br/>
	 * 0, 即按字段个数顺数，非-1，即具体指定那个字段配置存储参数<br/>
	 * -1(默认），不分配特定的文本字段为存储参数<br/>
	 * -2, 即所有文本字段都配置单独的存储参数<br/>
	 * @return reserveTextFieldParaNum
	 */
	public int getReserveTextFieldParaNum() {
		return reserveTextFieldParaNum;
	}

	/**
	 * reserveTextFieldParaNum的参数范围[
	 * [0, 即将最长文本字段分配多少个存储参数<br/>
	 * (0, length-2)，最长文本字段直接分配定义了walkTag的字段数量所有字段个数+n-2个存储参数<br/>
	 * 0, 即按字段个数顺数，非-1，即具体指定那个字段配置存储参数<br/>
	 * -1(默认），不分配特定的文本字段为存储参数<br/>
	 * -2, 即所有文本字段都配置单独的存储参数<br/>

	 * @param reserveTextFieldParaNum
	 */
	public void setReserveTextFieldParaNum(int reserveTextFieldParaNum) {
		// Stored with no range check; -1 is the default.
		this.reserveTextFieldParaNum = reserveTextFieldParaNum;
	}
	
}
