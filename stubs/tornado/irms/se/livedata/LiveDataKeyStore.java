// Stand-in for the engine's tornado.irms.se.livedata.LiveDataKeyStore, written from the SDK's calls.
package tornado.irms.se.livedata;

import java.util.List;

/** The keys that have a value in one LiveData field. */
public class LiveDataKeyStore {
	private final List<String> keys;
	private List<String> fetched = null;

	LiveDataKeyStore(List<String> keys) {
		this.keys = keys;
	}

	public int GetRecordNum() {
		return keys.size();
	}

	public boolean FetchRecord(int start, int count) {
		if (start < 0 || start > keys.size()) {
			return false;
		}
		fetched = keys.subList(start, Math.min(keys.size(), start + Math.max(count, 0)));
		return true;
	}

	public int GetFetchedRecordNum() {
		return fetched == null ? 0 : fetched.size();
	}

	public String GetFetchedKey(int i) {
		return fetched.get(i);
	}
}
