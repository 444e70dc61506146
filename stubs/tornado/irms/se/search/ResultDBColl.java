// Stand-in for the engine's tornado.irms.se.search.ResultDBColl, written from the SDK's calls.
package tornado.irms.se.search;

import java.util.List;

/** The searched databases of a result. */
public class ResultDBColl {
	public int Count;
	private final List<ResultDBItem> items;

	ResultDBColl(List<ResultDBItem> items) {
		this.items = items;
		Count = items.size();
	}

	public ResultDBItem Item(int index) {
		return index >= 0 && index < Count ? items.get(index) : null;
	}
}
