// Stand-in for the engine's tornado.irms.util.thesaurus.ThesRecordSet, written from the SDK's calls.
package tornado.irms.util.thesaurus;

import java.util.List;

/** The synonyms of one term; Thesaurus.Update keeps a change. */
public class ThesRecordSet {
	final String term;
	final List<String> synonyms;

	ThesRecordSet(String term, List<String> synonyms) {
		this.term = term;
		this.synonyms = synonyms;
	}

	public int Size() {
		return synonyms.size();
	}

	public String Get(int index) {
		return synonyms.get(index);
	}

	public boolean Delete(int index) {
		return synonyms.remove(index) != null;
	}

	public boolean Insert(String synonym) {
		return synonyms.add(synonym);
	}
}
