// Stand-in for the engine's tornado.irms.se.search.Command, written from the SDK's calls.
package tornado.irms.se.search;

import java.util.HashMap;
import java.util.Map;

/** The options of one search, by number; option 0 keeps a keyword and a field filter apart. */
public class Command {
	final Map<Integer, Object> options = new HashMap<Integer, Object>();
	FDExpression filter = null;

	public void SetOption(int opt, String v) {
		options.put(opt, v);
	}

	public void SetOption(int opt, int v) {
		options.put(opt, v);
	}

	public void SetOption(int opt, FDExpression v) {
		filter = v;
	}

	public void Close() {
	}

	String text(int opt) {
		Object value = options.get(opt);
		return value instanceof String ? ((String) value).trim() : "";
	}

	int number(int opt, int otherwise) {
		Object value = options.get(opt);
		return value instanceof Integer ? (Integer) value : otherwise;
	}
}
