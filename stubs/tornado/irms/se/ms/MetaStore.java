// Stand-in for the engine's tornado.irms.se.ms.MetaStore, written from the SDK's calls.
package tornado.irms.se.ms;

import tornado.irms.util.DataFiles;

/** One database's stored documents and field definitions. */
public class MetaStore {
	public int Count;
	private final DataFiles.Store store;

	public MetaStore(DataFiles.Store store) {
		this.store = store;
		Count = store.Docs.size();
	}

	public MSItem OpenMSItemByKey(String docKey) {
		for (DataFiles.Doc doc : store.Docs) {
			if (doc.Key.equals(docKey)) {
				return new MSItem(store, doc);
			}
		}
		return null;
	}

	public MSFieldColl GetFields() {
		return new MSFieldColl(store.FieldTypes.values());
	}

	public void Destroy() {
	}
}
