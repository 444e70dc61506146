// Stand-in for the engine's tornado.irms.se.search.ResultDBItem, written from the SDK's calls.
package tornado.irms.se.search;

/** One searched database: Type 2 (index database), RecNum its hits. */
public class ResultDBItem {
	public String Name;
	public int Type = 2;
	public int RecNum = 0;

	ResultDBItem(String name) {
		Name = name;
	}
}
