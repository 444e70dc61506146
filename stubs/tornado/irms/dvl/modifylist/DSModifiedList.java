// Stand-in for the engine's tornado.irms.dvl.modifylist.DSModifiedList, written from the SDK's calls.
package tornado.irms.dvl.modifylist;

import java.util.ArrayList;
import java.util.List;

/** The modification list of an incremental index; it only holds what is added (the stand-in Indexer rebuilds in full). */
public class DSModifiedList {
	private final List<String> items = new ArrayList<String>();

	public void Add(String item, int op) {
		items.add(op + " " + item);
	}
}
