// Stand-in for the engine's tornado.irms.se.search.FDExpression, written from the SDK's calls.
package tornado.irms.se.search;

import java.util.HashMap;
import java.util.Map;

/** A field filter: FieldDescs by id, an expression over the ids, and how it joins the keyword ('&', '|', '!'). */
public class FDExpression {
	final Map<String, FieldDesc> fields = new HashMap<String, FieldDesc>();
	String expression = "";
	String op = "&";

	public void Add(FieldDesc desc, String name) {
		fields.put(name, desc);
	}

	public void SetExpression(String expr) {
		expression = expr;
	}

	public void SetOP(String op) {
		this.op = op;
	}
}
