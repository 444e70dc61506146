// Stand-in for the engine's tornado.irms.recommendterm.WildCardRetriever, written from the SDK's calls.
package tornado.irms.recommendterm;

import java.io.File;

import tornado.irms.util.DataFiles;

/** Answers "pre*" with the wildcard file's terms that start with "pre", ignoring case. */
public class WildCardRetriever {
	private File file = null;
	private String errorMessage = "";

	public boolean Initialize(String iniPath, String name) {
		file = TermProvider.Path(iniPath, name);
		errorMessage = file == null ? "No [" + name + "] Path in " + iniPath : "";
		return file != null;
	}

	public TermSet Query(String pattern) {
		String prefix = pattern.endsWith("*") ? pattern.substring(0, pattern.length() - 1).toLowerCase() : pattern.toLowerCase();
		TermSet terms = new TermSet();
		for (String[] row : DataFiles.Read(file)) {
			if (pattern.endsWith("*") ? row[0].toLowerCase().startsWith(prefix) : row[0].equalsIgnoreCase(prefix)) {
				terms.add(row[0]);
			}
		}
		return terms;
	}

	public String GetErrorMessage() {
		return errorMessage;
	}

	public void Terminate() {
		file = null;
	}
}
