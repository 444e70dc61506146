// Stand-in for the engine's tornado.irms.util.converter.ChineseConverter, written from the SDK's calls.
package tornado.irms.util.converter;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/** Converts between Traditional and Simplified Chinese with opencc4j: "B2G" (to Simplified) or "G2B" (to Traditional). */
public class ChineseConverter {
	private String direction = null;

	public boolean Configure(String configData) {
		if (configData != null && (configData.trim().equalsIgnoreCase("B2G") || configData.trim().equalsIgnoreCase("G2B"))) {
			direction = configData.trim().toUpperCase();
			return true;
		}
		return false;
	}

	public String Convert(String text) {
		if (text == null || direction == null) {
			return text;
		}
		return "B2G".equals(direction) ? ZhConverterUtil.toSimple(text) : ZhConverterUtil.toTraditional(text);
	}
}
