// Stand-in for the engine's tornado.irms.se.ms.MSItem, written from the SDK's calls.
package tornado.irms.se.ms;

import java.util.List;

import tornado.irms.util.DataFiles;

/** One stored document: its paragraphs are its text-field values in field order, then its body. */
public class MSItem {
	public int TextParaSize;
	private final DataFiles.Store store;
	private final DataFiles.Doc doc;
	private List<String> paragraphs;

	MSItem(DataFiles.Store store, DataFiles.Doc doc) {
		this.store = store;
		this.doc = doc;
		paragraphs = store.Paragraphs(doc);
		TextParaSize = paragraphs.size();
	}

	public String GetFieldText(int paragraphIndex) {
		return paragraphs.get(paragraphIndex);
	}

	public String GetFieldData(String fieldName) {
		return doc.Fields.get(fieldName);
	}

	public boolean UpdateFieldData(String fieldName, String newData) {
		doc.Fields.put(fieldName, newData == null ? "" : newData);
		paragraphs = store.Paragraphs(doc);
		TextParaSize = paragraphs.size();
		return store.Save();
	}
}
