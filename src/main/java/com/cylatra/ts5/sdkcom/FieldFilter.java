/*
 * Stores filter conditions as pairs of field name and condition text. Each accepted setCondition
 * call files the pair under a generated key ("F1", "F2", ...) in two maps that share that key, and
 * the key is then used to read, remove or list the pair. The expression string is stored
 * separately and is never checked against the keys.
 */
package com.cylatra.ts5.sdkcom;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FieldFilter {
	private Map<String, String> fields = null;
	private Map<String, String> conditions = null;
	private int serials = 0;
	private String expression = null;

	public FieldFilter() throws Exception {
		this.fields = new HashMap();
		this.conditions = new HashMap();
	}

	public String setCondition(String field, String condition) throws Exception {
		String exp = "";
		field = field == null ? "" : field.trim();
		condition = condition == null ? "" : condition.trim();
		// Blank or null input returns "" and does not use up a number.
		if (("".equals(field)) || ("".equals(condition))) {
			return exp;
		}
		// Neither remove nor clear resets the counter, so keys are never reused: after F1 and F2
		// and a clear, the next key is F3.
		this.serials += 1;
		exp = "F" + this.serials;
		this.fields.put(exp, field);
		this.conditions.put(exp, condition);

		return exp;
	}

	public String setCondition(Fields field, String condition) throws Exception {
		return setCondition(field.toString(), condition);
	}

	public String getCondition(String expressionName) throws Exception {
		return this.conditions.get(expressionName);
	}

	public String getField(String expressionName) throws Exception {
		return this.fields.get(expressionName);
	}

	public void remove(String expressionName) throws Exception {
		this.fields.remove(expressionName);
		this.conditions.remove(expressionName);
	}

	public void clear() throws Exception {
		this.conditions.clear();
		this.fields.clear();
	}

	public short getSize() throws Exception {
		return (short) this.fields.size();
	}

	public StringList listKey() throws Exception {
		StringList keys = new StringList();
		// Keys come out in HashMap order, not in the order they were created.
		Iterator i = this.fields.keySet().iterator();
		while (i.hasNext()) {
			keys.add((String) i.next());
		}
		return keys;
	}

	public void setExpression(String expression) throws Exception {
		this.expression = expression;
	}

	public String getExpression() throws Exception {
		return this.expression;
	}
}
