// Stand-in for the engine's tornado.irms.recommendterm.TermSet, written from the SDK's calls.
package tornado.irms.recommendterm;

import java.util.ArrayList;
import java.util.List;

/** A list of terms. */
public class TermSet {
	final List<TermItem> items = new ArrayList<TermItem>();

	public long Size() {
		return items.size();
	}

	public TermItem GetTermbyOrd(long ord) {
		return items.get((int) ord);
	}

	/** A new empty term, not yet in the set. */
	public TermItem AllocateTerm() {
		return new TermItem(null, null);
	}

	public void Terminate() {
	}

	void add(String term) {
		items.add(new TermItem(term, null));
	}
}
