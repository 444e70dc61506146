// Stand-in for the engine's tornado.irms.se.ms.MSFieldItem, written from the SDK's calls.
package tornado.irms.se.ms;

/** A field definition: Type 0 text, 1 string, 2 integer, 3 data. */
public class MSFieldItem {
	public int Type;

	MSFieldItem(int type) {
		Type = type;
	}
}
