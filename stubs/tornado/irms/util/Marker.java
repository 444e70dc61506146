// Stand-in for the engine's tornado.irms.util.Marker, written from the SDK's calls.
package tornado.irms.util;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Wraps every case-insensitive occurrence of a query's terms in a prefix (option 1) and a postfix (option 2). */
public class Marker {
	private final List<String> terms;
	private String prefix = "";
	private String postfix = "";

	public Marker(List<String> terms) {
		this.terms = terms;
	}

	public void SetOption(int option, String value) {
		if (option == 1) {
			prefix = value;
		} else if (option == 2) {
			postfix = value;
		}
	}

	public String MarkText(String text) {
		if (text == null || terms.isEmpty()) {
			return text;
		}
		StringBuilder pattern = new StringBuilder();
		for (String term : terms) {
			pattern.append(pattern.length() > 0 ? "|" : "").append(Pattern.quote(term));
		}
		Matcher matcher = Pattern.compile(pattern.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(text);
		return matcher.replaceAll(Matcher.quoteReplacement(prefix) + "$0" + Matcher.quoteReplacement(postfix));
	}

	public void Destroy() {
	}
}
