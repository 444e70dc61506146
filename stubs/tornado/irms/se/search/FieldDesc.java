// Stand-in for the engine's tornado.irms.se.search.FieldDesc, written from the SDK's calls.
package tornado.irms.se.search;

/** One field condition: a comma list of values (equal, ignoring case) and inclusive ranges "a~b". */
public class FieldDesc {
	public String Value;
	String fieldName = null;
	private String[] ranges = new String[0];

	public void SetFieldName(String field) {
		fieldName = field;
	}

	public void SetRangeList(String condition) {
		ranges = condition == null ? new String[0] : condition.split(",");
	}

	boolean Matches(String value) {
		for (String range : value == null ? new String[0] : ranges) {
			int tilde = range.indexOf('~');
			if (tilde < 0 ? value.equalsIgnoreCase(range.trim())
					: Searcher.compare(value, range.substring(0, tilde).trim()) >= 0 && Searcher.compare(value, range.substring(tilde + 1).trim()) <= 0) {
				return true;
			}
		}
		return false;
	}
}
