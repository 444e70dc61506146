// Stand-in for the engine's tornado.irms.util.thesaurus.Thesaurus, written from the SDK's calls.
package tornado.irms.util.thesaurus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tornado.irms.util.DataFiles;

/** The thesaurus file: a line a term, "term TAB synonym TAB ...". A missing file is an empty thesaurus. The mode is accepted. */
public class Thesaurus {
	private File file = null;
	private final Map<String, List<String>> terms = new LinkedHashMap<String, List<String>>();

	public boolean Open(String path, int mode) {
		file = new File(path);
		terms.clear();
		for (String[] row : DataFiles.Read(file)) {
			terms.put(row[0], new ArrayList<String>(Arrays.asList(row).subList(1, row.length)));
		}
		return true;
	}

	public ThesRecordSet Get(String term) {
		List<String> synonyms = terms.get(term);
		return new ThesRecordSet(term, synonyms == null ? new ArrayList<String>() : new ArrayList<String>(synonyms));
	}

	public boolean Update(ThesRecordSet rs) {
		terms.put(rs.term, rs.synonyms);
		List<String[]> rows = new ArrayList<String[]>();
		for (Map.Entry<String, List<String>> entry : terms.entrySet()) {
			List<String> row = new ArrayList<String>(entry.getValue());
			row.add(0, entry.getKey());
			rows.add(row.toArray(new String[0]));
		}
		return file != null && DataFiles.Write(file, rows);
	}

	public void Close() {
		file = null;
	}
}
