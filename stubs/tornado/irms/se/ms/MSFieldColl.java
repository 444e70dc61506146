// Stand-in for the engine's tornado.irms.se.ms.MSFieldColl, written from the SDK's calls.
package tornado.irms.se.ms;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The field definitions of a meta store, in order. */
public class MSFieldColl {
	public int Count;
	private final List<Integer> types;

	MSFieldColl(Collection<Integer> types) {
		this.types = new ArrayList<Integer>(types);
		Count = this.types.size();
	}

	public MSFieldItem Item(int index) {
		return new MSFieldItem(types.get(index));
	}
}
