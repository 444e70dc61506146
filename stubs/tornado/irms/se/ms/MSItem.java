// Stand-in for the engine's tornado.irms.se.ms.MSItem, written from the SDK's calls.
package tornado.irms.se.ms;

import tornado.irms.util.DataFiles;

/** One stored document: its paragraphs are its text-field values in field order, then its body. */
public class MSItem {
	public int TextParaSize;
	private final DataFiles.Store store;
	private final DataFiles.Doc doc;

	MSItem(DataFiles.Store store, DataFiles.Doc doc) {
		this.store = store;
		this.doc = doc;
		TextParaSize = store.Paragraphs(doc).size();
	}

	public String GetFieldText(int paragraphIndex) {
		return store.Paragraphs(doc).get(paragraphIndex);
	}

	public String GetFieldData(String fieldName) {
		return doc.Fields.get(fieldName);
	}

	public boolean UpdateFieldData(String fieldName, String newData) {
		doc.Fields.put(fieldName, newData == null ? "" : newData);
		TextParaSize = store.Paragraphs(doc).size();
		return store.Save();
	}
}
