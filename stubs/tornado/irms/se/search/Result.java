// Stand-in for the engine's tornado.irms.se.search.Result, written from the SDK's calls.
package tornado.irms.se.search;

import java.util.List;

import tornado.irms.cag.ResultSetTreeView;
import tornado.irms.util.Marker;

/** The hits of a search, in rank order: Size counts all matches, ValidSize those that can be read. */
public class Result {
	public int ValidSize;
	public int Size;
	public double QueryTime;
	private final List<ResultItem> items;
	private final List<String> terms;
	private final List<ResultDBItem> dbItems;
	private final List<String> categories;

	Result(List<ResultItem> items, int size, int validSize, List<String> terms, List<ResultDBItem> dbItems, List<String> categories) {
		this.items = items;
		Size = size;
		ValidSize = validSize;
		this.terms = terms;
		this.dbItems = dbItems;
		this.categories = categories;
	}

	public ResultItem Item(int index, int mode) {
		return index >= 0 && index < ValidSize ? items.get(index) : null;
	}

	public Marker GetMarker() {
		return new Marker(terms);
	}

	public ResultDBColl GetDBColl() {
		return new ResultDBColl(dbItems);
	}

	public ResultSetTreeView GetRSTreeView() {
		return new ResultSetTreeView(categories);
	}

	public void Destroy() {
	}
}
