// Stand-in for the engine's tornado.irms.recommendterm.TermItem, written from the SDK's calls.
package tornado.irms.recommendterm;

import java.util.HashMap;
import java.util.Map;

/** A term with its fields ("Term", "Weight"). */
public class TermItem {
	private final Map<String, String> fields = new HashMap<String, String>();

	TermItem(String term, String weight) {
		fields.put("Term", term);
		fields.put("Weight", weight);
	}

	public String GetField(String name) {
		return fields.get(name);
	}

	public void SetField(String name, String value) {
		fields.put(name, value);
	}

	public void Terminate() {
	}
}
