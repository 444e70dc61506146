/*
 * Describes an index database whose type both constructors fix to INDEX_DB_TYPE_CUSTOM after the
 * base constructor runs; initialize returns true only when the base initialize does.
 */
package com.cylatra.ts5.sdkcom;

/**
 *  It represents index database information of the custom type.
 */
public class CustomIndexDbInfo extends BaseIndexDbInfo {
	
	public CustomIndexDbInfo() throws Exception {
		super();
		setType(IndexDbType.INDEX_DB_TYPE_CUSTOM);
	}

	protected CustomIndexDbInfo(Configuration config) throws Exception {
		super(config);
		setType(IndexDbType.INDEX_DB_TYPE_CUSTOM);
	}
	
	@Override
	public boolean initialize(String name) throws Exception {
		boolean isSuccess = false;
		if (super.initialize(name) == true) {
			isSuccess = true;
		}
		return isSuccess;
	}
}
