package com.cylatra.ts5.sdkcom;

/**
 * Helpers shared by the SDK classes.
 */
public class SdkUtil {

	/**
	 * Get the LiveData field that keeps the keyword-on-document value of a keyword.
	 * The same trimmed keyword always gives the same field; the name holds only letters, digits and '_'.
	 * 
	 * @param keyword the keyword
	 * @return the field name, without the "$LiveData$" prefix
	 */
	public static String getKeywordFieldOnDocument(String keyword) {
		StringBuilder fieldName = new StringBuilder("Keyword_");
		if (keyword != null) {
			for (byte b : keyword.trim().getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
				fieldName.append(String.format("%02X", b & 0xFF));
			}
		}
		return fieldName.toString();
	}
}
