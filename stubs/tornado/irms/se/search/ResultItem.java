// Stand-in for the engine's tornado.irms.se.search.ResultItem, written from the SDK's calls.
package tornado.irms.se.search;

import tornado.irms.se.livedata.LiveData;
import tornado.irms.util.DataFiles;

/** One hit of a search. */
public class ResultItem {
	public String Title;
	public String HitField = "";
	public long HitNumber;
	public int KeywordCount;
	public String Key;
	public int DocID;
	public String DBName;
	public String HitKeywords;
	public int CountGroupBy = 1;
	final DataFiles.Doc doc;
	final LiveData liveData;

	ResultItem(DataFiles.Doc doc, int docId, String dbName, LiveData liveData) {
		this.doc = doc;
		this.liveData = liveData;
		Key = doc.Key;
		DocID = docId;
		DBName = dbName;
		Title = doc.Fields.get("TITLE");
	}

	/** A field of the document, or "$LiveData$X": its LiveData value of X. */
	public Object GetFieldByName(String name) {
		if (name != null && name.startsWith("$LiveData$")) {
			return liveData == null ? "0" : liveData.GetLiveData(name.substring(10), Key);
		}
		return name == null ? null : doc.Fields.get(name);
	}

	public void Destroy() {
	}
}
