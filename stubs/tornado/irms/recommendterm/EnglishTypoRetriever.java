// Stand-in for the engine's tornado.irms.recommendterm.EnglishTypoRetriever, written from the SDK's calls.
package tornado.irms.recommendterm;

import java.io.File;

import tornado.irms.util.DataFiles;

/** Suggests the wildcard file's terms within edit distance 2 of a word (ignoring case), the word aside. */
public class EnglishTypoRetriever {
	private File file = null;
	private String errorMessage = "";

	public boolean Initialize(String iniPath, String name) {
		file = TermProvider.Path(iniPath, name);
		errorMessage = file == null ? "No [" + name + "] Path in " + iniPath : "";
		return file != null;
	}

	public TermSet Query(String term) {
		TermSet terms = new TermSet();
		for (String[] row : DataFiles.Read(file)) {
			int distance = distance(row[0].toLowerCase(), term.toLowerCase());
			if (distance > 0 && distance <= 2) {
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

	/** Levenshtein distance. */
	private static int distance(String a, String b) {
		int[] row = new int[b.length() + 1];
		for (int j = 0; j <= b.length(); j++) {
			row[j] = j;
		}
		for (int i = 1; i <= a.length(); i++) {
			int diagonal = row[0];
			row[0] = i;
			for (int j = 1; j <= b.length(); j++) {
				int above = row[j];
				row[j] = Math.min(Math.min(row[j] + 1, row[j - 1] + 1), diagonal + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
				diagonal = above;
			}
		}
		return row[b.length()];
	}
}
