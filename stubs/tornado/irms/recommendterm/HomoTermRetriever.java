// Stand-in for the engine's tornado.irms.recommendterm.HomoTermRetriever, written from the SDK's calls.
package tornado.irms.recommendterm;

import java.io.File;

import tornado.irms.util.DataFiles;

/** Answers the other terms of the homophone file that read the same as a term. The flag is accepted. */
public class HomoTermRetriever {
	private File file = null;

	public boolean Initialize(String iniPath, String name, boolean flag) {
		file = TermProvider.Path(iniPath, name);
		return file != null;
	}

	public TermSet Query(String term) {
		TermSet terms = new TermSet();
		String reading = HomoTermIndexer.Reading(term);
		for (String[] row : DataFiles.Read(file)) {
			if (!row[0].equals(term) && row.length > 1 && row[1].equals(reading)) {
				terms.add(row[0]);
			}
		}
		return terms;
	}

	public void Terminate() {
		file = null;
	}
}
