// Stand-in for the engine's tornado.irms.se.livedata.SearcherRemarker, written from the SDK's calls.
package tornado.irms.se.livedata;

/** Remarks (hides from search) documents: the LiveData field "Remark", 1 for a remarked document. */
public class SearcherRemarker {
	private static final String REMARK = "Remark";
	private final LiveData liveData = new LiveData();

	public boolean Initialize(String iniFilePath, String dbName) {
		return liveData.Initialize(iniFilePath, dbName) && (liveData.CheckFieldExisted(REMARK) || liveData.CreateField(REMARK, 1));
	}

	public boolean SetRemark(String docKey) {
		return liveData.SetLiveData(REMARK, docKey, "1") && liveData.Flush(REMARK);
	}

	public boolean RemoveRemark(String docKey) {
		liveData.values(REMARK).remove(docKey);
		return liveData.Flush(REMARK);
	}

	public boolean IsRemarked(String docKey) {
		return "1".equals(liveData.GetLiveData(REMARK, docKey));
	}

	public LiveDataKeyStore GetKeyStore() {
		return liveData.GetKeyStore(REMARK);
	}

	public String GetErrorMessage() {
		return liveData.GetErrorMessage();
	}

	public void Close() {
		liveData.Close();
	}
}
